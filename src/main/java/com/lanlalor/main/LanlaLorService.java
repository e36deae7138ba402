/*
 * MessageService set as the home class in the app config; onCreate only calls the base class.
 */
package com.lanlalor.main;

import com.app.service.MessageService;

public class LanlaLorService extends MessageService{

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

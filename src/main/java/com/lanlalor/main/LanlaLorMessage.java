/*
 * Receiver that passes each broadcast to the base class unchanged and tells it to use ChatActivity
 * for chats and DetailsActivity for users.
 */
package com.lanlalor.main;

import android.content.Context;
import android.content.Intent;

import com.app.receiver.Receiver;
import com.lanlalor.main.activity.ChatActivity;
import com.lanlalor.main.activity.DetailsActivity;

public class LanlaLorMessage extends Receiver {

    @Override
    public void onReceive(Context ctx, Intent intent) {
        super.onReceive(ctx, intent);
    }

    @Override
    public Class<?> getChatActivity() {
        return ChatActivity.class;
    }

    @Override
    public Class<?> getUserActivity() {
        return DetailsActivity.class;
    }

}

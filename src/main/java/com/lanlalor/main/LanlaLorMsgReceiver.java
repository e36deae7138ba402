/*
 * MsgReceiver whose observer constructor forwards to the base class; the no-argument constructor
 * only logs a fixed info message.
 */
package com.lanlalor.main;

import com.app.msg.MessageObserver;
import com.app.msg.MsgReceiver;
import com.app.util.Logger;

public class LanlaLorMsgReceiver extends MsgReceiver{

    public LanlaLorMsgReceiver(MessageObserver observer) {
        super(observer);
    }

    public LanlaLorMsgReceiver() {
        Logger.info("经过了这个方法5");
    }

}

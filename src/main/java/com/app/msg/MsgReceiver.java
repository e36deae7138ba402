/*
 * Receives push broadcasts and passes their extras on according to the integer "action": a payload
 * byte array goes to onPayload, and a non-empty client id goes to dispatchClientId. The target is
 * the observer given at construction, or the MessageManager singleton when there is none.
 */
package com.app.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public class MsgReceiver extends BroadcastReceiver {
	/** 外部提供的消息观察者 **/
	private MessageObserver observer = null;

	public MsgReceiver() {

	}

	public MsgReceiver(MessageObserver observer) {
		super();
		this.observer = observer;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			Log.e("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));
			// Other action values are ignored, as are a missing payload and an empty client id.
			switch (bundle.getInt("action")) {
			case 10001:    //透传信息
				byte[] payload = bundle.getByteArray("payload");
				if (payload != null) {
					if (observer == null) {
						MessageManager.getInstance().onPayload(payload);
					} else {
						observer.onPayload(payload);
					}
				}
				break;
			case 10002:    //获取cid
				String cid = bundle.getString("clientid");
				if (!TextUtils.isEmpty(cid)) {
					if (observer == null) {
						MessageManager.getInstance().dispatchClientId(cid);
					} else {
						observer.dispatchClientId(cid);
					}
				}
				break;
			default:
				break;
			}
		}
	}
}

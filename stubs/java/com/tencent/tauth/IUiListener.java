// Stand-in for the QQ connect SDK's IUiListener (com.tencent.tauth), a sign-in service that can't be had.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}

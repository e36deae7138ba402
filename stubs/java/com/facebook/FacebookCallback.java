// Stand-in for the Facebook SDK's FacebookCallback (com.facebook), a sign-in service that can't be had.
package com.facebook;

public interface FacebookCallback<RESULT> {
	void onSuccess(RESULT result);

	void onCancel();

	void onError(FacebookException error);
}

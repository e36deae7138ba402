/*
 * Base for async HTTP callbacks that ignores progress and hands the full failure callback to a
 * simpler status-and-body hook, then prints the error's stack trace.
 */
package com.app.model.net;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public abstract class HttpResponseHandler extends AsyncHttpResponseHandler {

	@Override
	public void onProgress(int bytesWritten, int totalSize) {

	}

	public void onFailure(int status, byte[] responseBody) {

	}

	@Override
	public void onFailure(int status, Header[] headers, byte[] responseBody,
			Throwable error) {
		onFailure(status, responseBody);
		error.printStackTrace();
	}
}

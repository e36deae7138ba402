/*
 * Wraps one shared AsyncHttpClient and Gson behind a lazily created single instance. GET and
 * DELETE sign the URL through NUtil.signUrl, while POST sends the URL unchanged and gets its
 * common fields through NUtil.signForm in toParams. The typed methods wrap the callback in
 * TypedHandler, which decodes the body as UTF-8, parses it into the requested class and reports
 * null on any failure; the raw methods pass the caller's handler straight to the client. Every
 * request uses whatever context setContext last stored, null until it is called.
 */
package com.app.model.net;

import android.content.Context;

import com.app.config.DataCallback;
import com.app.model.ProgressCallback;
import com.app.util.Logger;
import com.app.util.NUtil;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sends the app's requests. Each one carries the common parameters (added through NUtil); the
 * typed forms parse the JSON answer into the given protocol class and hand it to the callback on
 * the caller's thread, or null when the request or the parsing failed.
 */
public class HTTPCaller {

	private static HTTPCaller instance = null;

	private final AsyncHttpClient client = new AsyncHttpClient();
	private final Gson gson = new Gson();
	private Context context = null;

	public static HTTPCaller Instance() {
		if (instance == null) {
			instance = new HTTPCaller();
		}
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public <T> void get(Class<T> type, String tag, String url, Header[] headers, DataCallback<T> callback) {
		// Only the signed URL goes on the wire; the plain url is kept in the handler for its log
		// lines.
		client.get(context, NUtil.signUrl(url), headers, null, new TypedHandler<T>(type, url, callback, null));
	}

	public <T> void delete(Class<T> type, String tag, String url, Header[] headers, DataCallback<T> callback) {
		client.delete(context, NUtil.signUrl(url), headers, new TypedHandler<T>(type, url, callback, null));
	}

	public <T> void post(Class<T> type, String tag, String url, Header[] headers,
			List<BasicNameValuePair> form, DataCallback<T> callback) {
		// The URL is sent as given here; the common parameters travel in the form body instead.
		client.post(context, url, headers, toParams(form, false), null,
				new TypedHandler<T>(type, url, callback, null));
	}

	/** Posts a multipart form: a value naming an existing file is sent as that file. */
	public <T> void postFile(Class<T> type, String tag, String url, Header[] headers,
			List<BasicNameValuePair> form, ProgressCallback progress, DataCallback<T> callback) {
		client.post(context, url, headers, toParams(form, true), null,
				new TypedHandler<T>(type, url, callback, progress));
	}

	/** The raw forms: the handler receives the answer's bytes. */
	public void get(String url, Header[] headers, HttpResponseHandler handler) {
		client.get(context, NUtil.signUrl(url), headers, null, handler);
	}

	public void post(String url, Header[] headers, List<BasicNameValuePair> form, HttpResponseHandler handler) {
		client.post(context, url, headers, toParams(form, false), null, handler);
	}

	private RequestParams toParams(List<BasicNameValuePair> form, boolean files) {
		// Copies the form so signForm works on a private list rather than the caller's; a null
		// form still yields the signed common fields.
		List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
		if (form != null) {
			pairs.addAll(form);
		}
		NUtil.signForm(pairs);
		RequestParams params = new RequestParams();
		for (BasicNameValuePair pair : pairs) {
			// A null value is sent as an empty string, which also keeps it from being tested as a
			// file path.
			String value = pair.getValue() == null ? "" : pair.getValue();
			File file = new File(value);
			// Only in file mode, and only for a non-empty value naming an existing regular file,
			// is the pair sent as a file part: a value "/sdcard/a.jpg" that exists becomes an
			// upload, while "hello" stays text.
			if (files && !value.isEmpty() && file.isFile()) {
				try {
					params.put(pair.getName(), file);
				} catch (FileNotFoundException e) {
					// If the file cannot be opened after the isFile check, its path is sent as
					// plain text instead.
					params.put(pair.getName(), value);
				}
			} else {
				params.add(pair.getName(), value);
			}
		}
		return params;
	}

	private class TypedHandler<T> extends AsyncHttpResponseHandler {
		private final Class<T> type;
		private final String url;
		private final DataCallback<T> callback;
		private final ProgressCallback progress;

		TypedHandler(Class<T> type, String url, DataCallback<T> callback, ProgressCallback progress) {
			this.type = type;
			this.url = url;
			this.callback = callback;
			this.progress = progress;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// Stays null if decoding or parsing throws, so the callback still fires once, with
			// null.
			T result = null;
			try {
				String json = new String(responseBody, "utf-8");
				if (Logger.enabled) {
					Logger.info("Http", url + " " + json);
				}
				result = gson.fromJson(json, type);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (callback != null) {
				callback.dataCallback(result);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			if (Logger.enabled) {
				Logger.info("Http", url + " failed " + statusCode);
			}
			if (callback != null) {
				// Failure also reports null, so a callback sees the same value for a network error
				// as for an unparsable answer.
				callback.dataCallback(null);
			}
		}

		@Override
		public void onProgress(int bytesWritten, int totalSize) {
			// Only postFile passes a ProgressCallback, so upload progress is forwarded for that
			// path alone.
			if (progress != null) {
				progress.onProgress(bytesWritten, totalSize);
			}
		}
	}
}

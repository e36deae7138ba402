package com.app.download;

/**
 * What {@link DownloadManager} reports about a task. The calls come from the download's own
 * thread; a listener that touches views posts to the main thread. Each listener overrides only
 * the steps it acts on.
 */
public abstract class DownloadListener2 {

	/** Queued behind the running downloads. */
	public void onWaiting(DownloadTask task) {
	}

	/** The transfer begins. */
	public void onStart(DownloadTask task) {
	}

	/** A paused resumable task goes on from its partial file. */
	public void onResume(DownloadTask task) {
	}

	/** More bytes arrived (at most a few times a second, and once at the end); the total is known. */
	public void onProgress(DownloadTask task) {
	}

	/** A resumable task broke off; its partial file is kept. */
	public void onPause(DownloadTask task) {
	}

	/** Removed from the manager while it ran. */
	public void onCancel(DownloadTask task) {
	}

	/** The whole file is saved at {@link DownloadTask#getFilePath()}. */
	public void onSuccess(DownloadTask task) {
	}

	/** No address gave the file. */
	public void onFailure(DownloadTask task) {
	}
}

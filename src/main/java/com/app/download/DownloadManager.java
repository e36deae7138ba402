package com.app.download;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.app.model.AppManager;
import com.app.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs downloads over HTTP on background threads (two at a time, the rest wait), saves each file
 * in the downloads folder and reports every step to the task's listener.
 */
public class DownloadManager {

	private static final String TAG = "download";
	private static final int PROGRESS_INTERVAL = 300;

	private static DownloadManager instance = null;

	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	/** The tasks added and not removed, by id. */
	private final Map<Integer, DownloadTask> tasks = new HashMap<Integer, DownloadTask>();
	private final AtomicInteger nextId = new AtomicInteger(1);

	private DownloadManager() {
	}

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/** Downloads the task with nobody listening. */
	public void addTask(DownloadTask task) {
		addTask(task, null);
	}

	/** Queues the task; a task already queued or running is left as it is. */
	public void addTask(final DownloadTask task, DownloadListener2 listener) {
		final DownloadListener2 l = listener != null ? listener : new DownloadListener2() {
		};
		synchronized (tasks) {
			if (tasks.get(task.getId()) == task && (task.getStatus() == DownloadTask.STATUS_WAITING
					|| task.getStatus() == DownloadTask.STATUS_RUNNING)) {
				return;
			}
			if (task.getId() <= 0 || (tasks.containsKey(task.getId()) && tasks.get(task.getId()) != task)) {
				task.setId(nextId.getAndIncrement());
			}
			tasks.put(task.getId(), task);
		}
		final boolean resume = task.isResumable() && task.getStatus() == DownloadTask.STATUS_PAUSED;
		task.setStatus(DownloadTask.STATUS_WAITING);
		l.onWaiting(task);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				runTask(task, l, resume);
			}
		});
	}

	/** Forgets the task; a task still running stops and reports onCancel. */
	public void removeTask(DownloadTask task) {
		synchronized (tasks) {
			if (tasks.get(task.getId()) == task) {
				tasks.remove(task.getId());
			}
		}
	}

	private boolean isActive(DownloadTask task) {
		synchronized (tasks) {
			return tasks.get(task.getId()) == task;
		}
	}

	private void runTask(DownloadTask task, DownloadListener2 listener, boolean resume) {
		if (!isActive(task)) {
			task.setStatus(DownloadTask.STATUS_CANCELED);
			listener.onCancel(task);
			return;
		}
		// A task without a path is saved in the downloads folder under the name of the address
		// that answers.
		boolean autoPath = TextUtils.isEmpty(task.getFilePath());
		File file = autoPath ? null : new File(task.getFilePath());
		if (!resume || file == null || file.length() != task.getDownloadedSize()) {
			if (file != null) {
				file.delete();
			}
			task.setDownloadedSize(0);
			task.setTotalSize(0);
		}
		if (autoPath && !task.getUrls().isEmpty()) {
			// Named before the start is heard: the download notification's tap opens this file.
			file = new File(downloadDir(), fileName(task, task.getUrls().get(0)));
			task.setFilePath(file.getPath());
		}
		task.setStatus(DownloadTask.STATUS_RUNNING);
		if (resume && task.getDownloadedSize() > 0) {
			listener.onResume(task);
		} else {
			listener.onStart(task);
		}

		boolean done = false;
		for (String url : task.getUrls()) {
			if (done || !isActive(task)) {
				break;
			}
			if (autoPath && task.getDownloadedSize() == 0) {
				file = new File(downloadDir(), fileName(task, url));
				task.setFilePath(file.getPath());
			}
			try {
				done = fetch(task, AppManager.getInstance().buildUrl(url), file, listener);
			} catch (IOException e) {
				Logger.error(TAG, "download " + url + " failed: " + e);
			}
		}

		if (done) {
			task.setStatus(DownloadTask.STATUS_SUCCESS);
			listener.onSuccess(task);
		} else if (!isActive(task)) {
			if (!task.isResumable() && file != null) {
				file.delete();
			}
			task.setStatus(DownloadTask.STATUS_CANCELED);
			listener.onCancel(task);
		} else if (task.isResumable() && task.getDownloadedSize() > 0) {
			task.setStatus(DownloadTask.STATUS_PAUSED);
			listener.onPause(task);
		} else {
			if (file != null) {
				file.delete();
			}
			task.setStatus(DownloadTask.STATUS_FAILED);
			listener.onFailure(task);
		}
	}

	/** Reads one address into the file, going on from the bytes already there; false when stopped. */
	private boolean fetch(DownloadTask task, String url, File file, DownloadListener2 listener)
			throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		conn.setInstanceFollowRedirects(true);
		long start = task.getDownloadedSize();
		if (start > 0) {
			conn.setRequestProperty("Range", "bytes=" + start + "-");
		}
		try {
			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				start = 0;
			} else if (code != HttpURLConnection.HTTP_PARTIAL) {
				throw new IOException("HTTP " + code);
			}
			long length = conn.getContentLengthLong();
			task.setDownloadedSize(start);
			task.setTotalSize(length > 0 ? start + length : 0);

			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file, start > 0);
			try {
				byte[] buffer = new byte[8192];
				long begin = System.currentTimeMillis();
				long lastReport = 0;
				int n;
				while ((n = in.read(buffer)) != -1) {
					if (!isActive(task)) {
						return false;
					}
					out.write(buffer, 0, n);
					task.setDownloadedSize(task.getDownloadedSize() + n);
					long now = System.currentTimeMillis();
					task.setSpeed((task.getDownloadedSize() - start) * 1000.0 / Math.max(1, now - begin));
					if (task.getTotalSize() > 0 && now - lastReport >= PROGRESS_INTERVAL) {
						lastReport = now;
						listener.onProgress(task);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			if (task.getTotalSize() <= 0) {
				task.setTotalSize(task.getDownloadedSize());
			} else if (task.getDownloadedSize() < task.getTotalSize()) {
				throw new IOException("connection closed early");
			}
			if (task.getTotalSize() > 0) {
				listener.onProgress(task);
			}
			return true;
		} finally {
			conn.disconnect();
		}
	}

	/** The app's own downloads folder (the manifest's FileProvider shares it with the installer); its files when that can't be had. */
	private File downloadDir() {
		Context context = AppManager.getInstance().getContext();
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
			return dir;
		}
		return context.getFilesDir();
	}

	/** The last part of the address, else the task's name, else its id. */
	private String fileName(DownloadTask task, String url) {
		String name = url == null ? null : Uri.parse(url).getLastPathSegment();
		if (TextUtils.isEmpty(name)) {
			name = TextUtils.isEmpty(task.getName()) ? "download" + task.getId() : task.getName();
		}
		return name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
	}
}

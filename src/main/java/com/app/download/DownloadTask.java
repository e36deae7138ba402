package com.app.download;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One file to download: the addresses to try in turn, where it is saved, what the notification
 * shows, and the progress that {@link DownloadManager} keeps up to date while it runs.
 */
public class DownloadTask implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int STATUS_WAITING = 1;
	public static final int STATUS_RUNNING = 2;
	/** A resumable task whose transfer broke off; adding it again goes on from where it stopped. */
	public static final int STATUS_PAUSED = 4;
	public static final int STATUS_SUCCESS = 16;
	public static final int STATUS_FAILED = 32;
	public static final int STATUS_CANCELED = 64;

	/** 0 until the manager gives the task one; the notification id. */
	private int id = 0;
	private String name;
	/** Mirrors of one file, tried in order until one answers. */
	private ArrayList<String> urls = new ArrayList<String>();
	private String description;
	private String iconUrl;
	/** The notification's icon; -1 for the system's download icon. */
	private int iconRes = -1;
	/** Hand the file to the installer once downloaded. */
	private boolean autoOpen = false;
	private boolean showNotify = false;
	/** Keep a partial file when the transfer breaks off, and go on from it later. */
	private boolean resumable = false;
	/** Where the file is saved; set by the manager when left empty. */
	private String filePath;
	private long downloadedSize = 0;
	/** Bytes of the whole file; 0 while unknown. */
	private long totalSize = 0;
	/** Bytes per second. */
	private double speed = 0;
	private int status = 0;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getUrls() {
		return urls;
	}

	public void setUrls(List<String> urls) {
		this.urls = urls == null ? new ArrayList<String>() : new ArrayList<String>(urls);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public int getIconRes() {
		return iconRes;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public boolean isAutoOpen() {
		return autoOpen;
	}

	public void setAutoOpen(boolean autoOpen) {
		this.autoOpen = autoOpen;
	}

	public boolean isShowNotify() {
		return showNotify;
	}

	public void setShowNotify(boolean showNotify) {
		this.showNotify = showNotify;
	}

	public boolean isResumable() {
		return resumable;
	}

	public void setResumable(boolean resumable) {
		this.resumable = resumable;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}

	void setDownloadedSize(long downloadedSize) {
		this.downloadedSize = downloadedSize;
	}

	public long getTotalSize() {
		return totalSize;
	}

	void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public double getSpeed() {
		return speed;
	}

	void setSpeed(double speed) {
		this.speed = speed;
	}

	public int getStatus() {
		return status;
	}

	void setStatus(int status) {
		this.status = status;
	}

	public boolean isSuccess() {
		return status == STATUS_SUCCESS;
	}
}

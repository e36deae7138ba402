package com.app.model;

/**
 * progress callback
 */
public abstract class ProgressCallback {
	/**
	 * 进度
	 */
	public void onProgress(int progress,int total)
	{};
}

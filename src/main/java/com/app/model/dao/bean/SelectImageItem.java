package com.app.model.dao.bean;

import android.graphics.Bitmap;

/**
 * A picture picked for a new feed: its file path and the bitmap shown in the grid.
 */
public class SelectImageItem {
	public String imagePath;
	private Bitmap bitmap;

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}

package com.app.model.dao.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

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

	/** The bitmap; a picture chosen from the album is read from its file (at a quarter size) on first use. */
	public Bitmap getBitmap() {
		if (bitmap == null && imagePath != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 4;
			bitmap = BitmapFactory.decodeFile(imagePath, options);
		}
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}

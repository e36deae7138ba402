package com.app.selectphoto;

import android.graphics.Bitmap;

import com.app.model.AppManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stands in for the app's missing photo store: keeps a picture taken with the camera as a JPEG
 * file named after it in the app's cache folder.
 */
public class ImageStorage {

	/** Saves bitmap as name.jpg and returns the file's path, or "" when it can't be written. */
	public static String saveBitmap(Bitmap bitmap, String name) {
		File file = new File(AppManager.getInstance().getContext().getCacheDir(), name + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			return file.getPath();
		} catch (IOException e) {
			return "";
		}
	}
}

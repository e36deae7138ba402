/*
 * Runs the picture flow through an ActivityStarter, which has to route results back to
 * onActivityResult. The camera and album requests both end in picked, which gets the picture into
 * a fresh timestamped file in the app's pictures folder. picked then either reports that path or
 * starts the crop activity with a second fresh path kept in cropPath, and the crop result reports
 * cropPath. A failure or cancellation at any step ends the chain without a callback.
 */
package com.app.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import com.app.activity.result.ActivityResultListener;
import com.app.activity.result.ActivityStarter;
import com.app.config.DataCallback;
import com.app.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a picture for a CameraActivity: from the camera (the picture it hands back, saved as a
 * JPEG) or from the album (the chosen image copied to a file), then through the crop screen when
 * one is given (CropActivity reads "path" and "new_path" and answers with the cropped file). The
 * callback receives the picture's local path; nothing is called back when the user cancels.
 */
public class CameraPresenter implements ActivityResultListener {
	private final ActivityStarter starter;
	private final Context context;
	private DataCallback<String> callback = null;
	private Class<?> cropActivity = null;
	private String cropPath = null;

	public CameraPresenter(ActivityStarter starter, Context context) {
		this.starter = starter;
		this.context = context;
	}

	/**
	 * Set this before opening the camera or album; a null crop activity skips cropping, and a null
	 * callback makes every result silent.
	 */
	public void setCallback(DataCallback<String> callback, Class<?> cropActivity) {
		this.callback = callback;
		this.cropActivity = cropActivity;
	}

	public void openCamera() {
		starter.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
				PicSource.AR_TAKE_PIC.getValue());
	}

	public void openAlbum() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		starter.startActivityForResult(intent, PicSource.AR_SELECT_PIC.getValue());
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// The camera and album branches need a successful result that carries an intent; the crop
		// branch checks only the result code, since its answer is the file already written at
		// cropPath.
		boolean ok = resultCode == Activity.RESULT_OK && data != null;
		if (requestCode == PicSource.AR_TAKE_PIC.getValue()) {
			Object bitmap = ok && data.getExtras() != null ? data.getExtras().get("data") : null;
			if (bitmap instanceof Bitmap) {
				picked(saveBitmap((Bitmap) bitmap));
			}
		} else if (requestCode == PicSource.AR_SELECT_PIC.getValue()) {
			if (ok && data.getData() != null) {
				picked(copyImage(data));
			}
		} else if (requestCode == PicSource.AR_CLIP_PIC.getValue()) {
			if (resultCode == Activity.RESULT_OK) {
				done(cropPath);
			}
		} else {
			// False tells the caller that the request code is none of the three picture requests.
			return false;
		}
		return true;
	}

	private void picked(String path) {
		if (path == null) {
			return;
		}
		if (cropActivity == null) {
			done(path);
			return;
		}
		// cropPath is shared with the AR_CLIP_PIC branch, so a second pick before the crop answers
		// replaces it.
		cropPath = newImageFile().getPath();
		Intent intent = new Intent(context, cropActivity);
		intent.putExtra("path", path);
		intent.putExtra("new_path", cropPath);
		starter.startActivityForResult(intent, PicSource.AR_CLIP_PIC.getValue());
	}

	private void done(String path) {
		if (callback != null && path != null) {
			callback.dataCallback(path);
		}
	}

	private File newImageFile() {
		// External app storage can be unavailable, hence the fallback to internal files; mkdirs
		// does nothing when the folder already exists.
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null) {
			dir = context.getFilesDir();
		}
		dir.mkdirs();
		return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
	}

	private String saveBitmap(Bitmap bitmap) {
		File file = newImageFile();
		try {
			FileOutputStream out = new FileOutputStream(file);
			// Quality 100 is the highest JPEG quality; the camera's "data" extra is a small
			// preview bitmap, so that is what gets saved.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			return file.getPath();
		} catch (Exception e) {
			if (Logger.enabled) {
				e.printStackTrace();
			}
			// A null path makes picked return without calling back.
			return null;
		}
	}

	private String copyImage(Intent data) {
		File file = newImageFile();
		try {
			try (InputStream in = context.getContentResolver().openInputStream(data.getData());
					OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				int n;
				// Copies in 8 KB chunks until read reports no more bytes; try-with-resources
				// closes both streams even when the copy fails.
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			}
			return file.getPath();
		} catch (Exception e) {
			if (Logger.enabled) {
				e.printStackTrace();
			}
			return null;
		}
	}
}

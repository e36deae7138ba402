/*
 * Loads images through one shared Universal-Image-Loader and blurs bitmaps in plain Java. Callers
 * get an instance per fallback drawable, call init once with a context, then load by URL; the
 * listeners turn the loader's success or failure into a DataCallback answer.
 */
package com.app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.app.config.DataCallback;
import com.app.config.ImageService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The image service over Universal-Image-Loader: one shared loader, and one instance per image
 * shown when a load fails (0 for none).
 */
public class EventTracker implements ImageService {

	private static final Map<Integer, EventTracker> instances = new HashMap<Integer, EventTracker>();

	private final int imgErrRes;

	private EventTracker(int imgErrRes) {
		this.imgErrRes = imgErrRes;
	}

	public static EventTracker getInstance() {
		return getInstance(0);
	}

	/**
	 * Synchronized so two threads asking for the same resource id don't both create and store an
	 * instance.
	 */
	public static synchronized EventTracker getInstance(int imgErrRes) {
		EventTracker tracker = instances.get(imgErrRes);
		if (tracker == null) {
			tracker = new EventTracker(imgErrRes);
			instances.put(imgErrRes, tracker);
		}
		return tracker;
	}

	public void init(Context context) {
		// The loader is global, so a later init from any instance is skipped rather than
		// reconfiguring it.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		}
	}

	private DisplayImageOptions options(boolean useCache) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.cacheInMemory(useCache).cacheOnDisk(useCache);
		// Ids of zero or below leave the loader's defaults for failed and empty addresses.
		if (imgErrRes > 0) {
			builder.showImageOnFail(imgErrRes).showImageForEmptyUri(imgErrRes);
		}
		return builder.build();
	}

	/** Shows the image in the view; the callback hears whether it loaded. */
	@Override
	public void loadImageInto(String url, ImageView imageView, boolean useCache,
			final DataCallback<Boolean> callback) {
		ImageLoader.getInstance().displayImage(url, imageView, options(useCache),
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						if (callback != null) {
							callback.dataCallback(true);
						}
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						if (callback != null) {
							callback.dataCallback(false);
						}
					}
				});
	}

	@Override
	public void loadBitmap(String url, final DataCallback<Bitmap> callback) {
		ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				callback.dataCallback(loadedImage);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				callback.dataCallback(null);
			}
		});
	}

	@Override
	public ImageLoader getImageLoader() {
		return ImageLoader.getInstance();
	}

	/** A box blur of the given radius in pixels over a copy of the bitmap. */
	@Override
	public Bitmap applyBlur(Context context, Bitmap src, int round) {
		// A missing bitmap or a radius under one comes back as the same object, not a copy.
		if (src == null || round < 1) {
			return src;
		}
		int w = src.getWidth();
		int h = src.getHeight();
		int[] in = new int[w * h];
		int[] out = new int[w * h];
		src.getPixels(in, 0, w, 0, 0, w, h);
		// The first pass writes rows transposed, so out holds the original columns as h-wide rows;
		// the second pass blurs those and transposes back into in, restoring the w by h layout.
		blur(in, out, w, h, round);
		blur(out, in, h, w, round);
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		result.setPixels(in, 0, w, 0, 0, w, h);
		return result;
	}

	/** Blurs each row and writes the result transposed, so two passes blur both ways. */
	private static void blur(int[] in, int[] out, int w, int h, int r) {
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int a = 0, red = 0, g = 0, b = 0, n = 0;
				// The window is clipped at the edges and n counts only real pixels, so with r = 1
				// the pixel at x = 0 averages two pixels, not three.
				for (int k = Math.max(0, x - r); k <= Math.min(w - 1, x + r); k++) {
					int p = in[y * w + k];
					// The unsigned shift keeps alpha in 0..255; a signed shift would go negative
					// for opaque pixels.
					a += p >>> 24;
					red += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					n++;
				}
				// Each channel is averaged and truncated on its own; index x * h + y transposes,
				// e.g. with w = 3, h = 2 the pixel (x=2, y=1) lands at index 5.
				out[x * h + y] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
			}
		}
	}
}

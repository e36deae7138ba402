/*
 * Contract for image work, obtained through ServiceLocator, which returns EventTracker's instance:
 * it loads a URL into an ImageView or as a Bitmap through a DataCallback, exposes the Universal
 * Image Loader, and blurs bitmaps.
 */
package com.app.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public interface ImageService {

    /**
     * 加载图片到 ImageView
     */
    void loadImageInto(String url, ImageView imageView, boolean round, DataCallback<Boolean> callback);

    /**
     * 加载图片
     */
    void loadBitmap(String url, DataCallback<Bitmap> callback);

    /**
     * 获取图片加载器
     */
    ImageLoader getImageLoader();

    /**
     * 处理位图并返回结果
     */
    Bitmap applyBlur(Context context, Bitmap src, int round);
}

/*
 * Thin presenter over an ImageService built with a fallback image resource. Its public display
 * methods all go through doDisplay, which sets the cache flag, and the same loader also blurs
 * bitmaps and feeds a list scroll listener.
 */
package com.app.activity.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.config.DataCallback;
import com.app.config.ImageService;
import com.app.config.ServiceLocator;
import com.app.ui.BaseView;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class ImageLoadPresenter extends BasePresenter {

  private ImageService imageLoader = null;

  public ImageLoadPresenter(int imgErrRes) {
    this.imageLoader = ServiceLocator.getImageServiceWithError(imgErrRes);
  }

  @Override
  public void destroy() {
    // After this there is no loader, so display, blur and listener calls belong before destroy.
    imageLoader = null;
  }

  public void displayImage(String uri, ImageView imageView) {
  	doDisplay(uri, imageView, true, null);
  }

  public void displayImageNoCache(String uri, ImageView imageView) {
  	doDisplay(uri, imageView, false, null);
  }
  
  public void displayImage(String uri, ImageView imageView,
                           DataCallback<Boolean> callback) {
    // This overload takes a callback and loads without the cache, unlike the two-argument
    // displayImage.
    doDisplay(uri, imageView, false, callback);
  }

  private void doDisplay(String uri, ImageView imageView,
                           boolean useCache, DataCallback<Boolean> callback) {
    imageLoader.loadImageInto(uri, imageView, useCache, callback);
  }

  /**
   * Empty override, so the base release and its clearSession call are skipped.
   */
  @Override
  public void release() {

  }

  @Override
  public BaseView getView() {
    return null;
  }

  public Bitmap blurBitmap(Context context, Bitmap bitmap, int blurPercent) {
    return imageLoader.applyBlur(context, bitmap, blurPercent);
  }

  public void attachScrollListener(ListView listView) {
    // A null list is ignored; the two true flags pause image loading during both scrolling and
    // flinging.
    if (listView != null)
      listView.setOnScrollListener(new PauseOnScrollListener(imageLoader.getImageLoader(), true, true));
  }

}

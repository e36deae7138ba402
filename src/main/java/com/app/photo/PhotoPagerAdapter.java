/*
 * Feeds a ViewPager from the photos held by a PhotoPagerPresenter: the page count and each photo
 * come from the presenter. Each page inflates a layout whose image view loads the photo's big URL
 * through the shared Universal Image Loader. The page's progress bar is stored as the image view's
 * tag, so one listener built in the constructor can show it when loading starts and hide it on
 * success or failure. On failure a short toast names the kind of error. Returning POSITION_NONE
 * makes refresh rebuild every page.
 */
package com.app.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.resources2.Resources2;
import com.app.widget.ClipImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class PhotoPagerAdapter extends PagerAdapter {

	private LayoutInflater inflater = null;
	private ImageLoader imageLoader = null;
	private DisplayImageOptions displayOptions;


	private PhotoPagerPresenter presenter = null;
	Context context = null;

	private SimpleImageLoadingListener loadingListener = null;

	public PhotoPagerAdapter(Context context, PhotoPagerPresenter presenter) {
		inflater = LayoutInflater.from(context);

		imageLoader = ImageLoader.getInstance();
		// Shows the error image for empty or failed URLs, clears the view before each load, caches
		// on disk, scales exactly and uses RGB_565, which stores two bytes per pixel instead of
		// four.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(Resources2.Drawable2.img_loading_error)
				.showImageOnFail(Resources2.Drawable2.img_loading_error)
				.resetViewBeforeLoading(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.build();

		this.context = context;
		this.presenter = presenter;
		this.initListener();

	}

	@Override
	public int getCount() {
		return this.presenter.getPhotoCount();
	}

	public void refresh() {
		this.notifyDataSetChanged();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Pages are the inflated layouts themselves, so the key and the view must be the same
		// object.
		return arg0.equals(arg1);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast holds because instantiateItem returns the page view as its key.
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		View imageLayout = inflater.inflate(
				Resources2.Layout.photo_pager_item, view, false);

		// Positions beyond the presenter's list give null; the page is still added, but empty,
		// with no image request.
		AlbumPhotoB album = presenter.getPhoto(position);

		if (null!=album) {
			ClipImageView imageView = (ClipImageView) imageLayout
					.findViewById(Resources2.Id.img_widget_photo_page);
			ProgressBar pgbLoading = (ProgressBar) imageLayout
					.findViewById(Resources2.Id.pgb_widget_photo_loading);

			// The listener callbacks read this tag to reach the page's progress bar.
			imageView.setTag(pgbLoading);

			imageLoader.displayImage(this.presenter.getPhoto(position)
					.getBig_url(), imageView, displayOptions, loadingListener);
		}

		view.addView(imageLayout, 0);

		return imageLayout;
	}

	/**
	 * Builds the listener only once, and all pages share it.
	 */
	private void initListener() {
		if (loadingListener == null) {
			loadingListener = new SimpleImageLoadingListener() {

				@Override
				public void onLoadingStarted(String imageUri, View view) {
					((View) view.getTag()).setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view,
											FailReason failReason) {
					String message = null;
					// A failure type not listed leaves the message null, and the toast is still
					// shown.
					switch (failReason.getType()) {
						case IO_ERROR:
							message = "Input/Output error";
							break;
						case DECODING_ERROR:
							message = "Image can't be decoded";
							break;
						case NETWORK_DENIED:
							message = "Downloads are denied";
							break;
						case OUT_OF_MEMORY:
							message = "Out Of Memory error";
							break;
						case UNKNOWN:
							message = "Unknown error";
							break;
						default:
							break;
					}
					Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

					((View) view.getTag()).setVisibility(View.GONE);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view,
											  Bitmap loadedImage) {
					Object obj = view.getTag();
					// Completion checks the tag for null before hiding the progress bar.
					if (obj != null) {
						((View) obj).setVisibility(View.GONE);
					}

				}
			};
		}
	}

	@Override
	public int getItemPosition(Object object) {
		// Marks every page as changed, so notifyDataSetChanged destroys and re-creates each one.
		return POSITION_NONE;
	}

}

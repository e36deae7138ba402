/*
 * Pages a ViewPager through the presenter's ads. The page count and each page's ad are read from
 * the presenter on every call, so reset only has to invalidate the pages. Each page is a
 * center-cropped ImageView filled through the image service, and a tap passes that page's ad back
 * to the presenter.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.adwidget.ADPresenter;
import com.app.config.ImageService;
import com.app.config.ServiceLocator;
import com.app.model.protocol.bean.ADB;

import java.util.List;

/**
 * Stands in for the app's missing carousel adapter: one page per ad of the presenter, showing the
 * ad's image; a tap hands the ad to the presenter.
 */
public class HotPosterViewPagerAdapter extends PagerAdapter {

	private final Context context;
	private final ADPresenter presenter;
	private final ImageService imageService;

	public HotPosterViewPagerAdapter(Context context, ADPresenter presenter) {
		this.context = context;
		this.presenter = presenter;
		this.imageService = ServiceLocator.getImageService();
	}

	/** The presenter's ads changed: every page is rebuilt. */
	public void reset() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		List<ADB> ads = presenter.getAds();
		return ads == null ? 0 : ads.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as gone makes the notifyDataSetChanged in reset destroy and rebuild
		// all pages instead of keeping stale ones.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ImageView itself as the page's key, so a page matches only
		// its own view.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final ADB ad = presenter.getAds().get(position);
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageService.loadImageInto(ad.getImage(), imageView, true, null);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onAdClick(ad);
			}
		});
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}

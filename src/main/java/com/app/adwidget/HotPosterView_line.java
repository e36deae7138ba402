/*
 * Ad carousel in a ViewPager that advances itself on a Handler timer. autoScrollTask moves to the
 * next page and reschedules itself, each delay taken from the current ad's show time. Page-change
 * callbacks cancel the pending task while pages are moving and post it again once the pager is
 * idle. currentIndex, ads and the handler are the shared state.
 */
package com.app.adwidget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.adapter.HotPosterViewPagerAdapter;
import com.app.model.protocol.bean.ADB;
import com.lib.download.ResourceIds;

import java.util.List;

public class HotPosterView_line extends RelativeLayout implements
		ViewPager.OnPageChangeListener {
	private ViewPager pager;
	private HotPosterViewPagerAdapter adapter;
	private List<ADB> ads;

	int currentIndex = 0;
	private Handler handler = new Handler();
	private Runnable autoScrollTask = new Runnable() {
		@Override
		public void run() {
			scrollNext();
			startAutoScroll();
		}
	};

	public HotPosterView_line(Context context) {
		super(context);
		init(context);
	}

	public HotPosterView_line(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HotPosterView_line(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void setAdapter(HotPosterViewPagerAdapter pAdaptor) {
		// Only the first adapter is installed; later calls just refresh the existing one and
		// ignore the argument.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		} else {
			adapter = pAdaptor;
			pager.setAdapter(adapter);
		}
	}

	private void init(Context pContext) {
		LayoutInflater.from(getContext()).inflate(
				ResourceIds.LayoutIds.hot_carousel_line, this);
		pager = (ViewPager) findViewById(ResourceIds.ViewIds.hot_carousel_pager);
		pager.addOnPageChangeListener(this);
	}

	public void pause() {
		cancelScheduled();
	}

	@Override
	public void onPageScrollStateChanged(int pState) {
		if (pState == ViewPager.SCROLL_STATE_IDLE) {
			startAutoScroll();
		}
	}

	@Override
	public void onPageScrolled(int position, float pPositionOffset,
			int pPositionOffsetPixels) {
		if (pPositionOffset>0) {
			cancelScheduled();
		}
	}

	@Override
	public void onPageSelected(int position) {

	}

	private void scrollNext() {
		if (ads!=null && ads.size() > 0) {
			// Wraps with modulo: with 3 ads and currentIndex 4 this shows page 1 and leaves the
			// index at 5.
			pager.setCurrentItem(currentIndex%ads.size());
			currentIndex++;
		}
	}
	
	private void cancelScheduled(){
		// 移除定时器
		handler.removeCallbacks(autoScrollTask);
	}

	public void setAds(List<ADB> list) {
		this.ads = list;
		// currentIndex is not reset here, so auto-scroll continues from the old count modulo the
		// new list size.
		pager.setCurrentItem(0);
		startAutoScroll();
	}
	
	public void startAutoScroll(){
		// The delay is the show time in seconds times 1000, so a show time of 5 waits 5000 ms; a
		// null or empty list schedules nothing.
		if (ads != null && ads.size() > 0) {
				handler.postDelayed(autoScrollTask, (ads.get(currentIndex%ads.size()).getBig_image_show_time())*1000);//以秒为单位
		}
	}

}

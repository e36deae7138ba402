/*
 * Hosts a ViewPager of album photos and passes data and view callbacks between the pager, its
 * presenter and an outer PhotoPagerHost. getPresenter creates the presenter lazily. initData reads
 * the album state from the host, loads the photos, attaches the adapter and moves to the starting
 * index, so getPresenter and setWidgetView must run before initData. Status callbacks and page
 * state are forwarded to the host set by setWidgetView.
 */
package com.app.photo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.app.activity.image.BasePresenter;
import com.app.model.message.AlbumState;
import com.app.resources2.Resources2;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;

public class PhotoPagerWidget extends BaseWidget implements PhotoPagerHost {

	private ViewPager viewPager = null;

	private PhotoPagerPresenter presenter = null;

	/**
	 * Outer host that receives every forwarded callback; it is null until setWidgetView runs.
	 */
	private PhotoPagerHost view = null;

	private PhotoPagerAdapter adapter = null;

	private AlbumState photoForm = null;

	public PhotoPagerWidget(Context context) {
		super(context);
	}

	public PhotoPagerWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PhotoPagerWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initView() {
		this.setContentView(Resources2.Layout.photo_pager_widget);
		this.viewPager = (ViewPager) this
				.findViewById(Resources2.Id.vp_wdiget_photo_page);
	}

	@Override
	public void setWidgetView(BaseView iview) {
		this.view = (PhotoPagerHost) iview;
	}

	@Override
	protected void initData() {
		photoForm = getPhotoForm();
		this.presenter.loadPhotos(photoForm);
		this.adapter = new PhotoPagerAdapter(getContext(), this.presenter);
		this.viewPager.setAdapter(this.adapter);
		this.adapter.refresh();

		int index = photoForm.getCurrIndex();
		// An index outside 0 to count minus one leaves the pager at its first page and reports
		// page 0. For example, index 7 with 5 photos reports (0, 5).
		if (index > -1 && index < this.adapter.getCount()) {
			this.viewPager.setCurrentItem(index);
			this.showPageState(index, this.presenter.getPhotoCount());
		}else{
			this.showPageState(0, this.presenter.getPhotoCount());
		}
	}

	@Override
	protected void addListeners() {
		this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {

				// Reports each newly selected page with the current total to the outer host.
				view.showPageState(arg0, presenter.getPhotoCount());
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	@Override
	public BasePresenter getPresenter() {
		// Created on first call and reused afterwards, so initData and the adapter share one photo
		// list.
		if (null == this.presenter) {
			this.presenter = new PhotoPagerPresenter(this);
		}

		return presenter;
	}

	@Override
	public void netUnable() {
		this.view.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		this.view.netUnablePrompt();
	}

	@Override
	public void startRequestData() {
		this.view.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		this.view.requestDataFinish();
	}

	@Override
	public void requestDataFail(String error) {
		this.view.requestDataFail(error);
	}

	@Override
	public void showPageState(int index, int totalCount) {
		this.view.showPageState(index, totalCount);
	}

	@Override
	public AlbumState getPhotoForm() {
		return this.view.getPhotoForm();
	}

	@Override
	public void onDestroy() {
		// Drops the child views after the base destroy.
		super.onDestroy();
		this.removeAllViews();
	}

}

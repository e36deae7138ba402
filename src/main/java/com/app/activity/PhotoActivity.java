/*
 * Full-screen photo viewer that hosts a PhotoPagerWidget and shows the current page position in
 * the title; both the back button and the back key finish it.
 */
package com.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.app.model.message.AlbumState;
import com.app.photo.PhotoPagerHost;
import com.app.photo.PhotoPagerWidget;
import com.app.ui.BaseWidget;
import com.e.a.ResourceIds;

/**
 * 本地相册查看类
 */
public class PhotoActivity extends YFBaseActivity implements PhotoPagerHost {

	private PhotoPagerWidget pager = null;
	private AlbumState photoForm = null;
	
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setTitleTextSize(14, false);
		setTitleBackgroundResource(ResourceIds.DrawableIds.title_bg_black);
		showLeftBack(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}

	@Override
	protected BaseWidget onCreateWidget() {
		pager = (PhotoPagerWidget) this
				.findViewById(ResourceIds.ViewIds.widget_photo_pager);
		// The pager receives this activity as its host before initWidget runs.
		pager.setWidgetView(this);
		pager.initWidget();
		return pager;
	}
	
	@Override
	public void showPageState(int index, int total) {
		// Builds "1/5" for index 0 of 5, or the album cursor followed by " (1/5)" once
		// getPhotoForm has loaded photoForm.
		StringBuffer sb = new StringBuffer();
		if (photoForm != null) {
			sb.append(photoForm.getCursor());
			sb.append(" (");
		}
		sb.append(index + 1);
		sb.append("/");
		sb.append(total);
		if (photoForm != null) {
			sb.append(")");
		}
		setTitle(sb.toString());
	}

	@Override
	public AlbumState getPhotoForm() {
		if (photoForm == null) {
			// Read once from getParam and cached, so later calls return the same object.
			photoForm = (AlbumState) getParam();
		}
		return photoForm;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}

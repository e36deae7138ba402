/*
 * Host of the photo pager, told which page shows and asked for album state.
 */
package com.app.photo;

import com.app.model.message.AlbumState;
import com.app.ui.BaseView;

public interface PhotoPagerHost extends BaseView {

	public void showPageState(int index, int totalCount);

	public AlbumState getPhotoForm();
}

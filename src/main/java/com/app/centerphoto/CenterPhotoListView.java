/*
 * Callbacks the photo presenter uses to report load results, empty state, errors, end of paging
 * and selected ids.
 */
package com.app.centerphoto;

import com.app.model.message.AlbumState;

public interface CenterPhotoListView extends CenterPhotoView {
	public void showEmptyState(boolean isNull);
	@Override
	public void toPhoto(AlbumState form);
	public void showError(String error_reason);
	public void showNoData();
	/**
	 * 更新被选择的id
	 * @param ids
	 */
	public void updateSelectedIds(String ids);
}

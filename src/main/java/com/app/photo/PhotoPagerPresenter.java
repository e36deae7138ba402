/*
 * Holds the pager's photo list, taken from the service cache by the album state's uid, and answers
 * count and per-index lookups from it. loadPhotos must run before the lookups return anything.
 */
package com.app.photo;

import com.app.activity.image.BasePresenter;
import com.app.model.message.AlbumState;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.ui.BaseView;

import java.util.List;

public class PhotoPagerPresenter extends BasePresenter {

	private List<AlbumPhotoB> photos = null;

	private PhotoPagerHost view = null;

	public PhotoPagerPresenter(PhotoPagerHost view) {
		this.view = view;
	}

	@Override
	public void destroy() {
	}

	@Override
	public BaseView getView() {
		return this.view;
	}

	public List<AlbumPhotoB> loadPhotos(AlbumState form) {
		// Replaces any earlier list; a null cached value leaves the count at 0.
		photos = (List<AlbumPhotoB>) this.getService().getCachedValue(form.getUid(), true);
		return photos;
	}
	
	public int getPhotoCount() {
		return null == photos ? 0 : photos.size();
	}

	public AlbumPhotoB getPhoto(int index) {
		// Without a list, or for an index at or past its size, this returns null rather than
		// throwing.
		return null != photos && photos.size() > index ? photos.get(index)
				: null;
	}

}

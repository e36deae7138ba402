/*
 * Keeps the album photo list behind the user-center photo grid and uses the user service to load,
 * page, upload and delete photos. Loads go through requestAlbums with the shared albumsCallback.
 * That callback stores the reply, rebuilds the photos list, refreshes the view and records the
 * current and total page in pageInfo. A successful upload or delete reloads the first page. The
 * album owner comes from the view's photo form when it has a uid, and selectPhoto hands the list
 * to the host service before opening a photo.
 */
package com.app.usercenterphoto;

import android.text.TextUtils;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.ProgressCallback;
import com.app.model.message.AlbumState;
import com.app.model.protocol.AblumUploadResultP;
import com.app.model.protocol.AlbumsP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.UsersP;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.ui.BaseView;

import java.util.ArrayList;
import java.util.List;

public class UserCenterPhotoPresenter extends BasePresenter {

	private UserCenterPhotoView view;
	private UserService dataManager;
	private AlbumsP albums = null;
	/**
	 * Flat list the adapter reads; cleared on a first-page load and extended on a next-page load.
	 */
	private List<AlbumPhotoB> photos = new ArrayList<AlbumPhotoB>();
	private DataCallback<AlbumsP> albumsCallback = null;
	private ProgressCallback uploadOptions = null;
	private AlbumState albumState;
	private UserDetailP userDetail;
	/**
	 * Page counters copied from the last successful album reply and sent back by loadMore to
	 * request the following page.
	 */
	private UsersP pageInfo;
	/**
	 * Set when a load starts and read when its reply arrives, so the reply is handled according to
	 * the most recent loadPhotos call.
	 */
	private boolean appendPage = false;
	public static AlbumPhotoB placeholderPhoto = new AlbumPhotoB();

	public UserCenterPhotoPresenter(UserCenterPhotoView iview) {
		this.view = iview;
		this.dataManager = ServiceLocator.getUserService();
		initAlbumsCallback();
		userDetail = this.dataManager.getCurrentUser();
		pageInfo = new UsersP();
	}

	public void selectPhoto(int position) {
		// Stores the whole list in the host service under the current user's uid as a string, so
		// the photo screen it opens can read it; the widget's onDestroy clears it.
		getService().putValue(String.valueOf(this.dataManager.getCurrentUser().getUid()), this.photos);
		albumState = new AlbumState();
		// Callers pass grid positions that count real photos from 1, so this turns them into list
		// indexes; e.g. 3 becomes 2.
		albumState.setCurrIndex(position - 1);
		albumState.setUid(userDetail.getUid());
		view.checkPhoto(albumState);
	}

	@Override
	public BaseView getView() {
		return this.view;
	}

	public boolean hasPhotoForm() {
		return (this.view.getPhotoForm() != null) && (!TextUtils.isEmpty(this.view.getPhotoForm().getUid()));
	}

	@Override
	public void destroy() {
	}

	public int getPhotoCount() {
		return photos.size();
	}

	public AlbumPhotoB getPhoto(int position) {
		return photos.get(position);
	}

	public void uploadPhoto(String path) {
		this.view.startRequestData();
		if (uploadOptions == null) {

			this.uploadOptions = new ProgressCallback() {};
		}

		this.dataManager.uploadAlbum(path, new DataCallback<AblumUploadResultP>() {
			@Override
			public void dataCallback(AblumUploadResultP o) {
				handleResult(o);
			}

			public void handleResult(AblumUploadResultP obj) {
				view.requestDataFinish();
				// With no reply at all, the fail callback gets an empty message when cached data
				// exists; otherwise the view shows a network prompt.
				if (obj == null) {
					if (hasCachedData())
						view.setComeraPhotoFail("");
					else
						view.netUnablePrompt();
				} else if (obj.getError() == obj.ErrorNone) {
					// A successful upload reloads from the first page so the new photo appears,
					// then redraws and reports success.
					loadPhotos((UsersP) null);
					view.getPhotoisExist();
					view.setComeraPhotoSuccess(obj.getError_reason());
				} else {
					view.setComeraPhotoFail(obj.getError_reason());
				}
			}
		}, this.uploadOptions);
	}

	public void reloadPhotos() {
		loadPhotos((UsersP) null);
	}

	public void loadMore() {
		// On the last page, e.g. current 3 of total 3, the view is told there is no more data; the
		// request with pageInfo is still sent afterwards.
		if (pageInfo.getCurrent_page() == pageInfo.getTotal_page()) {
			view.ShowNoData("");
		}
		loadPhotos(pageInfo);
	}

	public void loadPhotos(UsersP userP) {
		// A null page means a reload from the start; any page object means appending.
		appendPage = userP != null;
		requestAlbums(this.albums, userP);
	}

	private void requestAlbums(AlbumsP albums, UsersP userP) {
		this.view.startRequestData();

		initCameraCallback();
		// With a photo form carrying a uid, that user's albums are requested; otherwise an empty
		// uid string is sent.
		if ((this.view.getPhotoForm() != null) && (!TextUtils.isEmpty(this.view.getPhotoForm().getUid()))) {
			this.dataManager.getAlbumsForUser(this.albumsCallback, this.view.getPhotoForm().getUid(), userP);
		} else {
			this.dataManager.getAlbumsForUser(this.albumsCallback, "", userP);
		}
	}

	private void initAlbumsCallback() {

		this.albumsCallback = new DataCallback<AlbumsP>() {

			@Override
			public void dataCallback(AlbumsP o) {
				handleResult(o);
			}

			public void handleResult(AlbumsP obj) {
				view.requestDataFinish();
				if (obj == null) {
					// With no reply, cached data leads to a plain message callback. If nothing was
					// ever loaded, the view is told the network is unusable; otherwise it is only
					// prompted.
					if (hasCachedData())
						view.getPhotoExist("");
					else if (albums == null)
						view.netUnable();
					else
						view.netUnablePrompt();
				} else if (obj.getError() == obj.ErrorNone) {
					// albums must be stored before updatePhotoList reads it.
					albums = obj;
					updatePhotoList();
					view.getPhotoisExist();
					pageInfo.setCurrent_page(obj.getCurrent_page());
					pageInfo.setTotal_page(obj.getTotal_page());
				} else {
					view.getPhotoExist(obj.getError_reason());
				}
			}
		};
	}

	private void updatePhotoList() {
		// A reload clears and refills the list; a next page is appended to it.
		List<AlbumPhotoB> list = this.albums.getAlbums();
		int count = list.size();

		AlbumPhotoB album = null;
		if (!appendPage)
			photos.clear();
		// Each album item is appended in its original order; e.g. 5 items on a reload give a list
		// of exactly those 5.
		for (int i = 0; i < count; i++) {
			if (i % 3 == 0) {
				new AlbumPhotoB();
				album = list.get(i);
			} else if (i % 3 == 1) {
				album = list.get(i);
			} else if (i % 3 == 2) {
				album = list.get(i);
			}
			photos.add(album);
		}
	}

	private void initCameraCallback() {

		if (this.albumsCallback == null)
			this.albumsCallback = new DataCallback<AlbumsP>() {
				@Override
				public void dataCallback(AlbumsP o) {
					handleResult(o);
				}

				public void handleResult(AlbumsP obj) {
					if (obj == null) {
						if (hasCachedData())
							view.setComeraPhotoFail("");
						else
							view.netUnablePrompt();
					} else if (obj.getError() == obj.ErrorNone) {
						view.setComeraPhotoSuccess(obj.getError_reason());
					} else {
						view.setComeraPhotoFail(obj.getError_reason());
					}
				}
			};
	}

	public void deletePhoto(String id) {
		this.dataManager.deleteAlbumPhotos(id, new DataCallback<GeneralResultP>() {
			@Override
			public void dataCallback(GeneralResultP o) {
				handleResult(o);
			}

			public void handleResult(GeneralResultP obj) {
				if (obj == null) {
					if (hasCachedData())
						view.delectPhotoFail("");
					else
						view.netUnablePrompt();
				} else if (obj.getError() == obj.ErrorNone) {
					// After a delete the first page is reloaded, so later photos move down one
					// index.
					loadPhotos((UsersP) null);
					view.getPhotoisExist();
					view.delectPhotoSuccess(obj.getError_reason());
				} else {
					view.delectPhotoFail(obj.getError_reason());
				}
			}
		});
	}
}

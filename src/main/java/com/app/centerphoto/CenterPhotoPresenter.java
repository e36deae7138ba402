/*
 * Loads the current user's album page by page, keeps the photo list the grid adapter reads, and
 * runs upload and delete requests, reloading the first page after each success. Results arrive
 * through DataCallback objects that report back to the CenterPhotoListView, and paging state lives
 * in usersParams, updated from each non-empty response. The widget toggles selectMode, and the
 * adapter's checked positions are turned into a comma-separated id string for deletion.
 */
package com.app.centerphoto;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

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

public class CenterPhotoPresenter extends BasePresenter {
	UserService dataService;
	private CenterPhotoListView view;
	private UsersP usersParams = null;
	private DataCallback<AlbumsP> albumsCallback = null;
	private AlbumsP albums = null;
	/**
	 * The adapter reads this through getPhotos on every call, so replacing the reference on reload
	 * is seen without re-wiring the adapter.
	 */
	public List<AlbumPhotoB> photos = new ArrayList<AlbumPhotoB>();
	private boolean appendPage = false;
	private ProgressCallback uploadTag = null;
	public boolean selectMode = false;
	private DataCallback<GeneralResultP> deleteCallback = null;
	private String selectedIds = "";

	public CenterPhotoPresenter(CenterPhotoListView listView) {
		view = listView;
		dataService = ServiceLocator.getUserService();
		getUserDetail();
		usersParams = new UsersP();
		// Must run before any requestPhotos call, which hands albumsCallback to the service.
		initPhotosCallback();
	}

	public UserDetailP getUserDetail() {
		return dataService.getCurrentUser();
	}

	@Override
	public void destroy() {

	}

	@Override
	public BaseView getView() {
		return view;
	}

	public void refresh() {
		requestPhotos(null);
	}

	public void loadNextPage() {
		// Once the last loaded page equals the total page count, no request is sent; message 0
		// makes the view show its no-data message, which in the widget also ends the pull-up
		// spinner.
		if (usersParams.getCurrent_page() == usersParams.getTotal_page()) {
			handler.sendEmptyMessage(0);
		} else {
			requestPhotos(usersParams);
		}
	}

	public void requestPhotos(UsersP usersP) {
		// Null sends no paging params; non-null sends usersParams, which holds the page numbers
		// from the last non-empty response.
		appendPage = usersP != null;
		view.startRequestData();
		dataService.getAlbumsForUser(albumsCallback, "", usersP);
	}

	public void initPhotosCallback() {
		albumsCallback = new DataCallback<AlbumsP>() {

			@Override
			public void dataCallback(AlbumsP obj) {
				if (handleResponse(obj, false)) {
					// Error codes 0 and -1 both count as success.
					if (obj.getError() == 0 || obj.getError() == -1) {
						albums = obj;
						if(obj.getAlbums().size()>0){
							// A reload replaces the list; a next page is appended to it.
							if (appendPage)
								photos.addAll(obj.getAlbums());
							else
								photos = obj.getAlbums();
							usersParams.setCurrent_page(obj
									.getCurrent_page());
							usersParams.setTotal_page(obj.getTotal_page());
							// true here means the list has data; an empty album reports false.
							view.showEmptyState(true);
						}else{
							view.showEmptyState(false);
						}
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		};
	}

	public void uploadPhoto(String path) {
		view.startRequestData();
		if(uploadTag==null){
			uploadTag = new ProgressCallback(){
			};
		}
		DataCallback<AblumUploadResultP> uploadPhotoCallBack = new DataCallback<AblumUploadResultP>() {
			@Override
			public void dataCallback(AblumUploadResultP obj) {
				if (handleResponse(obj, false)) {
					if (obj.getError() == 0 || obj.getError() == -1) {

						// On success the server's reason text is shown and the first page is
						// reloaded.
						view.showError(obj.getError_reason());
						requestPhotos(null);
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		};
		dataService.uploadAlbum(path, uploadPhotoCallBack,uploadTag);
		view.requestDataFinish();
	}

	public void openPhoto(int position) {
		// The list is stored in the service under the user's uid, and the same uid with the tapped
		// index goes into AlbumState.
		getService().putValue(getUserDetail().getUid(), photos);
		AlbumState form = new AlbumState();
		form.setCurrIndex(position);
		form.setUid(getUserDetail().getUid());
		view.toPhoto(form);
	}

	public List<AlbumPhotoB> getPhotos() {
		return photos;
	}

	public void deletePhotos(String ids) {
		view.startRequestData();
		initDeleteCallback();
		dataService.deleteAlbumPhotos(ids, deleteCallback);
		// Selections are dropped once the delete is sent; the next select mode rebuilds them.
		PhotoGridAdapter.checkedStates = null;
	}

	private void initDeleteCallback() {
		deleteCallback = new DataCallback<GeneralResultP>() {

			@Override
			public void dataCallback(GeneralResultP obj) {
				// Code 0 still routes the reason text through requestDataFail and then reloads;
				// any other code just reports the reason.
				if(obj.getError()==0){
					view.requestDataFail(obj.getError_reason());
					requestPhotos(null);
				}else{
					view.requestDataFail(obj.getError_reason());
				}
			}
		};
	}

	/**
	 * 收集被选择的id
	 * 
	 * @param is_array
	 */
	public void collectSelectedIds(SparseArray<Boolean> is_array) {
		selectedIds = "";
		// Builds a comma-separated id list with a trailing comma. For example, positions 0 and 2
		// with ids 11 and 13 give "11,13,". Each key is the photo's position.
		if (is_array.size() > 0 && is_array != null) {
			for (int i = 0; i < is_array.size(); i++) {
				Boolean able = is_array.valueAt(i);
				if (able) {
					// Only true entries contribute; keyAt gives a grid position, used as an index
					// into photos.
					selectedIds = selectedIds + photos.get(is_array.keyAt(i)).getId() + ",";
				}
			}
			view.updateSelectedIds(selectedIds);
		}
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				view.showNoData();
				break;
			}
		}
	};
}

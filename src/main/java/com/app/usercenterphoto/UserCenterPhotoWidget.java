/*
 * Hosts the pull-to-refresh photo grid. It builds the presenter and adapter, loads the first page
 * in initData, and maps taps, long presses and pulls onto presenter calls. It implements the photo
 * view contract mostly by passing calls to the host view set through setWidgetView, and adds
 * refresh completion and adapter redraws where the grid needs them. On the own album, grid
 * positions and list indexes differ by one because of the add-photo tile, and the click handlers
 * make up for that.
 */
package com.app.usercenterphoto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.app.activity.image.BasePresenter;
import com.app.model.message.AlbumState;
import com.app.model.protocol.UsersP;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.resources4.ResourceIds;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class UserCenterPhotoWidget extends BaseWidget implements android.widget.AdapterView.OnItemClickListener,
		android.widget.AdapterView.OnItemLongClickListener, UserCenterPhotoView {

	/**
	 * Host view from setWidgetView. addListeners and onItemClick read its photo form, so it must
	 * be set before they run.
	 */
	private UserCenterPhotoView view = null;
	private UserCenterPhotoPresenter presenter = null;
	private PullToRefreshGridView gridView;
	private PhotoGridAdapter adapter;

	public UserCenterPhotoWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserCenterPhotoWidget(Context context) {
		super(context);
	}

	public UserCenterPhotoWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initView() {
		setContentView(ResourceIds.Layouts.usercenter_photowidget);
		this.gridView = ((PullToRefreshGridView) findViewById(ResourceIds.Ids.gridview));
		// With only PULL_FROM_END enabled, pulls reach onPullUpToRefresh and load the next page.
		this.gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		this.gridView.setShowIndicator(false);
		// The adapter keeps this presenter reference, so it is created here, before initWidget
		// would create it.
		this.adapter = new PhotoGridAdapter(getContext(), (UserCenterPhotoPresenter) getPresenter());
	}

	@Override
	public void onDestroy() {
		// Clears the values (photos) that selectPhoto stored in the host before the widget is torn down.
		this.presenter.getService().clearSession();
		super.onDestroy();
	}

	@Override
	protected void initData() {
		this.gridView.setAdapter(adapter);
		this.presenter.loadPhotos((UsersP) null);
	}

	@Override
	protected void addListeners() {
		this.gridView.setOnItemClickListener(this);
		// Long-press delete is attached only when there is no photo form with a uid, which is the
		// grid that has the add tile.
		if ((this.view.getPhotoForm() == null) || (TextUtils.isEmpty(this.view.getPhotoForm().getUid())))
			this.gridView.getRefreshableView().setOnItemLongClickListener(this);

		this.gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

			// onPullDownToRefresh reloads the album, and onPullUpToRefresh asks for the page held in pageInfo.
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				presenter.reloadPhotos();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				presenter.loadMore();
			}
		});
	}

	@Override
	public BasePresenter getPresenter() {
		if (this.presenter == null) {
			this.presenter = new UserCenterPhotoPresenter(this);
		}
		return this.presenter;
	}

	@Override
	public void setWidgetView(BaseView iview) {
		this.view = ((UserCenterPhotoView) iview);
	}

	@Override
	public void netUnablePrompt() {
		this.view.netUnablePrompt();
	}

	@Override
	public void requestDataFail(String arg0) {
		this.view.requestDataFail(arg0);
	}

	@Override
	public void requestDataFinish() {
		this.view.requestDataFinish();
	}

	@Override
	public void startRequestData() {
		this.view.startRequestData();
	}

	@Override
	public void getPhotoisExist() {
		// Stops the refresh spinner and redraws from the presenter's updated list.
		this.gridView.onRefreshComplete();
		this.adapter.refresh();
	}

	@Override
	public void getPhotoExist(String msg) {
		this.gridView.onRefreshComplete();
		this.view.getPhotoExist(msg);
	}

	@Override
	public void netUnable() {
		this.view.netUnable();
	}

	public PhotoGridAdapter get_adapter() {
		return this.adapter;
	}

	public void set_adapter(PhotoGridAdapter _adapter) {
		this.adapter = _adapter;
	}

	@Override
	public void getCameraPhoto() {
		this.view.getCameraPhoto();
	}

	public void setCameraPhotoPath(String path) {
		// The host calls this with a captured photo path; the presenter uploads it and reloads on
		// success.
		this.presenter.uploadPhoto(path);
	}

	@Override
	public void setComeraPhotoSuccess(String msg) {
		this.view.setComeraPhotoSuccess(msg);
		this.gridView.onRefreshComplete();
	}

	@Override
	public void setComeraPhotoFail(String msg) {
		this.view.setComeraPhotoFail(msg);
		this.gridView.onRefreshComplete();
	}

	private void showDeleteDialog(final int position) {
		new AlertDialog.Builder(getContext()).setItems(
				getResources().getStringArray(ResourceIds.Arrays.delete_dialog_items),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:// 删除
							// position is already a list index here, because the long-press
							// handler removed the add tile offset.
							AlbumPhotoB item = presenter.getPhoto(position);
							presenter.deletePhoto(item.getId());
							break;
						}
					}
				}).show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if ((this.view.getPhotoForm() != null) && (!TextUtils.isEmpty(this.view.getPhotoForm().getUid()))) {
			// Without the add tile a grid position equals the list index, so 1 is added to cancel
			// selectPhoto's minus one; e.g. cell 2 opens photo 2.
			presenter.selectPhoto(position + 1);
		} else if (position == 0) {
			// Cell 0 is the add tile and asks the host for a camera photo; other cells open the
			// photo at position minus one.
			getCameraPhoto();
		} else {
			presenter.selectPhoto(position);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Cell 0 is the add tile and is ignored; returning true consumes the press in every case.
		if (position > 0)
			showDeleteDialog(position - 1);
		return true;
	}

	@Override
	public void delectPhotoSuccess(String msg) {
		this.view.delectPhotoSuccess(msg);
	}

	@Override
	public void delectPhotoFail(String msg) {
		this.view.delectPhotoFail(msg);
	}

	@Override
	public void checkPhoto(AlbumState form) {
		this.view.checkPhoto(form);
	}

	@Override
	public AlbumState getPhotoForm() {

		return this.view.getPhotoForm();
	}

	@Override
	public void ShowNoData(String msg) {
		// The given message is replaced by the no-data string resource.
		this.view.ShowNoData(getResources().getString(ResourceIds.Strings.txt_no_data));
	}
}

/*
 * Hosts the user's photo grid, with pull-down reload, pull-up next page, upload, and a
 * select-then-delete mode, and forwards most results to the hosting CenterPhotoView. It creates
 * the presenter lazily and shares it with PhotoGridAdapter; the presenter reports back through the
 * CenterPhotoListView methods here. The select button steps selectState: the first tap enters
 * select mode, checkbox taps in the adapter feed ids back through updateSelectedIds, and the
 * second tap deletes any selection and returns to normal. Select-mode UI changes are posted to a
 * Handler and run on a later turn of the constructing thread's loop.
 */
package com.app.centerphoto;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.model.message.AlbumState;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.resources4.ResourceIds;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class CenterPhotoWidget extends BaseWidget implements View.OnClickListener, CenterPhotoListView {
	private PullToRefreshGridView listView;
	/**
	 * 没相片时的ImageView
	 */
	private ImageView nullPhotoView;

	private ImageView backButton;
	private TextView selectButton;
	private TextView uploadButton;
	private CenterPhotoView view;
	private CenterPhotoPresenter presenter;
	private PhotoGridAdapter adapter;
	private final int selectCode = 1;// 选择照片
	private final int deleteCode = 2;// 确认删除
	private int selectState = 0;// 0表示正常,1表示选择中,2表示删除选中
	/**
	 * Upper bound for selectState; onClick ignores select taps at or above it.
	 */
	private int maxSelectState = 3;
	private String selectedIds = "";

	@Override
	protected void initView() {
		setContentView(ResourceIds.Layouts.centerphoto_widget);
		listView = (PullToRefreshGridView) findViewById(ResourceIds.Ids.prl_listview);
		// BOTH enables pull-down (reload) and pull-up (next page), which are handled in
		// addListeners.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setShowIndicator(false);
		// Image loading pauses while the grid scrolls or flings.
		listView.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, true));

		nullPhotoView = (ImageView) findViewById(ResourceIds.Ids.iv_null_photo);
		backButton = (ImageView) findViewById(ResourceIds.Ids.iv_photo_back);
		selectButton = (TextView) findViewById(ResourceIds.Ids.txt_photo_sing);
		uploadButton = (TextView) findViewById(ResourceIds.Ids.txt_upload_bg);

		// The presenter is created here, before initWidget would create it.
		adapter = new PhotoGridAdapter(getContext(), (CenterPhotoPresenter) getPresenter());
		// Starts in normal mode; initData relies on presenter and adapter being set by this point.
		selectState = 0;
	}

	@Override
	public void setWidgetView(BaseView baseView) {
		view = (CenterPhotoView) baseView;
	}

	@Override
	protected void initData() {
		// The request is sent before the adapter is attached; the adapter reads the presenter's
		// list, which stays empty until the callback fills it.
		presenter.requestPhotos(null);
		listView.setAdapter(adapter);
	}

	@Override
	protected void addListeners() {
		backButton.setOnClickListener(this);
		selectButton.setOnClickListener(this);
		uploadButton.setOnClickListener(this);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<GridView> refreshView) {
				presenter.loadNextPage();
			}

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<GridView> refreshView) {
				presenter.refresh();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Outside select mode, a tap opens the photo viewer at that position; in select
				// mode, the adapter's checkboxes take the selection.
				if (!presenter.selectMode || (position <= -1)) {
					presenter.openPhoto(position);
				}
			}
		});

	}

	public CenterPhotoWidget(Context context) {
		super(context);
	}

	public CenterPhotoWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CenterPhotoWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void netUnable() {
	}

	@Override
	public void netUnablePrompt() {
	}

	@Override
	public BasePresenter getPresenter() {
		// Lazy creation lets initView build the adapter before anything else asks for the
		// presenter; later calls return the same instance.
		if (presenter == null) {
			presenter = new CenterPhotoPresenter(this);
		}
		return presenter;
	}

	@Override
	public void startRequestData() {
		view.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		view.requestDataFinish();
		listView.onRefreshComplete();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void requestDataFail(String msg) {
		view.requestDataFail(msg);
		listView.onRefreshComplete();
	}

	@Override
	public void showEmptyState(boolean isNull) {

		if (isNull) {// 有数据
			listView.setVisibility(View.VISIBLE);
			nullPhotoView.setVisibility(View.GONE);
			selectButton.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
			listView.onRefreshComplete();
		} else {// 没有数据
			selectButton.setVisibility(View.GONE);
			nullPhotoView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			listView.onRefreshComplete();
		}
		// Both branches finish with requestDataFinish, which also redraws the grid and stops the
		// refresh spinner.
		requestDataFinish();
	}

	public void uploadPhoto(String path) {
		presenter.uploadPhoto(path);
	}

	@Override
	public void toPhoto(AlbumState form) {
		view.toPhoto(form);
	}

	@Override
	public void showError(String error_reason) {
		// Messages go through the host's failure display, including the reason text of a
		// successful upload.
		view.requestDataFail(error_reason);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.Ids.iv_photo_back) {
			toFinish();
		} else if (v.getId() == ResourceIds.Ids.txt_photo_sing) {
			// Taps at the bound are ignored; otherwise 0→1 enters select mode, and 1→2 deletes and
			// resets to 0 in switchSelectMode.
			if (selectState >= maxSelectState) {

			} else {
				selectState++;
				switchSelectMode(selectState);
			}

		} else if (v.getId() == ResourceIds.Ids.txt_upload_bg) {
			view.showDialog();
		}
	}

	private void switchSelectMode(int num) {
		if (num == 1) {
			// Every photo position starts unchecked before the checkboxes become visible.
			adapter.resetCheckedStates();
			handler.sendEmptyMessage(selectCode);

		} else if (num == 2) {
			// An empty id string means nothing was checked, so no delete request is sent.
			if (!TextUtils.isEmpty(selectedIds)) {
				presenter.deletePhotos(selectedIds);
			}
			presenter.selectMode = false;
			adapter.notifyDataSetChanged();
			selectButton.setText(getResources().getString(
					ResourceIds.Strings.txt_selector_photo));
			// Re-attaches the upload listener that refreshUploadButton removed on entering select
			// mode.
			uploadButton.setOnClickListener(this);
			selectState = 0;
			selectedIds = "";
		}
	}

	@Override
	public void toFinish() {
		view.toFinish();
	}

	@Override
	public void showNoData() {
		requestDataFail(getResources().getString(ResourceIds.Strings.txt_no_data));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// checkedStates is static, so it is cleared here, and the handler's pending messages are
		// removed so none run after teardown.
		PhotoGridAdapter.checkedStates = null;
		presenter.getService().clearSession();
		handler.removeCallbacksAndMessages(null);
	}

	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case selectCode:
				presenter.selectMode = true;
				selectButton.setText(getResources().getString(
						ResourceIds.Strings.dialog_selector_cancle));
				adapter.notifyDataSetChanged();
				refreshUploadButton();
				break;
			case deleteCode:

				if (!TextUtils.isEmpty(selectedIds)) {
					presenter.selectMode = true;
					selectButton.setText(getResources().getString(
							ResourceIds.Strings.txt_del_content));
				} else {
					selectButton.setText(getResources().getString(
							ResourceIds.Strings.dialog_selector_cancle));
				}
				refreshUploadButton();
				break;
			}
		};
	};

	@Override
	public void updateSelectedIds(String ids) {
		selectedIds = ids;
		// The label update runs via the handler; a non-empty selection switches the button to the
		// delete text.
		handler.sendEmptyMessage(deleteCode);
	}

	@Override
	public void showDialog() {
		view.showDialog();
	}

	/**
	 * 移除上传按钮的点击事件并刷新其可用状态
	 */
	protected void refreshUploadButton() {
		// With the listener cleared, hasOnClickListeners is false, so the else branch enables the
		// button; taps do nothing until switchSelectMode re-attaches the listener.
		uploadButton.setOnClickListener(null);
		if (uploadButton.hasOnClickListeners()) {
			uploadButton.setEnabled(false);
		} else {
			uploadButton.setEnabled(true);
		}
	}
}

/*
 * Shows a pull-to-refresh list of users loaded page by page through UserListAdapter and
 * SearchPresenter. The search button swaps the list for a condition panel. Each condition row
 * opens a wheel dialog, and picking there stores an id and passes it to the presenter. The confirm
 * button re-sends the chosen ids, clears old results when any filter is set, and loads the first
 * page. The presenter's data callbacks end the refresh animation, hide the progress bar and
 * forward to the SouyuanCallback given in setWidgetView. initView hands the presenter field to the
 * adapter, so getPresenter must already have created it.
 */
package com.app.souyuan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.model.bean.SearchB;
import com.app.model.protocol.EditListSexB;
import com.app.model.protocol.SearchOptionB;
import com.app.model.protocol.bean.EditListB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.util.TimeFormatter;
import com.app.widget.NotifyPopupWindow;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quabetra.Resources2;

import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/*
 * 搜缘界面
 */
public class SouyuanWidget extends BaseWidget implements View.OnClickListener,
		SouyuanView {

	private Button backButton = null;// 返回键
	private Button searchButton = null;// 搜索按钮
	private Button dialogOkButton = null;// 弹出对话框中的确认按钮

	private Button notifyButton = null;// 通知按钮
	private Button confirmButton = null;// 确认按钮
	private TextView titleText = null;// 顶部文字
	private PullToRefreshListView listView = null;

	private ProgressBar progressBar = null; // 等待进度条

	private FrameLayout notifyContainer = null;

	/**
	 * Never assigned here. showOptionDialog replaces its parameter with the wheel from the dialog
	 * layout.
	 */
	private WheelView wheelView = null;
	private LinearLayout ageLayout = null;// 年龄
	private LinearLayout countryLayout = null;// 地区
	private LinearLayout languageLayout = null;// 语言
	private LinearLayout sexLayout = null;// 性别

	private RelativeLayout topView = null;

	private TextView ageText = null;// 显示年龄
	private TextView countryText = null;// 地区
	private TextView languageText = null;// 语言
	private TextView sexText = null;// 性别

	/**
	 * Set by setWidgetView. Most callbacks forward to it, so it must be set before data or
	 * greeting results arrive.
	 */
	private SouyuanCallback viewCallback = null;
	private SearchPresenter presenter = null;
	private UserListAdapter adapter = null;

	private Handler handler = null;

	private SearchOptionB searchOptions = null;

	private boolean busy = false;

	private View notifyTip;
	private boolean isSearch = false;

	private View dialogView = null;
	private ListView contentList = null;
	private Dialog dialog = null;
	private List<EditListB> languageOptions = null;// 语言列表
	private List<EditListSexB> countryOptions = null;// 国家列表
	private List<EditListB> ageOptions = null;// 年龄列表
	private List<EditListSexB> sexOptions = null;// 性别列表
	/**
	 * "empty" and -1 mean "no choice yet". The confirm branch forwards only values that differ
	 * from these.
	 */
	private String ageId = "empty";
	private int countryId = -1;
	private String languageId = "empty";
	private int sexId = -1;
	/**
	 * The index last reported by the wheel's change listener. All four dialogs share it, and it is
	 * not reset when a new dialog opens.
	 */
	private int selectedIndex;

	private NotifyPopupWindow filterPopup = null;
	private View conditionLayout;
	private View totalLayout;

	public SouyuanWidget(Context context) {
		super(context);
	}

	public SouyuanWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SouyuanWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initView() {
		setContentView(Resources2.LayoutRes.souyuan_widget);
		searchButton = (Button) findViewById(Resources2.IdRes.btn_top_left_search);
		notifyContainer = (FrameLayout) findViewById(Resources2.IdRes.fra_right_top_tongzhi);
		titleText = (TextView) findViewById(Resources2.IdRes.txt_top_center);
		searchButton.setBackgroundDrawable(getResources().getDrawable(
				Resources2.DrawableRes.btn_selector_search_souyuan));
		searchButton.setVisibility(View.VISIBLE);
		notifyButton = (Button) findViewById(Resources2.IdRes.btn_right_top_tongzhi);
		notifyButton
				.setCompoundDrawables(
						getScaledDrawable(Resources2.DrawableRes.img_tongzhi),
						null, null, null);
		notifyButton.setVisibility(View.VISIBLE);
		notifyContainer.setVisibility(View.VISIBLE);
		confirmButton = (Button) findViewById(Resources2.IdRes.btn_right_top_ok);

		titleText.setText(getResources().getString(
				Resources2.StringRes.txt_top_search));
		backButton = (Button) findViewById(Resources2.IdRes.btn_left_top_back);
		ageLayout = (LinearLayout) findViewById(Resources2.IdRes.lin_search_age);
		countryLayout = (LinearLayout) findViewById(Resources2.IdRes.lin_search_country);
		languageLayout = (LinearLayout) findViewById(Resources2.IdRes.lin_search_language);
		sexLayout = (LinearLayout) findViewById(Resources2.IdRes.lin_search_sex);
		topView = (RelativeLayout) findViewById(Resources2.IdRes.rel_top_view);
		ageText = (TextView) findViewById(Resources2.IdRes.txt_search_age);
		countryText = (TextView) findViewById(Resources2.IdRes.txt_search_country);
		languageText = (TextView) findViewById(Resources2.IdRes.txt_search_language);
		sexText = (TextView) findViewById(Resources2.IdRes.txt_search_sex);
		notifyTip = findViewById(Resources2.IdRes.view_notif_tip);

		progressBar = (ProgressBar) findViewById(Resources2.IdRes.pgb_wait);

		listView = (PullToRefreshListView) findViewById(Resources2.IdRes.prl_souyuan);
		listView.setMode(Mode.BOTH);
		listView.setShowIndicator(false);

		// Receives the presenter field as it is now, so getPresenter must have run before
		// initView.
		adapter = new UserListAdapter(getContext(), presenter,
				listView.getRefreshableView());
		listView.setAdapter(adapter);
		conditionLayout = findViewById(Resources2.IdRes.layout_condition);
		totalLayout = findViewById(Resources2.IdRes.layout_total);
		
		// Each message ends the pull-to-refresh animation. showNoData uses it so that the
		// animation ends through the message queue.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				listView.onRefreshComplete();
			}

		};

	}

	/**
	 * The icon is given an 18 dp square bounds because setCompoundDrawables draws with the
	 * drawable's current bounds.
	 */
	public Drawable getScaledDrawable(int resId) {
		Drawable drawable = getResources().getDrawable(resId);
		drawable.setBounds(0, 0, (int) TimeFormatter.dipToPx(getContext(), 18.0F), (int) TimeFormatter.dipToPx(getContext(), 18.0F));

		return drawable;
	}

	@Override
	public void setSearchOptions(SearchOptionB options) {
		// A null argument clears searchOptions but keeps the old lists. The wheel then has no
		// items, and the dialog's OK only dismisses.
		this.searchOptions = options;
		if (options != null) {
			languageOptions = options.getLanguage_options()
					.getList();// 语言列表
			countryOptions = options
					.getCountry_id_options().getList();// 国家列表
			ageOptions = options.getAge_options().getList();// 年龄列表
			sexOptions = options.getSex_options().getList();// 性别列表
		}
	}

	@Override
	public void setWidgetView(BaseView callback) {
		this.viewCallback = (SouyuanCallback) callback;
	}

	/**
	 * The Y position of the last ACTION_DOWN, used to measure drag distance.
	 */
	private float lastTouchY;
	private boolean headerHidden;

	@SuppressLint("NewApi")
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Tracking runs only on API levels above 10. For example, a down at y=300 and a move to
		// y=290 gives 10 ≥ 8 and sets headerHidden. A later move back down by 8 or more clears it.
		// Returning false never takes events from the children.
		if (Integer.parseInt(Build.VERSION.SDK) > 10) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				lastTouchY = event.getY();
			}
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (lastTouchY - event.getY() >= 8 && !headerHidden) {
					headerHidden = true;
				} else if (event.getY() - lastTouchY >= 8 && headerHidden) {
					headerHidden = false;
				}
			}
		}
		return false;
	}

	@Override
	protected void initData() {
		adapter.refresh();

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == Resources2.IdRes.btn_top_left_search) {

			searchButton.setVisibility(View.GONE);
			notifyButton.setVisibility(View.GONE);
			notifyContainer.setVisibility(View.GONE);
			conditionLayout.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
			confirmButton.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			
			presenter.loadSearchOptions();
			isSearch = true;

		} else if (id == Resources2.IdRes.btn_right_top_ok) {
			// Leaves search mode and applies the picks. Ids are set again even though the dialog
			// already set them.
			confirmButton.setVisibility(View.GONE);

			conditionLayout.setVisibility(View.GONE);
			backButton.setVisibility(View.GONE);
			notifyButton.setVisibility(View.VISIBLE);
			notifyContainer.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.VISIBLE);

			listView.setVisibility(View.VISIBLE);
			if (!ageId.equals("empty")) {
				presenter.setAgeId(ageId);
			}
			if (countryId != -1) {
				presenter.setCountryCode(countryId);
			}
			if (!languageId.equals("empty")) {
				presenter.setLanguageId(languageId);
			}
			if (sexId != -1) {
				presenter.setSexId(sexId);
			}
			// Example: ageId "empty" and countryId 3 gives true, so old rows are dropped before
			// the first page loads.
			if (!ageId.equals("empty") || countryId != -1 || sexId != -1
					|| !languageId.equals("empty")) {

				adapter.clearData();
			}
			presenter.loadFirstPage();
			isSearch = false;

		} else if (id == Resources2.IdRes.btn_left_top_back) {
			// Restores the normal layout without loading anything. isSearch keeps its current
			// value.
			backButton.setVisibility(View.GONE);
			conditionLayout.setVisibility(View.GONE);
			notifyButton.setVisibility(View.VISIBLE);
			notifyContainer.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.VISIBLE);
			confirmButton.setVisibility(View.GONE);
			
			listView.setVisibility(View.VISIBLE);

		} else if (id == Resources2.IdRes.lin_search_age) {
			showOptionDialog(wheelView, "age");
		} else if (id == Resources2.IdRes.lin_search_country) {
			showOptionDialog(wheelView, "country");
		} else if (id == Resources2.IdRes.lin_search_language) {
			showOptionDialog(wheelView, "language");
		} else if (id == Resources2.IdRes.lin_search_sex) {
			showOptionDialog(wheelView, "sex");
		} else if (id == Resources2.IdRes.btn_right_top_tongzhi) {
			// The tip is hidden as soon as the button is tapped. A toast appears when
			// the notify popup does not open.
			notifyTip.setVisibility(View.GONE);
			// The toast appears when the notify popup is not attached to topView.
			if (!presenter.getService().getInputView()
					.isViewAttached(topView)) {
				viewCallback.showToast(getResources().getString(
						Resources2.StringRes.txt_not_notify));
			}
		}

	}

	/**
	 * Inflates a new dialog and wheel on every call. The wheel shows two rows and starts at item
	 * 1. The OK listener reads the shared selectedIndex and the list for this type.
	 */
	public void showOptionDialog(WheelView wheelview_select, final String type) {
		LayoutInflater inlaInflater = LayoutInflater.from(getContext());
		dialogView = inlaInflater.inflate(Resources2.LayoutRes.souyuan_dialog,
				null);
		wheelview_select = (WheelView) dialogView
				.findViewById(Resources2.IdRes.wheelview_select);

		wheelview_select.setVisibleItems(2);
		wheelview_select.setViewAdapter(new SearchOptionAdapter(getContext(),
				searchOptions, type));
		wheelview_select.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// The only place that updates selectedIndex, so OK uses the last value this or an
				// earlier dialog reported.
				selectedIndex = newValue;
			}
		});
		wheelview_select.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				wheelScrolling = true;
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				wheelScrolling = false;
			}

		});
		wheelview_select.setCurrentItem(1);

		dialogOkButton = (Button) dialogView
				.findViewById(Resources2.IdRes.btn_ok_dialog);

		dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView);
		dialog.show();

		dialogOkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Each pick updates the label, keeps the id for the confirm step, and passes it to
				// the presenter at once. Without options the dialog just closes.
				if (searchOptions != null) {

					if (type.equals("age")) {
						ageText.setText(ageOptions.get(selectedIndex).getName());
						ageId = ageOptions.get(selectedIndex).getId();
						presenter.setAgeId(ageId);
					} else if (type.equals("country")) {
						countryText.setText(countryOptions.get(selectedIndex)
								.getName());
						countryId = countryOptions.get(selectedIndex).getId();
						presenter.setCountryCode(countryId);
					} else if (type.equals("language")) {
						languageText.setText(languageOptions.get(selectedIndex)
								.getName());
						languageId = languageOptions.get(selectedIndex)
								.getId();
						presenter.setLanguageId(languageId);
					} else if (type.equals("sex")) {
						sexText.setText(sexOptions.get(selectedIndex).getName());
						sexId = sexOptions.get(selectedIndex).getId();
						presenter.setSexId(sexId);
					}
				}
				dialog.dismiss();
			}
		});
	}

	/**
	 * True while a wheel is scrolling, as set by the scroll listener in showOptionDialog.
	 */
	private boolean wheelScrolling;

	@Override
	protected void addListeners() {
		searchButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		ageLayout.setOnClickListener(this);
		countryLayout.setOnClickListener(this);
		languageLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		notifyButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		// In Mode.BOTH, pulling down reloads the list from the start and pulling up fetches the
		// next page.
		listView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.refresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.loadMore();
			}

		});

	}

	@Override
	public BasePresenter getPresenter() {
		// Created lazily, so repeated calls return the same presenter.
		if (presenter == null) {
			presenter = new SearchPresenter(this);
		}

		return presenter;
	}

	@Override
	public void netUnable() {
		hideLoading();
		listView.onRefreshComplete();
		viewCallback.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		hideLoading();
		listView.onRefreshComplete();
		viewCallback.netUnablePrompt();
	}

	@Override
	public void startRequestData() {
		viewCallback.startRequestData();
	}

	@Override
	public void getDataFail(String error_reason) {
		listView.onRefreshComplete();
		viewCallback.getDataFail(error_reason);
		hideLoading();
	}

	@Override
	public void getDataSuccess() {
		listView.onRefreshComplete();
		adapter.updateData();
		hideLoading();
	}

	@Override
	public void greetSuccess(String result) {
		viewCallback.greetSuccess(result);
	}

	@Override
	public void greetFail(String result) {
		viewCallback.greetFail(result);
	}

	@Override
	public void greetFirst(String result) {
		viewCallback.greetFirst(result);
	}

	@Override
	public void visite(String result) {
		viewCallback.visite(result);
	}

	public void hideLoading() {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onGreetFailed(String reason, String uid, View view) {
		viewCallback.greetFail(reason);
	}

	@Override
	public void requestDataFail(String error_reason) {
		listView.onRefreshComplete();
		viewCallback.requestDataFail(error_reason);
	}

	@Override
	public void requestDataFinish() {
		listView.onRefreshComplete();
		viewCallback.requestDataFinish();
	}

	public void refreshList() {
		listView.setRefreshing();
	}

	@Override
	public void showNoData() {
		// Ends the refresh, redraws the list and reports the no-data text as a failure to the
		// host.
		handler.sendEmptyMessage(0);

		adapter.notifyDataSetChanged();
		viewCallback.getDataFail(getContext().getString(
				Resources2.StringRes.souyuan_no_data));
	}

	public void getOnline() {
		// VIP users get the search criteria reset to null and a fresh list. Other users go to
		// onSearchEmpty, whose body does nothing.
		if (presenter.isVip()) {

			presenter.setSearchCriteria((SearchB) null);
			adapter.refresh();

		} else {
			onSearchEmpty();
		}
	}

	public void onSearchEmpty() {

	}

	/**
	 * True from a tap on the search button until confirm.
	 */
	public boolean getIsSearch() {
		return isSearch;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void showToast(String str) {
		viewCallback.showToast(str);
	}

	@Override
	public void updateNotifyTip() {
		// This asks whether the notify popup is open, while onResume decides the tip from the
		// bell flag.
		if (presenter.getService().getInputView().isInputLocked()) {
			notifyTip.setVisibility(View.GONE);
		} else {
			notifyTip.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Boolean.TRUE.equals shows the tip only when the cached "notifications" value is exactly
		// TRUE. A default of false, a null or any other value hides it.
		if (Boolean.TRUE.equals(presenter.getService().getCachedValue("notifications", false))) {
			notifyTip.setVisibility(View.VISIBLE);
		} else {
			notifyTip.setVisibility(View.GONE);
		}
	}

}

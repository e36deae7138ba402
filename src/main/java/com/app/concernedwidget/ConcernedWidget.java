/*
 * Hosts the concerned-users screen and relays every view callback to an outer ConcernedWidgetView.
 * initView picks one of three layouts from the host's VisitorPrivacy. It shows a pull-to-refresh
 * follower list when canViewFans is true, an empty state when there are no likes, and otherwise a
 * grid of likers with a join-VIP prompt. Pull gestures go to ConcernedListAdapter, whose paging
 * ConcernedPresenter drives. The presenter reports back through updateVipView, showNoConcerned and
 * the request callbacks. setWidgetView must be called before initView, which uses widgetView at
 * once.
 */
package com.app.concernedwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.activity.visitor.VisitorPrivacy;
import com.app.resources5.AppResources.Id;
import com.app.resources5.AppResources.Layout;
import com.app.resources5.AppResources.Strings;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ConcernedWidget extends BaseWidget implements View.OnClickListener,
		ConcernedListView {
	private ConcernedWidgetView widgetView;
	private PullToRefreshListView listView;
	private ConcernedListAdapter listAdapter;
	private ConcernedPresenter presenter;
	private LinearLayout concernedLayout;
	private TextView numText;
	private TextView noVipText;
	private ImageView warningImage;
	private Button joinVipButton;
	private RelativeLayout noConcernedLayout;
	private GridView gridView;
	private VisitorPrivacy userFrom;

	public ConcernedWidget(Context context) {
		super(context);
	}

	public ConcernedWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ConcernedWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void addListeners() {
		joinVipButton.setOnClickListener(this);
		// Pull-down and pull-up are handled separately because setMode(BOTH) in initView enables
		// both gestures.
		listView.setOnRefreshListener(new  PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				listAdapter.refresh();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				listAdapter.loadMore();
			}
		});
	}

	@Override
	public BasePresenter getPresenter() {
		// initView hands the presenter field to both adapters, so it is non-null there only if
		// this has already run.
		if (presenter == null) {
			presenter = new ConcernedPresenter(this);
		}
		return presenter;
	}

	@Override
	public void onResume() {
		// Only the list branch reloads on resume; the grid and empty states are filled once in
		// initView.
		if(userFrom.canViewFans){
		presenter.loadFirstPage();
		// Hides the VIP prompt while the first page loads.
		concernedLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initView() {
		setContentView(Layout.widget_concerneds);
		widgetView.startRequestData();
		concernedLayout = (LinearLayout) findViewById(Id.linear_concerned);
		gridView = (GridView) findViewById(Id.gridview_concerned);
		numText = (TextView) findViewById(Id.txt_concerned_num);
		noVipText = (TextView) findViewById(Id.txt_no_vip);
		warningImage = (ImageView) findViewById(Id.imgview_warning);
		joinVipButton = (Button) findViewById(Id.btn_join_vip);
		listView = (PullToRefreshListView) findViewById(Id.listview_concerned);
		noConcernedLayout = (RelativeLayout) findViewById(Id.rel_no_concermes);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listAdapter = new ConcernedListAdapter(listView.getRefreshableView(),getContext(),presenter);
		// userFrom is set only here, and onResume reads it, so initView must run first.
		userFrom = widgetView.getUserFrom();
		if(userFrom.canViewFans){
		listView.setAdapter(listAdapter);
		}else if(userFrom.getBylikes().size() == 0){
			showNoConcerned();	
			widgetView.requestDataFinish();
		}else{
			// Likers fill the grid, and updateVipView(false) shows the join-VIP prompt with it.
			gridView.setAdapter(new VisitorGridAdapter(getContext(), presenter, userFrom.getBylikes()));
			updateVipView(false);
			widgetView.requestDataFinish();
		}
	}

	@Override
	public void setWidgetView(BaseView view) {
		this.widgetView = (ConcernedWidgetView) view;
	}

	@Override
	public void netUnable() {
		widgetView.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		widgetView.netUnablePrompt();
	}

	@Override
	public void requestDataFail(String error) {
		widgetView.requestDataFail(error);
		// onRefreshComplete stops the pull-to-refresh indicator whether the request failed or
		// finished.
		listView.onRefreshComplete();
	}

	@Override
	public void requestDataFinish() {
		widgetView.requestDataFinish();
		listView.onRefreshComplete();
	}

	@Override
	public void startRequestData() {
		widgetView.startRequestData();
	}

	@Override
	public void onClick(View v) {
		// Only the join button is registered with this listener, in addListeners.
		if (v.getId() == Id.btn_join_vip) {
			onJoinVipClicked();
		}
	}

	// 点击加入vip按钮
	public void onJoinVipClicked() {
		// Opens VIP products through the service's InputView, the same path the presenter takes
		// for error code -2.
		presenter.getFollowerLoader().openVipProducts();
	}

	@Override
	public void updateVipView(boolean vipState) {
		// Loading is ended in both branches before the layout changes.
		widgetView.requestDataFinish();
		if (vipState) {
			// true comes from a non-empty follower page: the prompt hides and the adapter copies
			// the presenter's users.
			concernedLayout.setVisibility(View.GONE);
			// The adapter can be null when this is called before initView.
			if (listAdapter != null)
				listAdapter.refreshData();
		} else {
			concernedLayout.setVisibility(View.VISIBLE);
			numText.setVisibility(View.INVISIBLE);
			noVipText.setVisibility(View.VISIBLE);
			warningImage.setVisibility(View.GONE);
			joinVipButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadEmpty() {
		
	}

	@Override
	public void showNoConcerned() {
		// Shows the empty layout and its message while hiding the list, the prompt container and
		// the join button.
		noConcernedLayout.setVisibility(View.VISIBLE);
		concernedLayout.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		noVipText.setText(Strings.txt_no_man_concerned_you);
		noVipText.setVisibility(View.VISIBLE);
		joinVipButton.setVisibility(View.GONE);
	}
	
	@Override
	public void visite(String num){
		widgetView.visite(num);
	}

	@Override
	public VisitorPrivacy getUserFrom() {
		return null;
	}

	@Override
	public void greetSuccess(String error_reason) {
		widgetView.greetSuccess(error_reason);
	}

	@Override
	public void greetFial(String error_reason) {
		widgetView.greetFial(error_reason);
	}
}

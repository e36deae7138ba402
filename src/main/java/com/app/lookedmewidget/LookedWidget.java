/*
 * Hosts the who-viewed-me screen and acts as LookedView, forwarding progress, error and greet
 * results to the host set by setWidgetView. initView reads the host's privacy data. Users who may
 * view visitors get a pull-to-refresh list backed by LookedListAdapter and the presenter. Others
 * get an avatar grid of the visitors already in that data with a join-VIP prompt, or an
 * empty-state view when there are none. initView calls the host at once, and the list adapter and
 * click handlers use the presenter field as it stands.
 */
package com.app.lookedmewidget;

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
import com.app.model.message.FeedState;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class LookedWidget extends BaseWidget implements View.OnClickListener,LookedView{
	private Button joinVipButton;
	private ImageView warningImage;
	private RelativeLayout noLookmeLayout;
	private TextView concernedNumText;
	private TextView noVipText;
	private GridView concernedGrid;
	private LinearLayout concernedLayout;
	private LookedGridAdapter gridAdapter= null;
	private PullToRefreshListView lookmeList;
	private LookedListAdapter listAdapter;
	/**
	 * Set by setWidgetView; initView calls it right away, so it must be set first.
	 */
	private LookedHostView host;
	private VisitorPrivacy userFrom;
	private LookedPresenter presenter;
	public LookedWidget(Context context) {
		super(context);
	}
	
	public LookedWidget(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	public LookedWidget(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}
			
	@Override
	protected void addListeners() {
		joinVipButton.setOnClickListener(this);
		// Pull down reloads from the first page and pull up loads the next, both through the list
		// adapter, which is created only for users who can view visitors.
		lookmeList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				listAdapter.refresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				listAdapter.loadMore();
			}
		});
	}

	@Override
	public BasePresenter getPresenter(){
		// Created lazily on first call. initData makes no request while this is still null.
		if (presenter == null) {
			presenter = new LookedPresenter(this);
		}		
		return presenter;
	}

	@Override
	protected void initData() {
		// Grid users already have their visitors from the host's data, so only list users trigger
		// a request here.
		if(userFrom.canViewVisitor&& null!=presenter){
			presenter.requestVisitors(null);
		}
	}

	@Override
	protected void initView() {
		setContentView(AppResources.LayoutRes.widget_lookeds);
		// Progress starts before the layout is filled. The grid and empty branches below end it at
		// once, while the list branch waits for the presenter's request to finish.
		host.startRequestData();
		concernedLayout=(LinearLayout) findViewById(AppResources.IdRes.linear_concerned);
		concernedGrid= (GridView) findViewById(AppResources.IdRes.gridview_concerned);
		concernedNumText = (TextView) findViewById(AppResources.IdRes.txt_concerned_num);
		noVipText = (TextView) findViewById(AppResources.IdRes.txt_no_vip);
		warningImage = (ImageView) findViewById(AppResources.IdRes.imgview_warning);
		joinVipButton = (Button) findViewById(AppResources.IdRes.btn_join_vip);	
		noLookmeLayout = (RelativeLayout) findViewById(AppResources.IdRes.rel_no_lookmes);
		lookmeList = (PullToRefreshListView) findViewById(AppResources.IdRes.prl_lookme);
		// BOTH enables pull down and pull up, matching the two refresh listener callbacks.
		lookmeList.setMode(PullToRefreshBase.Mode.BOTH);
		ListView listView = lookmeList.getRefreshableView();
		
		// This flag decides which adapter gets created below. initData and showVipState later
		// depend on that choice.
		userFrom=host.getUserFrom();
		if(userFrom.canViewVisitor){
			concernedLayout.setVisibility(View.GONE);	
			lookmeList.setVisibility(View.VISIBLE);
			// Receives the presenter field as it is at this moment; getPresenter is what creates
			// it.
			listAdapter = new LookedListAdapter(listView, getContext(),presenter);
			lookmeList.setAdapter(listAdapter);
		}else{
			if(userFrom.getVisitors().size()==0){
				showNoVisitors();
				host.requestDataFinish();
			}else{
				concernedLayout.setVisibility(View.VISIBLE);	
				lookmeList.setVisibility(View.GONE);
				gridAdapter=new LookedGridAdapter(getContext(),userFrom.getVisitors());
				concernedGrid.setAdapter(gridAdapter);
			
				// Shows the non-VIP layout, which refreshes gridAdapter, so the adapter must be
				// set first.
				showVipState(false);	
				host.requestDataFinish();
			}
		}
	}
	
	@Override
	public void setWidgetView(BaseView view){
		host = (LookedHostView)view;
	}
	
	@Override
	public void netUnable(){
		host.netUnable();
	}
	
	@Override
	public void netUnablePrompt(){
		host.netUnablePrompt();
	}
	
	@Override
	public void requestDataFail(String errorReason){
		host.requestDataFail(errorReason);		
	}
	
	@Override
	public void requestDataFinish(){	
		host.requestDataFinish();
		// Also ends any pull-to-refresh animation once a page request completes.
		lookmeList.onRefreshComplete();
	}
	
	@Override
	public void startRequestData(){	
		host.startRequestData();
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == AppResources.IdRes.btn_join_vip) {
			onJoinVipClick();
		}
	}
	/**
	 * 加入vip
	 */
	public void onJoinVipClick() {
		// Opens the VIP products page through the presenter's request manager.
		presenter.getRequestManager().openVipProducts();
		
	}
	@Override
	public void greetUser(String userId) {
		// Opens the user's details page with status true rather than sending a greeting.
		FeedState state = new FeedState();
		state.setUid(userId);
		state.setStatus(true);
		presenter.getRequestManager().openDetails(state);		
	}
	/**
	 * 显示VIP权限
	 * @param isVip true--有权限，false--没有权限
	 */
	@Override
	public void showVipState(boolean isVip) {
		if (isVip) {
			// Builds the header as part1, then the count, then part2; with 12 users the number 12
			// sits between the two strings.
			concernedNumText.setText(new StringBuilder(getResources().getString(AppResources.StringRes.txt_looked_num_part1)).append(presenter.getUserCount()).append(getResources().getString(AppResources.StringRes.txt_looked_num_part2)).toString());
			noVipText.setVisibility(View.GONE);
			warningImage.setVisibility(View.GONE);
			joinVipButton.setVisibility(View.GONE);
			concernedLayout.setVisibility(View.GONE);
			// Pulls the rows from the presenter's stored response into the list.
			listAdapter.refreshList();
		} else {			
			// INVISIBLE hides the count while keeping its space in the layout, unlike the GONE
			// used elsewhere.
			gridAdapter.notifyDataSetChanged();
			concernedNumText.setVisibility(View.INVISIBLE);
			noVipText.setVisibility(View.VISIBLE);			
			warningImage.setVisibility(View.GONE);
			joinVipButton.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 显示无人看过显示图
	 */
	@Override
	public void showNoVisitors(){
		noLookmeLayout.setVisibility(View.VISIBLE);
		concernedLayout.setVisibility(View.GONE);
		lookmeList.setVisibility(View.GONE);
		// Reuses the non-VIP text view for the no-visitors message and hides the join button.
		noVipText.setText(AppResources.StringRes.txt_no_man_looked_you);
		noVipText.setVisibility(View.VISIBLE);
		joinVipButton.setVisibility(View.GONE);
	}

	/**
	 * 停止刷新
	 */
	@Override
	public void stopRefresh() {
		// Called when the last page is already loaded, so the pull-up spinner ends without a
		// request.
		lookmeList.onRefreshComplete();
	}
	
	@Override
	public void shoeToast(String str) {
		host.shoeToast(str);
	}

	@Override
	public VisitorPrivacy getUserFrom() {
		return null;
	}
	
	/**
	 * Greet results pass straight through to the host.
	 */
	@Override
	public void greetSuccess(String name){
		host.greetSuccess(name);
	}
	
	@Override
	public void greetFail(String msg){
		host.greetFail(msg);
	}
}

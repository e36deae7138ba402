/*
 * Hosts the favorites list as a pull-to-refresh widget and serves as the view that
 * FollowersPresenter reports to. A pull down or up goes through FavoriteAdapter to the presenter,
 * and the presenter's results come back through the methods here. Most callbacks are forwarded
 * unchanged to the UserFavoriteView given by setWidgetView, and the request finish and fail
 * callbacks also end the pull animation. setWidgetView and getPresenter must run before initView,
 * and getPresenter before initData, since those methods read the fields without null checks.
 */
package com.app.userfavorite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.app.activity.image.BasePresenter;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.userfavorite.FavoriteResources.IdRes;
import com.app.userfavorite.FavoriteResources.LayoutRes;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserFavoriteWidget extends BaseWidget implements
		UserFavoriteListView {
	private PullToRefreshListView favoriteListView;
	private FollowersPresenter favoritePresenter;
	private UserFavoriteView favoriteView;
	private FavoriteAdapter favoriteAdapter;
	private RelativeLayout noFavoritesLayout;

	public UserFavoriteWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public UserFavoriteWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserFavoriteWidget(Context context) {
		super(context);
	}

	@Override
	protected void addListeners() {
		// favoriteListView is created in initView, so listeners can be attached only after the
		// view is built.
		favoriteListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						favoriteAdapter.refresh();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						favoriteAdapter.loadMore();
					}
				});
	}

	/**
	 * Lazily creates the presenter. initData and initView read the field directly, so this must be
	 * called before either of them.
	 */
	@Override
	public BasePresenter getPresenter() {
		if (favoritePresenter == null) {
			favoritePresenter = new FollowersPresenter(this);
		}
		return favoritePresenter;
	}

	@Override
	protected void initData() {
		favoritePresenter.refresh();
	}

	@Override
	protected void initView() {
		setContentView(LayoutRes.widget_favorites);
		// The host view is told a request is starting while the screen is being built.
		favoriteView.startRequestData();
		favoriteListView = (PullToRefreshListView) findViewById(IdRes.listview_concerned);
		noFavoritesLayout = (RelativeLayout) findViewById(IdRes.rel_no_favorites);
		// BOTH turns on pulling from either end, so both listener methods can fire.
		favoriteListView.setMode(PullToRefreshBase.Mode.BOTH);
		// The adapter gets the inner ListView rather than the pull-to-refresh wrapper, and it
		// shares this widget's presenter so row taps reach the same presenter.
		favoriteAdapter = new FavoriteAdapter(favoriteListView
				.getRefreshableView(), getContext(), favoritePresenter);
		favoriteListView.setAdapter(favoriteAdapter);
	}

	@Override
	public void setWidgetView(BaseView view) {
		// A BaseView that does not implement UserFavoriteView fails here with a
		// ClassCastException.
		favoriteView = (UserFavoriteView) view;
	}

	@Override
	public void netUnable() {
		favoriteView.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		favoriteView.netUnablePrompt();
	}

	@Override
	public void requestDataFail(String error) {
		favoriteView.requestDataFail(error);
		// The pull indicator is reset on failure too; without this call it would keep spinning
		// after an error.
		favoriteListView.onRefreshComplete();
	}

	@Override
	public void requestDataFinish() {
		favoriteView.requestDataFinish();
		favoriteListView.onRefreshComplete();
	}

	@Override
	public void startRequestData() {
		favoriteView.startRequestData();
	}

	/**
	 * A loaded VIP status counts as the end of the request: the host view is told it finished,
	 * then the adapter reloads the presenter's users. Unlike requestDataFinish, this path does not
	 * call onRefreshComplete.
	 */
	@Override
	public void onVipStatusLoaded(boolean isVip) {
		favoriteView.requestDataFinish();
		favoriteAdapter.reloadUsers();
	}

	@Override
	public void visite(String uid) {
		favoriteView.visite(uid);
	}

	@Override
	public void showToast(String info) {
		favoriteView.showToast(info);
	}

	@Override
	public void greetSuccess(String uid) {
		favoriteView.greetSuccess(uid);
	}

	@Override
	public void greetFial(String info) {
		favoriteView.greetFial(info);
	}

	@Override
	public void showEmptyView() {
		// GONE takes the list out of the layout, so the placeholder can use its space.
		noFavoritesLayout.setVisibility(View.VISIBLE);
		favoriteListView.setVisibility(View.GONE);

	}

}

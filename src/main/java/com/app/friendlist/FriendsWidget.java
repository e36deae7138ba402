/*
 * A compound view that hosts the pull-to-refresh friend list together with its FriendsAdapter and
 * FriendsPresenter. Pull-down and pull-up call the adapter's refresh and loadMore, which reach the
 * presenter. Results come back through the FriendsView methods here: content is shown through
 * adapter.refreshData or hidden behind the error image. Failures and chat requests go to the
 * FriendsChatView given in setWidgetView, so that call must happen before any of them. Every
 * result path ends the list's refresh indicator.
 */
package com.app.friendlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.activity.image.BasePresenter;
import com.app.model.dao.bean.ChatUserB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 文件描述：好友列表控件
 */
public class FriendsWidget extends BaseWidget implements
    FriendsView {
    /**
     * Pull-to-refresh list. BOTH mode below enables pull-down and pull-up, and addListeners
     * routes them to refresh and loadMore.
     */
    private PullToRefreshListView listView;
    private FriendsAdapter adapter = null;
    private FriendsPresenter presenter;
    private FriendsChatView chatView;

    private ImageView errorImage;

    public FriendsWidget(Context context) {
        super(context);
    }

    public FriendsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FriendsWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.widget_friendlist);
        listView = (PullToRefreshListView) findViewById(R.id.prl_list);
        // getRefreshableView gives the inner ListView the adapter needs. getPresenter creates the
        // presenter on first use, so the adapter and this widget share one instance.
        adapter = new FriendsAdapter(listView.getRefreshableView(), getContext(),
            (FriendsPresenter) getPresenter());
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        errorImage = (ImageView) findViewById(R.id.iv_error_bg);
    }

    @Override
    public void setWidgetView(BaseView view) {
        // The view passed in must implement FriendsChatView, or the cast fails.
        chatView = (FriendsChatView) view;
    }

    @Override
    protected void initData() {
        // Starts the first load through the adapter's refresh hook.
        adapter.refresh();
    }

    @Override
    protected void addListeners() {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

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
        // Created once with this widget as its view; later calls return the same presenter.
        if (presenter == null) {
            presenter = new FriendsPresenter(this);
        }
        return presenter;
    }

    @Override
    public void netUnable() {
    }

    @Override
    public void netUnablePrompt() {
    }

    @Override
    public void startRequestData() {
        chatView.startRequestData();
    }

    @Override
    public void requestDataFinish() {
        // Stops the indicator after every presenter callback.
        listView.onRefreshComplete();
    }

    @Override
    public void requestDataFail(String info) {
        chatView.requestDataFail(info);
        listView.onRefreshComplete();
    }

    @Override
    public void chat(ChatUserB user) {
        chatView.chat(user);
    }

    @Override
    public void showNoData() {
        // Reuses the failure path with the no-data string, so the host shows the message and the
        // indicator stops.
        requestDataFail(getResources().getString(R.string.txt_no_data));
    }

    @Override
    public void showContent(boolean isShow) {
        // true hides the error image and rebinds the rows from the presenter's data; false shows
        // the error image and leaves the current rows in place.
        if (isShow) {
            errorImage.setVisibility(View.GONE);
            adapter.refreshData();
            listView.onRefreshComplete();

        } else {
            errorImage.setVisibility(View.VISIBLE);
            listView.onRefreshComplete();
        }
    }
}

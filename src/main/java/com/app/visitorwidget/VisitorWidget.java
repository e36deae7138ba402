/*
 * Shows the visitors request's user list in a pull-to-refresh grid. initData and a pull-down call
 * adapter.refresh, a pull-up calls adapter.loadMore, and the adapter forwards both to
 * VisitorPresenter, which reports back through the VisitorListView callbacks here. Request start
 * and failure are passed on to the host page view set by setWidgetView, and result counts toggle
 * the empty-state image and refill the adapter. Tapping a cell opens user details for VIP users
 * and the VIP products screen for everyone else.
 */
package com.app.visitorwidget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.app.activity.image.BasePresenter;
import com.app.lookedmewidget.AppResources;
import com.app.model.message.FeedState;
import com.app.model.protocol.bean.VisitorB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class VisitorWidget extends BaseWidget implements VisitorListView{

    private VisitorAdapter adapter;
    private PullToRefreshGridView gridView;
    private VisitorPresenter presenter;
    private ImageView nullBackground;
    private VisitorPageView pageView;

    @Override
    protected void initView() {
        setContentView(AppResources.LayoutRes.widget_visitor);
        gridView = (PullToRefreshGridView)findViewById(AppResources.IdRes.prl_listview);
        // Mode BOTH enables both pull-down refresh and pull-up paging.
        gridView.setMode(PullToRefreshBase.Mode.BOTH);
        // Passes the presenter field as it is now, so getPresenter must have created the presenter
        // before initView runs.
        adapter = new VisitorAdapter(getContext(),gridView.getRefreshableView(),presenter);
        gridView.setAdapter(adapter);
        nullBackground = (ImageView) findViewById(AppResources.IdRes.iv_null_bg);
    }

    @Override
    public void setWidgetView(BaseView iv) {
        // The host receives startRequestData and requestDataFail, so it must be set before the
        // first request.
        this.pageView = (VisitorPageView)iv;
    }

    @Override
    protected void initData() {
        // The first load takes the same adapter path as a pull-down refresh.
        adapter.refresh();
    }

    @Override
    protected void addListeners() {
        gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                adapter.refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                adapter.loadMore();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Only a VIP user with a position above -1 opens details, using the user id at that
            // position in the presenter's latest user list; anyone else is sent to the VIP
            // products screen.
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                //vip用户详情
                if(presenter.getUserDetail().vip && position >-1){
                    FeedState form = new FeedState();
                    form.setUid(String.valueOf(((VisitorB) presenter.getVisitors().getUsers().get(position)).getId()));
                    presenter.getService().getInputView().openDetails(form);
                }
                else{
                    presenter.getService().getInputView().openVipProducts();
                }
            }
        });
    }

    /**
     * 获取Presenter
     *
     * @return BasePresenter
     */
    @Override
    public BasePresenter getPresenter() {
        // Created on first call and reused, so the adapter and listeners share one instance.
        if (presenter == null)
            presenter = new VisitorPresenter(this);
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
        this.pageView.startRequestData();
    }

    @Override
    public void requestDataFinish() {
       // Stops the pull indicator; the presenter calls this after every response, successful or
       // not.
       gridView.onRefreshComplete();
    }

    /**
     * 请求数据失败
     *
     * @param errorMessage
     */
    @Override
    public void requestDataFail(String errorMessage) {
        this.pageView.requestDataFail(errorMessage);
    }

    @Override
    public void onResultCount(int count) {
        // A count of 0 shows the empty background and leaves the adapter untouched; a positive
        // count hides it and reloads the adapter from the presenter.
        if(count == 0){
            gridView.onRefreshComplete();
            nullBackground.setVisibility(View.VISIBLE);
        }else{
            nullBackground.setVisibility(View.GONE);
            gridView.onRefreshComplete();
            adapter.updateList();
        }
    }

    @Override
    public void showNoData() {
        // Reached when paging past the last page; the no-data text goes through the host's failure
        // display.
        requestDataFail(getResources().getString(AppResources.StringRes.txt_no_data));
    }

    protected VisitorWidget() {
        super(null);
    }
}

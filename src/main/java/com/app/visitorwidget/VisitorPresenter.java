/*
 * Loads visitor pages from the user service and reports them to a VisitorListView. loadFirstPage
 * signals the request start, creates the shared response callback and asks for the first page.
 * loadNextPage reuses that callback and the stored response, so it depends on an earlier
 * successful first page. Each successful response replaces the stored VisitorsP and reports its
 * user count, failures report the error reason, and every response ends with requestDataFinish.
 */
package com.app.visitorwidget;

import android.os.Handler;
import android.os.Message;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.VisitorsP;
import com.app.ui.BaseView;

public class VisitorPresenter extends BasePresenter {

    /**
     * Created once by initCallback and shared by first-page and next-page requests.
     */
    private DataCallback<VisitorsP> listCallback = null;
    UserService model;
    VisitorListView view;
    /**
     * Latest successful response, null until one arrives; the adapter and widget read its user
     * list.
     */
    private VisitorsP visitors = null;
    private Handler handler;

    public VisitorPresenter(VisitorListView iview) {
        view = iview;
        model = ServiceLocator.getUserService();
        // A no-argument Handler binds to the constructing thread's Looper, so showNoData runs on
        // that thread; message 0 is the only one acted on.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == 0)
                    view.showNoData();
            }
        };
    }

    @Override
    public void destroy() {
    }

    public UserDetailP getUserDetail(){
        return model.getCurrentUser();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * 请求首页
     */
    public void loadFirstPage() {
        view.startRequestData();
        initCallback();
        model.getVisitors(null, listCallback);
    }

    /**
     * 请求翻页数据
     */
    public void loadNextPage() {
        // Example: current_page 3 with total_page 3 sends message 0 and makes no request, while
        // current_page 2 requests the next page.
        if(visitors.getCurrent_page()==visitors.getTotal_page()){
            handler.sendEmptyMessage(0);
        }else{
            // Passes the last response instead of the null used for the first page.
            model.getVisitors(visitors, listCallback);
        }
    }

    public VisitorsP getVisitors(){
        return visitors;
    }

    private void initCallback() {
        if (null == listCallback) {
            listCallback = new DataCallback() {
                @Override
                public void dataCallback(Object o) {
                    handleData((VisitorsP) o);
                }

                /**
                 * 处理返回数据
                 * @param obj
                 */
                public void handleData(VisitorsP obj) {
                    // If handleResponse returns false, neither a count nor an error is reported,
                    // but requestDataFinish below still runs.
                    if (handleResponse(obj, false)) {
                        if (obj.getError() == 0) {
                            // Replaces the previous response rather than merging user lists.
                            visitors = obj;
                            VisitorsP  p = visitors;
                            view.onResultCount(p.getUsers().size());
                        }else
                        view.requestDataFail(obj.getError_reason());
                    }
                    view.requestDataFinish();
                }
            };
        }
    }
}

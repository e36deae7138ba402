/*
 * Fetches pages of friends from the UserService and reports each outcome to a FriendsView. The
 * constructor builds one DataCallback, which serves both the first load and load-more. On success
 * the callback stores the response in friendsData, which the adapter later reads back, and tells
 * the view whether to show content. Errors go to requestDataFail, and every callback ends with
 * requestDataFinish. loadMore passes the last response to the model, or reports no data once the
 * last page is reached.
 */
package com.app.friendlist;

import android.os.Handler;
import android.os.Message;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.protocol.FriendsP;
import com.app.model.protocol.bean.FriendsB;
import com.app.ui.BaseView;

public class FriendsPresenter extends BasePresenter {

    UserService model;
    private FriendsView view;
    private DataCallback<FriendsP> callback = null;
    private FriendsP friendsData;

    /**
     * A no-arg Handler binds to the looper of the thread that creates the presenter, so showNoData
     * is posted to that thread instead of being called at once.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0)
                view.showNoData();

        }
    };

    public FriendsPresenter(FriendsView view) {
        this.view = view;
        model = ServiceLocator.getUserService();
        // The callback must exist before requestFriends or loadMore runs, or getFriends gets a
        // null callback.
        initCallback();
    }

    public FriendsP getFriendsData() {
        return friendsData;
    }

    @Override
    public void destroy() {
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void requestFriends() {
        // Passes no previous response, unlike loadMore.
        model.getFriends((FriendsP) null, callback);
    }

    public void initCallback() {

        callback = new DataCallback<FriendsP>() {

            @Override
            public void dataCallback(FriendsP obj) {
                onFriendsResponse(obj);
            }

            public void onFriendsResponse(FriendsP obj) {
                // When BasePresenter's handleResponse returns false, nothing is shown, but
                // requestDataFinish still runs below.
                if (handleResponse(obj, true)) {
                    if (obj != null) {
                        if (obj.getError() == FriendsP.ErrorNone) {
                            // friendsData is replaced only on ErrorNone, so a failed load keeps
                            // the previous page numbers for loadMore.
                            friendsData = obj;
                            if (obj.getUsers().size() > 0 && obj != null) {
                                view.showContent(true);
                            } else {
                                view.showContent(false);
                            }
                        } else {
                            view.requestDataFail(obj.getError_reason());
                        }
                    }
                }
                // Runs on every path, so the widget's refresh indicator always stops.
                view.requestDataFinish();
            }
        };
    }

    /**
     * With current_page 3 and total_page 3, showNoData is posted. Before any successful load,
     * friendsData is null and the request below matches requestFriends.
     */
    public void loadMore() {
        // on the last page there is nothing more to load
        if (friendsData != null
                && friendsData.getCurrent_page() == friendsData.getTotal_page())
            handler.sendEmptyMessage(0);
        else
            model.getFriends(friendsData, callback);
    }

    public void openChat(FriendsB fb) {
        // Copies the id as a string, along with the nickname and avatar URL, into the chat user
        // that the view receives.
        ChatUserB cb = new ChatUserB();
        cb.user_id = String.valueOf(fb.getId());
        cb.nickname = fb.getNickname();
        cb.avatar_url = fb.getAvatar_url();
        view.chat(cb);
    }
}

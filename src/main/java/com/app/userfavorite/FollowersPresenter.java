/*
 * Loads a paged list of followed users through the user service and moves a list view through its
 * loading, empty, success, VIP-gated and failure states, and also sends greetings to users.
 * loadFollowers is the single request path: refresh passes null, and loadNextPage passes the last
 * stored response unless the last page is already loaded. The greeting callback is built lazily
 * once and shared by every greet request.
 */
package com.app.userfavorite;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.FollowersP;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.bean.FollowerB;
import com.app.ui.BaseView;

import java.util.HashMap;
import java.util.List;

public class FollowersPresenter extends BasePresenter {

    private FollowersP followers;

    private List<FollowerB> users;

    private UserFavoriteListView view;

    private UserService dataManager;

    private Handler handler;

    public FollowersPresenter(UserFavoriteListView view) {
        super();
        this.view = view;
        dataManager = ServiceLocator.getUserService();
        // This handler is created on the constructing thread. Message 0 ends the loading state,
        // which lets loadNextPage finish after its call returns rather than inside it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        view.requestDataFinish();
                        break;
                }
            }
        };
    }

    @Override
    public BaseView getView() {
        return null;
    }

    @Override
    public void destroy() {

    }

    public void loadFollowers(FollowersP followersP) {
        view.startRequestData();
        // Loading always ends first. A null response does nothing more. For code 0, an empty user
        // list shows the empty view and keeps the previously stored page. Code -2 reports a false
        // VIP status, and any other code shows its error reason.
        dataManager.getFollowing(followersP, new DataCallback<FollowersP>() {
            @Override
            public void dataCallback(FollowersP obj) {
                view.requestDataFinish();
                if (null != obj) {
                    if (obj.getError_code() == 0) {
                        if (null != obj) {
                            if (obj.getUsers().size() <= 0) {
                                view.showEmptyView();
                            } else {
                                followers = obj;
                                users = followers.getUsers();
                                view.onVipStatusLoaded(true);
                            }

                        }
                    } else if (obj.getError_code() == -2) {
                        view.onVipStatusLoaded(false);
                    } else {
                        view.requestDataFail(obj.getError_reason());
                    }
                }
            }
        });
    }

    public void refresh() {
        loadFollowers(null);
    }

    public void loadNextPage() {
        if (null != followers) {
            // Last page already loaded: only end the loading state.
            if (followers.getCurrent_page() == followers.getTotal_page()) {
                handler.sendEmptyMessage(0);
                return;
            }
        }
        // If no page has loaded successfully yet, followers is null here, so this behaves the same
        // as refresh.
        loadFollowers(followers);
    }

    public void visitUser(String uid) {
        view.visite(uid);

    }

    public FollowersP getFollowers() {
        return followers;
    }

    private DataCallback<GreetP> greetCallback = null;

    private HashMap<String, View> pendingViews = null;

    final private int maxGreetCount = 3;

    /**
     * This counts successful greetings, up to maxGreetCount. For example, on the fourth success it
     * stays at 3, and the view is still notified the same way.
     */
    private int greetCount = 0;

    public void greetUser(String uid, View v) {
        initGreetCallback();
        if (pendingViews == null) {
            pendingViews = new HashMap<String, View>();
        }
        // Greeting the same uid again replaces its stored view.
        pendingViews.put(uid, v);
        dataManager.greetUser(uid, "search", greetCallback);
    }

    private void initGreetCallback() {
        if (greetCallback == null) {
            greetCallback = new DataCallback<GreetP>() {

                @Override
                public void dataCallback(GreetP obj) {
                    // A null response shows a toast if the inherited hasCachedData check passes,
                    // and otherwise shows the network prompt.
                    if (obj == null) {
                        if (hasCachedData()) {
                            view.showToast("");
                        } else {
                            view.netUnablePrompt();
                        }
                    } else {
                        if (obj.getError() == GreetP.ErrorNone) {
                            if (greetCount < maxGreetCount) {
                                greetCount++;
                                view.greetSuccess(obj.getError_reason());
                            } else {
                                view.greetSuccess(obj.getError_reason());
                            }
                        } else {
                            view.greetFial(obj.getError_reason());
                        }
                    }
                }
            };
        }
    }
}

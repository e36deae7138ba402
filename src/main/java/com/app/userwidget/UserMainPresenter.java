/*
 * Loads the current user's detail and uploads a new avatar for a UserMainDataView. It also asks
 * the view to refresh its notification tip on every MessageManager notification. The constructor
 * takes the cached user from UserService and registers as a notify listener, which only destroy
 * removes. A successful loadUserInfo stores the detail and passes it to both the service and
 * showUserDetail. uploadAvatar reports the server's reason and, when avatar_auth is 0, posts the
 * result through messageHandler so that showAvatar runs on that handler's thread.
 */
package com.app.userwidget;

import android.os.Handler;
import android.os.Message;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.InputView;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.ProgressCallback;
import com.app.model.protocol.AvatarUploadResultP;
import com.app.model.protocol.FollowersP;
import com.app.model.protocol.MsgP;
import com.app.model.protocol.UserDetailP;
import com.app.msg.MessageManager;
import com.app.msg.NotifyListener;
import com.app.ui.BaseView;
import com.app.util.TimeFormatter;

/**
 * 个人首页模块
 * 
 *
 */
public class UserMainPresenter extends BasePresenter implements NotifyListener {

    private UserDetailP currentUser;
    private UserMainDataView view;
    private UserService dataManager = null;

    public UserMainPresenter(UserMainDataView iUserMainView) {
        view = iUserMainView;

        dataManager = ServiceLocator.getUserService();
        // Starts as the service's cached user and is replaced by each successful loadUserInfo.
        currentUser = dataManager.getCurrentUser();
        followers = new FollowersP();
        MessageManager.getInstance().addNotifyListener(this);
    }

    public void loadUserInfo() {
        view.startRequestData();

        dataManager.getUserDetail("", new DataCallback<UserDetailP>() {
            @Override
            public void dataCallback(UserDetailP userDetail) {
                // Called before handleResponse, so the loading state ends even when the reply is
                // rejected.
                view.requestDataFinish();
                if (!handleResponse(userDetail, false))
                    return;
                if (userDetail.getError() == userDetail.ErrorNone) {
                    currentUser = userDetail;
                    dataManager.updateUserDetail(currentUser);
                    view.showUserDetail(currentUser);
                    updateViews();
                    onDataLoaded();
                }
            }
        });
    }

    FollowersP followers;

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * The widget opens its profile, photo, settings, VIP and money screens through the InputView
     * returned here.
     */
    public InputView getUserModel() {
        return getService().getInputView();
    }

    @Override
    public void destroy() {
        MessageManager.getInstance().removeNotifyListener(this);
    }

    private void updateViews() {
    }

    private void onDataLoaded() {
    }

    public void uploadAvatar(String url, ProgressCallback progress) {
        // Marks the service's current user with avatar_auth 0 before the request, whatever the
        // upload result.
        dataManager.getCurrentUser().avatar_auth = 0;
        dataManager.uploadAvatar(url, new DataCallback<AvatarUploadResultP>() {
            @Override
            public void dataCallback(AvatarUploadResultP result) {
                if (!handleResponse(result, false))
                    return;
                if (result.getError() == result.ErrorNone) {
                    // An avatar_auth of 0 shows error_reason as an error and updates the avatar; 2
                    // only shows it as a message; any other value does nothing.
                    if (result.getAvatar_auth() == 0) {
                        view.showError(result.getError_reason());

                        Message message = messageHandler.obtainMessage();
                        message.obj = result;
                        message.what = 1;
                        message.sendToTarget();

                        long now = System.currentTimeMillis();
                        TimeFormatter.recordTime(now);
                    } else if (result.getAvatar_auth() == 2) {
                        view.showMessage(result.getError_reason());
                    }
                } else {
                    view.requestDataFail(result.getError_reason());
                }
            }
        }, null);
    }

    /**
     * Created when the presenter is constructed, so it is bound to that thread's looper and
     * showAvatar runs there; messages other than what 1 are ignored.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                AvatarUploadResultP result = (AvatarUploadResultP) msg.obj;
                view.showAvatar(result);
                break;
            }
        }
    };

    @Override
    public void onNotify(MsgP notify) {
        // The notification's content is not read.
        view.refreshTip();
    }

}

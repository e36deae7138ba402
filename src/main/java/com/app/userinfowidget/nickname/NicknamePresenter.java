/*
 * Validates a typed nickname and answers through NicknameWidgetView with a warning code or the
 * accepted name. The user service and current user fetched at construction are unused by
 * submitNickname.
 */
package com.app.userinfowidget.nickname;

import com.app.activity.image.BasePresenter;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;

public class NicknamePresenter extends BasePresenter {
    private NicknameWidgetView view;
    private UserService userService;
    private UserDetailP userDetail;

    public NicknamePresenter(NicknameWidgetView view) {
        this.view = view;
        userService = ServiceLocator.getUserService();
        userDetail = userService.getCurrentUser();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    @Override
    public void destroy() {
    }
    
    /**修改昵称*/
    public void submitNickname(String nickname) {
        // Nickname must not be null. "" gives code 0; "a" or whitespace only gives code 1, since
        // trimmed length must be 2 to 32. The untrimmed text is passed on.
        if (nickname.equals("")) {
            view.toastWarn(0);
        } else if (nickname.trim().length() < 2 || nickname.trim().length() > 32) {
            view.toastWarn(1);
        } else {
            view.finishResultData(nickname);
        }
    }
}

/*
 * Drives account registration. It submits the registration bean; on a zero error code it stores
 * the returned user, asks for that user's details and sends the view on to avatar upload. When the
 * detail reply passes, it copies the register reply's sid onto it, and handleRegisterResult saves
 * the login, refreshes service state, resets the logout and third_auth preferences and starts the
 * view's start task. Every reply first goes through handleResponse, and the view is told about
 * progress, messages, success, failure or lost network.
 */
package com.app.register;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.AppManager;
import com.app.model.TypedTask;
import com.app.model.bean.RegisterB1;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;
import com.app.util.SpUtil;

public class RegisterPresenter extends BasePresenter{
    private UserService userService = null;
    private RegisterView view = null;
    /**
     * Reassigned on every register call, so only the latest request's callback is held here.
     */
    private DataCallback<UserDetailP> registerCallback= null;
    public RegisterPresenter(RegisterView  iview){
        userService = ServiceLocator.getUserService();
        view = iview;
    }
    @Override
    public void destroy() {

    }

    @Override
    public BaseView getView() {
        return view;
    }
    public void register(RegisterB1 reg){
        view.showProgress("");
        registerCallback = new DataCallback<UserDetailP>() {
            @Override
            public void dataCallback(UserDetailP obj) {
                handleUserResponse(obj);
            }

            public void handleUserResponse(final UserDetailP userP) {
                view.hindeProcess();
                // A reply that handleResponse rejects is reported as a network failure, and its
                // error code is not read.
                if (handleResponse(userP, true)) {
                    if (userP.getError_code()== 0) {
                        view.backMsg(userP.getError_reason());
                        AppManager.getInstance().setUser(userP);
                        // The detail request is made with an empty string argument, and
                        // toUploadavatar below runs right after it is issued, whatever that
                        // callback later receives.
                        userService.getUserDetail("",new DataCallback<UserDetailP>() {
                            @Override
                            public void dataCallback(UserDetailP obj) {
                                onUserDetailLoaded(obj);
                            }
                            public void onUserDetailLoaded(UserDetailP obj) {
                                if (handleResponse(obj, true)) {
                                    // The sid from the register reply is copied onto the detail
                                    // reply, so the user saved below keeps the sid issued at
                                    // registration.
                                    obj.setSid(userP.getSid());
                                    handleRegisterResult(obj);
                                }
                            }
                        });
                        view.toUploadavatar();
                    }else{
                        view.backMsg(userP.getError_reason());
                    }
                } else {
                    view.netUnable();
                }
            }
        };
        userService.register(reg, registerCallback);

    }
    private void handleRegisterResult(UserDetailP user) {
        if (handleResponse(user, true)) {
            // This checks getError against ErrorNone, not the error_code field that was checked on
            // the register reply.
            if (user.getError() == UserDetailP.ErrorNone) {
                TypedTask startProcess= view.getStartProcess();
                userService.saveLoginUser(user,null);
                getService().refresh();
                userService.loadGreetedToday();
                view .regSuccess(user.getError_reason());
                SpUtil.getInstance().putBoolean("logout",false);
                SpUtil.getInstance().putString("third_auth", "");
                // The start task is fetched from the view before the login is saved, then handed
                // to the service's runTask and also executed here.
                getService().runTask(startProcess);
                startProcess.execute();
            }else {
                view.regFail(user.getError_reason());
            }
        }
    }
}

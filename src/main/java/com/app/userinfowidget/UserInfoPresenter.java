/*
 * Holds the profile being edited in userData: loadUserInfo fills it from the server, the setters
 * change single fields, and saveUserInfo sends it back. Each successful load or save replaces
 * userData with the server's answer, so setters called before loadUserInfo finishes are
 * overwritten; the order is load, then edit, then save. Check changes from the option adapters
 * pass straight through to the view.
 */
package com.app.userinfowidget;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.UserEditeBackB;
import com.app.ui.BaseView;
import com.app.util.Logger;

public class UserInfoPresenter extends BasePresenter {

    private UserInfoView view = null;

    private UserService api = null;

    /**
     * Starts as an empty UserEditeBackB so that the setters have an object to write into before
     * any load.
     */
    public UserEditeBackB userData = null;

    boolean dirty = false;

    public UserInfoPresenter(UserInfoView view){
        this.view = view;
        api = ServiceLocator.getUserService();
        userData = new UserEditeBackB();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    @Override
    public void destroy() {

    }

    public void setSex(int sex) {
        userData.setSex(sex);
    }

    public void setLanguage(String language) {
        userData.setLanguage(language);
    }

    public void setCountryId(int id) {
        userData.setCountry_id(id);
    }

    public void setNickname(String nickname) {
        userData.setNickname(nickname);
    }

    public void setBirthday(String birthday) {
        userData.setBirthday(birthday);
    }

    public void setHeight(int height) {
        userData.setHeight(height);
    }

    public void setWeight(int weight) {
        userData.setWeight(weight);
    }

    public void setMarriage(String marriage) {
        userData.setMarriage(marriage);
    }

    public void setSpeaking(String language) {
        userData.setSpeaking(language);
    }

    public void setPurpose(String purpose) {
        userData.setPurpose(purpose);
    }

    public void setSexualOrientation(String orientation) {
        userData.setSexual_orientation(orientation);
    }

    public void setInterests(String interests) {
        userData.setInterests(interests);
    }

    public void setMonologue(String monologue) {
        userData.setMonologue(monologue);
    }

    public void setRegion(String region) {
        userData.setRegion(region);
    }

    public void setOftenRegions(String region) {
        userData.setOften_regions(region);
    }

    public void setCustomInterests(String interests) {
        userData.setCustom_interests(interests);
        Logger.info("",""+userData);
    }

    public void loadUserInfo() {
        view.startRequestData();
        // The current userData goes with the request.
        this.api.getProfileEditData(userData, new DataCallback<UserEditeBackB>() {
            public void dataCallback(UserEditeBackB obj) {
                onLoadResult(obj);
            }
            public void onLoadResult(UserEditeBackB data) {
                super.dataCallback(data);
                // A null result skips both branches, yet requestDataFinish still runs below.
                if (data != null) {
                    // Load success is read from getError_code, while save success is read from
                    // getError against ErrorNone.
                    if (data.getError_code() == 0) {
                        // The form answer is what save posts back, as saveUserInfo keeps the update answer.
                        userData = data;
                        view.setCurrUserData(data);
                    } else {
                        view.requestDataFail(data.getError_reason());
                    }
                }
                view.requestDataFinish();
            }
        });
    }

    public void saveUserInfo() {
        view.startRequestData();
        this.api.updateProfile(userData, new DataCallback<UserEditeBackB>() {
            public void dataCallback(UserEditeBackB obj) {
                onSaveResult(obj);
            }
            public void onSaveResult(UserEditeBackB data) {
                // requestDataFinish sits inside this check, so a result that handleResponse
                // rejects ends without it.
                if (handleResponse(data, false)) {
                    if (data.getError() == data.ErrorNone) {
                        userData=data;
                    } else {
                        view.requestDataFail(data.getError_reason());
                    }
                    view.requestDataFinish();
                }
            }
        });
    }

    public void showSpeakSelector(int type, boolean[] speak_selector) {
        // The adapter's array is passed on as is, not copied.
        view.showSpeakSelector(type,speak_selector);
    }
}

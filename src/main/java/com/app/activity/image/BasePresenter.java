/*
 * Base for presenters: getService fetches one AppHost from ServiceLocator on first use and caches
 * it. handleResponse turns a protocol reply into a continue-or-stop boolean and sends failures to
 * the view or to the host's input view.
 */
package com.app.activity.image;

import android.content.Intent;

import com.app.config.AppHost;
import com.app.config.ServiceLocator;
import com.app.model.protocol.BaseProtocol;
import com.app.ui.BaseView;

public abstract class BasePresenter {
  private AppHost service = null;

  public abstract BaseView getView();

  public abstract void destroy();

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  public void release() {
    getService().clearSession();
  }

  public boolean hasCachedData() {
    return getService().isFirstLaunch();
  }

  public AppHost getService() {
    if (service == null) {
      service = ServiceLocator.getViewHost();
    }
    return service;
  }

  protected boolean handleResponse(BaseProtocol obj, boolean isOpenNetSetting){
    boolean result = true;
    // A null reply returns false after one view message: requestDataFail when the host's
    // isFirstLaunch is true, otherwise netUnable or netUnablePrompt as isOpenNetSetting chooses.
    if(obj == null){
      result = false;
      if(hasCachedData())
        getView().requestDataFail("");
      else{
        if(isOpenNetSetting)
          getView().netUnable();
        else{
          getView().netUnablePrompt();
        }
      }
      return false;
    }
    // Each of the four known error codes triggers a host action and returns false; any other code
    // returns true.
    if(obj.getError() == obj.ErrorNeedLogin){
      result = false;
      getService().getInputView().onLogout(obj.getSid(), obj.getError_reason());
    }else if(obj.getError() == obj.ErrorAccountLock){
      getService().getInputView().openLogin();
      result = false;
    }else if(obj.getError() == obj.ErrorDeviceLock){
      getService().getInputView().openLogin();
      result = false;
    }else if(obj.getError() == obj.ErrorFeeGuide){
    	getService().getInputView().openWeb(obj.getError_url());
    	result = false;
    }
    return result;
  }

}

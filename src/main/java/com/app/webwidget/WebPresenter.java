/*
 * Gives WebWidget the service's InputView, which handles intercepted URLs and downloads and is
 * exposed to page scripts, and sets the activity result on close.
 */
package com.app.webwidget;

import com.app.activity.image.BasePresenter;
import com.app.config.InputView;
import com.app.ui.BaseView;

public class WebPresenter extends BasePresenter {


    @Override
    public void destroy() {

    }

    @Override
    public BaseView getView() {
        return null;
    }

    public InputView getUrlHandler() {
        return this.getService().getInputView();
    }

    public void closeWithResult() {
        getService().getActivity().setResult(100);
    }

}

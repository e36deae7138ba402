/*
 * Host-side contract for WebWidget: it supplies the page form and receives titles, load errors,
 * progress hiding and close requests.
 */
package com.app.webwidget;

import com.app.model.message.WebViewState;
import com.app.ui.BaseView;

public abstract interface WebPageView extends BaseView {

    public abstract WebViewState getForm();

    public abstract void finish();

    public abstract void webError();

    public abstract void title(String title);

    public abstract void hideProgress();
}

package com.app.facebook;

import com.app.config.AppHost;
import com.app.config.ServiceLocator;
import com.app.model.IThirdSDK;
import com.facebook.a.a_2;

public class Facebook implements IThirdSDK {

    private a_2 facebookLogger = null;
    private AppHost appContext = null;

    /**
     * The logger is created once per instance from the view host context; initialize skips the
     * event when it is null.
     */
    public Facebook() {
        this.appContext = ServiceLocator.getViewHost();
        if (this.facebookLogger == null) {
            this.facebookLogger = a_2.a(appContext.getContext());
        }
    }

    @Override
    public void initialize() {
        if (this.facebookLogger != null)
            this.facebookLogger.a("fb_mobile_activate_app");
    }
}

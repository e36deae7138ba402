/*
 * Creates an app-events logger for the host's context at construction and, on initialize, logs the
 * app activation event through it.
 */
package com.app.facebook;

import com.app.config.AppHost;
import com.app.config.ServiceLocator;
import com.app.model.IThirdSDK;
import com.facebook.appevents.AppEventsLogger;

public class Facebook implements IThirdSDK {

    private AppEventsLogger facebookLogger = null;
    private AppHost appContext = null;

    public Facebook() {
        this.appContext = ServiceLocator.getViewHost();
        if (this.facebookLogger == null) {
            this.facebookLogger = AppEventsLogger.newLogger(appContext.getContext());
        }
    }

    @Override
    public void initialize() {
        // Nothing limits repeat calls, so each call to initialize logs another activation event.
        if (this.facebookLogger != null)
            this.facebookLogger.logEvent("fb_mobile_activate_app");
    }
}

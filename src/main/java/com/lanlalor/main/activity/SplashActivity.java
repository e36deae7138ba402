/*
 * Shows the SplashWidget and, once the READ_PHONE_STATE permission check passes, runs a
 * StartupHandler task through the view host. startProcess is guarded by isProcessStarted, so the
 * startup task is started at most once, whether the widget or a key press triggers it. When the
 * permission check fails, the widget is asked to show its permission dialog instead.
 */
package com.lanlalor.main.activity;

import android.Manifest;
import android.app.Activity;
import android.view.KeyEvent;

import com.app.activity.YFBaseActivity;
import com.app.config.ServiceLocator;
import com.app.model.TypedTask;
import com.app.ui.BaseWidget;
import com.app.util.TimeFormatter;
import com.app.widget.SplashWidget;
import com.app.widget.WidgetView;
import com.lanlalor.main.startup.StartupHandler;

public class SplashActivity extends YFBaseActivity implements WidgetView {

    SplashWidget widget;
    boolean isPermission = false;
    /**
     * Set to true only after the permission check passes, so later calls to startProcess return
     * early.
     */
    boolean isProcessStarted = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press skips the splash: startup begins and the widget's ad is cancelled;
        // returning true consumes the key, so Back does not close the activity here.
        startProcess();
        widget.cancelAdAndProcess();
        return true;
    }

    @Override
    protected BaseWidget onCreateWidget() {
        widget = (SplashWidget) findViewById(R.id.widget_splash);
        widget.setWidgetView(this);
        widget.initWidget();
        return widget;
    }

    @Override
    public void startProcess() {
        if (isProcessStarted) {
            return;
        }
        if (checkPermission()) {
            isProcessStarted = true;
            TypedTask process = new StartupHandler();
            // The host keeps the task before it is executed.
            ServiceLocator.getViewHost().runTask(process);
            process.execute();
        } else {
            widget.showPermissionDialog();
        }
    }

    @Override
    public boolean checkPermission() {
        this.performCodeWithPermission(TimeFormatter.getAppName(this) + getResources().getString(
                R.string.txt_permissions_cameratips), new PermissionCallback() {
            @Override
            public void hasPermission() {
                isPermission = true;
            }

            @Override
            public void noPermission() {
                isPermission = false;
            }
        }, Manifest.permission.READ_PHONE_STATE);
        return isPermission;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onFinish() {
        finish();
    }

}

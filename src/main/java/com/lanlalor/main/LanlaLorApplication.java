/*
 * At process start, copies the AppConstants values into a new AppConfig and fills in this app's
 * classes: LanlaLorService as home, SplashActivity as splash and an AppRouter as serviceConfig. It
 * then hands the config and the application context to AppManager.init2.
 */
package com.lanlalor.main;

import android.app.Application;

import com.app.model.AppConfig;
import com.app.model.AppManager;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.SplashActivity;

public class LanlaLorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig appConfig = new AppConfig();
        appConfig.baseUrl = AppConstants.baseUrl;
        appConfig.code = AppConstants.code;
        appConfig.packageName = AppConstants.packageName;
        appConfig.deviceKey = AppConstants.deviceKey;
        appConfig.homeClass = LanlaLorService.class;
        // versionCode takes the app_logo drawable resource id, and version takes the splash
        // activity's class name.
        appConfig.versionCode = R.drawable.app_logo;
        appConfig.version = SplashActivity.class.getName();
        appConfig.splashClass = SplashActivity.class;
        appConfig.debug = AppConstants.debug;
        appConfig.appKey = AppConstants.appKey;
        appConfig.logLevel = AppConstants.logLevel;
        appConfig.maxRetry = AppConstants.maxRetry;
        appConfig.name = AppConstants.name;
        appConfig.serviceConfig = new AppRouter();
        appConfig.tags = AppConstants.tags;
        // init2 runs only after every field is set, so the manager receives the complete config.
        AppManager.getInstance().init2(this.getApplicationContext(), appConfig);
    }

}

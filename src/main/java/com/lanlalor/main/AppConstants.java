package com.lanlalor.main;

import com.lanlalor.main.activity.R;

/**
 * Read once in LanlaLorApplication.onCreate. Reassigning a field afterwards does not change the
 * config that was already built.
 */
public class AppConstants {
    public static boolean debug = false;
    public static String code = "meeting";
    public static String packageName = "";
    public static String baseUrl = "aHR0cDovL2FwaS5xdWFucWl1eXVlLmNvbQ==";
    /**
     * Also sent as the sdks query parameter on the product pages.
     */
    public static String deviceKey = "weixin,alipay_sdk,google,ocean";
    public static String appKey = "YOUR_APP_KEY";
    public static String name = "text,yf_match";
    public static int logLevel = 3;
    public static int maxRetry = R.drawable.app_logo;
    public static String[] tags = { "com.app.facebook.Facebook" };
}

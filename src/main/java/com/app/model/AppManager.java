/*
 * Process-wide singleton that holds the app's runtime state: the application context, the
 * AppConfig passed in at start, the persisted system config, the logged-in user, the service base
 * URL and the shared list of common request parameters. init2 runs once and wires these up in a
 * fixed order: native and DAO setup, language, system config, user, user database, common
 * parameters, base URL, then event tracking, analytics and the message manager. Later callers
 * change state through setters such as setUser, setLocation and setSid, which go through putParam
 * so that getParams and encodeParams reflect the latest values.
 */
package com.app.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.app.core.EventTracker;
import com.app.model.dao.DaoManagerSys;
import com.app.model.dao.DaoManagerUser;
import com.app.model.dao.bean.SysConfigB;
import com.app.model.net.HTTPCaller;
import com.app.model.protocol.UserDetailP;
import com.app.msg.MessageManager;
import com.app.util.Logger;
import com.app.util.NUtil;
import com.app.util.SpUtil;
import com.app.util.TimeFormatter;
import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * 应用核心管理类.
 */
public class AppManager {
    /**
     * 应用实例化实例
     */
    private static AppManager instance = null;

    /**
     * 当前用户
     */
    private UserDetailP currentUser = null;

    /**
     * 获取AppManager实例
     * 
     * @return AppManager实例
     */
    public static AppManager getInstance() {
        // Created lazily on first access; every later call returns the same object.
        if (null == instance) {
            instance = new AppManager();
        }
        return instance;
    }

    // ===============================fields===================================
    /**
     * 系统配置
     */
    private SysConfigB sysConfig = null;
    /**
     * 应用上下文
     */
    private Context appContext = null;
    /**
     * 基础URL
     */
    private String baseUrl = "";
    /**
     * 公共参数
     */
    private List<BasicNameValuePair> params = null;
    public boolean logEnabled = false;

    /**
     * Latitude and longitude start empty and feed the "lat" and "lon" parameters; setLocation
     * replaces them once a fix arrives.
     */
    public boolean locationReady = false;
    public String latitude  = "";
    public String longitude = "";
    /**
     * 推送ID
     */
    public static  String cid = "";
    
    /**
     * Static so the value outlives any single user object; setUser copies it to or from
     * UserDetailP.lastBatchGreetTime.
     */
    public static long lastBatchGreetTime = 0;
    
    /**
     * Empty means not yet resolved; initLanguage fills it, and initCommonParams falls back to the
     * stored system config when it is still empty.
     */
    public String languageCode = "";

    // ==============================变量========================================
    private Activity currentActivity = null;

    // ==============================Settings========================================
    
    /**
     * 应用配置
     */
    private AppConfig appConfig = null;
    /**
     * 当前未读消息数
     */
    @SuppressWarnings("unused")
    private int unreadMessageCount = 0;
    @SuppressWarnings("unused")
    private boolean active = false;

    // =================================构造方法==================================
    private AppManager() {
    }

    /**
     * 初始化
     */
    public void init2(Context context, AppConfig config) {
        // The null check makes init2 one-shot: once a context is stored, later calls with another
        // context or config do nothing.
        if (appContext == null) {
            if (context instanceof Activity) {
                // An Activity is replaced by its application context so the long-lived singleton
                // keeps the app-wide context rather than one screen.
                appContext = context.getApplicationContext();
            } else {
                appContext = context;
            }
            this.appConfig = config;
            // 加载系统配置
            NUtil.initNative();
            HTTPCaller.Instance().setContext(appContext);
            DaoManagerSys.Instance().init(context);

            // With a null config, only the context, native, HTTP and system DAO setup run;
            // everything below is skipped.
            if (config != null) {
                Logger.enabled = config.debug;
                // An empty channel is filled from getFrom, which uses a default value when none is
                // found.
                if (TextUtils.isEmpty(appConfig.channel)) {
                    appConfig.channel = this.getFrom();
                }
                // Decode baseUrl
                config.baseUrl = new String(Base64.decode(config.baseUrl, Base64.DEFAULT));
                // Order matters: getUser2 needs the system config to find the last user id,
                // openUserDb needs that user, and initCommonParams reads the user, sysConfig and
                // languageCode set just before.
                initLanguage();
                getSysConfig2();
                // 用户信息加载
                getUser2();
                this.openUserDb();
                initCommonParams();
                initBaseUrl();
                
				// Tracking, analytics and messaging start only after the parameters and base URL
				// exist.
				EventTracker.getInstance().init(appContext);
				initAnalytics();
				MessageManager.getInstance().start();
            }
        }
    }

    /**
     * When no code is stored, the device locale is mapped (zh with country CN gives zh-CN, any
     * other zh gives zh-TW, English and every other language give en) and saved; for example zh_HK
     * becomes zh-TW and fr_FR becomes en. Otherwise the stored code is reused and applied to the
     * app's resources.
     */
    public void initLanguage() {
		Resources resources = appContext.getResources();
		Configuration configuration = resources.getConfiguration();

		if (AppManager.getInstance().getSysConfig2().language_code == null) {
			if (configuration.locale.getLanguage().equals("zh")) {
				if (configuration.locale.getCountry().equals("CN"))
					languageCode = "zh-CN";
				else
					languageCode = "zh-TW";
			} else if (configuration.locale.getLanguage().equals("en")) {
				languageCode = configuration.locale.getLanguage();
			} else {
				languageCode = "en";
			}

			SysConfigB sysConfig = AppManager.getInstance().getSysConfig2();
			sysConfig.language_code = languageCode;
			AppManager.getInstance().saveSysConfig();
		} else {
			languageCode = AppManager.getInstance().getSysConfig2().language_code;
			// Codes other than zh-TW and zh-CN are used directly as the locale language, e.g.
			// "en".
			Locale locale = new Locale(AppManager.getInstance().getSysConfig2().language_code);
			if (AppManager.getInstance().getSysConfig2().language_code.equals("zh-TW"))
				locale = Locale.TRADITIONAL_CHINESE;
			else if (AppManager.getInstance().getSysConfig2().language_code.equals("zh-CN"))
				locale = Locale.SIMPLIFIED_CHINESE;
			Locale currentLocale = configuration.locale;
			if (!Locale.getDefault().toString().equals(Locale.getDefault())) {
				configuration.locale = locale;
				DisplayMetrics dm = resources.getDisplayMetrics();
				// Pushes the chosen locale into this Resources configuration so strings loaded
				// afterwards use it.
				resources.updateConfiguration(configuration, dm);
			}
		}
	}
    
    private void initAnalytics()
	{
		// Key and channel are handed to analytics only when non-empty.
		if(!TextUtils.isEmpty(appConfig.appKey))
		{
			AnalyticsConfig.setAppkey(appConfig.appKey);			
		}
		if(!TextUtils.isEmpty(appConfig.channel))
		{
			AnalyticsConfig.setChannel(appConfig.channel);			
		}
		// Each tag names an IThirdSDK class that is set up here.
		for (int i = 0; appConfig.tags != null && i < appConfig.tags.length; i++) {
			// A tag that cannot be loaded, is not an IThirdSDK or cannot be instantiated is
			// logged, and the loop moves on to the next tag.
			try {
				((IThirdSDK) Class.forName(appConfig.tags[i]).newInstance()).initialize();
			} catch (Exception e) {
				Logger.error("AppManager", "SDK " + appConfig.tags[i] + ": " + e);
			}
		}
	}

    /**
     * 释放资源
     */
    public void release() {
        // Closes both the system and the per-user DAO managers; the cached user and sysConfig
        // objects stay in memory.
        DaoManagerSys.Instance().onDestroy();
        DaoManagerUser.Instance().onDestroy();
    }

    /**
     * 用户注销
     */
    public void logout() {
        release();
        setCurrentActivity(null);
    }

    /**
     * open user db
     */
    private void openUserDb() {
        // The per-user database is opened only for a user with a non-empty id, and that id selects
        // which database is opened.
        if (currentUser != null && currentUser.id.length() > 0) {
            DaoManagerUser.Instance().open(appContext, currentUser.id);
        }
    }

    /**
     * 获取应用上下文
     * 
     * @return 应用上下文
     */
    public Context getContext() {
        return appContext;
    }

    // ============================================URL==========================================
    private void initBaseUrl() {

        // Get domain from sp
        String fastBaseUrl = SpUtil.getInstance().getString("surl");
        // Priority: a valid URL saved under "surl" in shared preferences, then a valid local URL,
        // then the decoded URL from the config.
        if (TextUtils.isEmpty(fastBaseUrl) || !TimeFormatter.isValidUrl(fastBaseUrl)) {
            // Get domain from local
            Context context = getContext();
            String localFastUrl = TimeFormatter.getLocalBaseUrl(context);
            if (TimeFormatter.isValidUrl(localFastUrl)) {
                baseUrl = localFastUrl;
            } else {
                baseUrl = this.appConfig.baseUrl;
            }
        } else {
            baseUrl = fastBaseUrl;
        }
    }

    /**
     * @param url
     */
    public void setBaseUrl(String url) {
        if (Logger.enabled) {
            Logger.info("fast:" + url);
        }
        this.baseUrl = url;
        // Persisted under "surl" so initBaseUrl picks it up on the next start.
        SpUtil.getInstance().putString("surl", url);
    }

    /**
     * 构建接口请求URL
     * 
     * @param method
     *            接口名称
     * @return 格式化URL
     */
    public String buildUrl(String method) {
        if (method == null || method.equals("")) {
            return null;
        }

        String retUrl = method;
        if (!retUrl.contains("http://") && !retUrl.contains("https://")) {
            if (retUrl.startsWith("/")) {
                retUrl = baseUrl + retUrl;
            } else {
                retUrl = baseUrl + "/" + retUrl;
            }
        }
        return retUrl;
    }

    // ============================================URL
    // end==========================================

    /**
     * 来源LEVEL
     * 
     * @return
     */
    public String getFrom() {
        // Channel read from the app; empty or missing falls back to a fixed default string.
        String ret = TimeFormatter.getChannel(appContext);
        if (TextUtils.isEmpty(ret)) {
            ret = "guanwang_web_01";
        }
        return ret;
    }

    // ============================================公共参数==========================================
    /**
     * 初始化公共请求参数
     */
    public void initCommonParams() {
        // The list is created once and reused; entries are appended in a fixed order.
        if (params == null) {
            params = new ArrayList<BasicNameValuePair>();
        }
        params.add(new BasicNameValuePair("lat", latitude));
        params.add(new BasicNameValuePair("lon", longitude));
        params.add(new BasicNameValuePair("net", TimeFormatter.getNetworkType(appContext)));

        // The sid comes from the current user if it has one, else from the stored system config,
        // else it is left out; sysConfig has already been loaded by init2 at this point.
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getSid())) {
            params.add(new BasicNameValuePair("sid", this.getUser2().getSid()));
        } else {
            if (!TextUtils.isEmpty(sysConfig.sid)) {
                params.add(new BasicNameValuePair("sid", sysConfig.sid));
            }
        }
        params.add(new BasicNameValuePair("code", appConfig.code));
        params.add(new BasicNameValuePair("pf", "android"));
        params.add(new BasicNameValuePair("pf_ver", Build.VERSION.RELEASE));
        params.add(new BasicNameValuePair("man", Build.MANUFACTURER));
        params.add(new BasicNameValuePair("mod", Build.MODEL));
        params.add(new BasicNameValuePair("ver", TimeFormatter.getVersionName(appContext)));
        params.add(new BasicNameValuePair("verc", "" + TimeFormatter.getVersionCode(appContext)));
        params.add(new BasicNameValuePair("fr", this.getFrom()));
        params.add(new BasicNameValuePair("an", "1.0"));
        // An empty code falls back to the stored system config value, which may itself be null.
        if (languageCode.equals("")) {
			languageCode = AppManager.getInstance().getSysConfig2().language_code;
			Logger.info("language_code == " + languageCode);	
		}

		params.add(new BasicNameValuePair("lang", languageCode));
        params.add(new BasicNameValuePair("tz", TimeFormatter.getTimeZone()));
    }

    /**
     * @param location
     */
    public void setLocation(String[] location) {
        // Expects at least two elements, [latitude, longitude]; GpsLocator passes ["", ""] when it
        // has no valid fix.
        latitude = location[0];
        longitude = location[1];
        this.putParam("lat", latitude + "");
        this.putParam("lon", longitude + "");
    }

    public void setSid(String sid) {
        this.putParam("sid", sid);
    }

    public void setLang(String lang) {
        this.putParam("lang", lang);
    }

    public void setTimezone(String tz) {
        this.putParam("tz", tz);
    }

    /**
     * Replaces the first pair with the same name at its existing position, or appends when there
     * is none; params must already have been created by initCommonParams.
     */
    private void putParam(String name, String value) {
        boolean isPutted = true;
        for (int i = 0; i < params.size(); i++) {
            BasicNameValuePair nameValuePair = params.get(i);
            if (nameValuePair.getName().equals(name)) {
                params.set(i, new BasicNameValuePair(name, value));
                isPutted = false;
                break;
            }
        }
        if (isPutted) {
            params.add(new BasicNameValuePair(name, value));
        }
    }

    public List<BasicNameValuePair> getParams() {
        return params;
    }

    /***
     * 编码公共参数
     * 
     * @return
     */
    public String encodeParams() {
        // Produces a UTF-8 form-encoded query string of all common parameters in list order, e.g.
        // "lat=...&lon=...&net=...".
        return URLEncodedUtils.format(params, "utf-8");
    }

    // ============================================公共参数
    // end==========================================

    /**
     * 加载当前登录用户
     */
    public void loadUser() {
        // Runs only with a loaded sysConfig and a non-empty last uid; currentUser is cleared first
        // and stays null if the DAO has no such user.
        if (sysConfig != null && sysConfig.getLastUid().length() > 0) {
            currentUser = null;
            if (DaoManagerSys.Instance().getUser(sysConfig.getLastUid()) != null) {
                currentUser = DaoManagerSys.Instance().getUser(sysConfig.getLastUid());
            }
        }
    }

    /**
     * @return Current user model.
     */
    public UserDetailP getUser2() {
        // Loads lazily from the system database on first use; can still return null when no user
        // is stored.
        if (currentUser == null) {
            loadUser();
        }
        return currentUser;
    }

    /**
     * @param currentUser
     *            参数currentUser
     */
    public void setUser(UserDetailP currentUser) {
        // Greet time sync: a non-zero value on the incoming user overwrites the static one;
        // otherwise a non-zero static value is copied onto the user. E.g. user 0 and static 500
        // gives the user 500.
        if (currentUser != null)

		{
			if (currentUser.lastBatchGreetTime != 0) {
				AppManager.lastBatchGreetTime = currentUser.lastBatchGreetTime;
			} else if (AppManager.lastBatchGreetTime != 0
					&& currentUser.lastBatchGreetTime == 0) {
				currentUser.lastBatchGreetTime = AppManager.lastBatchGreetTime;
			}
		}
        
        String pUserId = "";
        // When replacing an existing user, an incoming user with the same id but no sid keeps the
        // old sid, and one with an empty id takes the old id.
        if (currentUser != null && this.currentUser != null) {
            pUserId = this.currentUser.id;
            if (!TextUtils.isEmpty(this.currentUser.id)) {
                if (!TextUtils.isEmpty(currentUser.id) && this.currentUser.id.equals(currentUser.id) && TextUtils.isEmpty(currentUser.getSid())) {
                    currentUser.setSid(this.currentUser.getSid());
                }
                if (TextUtils.isEmpty(currentUser.id)) {
                    currentUser.id = this.currentUser.id;
                }
            }
        }
        this.currentUser = currentUser;
        // Keeps the shared "sid" parameter in step with the new user's session.
        if (this.currentUser != null && !TextUtils.isEmpty(this.currentUser.getSid())) {
            this.putParam("sid", this.currentUser.getSid());
        }
        // pUserId is "" when there was no previous user; a changed id, e.g. "7" to "8", opens the
        // database for "8", while the same id leaves it as is.
        if (currentUser != null && !pUserId.equals(currentUser.id)) {
           this.openUserDb(); 
        }
    }

    // =================================系统配置==================================

    /**
     * @return Get current sysconfig model.
     */
    public SysConfigB getSysConfig2() {
        // Loaded lazily from the DAO, with an empty SysConfigB when none is stored, so callers
        // always get a non-null object.
        if (sysConfig == null) {
            sysConfig = DaoManagerSys.Instance().getSysConfig();
            if (sysConfig == null) {
                sysConfig = new SysConfigB();
            }
        }
        return sysConfig;
    }

    /**
     * @return Http header part params.
     */
    public Header[] getHeaders() {
        return null;

    }

    /**
     * 保存APP系统配置
     */
    public void saveSysConfig() {
        // Writes the cached sysConfig object back, so changes made to the object from
        // getSysConfig2 are saved only by this call.
        DaoManagerSys.Instance().createOrUpdateSysConfig(sysConfig);
    }

    // =================================系统配置
    // end==================================

    /**
     * 获取应用配置
     * 
     * @return
     */
    public AppConfig getAppConfig() {
        // Creates an empty config when none was set, so code such as BaiduLocator can write to it
        // before init2 has run.
        if (appConfig == null) {
            appConfig = new AppConfig();
        }
        return appConfig;
    }

    /***
     * get current activity.
     * 
     * @return activity
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * @param currentActivity
     *            to set
     */
    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * @return cid
     */
    public String getCid() {
        return cid;
    }

    /**
     * @param cid
     *            to set
     */
    public void setCid(String cid) {
        // Stored in a static field, so every caller sees the same push id.
        AppManager.cid = cid;
    }

    /**
     * 提醒消息数目
     * 
     * @param unReadMessageCount
     */
    public void setUnreadMessageCount(int unReadMessageCount) {
        this.unreadMessageCount = unReadMessageCount;
    }
}

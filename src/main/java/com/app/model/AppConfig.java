package com.app.model;

import com.app.config.InputView;

/**
 * Mutable settings holder read by AppManager. baseUrl must hold Base64 text when passed to init2,
 * which replaces it in place with the decoded string. Only the first init2 call decodes it.
 */
public class AppConfig {
	
	/**
	 * 应用名称
	 */
	public String name ;
	/**
     * 应用包名
     */
    public String packageName = "";
    /**
     * App code
     */
    public String code = "";
	/**
	 * 应用基础URL
	 * Base64以后的值
	 */
	public String baseUrl = "";
	/**
	 * 应用主页
	 */
	public Class<?> homeClass = null;
	/**
	 * 应用版本号
	 */
	public String version = "";
	/**
	 * 应用构建版本号
	 */
	public int versionCode = -1;
	/**
	 * 调试模式
	 */
	public boolean debug = false;
	/**
	 * umeng分析APP KEY
	 */
	public String appKey = "";
	/**
	 * 应用渠道号
	 */
	public String channel = "";
	/**
	 * 移动推送渠道号
	 */
	public String deviceKey = "";
	/**
	 * 启动页
	 */
	public Class<?> splashClass = null;
	/**
	 * 日志级别
	 */
	public int logLevel = 1;
	/**
	 * 最大重试次数
	 */
	public int maxRetry = -1;
	/**
	 * 超时时间
	 */
	public int timeout = -1;
	
	/**
     * 后台API地址配置类
     */
    public InputView serviceConfig = null;
    /**
     * 本地位置
     */
    public String location = "";
    /**
	 * 标签
	 */
	public String[] tags = null;
}

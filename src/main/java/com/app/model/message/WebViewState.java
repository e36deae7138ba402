/*
 * Serializable message describing a web page to show: its url and title, plus flags for letting
 * the page set the title, clearing cache, user cache and checking back navigation. All flags start
 * false. title has a getter but no setter, so it stays empty.
 */
package com.app.model.message;

public class WebViewState extends BaseModel {
	private String url="";
	private String title="";
	private boolean allowSetTitle =false;
	private boolean clearCache=false;//是否清空缓存
	private boolean userCache=false;
	private boolean checkBack=false;//是否检测可以后退
	private String note="";

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public boolean isAllowSetTitle() {
		return allowSetTitle;
	}

	public void setAllowSetTitle(boolean allowSetTitle) {
		this.allowSetTitle = allowSetTitle;
	}

	public boolean isClearCache() {
		return clearCache;
	}

	public void setClearCache(boolean clearCache) {
		this.clearCache = clearCache;
	}

	public boolean isUserCache() {
		return userCache;
	}

	public void setUserCache(boolean userCache) {
		this.userCache = userCache;
	}

	public boolean isCheckBack() {
		return checkBack;
	}

	public void setCheckBack(boolean checkBack) {
		this.checkBack = checkBack;
	}


}

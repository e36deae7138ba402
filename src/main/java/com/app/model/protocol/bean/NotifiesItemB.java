package com.app.model.protocol.bean;

/**
 * 通知: a notice shown as a dialog (title, desc, ok/cancel texts, a link) until expire_at (seconds,
 * moved to the device's clock by NotifyManager).
 */
public class NotifiesItemB {
	private String title;
	private String desc;
	private String ok;
	private String cancel;
	private String url;
	private long expire_at;

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getOk() {
		return ok;
	}

	public String getCancel() {
		return cancel;
	}

	public String getUrl() {
		return url;
	}

	public long getExpire_at() {
		return expire_at;
	}

	public void setExpire_at(long expire_at) {
		this.expire_at = expire_at;
	}
}

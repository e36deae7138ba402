/*
 * Serializable description of a software update: a numeric code, a version string, feature text, a
 * download path, a soft name or a list of softs, an install notification URL, and flags for forced
 * and direct updates. Every value is a plain field with a getter and setter, and no method
 * compares versions or chooses how to update.
 */
package com.app.model.protocol;

import java.io.Serializable;
import java.util.List;

public class SoftVersionP extends BaseProtocol implements Serializable {
	/**
	 * Fixed serialization version; deserializing data written under a different value fails.
	 */
	private static final long serialVersionUID = 4125219311317444803L;
	private int code = 0;
	private String version;
	private String feature;
	/**
	 * Both update flags default to false, so an instance with no data reads as an optional update
	 * that is not applied directly.
	 */
	private boolean force_update;
	private boolean update_directly;
	private String download_path;
	private String soft;
	/**
	 * Explicitly null, unlike code, which starts at 0; callers must check softs before iterating
	 * over it.
	 */
	private List<String> softs = null;
	private String install_notify_url;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public String getSoft() {
		return soft;
	}

	public void setSoft(String soft) {
		this.soft = soft;
	}

	public boolean isForce_update() {
		return force_update;
	}

	public void setForce_update(boolean force_update) {
		this.force_update = force_update;
	}

	public boolean isUpdate_directly() {
		return update_directly;
	}

	public void setUpdate_directly(boolean update_directly) {
		this.update_directly = update_directly;
	}

	public String getDownload_path() {
		return download_path;
	}

	public void setDownload_path(String download_path) {
		this.download_path = download_path;
	}

	public List<String> getSofts() {
		return softs;
	}

	public void setSofts(List<String> softs) {
		this.softs = softs;
	}

	public String getInstall_notify_url() {
		return install_notify_url;
	}

	public void setInstall_notify_url(String install_notify_url) {
		this.install_notify_url = install_notify_url;
	}
}

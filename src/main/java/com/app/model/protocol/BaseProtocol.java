package com.app.model.protocol;

import java.io.Serializable;

/**
 * The envelope every server answer carries beside its payload: error 0 is success; otherwise
 * error_reason says why and error_url names the page a fee or guide error leads to.
 */
public class BaseProtocol implements Serializable {

	public static final int ErrorNone = 0;
	public static final int ErrorNeedLogin = -100;
	public static final int ErrorAccountLock = -101;
	public static final int ErrorDeviceLock = -102;
	public static final int ErrorFeeGuide = -103;

	private int error;
	private int error_code;
	private String error_reason;
	private String error_url;
	private String sid;

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}

	public int getError_code() {
		return error_code;
	}

	public void setError_code(int error_code) {
		this.error_code = error_code;
	}

	public String getError_reason() {
		return error_reason;
	}

	public void setError_reason(String error_reason) {
		this.error_reason = error_reason;
	}

	public String getError_url() {
		return error_url;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}
}

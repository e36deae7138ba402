package com.app.model.protocol;

/**
 * 上传头像结果: the review state of the new avatar and its small image address.
 */
public class AvatarUploadResultP extends BaseProtocol {
	/** 头像审核状态, as UserDetailP.avatar_auth */
	private int avatar_auth;
	/** 小头像地址 */
	private String small_url;

	public int getAvatar_auth() {
		return avatar_auth;
	}

	public String getSmall_url() {
		return small_url;
	}
}

package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.ArrayList;

/**
 * 动态: one feed of a list, or a promotion spliced into it (infotype Adv, with image, url, show_url
 * and action_type). Counts are Strings, as in UserFeedsDetaileB.
 */
public class FeedsB extends BaseProtocol {

	public enum FeedsInfoType {
		/** 普通动态 */
		Nomal,
		/** 推广広告 */
		Adv
	}

	public FeedsInfoType infotype = FeedsInfoType.Nomal;

	/** 动态ID */
	public String id;
	/** 当前用户ID */
	public String user_id;
	/** 当前用户头像地址 */
	public String user_avatar_url;
	/** 当前用户昵称 */
	public String user_nickname;
	/** 当前用户是否是VIP */
	public boolean user_vip;
	/** 当前用户性别 */
	public String user_sex;
	/** 动态内容 */
	public String content = "";
	/** 动态地址 */
	public String location = "";
	/** 创建时间 */
	public int created_at;
	/** 是否喜欢 */
	public boolean is_like;
	/** 图片数组 */
	public ArrayList<AlbumPhotoB> feed_images;
	/** 评论数量 */
	public String feed_comments_num;
	/** 喜欢用户数量 */
	public String like_users_num;
	/** 评论用户列表 */
	public ArrayList<FeedCommentsB> feed_comments = new ArrayList<FeedCommentsB>();
	/** 喜欢用户列表 */
	public ArrayList<LikeUsersB> like_users = new ArrayList<LikeUsersB>();

	/** 广告图 */
	public String image;
	/** 跳转地址 */
	public String url;
	/** 展示地址 */
	public String show_url;
	/** 跳转类型 */
	public int action_type;

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setShow_url(String show_url) {
		this.show_url = show_url;
	}

	public int getAction_type() {
		return action_type;
	}

	public void setAction_type(int action_type) {
		this.action_type = action_type;
	}
}

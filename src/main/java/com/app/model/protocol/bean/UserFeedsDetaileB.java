/*
 * Public-field detail of one feed post with author, images, comments and likers. Here the counts
 * and user_sex are Strings, unlike the int fields in the create-feed result, and location starts
 * as an empty string rather than null.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.ArrayList;

public class UserFeedsDetaileB extends BaseProtocol {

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
	public String content;
	/** 动态地址 */
	public String location = "";
	/** 功能:创建时间;默认值:;取值范围: */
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
	public ArrayList<FeedCommentsB> feed_comments;
	/** 喜欢用户列表 */
	public ArrayList<LikeUsersB> like_users;

}

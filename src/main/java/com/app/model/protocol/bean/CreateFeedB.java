/*
 * Public-field result of creating a feed post, holding its author details, images, comments and
 * likers. The comment and like counts are stored apart from the lists and are not recomputed from
 * their sizes.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.ArrayList;

public class CreateFeedB extends BaseProtocol {

	/** 动态ID */
	public String id;
	/** 动态内容 */
	public String content;

	/** 当前用户ID */
	public int user_id;
	/** 当前用户头像地址 */
	public String user_avatar_url;
	/** 当前用户昵称 */
	public String user_nickname;
	/** 当前用户性别 */
	public int user_sex;

	/** 功能:创建时间;默认值:;取值范围: */
	public int created_at;
	/** 图片数组 */
	public ArrayList<AlbumPhotoB> feed_images;
	/** 评论数量 */
	public int feed_comments_num;
	/** 喜欢用户数量 */
	public int like_users_num;
	/** 评论用户列表 */
	public ArrayList<FeedCommentsB> feed_comments;
	/** 喜欢用户列表 */
	public ArrayList<LikeUsersB> like_users;

}

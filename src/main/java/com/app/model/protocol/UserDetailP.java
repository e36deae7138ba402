/*
 * Full user profile received from the server and also cached with ORMLite. Fields marked
 * @DatabaseField, such as id, login name, nickname, avatar URL, edit timestamps and last_lang,
 * become columns, while the rest live only in memory. setSid mirrors the session id into db_sid,
 * and getSid pushes it back into the superclass, so a profile loaded from the database still
 * returns its sid. avatar_auth holds the avatar state and is matched against the AVATAR constants.
 */
package com.app.model.protocol;

import android.text.TextUtils;

import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.model.protocol.bean.GiftB;
import com.app.model.protocol.bean.VisitorB;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class UserDetailP extends BaseProtocol {

	/**
	 * The four persisted timestamps default to 0, and no method in this class updates them.
	 */
	@DatabaseField
	public long lastEditProfileTime;

	@DatabaseField
	public long lastEditNickNameTime;

	@DatabaseField
	public long lastUploadAvatarTime;

	@DatabaseField
	public long lastBatchGreetTime;

	/** user id*/
	@DatabaseField(id = true, unique = true)
	public String id = "";
	/**
	 * Persisted column that setSid writes and getSid reads back, so a profile loaded from the
	 * database carries the sid it was saved with.
	 */
	@DatabaseField
	/** 登录sid,用于db返回给本地查询用户详情时，不当成服务器接口返回的sid*/
	public String db_sid = "";
	/** 登录名*/
	@DatabaseField
	public String login_name = "";
	/** 昵称*/
	@DatabaseField
	public String nickname = "";
	/** 用户生日*/
	public String birthday = "";
	/** 用户性别*/
	public int sex = 0;
	/** 用户年龄*/
	public int age = 0;
	/** 用户头像地址*/
	@DatabaseField
	public String avatar_url = "";
	/** 用户头像审核状态*/
	public int avatar_auth = -1;
	/** 身高CM*/
	public int height = 0;
	/** 体重KG*/
	public int weight = 0;
	/** 来自国家*/
	public String country = "";
	public int countyr_id;
	/** User language*/
	public String language;
	/** User address*/
	public String region = "";
	/** 个人独白*/
	public String monologue = "";
	/** 掌握语言：id间用逗号隔开，重叠部分用/分号隔开*/
	public String speaking = "";
	/** 性取向：id间用逗号隔开，重叠部分用/分号隔开*/
	public String sexual_orientation = "";
	/** 目的：id间用逗号隔开，重叠部分用/分号隔开*/
	public String purpose = "";
	/** 兴趣爱好：id间用逗号隔开，重叠部分用/分号隔开*/
	public String interests = "";
	/** 婚姻状况：id间用逗号隔开，重叠部分用/分号隔开*/
	public String marriage = "";
	/**
	 * The album count is held as a string, not a number; albums holds the photo entries themselves
	 * and is null until set.
	 */
	public String album_num = "";
	public List<AlbumPhotoB> albums;
	/** 用户有没有vip*/
	public boolean vip = false;
	/** 用户有没有被戒指*/
	public boolean ringed = false;
	/** 用户是否被我关注*/
	public boolean followed = false;
	/** 粉丝人数*/
	public int fans_num = 0;
	/** 关注人数*/
	public int follow_num = 0;
	/** 上次访客人数*/
	public int last_visitor_num = 0;
	/**
	 * These view permission flags are not persisted and are false until set; their accessors
	 * appear further down.
	 */
	public boolean can_view_visitor;
	public boolean can_view_fans;
	public boolean can_view_translate;

	/**别人给我送的礼物*/
	public List<GiftB> gifts;

	public boolean is_display_cost;
	/**单次聊天费用*/
	public int money_num;
	/**可以聊天; otherwise fee_chat_url is the page to pay for it*/
	public boolean can_chat;
	public String fee_chat_url;
	
	public String created_at_text;
	/**性别*/
	public String sex_text;
	public String user_status_text;
	
	/**
	 * Both lists hold VisitorB entries and stay null until set.
	 */
	public List<VisitorB> visitors;
	public List<VisitorB> bylikes;
	/**可以赠送VIP*/
	public boolean can_give_vip;

	/**
	 * 定制兴趣爱好，分隔符
	 */
	public String custom_interests;

	/**
	 * 常联系的地区
	 */
	public String often_regions;

	/**
	 * 分享的内容
	 */
	public String share_content;
	/**
	 * 分享的链接
	 */
	public String share_url;

	public boolean isCan_give_vip() {
		return can_give_vip;
	}

	public void setCan_give_vip(boolean can_give_vip) {
		this.can_give_vip = can_give_vip;
	}

	public String getCustom_interests() {
		return custom_interests;
	}

	public void setCustom_interests(String custom_interests) {
		this.custom_interests = custom_interests;
	}

	public String getOften_regions() {
		return often_regions;
	}

	public void setOften_regions(String often_regions) {
		this.often_regions = often_regions;
	}

	public String getShare_content() {
		return share_content;
	}

	public void setShare_content(String share_content) {
		this.share_content = share_content;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	/**
	 * sex has only a getter and is assigned through the public field.
	 */
	public int getSex() {
		return sex;
	}

	public String getFee_chat_url() {
		return fee_chat_url;
	}

	/**
	 * These are the values of avatar_auth. AVATAR_NONE matches the field's default of -1.
	 */
	public static final int AVATAR_NONE = -1;
	public static final int AVATAR_SUCCESS = 1;
	public static final int AVATAR_FAIL = 2;
	public static final int AVATAR_WAIT = 0;

	/**
	 * If db_sid is neither null nor empty, it is first written into the superclass. Otherwise the
	 * superclass value is returned unchanged.
	 */
	@Override
	public String getSid() {
		if (!TextUtils.isEmpty(db_sid)) {
			// super.setSid is called rather than this.setSid, so reading the sid does not rewrite
			// db_sid.
			super.setSid(db_sid);
		}
		return super.getSid();
	}

	/**
	 * Keeps the superclass sid and db_sid equal, which lets getSid restore the value after a
	 * database round trip.
	 */
	@Override
	public void setSid(String sid) {
		super.setSid(sid);
		this.db_sid = sid;
	}

	public String getUid() {
		return id;
	}

	/*
	 * 1-审核通过；	 * 0-等待审核中
	 */

	public boolean isHasAvatar() {
		// Only 1 (AVATAR_SUCCESS) counts. For example, 0 (waiting), 2 (failed) and the default -1
		// all give false.
		return avatar_auth == 1;
	}

	public boolean isCan_view_visitor() {
		return can_view_visitor;
	}

	public void setCan_view_visitor(boolean can_view_visitor) {
		this.can_view_visitor = can_view_visitor;
	}

	public boolean isCan_view_fans() {
		return can_view_fans;
	}

	public void setCan_view_fans(boolean can_view_fans) {
		this.can_view_fans = can_view_fans;
	}

	public boolean isCan_view_translate() {
		return can_view_translate;
	}

	public void setCan_view_translate(boolean can_view_translate) {
		this.can_view_translate = can_view_translate;
	}

	public List<VisitorB> getVisitors() {
		return visitors;
	}

	public void setVisitors(List<VisitorB> visitors) {
		this.visitors = visitors;
	}

	public List<VisitorB> getBylikes() {
		return bylikes;
	}

	public void setBylikes(List<VisitorB> bylikes) {
		this.bylikes = bylikes;
	}

	public List<GiftB> getGifts() {
		return gifts;
	}

	public void setGifts(List<GiftB> gifts) {
		this.gifts = gifts;
	}

	/**
	 * Persisted int with no initializer, so it is 0 until set; it is mapped like the columns
	 * declared above.
	 */
	@DatabaseField
	public int last_lang;

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

}

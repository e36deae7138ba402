/*
 * Profile summary for one user in list and search results, which can also act as an advertisement
 * entry. infoType tells the two apart, and an ADV entry uses the public region, show_url,
 * action_type, url, image and position_index fields, which also have accessors. Almost every
 * accessor reads or writes one field of the same name with no checks or conversion; the ring and
 * VIP accessors use different names.
 */
package com.app.model.protocol.bean;

import java.util.List;

public class UserSimpleB {
	/**
	 * id is an int here, while LikeUsersB and UserShortB hold user ids as Strings, so moving ids
	 * between them needs a conversion.
	 */
	private int id;
	private String avatar_url;
	private String login_name;
	private String nickname;
	private String education;
	private int sex;
	private String sex_text;
	private String monologue;
	private int height;
	private int weight;
	private String province;
	private String income;
	private String country;
	/**
	 * vip defaults to false, is read through IsVip with a capital I, and is written through
	 * setVip.
	 */
	private boolean vip;
	
	private int album_num;
	private int fans_num;
	private int follow_num;
	
	/**
	 * hide_location is an int, not a boolean, and the class stores whatever value it is given.
	 */
	private int hide_location;
	private String created_at_text;
	
	private String user_status_text;

	
	/**	头像状态*/
	private String avatar;
	/**	是否有戒指*/
	private boolean ringed;
	/**	婚姻状态*/
	private String marriage;
	/**	爱好*/
	private String interests;
	/**	大头像*/
	private String big_avatar;
	/**	小头像*/
	private String small_avatar;
	/**	年龄*/
	private int age;
	/**	人格*/
	private String personalities;
	/**	距离*/
	private String distance;
	/**用户是否话题关注*/
	private boolean followed=false;
	/**	出生日期birthday*/
	private String birthday;
	/**	访客列表*/
	private List<VisitorB> visitors;
	/**	访客总数*/
	private int total_visitors;
	/**		目的*/
	private String purpose;
	/**	("speaking")	管理的语言*/
	private String speaking;
	/**	("sexual_orientation")	性取向*/
	private String sexual_orientation;
	
	/**
	 * These advertisement fields are public and also have getters and setters, so writing through
	 * either route reaches the same field.
	 */
	public String region;//地区
	public String show_url;//跳转的URL
	public int action_type;//跳转类型
	public String url;//跳转的URL
	public String image;//广告图的URL
	public int position_index;//广告在页面上的位置
	
	/**	总专辑数*/
	private int total_albums;
	/** 搜索结果列表中的推广広告 */
	public UserSimpleB.SearchInfoType infoType = SearchInfoType.Nomal;
	

	/**
	 * Nomal and ADV are the two kinds of entry, and infoType starts as Nomal; the constant is
	 * spelled Nomal, so comparisons must use that exact name.
	 */
	public enum SearchInfoType{
		/** 普通用户信息 */
		Nomal,
		/** ADV Info*/
		ADV
	}
	
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getShow_url() {
		return show_url;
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
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public int getPosition_index() {
		return position_index;
	}
	public void setPosition_index(int position_index) {
		this.position_index = position_index;
	}

	/**
	 * album_num and total_albums are two separate counters, and neither accessor pair touches the
	 * other.
	 */
	public int getAlbum_num() {
		return album_num;
	}
	public void setAlbum_num(int album_num) {
		this.album_num = album_num;
	}
	
	public int getSex() {
		return sex;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	
	public int getWeight() {
		return weight;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}
	/**
	 * avatar, avatar_url, big_avatar and small_avatar are four separate fields with their own
	 * accessors, so updating one leaves the others unchanged.
	 */
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	
	/**
	 * isHas_ring and setHas_ring expose the ringed field under a different name, and no accessor
	 * is named after ringed itself.
	 */
	public boolean isHas_ring() {
		return ringed;
	}
	public void setHas_ring(boolean has_ring) {
		this.ringed = has_ring;
	}
	
	public String getMonologue() {
		return monologue;
	}
	public void setMonologue(String monologue) {
		this.monologue = monologue;
	}
	
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getSpeaking() {
		return speaking;
	}
	public void setSpeaking(String speaking) {
		this.speaking = speaking;
	}
	public String getSexual_orientation() {
		return sexual_orientation;
	}
	public void setSexual_orientation(String sexual_orientation) {
		this.sexual_orientation = sexual_orientation;
	}
	
	public String getPurpose() {
		return purpose;
	}
	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}
	
	public String getEducation() {
		return education;
	}
	public void setEducation(String education) {
		this.education = education;
	}
	
	/**
	 * followed starts as false, so an entry reports not followed until setFollowed is called.
	 */
	public boolean isFollowed() {
		return followed;
	}
	public void setFollowed(boolean followed) {
		this.followed = followed;
	}
	
	public String getInterests() {
		return interests;
	}
	public void setInterests(String interests) {
		this.interests = interests;
	}
	
	public String getBig_avatar() {
		return big_avatar;
	}
	public void setBig_avatar(String big_avatar) {
		this.big_avatar = big_avatar;
	}
	public String getSmall_avatar() {
		return small_avatar;
	}
	public void setSmall_avatar(String small_avatar) {
		this.small_avatar = small_avatar;
	}
	/**
	 * age and birthday are independent fields, and setting birthday does not update age.
	 */
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public String getMarriage() {
		return marriage;
	}
	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}
	public String getIncome() {
		return income;
	}
	public void setIncome(String income) {
		this.income = income;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public int getTotal_albums() {
		return total_albums;
	}
	public void setTotal_albums(int total_albums) {
		this.total_albums = total_albums;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public String getPersonalities() {
		return personalities;
	}
	public void setPersonalities(String personalities) {
		this.personalities = personalities;
	}
	/**
	 * distance is held as text, so any unit or format comes from whoever sets it.
	 */
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public String getSex_text() {
		return sex_text;
	}
	public void setSex_text(String sex_text) {
		this.sex_text = sex_text;
	}
	public String getLogin_name() {
		return login_name;
	}
	public void setLogin_name(String login_name) {
		this.login_name = login_name;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	/**
	 * The visitors list is stored and returned as the same reference, so changes made through the
	 * returned list show up in this object.
	 */
	public List<VisitorB> getVisitors() {
		return visitors;
	}
	public void setVisitors(List<VisitorB> visitors) {
		this.visitors = visitors;
	}
	/**
	 * total_visitors is kept apart from the visitors list and is not derived from its size; for
	 * example, a list of 3 with total_visitors 10 is accepted as is.
	 */
	public int getTotal_visitors() {
		return total_visitors;
	}
	public void setTotal_visitors(int total_visitors) {
		this.total_visitors = total_visitors;
	}
	/**
	 * introduce is declared after these accessors, which Java allows, and like the other String
	 * fields it starts as null.
	 */
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	/**自我介绍*/
	private String introduce;

	
	public int getFans_num() {
		return fans_num;
	}
	public void setFans_num(int fans_num) {
		this.fans_num = fans_num;
	}
	public int getFollow_num() {
		return follow_num;
	}
	public void setFollow_num(int follow_num) {
		this.follow_num = follow_num;
	}


	
	/**	积分*/
	private int money;
	
	public int getMoney() {
		return money;
	}
	public void setMoney(int money) {
		this.money = money;
	}

	public boolean IsVip() {
		return vip;
	}
	public void setVip(boolean vip) {
		this.vip = vip;
	}
	public String getAvatar_url() {
		return avatar_url;
	}
	public void setAvatar_url(String avatar_url) {
		this.avatar_url = avatar_url;
	}
	
	public int getHide_location() {
		return hide_location;
	}

	public void setHide_location(int hide_location) {
		this.hide_location = hide_location;
	}

	public String getCreated_at_text() {
		return created_at_text;
	}

	public void setCreated_at_text(String created_at_text) {
		this.created_at_text = created_at_text;
	}

	public String getUser_status_text() {
		return user_status_text;
	}

	public void setUser_status_text(String user_status_text) {
		this.user_status_text = user_status_text;
	}

	public SearchInfoType getInfoType() {
		return infoType;
	}

	/**
	 * Only this setter or a direct write to the public field turns an entry into ADV.
	 */
	public void setInfoType(SearchInfoType infoType) {
		this.infoType = infoType;
	}
	
}

/*
 * Profile edit result holding the user's current values, several multi-choice fields stored as id
 * strings, and the option sets those ids come from. Sex and country options are SexoptionB, while
 * speaking, sexual orientation, purpose, interests and marriage options are ItemoptionB. A
 * separate *_ids string per category holds a custom-made value next to the plain field. Every
 * member is private and is only stored and returned by its getter and setter, and no method parses
 * the id strings or checks them against the options.
 */
package com.app.model.protocol;

public class UserEditeBackB extends BaseProtocol {
	/**
	 * The user id is numeric here, whereas UserDetailP keys users by a string id.
	 */
	private int id;
	/**用户性别*/
	private int sex;
	/**sex_text*/
	private String sex_text;
    /**昵称*/
	private String nickname;
	/**登录名*/
	private String login_name;
	/**身高CM*/
	private int height;
	/**体重KG*/
	private int weight;
	/**用户生日*/
	private String birthday;
	/**来自国家ID*/
	private int country_id;

	/** User address*/
	private String region;

	/**来自国家*/
	private String country;
	/**独白*/
	private String monologue;
	/**掌握语言：id间用逗号隔开，重叠部分用/分号隔开*/
	private String speaking;
	/**性取向：id间用逗号隔开，重叠部分用/分号隔开*/
	private String sexual_orientation;
	/**目的：id间用逗号隔开，重叠部分用/分号隔开*/
	private String purpose;
	/**个人爱好：id间用逗号隔开，重叠部分用/分号隔开*/
	private String interests;
    /**婚姻：id间用逗号隔开，重叠部分用/分号隔开*/
	private String marriage;
	
	/**语言选项：id间用逗号隔开，重叠部分用/分号隔开*/
	private String language;

	/**套嵌国籍选项*/
	private SexoptionB country_id_options;

	/**套嵌性别选项*/
	private SexoptionB	sex_options;

	/**套嵌婚姻选项*/
	private ItemoptionB  marriage_options;

	/**套嵌兴趣爱好选项*/
	private ItemoptionB  interests_options;

	/**套嵌目的选项*/
	private ItemoptionB  purpose_options;

	/**套嵌性取向选项*/
	private ItemoptionB  sexual_orientation_options;

	/**套嵌掌握语言选项*/
	private ItemoptionB  speaking_options;

	/**定制兴趣爱好，分隔符*/
	private String custom_interests;

	/**常联系的地区*/
	private String often_regions;

	//////定制做的值//////
	private String interests_ids;
	/**
	 * The *_ids strings are separate fields from speaking, purpose, sexual_orientation, language,
	 * interests and marriage. Setting one never changes its counterpart, so both must be set when
	 * both are meant to change.
	 */
	private String speaking_ids;
    private String purpose_ids;
    private String sexual_orientation_ids;
    private String language_ids;

    //套嵌婚姻ID，多个用逗号分隔
    private String marriage_ids;
    
    /**
     * often_regions and custom_interests are plain strings, and the separator inside
     * custom_interests is not interpreted in this class.
     */
    public String getOften_regions() {
		return often_regions;
	}

	public void setOften_regions(String often_regions) {
		this.often_regions = often_regions;
	}

    
	public String getCustom_interests() {
		return custom_interests;
	}

	public void setCustom_interests(String custom_interests) {
		this.custom_interests = custom_interests;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	 //////Get Set 方法//////
	public String getInterests_ids() {
		return interests_ids;
	}

	public void setInterests_ids(String interests_ids) {
		this.interests_ids = interests_ids;
	}

	public String getSpeaking_ids() {
		return speaking_ids;
	}

	public void setSpeaking_ids(String speaking_ids) {
		this.speaking_ids = speaking_ids;
	}

	public String getPurpose_ids() {
		return purpose_ids;
	}

	public void setPurpose_ids(String purpose_ids) {
		this.purpose_ids = purpose_ids;
	}

	public String getSexual_orientation_ids() {
		return sexual_orientation_ids;
	}

	public void setSexual_orientation_ids(String sexual_orientation_ids) {
		this.sexual_orientation_ids = sexual_orientation_ids;
	}

	public String getLanguage_ids() {
		return language_ids;
	}

	public void setLanguage_ids(String language_ids) {
		this.language_ids = language_ids;
	}

	public String getMarriage_ids() {
		return marriage_ids;
	}

	public void setMarriage_ids(String marriage_ids) {
		this.marriage_ids = marriage_ids;
	}

	/**
	 * language sits alongside language_ids, and this class has no option set for language.
	 */
	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
	
	public SexoptionB getCountry_id_options() {
		return country_id_options;
	}

	public void setCountry_id_options(SexoptionB country_id_options) {
		this.country_id_options = country_id_options;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * sex is an int code and sex_text is a separate display string; this class does not keep the
	 * two in step.
	 */
	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getSex_text() {
		return sex_text;
	}

	public void setSex_text(String sex_text) {
		this.sex_text = sex_text;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getLogin_name() {
		return login_name;
	}

	public void setLogin_name(String login_name) {
		this.login_name = login_name;
	}

	/**
	 * height and weight are plain ints with no range check and are 0 until set.
	 */
	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	/**
	 * The birthday is kept as a string, with no date parsing or format check.
	 */
	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/**
	 * country_id and country are independent fields, so setting one does not update the other.
	 */
	public int getCountry_id() {
		return country_id;
	}

	public void setCountry_id(int country_id) {
		this.country_id = country_id;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getMonologue() {
		return monologue;
	}

	public void setMonologue(String monologue) {
		this.monologue = monologue;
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

	public String getInterests() {
		return interests;
	}

	public void setInterests(String interests) {
		this.interests = interests;
	}

	public String getMarriage() {
		return marriage;
	}

	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}

	public SexoptionB getSex_options() {
		return sex_options;
	}

	public void setSex_options(SexoptionB sex_options) {
		this.sex_options = sex_options;
	}

	public ItemoptionB getSexual_orientation_options() {
		return sexual_orientation_options;
	}

	public void setSexual_orientation_options(ItemoptionB sexual_orientation_options) {
		this.sexual_orientation_options = sexual_orientation_options;
	}

	public ItemoptionB getPurpose_options() {
		return purpose_options;
	}

	public void setPurpose_options(ItemoptionB purpose_options) {
		this.purpose_options = purpose_options;
	}

	public ItemoptionB getInterests_options() {
		return interests_options;
	}

	public void setInterests_options(ItemoptionB interests_options) {
		this.interests_options = interests_options;
	}

	public ItemoptionB getMarriage_options() {
		return marriage_options;
	}

	public void setMarriage_options(ItemoptionB marriage_options) {
		this.marriage_options = marriage_options;
	}

	public ItemoptionB getSpeaking_options() {
		return speaking_options;
	}

	public void setSpeaking_options(ItemoptionB speaking_options) {
		this.speaking_options = speaking_options;
	}

	
	

}

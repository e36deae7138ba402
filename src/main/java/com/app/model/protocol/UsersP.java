/*
 * Holds one page of a user listing response: users, a separate list field, advertisements, paging
 * counters, an expiry value and an online-search flag. Each accessor only reads or writes its
 * field, so nothing is validated or derived, and the paging counters are only as consistent as
 * whoever fills them.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.AdvertisingsB;
import com.app.model.protocol.bean.UserSimpleB;

import java.util.List;

/***
 * 在线用户基础协议
 */
public class UsersP extends BaseProtocol {

	/**广告*/
	private List<AdvertisingsB> advertisings;
	/**用户列表*/
	private List<UserSimpleB> users;
	/**总页数*/
	private int total_page;
	/**	到期时间*/
	private int expire_at;
	/**	是否可进行在线搜索*/
	private boolean can_search_online;
	/**	总条目数*/
	private int total_entries;
	/**	当前页码*/
	private int current_page;
	/**
	 * Like the other paging counters, per_page is stored as given and is not checked against
	 * total_entries or total_page.
	 */
	private int per_page;

	public List<AdvertisingsB> getAdvertisings() {
		return advertisings;
	}
	public void setAdvertisings(List<AdvertisingsB> advertisings) {
		this.advertisings = advertisings;
	}
	public List<UserSimpleB> getUsers() {
		return users;
	}
	public void setUsers(List<UserSimpleB> users) {
		this.users = users;
	}
	public int getTotal_page() {
		return total_page;
	}
	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}
	public int getExpire_at() {
		return expire_at;
	}
	public void setExpire_at(int expire_at) {
		this.expire_at = expire_at;
	}
	public boolean isCan_search_online() {
		return can_search_online;
	}
	public void setCan_search_online(boolean can_search_online) {
		this.can_search_online = can_search_online;
	}
	public int getTotal_entries() {
		return total_entries;
	}
	public void setTotal_entries(int total_entries) {
		this.total_entries = total_entries;
	}
	/**当前页码*/
	public int getCurrent_page() {
		return current_page;
	}
	/**当前页码*/
	public void setCurrent_page(int current_page) {
		this.current_page = current_page;
	}
	/**获取分页号*/
	public int getPer_page() {
		return per_page;
	}
	/**设置分页号*/
	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}
	
	/**附近的人*/
	private List<UserSimpleB> list;
	/**附近的人*/
	public List<UserSimpleB> getList() {
		return list;
	}
	/**附近的人*/
	public void setList(List<UserSimpleB> list) {
		this.list = list;
	}
	/**
	 * getExpires_at and setExpires_at read and write the same expire_at field as getExpire_at and
	 * setExpire_at, so setting through either name changes the value both return.
	 */
	public int getExpires_at() {
		return expire_at;
	}
	public void setExpires_at(int expires_at) {
		this.expire_at = expires_at;
	}
	
}

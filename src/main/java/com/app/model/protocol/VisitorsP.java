/*
 * Carries one page of visitor records with paging counters and a flag for whether the visitor list
 * may be viewed. Accessors only copy values in and out, and nothing computes total_page from
 * total_entries and per_page.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.VisitorB;

import java.util.List;

public class VisitorsP extends BaseProtocol {
	/**总页数*/
	private int total_page;
	/**	用户*/
	private List<VisitorB> users;
	/**	是否可以含查看访客列*/
	private boolean can_view_visitor;
	/**	总条目数*/
	private int total_entries;
	/**	当前页码*/
	private int current_page;
	/**	分页号*/
	private int per_page;
	public int getTotal_page() {
		return total_page;
	}
	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}
	public List<VisitorB> getUsers() {
		return users;
	}
	public void setUsers(List<VisitorB> users) {
		this.users = users;
	}
	/**
	 * can_view_visitor is a plain stored flag, and this class does not hide or clear users when it
	 * is false.
	 */
	public boolean isCan_view_visitor() {
		return can_view_visitor;
	}
	public void setCan_view_visitor(boolean can_view_visitor) {
		this.can_view_visitor = can_view_visitor;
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
	
}

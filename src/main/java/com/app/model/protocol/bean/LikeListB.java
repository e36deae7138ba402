/*
 * Public-field holder for one page of users who liked a feed; id names the feed, and the paging
 * fields are stored without cross-checks.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.ArrayList;

public class LikeListB extends BaseProtocol {
	/**	动态id*/
	public String id;
	
	/**	喜欢用户列表*/
	public ArrayList<LikeUsersB> like_users;
	
	/**	页码*/
	public int page;
	
	/**	每页条数*/
	public int per_page;
	
	/**	总条数*/
	public int total_entries;
	
	/**	总页数*/
	public int total_page;
	
	/**	当前页数*/
	public int current_page;

}

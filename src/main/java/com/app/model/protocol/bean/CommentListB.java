/*
 * Public-field holder for one page of comments on a feed; page and current_page are separate
 * fields, and neither is derived from the other.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.ArrayList;

public class CommentListB extends BaseProtocol {
	/**	动态id*/
	public String feed_id;
	
	/**	评论列表*/
	public ArrayList<FeedCommentsB> feed_comments;
	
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

/*
 * Public-field holder for one page of feeds plus advertisements; page and current_page are
 * separate fields, and no paging value is derived from another.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.ArrayList;

public class UsersFeedsB extends BaseProtocol {
	/** 广告数组 */
	public ArrayList<UserFeedsAdvertisingsB> advertisings;

	/** 动态数组 */
	public ArrayList<FeedsB> feeds;

	/** 功能:页号;默认值:;取值范围: */
	public int page;

	/** 功能:每页条数;默认值:;取值范围: */
	public int per_page;

	/** 功能:总条数;默认值:;取值范围: */
	public int total_entries;

	/** 功能:总页数;默认值:;取值范围: */
	public int total_page;

	/** 功能:当前页数;默认值:;取值范围: */
	public int current_page;

	/** 功能:最后查看时间;默认值:;取值范围: */
	public int last_at;

}

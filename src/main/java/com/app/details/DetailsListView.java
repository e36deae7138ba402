/*
 * Declares the screen callbacks UserDetailPresenter drives for a profile and its paged feed list;
 * getFeed hands the presenter the feed item at a list index so replies can change its likes and
 * comments.
 */
package com.app.details;

import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.ComplainReasonsB;
import com.app.model.protocol.bean.FeedsB;

import java.util.List;

/**
 * 功能：朋友状态ListView
 */
public interface DetailsListView extends DetailsView{

	// 显示翻译内容
	public void showTranslation(int index, int position, int i, String content);
	public void updateItem(int index, int position, String content);
	
	public void showUserDetail(UserDetailP detailP);
	public void showReasons(List<ComplainReasonsB> reasons);
	public void showFeeds(boolean isRefresh);
	public void showNoMoreFeeds();
	public FeedsB getFeed(int i);
	
}

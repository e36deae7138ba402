/*
 * Extends the base feed-details view with what the screen needs once data arrives: drawing the
 * feed, progress and refresh state, tips, the like button background, comment lookup by id, and
 * reply results.
 */
package com.app.userfeedsdetailes.widget;

import com.app.model.protocol.bean.FeedCommentsB;
import com.app.model.protocol.bean.UserFeedsDetaileB;

/**
 * 查看动态详情的视图
 */
public interface FeedDetailsView extends BaseFeedDetailsView {

	/**
	 * 展示动态详情信息
	 */
    public void showFeedDetails(UserFeedsDetaileB feedsDetailes);

	public void showProgress();

	public void hideProgress();

	public void setRefreshing(boolean state);

	public void showTip(String tip, String tag);

	public void setLikeBtnBg(boolean isLike);

	public void getNotifyDataSuccess();

	public FeedCommentsB getComment(int commentId);

	public void replyComment(int code, FeedCommentsB commentsB, String tip, int type);

}

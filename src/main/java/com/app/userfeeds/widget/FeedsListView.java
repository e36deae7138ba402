/*
 * Contract for a feed list screen: it adds sending and deleting comments, looking up a feed by
 * position, opening feed details, and callbacks for load success, end of data and the refresh tip.
 */
package com.app.userfeeds.widget;

import com.app.model.protocol.bean.FeedsB;

public interface FeedsListView extends FeedsView {
	/* 删除评论 */
	public void deleteComment(int feedsIndex, int pos, String commentCode);

	/* 发送评论 */
	public void sendComment(int fPosition, int cPosition, int position, String str);

	/* 查看Feeds */
	public void openUserFeedDetails(String fid, String uid);

	/* 获取指定动态数据 */
	public FeedsB getFeedAt(int position);

	/* 数据加载成功 */
	public void getDataSuccess();

	/* 没有更多数据 */
	public void noMoreData();

	/* 刷新通知提示 */
	public void refreshTip();

	public void checkTipState();

}

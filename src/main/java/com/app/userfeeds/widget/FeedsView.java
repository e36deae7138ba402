/*
 * Callbacks a feed screen exposes: navigation to a user's feed details, the like list, the photo
 * viewer, feed details and the report box, plus access to the current FeedState, the host
 * Activity, toast messages and the loading tip.
 */
package com.app.userfeeds.widget;

import android.app.Activity;

import com.app.model.message.AlbumState;
import com.app.model.message.FeedState;
import com.app.ui.BaseView;

/**
 * 用户动态视图
 */
public interface FeedsView extends BaseView {
	/* 查看用户动态详情 */
	public void toUserFeedDetails(String uid, int position);

	/* 跳转到点赞界面 */
	public void toLikeList(String fid);

	/* 查看大图 */
	public void checkPhoto(AlbumState form);

	/* 查看动态详情 */
	public void toDetailes(String fid);

	/* 弹出举报框 */
	public void toReport(FeedState form);

	/** get Feeds数据 */
	public FeedState getDataForm();

	public void toastMsg(String msg);

	/** get activity */
	public Activity getActivity();

	/** 隐藏加载气泡 */
	public void notifyTipGone();

	/** 显示加载气泡 */
	public void notifyTipVis();
}

/*
 * Declares what a feed-details screen must offer: showing toasts, reaching its host Activity and
 * FeedState, finishing with a result code, and opening related user, like list, report and photo
 * screens.
 */
package com.app.userfeedsdetailes.widget;

import android.app.Activity;

import com.app.model.message.AlbumState;
import com.app.model.message.FeedState;
import com.app.ui.BaseView;

/**
 * 查看动态详情的视图
 */
public interface BaseFeedDetailsView extends BaseView {

	/* 展示Toast消息 */
	public void toastMsg(String msq);

    /* 返回所在的activity */
	public Activity getActivity();

    /* 返回视图处理关联的响应类 */
	public FeedState getForm();

	public void onFinish(int resultCode);

    /* 打开其他用户信息界面 */
    public void toUsersDetailes(String userId);

	public void toLikeList(String feedId);

	public void toReport(FeedState action);

	public void checkPhoto(AlbumState state);
}

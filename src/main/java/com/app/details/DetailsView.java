/*
 * Declares the screen operations a profile presenter calls: navigation to chat, gift shop, avatar,
 * photos, feed details and like lists, plus success or failure notices for follow, unfollow,
 * greet, block and feed deletion. Loading-progress and request-failure calls are inherited through
 * BaseView.
 */
package com.app.details;

import android.app.Activity;

import com.app.model.dao.bean.ChatUserB;
import com.app.model.message.AlbumState;
import com.app.model.message.FeedState;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;

public interface DetailsView extends BaseView {
	
	public void finish();

	public void setTitleText(String string);

	public Activity getActivity();
	
	/**
	 * UserDetailPresenter reads the uid from this form and copies a non-empty uid into its static
	 * paramValue.
	 */
	public FeedState getParamForm();
	
	/**
	 * 聊天窗口
	 */
	public void toChatActivity(ChatUserB user);
	
	/**
	 * 跳转到礼品商店
	 */
	void toGiftShop(String paramValue);
	
	/**
	 * 弹出举报对话框
	 */
	public void report(String content);
	
	/**
	 * 查看头像
	 */
	public void lookAvatar(UserDetailP detailP);
	
	public void toLookMorePhoto(AlbumState createLookMorePhotoP);

	public void followSuccess(String message);
	public void followFail(String message);
	public void notFollowSuccess(String message);
	public void notFollowFail(String message);
	public void greetSuccess(String message);
	public void greetFail(String message);
	public void toUserFeedDetails(String feed_id, int position);
	public void toLikeList(String like_ids);
	public void checkPhoto(AlbumState albumState);
	public void deleteMyFeedSuccess(String message);
	public void toastMsg(String msg);
	void blackSuccess(String reason);
	void blackFail(String reason);
	void showToast(String string);
}

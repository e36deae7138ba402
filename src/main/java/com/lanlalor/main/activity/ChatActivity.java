/*
 * Chat screen built on CameraActivity around ChatWidget. The launch parameter is a ChatUserB whose
 * nickname becomes the title, and the widget calls back through ChatBaseView to navigate, show
 * toasts and pick images from camera or album. The left button and every key press are routed into
 * the widget, and onFinish closes the screen when the widget calls it. Report, user centre, gift
 * shop and translate each open their activity with a FeedState holding only the uid.
 */
package com.lanlalor.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.app.activity.CameraActivity;
import com.app.config.DataCallback;
import com.app.message.chat.ChatBaseView;
import com.app.message.chat.ChatWidget;
import com.app.model.TypedTask;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.message.FeedState;
import com.app.ui.BaseWidget;
import com.lanlalor.main.startup.FinishHandler;

/**
 * 聊天页面
 */
public class ChatActivity extends CameraActivity implements ChatBaseView {

	private ChatWidget chatWidget = null;
	private TypedTask process = null;

	@Override
	protected void addViewAction() {
		super.addViewAction();
		setTitle(getParamForm().nickname);
		// The left button calls the widget's refreshMessages instead of finish.
		showLeftBack(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chatWidget.refreshMessages();
			}
		});
		setRightPic(R.drawable.ic_menu_detials, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chatWidget.setPopupAnchor(v);
			}
		});
	}

	@Override
	protected BaseWidget onCreateWidget() {
		chatWidget = (ChatWidget) findViewById(R.id.widget_chat);
		chatWidget.setWidgetView(this);
		chatWidget.initWidget();
		return chatWidget;
	}

	@Override
	protected void netisAvailable() {
		super.netisAvailable();
		View availableView = findViewById(R.id.network_error);
		if (availableView.getVisibility() == View.VISIBLE) {
			availableView.setVisibility(View.GONE);
		}
	}

	@Override
	public ChatUserB getParamForm() {
		// Casts the launch parameter; another type throws ClassCastException, and a null one makes
		// addViewAction fail when it reads the nickname.
		ChatUserB userB = (ChatUserB) getParam();
		return userB;
	}

	public void alreadyLast() {
		showToast(R.string.chat_last);
	}

	public void nickName(final String _nickName) {
		setTitle(_nickName);
	}

	public void sendMsgSuccess(String msg) {
	}

	public void sendMsgFail(String msg) {
		// A null or empty message falls back to the chat_send_fail string.
		msg = TextUtils.isEmpty(msg) ? getResString(R.string.chat_send_fail)
				: msg;
		showToast(msg);
	}

	@Override
	public TypedTask getMaleGuideProcess() {
		// Created on first request and reused afterwards, so every caller gets the same
		// FinishHandler.
		if (process == null) {
			process = new FinishHandler();
		}
		return process;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void goReportActivity(FeedState feedState) {
		goTo(UserReportActivity.class, feedState);
	}

	@Override
	public void gotoUserCenter(String userId) {
		FeedState feedState = new FeedState();
		feedState.setUid(userId);
		goTo(DetailsActivity.class, feedState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Each key goes to super and then to the widget, and true is always returned, so every key
		// counts as consumed here.
		super.onKeyDown(keyCode, event);
		chatWidget.onKeyDown(keyCode, event);
		return true;
	}

	@Override
	public void startRequestData() {
		super.startRequestData();
		showProgress(R.string.string_user_get_phone_check_num,true);
	}

	@Override
	public void requestDataFinish() {
		super.requestDataFinish();
		hideProgress();
	}

	@Override
	public void onFinish() {
		finish();
	}

	@Override
	public void toTakePhoto(final DataCallback<String> callBack) {
		camera(callBack,null);
	}
	
	@Override
	public void toAlbum(final DataCallback<String> callBack) {
		selectAlbum(callBack,null);
	}
	
	@Override
	public void openBigimg(String newUrl, int localimg_path) {
		// AvatarActivity reads the img extra; path is sent as well, but no name extra is set, so
		// its title gets null.
		Intent intent = new Intent(ChatActivity.this, AvatarActivity.class);
		intent.putExtra("img", newUrl);
		intent.putExtra("path", localimg_path);
		startActivity(intent);
	}
	
	@Override
	public void toGiftShop(String uid) {
		FeedState feedState = new FeedState();
		feedState.setUid(uid);
		goTo(GiftShopActivity.class, feedState);
	}

	boolean isPermission = false;
	boolean isPermissionAlbum = false;
	@Override
	public boolean checkPermission() {
		// Always grants: the flag is set and true returned without checking anything.
		isPermission = true;
		return isPermission;
	}
	@Override
	public boolean checkPermissionAlbum() {
		isPermissionAlbum=true;
		return isPermissionAlbum;
	}


	@Override
	public void toTranslate(String uid) {
		FeedState feedState = new FeedState();
		feedState.setUid(uid);
		goTo(TranslateActivity.class, feedState);
	}
  
}

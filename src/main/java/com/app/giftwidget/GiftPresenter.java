/*
 * Loads pages of gifts and sends a gift to a user, reporting progress and results to the gift
 * view. A gift list response with no error replaces the stored page, which the adapter and the
 * balance display read through getGiftData. Sending goes through the message service, and a
 * successful result is stored as a chat. When the store returns status 1, the handler fetches the
 * receiver's profile and records them as a chat user before success is reported.
 */
package com.app.giftwidget;

import android.os.Handler;
import android.os.Message;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.InputView;
import com.app.config.MessageService2;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.bean.SendMessageB;
import com.app.model.dao.DaoManagerUser;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.GiftP;
import com.app.model.protocol.SendMessageP;
import com.app.model.protocol.UserShortP;
import com.app.model.protocol.bean.GiftB;
import com.app.model.protocol.bean.UserShortB;
import com.app.ui.BaseView;
import com.app.util.Logger;

/**
 * 注视符：GiftPresenter
 * 
 *         批注：礼物控件需要实现的逻辑
 * 
 */
public class GiftPresenter extends BasePresenter {
	private GiftShopView widgetView;
	private UserService userManager;
	private DataCallback<GiftP> giftCallback = null; // 获取礼物列表的回调
	private MessageService2 giftService = null;
	/**
	 * Starts as an empty page and is replaced only by a response without error; loadMore passes it
	 * back as the request argument.
	 */
	private GiftP giftData;

	public GiftPresenter(GiftShopView view) {
		this.widgetView = view;
		userManager = ServiceLocator.getUserService();
		giftService = ServiceLocator.getMessageService();
		giftData = new GiftP();
		initCallbacks();
	}

	@Override
	public BaseView getView() {
		return widgetView;
	}

	@Override
	public void destroy() {
	}

	/**
	 * 请求礼物列表
	 */
	private void requestGifts(GiftP giftp) {
		widgetView.startRequestData();
		userManager.getGifts(giftp, giftCallback);
	}

	/**
	 * 绑定回调
	 */
	private void initCallbacks() {
		giftCallback = new DataCallback<GiftP>() { // 获取礼物列表的回调

			@Override
			public void dataCallback(GiftP obj) {
				handleGiftPage(obj);
			}

			public void handleGiftPage(GiftP obj) {
				widgetView.requestDataFinish();
				// Goes on only when the shared handleResponse check returns true. Any error code
				// other than ErrorNone is shown as a message and leaves the stored page unchanged.
				if (handleResponse(obj, true)) {
					if (obj.getError() == GiftP.ErrorNone) {
						giftData = (GiftP) obj;
						widgetView.getDataSuccess();
					} else
						widgetView.showErrorMessage(obj.getError_reason());
				}
			}
		};
	}

	/**
	 * 发送信息并向后台发送一条消息
	 * @param id 礼物id
	 * @param num 礼物数量
	 * @param uid 接受消息用户id
	 */
	public void sendGift(int id, int num, final String uid) {
		widgetView.startRequestData();
		SendMessageB sendB = new SendMessageB();
		sendB.setGift_id(id);
		sendB.setContent_type("goods/gift");
		sendB.setUid(uid);
		sendB.setGift_num(num);
		giftService.sendTextMessage(uid, id, num, new DataCallback<SendMessageP>() {

			@Override
			public void dataCallback(SendMessageP obj) {
				handleSendResult(obj);
			}

			public void handleSendResult(SendMessageP obj) {
				if (handleResponse(obj, true)) {
					if (obj.getError() == 0) {
						MChatB chat = obj.getChat();
						chat.setMsgType(0);
						// The saved chat is keyed by its receiver, so the conversation is filed
						// under the user the gift went to.
						chat.user_id = chat.receiver_id;;
						int status = DaoManagerUser.Instance().addChatAndUpdateUsers(chat,
								chat.user_id,userManager.getCurrentUser().id);
						Logger.info("status = " + status);
						// Status 1 from the store holds back success until the receiver's profile
						// has been fetched on the handler; any other status reports success at
						// once.
						if (status == 1) {
							Message msg = messageHandler.obtainMessage();
							msg.obj = chat;
							msg.what = 2;
							msg.sendToTarget();
						}else{
							widgetView.requestDataFinish();
							widgetView.onSendSuccess();
						}
					} else {
						widgetView.requestDataFinish();
						widgetView.showToast(obj.getError_reason());
					}
				}
			}
		});
	}

	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread that
	 * constructs the presenter. Message 2 carries the saved chat in obj.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: // 显示错误信息
				widgetView.showNoData();
				break;
			case 2: // 增加用户（发送消息是获取该用户资料）
				final MChatB chat = (MChatB) msg.obj;
				userManager.getUserList(chat.user_id + "",
						new DataCallback<UserShortP>() {

							@Override
							public void dataCallback(UserShortP obj) {
								handleUsers(obj);
							}

							public void handleUsers(UserShortP userListP) {
								widgetView.requestDataFinish();
								// A failed or empty user lookup skips inserting the chat user, but
								// onSendSuccess below still runs, so the send is reported as
								// successful either way.
								if (userListP != null
										&& userListP.getError() == UserShortP.ErrorNone) {
									if ((userListP.getUsers() != null && userListP
											.getUsers().size() > 0)) {
										UserShortB userB = userListP.getUsers()
												.get(0);
										// Built from the first returned user plus the chat's
										// content, time and type, so the chat list entry shows the
										// gift message just sent.
										ChatUserB cu = new ChatUserB(
												userB.id, userB.nickname, chat.content,
												chat.created_at, true,
												userB.avatar_url, chat.type,userManager.getCurrentUserId());
										cu.last_sync_time = System
												.currentTimeMillis();
										DaoManagerUser.Instance().addChatUser(cu,
												userManager.getCurrentUser().id);
										Logger.info("发送消息插入用户记录");
									}
								}
								widgetView.onSendSuccess();
							}
						});
				break;
			default:
				break;
			}
		}
	};

	public GiftP getGiftData() {
		return giftData;
	}

	/**
	 * 加载更多礼物
	 */
	public void loadMore() {
		// With current_page 3 and total_page 3, no data is shown and nothing is requested;
		// otherwise the stored page is passed to the request.
		if (giftData != null && giftData.getCurrent_page() >= giftData.getTotal_page()) {
			widgetView.showNoData();
		} else {
			requestGifts(giftData);
		}
	}
	
	/**
	 * 加载第一页礼物
	 */
	public void loadFirstPage(){
		// Passes no page, unlike loadMore, which passes the stored one.
		requestGifts((GiftP)null);
	}
	
	public InputView getPaymentManager()
	{
		return this.getService().getInputView();
	}
	
	public void onGiftClick(GiftB item){
		widgetView.showGiftDialog(item);
	}
}

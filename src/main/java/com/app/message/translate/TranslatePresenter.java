/*
 * Runs the translate and send requests for a TranslateView. requestTranslate sends the text with
 * the current languageCode and shows either the result or an error. sendMessage sends the
 * translated text to the receiver named in the view's form. After a successful send the chat is
 * stored locally. When the store returns status 1, the Handler looks up the receiver's profile,
 * saves them as a chat user and closes the view. Each request begins with startRequestData, and
 * most callback paths end with requestDataFinish.
 */
package com.app.message.translate;

import android.os.Handler;
import android.os.Message;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.MessageService2;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.bean.SendMessageB;
import com.app.model.dao.DaoManagerUser;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.SendMessageP;
import com.app.model.protocol.TranslateB;
import com.app.model.protocol.UserShortP;
import com.app.model.protocol.bean.UserShortB;
import com.app.ui.BaseView;

public class TranslatePresenter extends BasePresenter {
	private TranslateView view;
	private UserService dataService;
	private DataCallback<TranslateB> translateCallback = null;
	private DataCallback<SendMessageP> sendCallback = null;
	/**
	 * Empty until setLanguageCode is called; the widget sets it in initData and again when a
	 * language is picked.
	 */
	private String languageCode = "";
	private MessageService2 messageService;

	public TranslatePresenter(TranslateView iv) {
		this.view = iv;
		dataService = ServiceLocator.getUserService();
		messageService = ServiceLocator.getMessageService();
		// The send callback is built once and reused by every sendMessage call.
		initSendCallback();

		// A Handler built with no Looper binds to the constructing thread's looper, so the
		// presenter must be created on a thread that has one.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Message 2 is the only one handled; the send callback posts it when the local
				// store returns status 1.
				if (msg.what == 2) {
					final MChatB chat = (MChatB) msg.obj;
					dataService.getUserList(chat.user_id, new DataCallback() {
						@Override
						public void dataCallback(Object obj) {
							handleUserList((UserShortP) obj);
						}

						public void handleUserList(UserShortP obj) {
							// Only the first user returned is stored. On an error or an empty list
							// nothing is saved, but the view is still closed.
							if (obj != null && obj.getError() == 0 && obj.getUsers().size() > 0) {
								UserShortB userB = obj.getUsers().get(0);
								ChatUserB cb = new ChatUserB(userB.id, userB.nickname, chat.content,
										chat.created_at, true, userB.avatar_url, chat.type, dataService.getCurrentUserId());
								cb.last_sync_time = System.currentTimeMillis();
								DaoManagerUser.Instance().addChatUser(cb, dataService.getCurrentUserId());
							}
							view.closeView();
						}
					});
				}
			}
		};
	}

	@Override
	public void destroy() {
	}

	@Override
	public BaseView getView() {
		return view;
	}

	/**
	 * Declared here but assigned in the constructor before any send can complete.
	 */
	private Handler handler;

	public void requestTranslate(String txt_content) {
		view.startRequestData();
		// The callback is replaced before each request, so every translate call gets a fresh
		// instance.
		initTranslateCallback();
		dataService.translateText("", languageCode, txt_content, translateCallback);
	}

	private void initTranslateCallback() {
		translateCallback = new DataCallback() {
			@Override
			public void dataCallback(Object obj) {
				handleTranslate((TranslateB) obj);
			}

			public void handleTranslate(TranslateB obj) {
				// When handleResponse rejects the result, nothing is shown, but requestDataFinish
				// below still runs.
				if (handleResponse(obj, false)) {
					if (obj.getError() == 0) {
						view.showTranslation(obj);
					} else if (obj.getError() == -2) {
						getService().getInputView().openVipProducts();
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
				view.requestDataFinish();
			}
		};
	}

	public void sendMessage(String content) {
		view.startRequestData();
		// The receiver id comes from the host's form through the view.
		String recevice_id = view.getForm().getUid();
		SendMessageB sb = new SendMessageB();
		sb.setContent(content);
		sb.setUid(recevice_id);
		sb.setContent_type("text/plain");
		messageService.sendMediaMessage(recevice_id, "text/plain", content, sendCallback);
	}

	private void initSendCallback() {
		sendCallback = new DataCallback() {
			@Override
			public void dataCallback(Object obj) {
				handleSend((SendMessageP) obj);
			}

			public void handleSend(SendMessageP obj) {

				// A null or rejected response only ends the loading state.
				if (handleResponse((SendMessageP) obj, false) && obj != null) {
					// 成功后将消息插入数据库实现一体化，更新联系人列表
					if (((SendMessageP) obj).getError() == 0) {
						final MChatB mb = ((SendMessageP) obj).getChat();
						mb.setMsgType(1);

						// user_id is overwritten with receiver_id, so the stored chat is filed
						// under the contact rather than the sender.
						mb.user_id = mb.receiver_id;
						int status = DaoManagerUser.Instance().addChatAndUpdateUsers(mb, mb.user_id,
								dataService.getCurrentUser().id);
						// Status 1 defers closing until the profile lookup finishes. Any other
						// status ends loading and closes right away.
						if (status == 1) {
							Message msg = handler.obtainMessage();
							msg.obj = mb;
							msg.what = 2;
							msg.sendToTarget();
						} else {
							view.requestDataFinish();
							view.closeView();
						}
					} else {
						view.requestDataFail(((SendMessageP) obj).getError_reason());
						view.requestDataFinish();
					}
				} else {
					view.requestDataFinish();
				}
			}
		};
	}

	public void setLanguageCode(String code) {
		this.languageCode = code;
	}

}

/*
 * Takes raw push payloads, queues them, and has a background worker parse each into a MsgP and
 * route it by model (chat, user or feed) to storage through DaoManagerUser and to the listener
 * sets inherited from MsgDispatcher. Steps that touch the UI or the network are posted as numbered
 * codes to a Handler on the thread that built the singleton. Ids of handled payloads collect in
 * pendingIds and are acknowledged to the server as one comma-joined string after ten idle seconds.
 * The worker loop only runs after start() has set running.
 */
package com.app.msg;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.config.AppHost;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.AppManager;
import com.app.model.dao.DaoManagerUser;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.MsgP;
import com.app.model.protocol.SyncChatMessageListP;
import com.app.model.protocol.UserShortP;
import com.app.model.protocol.bean.GiftB;
import com.app.model.protocol.bean.MFeedB;
import com.app.model.protocol.bean.MUserB;
import com.app.model.protocol.bean.UserShortB;
import com.app.util.Logger;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息管理单例，处理推送消息并派发给监听器
 */
public class MessageManager extends MsgDispatcher implements MessageObserver {
	private static MessageManager instance = null;
	/**
	 * Raw payloads awaiting the worker; enqueueData appends and the worker removes from the front,
	 * both under a lock on this list, so payloads are handled in arrival order.
	 */
	private LinkedList<byte[]> pendingData = null;
	private Thread worker = null;
	private Gson gson = null;
	/**
	 * Last routed message, reposted as code 6 by handleBack; it stays null until a message has
	 * been routed, and handler code 6 skips a null.
	 */
	private MsgP lastMsg = null;
	/**
	 * Checked on each pass of the worker loop and set only by start(); a worker started by
	 * enqueueData before then exits at once, so its payloads wait in the queue.
	 */
	private boolean running = false;
	private String clientId = "";
	/**
	 * Time in ms of the last handled payload, or 0 when no acknowledgement is due; the idle worker
	 * posts code 2 once ten seconds have passed since it, and a successful acknowledgement resets
	 * it to 0.
	 */
	private long lastSyncTime = 0;
	private String currentChatUserId = "";
	private LinkedList<String> pendingIds = new LinkedList<>();
	private AppHost config = ServiceLocator.getViewHost();
	private UserService chatApi = ServiceLocator.getUserService();

	private MessageManager() {
		super();
		pendingData = new LinkedList<byte[]>();
		gson = new Gson();
	}

	public static MessageManager getInstance() {
		if (instance == null) {
			instance = new MessageManager();
		}
		return instance;
	}

	/**
	 * 启动个推消息服务
	 */
	public void start() {
		Context context = AppManager.getInstance().getContext();
		PushManager.getInstance().initialize(context);
		if (running == false) {
			running = true;
			startWorker();
			if (Logger.enabled) {
				Logger.debug("msg", "startMsgService");
			}
		}
	}

	@Override
	public void addMsgListener(MsgListener listener) {
		super.addMsgListener(listener);
		if (!TextUtils.isEmpty(clientId)) {
			listener.onClientId(clientId);
		}
	}

	@Override
	public void dispatchClientId(String cid) {
		clientId = cid;
		super.dispatchClientId(cid);
		if (Logger.enabled) {
			Logger.error("cid", cid);
		}
	}

	@Override
	public void onPayload(byte[] data) {
		enqueueData(data);
	}

	/**
	 * 解析消息，添加到pendingData队列
	 * @param msg A byte[]
	 */
	private void enqueueData(byte[] msg) {
		// Null payloads are dropped. Otherwise startWorker runs after every enqueue, and it
		// creates a thread only when none exists or the previous one has ended.
		if (msg != null) {
			if (Logger.enabled) {
				String json = new String(msg);
				Logger.info("messageManager addMsg", json); 
			}
			synchronized (pendingData) {
				pendingData.add(msg);
			}
			startWorker();
		}
	}

	/**
	 * 处理聊天消息
	 * @param msg A MChatB
	 */
	@Override
	public void dispatchChat(MChatB msg) {
		// Copies sender_id into user_id and ignores chats whose receiver is not the current user.
		// After DaoManagerUser stores the chat, a result of 1 goes to handler code 3, which
		// fetches the sender's profile before notifying listeners; any other result notifies them
		// at once.
		msg.user_id = msg.sender_id;
		if (msg.receiver_id.equals(chatApi.getCurrentUserId())) {
			msg.setMsgType(0);
			if (msg.msgType == 2) {
				msg = parseImageUrls(msg);
			}
			int userType = msg.msgType;
			int ret = DaoManagerUser.Instance().addChatAndUpdateUsers(msg, currentChatUserId,
					String.valueOf(chatApi.getCurrentUserId()));
			if (ret == 1) {
				Message m = this.handler.obtainMessage();
				m.obj = msg;
				m.what = 3;
				m.sendToTarget();
			} else {
				super.dispatchChat(msg);
			}
		}
	}

	/**
	 * Wraps content in brackets so a single JSON object parses as a one-element array; for
	 * example, {"big_url":"a","small_url":"b"} sets both URLs. With several elements the last one
	 * wins, and on a JSONException the message is returned as it stands.
	 */
	public MChatB parseImageUrls(MChatB msg) {
		String json = "[" + msg.content + "]";
		try {
			JSONArray json_array = new JSONArray(json);
			for (int i = 0; i < json_array.length(); i++) {
				JSONObject jsonObject = (JSONObject) json_array.get(i);
				msg.setBigUrl(jsonObject.getString("big_url"));
				msg.setSmallUrl(jsonObject.getString("small_url"));
			}
			return msg;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return msg;
	}
	/**
	 * Uses the same bracket wrapping to build a GiftB from each element, with the last one
	 * winning; id, amount and status are read as strings and passed through Integer.parseInt.
	 */
	public MChatB parseGifts(MChatB msg) {
		String json = "[" + msg.content + "]";
		try {
			JSONArray json_array = new JSONArray(json);
			for (int i = 0; i < json_array.length(); i++) {
				JSONObject jsonObject = (JSONObject) json_array.get(i);
				GiftB giftB = new GiftB();
				giftB.setId(Integer.parseInt(jsonObject.getString("id")));
				giftB.setName(jsonObject.getString("name"));
				giftB.setAmount(Integer.parseInt(jsonObject.getString("amount")));
				giftB.setStatic_image_big_url(jsonObject.getString("static_image_big_url"));
				giftB.setStatic_image_small_url(jsonObject.getString("static_image_small_url"));
				giftB.setDynamic_image_url(jsonObject.getString("dynamic_image_url"));
				giftB.setStatus(Integer.parseInt(jsonObject.getString("status")));
				giftB.setStatus_text(jsonObject.getString("status_text"));
				giftB.setDescription(jsonObject.getString("description"));
				giftB.setRank(jsonObject.getString("rank"));
				msg.setGiftB(giftB);
			}
			return msg;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return msg;
	}
	@Override
	public void dispatchUser(ChatUserB user, boolean notifyFlag) {
		if (notifyFlag) {
			DaoManagerUser.Instance().updateChatUser(user);
		}
		super.dispatchUser(user, notifyFlag);
	}
	/**
	 * 向服务器获取聊天同步消息
	 */
	public void syncChatMessages() {
		// Fetches queued pushes from the server and runs each through handleMsg on the callback's
		// thread. This is the same routing as for live payloads, but these ids are not added to
		// pendingIds; a null result is ignored.
		chatApi.syncChatMessages(new DataCallback() {
			@Override
			public void dataCallback(Object object) {
				handleSyncResult((SyncChatMessageListP)object);
			}
            public void handleSyncResult(SyncChatMessageListP obj){
			if (obj != null) {
				List<MsgP> pushList = obj.getPushes();
				for (int i = 0; i < pushList.size(); i++) {
					 handleMsg(pushList.get(i));
				}
			}}
	     });
	}

	/**
	 * 处理MsgP
	 * @param msg A MsgP
	 */
	private void handleMsg(MsgP msg) {
		// For the current user: chat goes to dispatchChat; a user update copies the small avatar
		// into the stored chat user, if found, and dispatches it; logout posts code 1; visit or
		// follow stores a notify record and posts code 5; a feed like or comment does the same
		// with code 7. A user_id of "1" is treated as chat regardless of receiver; anything else
		// is dropped.
		if (msg != null) {
			if (msg.user_id.equals(chatApi.getCurrentUserId())) {
				if (msg.isModelChat()) {
					this.lastMsg = msg;
					this.dispatchChat(msg.chat);
				} else if (msg.isModelUser()) {
					if (msg.user.isUpdate()) {
						ChatUserB cuser = (ChatUserB) DaoManagerUser.Instance().getChatUserB(msg.user.id);
						if (cuser != null) {
							cuser.avatar_url = msg.user.avatar_small_url;
							this.dispatchUser((ChatUserB) cuser, true);
						}
					}else if(msg.user.isLogout()){
						 Message message = handler.obtainMessage();
						 message.what = 1;
						 message.obj = msg;
						 message.sendToTarget();
					}else if (msg.user.isVisit() || msg.user.isFollow()){
						Gson g = new Gson();
						this.lastMsg = msg;
						msg.nid = msg.id;
						msg.action = msg.user.action;
						msg.uid = msg.user.id;
						msg.obj = g.toJson(msg.user);
						DaoManagerUser.Instance().addNotifyMsg(msg);
						Message m = this.handler.obtainMessage();
						m.obj = msg;
						m.what = 5;
						m.sendToTarget();
					}
				}else if (msg.isModelFeed()) {
					msg.feed.nid = msg.id;
					if (msg.feed.isLike() || msg.feed.isComment()) {
						this.lastMsg = msg;
						msg.nid = msg.id;
						msg.action = msg.feed.action;
						msg.uid = msg.feed.user_id;
						// The feed is stored as JSON in obj; handler code 7 parses it back
						// according to model.
						msg.obj = gson.toJson(msg.feed);
						DaoManagerUser.Instance().addNotifyMsg(msg);
						Message m = this.handler.obtainMessage();
						m.obj = msg;
						m.what = 7;
						m.sendToTarget();
					}
				}
			}else if (msg.user_id.equals("1")) {
				this.lastMsg = msg;
				this.dispatchChat(msg.chat);
			}
		}
	}
	

	/**
	 * Created without a Looper, so it runs on the looper of the thread that constructed the
	 * singleton. Codes: 1 logout, 2 acknowledge ids, 3 fetch an unknown sender then notify chat
	 * listeners, 4 refresh stored users, 5 visit or follow notice, 6 background repost, 7 feed
	 * notice.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					MsgP msgP = (MsgP) msg.obj;
					ServiceLocator.getViewHost().getInputView().onLogout(msgP.user.sid, msgP.body);
					break;
				case 2:
					// 确认已收到的消息id，以逗号分隔
					if (pendingIds.size() > 0) {
						final List<String> sentIds;
						synchronized (pendingIds) {
							sentIds = new ArrayList<String>(pendingIds);
						}
						StringBuilder sb = new StringBuilder();
						boolean addSplit = false;
						for (String id : sentIds) {
							if (addSplit) {
								sb.append(",");
							} else {
								addSplit = true;
							}
							sb.append(id);
						}
						ServiceLocator.getMessageService().sendGeneralMessage(sb.toString(), new DataCallback() {
							@Override
							public void dataCallback(Object object) {
								handleResult((GeneralResultP)object);
							}
                           public void handleResult(GeneralResultP obj){
							if (obj != null && obj.getError_code() == obj.ErrorNone) {
								lastSyncTime = 0;
								synchronized (pendingIds) {
									pendingIds.removeAll(sentIds);
								}
							}}
					    });
	                }
					break;
				case 3:
					final MChatB chat = (MChatB) msg.obj;
					// The first returned profile is stored as a chat user stamped with the current
					// time. Listeners are then called through MessageManager.super, which skips
					// the override that would store the chat again. If the request fails or
					// returns no users, listeners never receive this chat.
					chatApi.getUserList(chat.sender_id, new DataCallback() {
						@Override
						public void dataCallback(Object object) {
							handleUser((UserShortP)object);
						}
		                public void handleUser(UserShortP userListP) {
		                	if (userListP != null && userListP.getError_code() == userListP.ErrorNone) {
		                		if (userListP.getUsers() != null && userListP.getUsers().size() > 0) {
			                		UserShortB userB = userListP.getUsers().get(0);
									ChatUserB uc = new ChatUserB(userB.id, userB.nickname, "", 0, false, userB.avatar_url, chat.type,chatApi.getCurrentUserId());
									uc.last_sync_time = System.currentTimeMillis();
									DaoManagerUser.Instance().addChatUser(uc, currentChatUserId);
									Logger.info("获取用户资料.....添加一条用户记录");
									MessageManager.super.dispatchChat(chat);
				                }
		                }}
				    });
					break;
				case 4:
					String ids = (String) msg.obj;
					chatApi.getUserList(ids, new DataCallback() {
						@Override
						public void dataCallback(Object object) {
							handleUsers((UserShortP)object);
						}

						public void handleUsers(UserShortP userListP) {
							if (userListP != null && userListP.getError_code() == userListP.ErrorNone) {
								if (userListP.getUsers() != null && userListP.getUsers().size() > 0) {
									for (UserShortB user : userListP.getUsers()) {
										DaoManagerUser.Instance().updateChatUser(user.id, user.nickname, user.avatar_url);
									}
								}
							}}
					});
					break;
				case 5:
					if (msg.obj != null) {
						if (!Boolean.TRUE.equals(config.getCachedValue("notifications", false))) {
							config.setNotifications(true);
						}
						dispatchNotify((MsgP) msg.obj);
					}
					break;

				case 6:
					if (msg.obj != null) {
						dispatchMsg((MsgP) msg.obj);
					}
					break;

				case 7:

					if (msg.obj != null) {
						if (!Boolean.TRUE.equals(config.getCachedValue("notifications", false))) {
							config.setNotifications(true);
						}
						Gson gson = new Gson();
						MsgP mf = (MsgP)msg.obj;
						// Rebuilds the typed user or feed from the JSON that handleMsg stored in
						// obj.
						if (mf.model.equals("user")) {
							mf.user = gson.fromJson(mf.obj, MUserB.class);
						} else if (mf.model.equals("feed")) {
							mf.feed = gson.fromJson(mf.obj, MFeedB.class);
						}
						dispatchNotify(mf);						
					}

					break;
				default:
					break;
			}

		}
	};

	/**
	 * 通过主线程派发消息
	 * @param msg A MsgP
	 */
	private void postMsg(MsgP msg) {
		 Message m = this.handler.obtainMessage();
		 m.what = 6;
		 m.obj = msg;
		 m.sendToTarget();
	}

	@Override
	public void handleBack() {
		// MsgDispatcher calls this when BaseActivity.isBack is set after a chat or notify
		// dispatch; it reposts the last routed message to message listeners.
		postMsg(lastMsg);
	}

	private void startWorker() {
		// On each pass, a queued payload is parsed, routed, timestamped and its id recorded, but
		// only once a message listener set exists. Otherwise the loop posts code 2 when it is due
		// and sleeps one second. An exception ends only that pass, so a payload that fails is
		// already out of the queue and its id is never recorded.
		if (worker == null || worker.isAlive() == false) {
			worker = new Thread() {
				@Override
				public void run() {
					byte[] data = null;
					while (running) {
						try {
							long now = System.currentTimeMillis();
							if (pendingData.size() > 0 && hasMsgListeners()) { 
								synchronized (pendingData) {
									data = pendingData.removeFirst();
								}
								String json = new String(data);
								MsgP msg = gson.fromJson(json, MsgP.class);
								handleMsg(msg);
								lastSyncTime = now;
								addPendingId(msg.id);
							} else {
								// Example: with a payload handled at 50000 ms, the idle checks at
								// 59000 and 60000 post code 2 only at 60000, and then once a
								// second until an acknowledgement succeeds.
								if (now - lastSyncTime >= 1000 * 10 && lastSyncTime != 0) {
									 Message msg = handler.obtainMessage();
									 msg.what = 2;
									 msg.sendToTarget();
								}
								try {
									Thread.sleep(1000);
								} catch (InterruptedException e) {
									if (Logger.enabled) {
										e.printStackTrace();
									}
								}
							}
						} catch (Exception e) {
							if (Logger.enabled) {
								e.printStackTrace();
							}
						}
					}
				}
			};
			worker.start();
		}
	}

	private void addPendingId(String id) {
		synchronized (pendingIds) {
			pendingIds.add(id);
		}
	}

	public void setCurrentChatUserId(String currentChatUserId) {
		this.currentChatUserId = currentChatUserId;
	}
}

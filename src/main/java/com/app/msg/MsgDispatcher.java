package com.app.msg;

import com.app.model.dao.bean.ChatUserB;
import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.MsgP;
import com.app.ui.BaseActivity;

import java.util.HashSet;
import java.util.Set;

public abstract class MsgDispatcher {
	/** 消息监听器 **/
	private Set<MsgListener> msgListeners = null;
	/** 聊天监听器 **/
	private Set<ChatListener> chatListeners = null;
	/** 通知监听器 **/
	private Set<NotifyListener> notifyListeners = null;

	public MsgDispatcher() {
		
	}

	/**
	 * 添加消息监听器
	 * @param listener A MsgListener
	 */
	public void addMsgListener(MsgListener listener) {
		if (msgListeners == null) {
			msgListeners = new HashSet<MsgListener>();
		}
		if (!msgListeners.contains(listener)) {
			msgListeners.add(listener);
		}
	}

	/**
	 * 移除消息监听器
	 * @param listener A MsgListener
	 */
	public void removeMsgListener(MsgListener listener) {
		if (msgListeners != null && listener != null) {
			msgListeners.remove(listener);
		}
	}

	/**
	 * 添加聊天监听器
	 * @param listener A ChatListener
	 */
	public void addChatListener(ChatListener listener) {
		if (chatListeners == null) {
			chatListeners = new HashSet<ChatListener>();
		}
		if (!chatListeners.contains(listener)) {
			chatListeners.add(listener);
		}
	}

	/**
	 * 移除聊天监听器
	 * @param listener A ChatListener
	 */
	public void removeChatListener(ChatListener listener) {
		if (chatListeners != null && listener != null) {
			chatListeners.remove(listener);
		}
	}

	/**
	 * 发送消息通知，派发给监听器
	 * @param msg A MsgP
	 */
	public void dispatchMsg(MsgP msg) {
		if (msgListeners != null) {
			for (MsgListener l : msgListeners) {
				l.onMessage(msg);
			}
		}
	}

	/**
	 * 发送聊天通知，派发给监听器
	 * @param msg A MChatB
	 */
	public void dispatchChat(MChatB msg) {
		
		if (chatListeners != null) {
			for (ChatListener l : chatListeners) {
				l.chat(msg);
			}
		}
		if (BaseActivity.isBack) {
			handleBack();
		}
	}

	/**
	 * 发送用户图像更新通知，派发给监听器
	 * @param user A ChatUserB
	 * @param notifyFlag A boolean
	 */
	public void dispatchUser(ChatUserB user, boolean notifyFlag) {
		if (chatListeners != null) {
			for (ChatListener l : chatListeners) {
				l.user(user);
			}			
		}
	}

	/**
	 * 派发获取送达唯一码
	 * @param clientId A String
	 */
	public void dispatchClientId(String clientId) {
		if (msgListeners != null) {
			for (MsgListener l : msgListeners) {
				l.onClientId(clientId);
			}
		}
	}

	/**
	 * 是否存在消息监听器
	 * @return A boolean
	 */
	public boolean hasMsgListeners() {
		return msgListeners != null;
	}

	/**
	 * 添加通知监听器
	 * @param listener A NotifyListener
	 */
	public void addNotifyListener(NotifyListener listener) {
		if (notifyListeners == null) {
			notifyListeners = new HashSet<NotifyListener>();
		}
		if (!notifyListeners.contains(listener)) {
			notifyListeners.add(listener);
		}
	}

	/**
	 * 移除通知监听器
	 * @param listener A NotifyListener
	 */
	public void removeNotifyListener(NotifyListener listener) {
		if (notifyListeners != null) {
			notifyListeners.remove(listener);
		}
	}

	/**
	 * 发送通知消息，派发给通知监听器
	 * @param notify A MsgP
	 */
	public void dispatchNotify(MsgP notify) {
		if (notifyListeners != null) {
			for (NotifyListener l : notifyListeners) {
				l.onNotify(notify);
			}

		}
		if (BaseActivity.isBack) {
			handleBack();
		}
	}

	/**
	 * 处理后台时接收到消息
	 */
	public void handleBack() {
	}
}

/*
 * In-memory holder, not an ORMLite row, pairing a last time with an unread count and type.
 */
package com.app.model.dao.bean;

public class ChatUserIndexB {
	public int lastTime=0;
	public int unReadCound=0;
	public String type="";
	public ChatUserIndexB(int lastTime, int unReadCound, String type) {
		this.lastTime = lastTime;
		this.unReadCound = unReadCound;
		this.type = type;
	}
}

/*
 * Pairs one chat message with an AnimationDrawable; both are fixed in the constructor and are only
 * read back through the two getters.
 */
package com.app.message.chat;

import android.graphics.drawable.AnimationDrawable;

import com.app.model.dao.bean.MChatB;

public class ChatAudioItem {

	private MChatB message;
	private AnimationDrawable drawable;

	public ChatAudioItem(MChatB itemB, AnimationDrawable drawable) {
		this.message = itemB;
		this.drawable = drawable;
	}

	public MChatB getMessage() {
		return message;
	}

	public AnimationDrawable getDrawable() {
		return drawable;
	}
}

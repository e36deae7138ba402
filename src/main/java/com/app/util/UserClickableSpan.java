/*
 * Clickable text span tied to one user id. A click calls the subclass's onUserClick with that id,
 * and the link is drawn in a fixed color with no underline.
 */
package com.app.util;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class UserClickableSpan extends ClickableSpan {
	private String userId;
	private String linkColor = "#2e5d9a";
	
	public UserClickableSpan(String userId){
		this.userId = userId;
	}

	@Override
	public void onClick(View arg0) {
		onUserClick(userId);
	}
	
	public abstract void onUserClick(String userId);
	
	@Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default link color with the fixed hex color and turns off the underline
        // ClickableSpan draws by default.
        ds.setColor(Color.parseColor(linkColor));
        ds.setUnderlineText(false);
    }
}

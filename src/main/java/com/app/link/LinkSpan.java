/*
 * Clickable text span that hands its stored user id to a subclass's onLinkClick when tapped, and
 * draws the text in a fixed color with no underline.
 */
package com.app.link;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class LinkSpan extends ClickableSpan{
	
	private String userId;

	public LinkSpan(String userId){
		this.userId = userId;
	}
	
	@Override
	public void onClick(View widget) {
		onLinkClick(userId);
	}
	
	public abstract void onLinkClick(String userId);

    /**
     * Parsed by Color.parseColor on every draw, so it must stay a valid hex color string or
     * drawing throws.
     */
    private String linkColor = "#2e5d9a";
    
	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(Color.parseColor(linkColor));
		ds.setUnderlineText(false);
	}
}

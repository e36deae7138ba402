package com.app.ui;

import android.graphics.Outline;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stands in for the app framework's view styling helper (missing from the tree): the round,
 * cropped look of avatars and the font of dialog buttons.
 */
public class AvatarUtils {

	/** The picture fills the view, cropped, inside a round outline. */
	public static void applyAvatarStyle(ImageView avatar) {
		avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
		avatar.setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				outline.setOval(0, 0, view.getWidth(), view.getHeight());
			}
		});
		avatar.setClipToOutline(true);
	}

	/** The code names no font file, so the text takes the system's bold face. */
	public static void applyFont(TextView text) {
		text.setTypeface(Typeface.DEFAULT_BOLD);
	}
}

/*
 * Holds layout ids and view ids as static final int constants in two nested classes, LayoutIds and
 * ViewIds. Because each value is a compile-time constant, code that reads one gets the number
 * built into its own compiled form, so a changed value here takes effect only after every user is
 * recompiled. A lookup by one of these ids finds something only if the resources packaged with the
 * app carry the same numbers.
 */
package com.lib.download;

public final class ResourceIds {

	/**
	 * Ids passed where a layout resource is expected, such as when inflating a view.
	 */
	public static final class LayoutIds {

		public static final int hot_carousel_line = 2130903133;

		public static final int notification = 2130903195;

		public static final int app_download_notification = 2130903096;

		public static final int notification_inc = 2130903197;

		public static final int widget_ad = 2130903256;

	}

	/**
	 * Ids for finding views inside inflated layouts; entries such as left, top or match_parent are
	 * plain entries with those names, read the same way as the rest.
	 */
	public static final class ViewIds {
		public static final int bottom = 2131492891;
		public static final int center_horizontal = 2131492896;

		public static final int download_icon = 2131492987;
		public static final int download_layout = 2131493355;
		public static final int download_name = 2131492988;

		public static final int hot_carousel_pager = 2131493134;

		public static final int left = 2131492877;

		public static final int match_parent = 2131492894;
		public static final int notification_background = 2131493336;
		public static final int notification_diffsize = 2131493352;
		public static final int notification_fullsize = 2131493351;
		public static final int notification_icon = 2131493338;
		public static final int notification_layout = 2131493337;
		public static final int notification_name = 2131493340;

		public static final int notification_right = 2131493346;
		public static final int notification_right_top_left = 2131493348;
		public static final int notification_right_under_left = 2131493350;

		public static final int notification_title = 2131493339;
		public static final int notification_update_icon = 2131493353;

		public static final int notification_update_text = 2131493354;
		public static final int right = 2131492878;
		public static final int status = 2131493356;

		public static final int status_img = 2131493357;

		public static final int status_txt = 2131493358;

		public static final int top = 2131492893;
		/**
		 * This line declares two separate constants, each with its own value.
		 */
		public static final int update_notification_progressbar=2131492991;public static final int update_notification_progressblock = 2131492990;
		public static final int update_notification_progresstext = 2131492989;
		public static final int wrap_content = 2131492895;
		public static final int download_app_name = 2131493359;
		public static final int download_app_version = 2131493360;
		public static final int downlaod_progress_horizontal = 2131493361;
		public static final int setup_app_name = 2131493363;
		public static final int setup_app_version = 2131493364;
		public static final int setup_icon = 2131493366;
		public static final int setup_layout = 2131493362;
		public static final int setup_message = 2131493365;
		public static final int setup_text = 2131493367;
		public static final int notification_version=2131493349;
		public static final int notification_right_left=2131493347;
		public static final int adview = 2131493671;
	}
}

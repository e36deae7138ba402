/*
 * Holds named int constants grouped by kind into nested holder classes, so other code can refer to
 * layouts, view ids and a drawable by name instead of by raw number. The classes hold only static
 * final fields, so nothing is computed or shared at run time.
 */
package com.app.resources2;

/**
 * It is final and has only static members, so it works as a namespace and is never subclassed.
 */
public final class Resources2 {
	/**
	 * Each value is a compile-time constant, so it is copied into callers when they compile;
	 * changing a number means recompiling every class that reads it.
	 */
	public static final class Layout {
		public static final int app_download_notification = 2130903096;
		public static final int notification = 2130903195;
		public static final int notification_inc = 2130903197;

		public static final int photo_pager_item = 2130903200;
		public static final int photo_pager_widget = 2130903201;
	}
	
	/**
	 * The values here are all distinct and mostly run in steps of one, with gaps between groups.
	 */
	public static final class Id {
		public static final int download_icon = 2131492987;
		public static final int download_name = 2131492988;
		public static final int update_notification_progresstext = 2131492989;
		public static final int update_notification_progressblock = 2131492990;
		public static final int update_notification_progressbar = 2131492991;
		public static final int notification_background = 2131493336;
		public static final int notification_layout = 2131493337;
		public static final int notification_icon = 2131493338;
		public static final int notification_title = 2131493339;
		public static final int notification_name = 2131493340;
		public static final int notification_right = 2131493346;
		public static final int notification_right_left = 2131493347;
		public static final int notification_right_top_left = 2131493348;
		public static final int notification_version = 2131493349;
		public static final int notification_right_under_left = 2131493350;
		public static final int notification_fullsize = 2131493351;
		public static final int notification_diffsize = 2131493352;
		public static final int notification_update_icon = 2131493353;
		public static final int notification_update_text = 2131493354;
		public static final int download_layout = 2131493355;
		public static final int status = 2131493356;
		public static final int status_img = 2131493357;
		public static final int status_txt = 2131493358;
		public static final int download_app_name = 2131493359;
		public static final int download_app_version = 2131493360;
		public static final int downlaod_progress_horizontal = 2131493361;
		public static final int setup_layout = 2131493362;
		public static final int setup_app_name = 2131493363;
		public static final int setup_app_version = 2131493364;
		public static final int setup_message = 2131493365;
		public static final int setup_icon = 2131493366;
		public static final int setup_text = 2131493367;
		
		/**
		 * These three ids form their own consecutive run, set apart by a gap from the ids above.
		 */
		public static final int img_widget_photo_page = 2131493380;
		public static final int pgb_widget_photo_loading = 2131493381;
		public static final int vp_wdiget_photo_page = 2131493382;
	}
	
	/**
	 * Only one constant is defined here, so any other drawable a caller needs must be added as
	 * another static final int.
	 */
	public static final class Drawable2 {
		public static final int img_loading_error=2130837824;
	}
}

/*
 * Groups named int constants into two nested holders, LayoutIds and ViewIds, so code can refer to
 * them by name instead of by literal number. Most fields have literal initializers and are
 * compile-time constants: javac copies their values into every class that reads them, so changing
 * a value means recompiling those readers. A few are blank finals assigned in each holder's static
 * block. These are read from the holder at run time, and the first read initializes that holder.
 * Within each holder, fields are listed in name order.
 */
package com.app.res;

/**
 * The outer class declares no fields of its own and serves only as a namespace for the two
 * holders.
 */
public final class ResourceIds {

	/**
	 * Every field here except the last is a compile-time constant, so reading those fields never
	 * runs the static block below.
	 */
	public static final class LayoutIds {

		/**
		 * A compile-time constant, so it can be used as a switch case label.
		 */
		public static final int activity_crop = 2130903046;

		public static final int activity_photo = 2130903064;

		public static final int app_download_notification = 2130903096;

		public static final int camera_pop_menu = 2130903101;

		public static final int dialog_give_vip = 2130903110;

		public static final int dialog_lv_item = 2130903112;

		public static final int dialog_nopermissions_tips = 2130903113;

		public static final int dialog_selector_type = 2130903114;

		public static final int dialog_togoogleplay_comment = 2130903116;

		public static final int dialog_tranceform = 2130903117;

		public static final int layout_click_long_popwindow = 2130903162;

		public static final int logout_dialog_tip = 2130903175;

		public static final int notification = 2130903195;

		public static final int notification_down = 2130903196;

		public static final int notification_inc = 2130903197;

		public static final int notify_list_item = 2130903198;

		public static final int photo_pager_item = 2130903200;

		public static final int photo_pager_widget = 2130903201;

		public static final int present_vip_dialog = 2130903212;

		public static final int purchase_vip_dialog_tip = 2130903215;

		public static final int push_notify = 2130903216;

		public static final int push_service_tableview = 2130903217;

		public static final int show_notify_popwindow = 2130903225;

		public static final int title_top = 2130903231;

		public static final int toast_greet = 2130903232;

		public static final int toast_msg = 2130903233;

		public static final int update_dialog_down = 2130903235;

		public static final int update_dialog_tip = 2130903236;

		/**
		 * A blank final, assigned once in the static block below. Because it is not a constant
		 * variable, it cannot be a switch case label and is not copied into readers.
		 */
		public static final int uploadavatar_layout;

		static {
			// Java requires this assignment to run exactly once before initialization ends.
			// Removing it, or also giving the declaration an initializer, stops compilation.
			uploadavatar_layout = 2130903237;
		}
	}

	/**
	 * Same pattern as LayoutIds, but here four fields are blank finals assigned in the closing
	 * static block.
	 */
	public static final class ViewIds {

		/**
		 * Values do not follow name order; this one is larger than btn_camera_pop_camera below it.
		 */
		public static final int btn_camera_pop_album = 2131493009;

		public static final int btn_camera_pop_camera = 2131493008;

		public static final int btn_camera_pop_cancel = 2131493010;

		public static final int btn_clean_notifys = 2131493482;

		public static final int btn_comif_logout = 2131493298;

		public static final int btn_desk_push = 2131493426;

		public static final int btn_ok_withdrawals = 2131493039;

		public static final int btn_pay_cancel = 2131492930;

		public static final int btn_pay_ok = 2131492931;

		public static final int btn_present_vip = 2131493414;

		/**
		 * A blank final set in the static block at the end of this holder, so it cannot be a case
		 * label.
		 */
		public static final int btn_select_photo;

		/**
		 * A blank final like btn_select_photo, and it takes the same care when edited.
		 */
		public static final int btn_take_photo;

		public static final int btn_top_left = 2131493510;

		public static final int btn_top_right = 2131493512;

		public static final int btn_update_down_install = 2131493526;

		public static final int btn_update_tip_ignore = 2131493529;

		public static final int btn_update_tip_update = 2131493530;

		public static final int btn_wuxing_comment = 2131493048;

		public static final int category_header = 2131492908;

		public static final int clipview = 2131492907;

		public static final int close = 2131493425;

		public static final int downlaod_progress_horizontal = 2131493361;

		public static final int download_app_name = 2131493359;

		public static final int download_app_version = 2131493360;

		public static final int download_icon = 2131492987;

		public static final int download_layout = 2131493355;

		public static final int download_name = 2131492988;

		public static final int fra_left_top_tongzhi = 2131493509;

		public static final int fra_right_top_tongzhi = 2131493495;

		public static final int friend_icon = 2131493422;

		public static final int img_dialog_bp1 = 2131493043;

		public static final int img_dialog_bp2 = 2131493044;

		public static final int img_dialog_bp3 = 2131493045;

		public static final int img_dialog_bp4 = 2131493046;

		public static final int img_dialog_bp5 = 2131493047;

		public static final int img_icon = 2131493341;

		public static final int img_present_vip_close = 2131493412;

		public static final int img_push_notify_avatar = 2131493419;

		public static final int img_tongzhi_avatar = 2131493272;

		public static final int img_tongzhi_type = 2131493275;

		/**
		 * A blank final, assigned together with the other three in the closing static block.
		 */
		public static final int img_upload_avatar_center;

		public static final int img_widget_photo_page = 2131493380;

		public static final int layout_custom_toast = 2131493516;

		public static final int layout_title = 2131493508;

		public static final int lin_toast_greet = 2131493514;

		public static final int list_tongzhi = 2131493411;

		public static final int lv_select_language = 2131493049;

		public static final int notification_background = 2131493336;

		public static final int notification_diffsize = 2131493352;

		public static final int notification_fullsize = 2131493351;

		public static final int notification_icon = 2131493338;

		public static final int notification_layout = 2131493337;

		public static final int notification_name = 2131493340;

		public static final int notification_right = 2131493346;

		public static final int notification_right_left = 2131493347;

		public static final int notification_right_top_left = 2131493348;

		public static final int notification_right_under_left = 2131493350;

		public static final int notification_title = 2131493339;

		public static final int notification_update_icon = 2131493353;

		public static final int notification_update_text = 2131493354;

		public static final int notification_version = 2131493349;

		public static final int pgb_update_down = 2131493522;

		public static final int pgb_update_notification = 2131493343;

		public static final int pgb_widget_photo_loading = 2131493381;

		public static final int rel_layout_dialog = 2131493033;

		public static final int setup_app_name = 2131493363;

		public static final int setup_app_version = 2131493364;

		public static final int setup_icon = 2131493366;

		public static final int setup_layout = 2131493362;

		public static final int setup_message = 2131493365;

		public static final int setup_text = 2131493367;

		public static final int src_pic = 2131492906;

		public static final int status = 2131493356;

		public static final int status_img = 2131493357;

		public static final int status_txt = 2131493358;

		public static final int tableview_content = 2131493424;

		public static final int tableview_title = 2131493423;

		public static final int textview_line = 2131493035;

		public static final int tv_delete = 2131493034;

		public static final int tv_fanyi = 2131493036;

		public static final int txt_dialog_cancle = 2131493042;

		public static final int txt_dialog_cle = 2131493032;

		public static final int txt_dialog_context = 2131493040;

		public static final int txt_dialog_give = 2131493031;

		public static final int txt_dialog_msg = 2131493030;

		public static final int txt_dialog_sure = 2131493041;

		public static final int txt_download_name = 2131493342;

		public static final int txt_language = 2131493037;

		public static final int txt_logout = 2131493297;

		public static final int txt_present_vip_info = 2131493413;

		public static final int txt_push_notify_desc = 2131493421;

		public static final int txt_push_notify_title = 2131493420;

		/**
		 * A blank final; any switch that needs this value must use if/else instead.
		 */
		public static final int txt_tiaoguo_uoload;

		public static final int txt_toast_greet = 2131493515;

		public static final int txt_toast_message = 2131493517;

		public static final int txt_tongzhi_content = 2131493274;

		public static final int txt_tongzhi_nickname = 2131493273;

		public static final int txt_tongzhi_time = 2131493276;

		public static final int txt_top_center = 2131493498;

		public static final int txt_update_down_speed = 2131493524;

		public static final int txt_update_down_time = 2131493523;

		public static final int txt_update_down_title = 2131493520;

		public static final int txt_update_notification_remaining_time = 2131493344;

		public static final int txt_update_notification_speed = 2131493345;

		public static final int txt_update_tip_feature = 2131493528;

		public static final int txt_update_tip_title = 2131493527;

		public static final int txt_upload_tip = 2131493533;

		public static final int txt_vipserver_power = 2131493418;

		public static final int txt_withdrawals_ok = 2131493038;

		public static final int upate_operator = 2131493525;

		public static final int upate_state = 2131493521;

		public static final int update_notification_progressbar = 2131492991;

		public static final int update_notification_progressblock = 2131492990;

		public static final int update_notification_progresstext = 2131492989;

		public static final int view_notif_tip = 2131493497;

		public static final int view_top_left = 2131493511;

		public static final int view_top_right = 2131493513;

		public static final int vp_wdiget_photo_page = 2131493382;

		/**
		 * The last literal constant; fields after it are assigned, not declared with a value.
		 */
		public static final int widget_photo_pager = 2131492954;

		static {
			// These four assignments run when ViewIds is initialized, which happens on the first
			// read of any of the four fields. Each must be assigned exactly once here, or
			// compilation fails.
			btn_select_photo = 2131493535;
			btn_take_photo = 2131493534;
			img_upload_avatar_center = 2131493532;
			txt_tiaoguo_uoload = 2131493531;
		}
	}

}

/*
 * Hard-coded Android resource ids as int constants, grouped as drawables, layouts and view ids, so
 * code such as the photo grid adapter can inflate layouts, find views and decode drawables through
 * these names. Each is a compile-time constant, so javac inlines its value into every class that
 * reads it, and a change needs those classes recompiled. The values only work while they match the
 * resource table packaged in the same APK; a stale value makes `inflate`, `findViewById` or
 * `decodeResource` fail or fetch a different resource.
 */
package com.app.selectphoto;

/**
 * A final class holding only static nested classes of constants, with no instance state.
 */
public final class ResourceIds {

	/**
	 * Drawable ids, suitable for calls such as `BitmapFactory.decodeResource`; the blank lines
	 * only group names and have no effect in code.
	 */
	public static final class DrawableIds {
		public static final int arrow_right_gray = 0x7f020008;
		public static final int avatar_default = 0x7f02000a;
		public static final int back_arrow = 0x7f02000b;
		public static final int bt_nobgd = 0x7f020013;

		public static final int btn_bg_finish = 0x7f020019;
		public static final int btn_custom_line_default = 0x7f02001f;
		public static final int btn_custom_line_press = 0x7f020020;
		public static final int btn_custom_line_selector = 0x7f020021;
		public static final int btn_gray_rectangle_shape = 0x7f020024;
		public static final int btn_gray_shape = 0x7f020025;

		public static final int btn_round24_white = 0x7f020032;
		public static final int btn_selector_left = 0x7f02003d;
		public static final int btn_selector_left_default = 0x7f02003e;
		public static final int btn_selector_left_pressed = 0x7f02003f;
		public static final int btn_selector_lightblue = 0x7f020040;
		public static final int btn_selector_lightblue_default = 0x7f020041;
		public static final int btn_selector_lightblue_pressed = 0x7f020042;

		public static final int btn_selector_main = 0x7f020044;
		public static final int btn_selector_main_defaullt = 0x7f020045;
		public static final int btn_selector_main_press = 0x7f020046;
		public static final int btn_selector_main_round4 = 0x7f020047;
		public static final int btn_selector_main_round4_defaullt = 0x7f020048;
		public static final int btn_selector_main_round4_press = 0x7f020049;
		public static final int btn_selector_orange_light = 0x7f02004a;
		public static final int btn_selector_orange_light_default = 0x7f02004b;
		public static final int btn_selector_orange_light_pressed = 0x7f02004c;
		public static final int btn_selector_purple_rounded = 0x7f020050;
		public static final int btn_selector_purple_rounded_default_1 = 0x7f020051;
		public static final int btn_selector_purple_rounded_pressed = 0x7f020052;
		public static final int btn_selector_red = 0x7f020054;
		public static final int btn_selector_red_default = 0x7f020055;
		public static final int btn_selector_red_pressed = 0x7f020056;
		public static final int btn_selector_right = 0x7f02005c;
		public static final int btn_selector_right_defaullt = 0x7f02005d;
		public static final int btn_selector_right_press = 0x7f02005e;
		public static final int btn_selector_white_gray = 0x7f020065;
		public static final int btn_selector_white_gray_rectangle = 0x7f020068;

		public static final int btn_vip_bg = 0x7f020073;
		public static final int btn_white = 0x7f020074;
		public static final int btn_white_corner_left = 0x7f020075;
		public static final int btn_white_corner_left_press = 0x7f020076;
		public static final int btn_white_corner_left_selector = 0x7f020077;
		public static final int btn_white_corner_right = 0x7f020078;
		public static final int btn_white_corner_right_press = 0x7f020079;
		public static final int btn_white_corner_right_selector = 0x7f02007a;
		public static final int btn_white_corner_top_normal = 0x7f02007b;

		public static final int btn_white_rectangle = 0x7f02007d;

		public static final int close_icon_white = 0x7f020097;
		public static final int country_select = 0x7f0200b2;

		public static final int desktop_notice_bg_male = 0x7f0200b9;
		public static final int desktop_notice_btn_female = 0x7f0200ba;
		public static final int desktop_notice_line_male = 0x7f0200bb;
		public static final int dialog_background = 0x7f0200be;

		public static final int hi = 0x7f020101;
		public static final int ic_launcher = 0x7f020113;
		public static final int icon_private_message_delete = 0x7f020119;

		public static final int img_delete_picture = 0x7f020124;
		public static final int img_hasxingji_bg = 0x7f020133;
		public static final int img_loading_error = 0x7f020140;
		public static final int img_nomessage_bg = 0x7f020145;
		public static final int img_noxingji_bg = 0x7f020146;
		public static final int img_shou_bg = 0x7f02014b;
		public static final int img_toast_greet = 0x7f02014e;
		public static final int img_togoogleplay_comment_bg = 0x7f02014f;
		public static final int img_tongzhi = 0x7f020150;
		public static final int img_tongzhi_chakan = 0x7f020151;
		public static final int img_tongzhi_comment = 0x7f020152;
		public static final int img_tongzhi_like = 0x7f020153;
		public static final int img_tongzhi_sixin = 0x7f020154;
		public static final int img_tongzhi_xihuan = 0x7f020155;

		public static final int load_anim = 0x7f02017c;
		public static final int loading_01 = 0x7f02017d;
		public static final int loading_02 = 0x7f02017e;
		public static final int loading_03 = 0x7f02017f;
		public static final int loading_04 = 0x7f020180;
		public static final int loading_05 = 0x7f020181;
		public static final int loading_06 = 0x7f020182;
		public static final int loading_07 = 0x7f020183;
		public static final int loading_08 = 0x7f020184;
		public static final int loading_09 = 0x7f020185;
		public static final int loading_10 = 0x7f020186;
		public static final int loading_11 = 0x7f020187;
		public static final int loading_12 = 0x7f020188;

		public static final int notify_btn_bg = 0x7f0201a8;
		public static final int notify_tip_bg = 0x7f0201a9;
		public static final int percent_wave = 0x7f0201ae;

		public static final int photo_default = 0x7f0201af;

		public static final int plugin_camera_album_back = 0x7f0201b1;
		public static final int plugin_camera_choose_back = 0x7f0201b2;
		public static final int plugin_camera_choosed = 0x7f0201b3;
		public static final int plugin_camera_del_unfocused = 0x7f0201b4;
		public static final int plugin_camera_filenum = 0x7f0201b5;
		public static final int plugin_camera_no_pictures = 0x7f0201b6;
		public static final int plugin_camera_pic_choose_selector = 0x7f0201b7;
		public static final int plugin_camera_send_pressed = 0x7f0201b8;

		public static final int pop_first_normal = 0x7f0201bb;
		public static final int pop_first_pressed = 0x7f0201bc;
		public static final int pop_first_selector = 0x7f0201bd;
		public static final int pop_last_normal = 0x7f0201be;
		public static final int pop_last_pressed = 0x7f0201bf;
		public static final int pop_last_selector = 0x7f0201c0;
		public static final int pop_middle_normal = 0x7f0201c1;
		public static final int pop_middle_pressed = 0x7f0201c2;
		public static final int pop_middle_selector = 0x7f0201c3;
		public static final int pop_single_normal = 0x7f0201c4;
		public static final int pop_single_pressed = 0x7f0201c5;
		public static final int pop_single_selector = 0x7f0201c6;

		public static final int refresh = 0x7f0201d3;

		/**
		 * Decoded by `PhotoGridAdapter` each time it binds the trailing add-photo cell.
		 */
		public static final int select_photo_bg = 0x7f0201d7;
		public static final int text_selector_color_custom = 0x7f0201fc;
		public static final int title_bg_black = 0x7f0201fe;
		public static final int toast_bg_red = 0x7f020200;
		public static final int toast_greet_bg = 0x7f020201;
		public static final int top_line = 0x7f020203;
		public static final int user_close = 0x7f020213;

	}

	/**
	 * Layout ids for `LayoutInflater.inflate`.
	 */
	public static final class LayoutIds {
		public static final int activity_crop = 0x7f030006;
		public static final int activity_photo = 0x7f030018;
		public static final int app_download_notification = 0x7f030038;
		public static final int camera_pop_menu = 0x7f03003d;

		public static final int dialog_give_vip = 0x7f030046;
		public static final int dialog_lv_item = 0x7f030048;
		public static final int dialog_nopermissions_tips = 0x7f030049;
		public static final int dialog_selector_type = 0x7f03004a;

		public static final int dialog_togoogleplay_comment = 0x7f03004c;
		public static final int dialog_tranceform = 0x7f03004d;

		/**
		 * Inflated by `PhotoGridAdapter.getView` for each new grid cell. The layout must contain
		 * views with the ids `img_select_photo` and `img_delete_pirctures`; otherwise the holder's
		 * fields stay null and binding throws.
		 */
		public static final int gridview_select_photo = 0x7f03005c;

		public static final int item_popupwindows = 0x7f03006f;
		public static final int layout_click_long_popwindow = 0x7f03007a;
		public static final int logout_dialog_tip = 0x7f030087;

		public static final int notification = 0x7f03009b;
		public static final int notification_down = 0x7f03009c;
		public static final int notification_inc = 0x7f03009d;
		public static final int notify_list_item = 0x7f03009e;
		public static final int photo_pager_item = 0x7f0300a0;
		public static final int photo_pager_widget = 0x7f0300a1;

		public static final int plugin_camera_album = 0x7f0300a4;
		public static final int plugin_camera_gallery = 0x7f0300a5;
		public static final int plugin_camera_select_imageview = 0x7f0300a6;
		public static final int present_vip_dialog = 0x7f0300ac;
		public static final int purchase_vip_dialog_tip = 0x7f0300af;
		public static final int push_notify = 0x7f0300b0;
		public static final int push_service_tableview = 0x7f0300b1;

		public static final int show_notify_popwindow = 0x7f0300b9;
		public static final int title_top = 0x7f0300bf;
		public static final int toast_greet = 0x7f0300c0;

		public static final int toast_msg = 0x7f0300c1;
		public static final int update_dialog_down = 0x7f0300c3;
		public static final int update_dialog_tip = 0x7f0300c4;

	}

	/**
	 * View ids for `findViewById`. Entries are not in numeric order, so look one up by name, not
	 * by scanning values.
	 */
	public static final class ViewIds {
		/**
		 * `PhotoGridAdapter` reads this name as spelled to find each cell's delete icon, so a
		 * rename must update that lookup too.
		 */
		public static final int img_delete_pirctures = 0x7f0c010d;
		/**
		 * Read by `PhotoGridAdapter` to find the thumbnail `ImageView` inside
		 * `gridview_select_photo`.
		 */
		public static final int img_select_photo = 0x7f0c010c;
		public static final int toggle_button = 0x7f0c021d;

		public static final int category_header = 0x7f0c002c;
		public static final int clipview = 0x7f0c002b;
		public static final int src_pic = 0x7f0c002a;
		public static final int widget_photo_pager = 0x7f0c005a;

		public static final int downlaod_progress_horizontal = 0x7f0c01f1;
		public static final int download_app_name = 0x7f0c01ef;
		public static final int download_app_version = 0x7f0c01f0;
		public static final int download_layout = 0x7f0c01eb;
		public static final int status = 0x7f0c01ec;
		public static final int status_img = 0x7f0c01ed;
		public static final int status_txt = 0x7f0c01ee;

		// choose picture
		public static final int gv_photo_album = 0x7f0c0215;
		public static final int choosedbt = 0x7f0c021e;
		public static final int btn_ok_album = 0x7f0c0214;
		public static final int rel_botm_album = 0x7f0c0212;
		public static final int include_top_album = 0x7f0c0211;
		public static final int rel_btom_gallery = 0x7f0c0218;
		public static final int image_view = 0x7f0c021b;
		public static final int toggle = 0x7f0c021c;
		public static final int viewpagerfixed_gallery = 0x7f0c021a;
		public static final int include_top_gallery = 0x7f0c0217;
		public static final int btn_ok_gallery = 0x7f0c0219;
		public static final int btn_preview_album = 0x7f0c0213;
		public static final int txt_nophoto_album = 0x7f0c0216;

		public static final int btn_camera_pop_album = 0x7f0c0091;
		public static final int btn_camera_pop_camera = 0x7f0c0090;
		public static final int btn_camera_pop_cancel = 0x7f0c0092;

		public static final int writereview_camera_pw = 0x7f0c0171;
		public static final int writereview_photo_pw = 0x7f0c0172;
		public static final int writereview_cancel_pw = 0x7f0c0173;

		// 通知
		public static final int img_tongzhi_avatar = 0x7f0c0198;
		public static final int txt_tongzhi_nickname = 0x7f0c0199;
		public static final int txt_tongzhi_content = 0x7f0c019a;
		public static final int img_tongzhi_type = 0x7f0c019b;
		public static final int txt_tongzhi_time = 0x7f0c019c;

		// 更新
		public static final int txt_update_down_title = 0x7f0c0290;

		public static final int upate_state = 0x7f0c0291;
		public static final int txt_update_down_time = 0x7f0c0293;
		public static final int txt_update_down_speed = 0x7f0c0294;
		public static final int pgb_update_down = 0x7f0c0292;

		public static final int upate_operator = 0x7f0c0295;
		public static final int layout_title = 0x7f0c0284;
		public static final int btn_top_left = 0x7f0c0286;
		public static final int view_top_left = 0x7f0c0287;
		public static final int btn_top_right = 0x7f0c0288;
		public static final int view_top_right = 0x7f0c0289;
		public static final int txt_top_center = 0x7f0c027a;
		public static final int lin_toast_greet = 0x7f0c028a;
		public static final int txt_toast_greet = 0x7f0c028b;
		public static final int view_notif_tip = 0x7f0c0279;

		public static final int fra_right_top_tongzhi = 0x7f0c0277;
		public static final int fra_left_top_tongzhi = 0x7f0c0285;

		public static final int btn_update_tip_ignore = 0x7f0c0299;
		public static final int txt_update_tip_title = 0x7f0c0297;
		public static final int btn_update_tip_update = 0x7f0c029a;
		public static final int txt_update_tip_feature = 0x7f0c0298;

		public static final int btn_update_down_install = 0x7f0c0296;
		public static final int pgb_update_notification = 0x7f0c01df;

		public static final int btn_pay_cancel = 0x7f0c0042;
		public static final int btn_pay_ok = 0x7f0c0043;

		public static final int btn_clean_notifys = 0x7f0c026a;

		public static final int layout_custom_toast = 0x7f0c028c;
		public static final int txt_toast_message = 0x7f0c028d;
		public static final int btn_ok_withdrawals = 0x7f0c00af;

		// VIP
		public static final int btn_present_vip = 0x7f0c0226;
		public static final int img_present_vip_close = 0x7f0c0224;
		public static final int txt_present_vip_info = 0x7f0c0225;

		public static final int txt_push_notify_title = 0x7f0c022c;
		public static final int txt_push_notify_desc = 0x7f0c022d;
		public static final int friend_icon = 0x7f0c022e;
		public static final int img_push_notify_avatar = 0x7f0c022b;
		public static final int txt_vipserver_power = 0x7f0c022a;

		public static final int tableview_title = 0x7f0c022f;
		public static final int tableview_content = 0x7f0c0230;
		public static final int close = 0x7f0c0231;
		public static final int btn_desk_push = 0x7f0c0232;
		public static final int list_tongzhi = 0x7f0c0223;

		public static final int txt_logout = 0x7f0c01b1;
		public static final int btn_comif_logout = 0x7f0c01b2;

		public static final int download_icon = 0x7f0c007b;
		public static final int download_name = 0x7f0c007c;
		public static final int update_notification_progresstext = 0x7f0c007d;
		public static final int update_notification_progressblock = 0x7f0c007e;
		public static final int update_notification_progressbar = 0x7f0c007f;

		public static final int notification_background = 0x7f0c01d8;
		public static final int notification_layout = 0x7f0c01d9;
		public static final int notification_icon = 0x7f0c01da;
		public static final int notification_title = 0x7f0c01db;
		public static final int notification_name = 0x7f0c01dc;
		public static final int notification_version = 0x7f0c01e5;
		public static final int notification_right = 0x7f0c01e2;
		public static final int notification_right_left = 0x7f0c01e3;
		public static final int notification_right_top_left = 0x7f0c01e4;
		public static final int notification_right_under_left = 0x7f0c01e6;
		public static final int notification_fullsize = 0x7f0c01e7;
		public static final int notification_diffsize = 0x7f0c01e8;
		public static final int notification_update_icon = 0x7f0c01e9;
		public static final int notification_update_text = 0x7f0c01ea;

		public static final int img_icon = 0x7f0c01dd;
		public static final int txt_download_name = 0x7f0c01de;

		// 安装
		public static final int setup_layout = 0x7f0c01f2;
		public static final int setup_icon = 0x7f0c01f6;
		public static final int setup_app_name = 0x7f0c01f3;
		public static final int setup_app_version = 0x7f0c01f4;
		public static final int setup_message = 0x7f0c01f5;
		public static final int setup_text = 0x7f0c01f7;
		// 安装

		public static final int txt_update_notification_remaining_time = 0x7f0c01e0;
		public static final int txt_update_notification_speed = 0x7f0c01e1;
		public static final int img_widget_photo_page = 0x7f0c0204;
		public static final int pgb_widget_photo_loading = 0x7f0c0205;
		public static final int vp_wdiget_photo_page = 0x7f0c0206;

		public static final int lv_select_language = 0x7f0c00b9;
		public static final int btn_wuxing_comment = 0x7f0c00b8;

		public static final int txt_dialog_msg = 0x7f0c00a6;
		public static final int txt_dialog_cle = 0x7f0c00a8;
		public static final int txt_dialog_give = 0x7f0c00a7;

		public static final int tv_delete = 0x7f0c00aa;
		public static final int textview_line = 0x7f0c00ab;
		public static final int tv_fanyi = 0x7f0c00ac;

		public static final int txt_language = 0x7f0c00ad;
		public static final int img_dialog_bp1 = 0x7f0c00b3;
		public static final int img_dialog_bp2 = 0x7f0c00b4;
		public static final int img_dialog_bp3 = 0x7f0c00b5;
		public static final int img_dialog_bp4 = 0x7f0c00b6;
		public static final int img_dialog_bp5 = 0x7f0c00b7;
		public static final int rel_layout_dialog = 0x7f0c00a9;

		public static final int txt_dialog_sure = 0x7f0c00b1;
		public static final int txt_dialog_cancle = 0x7f0c00b2;
		public static final int txt_dialog_context = 0x7f0c00b0;
		public static final int txt_withdrawals_ok = 0x7f0c00ae;

		public static final int lin_pw = 0x7f0c0170;

		public static final int rel_parent_pw = 0x7f0c016f;
	}

}

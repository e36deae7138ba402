/*
 * Maps resource names to the integer IDs that Android resource APIs take, filed into four nested
 * holders by resource kind: drawables, view IDs, layouts and strings. The file holds no methods
 * and no state; every member is a compile-time int constant, so nothing here depends on call
 * order. All values share the package byte 0x7F, and the type byte is what tells a drawable from a
 * view, layout or string ID. A value is meant for the lookup that matches its holder, such as a
 * Layout value for LayoutInflater.inflate or a Strings value for Context.getString.
 */
package com.app.userselectcountry;

/**
 * 资源 ID 常量
 */
public final class ResourceIds {
	/**
	 * Drawable IDs. Each int packs three fields as 0xPPTTEEEE: a package byte, a type byte and an
	 * entry index. Every value in this class carries type byte 0x02, so pass these only where a
	 * drawable ID is expected. A value taken from Strings or Layout has another type byte and will
	 * not resolve as a drawable.
	 */
	public static final class Drawable2 {
		/**
		 * Worked example: 2130837512 is 0x7F020008, which is package 0x7F, type 0x02, entry 8. The
		 * values are plain literals and are not read from the build's resource table. Each one
		 * must equal the ID the build assigns to this resource. If it drifts, a lookup either
		 * lands on a different drawable or throws Resources.NotFoundException.
		 */
		public static final int arrow_right_gray = 2130837512;
	    /**
	     * Every field in this file is a static final int set from a literal, so javac copies the
	     * number into each class that reads it. After changing any value, recompile every caller,
	     * or it keeps the old number. The same property makes these fields legal as switch case
	     * labels.
	     */
	    public static final int avatar_default = 2130837514;
	    /**
	     * back_arrow is 2130837515 = 0x7F02000B, entry 11. arrow_right_gray is entry 8 and
	     * avatar_default entry 10, so no constant here has entry 9. Gaps like this run through the
	     * whole file, and a new constant takes the number the build assigns, not the next free
	     * entry.
	     */
	    public static final int back_arrow = 2130837515;
	    /**
	     * btn_custom_line_default, _press and _selector are entries 0x1F, 0x20 and 0x21
	     * (2130837535 to 2130837537). They are adjacent only because of the current numbering, so
	     * each one should be named directly.
	     */
	    public static final int btn_custom_line_default = 2130837535;
	    public static final int btn_custom_line_press = 2130837536;
	    public static final int btn_custom_line_selector = 2130837537;
	    /**
	     * btn_gray_rectangle_shape (2130837540, entry 0x24) and btn_gray_shape (2130837541, entry
	     * 0x25) are two separate drawables. Swapping one name for the other still compiles and
	     * simply shows the other drawable, so the compiler catches no mix-up here.
	     */
	    public static final int btn_gray_rectangle_shape = 2130837540;
	    public static final int btn_gray_shape = 2130837541;
	    /**
	     * btn_round24_white is 2130837554 - 2130837504 = 50, entry 0x32. Subtracting 2130837504
	     * (0x7F020000) from any value in this holder gives its entry index.
	     */
	    public static final int btn_round24_white = 2130837554;
	    /**
	     * In the btn_selector_ trios the selector comes first and its default and pressed
	     * drawables take the next two entries: btn_selector_left 0x3D, left_default 0x3E,
	     * left_pressed 0x3F, then lightblue at 0x40 to 0x42. This layout is a fact of the current
	     * numbering, not a rule callers may compute with.
	     */
	    public static final int btn_selector_left = 2130837565;
	    public static final int btn_selector_left_default = 2130837566;
	    public static final int btn_selector_left_pressed = 2130837567;
	    public static final int btn_selector_lightblue = 2130837568;
	    public static final int btn_selector_lightblue_default = 2130837569;
	    public static final int btn_selector_lightblue_pressed = 2130837570;
	    /**
	     * btn_selector_main (0x44) and btn_selector_main_round4 (0x47) head separate trios, 0x44
	     * to 0x46 and 0x47 to 0x49. The fields btn_selector_main_defaullt and
	     * btn_selector_main_round4_defaullt carry that spelling, and Java resolves a field by its
	     * exact name, so a reference spelled default does not compile.
	     */
	    public static final int btn_selector_main = 2130837572;
	    public static final int btn_selector_main_defaullt = 2130837573;
	    public static final int btn_selector_main_press = 2130837574;
	    public static final int btn_selector_main_round4 = 2130837575;
	    public static final int btn_selector_main_round4_defaullt = 2130837576;
	    public static final int btn_selector_main_round4_press = 2130837577;
	    public static final int btn_selector_orange_light = 2130837578;
	    public static final int btn_selector_orange_light_default = 2130837579;
	    public static final int btn_selector_orange_light_pressed = 2130837580;
	    public static final int btn_selector_purple_rounded = 2130837584;
	    /**
	     * btn_selector_purple_rounded_default_1 is 2130837585, entry 0x51, one above the selector
	     * at 0x50 and one below the pressed drawable at 0x52. Its _1 suffix is part of the field
	     * name.
	     */
	    public static final int btn_selector_purple_rounded_default_1 = 2130837585;
	    public static final int btn_selector_purple_rounded_pressed = 2130837586;
	    public static final int btn_selector_red = 2130837588;
	    public static final int btn_selector_red_default = 2130837589;
	    public static final int btn_selector_red_pressed = 2130837590;
	    public static final int btn_selector_right = 2130837596;
	    /**
	     * btn_selector_right_defaullt is 2130837597, entry 0x5D, directly after btn_selector_right
	     * at 0x5C, and it is spelled that way in every reference.
	     */
	    public static final int btn_selector_right_defaullt = 2130837597;
	    public static final int btn_selector_right_press = 2130837598;
	    public static final int btn_selector_white_gray = 2130837605;
	    /**
	     * btn_selector_white_gray is entry 0x65 and btn_selector_white_gray_rectangle is entry
	     * 0x68. No constant here has entry 0x66 or 0x67, so the two are not neighbours as the
	     * trios above are.
	     */
	    public static final int btn_selector_white_gray_rectangle = 2130837608;
	    public static final int btn_vip_bg = 2130837619;
	    /**
	     * btn_white through btn_white_corner_top_normal fill entries 0x74 to 0x7B with no gap, and
	     * btn_white_rectangle then jumps to 0x7D. In the corner groups the selector follows its
	     * pressed drawable: corner_left 0x75, corner_left_press 0x76, corner_left_selector 0x77.
	     */
	    public static final int btn_white = 2130837620;
	    public static final int btn_white_corner_left = 2130837621;
	    public static final int btn_white_corner_left_press = 2130837622;
	    public static final int btn_white_corner_left_selector = 2130837623;
	    public static final int btn_white_corner_right = 2130837624;
	    public static final int btn_white_corner_right_press = 2130837625;
	    public static final int btn_white_corner_right_selector = 2130837626;
	    public static final int btn_white_corner_top_normal = 2130837627;
	    public static final int btn_white_rectangle = 2130837629;
	    /**
	     * close_icon_white is 2130837655 = 0x7F020097, entry 151.
	     */
	    public static final int close_icon_white = 2130837655;
	    /**
	     * country_select is a drawable (2130837682 = 0x7F0200B2) and Id.img_country_select is a
	     * view ID (2131493271 = 0x7F0C0197). The similar names share no number, and a view ID
	     * passed where a drawable is expected does not resolve to an image.
	     */
	    public static final int country_select = 2130837682;
	    /**
	     * The desktop_notice_ drawables are entries 0xB9, 0xBA and 0xBB. Entry 0xB9 also occurs as
	     * Layout.show_notify_popwindow (2130903225 = 0x7F0300B9) and Id.lv_select_language
	     * (2131493049 = 0x7F0C00B9). These three values differ only in the type byte, and that
	     * byte is what keeps them apart.
	     */
	    public static final int desktop_notice_bg_male = 2130837689;
	    public static final int desktop_notice_btn_female = 2130837690;
	    public static final int desktop_notice_line_male = 2130837691;
	    /**
	     * dialog_background is 2130837694, entry 0xBE.
	     */
	    public static final int dialog_background = 2130837694;
	    /**
	     * hi is 2130837761 = 0x7F020101, entry 257. The entry field is 16 bits wide, so indexes
	     * above 0xFF are normal and stay clear of the type byte up to 0xFFFF.
	     */
	    public static final int hi = 2130837761;
	    /**
	     * icon_private_message_delete is 2130837785 - 2130837504 = 281, entry 0x119.
	     */
	    public static final int icon_private_message_delete = 2130837785;
	    public static final int img_hasxingji_bg = 2130837811;
	    /**
	     * img_loading_error is entry 0x140, a separate drawable from load_anim (0x17C) and from
	     * the loading_ frames.
	     */
	    public static final int img_loading_error = 2130837824;
	    public static final int img_nomessage_bg = 2130837829;
	    public static final int img_noxingji_bg = 2130837830;
	    public static final int img_shou_bg = 2130837835;
	    public static final int img_toast_greet = 2130837838;
	    public static final int img_togoogleplay_comment_bg = 2130837839;
	    /**
	     * img_tongzhi and its five suffixed variants take entries 0x150 to 0x155 in declaration
	     * order. Each suffix is part of its field name.
	     */
	    public static final int img_tongzhi = 2130837840;
	    public static final int img_tongzhi_chakan = 2130837841;
	    public static final int img_tongzhi_comment = 2130837842;
	    public static final int img_tongzhi_like = 2130837843;
	    public static final int img_tongzhi_sixin = 2130837844;
	    public static final int img_tongzhi_xihuan = 2130837845;
	    /**
	     * load_anim is 2130837884, entry 0x17C, the entry just below loading_01.
	     */
	    public static final int load_anim = 2130837884;
	    /**
	     * The twelve loading frames hold consecutive IDs, 2130837885 through 2130837896 (entries
	     * 0x17D to 0x188). That run holds only while the numbering stays as it is. Refer to each
	     * frame by its own constant instead of adding an offset to loading_01.
	     */
	    public static final int loading_01 = 2130837885;
	    public static final int loading_02 = 2130837886;
	    public static final int loading_03 = 2130837887;
	    public static final int loading_04 = 2130837888;
	    public static final int loading_05 = 2130837889;
	    public static final int loading_06 = 2130837890;
	    public static final int loading_07 = 2130837891;
	    public static final int loading_08 = 2130837892;
	    public static final int loading_09 = 2130837893;
	    public static final int loading_10 = 2130837894;
	    public static final int loading_11 = 2130837895;
	    public static final int loading_12 = 2130837896;
	    /**
	     * notify_btn_bg (0x1A8) and notify_tip_bg (0x1A9) are adjacent drawable entries.
	     * Id.view_notif_tip (2131493497 = 0x7F0C0279) is a view ID and cannot take the place of
	     * either.
	     */
	    public static final int notify_btn_bg = 2130837928;
	    public static final int notify_tip_bg = 2130837929;
	    /**
	     * percent_wave is entry 0x1AE and photo_default is entry 0x1AF.
	     */
	    public static final int percent_wave = 2130837934;
	    public static final int photo_default = 2130837935;
	    /**
	     * The pop_ drawables form four trios, first, last, middle and single, across entries 0x1BB
	     * to 0x1C6 with no gap. Within each trio the order is normal, pressed, selector, so
	     * pop_single_selector is 2130837958 = 0x7F0201C6.
	     */
	    public static final int pop_first_normal = 2130837947;
	    public static final int pop_first_pressed = 2130837948;
	    public static final int pop_first_selector = 2130837949;
	    public static final int pop_last_normal = 2130837950;
	    public static final int pop_last_pressed = 2130837951;
	    public static final int pop_last_selector = 2130837952;
	    public static final int pop_middle_normal = 2130837953;
	    public static final int pop_middle_pressed = 2130837954;
	    public static final int pop_middle_selector = 2130837955;
	    public static final int pop_single_normal = 2130837956;
	    public static final int pop_single_pressed = 2130837957;
	    public static final int pop_single_selector = 2130837958;
	    /**
	     * refresh is 2130837971, entry 0x1D3, a drawable ID and nothing more.
	     */
	    public static final int refresh = 2130837971;
	    /**
	     * text_selector_color_custom is entry 0x1FC. It is filed under Drawable2 and carries type
	     * byte 0x02, so it belongs where a drawable ID is accepted.
	     */
	    public static final int text_selector_color_custom = 2130838012;
	    public static final int title_bg_black = 2130838014;
	    /**
	     * toast_bg_red is 2130838016 = 0x7F020200, entry 512, and toast_greet_bg follows at 0x201.
	     * ToastManager's custom showToast passes its bgColor argument to getColor, which expects a
	     * color resource rather than one of these drawable IDs.
	     */
	    public static final int toast_bg_red = 2130838016;
	    public static final int toast_greet_bg = 2130838017;
	    /**
	     * top_line is 2130838019, entry 0x203.
	     */
	    public static final int top_line = 2130838019;
	    /**
	     * user_close is 2130838035 = 0x7F020213, entry 531, the largest value in Drawable2.
	     */
	    public static final int user_close = 2130838035;
	}

	/**
	 * View IDs, all with type byte 0x0C. For example, btn_pay_cancel is 2131492930 = 0x7F0C0042,
	 * entry 0x42. findViewById returns null when the inflated hierarchy has no view with the ID.
	 * An ID from another layout therefore yields null, not an exception, so check the result
	 * before use.
	 */
	public static final class Id {
		/**
		 * Declaration order is not numeric order: btn_camera_pop_album (2131493009) is listed
		 * before btn_camera_pop_camera (2131493008). Nothing in this class depends on the order,
		 * so entries can be added anywhere.
		 */
		public static final int btn_camera_pop_album = 2131493009;
		/**
		 * btn_camera_pop_camera, _album and _cancel are entries 0x90, 0x91 and 0x92. Subtracting
		 * 2131492864 (0x7F0C0000) from any Id value gives its entry.
		 */
		public static final int btn_camera_pop_camera = 2131493008;
		public static final int btn_camera_pop_cancel = 2131493010;
		/**
		 * btn_clean_notifys is 2131493482 = 0x7F0C026A, entry 618.
		 */
		public static final int btn_clean_notifys = 2131493482;
		/**
		 * btn_comif_logout (0x1B2) is one entry above txt_logout (0x1B1), though the two are
		 * declared far apart here.
		 */
		public static final int btn_comif_logout = 2131493298;
		public static final int btn_desk_push = 2131493426;
	    /**
	     * btn_ok_withdrawals (0xAF) and txt_withdrawals_ok (0xAE) are different views whose names
	     * share words in swapped order. Each one finds only its own view.
	     */
	    public static final int btn_ok_withdrawals = 2131493039;
	    public static final int btn_pay_cancel = 2131492930;
	    /**
	     * btn_pay_ok is entry 0x43, one above btn_pay_cancel.
	     */
	    public static final int btn_pay_ok = 2131492931;
	    /**
	     * btn_present_vip (0x226), img_present_vip_close (0x224) and txt_present_vip_info (0x225)
	     * are neighbours. Layout.present_vip_dialog (0x7F0300AC) is a layout ID, not one of these
	     * view IDs.
	     */
	    public static final int btn_present_vip = 2131493414;
	    /**
	     * The title bar IDs interleave by value: layout_title 0x284, fra_left_top_tongzhi 0x285,
	     * btn_top_left 0x286, view_top_left 0x287, btn_top_right 0x288, view_top_right 0x289.
	     * Declaration order here does not follow that sequence.
	     */
	    public static final int btn_top_left = 2131493510;
	    public static final int btn_top_right = 2131493512;
	    /**
	     * The update dialog IDs fill every entry from txt_update_down_title (0x290) to
	     * btn_update_tip_update (0x29A). upate_state and upate_operator sit inside that run and
	     * carry that spelling.
	     */
	    public static final int btn_update_down_install = 2131493526;
	    public static final int btn_update_tip_ignore = 2131493529;
	    public static final int btn_update_tip_update = 2131493530;
	    public static final int btn_wuxing_comment = 2131493048;
	    /**
	     * category_header, clipview and src_pic sit at the low end of this type (entries 0x2C,
	     * 0x2B and 0x2A). Their position in the file says nothing about their value.
	     */
	    public static final int category_header = 2131492908;
	    public static final int clipview = 2131492907;
	    public static final int close = 2131493425;
	    public static final int downlaod_progress_horizontal = 2131493361;
	    public static final int download_app_name = 2131493359;
	    public static final int download_app_version = 2131493360;
	    /**
	     * download_icon and download_name are entries 0x7B and 0x7C, far below download_layout
	     * (0x1EB). The shared prefix does not place them in one numeric run.
	     */
	    public static final int download_icon = 2131492987;
	    /**
	     * download_layout (0x1EB) is followed by status, status_img and status_txt (0x1EC to
	     * 0x1EE), then by download_app_name, download_app_version and downlaod_progress_horizontal
	     * (0x1EF to 0x1F1). The last is referenced with its downlaod spelling.
	     */
	    public static final int download_layout = 2131493355;
	    public static final int download_name = 2131492988;
	    /**
	     * fra_left_top_tongzhi (0x285) and fra_right_top_tongzhi (0x277) are fourteen entries
	     * apart, a distance their names do not show.
	     */
	    public static final int fra_left_top_tongzhi = 2131493509;
	    public static final int fra_right_top_tongzhi = 2131493495;
	    public static final int friend_icon = 2131493422;
	    /**
	     * img_country_select (0x197) is one above txt_country_select (0x196), and the img_tongzhi_
	     * and txt_tongzhi_ views continue from 0x198 to 0x19C.
	     */
	    public static final int img_country_select = 2131493271;
	    /**
	     * img_dialog_bp1 to bp5 are 2131493043 to 2131493047, entries 0xB3 to 0xB7. Together with
	     * txt_dialog_msg (0xA6) through lv_select_language (0xB9), every entry from 0xA6 to 0xB9
	     * has a constant in this holder.
	     */
	    public static final int img_dialog_bp1 = 2131493043;
	    public static final int img_dialog_bp2 = 2131493044;
	    public static final int img_dialog_bp3 = 2131493045;
	    public static final int img_dialog_bp4 = 2131493046;
	    public static final int img_dialog_bp5 = 2131493047;
	    /**
	     * img_icon is 2131493341, entry 0x1DD, inside the run from notification_background (0x1D8)
	     * to notification_update_text (0x1EA).
	     */
	    public static final int img_icon = 2131493341;
        public static final int img_present_vip_close = 2131493412;
        public static final int img_push_notify_avatar = 2131493419;
        /**
         * img_tongzhi_avatar is view entry 0x198, while Drawable2.img_tongzhi is 0x7F020150. A
         * view ID and a drawable ID with similar names cannot stand in for each other.
         */
        public static final int img_tongzhi_avatar = 2131493272;
	    public static final int img_tongzhi_type = 2131493275;
	    /**
	     * img_widget_photo_page, pgb_widget_photo_loading and vp_wdiget_photo_page are entries
	     * 0x204, 0x205 and 0x206. The last is spelled wdiget in its field name.
	     */
	    public static final int img_widget_photo_page = 2131493380;
	    /**
	     * txt_top_center (0x27A) is declared among the img_ and layout_ entries, out of
	     * alphabetical place. By value it follows view_notif_tip (0x279).
	     */
	    public static final int txt_top_center = 2131493498;
	    /**
	     * layout_custom_toast is a view ID (2131493516 = 0x7F0C028C) despite its layout_ prefix.
	     * Passed as ToastManager.showToast's layoutId, it reaches LayoutInflater.inflate, which
	     * needs a Layout value, and fails with Resources.NotFoundException.
	     */
	    public static final int layout_custom_toast = 2131493516;
	    public static final int layout_title = 2131493508;
	    /**
	     * lin_toast_greet (0x28A), txt_toast_greet (0x28B), layout_custom_toast (0x28C) and
	     * txt_toast_message (0x28D) are consecutive. ToastManager's custom showToast passes its
	     * textId to findViewById and calls setText on the result with no null check, so an ID
	     * absent from the inflated layout throws NullPointerException.
	     */
	    public static final int lin_toast_greet = 2131493514;
	    /**
	     * list_tongzhi is 2131493411, entry 0x223.
	     */
	    public static final int list_tongzhi = 2131493411;
	    public static final int lv_select_language = 2131493049;
	    /**
	     * lvi_select_country is 2131493744 = 0x7F0C0370, entry 880. It is the largest Id value,
	     * well above btn_update_tip_update at 0x29A.
	     */
	    public static final int lvi_select_country = 2131493744;
	    /**
	     * notification_background, notification_layout, notification_icon, notification_title and
	     * notification_name run from 0x1D8 to 0x1DC. The other notification_ IDs resume at 0x1E2,
	     * after img_icon, txt_download_name, pgb_update_notification and the two
	     * txt_update_notification_ IDs.
	     */
	    public static final int notification_background = 2131493336;
	    public static final int notification_diffsize = 2131493352;
	    public static final int notification_fullsize = 2131493351;
	    public static final int notification_icon = 2131493338;
	    public static final int notification_layout = 2131493337;
	    public static final int notification_name = 2131493340;
	    public static final int notification_right = 2131493346;
	    public static final int notification_right_left = 2131493347;
	    /**
	     * notification_right_top_left is 0x1E4, notification_version 0x1E5 and
	     * notification_right_under_left 0x1E6. The version view sits between two right_ views by
	     * value, though it is declared later.
	     */
	    public static final int notification_right_top_left = 2131493348;
	    public static final int notification_right_under_left = 2131493350;
	    public static final int notification_title = 2131493339;
	    public static final int notification_update_icon = 2131493353;
	    public static final int notification_update_text = 2131493354;
	    public static final int notification_version = 2131493349;
	    public static final int pgb_update_down = 2131493522;
	    public static final int pgb_update_notification = 2131493343;
	    public static final int pgb_widget_photo_loading = 2131493381;
	    /**
	     * rel_layout_dialog is 2131493033, entry 0xA9.
	     */
	    public static final int rel_layout_dialog = 2131493033;
	    public static final int setup_app_name = 2131493363;
	    public static final int setup_app_version = 2131493364;
	    /**
	     * setup_icon (0x1F6) is declared before setup_message (0x1F5) but holds the larger value.
	     * The setup_ IDs span 0x1F2 to 0x1F7, directly after downlaod_progress_horizontal.
	     */
	    public static final int setup_icon = 2131493366;
	    public static final int setup_layout = 2131493362;
	    public static final int setup_message = 2131493365;
	    public static final int setup_text = 2131493367;
	    public static final int src_pic = 2131492906;
	    public static final int status = 2131493356;
	    public static final int status_img = 2131493357;
	    public static final int status_txt = 2131493358;
	    /**
	     * tableview_title (0x22F) and tableview_content (0x230) are declared content first, the
	     * reverse of their values. close (0x231) and btn_desk_push (0x232) follow them.
	     */
	    public static final int tableview_content = 2131493424;
	    public static final int tableview_title = 2131493423;
	    public static final int textview_line = 2131493035;
	    public static final int tv_delete = 2131493034;
	    public static final int tv_fanyi = 2131493036;
	    public static final int txt_country_select = 2131493270;
	    /**
	     * txt_dialog_cancle is entry 0xB2. The cancle spelling also appears in
	     * Strings.dialog_selector_cancle and Strings.text_cancle, and every reference must match
	     * it exactly.
	     */
	    public static final int txt_dialog_cancle = 2131493042;
	    /**
	     * txt_dialog_cle (0xA8), txt_dialog_give (0xA7) and txt_dialog_msg (0xA6) are declared in
	     * descending order of value.
	     */
	    public static final int txt_dialog_cle = 2131493032;
	    public static final int txt_dialog_context = 2131493040;
	    public static final int txt_dialog_give = 2131493031;
	    public static final int txt_dialog_msg = 2131493030;
	    public static final int txt_dialog_sure = 2131493041;
	    public static final int txt_download_name = 2131493342;
	    public static final int txt_language = 2131493037;
	    public static final int txt_logout = 2131493297;
	    public static final int txt_present_vip_info = 2131493413;
	    /**
	     * txt_push_notify_title (0x22C) is declared after txt_push_notify_desc (0x22D) but is one
	     * lower. img_push_notify_avatar (0x22B) and friend_icon (0x22E) bracket the pair.
	     */
	    public static final int txt_push_notify_desc = 2131493421;
	    public static final int txt_push_notify_title = 2131493420;
	    public static final int txt_toast_greet = 2131493515;
	    public static final int txt_toast_message = 2131493517;
	    public static final int txt_tongzhi_content = 2131493274;
	    public static final int txt_tongzhi_nickname = 2131493273;
	    public static final int txt_tongzhi_time = 2131493276;
	    public static final int txt_update_down_speed = 2131493524;
	    public static final int txt_update_down_time = 2131493523;
	    public static final int txt_update_down_title = 2131493520;
	    public static final int txt_update_notification_remaining_time = 2131493344;
	    public static final int txt_update_notification_speed = 2131493345;
	    public static final int txt_update_tip_feature = 2131493528;
	    public static final int txt_update_tip_title = 2131493527;
	    /**
	     * txt_vipserver_power is 2131493418 = 0x7F0C022A. Strings.txt_vipServer_power differs only
	     * in letter case and is 2131362201 = 0x7F0A0199. Java names are case-sensitive, so these
	     * are two fields naming two different resources.
	     */
	    public static final int txt_vipserver_power = 2131493418;
	    public static final int txt_withdrawals_ok = 2131493038;
	    public static final int upate_operator = 2131493525;
	    public static final int upate_state = 2131493521;
	    /**
	     * update_notification_progressbar, _progressblock and _progresstext are entries 0x7F, 0x7E
	     * and 0x7D, declared in descending order. They share only a prefix with
	     * pgb_update_notification (0x1DF).
	     */
	    public static final int update_notification_progressbar = 2131492991;
	    public static final int update_notification_progressblock = 2131492990;
	    public static final int update_notification_progresstext = 2131492989;
	    public static final int view_notif_tip = 2131493497;
	    public static final int view_top_left = 2131493511;
	    public static final int view_top_right = 2131493513;
	    public static final int vp_wdiget_photo_page = 2131493382;
	    /**
	     * widget_photo_pager is 2131492954 = 0x7F0C005A, entry 90, a view ID.
	     * Layout.photo_pager_widget (2130903201 = 0x7F0300A1) is a layout with the two words
	     * reversed.
	     */
	    public static final int widget_photo_pager = 2131492954;

	}

	/**
	 * Layout IDs, all with type byte 0x03. For example, activity_crop is 2130903046 = 0x7F030006,
	 * entry 6. Only these values belong in setContentView or LayoutInflater.inflate. A Drawable2
	 * or Strings value there fails with Resources.NotFoundException.
	 */
	public static final class Layout {
		/**
		 * Subtracting 2130903040 (0x7F030000) from a Layout value gives its entry. For example,
		 * activity_photo is 2130903064 - 2130903040 = 24 = 0x18.
		 */
		public static final int activity_crop = 2130903046;
        public static final int activity_photo = 2130903064;
        /**
         * app_download_notification is 2130903096, entry 0x38.
         */
        public static final int app_download_notification = 2130903096;
        /**
         * camera_pop_menu is entry 0x3D, the same entry index as Drawable2.btn_selector_left
         * (0x7F02003D). Only the type byte distinguishes them.
         */
        public static final int camera_pop_menu = 2130903101;
        /**
         * dialog_give_vip through dialog_tranceform span entries 0x46 to 0x4D, and no constant
         * here has entry 0x47 or 0x4B.
         */
        public static final int dialog_give_vip = 2130903110;
        public static final int dialog_lv_item = 2130903112;
        public static final int dialog_nopermissions_tips = 2130903113;
        public static final int dialog_selector_type = 2130903114;
        public static final int dialog_togoogleplay_comment = 2130903116;
        public static final int dialog_tranceform = 2130903117;
        /**
         * layout_click_long_popwindow is 2130903162, entry 0x7A.
         */
        public static final int layout_click_long_popwindow = 2130903162;
        /**
         * list_item_selectcountry is 2130903170, entry 0x82.
         */
        public static final int list_item_selectcountry = 2130903170;
        /**
         * logout_dialog_tip is 2130903175, entry 0x87.
         */
        public static final int logout_dialog_tip = 2130903175;
	    /**
	     * These three are layout IDs and are separate numbers from the notification_* entries in
	     * Id. A name that looks alike in two nested classes is not the same resource.
	     */
	    public static final int notification = 2130903195;
	    /**
	     * notification_down (0x9C) and notification_inc (0x9D) directly follow notification
	     * (0x9B), and notify_list_item (0x9E) comes next.
	     */
	    public static final int notification_down = 2130903196;
	    public static final int notification_inc = 2130903197;
	    public static final int notify_list_item = 2130903198;
	    /**
	     * photo_pager_item (0xA0) and photo_pager_widget (0xA1) are adjacent layouts.
	     */
	    public static final int photo_pager_item = 2130903200;
	    public static final int photo_pager_widget = 2130903201;
	    /**
	     * present_vip_dialog is entry 0xAC. purchase_vip_dialog_tip (0xAF), push_notify (0xB0) and
	     * push_service_tableview (0xB1) come after a gap of two entries.
	     */
	    public static final int present_vip_dialog = 2130903212;
	    public static final int purchase_vip_dialog_tip = 2130903215;
	    public static final int push_notify = 2130903216;
	    public static final int push_service_tableview = 2130903217;
	    public static final int show_notify_popwindow = 2130903225;
	    /**
	     * title_top (0xBF), toast_greet (0xC0) and toast_msg (0xC1) are consecutive. Layouts of
	     * this kind fit the layoutId argument of ToastManager's custom showToast, which inflates
	     * the layout with no parent view.
	     */
	    public static final int title_top = 2130903231;
	    public static final int toast_greet = 2130903232;
	    public static final int toast_msg = 2130903233;
	    /**
	     * update_dialog_down (0xC3) and update_dialog_tip (0xC4) are adjacent layout entries.
	     * Their names resemble Id.btn_update_tip_update, but layout and view IDs cannot stand in
	     * for each other.
	     */
	    public static final int update_dialog_down = 2130903235;
	    public static final int update_dialog_tip = 2130903236;
	    /**
	     * widget_userselectcountry is 2130903275 = 0x7F0300EB, entry 235, the largest Layout
	     * value. A Layout value is what BaseWidget.setContentView takes; it inflates the layout
	     * with the widget as parent and attaches the result.
	     */
	    public static final int widget_userselectcountry = 2130903275;
	}

	/**
	 * String IDs, all with type byte 0x0A. For example, album is 2131362069 = 0x7F0A0115, entry
	 * 0x115. Each int names a string resource, not the text itself. Read the text with
	 * Context.getString or Resources.getString, or hand the int to an overload that takes a
	 * resource ID, such as TextView.setText(int). Concatenating the int into a String gives its
	 * digits instead of the text.
	 */
	public static final class Strings {
		/**
		 * Names here are in alphabetical order but values are not. album (2131362069) is followed
		 * by app_cancel (2131362104) and then app_data_fail (2131361943). One constant's value
		 * says nothing about its neighbour's.
		 */
		public static final int album = 2131362069;
	    /**
	     * ToastManager.showToast(Context, int) resolves its argument through context.getString, so
	     * a Strings value such as app_cancel (0x138) can be passed to it directly.
	     */
	    public static final int app_cancel = 2131362104;
	    /**
	     * app_data_fail is 2131361943 - 2131361792 = 151 = 0x97. Subtracting 2131361792
	     * (0x7F0A0000) gives the entry of any Strings value.
	     */
	    public static final int app_data_fail = 2131361943;
	    /**
	     * app_data_loading (0x19C) and app_exit (0x19D) lie far from app_data_fail (0x97) despite
	     * the shared prefix.
	     */
	    public static final int app_data_loading = 2131362204;
	    public static final int app_exit = 2131362205;
	    /**
	     * app_great_fail, app_great_success_default and app_great_success_first are entries 0x94,
	     * 0x95 and 0x96. They come right after app_list_default_age (0x93) and just before
	     * app_data_fail (0x97).
	     */
	    public static final int app_great_fail = 2131361940;
	    public static final int app_great_success_default = 2131361941;
	    public static final int app_great_success_first = 2131361942;
	    /**
	     * app_ok, app_cancel, app_login, app_register and app_join_vip fill entries 0x137 to 0x13B
	     * in that order, which differs from their declaration order.
	     */
	    public static final int app_join_vip = 2131362107;
	    public static final int app_list_default_age = 2131361939;
	    public static final int app_login = 2131362105;
	    /**
	     * app_name is 2131362230 = 0x7F0A01B6, entry 438, the largest value in Strings.
	     */
	    public static final int app_name = 2131362230;
	    public static final int app_ok = 2131362103;
	    public static final int app_register = 2131362106;
	    /**
	     * avatar_tip_txt, avatar_take_photo and avatar_select_photo are entries 0x99, 0x9A and
	     * 0x9B, the reverse of their declaration order here.
	     */
	    public static final int avatar_select_photo = 2131361947;
	    public static final int avatar_take_photo = 2131361946;
	    public static final int avatar_tip_txt = 2131361945;
	    /**
	     * The batch_greet_ strings take entries 0x1F to 0x22 and are declared from the highest
	     * down: must_one_male 0x22, submit 0x21, tip_male 0x20, title 0x1F.
	     */
	    public static final int batch_greet_must_one_male = 2131361826;
	    public static final int batch_greet_submit = 2131361825;
	    public static final int batch_greet_tip_male = 2131361824;
	    public static final int batch_greet_title = 2131361823;
	    public static final int btn_commit_useraccount = 2131362003;
	    public static final int btn_duihuan_useraccount = 2131362005;
	    public static final int btn_facebook_txt = 2131362157;
	    public static final int btn_huanjinbi_useraccount = 2131361997;
	    public static final int btn_keduihuan_useraccount = 2131361999;
	    public static final int btn_ketixian_useraccount = 2131361998;
	    public static final int btn_open_net = 2131362185;
	    public static final int btn_open_net_cancel = 2131362186;
	    public static final int btn_qq_txt = 2131362159;
	    public static final int btn_togoogleplay_comment_wuxing = 2131362175;
	    public static final int btn_twitter_txt = 2131362158;
	    public static final int btn_txt_repot = 2131361921;
	    public static final int btn_withdrawlas_useraccount = 2131361996;
	    public static final int buy_vip_looked_me = 2131361844;
	    /**
	     * camera_pop_album is entry 1, right after camera_pop_camera at entry 0. crop_title (2)
	     * and crop_loding (3) follow.
	     */
	    public static final int camera_pop_album = 2131361793;
	    /**
	     * camera_pop_camera is 2131361792 = 0x7F0A0000, entry 0 of the string type and the lowest
	     * value in this class.
	     */
	    public static final int camera_pop_camera = 2131361792;
	    public static final int center_photo_upload = 2131361974;
	    public static final int chat_last = 2131361849;
	    public static final int chat_send_fail = 2131361851;
	    public static final int chat_send_success = 2131361850;
	    public static final int commit_add = 2131361964;
	    public static final int crop_loding = 2131361795;
	    public static final int crop_title = 2131361794;
	    public static final int delete = 2131361869;
	    public static final int details_follow_fail = 2131361804;
	    public static final int details_follow_success = 2131361803;
	    public static final int details_greet_fail = 2131361801;
	    public static final int details_greet_success = 2131361802;
	    public static final int details_loading = 2131361805;
	    public static final int details_often_regions = 2131361963;
	    public static final int details_view_vip_boy = 2131361961;
	    public static final int details_view_vip_girl = 2131361962;
	    /**
	     * dialog_selector_context (0x181), dialog_selector_sure (0x182) and dialog_selector_cancle
	     * (0x183) are consecutive string entries.
	     */
	    public static final int dialog_selector_cancle = 2131362179;
	    public static final int dialog_selector_context = 2131362177;
	    public static final int dialog_selector_sure = 2131362178;
	    /**
	     * Entries 0x186 to 0x18F are filled in turn by error_request_fail, net_unable,
	     * dialog_title_err_net, btn_open_net, btn_open_net_cancel, net_unable_prompt and the four
	     * net_unable_ variants.
	     */
	    public static final int dialog_title_err_net = 2131362184;
	    public static final int error_request_fail = 2131362182;
	    /**
	     * This holds the resource ID of a string, not the identifier itself. Resolve it with
	     * getString before passing it anywhere that expects the text.
	     */
	    public static final int facebook_app_id = 2131362101;
	    public static final int forgot_title = 2131361835;
	    public static final int getpassword = 2131361836;
	    /**
	     * The gift_ strings fill entries 0x15 to 0x1A, but alphabetical declaration scatters them:
	     * gift_huizeng_btn is 0x18, gift_jiazhi_txt 0x1A and gift_receice_count_fount 0x15.
	     */
	    public static final int gift_huizeng_btn = 2131361816;
	    public static final int gift_jiazhi_txt = 2131361818;
	    public static final int gift_receice_count_fount = 2131361813;
	    public static final int gift_receice_mymoney = 2131361815;
	    public static final int gift_send_count_fount = 2131361814;
	    public static final int gift_sendangin_btn = 2131361817;
	    public static final int hint_userfeeds_review = 2131362071;
	    public static final int img_setting_main_about = 2131362062;
	    public static final int img_setting_main_account = 2131362058;
	    public static final int img_setting_main_help = 2131362061;
	    public static final int img_setting_main_language = 2131362057;
	    public static final int img_setting_main_messages = 2131362059;
	    public static final int img_setting_main_yijian = 2131362060;
	    public static final int img_user_account_arrow = 2131362063;
	    public static final int login_being = 2131361831;
	    public static final int login_err_fail = 2131361834;
	    public static final int login_err_pwd = 2131361833;
	    public static final int login_err_uid = 2131361832;
	    public static final int login_forget_txt = 2131361828;
	    public static final int login_input_txt = 2131361829;
	    public static final int login_regist_txt = 2131361827;
	    /**
	     * longin_input_password_txt (0x26) falls inside the login_ run from 0x23 to 0x2A, between
	     * login_input_txt (0x25) and login_being (0x27), and carries the longin spelling.
	     */
	    public static final int longin_input_password_txt = 2131361830;
	    public static final int looked_title = 2131361838;
	    public static final int message_chat_adv_tips = 2131361879;
	    public static final int message_chat_isfollowe_tips = 2131361878;
	    /**
	     * message_content_no_null is 2131361867, entry 0x4B.
	     */
	    public static final int message_content_no_null = 2131361867;
	    public static final int message_dialog_context = 2131361966;
	    public static final int message_dianjiguokuai_tips = 2131361874;
	    public static final int message_ignore_all = 2131361880;
	    public static final int message_last = 2131361848;
	    public static final int message_list_gift_tip = 2131361819;
	    public static final int message_list_image_tip = 2131361876;
	    public static final int message_list_voice_tip = 2131361877;
	    public static final int message_looked_me = 2131361845;
	    public static final int message_luzhishijianduan_tips = 2131361875;
	    public static final int message_select_language = 2131361868;
	    public static final int message_title = 2131361847;
	    public static final int message_translate_copy = 2131361885;
	    public static final int message_translate_copy_toa = 2131361883;
	    public static final int message_translate_hint = 2131361881;
	    public static final int message_translate_send = 2131361884;
	    public static final int message_translate_setto = 2131361882;
	    public static final int message_unkwno_type_tips = 2131361873;
	    /**
	     * net_unable (0x187) and net_unable_prompt (0x18B) are string IDs. BaseWidget's
	     * netUnable() and netUnablePrompt() take no arguments and have empty bodies, so any text
	     * shown there comes from a subclass.
	     */
	    public static final int net_unable = 2131362183;
	    public static final int net_unable_open_net_success = 2131362189;
	    public static final int net_unable_open_netsetting = 2131362190;
	    public static final int net_unable_open_netsetting_onpage = 2131362191;
	    public static final int net_unable_opening_net = 2131362188;
	    public static final int net_unable_prompt = 2131362187;
	    /**
	     * no_photo (0x114) directly precedes album (0x115).
	     */
	    public static final int no_photo = 2131362068;
	    public static final int notify_down = 2131361892;
	    public static final int notify_down_fail = 2131361893;
	    public static final int notify_down_install = 2131361895;
	    public static final int notify_down_success = 2131361894;
	    public static final int notify_time_minute = 2131361890;
	    public static final int notify_time_second = 2131361891;
	    public static final int number_empty = 2131361837;
	    public static final int only_choose_num = 2131362070;
	    public static final int positive_looked_me = 2131361846;
	    public static final int post_feed_success = 2131362077;
	    /**
	     * Same as facebook_app_id: this is a string resource ID. The identifier text comes only
	     * from resolving it with getString.
	     */
	    public static final int qq_app_id = 2131362102;
	    public static final int receive_gift_detailes = 2131361820;
	    public static final int regist_age_txt = 2131361907;
	    public static final int regist_chongxuan = 2131361913;
	    /**
	     * The regist_ strings span 0x68 (regist_email_address) to 0x7C (regist_name_buhefa), with
	     * the two txt_regist_sex_ strings at 0x71 and 0x72 inside that range.
	     */
	    public static final int regist_email = 2131361898;
	    public static final int regist_email_address = 2131361896;
	    public static final int regist_email_hint = 2131361903;
	    public static final int regist_email_tip = 2131361897;
	    public static final int regist_name_buhefa = 2131361916;
	    public static final int regist_name_no = 2131361915;
	    public static final int regist_name_tip = 2131361909;
	    public static final int regist_name_txt = 2131361908;
	    public static final int regist_next = 2131361899;
	    public static final int regist_password = 2131361901;
	    public static final int regist_password_tip = 2131361902;
	    public static final int regist_queding = 2131361914;
	    public static final int regist_read_rule = 2131361900;
	    public static final int regist_rule_email = 2131361911;
	    public static final int regist_sex_tip = 2131361912;
	    public static final int regist_sex_txt = 2131361904;
	    public static final int regist_tip_email = 2131361910;
	    public static final int report = 2131361870;
	    public static final int send_success_giftshop = 2131361821;
	    public static final int shake_faild = 2131361934;
	    public static final int shake_feel_ok = 2131361938;
	    public static final int shake_hint = 2131361935;
	    public static final int shake_no_feel = 2131361937;
	    public static final int shake_title = 2131361933;
	    public static final int shaking_hint = 2131361936;
	    public static final int skip = 2131361949;
	    public static final int souyuan_find = 2131361930;
	    public static final int souyuan_greet = 2131361927;
	    public static final int souyuan_greeted = 2131361928;
	    public static final int souyuan_greeted_today = 2131361929;
	    public static final int souyuan_no_data = 2131361931;
	    /**
	     * str_record_sound_down is entry 0x4F and str_record_sound_up is entry 0x50.
	     */
	    public static final int str_record_sound_down = 2131361871;
	    public static final int str_record_sound_up = 2131361872;
	    public static final int string_btn_user_center_info_nickname_center = 2131362223;
	    public static final int string_btn_user_info_monologue_save = 2131362218;
	    public static final int string_btn_user_setting_feedback = 2131362042;
	    public static final int string_friends_title = 2131361958;
	    public static final int string_friends_top_txt = 2131361960;
	    public static final int string_img_content_description = 2131362207;
	    public static final int string_max_five_tip = 2131361970;
	    public static final int string_translate_title = 2131361959;
	    public static final int string_txt_interests = 2131361968;
	    /**
	     * string_txt_null is 2131361967, entry 0xAF: a non-zero int like every value here. Its
	     * name does not make it a null reference.
	     */
	    public static final int string_txt_null = 2131361967;
	    /**
	     * string_txt_user_center_info_nickname_title1 to title3 are entries 0x1AC to 0x1AE, and
	     * string_btn_user_center_info_nickname_center follows at 0x1AF.
	     */
	    public static final int string_txt_user_center_info_nickname_title1 = 2131362220;
	    public static final int string_txt_user_center_info_nickname_title2 = 2131362221;
	    public static final int string_txt_user_center_info_nickname_title3 = 2131362222;
	    public static final int string_txt_user_info_monologue_reminder = 2131362219;
	    public static final int string_txt_user_setting_help_hint = 2131362043;
	    public static final int string_txt_user_setting_main_about = 2131362040;
	    public static final int string_txt_user_setting_main_account = 2131362035;
	    public static final int string_txt_user_setting_main_help = 2131362039;
	    public static final int string_txt_user_setting_main_language = 2131362037;
	    public static final int string_txt_user_setting_main_loginout = 2131362041;
	    public static final int string_txt_user_setting_main_tixing = 2131362036;
	    public static final int string_txt_user_setting_main_yijian = 2131362038;
	    public static final int string_user_change_nick_name = 2131361956;
	    public static final int string_user_get_phone_check_num = 2131361955;
	    /**
	     * string_user_info_default (0x19E) through string_txt_user_info_monologue_reminder (0x1AB)
	     * fill every entry between them, with string_img_content_description at 0x19F.
	     * string_user_info_sex (0x1A6) sits just below string_user_info_city (0x1A7).
	     */
	    public static final int string_user_info_birthday = 2131362211;
	    public static final int string_user_info_city = 2131362215;
	    public static final int string_user_info_default = 2131362206;
	    public static final int string_user_info_heigh = 2131362212;
	    public static final int string_user_info_id = 2131362209;
	    public static final int string_user_info_monologue = 2131362208;
	    public static final int string_user_info_nickname = 2131362210;
	    public static final int string_user_info_not_old_enough = 2131362217;
	    public static final int string_user_info_sex = 2131362214;
	    public static final int string_user_info_update_success = 2131362216;
	    public static final int string_user_info_weight = 2131362213;
	    /**
	     * string_user_net_error (0x9E) starts a run through user_nickname_warn (0xA5) that takes
	     * in the saving, posting, post result, phone check and nickname change strings.
	     */
	    public static final int string_user_net_error = 2131361950;
	    public static final int string_user_post_fail = 2131361954;
	    public static final int string_user_post_success = 2131361953;
	    public static final int string_user_posting = 2131361952;
	    public static final int string_user_saving = 2131361951;
	    public static final int string_user_set_title_info = 2131361991;
	    public static final int string_user_set_title_main = 2131361989;
	    public static final int string_user_set_title_monologue = 2131361994;
	    public static final int string_user_set_title_opinion = 2131361993;
	    public static final int string_user_set_title_photo = 2131361990;
	    public static final int string_user_set_title_setting = 2131361992;
	    /**
	     * text_cancle (0x19B) and text_ok (0x19A) are resources separate from app_cancel (0x138)
	     * and app_ok (0x137). Changing the text of one pair leaves the other pair as it is.
	     */
	    public static final int text_cancle = 2131362203;
	    public static final int text_ok = 2131362202;
	    public static final int tiaoguo_txt = 2131362176;
	    public static final int tips_commitok_txt = 2131362008;
	    public static final int tips_exchange_jinbicount_balance = 2131362015;
	    public static final int tips_exchangeok_txt = 2131362007;
	    public static final int tips_name_useraccount = 2131362001;
	    /**
	     * tips_open_gps, tips_open_gps_fail and tips_open_gps_meg are entries 0x12D, 0x12E and
	     * 0x12F, right after txt_my_position at 0x12C.
	     */
	    public static final int tips_open_gps = 2131362093;
	    public static final int tips_open_gps_fail = 2131362094;
	    public static final int tips_open_gps_meg = 2131362095;
	    public static final int tips_please_input_amount = 2131362009;
	    public static final int tips_please_input_jinbi = 2131362012;
	    public static final int tips_please_input_name = 2131362010;
	    public static final int tips_please_input_zfbaccount = 2131362011;
	    public static final int tips_tixianjine_useraccount = 2131362000;
	    public static final int tips_withdrawals_balance = 2131362014;
	    public static final int tips_withdrawlastips_useraccount = 2131362004;
	    public static final int tips_within_balance = 2131362013;
	    public static final int tips_zfbaccount_useraccount = 2131362002;
	    public static final int title_exchange_txt = 2131362006;
	    /**
	     * title_gifyshop_txt is 2131361806, entry 0x0E, and txt_myjinbi_giftshop follows at 0x0F.
	     */
	    public static final int title_gifyshop_txt = 2131361806;
	    public static final int toast_user_account_confirm_null = 2131362052;
	    public static final int toast_user_account_newpass_null = 2131362051;
	    public static final int toast_user_account_oldpass_null = 2131362050;
	    public static final int toast_user_account_tip_no = 2131362053;
	    public static final int txt_album_preview = 2131362067;
	    public static final int txt_batch_greet_tuijian = 2131361822;
	    public static final int txt_buy_vip = 2131362200;
	    public static final int txt_cengsong_giftshop = 2131361809;
	    public static final int txt_checkmore_photo = 2131362163;
	    public static final int txt_chose_ge = 2131362144;
	    public static final int txt_chose_num = 2131362143;
	    public static final int txt_clean_notify = 2131362142;
	    public static final int txt_close_notify = 2131362151;
	    /**
	     * txt_concerned_num, txt_concerned_no_vip, txt_no_man_concerned_you,
	     * txt_concerned_num_part1 and part2 are entries 4 to 8. part1 and part2 are two strings,
	     * each resolved on its own.
	     */
	    public static final int txt_concerned_no_vip = 2131361797;
	    public static final int txt_concerned_num = 2131361796;
	    public static final int txt_concerned_num_part1 = 2131361799;
	    public static final int txt_concerned_num_part2 = 2131361800;
	    public static final int txt_del_content = 2131362180;
	    public static final int txt_deletefeed_success = 2131362087;
	    public static final int txt_detial_aihao = 2131362148;
	    public static final int txt_dialog_body_userinfo = 2131362167;
	    public static final int txt_email_empty = 2131362108;
	    public static final int txt_feed_edit = 2131362073;
	    public static final int txt_feedsdetailes_title = 2131362079;
	    public static final int txt_feedspw_guanzhu = 2131361923;
	    public static final int txt_feedspw_lahei = 2131361924;
	    public static final int txt_feedspw_report = 2131361925;
	    public static final int txt_find_passwore = 2131362115;
	    public static final int txt_finish_feed = 2131362072;
	    public static final int txt_friends_top = 2131361944;
	    public static final int txt_greet_send = 2131362150;
	    public static final int txt_have_account = 2131362155;
	    public static final int txt_info_ganaing = 2131362131;
	    public static final int txt_info_lang = 2131362132;
	    public static final int txt_info_save = 2131362112;
	    public static final int txt_info_sex = 2131362130;
	    public static final int txt_info_sexy = 2131362114;
	    public static final int txt_info_want = 2131362133;
	    public static final int txt_likelist_title = 2131362078;
	    public static final int txt_login_main = 2131362149;
	    public static final int txt_loginandregist_welcome = 2131362153;
	    public static final int txt_loginandregist_welcome_txt = 2131362154;
	    public static final int txt_looked_no_vip = 2131361840;
	    public static final int txt_looked_num = 2131361839;
	    /**
	     * txt_looked_num_part1 (0x32) and part2 (0x33) are likewise two separate strings, after
	     * txt_looked_num (0x2F) and txt_looked_no_vip (0x30).
	     */
	    public static final int txt_looked_num_part1 = 2131361842;
	    public static final int txt_looked_num_part2 = 2131361843;
	    public static final int txt_man_register = 2131361919;
	    public static final int txt_mianfei_giftshop = 2131361810;
	    public static final int txt_mother_language = 2131362147;
	    public static final int txt_my_detial = 2131362081;
	    public static final int txt_my_feed = 2131362080;
	    public static final int txt_my_position = 2131362092;
	    public static final int txt_myjinbi_giftshop = 2131361807;
	    public static final int txt_myshouyi_useraccount = 2131361995;
	    public static final int txt_no_data = 2131362141;
	    public static final int txt_no_man_concerned_you = 2131361798;
	    public static final int txt_no_man_looked_you = 2131361841;
	    public static final int txt_nobody_likeme = 2131361887;
	    public static final int txt_nobody_message = 2131361886;
	    public static final int txt_nobody_seeme = 2131361888;
	    public static final int txt_nopermissions_tips = 2131362169;
	    public static final int txt_nopost_feed = 2131362086;
	    public static final int txt_not_notify = 2131362117;
	    public static final int txt_not_sendmssage = 2131362146;
	    public static final int txt_notify_like = 2131362139;
	    public static final int txt_notify_see = 2131362140;
	    public static final int txt_notifys_popwindow = 2131362116;
	    public static final int txt_notlike_anyone = 2131361889;
	    public static final int txt_notranceform_tip = 2131362088;
	    public static final int txt_noupdate_pw = 2131362160;
	    public static final int txt_noupdate_pw_tip = 2131362161;
	    public static final int txt_online_title = 2131362225;
	    public static final int txt_otherman_detial = 2131362083;
	    public static final int txt_otherman_feed = 2131362082;
	    public static final int txt_otherwoman_detial = 2131362085;
	    public static final int txt_otherwoman_feed = 2131362084;
	    public static final int txt_password_tip = 2131362118;
	    public static final int txt_permissions_albumtips = 2131362172;
	    public static final int txt_permissions_cameratips = 2131362170;
	    public static final int txt_permissions_voicetips = 2131362171;
	    public static final int txt_photo_small = 2131362162;
	    public static final int txt_popwin_tranceform = 2131362089;
	    public static final int txt_pullblack_tip = 2131362164;
	    public static final int txt_receive_gift = 2131361811;
	    public static final int txt_regist_sex_man = 2131361905;
	    public static final int txt_regist_sex_woman = 2131361906;
	    public static final int txt_regist_tips = 2131361917;
	    public static final int txt_repot_tip = 2131361922;
	    public static final int txt_say_me = 2131362135;
	    public static final int txt_select_country = 2131361932;
	    public static final int txt_select_region = 2131362166;
	    public static final int txt_selector_photo = 2131362181;
	    public static final int txt_send_comment_null = 2131362076;
	    public static final int txt_send_gift = 2131361812;
	    public static final int txt_souyuan_lang = 2131362134;
	    public static final int txt_this_lang = 2131362152;
	    public static final int txt_this_login = 2131362156;
	    public static final int txt_tips = 2131362168;
	    public static final int txt_title_gc = 2131362096;
	    public static final int txt_title_pyq = 2131362097;
	    public static final int txt_togoogleplay_comment_context = 2131362174;
	    public static final int txt_togoogleplay_comment_title = 2131362173;
	    public static final int txt_top_black_list = 2131362165;
	    public static final int txt_top_search = 2131361926;
	    public static final int txt_upavar_skip = 2131362145;
	    public static final int txt_user_account_confirm = 2131362048;
	    public static final int txt_user_account_hint_confirm = 2131362049;
	    public static final int txt_user_account_hint_xinpw = 2131362047;
	    public static final int txt_user_account_hint_yuanpw = 2131362045;
	    public static final int txt_user_account_xinpw = 2131362046;
	    public static final int txt_user_account_yuanpw = 2131362044;
	    public static final int txt_user_info = 2131362129;
	    public static final int txt_user_message_comment = 2131362056;
	    public static final int txt_user_message_dianzan = 2131362055;
	    public static final int txt_user_message_fangke = 2131362137;
	    public static final int txt_user_message_like = 2131362138;
	    public static final int txt_user_message_setting_fail = 2131362034;
	    public static final int txt_user_message_setting_success = 2131362033;
	    public static final int txt_user_message_shok = 2131362032;
	    public static final int txt_user_message_sounds = 2131362031;
	    public static final int txt_user_message_usernoid = 2131362136;
	    public static final int txt_user_term = 2131362054;
	    public static final int txt_userfeeds_infos = 2131362090;
	    public static final int txt_userfeeds_morereview = 2131362075;
	    public static final int txt_usersfeeds_title = 2131362064;
	    public static final int txt_usersfeeds_title_zxya = 2131362091;
	    /**
	     * txt_vipServer_power (0x199) follows txt_buy_vip (0x198) and precedes text_ok (0x19A).
	     */
	    public static final int txt_vipServer_power = 2131362201;
	    public static final int txt_woman_register = 2131361918;
	    public static final int txt_writedynamic_right = 2131362066;
	    public static final int txt_writedynamic_title = 2131362065;
	    public static final int txt_writefeed_nums = 2131362074;
	    public static final int txt_zhuye_aboutus = 2131362121;
	    public static final int txt_zhuye_age = 2131362120;
	    public static final int txt_zhuye_aihao = 2131362113;
	    public static final int txt_zhuye_ganqing = 2131362123;
	    public static final int txt_zhuye_hieght = 2131362109;
	    public static final int txt_zhuye_infodetial = 2131362122;
	    public static final int txt_zhuye_language = 2131362126;
	    public static final int txt_zhuye_like = 2131362127;
	    public static final int txt_zhuye_sexy = 2131362125;
	    public static final int txt_zhuye_sixin = 2131362111;
	    public static final int txt_zhuye_title = 2131362119;
	    public static final int txt_zhuye_want = 2131362124;
	    public static final int txt_zhuye_weight = 2131362110;
	    public static final int txt_zhuye_zhaohu = 2131362128;
	    /**
	     * The update_ strings fill entries 0x190 to 0x197: title_default, title, title_down, fail,
	     * install, now, down_success, ignore. Alphabetical declaration puts down_success (0x196)
	     * first.
	     */
	    public static final int update_down_success = 2131362198;
	    public static final int update_fail = 2131362195;
	    public static final int update_ignore = 2131362199;
	    public static final int update_install = 2131362196;
	    public static final int update_now = 2131362197;
	    public static final int update_title = 2131362193;
	    public static final int update_title_default = 2131362192;
	    public static final int update_title_down = 2131362194;
	    public static final int uploadavatar = 2131361948;
	    public static final int user_nickname_warn = 2131361957;
	    /**
	     * The user_report_ strings run from title (0xE5) through fail, success, being, reason_tip,
	     * phone_tip and reason_length_tip to type_tip (0xEC).
	     */
	    public static final int user_report_being = 2131362024;
	    public static final int user_report_fail = 2131362022;
	    public static final int user_report_phone_tip = 2131362026;
	    public static final int user_report_reason_length_tip = 2131362027;
	    public static final int user_report_reason_tip = 2131362025;
	    public static final int user_report_success = 2131362023;
	    public static final int user_report_title = 2131362021;
	    public static final int user_report_type_tip = 2131362028;
	    public static final int user_setting_main_update_latest = 2131362029;
	    public static final int user_setting_main_update_loading = 2131362030;
	    public static final int usercenter_pull_black_user_success = 2131361866;
	    public static final int userinfo_custom_add_txt = 2131361973;
	    public static final int userinfo_custom_txt = 2131361965;
	    public static final int userinfo_often_regions = 2131361972;
	    public static final int userinfo_regions_txt = 2131361971;
	    public static final int userinfo_txt_regions = 2131361969;
	    /**
	     * The usermain_ strings fill entries 0xB7 (usermain_jinbi_txt) to 0xC4
	     * (usermain_share_content) with no gap.
	     */
	    public static final int usermain_buyjinbi_txt = 2131361982;
	    public static final int usermain_info_txt = 2131361979;
	    public static final int usermain_jinbi_txt = 2131361975;
	    public static final int usermain_likemy_txt = 2131361977;
	    public static final int usermain_mygift_txt = 2131361985;
	    public static final int usermain_mylike_txt = 2131361976;
	    public static final int usermain_photo_txt = 2131361980;
	    public static final int usermain_photo_wall = 2131361984;
	    public static final int usermain_setting_txt = 2131361983;
	    public static final int usermain_share_content = 2131361988;
	    public static final int usermain_share_title = 2131361987;
	    public static final int usermain_share_txt = 2131361986;
	    public static final int usermain_vip_txt = 2131361981;
	    public static final int usermain_vistor_txt = 2131361978;
	    /**
	     * The userphoto_ strings run save_success 0xE0, save_fail 0xE1, delect_success 0xE2,
	     * delect_fail 0xE3 and title 0xE4, which declaration lists in a different order.
	     */
	    public static final int userphoto_delect_fail = 2131362019;
	    public static final int userphoto_delect_success = 2131362018;
	    public static final int userphoto_save_fail = 2131362017;
	    public static final int userphoto_save_success = 2131362016;
	    public static final int userphoto_title = 2131362020;
	    /**
	     * widget_face_moji_content_hint is entry 0x3C and the widget_message_ strings take 0x3D to
	     * 0x49. widget_report_reason is far off at 0x80.
	     */
	    public static final int widget_face_moji_content_hint = 2131361852;
	    public static final int widget_message_age = 2131361856;
	    public static final int widget_message_chat_replay = 2131361861;
	    public static final int widget_message_delete_follow = 2131361863;
	    public static final int widget_message_delete_msg = 2131361862;
	    public static final int widget_message_empty = 2131361864;
	    public static final int widget_message_followed_me = 2131361858;
	    public static final int widget_message_follows = 2131361854;
	    public static final int widget_message_greet = 2131361859;
	    public static final int widget_message_greet_group_title = 2131361855;
	    public static final int widget_message_greeted = 2131361860;
	    public static final int widget_message_lookme = 2131361865;
	    public static final int widget_message_personal_letter = 2131361853;
	    public static final int widget_message_system = 2131361857;
	    public static final int widget_report_reason = 2131361920;
	    /**
	     * wxpay_process (0x132), wxpay_fail (0x133) and wxpay_success (0x134) directly precede
	     * facebook_app_id (0x135) and qq_app_id (0x136).
	     */
	    public static final int wxpay_fail = 2131362099;
	    public static final int wxpay_process = 2131362098;
	    public static final int wxpay_success = 2131362100;
	    /**
	     * yuanfen_already_greet is 2131362224, entry 0x1B0. It lies between the nickname strings
	     * ending at 0x1AF and txt_online_title at 0x1B1.
	     */
	    public static final int yuanfen_already_greet = 2131362224;
	}
}

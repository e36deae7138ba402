/*
 * Declares fixed integer identifiers in three static nested groups, Layout, Id and Drawable2, with
 * no methods, mutable state or required call order. Every constant is a public static final int
 * set from a literal, so Java treats each one as a compile-time constant and copies its value into
 * any class that reads it, instead of loading it at run time. Each group keeps its own high 16-bit
 * prefix: 0x7f03 for Layout, 0x7f0c for Id and 0x7f02 for Drawable2. A value from one group
 * therefore never equals a value from another. Within a group, the order in which constants are
 * declared and the numeric order of their values often disagree.
 */
package com.app.faceemoji;

/**
 * The outer class is final and declares no members of its own. Since no constructor is written,
 * Java supplies a default public one, but an instance carries nothing. The constants are reached
 * through the nested class names, such as UserFeedsCallback.Layout.activity_crop.
 */
public final class UserFeedsCallback {
	/**
	 * Every value here starts with 0x7f03. The low 16 bits run from 0x0006 (activity_crop) to
	 * 0x00c4 (update_dialog_tip), with gaps between them, so the values do not form a dense range
	 * that could index an array directly. Changing a value here does not reach callers that are
	 * already compiled, because each caller holds its own inlined copy. Every dependent class has
	 * to be recompiled along with this one.
	 */
	public static final class Layout {
		public static final int activity_crop=0x7f030006;
		/**
		 * activity_photo is 0x7f030018, eighteen (0x12) above activity_crop at 0x7f030006, so
		 * neighbouring declarations are not neighbouring numbers.
		 */
		public static final int activity_photo=0x7f030018;
		public static final int app_download_notification=0x7f030038;
		public static final int camera_pop_menu=0x7f03003d;
		public static final int dialog_give_vip=0x7f030046;
		public static final int dialog_lv_item=0x7f030048;
		/**
		 * dialog_lv_item, dialog_nopermissions_tips and dialog_selector_type end in 0x48, 0x49 and
		 * 0x4a. The next one, dialog_togoogleplay_comment, is 0x4c, so 0x7f03004b matches no
		 * constant in this group.
		 */
		public static final int dialog_nopermissions_tips=0x7f030049;
		public static final int dialog_selector_type=0x7f03004a;
		public static final int dialog_togoogleplay_comment=0x7f03004c;
		public static final int dialog_tranceform=0x7f03004d;
		public static final int face_emoji_widget=0x7f03004f;
		public static final int faceemoji_item_face=0x7f030050;
		public static final int layout_click_long_popwindow=0x7f03007a;
		public static final int logout_dialog_tip=0x7f030087;
		/**
		 * notification, notification_down and notification_inc hold three consecutive values,
		 * 0x7f03009b to 0x7f03009d. Because they are compile-time constants, they can serve
		 * directly as case labels in one switch, and Java rejects a duplicate label there at
		 * compile time.
		 */
		public static final int notification=0x7f03009b;
		public static final int notification_down=0x7f03009c;
		public static final int notification_inc=0x7f03009d;
		public static final int notify_list_item=0x7f03009e;
		public static final int photo_pager_item=0x7f0300a0;
		public static final int photo_pager_widget=0x7f0300a1;
		public static final int present_vip_dialog=0x7f0300ac;
		public static final int purchase_vip_dialog_tip=0x7f0300af;
		public static final int push_notify=0x7f0300b0;
		public static final int push_service_tableview=0x7f0300b1;
		public static final int show_notify_popwindow=0x7f0300b9;
		public static final int title_top=0x7f0300bf;
		public static final int toast_greet=0x7f0300c0;
		public static final int toast_msg=0x7f0300c1;
		public static final int update_dialog_down=0x7f0300c3;
		/**
		 * update_dialog_tip, at 0x7f0300c4, holds the highest value in this group.
		 */
		public static final int update_dialog_tip=0x7f0300c4;
	}

	/**
	 * All values here share the 0x7f0c prefix, and the low 16 bits range from 0x002a (src_pic) to
	 * 0x029a (btn_update_tip_update). Entries are mostly ordered by name, not by value. The
	 * listing cannot be read as sorted numbers, for example to binary-search a value back to its
	 * name.
	 */
	public static final class Id {
		/**
		 * For the three camera pop buttons, album is 0x7f0c0091, camera is 0x7f0c0090 and cancel
		 * is 0x7f0c0092. Their alphabetical order differs from their numeric order, in which
		 * camera comes first.
		 */
		public static final int btn_camera_pop_album=0x7f0c0091;
		public static final int btn_camera_pop_camera=0x7f0c0090;
		public static final int btn_camera_pop_cancel=0x7f0c0092;
		public static final int btn_clean_notifys=0x7f0c026a;
		public static final int btn_comif_logout=0x7f0c01b2;
		public static final int btn_desk_push=0x7f0c0232;
		public static final int btn_fase_moji_more_action=0x7f0c00c8;
		public static final int btn_ok_withdrawals=0x7f0c00af;
		public static final int btn_pay_cancel=0x7f0c0042;
		public static final int btn_pay_ok=0x7f0c0043;
		public static final int btn_present_vip=0x7f0c0226;
		public static final int btn_send=0x7f0c00c7;
		public static final int btn_top_left=0x7f0c0286;
		public static final int btn_top_right=0x7f0c0288;
		public static final int btn_update_down_install=0x7f0c0296;
		public static final int btn_update_tip_ignore=0x7f0c0299;
		public static final int btn_update_tip_update=0x7f0c029a;
		public static final int btn_wuxing_comment=0x7f0c00b8;
		public static final int category_header=0x7f0c002c;
		public static final int chronometer1=0x7f0c00d0;
		public static final int clipview=0x7f0c002b;
		public static final int close=0x7f0c0231;
		public static final int downlaod_progress_horizontal=0x7f0c01f1;
		public static final int download_app_name=0x7f0c01ef;
		public static final int download_app_version=0x7f0c01f0;
		public static final int download_icon=0x7f0c007b;
		public static final int download_layout=0x7f0c01eb;
		public static final int download_name=0x7f0c007c;
		public static final int edtTxt_send_content=0x7f0c00c4;
		public static final int fra_left_top_tongzhi=0x7f0c0285;
		public static final int fra_right_top_tongzhi=0x7f0c0277;
		public static final int friend_icon=0x7f0c022e;
		public static final int grid_selector_view=0x7f0c00cd;
		public static final int imgBtn_setmode_chat=0x7f0c00c2;
		/**
		 * img_dialog_bp1 through img_dialog_bp5 are consecutive, 0x7f0c00b3 to 0x7f0c00b7, so bp1
		 * + 4 equals bp5 here. That arithmetic holds only while the five values stay contiguous.
		 */
		public static final int img_dialog_bp1=0x7f0c00b3;
		public static final int img_dialog_bp2=0x7f0c00b4;
		public static final int img_dialog_bp3=0x7f0c00b5;
		public static final int img_dialog_bp4=0x7f0c00b6;
		public static final int img_dialog_bp5=0x7f0c00b7;
		public static final int img_icon=0x7f0c01dd;
		public static final int img_present_vip_close=0x7f0c0224;
		public static final int img_push_notify_avatar=0x7f0c022b;
		public static final int img_tongzhi_avatar=0x7f0c0198;
		public static final int img_tongzhi_type=0x7f0c019b;
		public static final int img_widget_photo_page=0x7f0c0204;
		public static final int imv_action_sound=0x7f0c00d2;
		public static final int item_iv_face=0x7f0c00d3;
		public static final int item_tv_name=0x7f0c00d4;
		public static final int iv_action_sound=0x7f0c00c5;
		public static final int layout_action_sound_anim=0x7f0c00cf;
		public static final int layout_chat=0x7f0c00c3;
		public static final int layout_custom_toast=0x7f0c028c;
		public static final int layout_face_moji=0x7f0c00c0;
		public static final int layout_face_moji_facechoose=0x7f0c00c9;
		public static final int layout_face_moji_image=0x7f0c00cb;
		public static final int layout_face_moji_input=0x7f0c00c1;
		public static final int layout_title=0x7f0c0284;
		public static final int lin_toast_greet=0x7f0c028a;
		public static final int linear_action_menu=0x7f0c00cc;
		public static final int linear_send_or_select=0x7f0c00c6;
		public static final int linear_sound_area=0x7f0c00ce;
		public static final int list_tongzhi=0x7f0c0223;
		public static final int lv_select_language=0x7f0c00b9;
		public static final int notification_background=0x7f0c01d8;
		public static final int notification_diffsize=0x7f0c01e8;
		/**
		 * notification_fullsize (0x7f0c01e7) is one below notification_diffsize (0x7f0c01e8), even
		 * though it is declared after it.
		 */
		public static final int notification_fullsize=0x7f0c01e7;
		public static final int notification_icon=0x7f0c01da;
		public static final int notification_layout=0x7f0c01d9;
		public static final int notification_name=0x7f0c01dc;
		public static final int notification_right=0x7f0c01e2;
		public static final int notification_right_left=0x7f0c01e3;
		public static final int notification_right_top_left=0x7f0c01e4;
		public static final int notification_right_under_left=0x7f0c01e6;
		public static final int notification_title=0x7f0c01db;
		public static final int notification_update_icon=0x7f0c01e9;
		public static final int notification_update_text=0x7f0c01ea;
		public static final int notification_version=0x7f0c01e5;
		public static final int pgb_update_down=0x7f0c0292;
		public static final int pgb_update_notification=0x7f0c01df;
		public static final int pgb_widget_photo_loading=0x7f0c0205;
		public static final int rel_layout_dialog=0x7f0c00a9;
		/**
		 * The setup_ entries fill the six consecutive values from 0x7f0c01f2 (setup_layout) to
		 * 0x7f0c01f7 (setup_text). In numeric order they run layout, app_name, app_version,
		 * message, icon, text, which is not their declared order.
		 */
		public static final int setup_app_name=0x7f0c01f3;
		public static final int setup_app_version=0x7f0c01f4;
		public static final int setup_icon=0x7f0c01f6;
		public static final int setup_layout=0x7f0c01f2;
		public static final int setup_message=0x7f0c01f5;
		public static final int setup_text=0x7f0c01f7;
		/**
		 * src_pic, at 0x7f0c002a, holds the lowest value in this group.
		 */
		public static final int src_pic=0x7f0c002a;
		public static final int status=0x7f0c01ec;
		public static final int status_img=0x7f0c01ed;
		public static final int status_txt=0x7f0c01ee;
		public static final int tableview_content=0x7f0c0230;
		public static final int tableview_title=0x7f0c022f;
		public static final int textview_line=0x7f0c00ab;
		public static final int tv_action_sound_hint=0x7f0c00d1;
		public static final int tv_delete=0x7f0c00aa;
		public static final int tv_fanyi=0x7f0c00ac;
		public static final int txt_dialog_cancle=0x7f0c00b2;
		public static final int txt_dialog_cle=0x7f0c00a8;
		public static final int txt_dialog_context=0x7f0c00b0;
		public static final int txt_dialog_give=0x7f0c00a7;
		public static final int txt_dialog_msg=0x7f0c00a6;
		public static final int txt_dialog_sure=0x7f0c00b1;
		public static final int txt_download_name=0x7f0c01de;
		public static final int txt_language=0x7f0c00ad;
		public static final int txt_logout=0x7f0c01b1;
		public static final int txt_present_vip_info=0x7f0c0225;
		public static final int txt_push_notify_desc=0x7f0c022d;
		public static final int txt_push_notify_title=0x7f0c022c;
		public static final int txt_toast_greet=0x7f0c028b;
		public static final int txt_toast_message=0x7f0c028d;
		public static final int txt_tongzhi_content=0x7f0c019a;
		public static final int txt_tongzhi_nickname=0x7f0c0199;
		public static final int txt_tongzhi_time=0x7f0c019c;
		public static final int txt_top_center=0x7f0c027a;
		public static final int txt_update_down_speed=0x7f0c0294;
		public static final int txt_update_down_time=0x7f0c0293;
		public static final int txt_update_down_title=0x7f0c0290;
		public static final int txt_update_notification_remaining_time=0x7f0c01e0;
		public static final int txt_update_notification_speed=0x7f0c01e1;
		public static final int txt_update_tip_feature=0x7f0c0298;
		public static final int txt_update_tip_title=0x7f0c0297;
		public static final int txt_vipserver_power=0x7f0c022a;
		public static final int txt_withdrawals_ok=0x7f0c00ae;
		public static final int upate_operator=0x7f0c0295;
		public static final int upate_state=0x7f0c0291;
		/**
		 * The three update_notification_progress entries descend in value while ascending by name:
		 * progressbar is 0x7f0c007f, progressblock is 0x7f0c007e and progresstext is 0x7f0c007d.
		 */
		public static final int update_notification_progressbar=0x7f0c007f;
		public static final int update_notification_progressblock=0x7f0c007e;
		public static final int update_notification_progresstext=0x7f0c007d;
		public static final int view_notif_tip=0x7f0c0279;
		public static final int view_top_left=0x7f0c0287;
		public static final int view_top_right=0x7f0c0289;
		public static final int vp_face_moji_contains=0x7f0c00ca;
		/**
		 * widget_photo_pager (0x7f0c005a) and vp_wdiget_photo_page (0x7f0c0206) come last, out of
		 * the group's name order. An entry's place in this list therefore says nothing about its
		 * value.
		 */
		public static final int widget_photo_pager=0x7f0c005a;
		public static final int vp_wdiget_photo_page=0x7f0c0206;
	}

	/**
	 * Every value here starts with 0x7f02, with low bits from 0x0008 (arrow_right_gray) to 0x0219
	 * (voice_rcd_btn_nor). Several families form consecutive triples, such as a selector with its
	 * default and pressed forms. Others break the pattern: btn_selector_white_gray is 0x7f020065
	 * but btn_selector_white_gray_rectangle is 0x7f020068. Each value should therefore be read
	 * from its own field rather than computed from a sibling.
	 */
	public static final class Drawable2 {
		public static final int arrow_right_gray=0x7f020008;
		public static final int avatar_default=0x7f02000a;
		public static final int back_arrow=0x7f02000b;
		public static final int btn_custom_line_default=0x7f02001f;
		public static final int btn_custom_line_press=0x7f020020;
		public static final int btn_custom_line_selector=0x7f020021;
		public static final int btn_gray_rectangle_shape=0x7f020024;
		public static final int btn_gray_shape=0x7f020025;
		public static final int btn_msg_send_bg=0x7f020029;
		public static final int btn_round24_white=0x7f020032;
		/**
		 * btn_selector_left, its _default and its _pressed are 0x7f02003d, 0x7f02003e and
		 * 0x7f02003f, one apart in declaration order.
		 */
		public static final int btn_selector_left=0x7f02003d;
		public static final int btn_selector_left_default=0x7f02003e;
		public static final int btn_selector_left_pressed=0x7f02003f;
		public static final int btn_selector_lightblue=0x7f020040;
		public static final int btn_selector_lightblue_default=0x7f020041;
		public static final int btn_selector_lightblue_pressed=0x7f020042;
		public static final int btn_selector_main=0x7f020044;
		public static final int btn_selector_main_defaullt=0x7f020045;
		public static final int btn_selector_main_press=0x7f020046;
		public static final int btn_selector_main_round4=0x7f020047;
		public static final int btn_selector_main_round4_defaullt=0x7f020048;
		public static final int btn_selector_main_round4_press=0x7f020049;
		public static final int btn_selector_orange_light=0x7f02004a;
		public static final int btn_selector_orange_light_default=0x7f02004b;
		public static final int btn_selector_orange_light_pressed=0x7f02004c;
		public static final int btn_selector_purple_rounded=0x7f020050;
		public static final int btn_selector_purple_rounded_default_1=0x7f020051;
		public static final int btn_selector_purple_rounded_pressed=0x7f020052;
		public static final int btn_selector_red=0x7f020054;
		public static final int btn_selector_red_default=0x7f020055;
		public static final int btn_selector_red_pressed=0x7f020056;
		public static final int btn_selector_right=0x7f02005c;
		public static final int btn_selector_right_defaullt=0x7f02005d;
		public static final int btn_selector_right_press=0x7f02005e;
		public static final int btn_selector_white_gray=0x7f020065;
		public static final int btn_selector_white_gray_rectangle=0x7f020068;
		public static final int btn_vip_bg=0x7f020073;
		public static final int btn_white=0x7f020074;
		public static final int btn_white_corner_left=0x7f020075;
		public static final int btn_white_corner_left_press=0x7f020076;
		public static final int btn_white_corner_left_selector=0x7f020077;
		public static final int btn_white_corner_right=0x7f020078;
		public static final int btn_white_corner_right_press=0x7f020079;
		public static final int btn_white_corner_right_selector=0x7f02007a;
		public static final int btn_white_corner_top_normal=0x7f02007b;
		public static final int btn_white_rectangle=0x7f02007d;
		public static final int burn_icon_span_dark=0x7f020081;
		public static final int chat_group_bg=0x7f020089;
		public static final int chatting_action_voice_selector=0x7f02008f;
		public static final int chatting_tvvoice_bg_selector=0x7f020090;
		public static final int close_icon_white=0x7f020097;
		public static final int country_select=0x7f0200b2;
		/**
		 * d1 and d2 are adjacent values, 0x7f0200b4 and 0x7f0200b5.
		 */
		public static final int d1=0x7f0200b4;
		public static final int d2=0x7f0200b5;
		public static final int desktop_notice_bg_male=0x7f0200b9;
		public static final int desktop_notice_btn_female=0x7f0200ba;
		public static final int desktop_notice_line_male=0x7f0200bb;
		public static final int dialog_background=0x7f0200be;
		/**
		 * emoji (0x7f0200c5) is one below emoji_1 (0x7f0200c6), so the unnumbered entry sits just
		 * before the numbered run.
		 */
		public static final int emoji=0x7f0200c5;
		/**
		 * The thirty numbered emoji entries are declared and valued in the text order of their
		 * names, not in numeric order. emoji_1 is 0x7f0200c6, emoji_10 is 0x7f0200c7 and emoji_2
		 * is 0x7f0200d1. Adding 1 to emoji_1 gives emoji_10, not emoji_2, so code that picks the
		 * nth emoji has to map the index through the named fields.
		 */
		public static final int emoji_1=0x7f0200c6;
		public static final int emoji_10=0x7f0200c7;
		public static final int emoji_11=0x7f0200c8;
		public static final int emoji_12=0x7f0200c9;
		public static final int emoji_13=0x7f0200ca;
		public static final int emoji_14=0x7f0200cb;
		public static final int emoji_15=0x7f0200cc;
		public static final int emoji_16=0x7f0200cd;
		public static final int emoji_17=0x7f0200ce;
		public static final int emoji_18=0x7f0200cf;
		public static final int emoji_19=0x7f0200d0;
		/**
		 * emoji_2, at 0x7f0200d1, lies eleven values above emoji_1, after emoji_10 through
		 * emoji_19.
		 */
		public static final int emoji_2=0x7f0200d1;
		public static final int emoji_20=0x7f0200d2;
		public static final int emoji_21=0x7f0200d3;
		public static final int emoji_22=0x7f0200d4;
		public static final int emoji_23=0x7f0200d5;
		public static final int emoji_24=0x7f0200d6;
		public static final int emoji_25=0x7f0200d7;
		public static final int emoji_26=0x7f0200d8;
		public static final int emoji_27=0x7f0200d9;
		public static final int emoji_28=0x7f0200da;
		public static final int emoji_29=0x7f0200db;
		public static final int emoji_3=0x7f0200dc;
		public static final int emoji_30=0x7f0200dd;
		public static final int emoji_4=0x7f0200de;
		public static final int emoji_5=0x7f0200df;
		public static final int emoji_6=0x7f0200e0;
		public static final int emoji_7=0x7f0200e1;
		public static final int emoji_8=0x7f0200e2;
		/**
		 * emoji_9, at 0x7f0200e3, ends the run. The range 0x7f0200c6 to 0x7f0200e3 holds exactly
		 * the thirty numbered entries (0xe3 - 0xc6 + 1 = 30).
		 */
		public static final int emoji_9=0x7f0200e3;
		public static final int emoji_bg_normal=0x7f0200e4;
		public static final int face_del_ico_dafeult=0x7f0200e5;
		public static final int face_del_ico_pressed=0x7f0200e6;
		public static final int faceemoji_bg_normal=0x7f0200e8;
		public static final int faceemoji_bg_normal_dark=0x7f0200e9;
		public static final int faceemoji_chat_footer_bg=0x7f0200eb;
		public static final int faceemoji_chat_send_time_bg=0x7f0200ec;
		public static final int faceemoji_edit_normal=0x7f0200ed;
		public static final int faceemoji_edit_normal_bg=0x7f0200ee;
		public static final int faceemoji_edit_normal_down=0x7f0200ef;
		public static final int faceemoji_edit_normal_up=0x7f0200f0;
		public static final int faceemoji_face_del_icon=0x7f0200f1;
		public static final int faceemoji_ib_face=0x7f0200f2;
		public static final int faceemoji_ib_face_more=0x7f0200f3;
		public static final int faceemoji_ib_sound=0x7f0200f4;
		public static final int faceemoji_iv_face=0x7f0200f5;
		public static final int faceemoji_user_fragment_list_bg=0x7f0200f6;
		public static final int hi=0x7f020101;
		public static final int icon_private_message_delete=0x7f020119;
		public static final int img_hasxingji_bg=0x7f020133;
		public static final int img_loading_error=0x7f020140;
		public static final int img_nomessage_bg=0x7f020145;
		public static final int img_noxingji_bg=0x7f020146;
		public static final int img_shou_bg=0x7f02014b;
		public static final int img_toast_greet=0x7f02014e;
		public static final int img_togoogleplay_comment_bg=0x7f02014f;
		public static final int img_tongzhi=0x7f020150;
		public static final int img_tongzhi_chakan=0x7f020151;
		public static final int img_tongzhi_comment=0x7f020152;
		public static final int img_tongzhi_like=0x7f020153;
		public static final int img_tongzhi_sixin=0x7f020154;
		public static final int img_tongzhi_xihuan=0x7f020155;
		public static final int item_signature_iv_menu_defaul=0x7f020164;
		public static final int iv_face_pressed=0x7f02016d;
		public static final int iv_message_vip_icon=0x7f020173;
		public static final int keyboard=0x7f02017b;
		public static final int load_anim=0x7f02017c;
		/**
		 * loading_01 through loading_12 run without gaps from 0x7f02017d to 0x7f020188. Unlike the
		 * emoji run, suffix and value order agree here: loading_01 + 11 equals loading_12 (0x17d +
		 * 0xb = 0x188).
		 */
		public static final int loading_01=0x7f02017d;
		public static final int loading_02=0x7f02017e;
		public static final int loading_03=0x7f02017f;
		public static final int loading_04=0x7f020180;
		public static final int loading_05=0x7f020181;
		public static final int loading_06=0x7f020182;
		public static final int loading_07=0x7f020183;
		public static final int loading_08=0x7f020184;
		public static final int loading_09=0x7f020185;
		public static final int loading_10=0x7f020186;
		public static final int loading_11=0x7f020187;
		public static final int loading_12=0x7f020188;
		public static final int message_icon_action_album=0x7f02018f;
		public static final int message_icon_action_gift=0x7f020190;
		public static final int message_icon_action_photo=0x7f020191;
		public static final int message_icon_action_sound=0x7f020192;
		public static final int message_icon_action_translate=0x7f020193;
		public static final int message_icon_action_yf=0x7f020194;
		public static final int message_icon_action_yf_locked=0x7f020195;
		public static final int message_icon_burn=0x7f020196;
		public static final int notify_btn_bg=0x7f0201a8;
		public static final int notify_tip_bg=0x7f0201a9;
		public static final int percent_wave=0x7f0201ae;
		public static final int photo_default=0x7f0201af;
		/**
		 * Each pop_ family (first, last, middle, single) takes three consecutive values in the
		 * order normal, pressed, selector. For example, pop_first spans 0x7f0201bb to 0x7f0201bd,
		 * and pop_single spans 0x7f0201c4 to 0x7f0201c6.
		 */
		public static final int pop_first_normal=0x7f0201bb;
		public static final int pop_first_pressed=0x7f0201bc;
		public static final int pop_first_selector=0x7f0201bd;
		public static final int pop_last_normal=0x7f0201be;
		public static final int pop_last_pressed=0x7f0201bf;
		public static final int pop_last_selector=0x7f0201c0;
		public static final int pop_middle_normal=0x7f0201c1;
		public static final int pop_middle_pressed=0x7f0201c2;
		public static final int pop_middle_selector=0x7f0201c3;
		public static final int pop_single_normal=0x7f0201c4;
		public static final int pop_single_pressed=0x7f0201c5;
		public static final int pop_single_selector=0x7f0201c6;
		/**
		 * rb__button_darken is 0x7f0201cf, with its _default at 0x7f0201d0 and _pressed at
		 * 0x7f0201d1. This is the same base-default-pressed ordering as the btn_selector_ triples.
		 */
		public static final int rb__button_darken=0x7f0201cf;
		public static final int rb__button_darken_default=0x7f0201d0;
		public static final int rb__button_darken_pressed=0x7f0201d1;
		public static final int refresh=0x7f0201d3;
		public static final int selector_txt_face=0x7f0201dc;
		public static final int text_selector_color_custom=0x7f0201fc;
		public static final int title_bg_black=0x7f0201fe;
		public static final int toast_bg_red=0x7f020200;
		public static final int toast_greet_bg=0x7f020201;
		public static final int top_line=0x7f020203;
		public static final int user_close=0x7f020213;
		public static final int voice_rcd_btn_disable=0x7f020218;
		/**
		 * voice_rcd_btn_nor, at 0x7f020219, holds the highest value in this group.
		 */
		public static final int voice_rcd_btn_nor=0x7f020219;
	}
}

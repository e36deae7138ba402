/*
 * Gathers Android resource ids into four static nested holders, one per resource type: DrawableIds
 * reads R.drawable, ViewIds reads R.id, LayoutIds reads R.layout and StringIds reads R.string.
 * Every member is a public static final int that copies the R field of the same name, except
 * avatar_default and friendlist_item, which hold fixed literals. No member reads another member,
 * so declaration order has no effect and constants can be regrouped within their holder without
 * changing any value. Callers reach a value through its holder, for example
 * ResourceIds.StringIds.app_name, and pass that int to whichever Android resource call expects
 * that kind of id.
 */
package com.app.friendlist;

/**
 * 资源名
 * 
 */
public final class ResourceIds {
	/** 图片资源 */
	public static final class DrawableIds {

		/**
		 * Unlike every other DrawableIds member, avatar_default is a bare int literal rather than
		 * a read of R.drawable. Its value therefore stays fixed whatever ids the resource build
		 * assigns, and nothing in this holder ties it to a resource entry. As a literal it is a
		 * compile-time constant, so Java copies it into each class that uses it; a new value here
		 * reaches only callers that are recompiled.
		 */
		public static final int avatar_default = 2130837514;

		/**
		 * Each remaining drawable constant copies the R.drawable field of the same name. If that R
		 * field is a constant variable, meaning static final with a constant initializer, this
		 * copy is one too: Java inlines it into callers and allows it as a switch case label. If
		 * not, the value is read when DrawableIds is first initialised, and that first use runs
		 * the initializer of every field in the class.
		 */
		public static final int btn_gray_shape = R.drawable.btn_gray_shape;

		public static final int default_ptr_flip = R.drawable.default_ptr_flip;

		public static final int arrow_right_gray = R.drawable.arrow_right_gray;

		public static final int shape_txt_online = R.drawable.shape_txt_online;

		public static final int back_arrow = R.drawable.back_arrow;

		public static final int btn_round24_white = R.drawable.btn_round24_white;

		/**
		 * The _defaullt, plain and _press names form a set of three separate ids, spelled exactly
		 * as their R.drawable fields. Each initializer names its R field directly, so if a
		 * resource is renamed or removed, compilation stops at the matching line here. Such a line
		 * has to change together with the resource name.
		 */
		public static final int btn_selector_main_round4_defaullt = R.drawable.btn_selector_main_round4_defaullt;

		public static final int btn_selector_main_round4 = R.drawable.btn_selector_main_round4;

		public static final int btn_selector_main_round4_press = R.drawable.btn_selector_main_round4_press;

		/**
		 * Same three-way naming as the round4 set above, without round4 in the names. The two sets
		 * are independent ids; taking the pressed constant from one set and the default from the
		 * other pairs two unrelated resources.
		 */
		public static final int btn_selector_main_defaullt = R.drawable.btn_selector_main_defaullt;

		public static final int btn_selector_main = R.drawable.btn_selector_main;

		public static final int btn_selector_main_press = R.drawable.btn_selector_main_press;
		
		public static final int iv_message_top_right = R.drawable.iv_message_top_right;

		public static final int hi = R.drawable.hi;
		
		public static final int refresh = R.drawable.refresh;
		
		/**
		 * img_tongzhi is followed by five constants that add _like, _comment, _sixin, _xihuan and
		 * _chakan to its name. Each is a separate R.drawable id. The holder has no map from a case
		 * to one of them, so any code that picks one per case carries that mapping itself.
		 */
		public static final int img_tongzhi = R.drawable.img_tongzhi;
		
		public static final int img_tongzhi_like = R.drawable.img_tongzhi_like;
		
		public static final int img_tongzhi_comment = R.drawable.img_tongzhi_comment;
		
		public static final int img_tongzhi_sixin = R.drawable.img_tongzhi_sixin;
		
		public static final int img_tongzhi_xihuan = R.drawable.img_tongzhi_xihuan;
		
		public static final int img_tongzhi_chakan = R.drawable.img_tongzhi_chakan;

		public static final int btn_selector_purple_rounded = R.drawable.btn_selector_purple_rounded;

		public static final int btn_custom_line_default = R.drawable.btn_custom_line_default;

		public static final int btn_custom_line_press = R.drawable.btn_custom_line_press;

		public static final int btn_custom_line_selector = R.drawable.btn_custom_line_selector;
		
		public static final int title_bg_black = R.drawable.title_bg_black;
		
		/**
		 * loading_01 through loading_12 are twelve separate constants with two-digit numbers. The
		 * order exists only in the names: the holder has no array or list of them, so a caller
		 * that needs the twelve in sequence must list them itself, and adding a thirteenth means
		 * declaring loading_13 here as well.
		 */
		public static final int loading_01 = R.drawable.loading_01;
		
		public static final int loading_02 = R.drawable.loading_02;
		
		public static final int loading_03 = R.drawable.loading_03;
		
		public static final int loading_04 = R.drawable.loading_04;
		
		public static final int loading_05 = R.drawable.loading_05;
		
		public static final int loading_06 = R.drawable.loading_06;
		
		public static final int loading_07 = R.drawable.loading_07;
		
		public static final int loading_08 = R.drawable.loading_08;
		
		public static final int loading_09 = R.drawable.loading_09;
		
		public static final int loading_10 = R.drawable.loading_10;
		
		public static final int loading_11 = R.drawable.loading_11;

		public static final int loading_12 = R.drawable.loading_12;
		
		/**
		 * load_anim is declared after the loading_ run but is a separate R.drawable id. Its value
		 * does not depend on the twelve numbered constants, and any relation between them is
		 * defined by the resources, not by anything in this holder.
		 */
		public static final int load_anim = R.drawable.load_anim;
		
		public static final int img_noxingji_bg = R.drawable.img_noxingji_bg;
		
		public static final int img_hasxingji_bg = R.drawable.img_hasxingji_bg;
		
		public static final int dialog_background = R.drawable.dialog_background;
		
		public static final int toast_bg_red = R.drawable.toast_bg_red;

		/**
		 * These two complete the btn_selector_purple_rounded name declared further up. Grouping
		 * here is by name, not by position: a constant declared anywhere in DrawableIds has the
		 * same value and is reached in the same way.
		 */
		public static final int btn_selector_purple_rounded_default_1 = R.drawable.btn_selector_purple_rounded_default_1;

		public static final int btn_selector_purple_rounded_pressed = R.drawable.btn_selector_purple_rounded_pressed;
		
		public static final int img_nomessage_bg = R.drawable.img_nomessage_bg;
		
		public static final int icon_private_message_delete = R.drawable.icon_private_message_delete;
		
		public static final int user_close = R.drawable.user_close;
		
		public static final int img_shou_bg = R.drawable.img_shou_bg;
		
		public static final int notify_tip_bg = R.drawable.notify_tip_bg;
		
		public static final int close_icon_white = R.drawable.close_icon_white;
		
		public static final int btn_vip_bg = R.drawable.btn_vip_bg;

		public static final int btn_white = R.drawable.btn_white;
		
		public static final int percent_wave = R.drawable.percent_wave;
		
		public static final int notify_btn_bg = R.drawable.notify_btn_bg;

		/**
		 * Another selector trio, this time with _default and _pressed suffixes instead of the
		 * _defaullt and _press used by the main sets above. Callers must use each set's own
		 * suffixes as declared, because a wrong suffix names a field that does not exist and does
		 * not compile.
		 */
		public static final int btn_selector_orange_light = R.drawable.btn_selector_orange_light;

		public static final int btn_selector_orange_light_default = R.drawable.btn_selector_orange_light_default;
		
		public static final int btn_selector_orange_light_pressed = R.drawable.btn_selector_orange_light_pressed;

		public static final int iv_top_laba = R.drawable.iv_top_laba;

		/**
		 * desktop_notice_bg and desktop_notice_line carry _male, while desktop_notice_btn carries
		 * _female. These suffixes are part of the R field names, so code that chooses by them has
		 * to use exactly the three names declared here. No _female background or line and no _male
		 * button is declared.
		 */
		public static final int desktop_notice_bg_male = R.drawable.desktop_notice_bg_male;

		public static final int desktop_notice_line_male = R.drawable.desktop_notice_line_male;

		public static final int desktop_notice_btn_female = R.drawable.desktop_notice_btn_female;

		/**
		 * img_toast_greet and toast_greet_bg share the toast_greet part of their names with
		 * LayoutIds.toast_greet and with ViewIds.lin_toast_greet and txt_toast_greet. Each of
		 * these is a different kind of id drawn from a different R class, so a value from one
		 * holder cannot stand in for a value from another.
		 */
		public static final int img_toast_greet = R.drawable.img_toast_greet;

		public static final int toast_greet_bg = R.drawable.toast_greet_bg;
		
		public static final int indicator_arrow = R.drawable.indicator_arrow;

		public static final int indicator_bg_top = R.drawable.indicator_bg_top;

		public static final int indicator_bg_bottom = R.drawable.indicator_bg_bottom;
		
		/**
		 * Left and right selectors are named differently: the left trio uses _default and
		 * _pressed, while the right trio uses _defaullt and _press. For example, the right default
		 * state is btn_selector_right_defaullt, and writing btn_selector_right_default fails to
		 * compile.
		 */
		public static final int btn_selector_left = R.drawable.btn_selector_left;

		public static final int btn_selector_left_default = R.drawable.btn_selector_left_default;

		public static final int btn_selector_left_pressed = R.drawable.btn_selector_left_pressed;
		
		public static final int btn_selector_right = R.drawable.btn_selector_right;

		public static final int btn_selector_right_defaullt = R.drawable.btn_selector_right_defaullt;

		public static final int btn_selector_right_press = R.drawable.btn_selector_right_press;
		
		public static final int top_line = R.drawable.top_line;
		
		public static final int ic_menu = R.drawable.ic_menu;

		/**
		 * These five are declared without blank lines between them, which has no effect on their
		 * values. btn_selector_white_gray_rectangle and btn_white_rectangle are separate ids from
		 * btn_selector_white_gray and btn_white, which are declared elsewhere in this holder.
		 */
		public static final int btn_selector_white_gray_rectangle = R.drawable.btn_selector_white_gray_rectangle;
		public static final int btn_white_rectangle = R.drawable.btn_white_rectangle;
		public static final int btn_selector_lightblue_pressed = R.drawable.btn_selector_lightblue_pressed;
		public static final int btn_selector_lightblue_default = R.drawable.btn_selector_lightblue_default;
		public static final int btn_gray_rectangle_shape = R.drawable.btn_gray_rectangle_shape;

		//背景
		public static final int btn_selector_lightblue = R.drawable.btn_selector_lightblue;
		/**
		 * The red trio follows the lightblue selector declared just above, with the lightblue
		 * _pressed and _default constants placed higher up. Each of these is an independent
		 * R.drawable read; the position in the list does not link a selector to its states.
		 */
		public static final int btn_selector_red = R.drawable.btn_selector_red;
		public static final int btn_selector_red_pressed = R.drawable.btn_selector_red_pressed;
		public static final int btn_selector_red_default = R.drawable.btn_selector_red_default;
		public static final int btn_selector_white_gray = R.drawable.btn_selector_white_gray;
		/**
		 * The white corner constants cover left and right, each with a plain, a _press and a
		 * _selector id, six in total. Only a top variant, btn_white_corner_top_normal, follows
		 * them, with no press or selector counterpart declared.
		 */
		public static final int btn_white_corner_left = R.drawable.btn_white_corner_left;
		public static final int btn_white_corner_left_press = R.drawable.btn_white_corner_left_press;
		public static final int btn_white_corner_left_selector = R.drawable.btn_white_corner_left_selector;
		public static final int btn_white_corner_right = R.drawable.btn_white_corner_right;
		public static final int btn_white_corner_right_press = R.drawable.btn_white_corner_right_press;
		public static final int btn_white_corner_right_selector = R.drawable.btn_white_corner_right_selector;
		public static final int btn_white_corner_top_normal = R.drawable.btn_white_corner_top_normal;

		public static final int photo_default = R.drawable.photo_default;

		/**
		 * The pop_ constants cover four positions, first, last, middle and single, each with
		 * _normal, _pressed and _selector, giving twelve ids. A caller that chooses one by
		 * position in a list needs all four positions; a one-item list would use the single set.
		 */
		public static final int pop_first_normal = R.drawable.pop_first_normal;
		public static final int pop_first_pressed = R.drawable.pop_first_pressed;
		public static final int pop_first_selector = R.drawable.pop_first_selector;
		public static final int pop_last_normal = R.drawable.pop_last_normal;
		public static final int pop_last_pressed = R.drawable.pop_last_pressed;
		public static final int pop_last_selector = R.drawable.pop_last_selector;
		public static final int pop_middle_normal = R.drawable.pop_middle_normal;
		public static final int pop_middle_pressed = R.drawable.pop_middle_pressed;
		public static final int pop_middle_selector = R.drawable.pop_middle_selector;
		public static final int pop_single_normal = R.drawable.pop_single_normal;
		public static final int pop_single_pressed = R.drawable.pop_single_pressed;
		public static final int pop_single_selector = R.drawable.pop_single_selector;

		/**
		 * iv_item_message has the same simple name as a member of ViewIds, but this one reads
		 * R.drawable and the other reads R.id. For example, DrawableIds.iv_item_message goes to an
		 * image call, and ViewIds.iv_item_message goes to a view lookup. The two are not
		 * interchangeable, and a static import of both holders makes the bare name ambiguous
		 * wherever it is used.
		 */
		public static final int img_loading_error = R.drawable.img_loading_error;
		public static final int iv_item_message = R.drawable.iv_item_message;
		public static final int iv_sex_boy = R.drawable.iv_sex_boy;
		public static final int iv_sex_girl = R.drawable.iv_sex_girl;

		//地区
		public static final int country_select = R.drawable.country_select;
		
		public static final int img_dating = R.drawable.img_dating;

		public static final int img_togoogleplay_comment_bg = R.drawable.img_togoogleplay_comment_bg;

		/**
		 * Although its name mentions text colour, this constant is read from R.drawable, so it is
		 * a drawable resource id. It belongs with calls that take a drawable id.
		 */
		public static final int text_selector_color_custom = R.drawable.text_selector_color_custom;
	}
	
	/** id */
	public static final class ViewIds {
		/**
		 * Every ViewIds member copies the R.id field of the same name. Such ids only identify a
		 * view inside a layout or view tree that declares them. A findViewById call with an id
		 * that the searched tree lacks returns null, so the caller must check the result or know
		 * which layout it inflated.
		 */
		public static final int lv_select_language = R.id.lv_select_language;

		public static final int rel_layout_dialog = R.id.rel_layout_dialog;

		/**
		 * Two groups of dialog ids appear in this holder: txt_dialog_msg, txt_dialog_give and
		 * txt_dialog_cle here, and txt_dialog_context, txt_dialog_sure and txt_dialog_cancle
		 * further down. They are separate R.id fields, and which ones a dialog has depends on the
		 * layout it inflates.
		 */
		public static final int txt_dialog_msg = R.id.txt_dialog_msg;
		public static final int txt_dialog_give = R.id.txt_dialog_give;
		public static final int txt_dialog_cle = R.id.txt_dialog_cle;
		public static final int tv_delete = R.id.tv_delete;
		public static final int textview_line = R.id.textview_line;
		public static final int tv_fanyi = R.id.tv_fanyi;
		public static final int txt_language = R.id.txt_language;
		public static final int txt_logout = R.id.txt_logout;
		
		public static final int btn_comif_logout = R.id.btn_comif_logout;

		/**
		 * These six share the item_ part of their names: avatar, name, sex, info, online and
		 * message. They are plain view ids with no link in code to any layout; each lookup works
		 * only on a row view whose layout declares that id.
		 */
		public static final int iv_item_avatar = R.id.iv_item_avatar;

		public static final int txt_item_name = R.id.txt_item_name;

		public static final int iv_item_sex = R.id.iv_item_sex;

		public static final int txt_item_info = R.id.txt_item_info;

		public static final int txt_item_online = R.id.txt_item_online;

		public static final int iv_item_message = R.id.iv_item_message;
		
		public static final int btn_clean_notifys = R.id.btn_clean_notifys;
		

		public static final int txt_withdrawals_ok = R.id.txt_withdrawals_ok;
		public static final int btn_ok_withdrawals = R.id.btn_ok_withdrawals;
		public static final int btn_wuxing_comment = R.id.btn_wuxing_comment;
		
		public static final int txt_dialog_context=R.id.txt_dialog_context;
		public static final int txt_dialog_sure=R.id.txt_dialog_sure;
		public static final int txt_dialog_cancle=R.id.txt_dialog_cancle;

		/**
		 * img_dialog_bp1 to img_dialog_bp5 are five numbered ids with no array form. Code that
		 * handles them in a loop must build its own array of the five constants in order.
		 */
		public static final int img_dialog_bp1 = R.id.img_dialog_bp1;
		public static final int img_dialog_bp2 = R.id.img_dialog_bp2;
		public static final int img_dialog_bp3 = R.id.img_dialog_bp3;
		public static final int img_dialog_bp4 = R.id.img_dialog_bp4;
		public static final int img_dialog_bp5 = R.id.img_dialog_bp5;
		
		/**
		 * Several ids here and below have generic names, such as both, disabled, rotate, flip,
		 * status and close. Qualifying them through ViewIds keeps them apart from same-named
		 * members elsewhere, but static imports of several holders can leave a bare name ambiguous
		 * and stop compilation wherever it is used.
		 */
		public static final int both = R.id.both;
		public static final int pullFromStart = R.id.pullFromStart;
		public static final int pullFromEnd = R.id.pullFromEnd;
		public static final int manualOnly = R.id.manualOnly;
		public static final int disabled = R.id.disabled;
		public static final int pullDownFromTop = R.id.pullDownFromTop;
		public static final int pullUpFromBottom = R.id.pullUpFromBottom;
		public static final int rotate = R.id.rotate;
		public static final int flip = R.id.flip;
		public static final int gridview = R.id.gridview;
		public static final int webview = R.id.webview;
		public static final int scrollview = R.id.scrollview;
		public static final int src_pic = R.id.src_pic;
		public static final int clipview = R.id.clipview;
		public static final int category_header = R.id.category_header;
		public static final int prl_list = R.id.prl_list;
		public static final int btn_pay_cancel = R.id.btn_pay_cancel;
		public static final int btn_pay_ok = R.id.btn_pay_ok;
		public static final int btn_camera_pop_camera = R.id.btn_camera_pop_camera;
		public static final int btn_camera_pop_album = R.id.btn_camera_pop_album;
		public static final int btn_camera_pop_cancel = R.id.btn_camera_pop_cancel;
		/**
		 * widget_photo_pager is an R.id, while LayoutIds.photo_pager_widget, with the words
		 * reversed, is an R.layout. The first finds a view and the second inflates a layout; they
		 * are different constants with no shared value.
		 */
		public static final int widget_photo_pager = R.id.widget_photo_pager;
		public static final int download_icon = R.id.download_icon;
		public static final int download_name = R.id.download_name;
		/**
		 * The update_notification_progress ids and pgb_update_notification, declared just below,
		 * are distinct R.id fields. Updating one view in a notification layout does not touch the
		 * others, even though all their names mention update notification.
		 */
		public static final int update_notification_progresstext = R.id.update_notification_progresstext;
		public static final int update_notification_progressblock = R.id.update_notification_progressblock;
		public static final int update_notification_progressbar = R.id.update_notification_progressbar;
		
		/**
		 * The notification_ ids share a name prefix with LayoutIds.notification, notification_inc
		 * and notification_down. They find views inside whichever of those layouts is inflated; an
		 * id that the inflated layout lacks finds nothing.
		 */
		public static final int notification_background = R.id.notification_background;
		public static final int notification_layout = R.id.notification_layout;
		public static final int notification_icon = R.id.notification_icon;
		public static final int notification_title = R.id.notification_title;
		public static final int notification_name = R.id.notification_name;
		public static final int img_icon = R.id.img_icon;
		public static final int txt_download_name = R.id.txt_download_name;
		public static final int pgb_update_notification = R.id.pgb_update_notification;
		public static final int txt_update_notification_remaining_time = R.id.txt_update_notification_remaining_time;
		public static final int txt_update_notification_speed= R.id.txt_update_notification_speed;
		public static final int notification_right = R.id.notification_right;
		public static final int notification_right_left = R.id.notification_right_left;
		public static final int notification_right_top_left = R.id.notification_right_top_left;
		public static final int notification_version = R.id.notification_version;
		public static final int notification_right_under_left = R.id.notification_right_under_left;
		public static final int notification_fullsize = R.id.notification_fullsize;
		public static final int notification_diffsize = R.id.notification_diffsize;
		public static final int notification_update_icon = R.id.notification_update_icon;
		public static final int notification_update_text =R.id.notification_update_text;
		
		/**
		 * The download_ and setup_ ids form two sets of similar roles: app name, app version and
		 * more. downlaod_progress_horizontal keeps the spelling of its R.id field, and references
		 * must use it exactly as written.
		 */
		public static final int download_layout = R.id.download_layout;
		public static final int status = R.id.status;
		public static final int status_img =R.id.status_img;
		public static final int status_txt = R.id.status_txt;

		public static final int download_app_name = R.id.download_app_name;
		public static final int download_app_version = R.id.download_app_version;
		public static final int downlaod_progress_horizontal = R.id.downlaod_progress_horizontal;
		public static final int setup_layout = R.id.setup_layout;
		public static final int setup_app_name = R.id.setup_app_name;
		public static final int setup_app_version = R.id.setup_app_version;
		public static final int setup_message = R.id.setup_message;
		public static final int setup_icon = R.id.setup_icon;
		public static final int setup_text = R.id.setup_text;


		/**
		 * txt_push_notify_title and txt_push_notify_desc share a prefix with
		 * LayoutIds.push_notify, while tableview_title and tableview_content sit beside
		 * LayoutIds.push_service_tableview. All four are plain ids whose lookups depend on the
		 * layout actually inflated.
		 */
		public static final int txt_push_notify_title = R.id.txt_push_notify_title;
		public static final int txt_push_notify_desc = R.id.txt_push_notify_desc;
		public static final int friend_icon = R.id.friend_icon;
		public static final int tableview_title = R.id.tableview_title;
		public static final int tableview_content = R.id.tableview_content;
		public static final int close = R.id.close;
		
		public static final int list_tongzhi = R.id.list_tongzhi;
		public static final int fl_inner = R.id.fl_inner;
		public static final int txt_present_vip_info = R.id.txt_present_vip_info;
		public static final int btn_present_vip = R.id.btn_present_vip;
		public static final int img_present_vip_close = R.id.img_present_vip_close;
		
		public static final int img1 = R.id.img1;
		public static final int pull_to_refresh_image = R.id.pull_to_refresh_image;
		
		public static final int txt_vipserver_power = R.id.txt_vipserver_power;
		public static final int img_push_notify_avatar = R.id.img_push_notify_avatar;
		
		public static final int img_tongzhi_avatar = R.id.img_tongzhi_avatar;
		public static final int img_tongzhi_type = R.id.img_tongzhi_type;
		public static final int txt_tongzhi_nickname = R.id.txt_tongzhi_nickname;
		public static final int txt_tongzhi_content = R.id.txt_tongzhi_content;
		public static final int txt_tongzhi_time = R.id.txt_tongzhi_time;

		public static final int btn_desk_push = R.id.btn_desk_push;

		/**
		 * The top-bar ids come in left and right pairs, btn_top_left with view_top_left and
		 * btn_top_right with view_top_right, around txt_top_center. Each side also has its own
		 * fra_ container id. Each id is separate, so changing one side's view needs that side's
		 * constant.
		 */
		public static final int txt_top_center = R.id.txt_top_center;
		public static final int btn_top_left = R.id.btn_top_left;
		public static final int view_top_left = R.id.view_top_left;
		public static final int btn_top_right = R.id.btn_top_right;
		public static final int view_top_right = R.id.view_top_right;
		public static final int view_notif_tip = R.id.view_notif_tip;
		public static final int fra_right_top_tongzhi = R.id.fra_right_top_tongzhi;
		public static final int fra_left_top_tongzhi = R.id.fra_left_top_tongzhi;
		public static final int layout_title= R.id.layout_title;
		public static final int layout_custom_toast = R.id.layout_custom_toast;
		public static final int lin_toast_greet = R.id.lin_toast_greet;
		public static final int txt_toast_greet = R.id.txt_toast_greet;
		public static final int txt_toast_message = R.id.txt_toast_message;

		/**
		 * The update download ids share update_down with LayoutIds.update_dialog_down. upate_state
		 * and upate_operator keep their spelling from R.id, so a reference written update_state
		 * does not compile.
		 */
		public static final int txt_update_down_speed = R.id.txt_update_down_speed;
		public static final int txt_update_down_time = R.id.txt_update_down_time;
		public static final int txt_update_down_title = R.id.txt_update_down_title;
		public static final int upate_state = R.id.upate_state;
		public static final int pgb_update_down = R.id.pgb_update_down;
		public static final int upate_operator = R.id.upate_operator;
		public static final int btn_update_down_install = R.id.btn_update_down_install;

		/**
		 * The update tip ids pair with LayoutIds.update_dialog_tip by name. The ignore and update
		 * buttons have distinct ids, so a click handler can tell them apart by comparing a clicked
		 * view's id with each constant.
		 */
		public static final int txt_update_tip_feature = R.id.txt_update_tip_feature;
		public static final int txt_update_tip_title = R.id.txt_update_tip_title;
		public static final int btn_update_tip_ignore = R.id.btn_update_tip_ignore;
		public static final int btn_update_tip_update = R.id.btn_update_tip_update;
		/**
		 * vp_wdiget_photo_page keeps its spelling from R.id. The three photo page ids here differ
		 * from widget_photo_pager above; each names a separate view id.
		 */
		public static final int img_widget_photo_page = R.id.img_widget_photo_page;
		public static final int pgb_widget_photo_loading = R.id.pgb_widget_photo_loading;
		public static final int vp_wdiget_photo_page = R.id.vp_wdiget_photo_page;

		public static final int iv_error_bg = R.id.iv_error_bg;
	}
	
	/** 布局 */
	public static final class LayoutIds {
		/**
		 * friendlist_item is the only LayoutIds member written as a literal instead of a read of
		 * R.layout. Its value is fixed here, is inlined into callers as a compile-time constant,
		 * and is not tied by this holder to any layout entry. Every other member copies the
		 * R.layout field of the same name.
		 */
		public static final int friendlist_item = 2130903127;

		/**
		 * Layout ids are for inflation, for example with LayoutInflater.inflate, which builds the
		 * view tree whose R.id members ViewIds can then find. Passing a ViewIds or DrawableIds
		 * value here instead names a different kind of resource.
		 */
		public static final int widget_friendlist = R.layout.widget_friendlist;

		public static final int title_top = R.layout.title_top;
		public static final int dialog_lv_item = R.layout.dialog_lv_item;
		public static final int logout_dialog_tip = R.layout.logout_dialog_tip;

		public static final int dialog_give_vip = R.layout.dialog_give_vip;

		public static final int camera_pop_menu = R.layout.camera_pop_menu;

		public static final int dialog_tranceform= R.layout.dialog_tranceform;

		public static final int dialog_selector_type= R.layout.dialog_selector_type;

		public static final int activity_photo = R.layout.activity_photo;
		public static final int photo_pager_widget = R.layout.photo_pager_widget;
		public static final int photo_pager_item = R.layout.photo_pager_item;

		public static final int activity_crop = R.layout.activity_crop;

		public static final int notify_list_item = R.layout.notify_list_item;

		public static final int purchase_vip_dialog_tip = R.layout.purchase_vip_dialog_tip;

		public static final int present_vip_dialog = R.layout.present_vip_dialog;

		/**
		 * The four notification layouts are separate R.layout ids that share naming with the
		 * notification_ view ids. The views a caller can find depend on which of these four it
		 * inflates.
		 */
		public static final int notification = R.layout.notification;
		public static final int notification_inc = R.layout.notification_inc;
		public static final int notification_down = R.layout.notification_down;
		public static final int app_download_notification = R.layout.app_download_notification;

		public static final int show_notify_popwindow = R.layout.show_notify_popwindow;
		public static final int toast_greet = R.layout.toast_greet;
		public static final int toast_msg = R.layout.toast_msg;
		public static final int layout_click_long_popwindow = R.layout.layout_click_long_popwindow;

		public static final int push_notify = R.layout.push_notify;
		public static final int push_service_tableview = R.layout.push_service_tableview;

		/**
		 * The horizontal and vertical pull-to-refresh headers are two separate layouts. Code that
		 * picks one by scroll direction chooses between these two constants, and both must exist
		 * as R.layout fields for the holder to compile.
		 */
		public static final int pull_to_refresh_header_horizontal = R.layout.pull_to_refresh_header_horizontal;

		public static final int pull_to_refresh_header_vertical = R.layout.pull_to_refresh_header_vertical;

		public static final int dialog_nopermissions_tips = R.layout.dialog_nopermissions_tips;

		public static final int dialog_togoogleplay_comment = R.layout.dialog_togoogleplay_comment;

		public static final int update_dialog_down= R.layout.update_dialog_down;

		public static final int update_dialog_tip= R.layout.update_dialog_tip;

	}
	
	/** 字符串 */
	public static final class StringIds {

		/**
		 * StringIds members copy R.string ids, not text. The text is read at use time, for example
		 * through Context.getString, under the current configuration. Concatenating the int
		 * itself, as in "" + StringIds.app_name, gives digits rather than the app name.
		 */
		public static final int txt_no_data=R.string.txt_no_data;

		public static final int chat_last=R.string.chat_last;

		public static final int hint_userfeeds_review=R.string.hint_userfeeds_review;

		public static final int message_ignore_all=R.string.message_ignore_all;

		public static final int message_chat_isfollowe_tips=R.string.message_chat_isfollowe_tips;

		public static final int message_chat_adv_tips=R.string.message_chat_adv_tips;

		public static final int message_dianjiguokuai_tips=R.string.message_dianjiguokuai_tips;

		public static final int message_luzhishijianduan_tips=R.string.message_luzhishijianduan_tips;

		public static final int message_unkwno_type_tips=R.string.message_unkwno_type_tips;

		public static final int message_list_image_tip=R.string.message_list_image_tip;

		public static final int message_list_voice_tip=R.string.message_list_voice_tip;

		public static final int 	str_record_sound_down=R.string.str_record_sound_down;

		public static final int str_record_sound_up=R.string.str_record_sound_up;
		public static final int message_select_language=R.string.message_select_language;
		public static final int report=R.string.report;
		public static final int delete=R.string.delete;
		public static final int message_content_no_null=R.string.message_content_no_null;
		public static final int message_translate_copy_toa=R.string.message_translate_copy_toa;
		public static final int message_translate_setto=R.string.message_translate_setto;
		public static final int message_translate_hint=R.string.message_translate_hint;
		public static final int message_translate_copy=R.string.message_translate_copy;
		public static final int message_translate_send=R.string.message_translate_send;
		public static final int message_dialog_context=R.string.message_dialog_context;

		public static final int usercenter_pull_black_user_success = R.string.usercenter_pull_black_user_success;

		public static final int chat_send_fail = R.string.chat_send_fail;

		public static final int chat_send_success = R.string.chat_send_success;

		public static final int message_title = R.string.message_title;

		public static final int message_last = R.string.message_last;

		public static final int widget_message_personal_letter = R.string.widget_message_personal_letter;

		public static final int widget_message_greet_group_title = R.string.widget_message_greet_group_title;

		public static final int widget_message_follows = R.string.widget_message_follows;

		public static final int widget_message_followed_me = R.string.widget_message_followed_me;

		public static final int widget_message_age = R.string.widget_message_age;

		public static final int widget_message_system = R.string.widget_message_system;

		public static final int widget_message_greet = R.string.widget_message_greet;

		public static final int widget_message_greeted = R.string.widget_message_greeted;

		public static final int widget_message_chat_replay = R.string.widget_message_chat_replay;

		public static final int widget_message_delete_msg = R.string.widget_message_delete_msg;

		public static final int widget_message_delete_follow = R.string.widget_message_delete_follow;

		public static final int widget_message_empty = R.string.widget_message_empty;

		public static final int widget_face_moji_content_hint = R.string.widget_face_moji_content_hint;

		public static final int widget_report_reason = R.string.widget_report_reason;

		public static final int message_looked_me = R.string.message_looked_me;

		public static final int widget_message_lookme = R.string.widget_message_lookme;

		public static final int positive_looked_me = R.string.positive_looked_me;

		public static final int buy_vip_looked_me = R.string.buy_vip_looked_me;

		public static final int looked_title = R.string.looked_title;

		/**
		 * The looked-num strings are split into part1 and part2, with txt_looked_no_vip declared
		 * between them and txt_looked_num after them. Declaration order does not matter here,
		 * since each constant reads only its own R.string field, so callers join parts by name,
		 * not by position.
		 */
		public static final int txt_looked_num_part1 = R.string.txt_looked_num_part1;

		public static final int txt_looked_no_vip = R.string.txt_looked_no_vip;

		public static final int txt_looked_num_part2 = R.string.txt_looked_num_part2;

		public static final int txt_looked_num = R.string.txt_looked_num;

		public static final int txt_no_man_looked_you = R.string.txt_no_man_looked_you;

		public static final int forgot_title = R.string.forgot_title;

		public static final int getpassword = R.string.getpassword;

		public static final int number_empty = R.string.number_empty;

		public static final int login_regist_txt = R.string.login_regist_txt;

		public static final int login_forget_txt = R.string.login_forget_txt;

		public static final int login_input_txt = R.string.login_input_txt;

		public static final int longin_input_password_txt = R.string.longin_input_password_txt;

		public static final int login_being = R.string.login_being;

		public static final int login_err_uid = R.string.login_err_uid;

		public static final int login_err_pwd = R.string.login_err_pwd;

		public static final int login_err_fail = R.string.login_err_fail;

		public static final int camera_pop_camera = R.string.camera_pop_camera;
		
		public static final int camera_pop_album = R.string.camera_pop_album;
		
		public static final int crop_title = R.string.crop_title;

		public static final int crop_loding = R.string.crop_loding;

		/**
		 * The concerned-num strings use the same split as the looked-num ones: txt_concerned_num,
		 * part1, part2, a no_vip string and a nobody string. These are separate R.string ids, so
		 * text from one set never comes from the other.
		 */
		public static final int txt_concerned_num = R.string.txt_concerned_num;

		public static final int txt_concerned_num_part1 = R.string.txt_concerned_num_part1;

		public static final int txt_concerned_num_part2 = R.string.txt_concerned_num_part2;

		public static final int txt_concerned_no_vip = R.string.txt_concerned_no_vip;

		public static final int txt_no_man_concerned_you = R.string.txt_no_man_concerned_you;
		
		/**
		 * The giftshop and gift strings keep the spelling of their R.string fields, for example
		 * gift_receice_count_fount and title_gifyshop_txt. A reference with any other spelling
		 * fails to compile.
		 */
		public static final int title_gifyshop_txt = R.string.title_gifyshop_txt;
		
		public static final int txt_myjinbi_giftshop = R.string.txt_myjinbi_giftshop;
		
		public static final int txt_chongzhi_giftshop = R.string.txt_chongzhi_giftshop;
		
		public static final int txt_cengsong_giftshop = R.string.txt_cengsong_giftshop;
		
		public static final int txt_mianfei_giftshop = R.string.txt_mianfei_giftshop;
		
		public static final int txt_receive_gift = R.string.txt_receive_gift;
		
		public static final int txt_send_gift = R.string.txt_send_gift;
		
		public static final int gift_send_count_fount = R.string.gift_send_count_fount;
		
		public static final int gift_receice_count_fount = R.string.gift_receice_count_fount;
		
		public static final int gift_receice_mymoney = R.string.gift_receice_mymoney;
		
		public static final int gift_huizeng_btn = R.string.gift_huizeng_btn;
		
		public static final int gift_sendangin_btn = R.string.gift_sendangin_btn;
		
		public static final int gift_jiazhi_txt = R.string.gift_jiazhi_txt;
		
		public static final int message_list_gift_tip = R.string.message_list_gift_tip;
		
		public static final int receive_gift_detailes = R.string.receive_gift_detailes;
		
		public static final int send_success_giftshop = R.string.send_success_giftshop;

		public static final int txt_batch_greet_tuijian = R.string.txt_batch_greet_tuijian;

		public static final int batch_greet_title = R.string.batch_greet_title;

		public static final int batch_greet_tip_male = R.string.batch_greet_tip_male;

		public static final int batch_greet_submit = R.string.batch_greet_submit;

		public static final int batch_greet_must_one_male = R.string.batch_greet_must_one_male;
		
		public static final int details_follow_fail = R.string.details_follow_fail;
		
		public static final int details_follow_success = R.string.details_follow_success;
		
		public static final int details_greet_fail = R.string.details_greet_fail;
		
		public static final int details_greet_success = R.string.details_greet_success;
		
		public static final int details_loading = R.string.details_loading;

		public static final int details_view_vip_boy = R.string.details_view_vip_boy;

		public static final int details_view_vip_girl = R.string.details_view_vip_girl;

		public static final int details_often_regions = R.string.details_often_regions;

		public static final int album = R.string.album;
		
		public static final int no_photo = R.string.no_photo;
		
		public static final int img_setting_main_account = R.string.img_setting_main_account;
		
		public static final int img_setting_main_messages = R.string.img_setting_main_messages;

		public static final int img_setting_main_yijian = R.string.img_setting_main_yijian;
		
		public static final int img_setting_main_help = R.string.img_setting_main_help;
		
		public static final int img_setting_main_about = R.string.img_setting_main_about;
		
		public static final int img_user_account_arrow = R.string.img_user_account_arrow;
		
		public static final int txt_usersfeeds_title = R.string.txt_usersfeeds_title;
		
		public static final int img_setting_main_language = R.string.img_setting_main_language;
		
		public static final int txt_my_feed = R.string.txt_my_feed;
		
		public static final int txt_my_detial = R.string.txt_my_detial;
		
		public static final int txt_otherman_feed = R.string.txt_otherman_feed;
		
		public static final int txt_otherman_detial = R.string.txt_otherman_detial;
		
		public static final int txt_otherwoman_feed = R.string.txt_otherwoman_feed;
		
		public static final int txt_otherwoman_detial = R.string.txt_otherwoman_detial;
		
		public static final int txt_feedsdetailes_title = R.string.txt_feedsdetailes_title;
		
		public static final int txt_nopost_feed = R.string.txt_nopost_feed;
		
		public static final int txt_deletefeed_success = R.string.txt_deletefeed_success;

		public static final int txt_notranceform_tip = R.string.txt_notranceform_tip;

		public static final int txt_popwin_tranceform = R.string.txt_popwin_tranceform;

		public static final int txt_feed_edit = R.string.txt_feed_edit;
		
		public static final int txt_tips = R.string.txt_tips;
		
		public static final int txt_nopermissions_tips = R.string.txt_nopermissions_tips;
		
		public static final int txt_permissions_cameratips = R.string.txt_permissions_cameratips;
		
		public static final int txt_permissions_voicetips = R.string.txt_permissions_voicetips;
		
		public static final int txt_permissions_albumtips = R.string.txt_permissions_albumtips;
		
		
		
		/**
		 * The net_unable strings together with dialog_title_err_net and the btn_open_net pair give
		 * separate ids for the title, the prompt and each button of a network message. Each is
		 * looked up on its own when shown.
		 */
		public static final int error_request_fail = R.string.error_request_fail;

		public static final int dialog_title_err_net = R.string.dialog_title_err_net;

		public static final int btn_open_net = R.string.btn_open_net;

		public static final int btn_open_net_cancel = R.string.btn_open_net_cancel;

		public static final int  net_unable = R.string.net_unable;

		public static final int  net_unable_prompt = R.string.net_unable_prompt;

		public static final int  net_unable_open_net_success = R.string.net_unable_open_net_success;

		public static final int  net_unable_opening_net = R.string.net_unable_opening_net;

		public static final int  net_unable_open_netsetting = R.string.net_unable_open_netsetting;

		public static final int  net_unable_open_netsetting_onpage = R.string.net_unable_open_netsetting_onpage;

		public static final int txt_my_position = R.string.txt_my_position;

		public static final int tips_open_gps = R.string.tips_open_gps;

		public static final int tips_open_gps_fail = R.string.tips_open_gps_fail;

		public static final int tips_open_gps_meg = R.string.tips_open_gps_meg;

		public static final int txt_title_gc = R.string.txt_title_gc;

		public static final int txt_title_pyq = R.string.txt_title_pyq;

		public static final int wxpay_process = R.string.wxpay_process;

		public static final int wxpay_success = R.string.wxpay_success;

		public static final int wxpay_fail = R.string.wxpay_fail;

		/**
		 * facebook_app_id and qq_app_id are R.string resource ids like every other StringIds
		 * member. The configured value is text that must be read from resources, for example with
		 * getString; the int held here is only the resource id.
		 */
		public static final int facebook_app_id = R.string.facebook_app_id;

		public static final int qq_app_id = R.string.qq_app_id;

		public static final int app_name = R.string.app_name;

		public static final int app_great_fail = R.string.app_great_fail;
		
		public static final int app_great_success_default = R.string.app_great_success_default;
		
		public static final int app_great_success_first = R.string.app_great_success_first;

		public static final int app_data_fail = R.string.app_data_fail;

		public static final int app_data_loading = R.string.app_data_loading;
		
		public static final int app_list_default_age = R.string.app_list_default_age;
		
		public static final int dialog_selector_context = R.string.dialog_selector_context;
		
		public static final int dialog_selector_sure = R.string.dialog_selector_sure;
		
		public static final int dialog_selector_cancle = R.string.dialog_selector_cancle;
		
		public static final int txt_notify_like = R.string.txt_notify_like;
		
		public static final int txt_notify_see = R.string.txt_notify_see;
		
		public static final int txt_chose_ge = R.string.txt_chose_ge;
		
		public static final int txt_chose_num = R.string.txt_chose_num;
		
		public static final int txt_clean_notify = R.string.txt_clean_notify;
		
		public static final int txt_upavar_skip = R.string.txt_upavar_skip;
		
		public static final int txt_mother_language = R.string.txt_mother_language;

		public static final int txt_say_me = R.string.txt_say_me;
		
		public static final int txt_not_sendmssage = R.string.txt_not_sendmssage;
		
		public static final int txt_user_message_usernoid = R.string.txt_user_message_usernoid;

		public static final int txt_user_message_fangke = R.string.txt_user_message_fangke;

		public static final int txt_user_message_like = R.string.txt_user_message_like;

		public static final int txt_souyuan_lang = R.string.txt_souyuan_lang;
		
		public static final int txt_info_want = R.string.txt_info_want;
		
		public static final int txt_detial_aihao = R.string.txt_detial_aihao;

		public static final int txt_info_sex = R.string.txt_info_sex;

		public static final int txt_login_main = R.string.txt_login_main;

		public static final int txt_info_ganaing = R.string.txt_info_ganaing;

		public static final int txt_info_lang = R.string.txt_info_lang;

		public static final int txt_info_save = R.string.txt_info_save;

		public static final int txt_zhuye_sixin = R.string.txt_zhuye_sixin;

		public static final int txt_zhuye_weight = R.string.txt_zhuye_weight;

		public static final int txt_zhuye_hieght = R.string.txt_zhuye_hieght;

		public static final int txt_zhuye_sexy = R.string.txt_zhuye_sexy;

		public static final int txt_info_sexy = R.string.txt_info_sexy;

		public static final int txt_zhuye_aihao = R.string.txt_zhuye_aihao;

		public static final int txt_password_tip = R.string.txt_password_tip;

		public static final int txt_close_notify = R.string.txt_close_notify;

		public static final int txt_not_notify = R.string.txt_not_notify;

		public static final int txt_notifys_popwindow = 	R.string.txt_notifys_popwindow;

		public static final int txt_greet_send = R.string.txt_greet_send;

		public static final int txt_find_passwore = R.string.txt_find_passwore;

		public static final int txt_email_empty = R.string.txt_email_empty;

		public static final int txt_zhuye_title = R.string.txt_zhuye_title;

		public static final int txt_zhuye_age = R.string.txt_zhuye_age;

		public static final int txt_zhuye_aboutus = R.string.txt_zhuye_aboutus;

		public static final int txt_zhuye_infodetial = R.string.txt_zhuye_infodetial;

		public static final int txt_zhuye_ganqing = R.string.txt_zhuye_ganqing;

		public static final int txt_zhuye_want = R.string.txt_zhuye_want;

		public static final int txt_zhuye_like = R.string.txt_zhuye_like;

		public static final int txt_zhuye_language = R.string.txt_zhuye_language;

		public static final int txt_zhuye_zhaohu = R.string.txt_zhuye_zhaohu;

		public static final int txt_user_info = R.string.txt_user_info;

		public static final int txt_dialog_body_userinfo = R.string.txt_dialog_body_userinfo;

		public static final int txt_top_black_list = R.string.txt_top_black_list;

		public static final int txt_select_region = R.string.txt_select_region;

		public static final int txt_pullblack_tip = R.string.txt_pullblack_tip;

		public static final int txt_photo_small = R.string.txt_photo_small;

		public static final int txt_checkmore_photo = R.string.txt_checkmore_photo;

		public static final int txt_noupdate_pw_tip = R.string.txt_noupdate_pw_tip;

		public static final int txt_noupdate_pw = R.string.txt_noupdate_pw;

		public static final int txt_have_account = R.string.txt_have_account;

		public static final int txt_this_login = R.string.txt_this_login;

		public static final int txt_this_lang = R.string.txt_this_lang;

		public static final int txt_loginandregist_welcome = R.string.txt_loginandregist_welcome;

		public static final int txt_loginandregist_welcome_txt = R.string.txt_loginandregist_welcome_txt;

		public static final int txt_selector_photo = R.string.txt_selector_photo;

		public static final int btn_facebook_txt = R.string.btn_facebook_txt;

		public static final int btn_qq_txt = R.string.btn_qq_txt;

		public static final int btn_twitter_txt = R.string.btn_twitter_txt;

		public static final int tiaoguo_txt = R.string.tiaoguo_txt;

		public static final int btn_togoogleplay_comment_wuxing = R.string.btn_togoogleplay_comment_wuxing;

		public static final int txt_togoogleplay_comment_title = R.string.txt_togoogleplay_comment_title;

		public static final int txt_togoogleplay_comment_context = R.string.txt_togoogleplay_comment_context;

		public static final int txt_del_content = R.string.txt_del_content;

		public static final int btn_txt_repot = R.string.btn_txt_repot;

		public static final int text_ok = R.string.text_ok;

		public static final int text_cancle = R.string.text_cancle;

		public static final int avatar_take_photo = R.string.avatar_take_photo;

		public static final int avatar_select_photo = R.string.avatar_select_photo;

		public static final int avatar_tip_txt = R.string.avatar_tip_txt;

		public static final int txt_online_title = R.string.txt_online_title;

		public static final int uploadavatar = R.string.uploadavatar;
		
		public static final int skip = R.string.skip;

		public static final int center_photo_upload = R.string.center_photo_upload;
		
		public static final int txt_friends_top = R.string.txt_friends_top;
		
		public static final int txt_usersfeeds_title_zxya = R.string.txt_usersfeeds_title_zxya;

		public static final int souyuan_greet = R.string.souyuan_greet;
		
		public static final int souyuan_greeted = R.string.souyuan_greeted;

		public static final int souyuan_greeted_today = R.string.souyuan_greeted_today;
		
		public static final int souyuan_find = R.string.souyuan_find;
		
		public static final int souyuan_no_data = R.string.souyuan_no_data;
		
		public static final int txt_select_country = R.string.txt_select_country;

		public static final int shake_title = R.string.shake_title;

		public static final int shake_faild = R.string.shake_faild;

		public static final int shake_hint = R.string.shake_hint;

		public static final int shaking_hint = R.string.shaking_hint;

		public static final int shake_no_feel = R.string.shake_no_feel;

		public static final int shake_feel_ok = R.string.shake_feel_ok;
		
		public static final int regist_age_txt = R.string.regist_age_txt;
		
		public static final int txt_regist_sex_man = R.string.txt_regist_sex_man;
		
		public static final int txt_regist_sex_woman = R.string.txt_regist_sex_woman;
		
		public static final int regist_email = R.string.regist_email;
		
		public static final int regist_chongxuan = R.string.regist_chongxuan;

		public static final int regist_name_txt = R.string.regist_name_txt;

		public static final int regist_name_tip = R.string.regist_name_tip;

		public static final int regist_tip_email = R.string.regist_tip_email;

		public static final int regist_rule_email = R.string.regist_rule_email;

		public static final int regist_sex_tip = R.string.regist_sex_tip;

		public static final int regist_queding = R.string.regist_queding;

		public static final int regist_name_no = R.string.regist_name_no;

		public static final int regist_name_buhefa = R.string.regist_name_buhefa;

		public static final int txt_regist_tips = R.string.txt_regist_tips;

		public static final int regist_sex_txt = R.string.regist_sex_txt;

		public static final int regist_read_rule = R.string.regist_read_rule;

		public static final int regist_next = R.string.regist_next;

		public static final int regist_email_tip = R.string.regist_email_tip;

		public static final int regist_email_address = R.string.regist_email_address;

		public static final int regist_email_hint = R.string.regist_email_hint;

		public static final int regist_password_tip = R.string.regist_password_tip;

		public static final int regist_password = R.string.regist_password;

		public static final int txt_man_register = R.string.txt_man_register;

		public static final int txt_woman_register = R.string.txt_woman_register;

		public static final int txt_repot_tip = R.string.txt_repot_tip;

		public static final int txt_feedspw_guanzhu = R.string.txt_feedspw_guanzhu;

		public static final int txt_feedspw_lahei = R.string.txt_feedspw_lahei;

		public static final int txt_feedspw_report = R.string.txt_feedspw_report;

		public static final int txt_top_search = R.string.txt_top_search;

		public static final int txt_likelist_title = R.string.txt_likelist_title;

		public static final int txt_finish_feed = R.string.txt_finish_feed;

		public static final int txt_writefeed_nums = R.string.txt_writefeed_nums;

		public static final int txt_userfeeds_infos = R.string.txt_userfeeds_infos;

		public static final int txt_userfeeds_morereview = R.string.txt_userfeeds_morereview;

		public static final int txt_send_comment_null = R.string.txt_send_comment_null;

		public static final int post_feed_success = R.string.post_feed_success;

		public static final int txt_nobody_message = R.string.txt_nobody_message;

		public static final int txt_nobody_likeme = R.string.txt_nobody_likeme;

		public static final int txt_nobody_seeme = R.string.txt_nobody_seeme;

		public static final int txt_notlike_anyone = R.string.txt_notlike_anyone;

		/**
		 * notify_time_minute and notify_time_second are two separate strings. Code that shows an
		 * elapsed time picks one of them itself; nothing in this holder chooses between them.
		 */
		public static final int notify_time_minute = R.string.notify_time_minute;

		public static final int notify_time_second = R.string.notify_time_second;

		public static final int notify_down = R.string.notify_down;

		public static final int notify_down_fail = R.string.notify_down_fail;

		public static final int notify_down_success = R.string.notify_down_success;

		public static final int notify_down_install = R.string.notify_down_install;

		public static final int string_txt_user_setting_help_hint = R.string.string_txt_user_setting_help_hint;

		public static final int txt_user_message_setting_success = R.string.txt_user_message_setting_success;

		public static final int txt_user_message_setting_fail = R.string.txt_user_message_setting_fail;

		public static final int usermain_photo_txt = R.string.usermain_photo_txt;

		public static final int usermain_vip_txt = R.string.usermain_vip_txt;

		public static final int usermain_info_txt = R.string.usermain_info_txt;

		public static final int usermain_vistor_txt = R.string.usermain_vistor_txt;

		public static final int usermain_likemy_txt = R.string.usermain_likemy_txt;

		public static final int usermain_mylike_txt = R.string.usermain_mylike_txt;

		public static final int usermain_jinbi_txt = R.string.usermain_jinbi_txt;

		public static final int usermain_setting_txt = R.string.usermain_setting_txt;

		public static final int usermain_photo_wall = R.string.usermain_photo_wall;

		public static final int usermain_mygift_txt = R.string.usermain_mygift_txt;

		public static final int usermain_share_txt = R.string.usermain_share_txt;

		public static final int string_max_five_tip = R.string.string_max_five_tip;

		public static final int usermain_share_title = R.string.usermain_share_title;

		public static final int usermain_share_content = R.string.usermain_share_content;

		public static final int usermain_buyjinbi_txt = R.string.usermain_buyjinbi_txt;

		public static final int string_user_set_title_main = R.string.string_user_set_title_main;

		public static final int string_user_set_title_photo = R.string.string_user_set_title_photo;

		public static final int string_user_set_title_info = R.string.string_user_set_title_info;

		public static final int string_user_set_title_setting = R.string.string_user_set_title_setting;

		public static final int string_user_set_title_opinion = R.string.string_user_set_title_opinion;

		public static final int string_user_set_title_monologue = R.string.string_user_set_title_monologue;

		public static final int string_user_get_phone_check_num = R.string.string_user_get_phone_check_num;

		public static final int string_user_change_nick_name = R.string.string_user_change_nick_name;

		public static final int string_translate_title = R.string.string_translate_title;

		public static final int string_friends_title = R.string.string_friends_title;
		
		public static final int string_btn_user_info_monologue_save = R.string.string_btn_user_info_monologue_save;
		
		public static final int string_txt_user_info_monologue_reminder = R.string.string_txt_user_info_monologue_reminder;

		/**
		 * The three nickname title strings are numbered 1 to 3 and, like the other numbered runs,
		 * have no array form here. A caller that needs all three lists each constant.
		 */
		public static final int string_txt_user_center_info_nickname_title1 = R.string.string_txt_user_center_info_nickname_title1;
		public static final int string_txt_user_center_info_nickname_title2 = R.string.string_txt_user_center_info_nickname_title2;
		public static final int string_txt_user_center_info_nickname_title3 = R.string.string_txt_user_center_info_nickname_title3;
		
		public static final int string_btn_user_center_info_nickname_center = R.string.string_btn_user_center_info_nickname_center;
		
		public static final int yuanfen_already_greet = R.string.yuanfen_already_greet;

		public static final int string_friends_top_txt = R.string.string_friends_top_txt;

		public static final int string_img_content_description = R.string.string_img_content_description;

		public static final int string_user_post_fail = R.string.string_user_post_fail;

		public static final int string_user_post_success = R.string.string_user_post_success;

		public static final int string_user_posting = R.string.string_user_posting;

		public static final int string_user_saving = R.string.string_user_saving;

		public static final int string_user_net_error = R.string.string_user_net_error;

		public static final int user_nickname_warn = R.string.user_nickname_warn;

		public static final int string_user_info_default = R.string.string_user_info_default;

		public static final int string_user_info_monologue = R.string.string_user_info_monologue;

		public static final int string_user_info_id = R.string.string_user_info_id;

		public static final int string_user_info_nickname = R.string.string_user_info_nickname;

		public static final int string_user_info_birthday = R.string.string_user_info_birthday;

		public static final int string_user_info_heigh = R.string.string_user_info_heigh;

		public static final int string_user_info_weight = R.string.string_user_info_weight;

		public static final int string_user_info_sex = R.string.string_user_info_sex;

		public static final int string_user_info_city = R.string.string_user_info_city;

		public static final int string_user_info_update_success = R.string.string_user_info_update_success;

		public static final int string_user_info_not_old_enough = R.string.string_user_info_not_old_enough;

		public static final int string_txt_null = R.string.string_txt_null;
		
		public static final int string_txt_user_setting_main_tixing = R.string.string_txt_user_setting_main_tixing;

		public static final int string_txt_user_setting_main_account = R.string.string_txt_user_setting_main_account;

		public static final int string_txt_user_setting_main_language = R.string.string_txt_user_setting_main_language;

		public static final int string_txt_user_setting_main_yijian = R.string.string_txt_user_setting_main_yijian;

		public static final int string_txt_user_setting_main_help = R.string.string_txt_user_setting_main_help;

		public static final int string_txt_user_setting_main_about = R.string.string_txt_user_setting_main_about;

		public static final int string_txt_user_setting_main_loginout = R.string.string_txt_user_setting_main_loginout;

		public static final int user_setting_main_update_latest = R.string.user_setting_main_update_latest;

		public static final int user_setting_main_update_loading = R.string.user_setting_main_update_loading;

		public static final int toast_user_account_oldpass_null = R.string.toast_user_account_oldpass_null;

		public static final int toast_user_account_newpass_null = R.string.toast_user_account_newpass_null;

		public static final int toast_user_account_confirm_null = R.string.toast_user_account_confirm_null;

		public static final int toast_user_account_tip_no = R.string.toast_user_account_tip_no;

		public static final int txt_user_account_yuanpw = R.string.txt_user_account_yuanpw;

		public static final int txt_user_account_hint_yuanpw = R.string.txt_user_account_hint_yuanpw;

		public static final int txt_user_account_xinpw = R.string.txt_user_account_xinpw;

		public static final int txt_user_account_hint_xinpw = R.string.txt_user_account_hint_xinpw;

		public static final int txt_user_account_confirm = R.string.txt_user_account_confirm;

		public static final int txt_user_account_hint_confirm = R.string.txt_user_account_hint_confirm;

		public static final int txt_user_term = R.string.txt_user_term;

		public static final int txt_user_message_comment = R.string.txt_user_message_comment;

		public static final int txt_user_message_dianzan = R.string.txt_user_message_dianzan;

		public static final int txt_user_message_shok = R.string.txt_user_message_shok;

		public static final int txt_user_message_sounds = R.string.txt_user_message_sounds;

		public static final int string_btn_user_setting_feedback = R.string.string_btn_user_setting_feedback;

		public static final int txt_writedynamic_title = R.string.txt_writedynamic_title;

		public static final int txt_writedynamic_right = R.string.txt_writedynamic_right;

		public static final int txt_album_preview = R.string.txt_album_preview;

		public static final int app_exit = R.string.app_exit;

		public static final int only_choose_num = R.string.only_choose_num;

		public static final int app_cancel = R.string.app_cancel;

		public static final int app_ok = R.string.app_ok;

		public static final int app_login = R.string.app_login;

		public static final int app_register = R.string.app_register;

		public static final int app_join_vip = R.string.app_join_vip;

		public static final int string_txt_interests = R.string.string_txt_interests;

		public static final int txt_buy_vip = R.string.txt_buy_vip;
		/**
		 * txt_vipServer_power, with a capital S, is an R.string, while
		 * ViewIds.txt_vipserver_power, all lower case, is an R.id. Java names are case-sensitive,
		 * so these are different fields with different kinds of id.
		 */
		public static final int txt_vipServer_power = R.string.txt_vipServer_power;

		/**
		 * The update_ strings sit beside the update view ids in ViewIds but are R.string ids,
		 * meant for text. The view ids pick the views that show text, and these strings supply it.
		 */
		public static final int update_title = R.string.update_title;
		public static final int update_title_default = R.string.update_title_default;
		public static final int update_title_down = R.string.update_title_down;
		public static final int update_fail = R.string.update_fail;
		public static final int update_install = R.string.update_install;
		public static final int update_now = R.string.update_now;
		public static final int update_down_success = R.string.update_down_success;
		public static final int update_ignore = R.string.update_ignore;

		public static final int userinfo_custom_txt = R.string.userinfo_custom_txt;
		public static final int userinfo_custom_add_txt = R.string.userinfo_custom_add_txt;
		public static final int userinfo_txt_regions = R.string.userinfo_txt_regions;
		public static final int userinfo_regions_txt = R.string.userinfo_regions_txt;
		public static final int userinfo_often_regions = R.string.userinfo_often_regions;
		public static final int commit_add = R.string.commit_add;

		public static final int userphoto_save_success = R.string.userphoto_save_success;
		public static final int userphoto_save_fail = R.string.userphoto_save_fail;
		public static final int userphoto_delect_success = R.string.userphoto_delect_success;
		public static final int userphoto_delect_fail = R.string.userphoto_delect_fail;
		public static final int userphoto_title = R.string.userphoto_title;

		public static final int user_report_title = R.string.user_report_title;
		public static final int user_report_fail = R.string.user_report_fail;
		public static final int user_report_success = R.string.user_report_success;
		public static final int user_report_being = R.string.user_report_being;
		public static final int user_report_reason_tip = R.string.user_report_reason_tip;
		public static final int user_report_phone_tip = R.string.user_report_phone_tip;
		public static final int user_report_reason_length_tip = R.string.user_report_reason_length_tip;
		public static final int user_report_type_tip = R.string.user_report_type_tip;

		/**
		 * The useraccount strings and the tips_ strings below them are independent ids. Each
		 * message or button label is resolved separately, so wording changes stay in the string
		 * resources, and names here change only when the R fields are renamed.
		 */
		public static final int txt_myshouyi_useraccount = R.string.txt_myshouyi_useraccount;
		public static final int btn_withdrawlas_useraccount = R.string.btn_withdrawlas_useraccount;
		public static final int btn_huanjinbi_useraccount = R.string.btn_huanjinbi_useraccount;
		public static final int btn_ketixian_useraccount = R.string.btn_ketixian_useraccount;
		public static final int btn_keduihuan_useraccount = R.string.btn_keduihuan_useraccount;
		public static final int tips_tixianjine_useraccount = R.string.tips_tixianjine_useraccount;
		public static final int tips_name_useraccount = R.string.tips_name_useraccount;
		public static final int tips_zfbaccount_useraccount = R.string.tips_zfbaccount_useraccount;
		public static final int btn_commit_useraccount = R.string.btn_commit_useraccount;
		public static final int tips_withdrawlastips_useraccount = R.string.tips_withdrawlastips_useraccount;
		public static final int btn_duihuan_useraccount = R.string.btn_duihuan_useraccount;
		public static final int title_exchange_txt = R.string.title_exchange_txt;
		public static final int tips_exchangeok_txt = R.string.tips_exchangeok_txt;
		public static final int tips_commitok_txt = R.string.tips_commitok_txt;
		public static final int tips_please_input_amount = R.string.tips_please_input_amount;
		public static final int tips_please_input_name = R.string.tips_please_input_name;
		public static final int tips_please_input_zfbaccount = R.string.tips_please_input_zfbaccount;
		public static final int tips_please_input_jinbi = R.string.tips_please_input_jinbi;
		public static final int tips_within_balance = R.string.tips_within_balance;
		public static final int tips_withdrawals_balance = R.string.tips_withdrawals_balance;
		public static final int tips_exchange_jinbicount_balance = R.string.tips_exchange_jinbicount_balance;

		//pullToRefreshView
		public static final int pull_to_refresh_pull_label = R.string.pull_to_refresh_pull_label;//下拉刷新
		public static final int pull_to_refresh_refreshing_label = R.string.pull_to_refresh_refreshing_label;//加载中
		public static final int pull_to_refresh_release_label = R.string.pull_to_refresh_release_label;//释放刷新
		/**
		 * The three from_bottom labels match the three pull, refreshing and release labels above,
		 * but for pulling from the other end. They are separate R.string ids, so each end's
		 * wording is resolved independently.
		 */
		public static final int pull_to_refresh_from_bottom_pull_label = R.string.pull_to_refresh_from_bottom_pull_label;
		public static final int pull_to_refresh_from_bottom_refreshing_label = R.string.pull_to_refresh_from_bottom_refreshing_label;//加载中
		public static final int pull_to_refresh_from_bottom_release_label = R.string.pull_to_refresh_from_bottom_release_label;
	}

}

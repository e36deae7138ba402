/*
 * Holds fixed int values in three nested holder classes, and other code reads each one by name as
 * a public static final int. Most values are written inline, so they are compile-time constants
 * that javac copies into every class that reads them. A few are blank finals set in a static block
 * instead. Those are ordinary static field reads, resolved when their holder class is first
 * initialized. There are no methods and nothing changes after initialization, so the only ordering
 * is that a holder's static block runs before its late-set fields are read, which the JVM
 * guarantees on first access.
 */
package com.app.blacklist;

/**
 * The outer class is final and declares no members of its own, so it only serves as a namespace.
 * Reading a field such as R2.Id.both initializes just that nested holder, not R2 itself or the
 * other holders.
 */
public final class R2 {
    /**
     * Values here run from 2130837512 (arrow_right_gray) to 2130838035 (user_close). They rise
     * strictly in the same alphabetical order as the names, so all of them are distinct, but they
     * are not consecutive: for example, 2130837513 appears nowhere. The ranges of the three
     * holders do not overlap (this one, 2130903046 to 2130903257 in Layout, and 2131492864 to
     * 2131493673 in Id), so a value taken from one holder never equals a value from another.
     */
    public static final class Drawable2 {
        public static final int arrow_right_gray = 2130837512;
        /**
         * Declared without an initializer and assigned only in the static block at the end of this
         * holder. Because of that it is not a constant expression: it cannot appear as a switch
         * case label or annotation value, and readers fetch it at run time instead of carrying a
         * compiled-in copy.
         */
        public static final int avatar_default;
        public static final int back_arrow = 2130837515;
        public static final int btn_custom_line_default = 2130837535;
        public static final int btn_custom_line_press = 2130837536;
        public static final int btn_custom_line_selector = 2130837537;
        public static final int btn_gray_rectangle_shape = 2130837540;
        public static final int btn_gray_shape = 2130837541;
        public static final int btn_next_regist = 2130837546;
        public static final int btn_next_regist_click = 2130837547;
        public static final int btn_regiest_next_bg = 2130837550;
        public static final int btn_round24_white = 2130837554;
        /**
         * This name and its _default and _pressed neighbours take consecutive values 2130837565 to
         * 2130837567, and similar runs of three recur among the selector fields below. Nothing in
         * the class links the values beyond their order, so callers should use the named fields
         * rather than offsets from a neighbour.
         */
        public static final int btn_selector_left = 2130837565;
        public static final int btn_selector_left_default = 2130837566;
        public static final int btn_selector_left_pressed = 2130837567;
        public static final int btn_selector_lightblue = 2130837568;
        public static final int btn_selector_lightblue_default = 2130837569;
        public static final int btn_selector_lightblue_pressed = 2130837570;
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
         * The name carries a trailing _1 while its neighbours in the same group do not. Its value,
         * 2130837585, still falls between btn_selector_purple_rounded (2130837584) and
         * btn_selector_purple_rounded_pressed (2130837586).
         */
        public static final int btn_selector_purple_rounded_default_1 = 2130837585;
        public static final int btn_selector_purple_rounded_pressed = 2130837586;
        public static final int btn_selector_red = 2130837588;
        public static final int btn_selector_red_default = 2130837589;
        public static final int btn_selector_red_pressed = 2130837590;
        public static final int btn_selector_right = 2130837596;
        public static final int btn_selector_right_defaullt = 2130837597;
        public static final int btn_selector_right_press = 2130837598;
        public static final int btn_selector_white_gray = 2130837605;
        public static final int btn_selector_white_gray_default = 2130837606;
        public static final int btn_selector_white_gray_pressed = 2130837607;
        public static final int btn_selector_white_gray_rectangle = 2130837608;
        public static final int btn_vip_bg = 2130837619;
        public static final int btn_white = 2130837620;
        public static final int btn_white_corner_left = 2130837621;
        public static final int btn_white_corner_left_press = 2130837622;
        public static final int btn_white_corner_left_selector = 2130837623;
        public static final int btn_white_corner_right = 2130837624;
        public static final int btn_white_corner_right_press = 2130837625;
        public static final int btn_white_corner_right_selector = 2130837626;
        public static final int btn_white_corner_top_normal = 2130837627;
        public static final int btn_white_gray = 2130837628;
        public static final int btn_white_rectangle = 2130837629;
        public static final int close_icon_white = 2130837655;
        public static final int country_select = 2130837682;
        public static final int default_ptr_flip = 2130837688;
        public static final int desktop_notice_bg_male = 2130837689;
        public static final int desktop_notice_btn_female = 2130837690;
        public static final int desktop_notice_line_male = 2130837691;
        public static final int dialog_background = 2130837694;
        public static final int hi = 2130837761;
        public static final int ic_launcher = 2130837779;
        public static final int ic_menu = 2130837780;
        public static final int icon_private_message_delete = 2130837785;
        public static final int img_cancle_black_btn = 2130837794;
        public static final int img_dating = 2130837795;
        public static final int img_hasxingji_bg = 2130837811;
        public static final int img_loading_error = 2130837824;
        public static final int img_nomessage_bg = 2130837829;
        public static final int img_noxingji_bg = 2130837830;
        public static final int img_shou_bg = 2130837835;
        public static final int img_toast_greet = 2130837838;
        public static final int img_togoogleplay_comment_bg = 2130837839;
        public static final int img_tongzhi = 2130837840;
        public static final int img_tongzhi_chakan = 2130837841;
        public static final int img_tongzhi_comment = 2130837842;
        public static final int img_tongzhi_like = 2130837843;
        public static final int img_tongzhi_sixin = 2130837844;
        public static final int img_tongzhi_xihuan = 2130837845;
        public static final int indicator_arrow = 2130837856;
        public static final int indicator_bg_bottom = 2130837857;
        public static final int indicator_bg_top = 2130837858;
        /**
         * load_anim holds 2130837884, and the twelve numbered loading entries that follow take
         * 2130837885 through 2130837896 with no gaps. For each of them, loading_NN equals
         * 2130837884 plus NN: loading_07 is 2130837884 + 7 = 2130837891.
         */
        public static final int load_anim = 2130837884;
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
        public static final int notify_btn_bg = 2130837928;
        public static final int notify_tip_bg = 2130837929;
        public static final int percent_wave = 2130837934;
        public static final int photo_default = 2130837935;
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
        public static final int refresh = 2130837971;
        /**
         * Another blank final, like avatar_default. It and souyuan_woman get 2130838003 and
         * 2130838005 in the static block, which keeps them above refresh (2130837971) and below
         * text_selector_color_custom (2130838012) in the name-ordered sequence.
         */
        public static final int souyuan_man;
        public static final int souyuan_woman;
        public static final int text_selector_color_custom = 2130838012;
        public static final int title_bg_black = 2130838014;
        public static final int toast_bg_red = 2130838016;
        public static final int toast_greet_bg = 2130838017;
        public static final int top_line = 2130838019;
        public static final int user_close = 2130838035;

        static {
            // Each blank final declared above must be assigned exactly once in this block; leaving
            // one out or assigning it twice is a compile error. avatar_default gets 2130837514,
            // between arrow_right_gray (2130837512) and back_arrow (2130837515), so the rising
            // order of values still holds for the late-set fields.
            avatar_default = 2130837514;
            souyuan_man = 2130838003;
            souyuan_woman = 2130838005;
        }
    }

    /**
     * Unlike the other two holders, values here do not follow name order. For example,
     * btn_camera_pop_album is 2131493009 while btn_camera_pop_camera, which sorts after it, is
     * 2131493008. Code must not assume sorted or contiguous values when scanning or comparing
     * these fields.
     */
    public static final class Id {
        public static final int both = 2131492867;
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
        public static final int btn_top_left = 2131493510;
        public static final int btn_top_right = 2131493512;
        public static final int btn_update_down_install = 2131493526;
        public static final int btn_update_tip_ignore = 2131493529;
        public static final int btn_update_tip_update = 2131493530;
        public static final int btn_wuxing_comment = 2131493048;
        public static final int category_header = 2131492908;
        public static final int clipview = 2131492907;
        public static final int close = 2131493425;
        /**
         * disabled through scrollview, together with pullFromStart, pullFromEnd, both, manualOnly,
         * pullDownFromTop, pullUpFromBottom, rotate, flip, gridview and webview, fill the
         * consecutive span 2131492864 to 2131492875. disabled has the lowest value in this holder.
         */
        public static final int disabled = 2131492864;
        public static final int downlaod_progress_horizontal = 2131493361;
        public static final int download_app_name = 2131493359;
        public static final int download_app_version = 2131493360;
        public static final int download_icon = 2131492987;
        public static final int download_layout = 2131493355;
        public static final int download_name = 2131492988;
        public static final int fl_inner = 2131493415;
        public static final int flip = 2131492872;
        public static final int fra_left_top_tongzhi = 2131493509;
        public static final int fra_right_top_tongzhi = 2131493495;
        public static final int friend_icon = 2131493422;
        public static final int gridview = 2131492873;
        public static final int img1 = 2131493417;
        /**
         * Blank final, set in the static block below to 2131493001. As a non-constant field it
         * cannot be used as a switch case label, so code that branches on these values has to use
         * if/else comparisons instead.
         */
        public static final int img_black_avatar;
        public static final int img_dialog_bp1 = 2131493043;
        public static final int img_dialog_bp2 = 2131493044;
        public static final int img_dialog_bp3 = 2131493045;
        public static final int img_dialog_bp4 = 2131493046;
        public static final int img_dialog_bp5 = 2131493047;
        public static final int img_greet_black;
        public static final int img_icon = 2131493341;
        public static final int img_present_vip_close = 2131493412;
        public static final int img_push_notify_avatar = 2131493419;
        public static final int img_sex_black;
        public static final int img_tongzhi_avatar = 2131493272;
        public static final int img_tongzhi_type = 2131493275;
        public static final int img_widget_photo_page = 2131493380;
        /**
         * Set in the static block to 2131493673, the largest value in this holder.
         * listview_blacklist, also set there, holds the next one down, 2131493672.
         */
        public static final int iv_error_bg;
        public static final int layout_custom_toast = 2131493516;
        public static final int layout_souyuan_item_touch = 2131493000;
        public static final int layout_title = 2131493508;
        public static final int lin_black_name = 2131493002;
        public static final int lin_toast_greet = 2131493514;
        public static final int list_tongzhi = 2131493411;
        /**
         * Set only in the static block, like the other late-set fields. Its value, 2131493672,
         * stands well apart from the 2131493000 to 2131493010 cluster that holds the other
         * late-set entries such as img_black_avatar and txt_black_name.
         */
        public static final int listview_blacklist;
        public static final int lv_select_language = 2131493049;
        public static final int manualOnly = 2131492868;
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
        public static final int pullDownFromTop = 2131492869;
        public static final int pullFromEnd = 2131492866;
        public static final int pullFromStart = 2131492865;
        public static final int pullUpFromBottom = 2131492870;
        public static final int pull_to_refresh_image = 2131493416;
        public static final int rel_layout_dialog = 2131493033;
        public static final int rotate = 2131492871;
        public static final int scrollview = 2131492875;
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
        /**
         * txt_black_age, txt_black_country and txt_black_name are all blank finals. They receive
         * 2131493005, 2131493006 and 2131493003, interleaved with img_sex_black (2131493004) and
         * img_greet_black (2131493007), so their order by value differs from their order by name.
         */
        public static final int txt_black_age;
        public static final int txt_black_country;
        public static final int txt_black_name;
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
        public static final int webview = 2131492874;
        public static final int widget_photo_pager = 2131492954;

        static {
            // Runs once when Id is first initialized and assigns the eight blank finals declared
            // above, each exactly once. Together with lin_black_name (2131493002), the assignments
            // of 2131493001 and 2131493003 through 2131493007 fill a contiguous span beside the
            // inline btn_camera_pop_* values 2131493008 to 2131493010.
            img_black_avatar = 2131493001;
            img_greet_black = 2131493007;
            img_sex_black = 2131493004;
            iv_error_bg = 2131493673;
            listview_blacklist = 2131493672;
            txt_black_age = 2131493005;
            txt_black_country = 2131493006;
            txt_black_name = 2131493003;
        }
    }

    /**
     * As in Drawable2, values rise strictly with alphabetical name order, from activity_crop
     * (2130903046) to widget_blacklist (2130903257), so all of them are distinct. This holder has
     * two blank finals.
     */
    public static final class Layout {
        public static final int activity_crop = 2130903046;
        public static final int activity_photo = 2130903064;
        public static final int app_download_notification = 2130903096;
        /**
         * Blank final assigned 2130903100 in the static block. That places it between
         * app_download_notification (2130903096) and camera_pop_menu (2130903101), consistent with
         * the name order of the inline fields.
         */
        public static final int black_list_item;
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
        public static final int pull_to_refresh_header_horizontal = 2130903213;
        public static final int pull_to_refresh_header_vertical = 2130903214;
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
         * Blank final whose value, 2130903257, is the highest in this holder, 21 above
         * update_dialog_tip (2130903236). Being non-constant, it is read at run time by any class
         * that uses it.
         */
        public static final int widget_blacklist;

        static {
            // Both assignments must stay here, each exactly once, for the two blank finals above
            // to compile. They take effect when Layout is first initialized, before any code can
            // read either field.
            black_list_item = 2130903100;
            widget_blacklist = 2130903257;
        }
    }
}

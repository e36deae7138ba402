/*
 * Defines four families of fixed int constants, one family per static nested class, with no
 * methods, no mutable state and no code that runs at call time. Callers read a value as
 * Resources2.<Family>.<name>. Each field is static final with a literal initializer, so Java
 * treats it as a compile-time constant and copies the number into every class that uses it.
 * Editing a literal here therefore changes callers only once they are recompiled. Within one
 * family every value shares a single high 16-bit half (0x7f02, 0x7f0c, 0x7f03 or 0x7f0a), so the
 * four families occupy disjoint ranges and a number from one family can never equal a number from
 * another.
 */
package com.quabetra;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * constructor, and an instance would carry no fields at all. Every field is a constant variable,
 * so the compiler resolves a read such as Resources2.IdRes.close to its number. At run time that
 * read neither loads nor initializes the nested class. The nested classes are static, so reaching
 * them never needs a Resources2 instance.
 */
public final class Resources2 {
    /**
     * Every value here lies between arrow_right_gray, 0x7f020008, and wheel_val, 0x7f02021c.
     * Declaration order follows the names, not the numbers, and the numbers are not contiguous.
     * Looking up a constant therefore means naming its field; neither its position in this list
     * nor an offset from a neighbour gives its value.
     */
    public static final class DrawableRes {
        /**
         * The next constant, avatar_default, is 0x7f02000a, so 0x7f020009 is skipped. Stepping
         * from one constant to the next by adding 1 can land on a number that no field in this
         * class holds.
         */
        public static final int arrow_right_gray = 0x7f020008;
        public static final int avatar_default = 0x7f02000a;
        public static final int back_arrow = 0x7f02000b;
        /**
         * These three names take the consecutive low halves 0x1f, 0x20 and 0x21, and the
         * selector-suffixed name is the highest of the three. The btn_selector_* groups below
         * order their members the other way round, so adding the same fixed offset to a base value
         * does not pick the same member in both patterns.
         */
        public static final int btn_custom_line_default = 0x7f02001f;
        public static final int btn_custom_line_press = 0x7f020020;
        public static final int btn_custom_line_selector = 0x7f020021;
        public static final int btn_gray_rectangle_shape = 0x7f020024;
        public static final int btn_gray_shape = 0x7f020025;
        public static final int btn_ok_souyuan = 0x7f02002c;
        public static final int btn_round24_white = 0x7f020032;
        public static final int btn_search_selector_souyuan = 0x7f020035;
        public static final int btn_search_souyuan = 0x7f020036;
        public static final int btn_search_souyuan_click = 0x7f020037;
        /**
         * In every btn_selector_* group from here through btn_selector_right, the unsuffixed name
         * is lowest, the default name is one higher and the pressed name is two higher. Worked
         * example: btn_selector_gray_rounded is 0x7f02003a, its default is 0x7f02003b and its
         * pressed is 0x7f02003c. The same holds for left (0x3d–0x3f), lightblue, main,
         * main_round4, orange_light, purple_rounded, red, red_rounded and right.
         */
        public static final int btn_selector_gray_rounded = 0x7f02003a;
        public static final int btn_selector_gray_rounded_default = 0x7f02003b;
        public static final int btn_selector_gray_rounded_pressed = 0x7f02003c;
        public static final int btn_selector_left = 0x7f02003d;
        public static final int btn_selector_left_default = 0x7f02003e;
        public static final int btn_selector_left_pressed = 0x7f02003f;
        public static final int btn_selector_lightblue = 0x7f020040;
        public static final int btn_selector_lightblue_default = 0x7f020041;
        public static final int btn_selector_lightblue_pressed = 0x7f020042;
        /**
         * This group starts at 0x7f020044, while btn_selector_lightblue_pressed just above ends at
         * 0x7f020042, so 0x7f020043 is not used by any field. Further gaps follow: 0x4d–0x4f
         * before purple_rounded, 0x53 before red, and 0x5a–0x5b before right. Code must not assume
         * the groups sit back to back.
         */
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
        /**
         * This middle member of the purple group carries an extra _1 suffix, yet still sits at
         * 0x51, between 0x50 and 0x52, like the default member of the other groups. Java binds
         * field names literally, so references have to spell it exactly as declared.
         */
        public static final int btn_selector_purple_rounded_default_1 = 0x7f020051;
        public static final int btn_selector_purple_rounded_pressed = 0x7f020052;
        public static final int btn_selector_red = 0x7f020054;
        public static final int btn_selector_red_default = 0x7f020055;
        public static final int btn_selector_red_pressed = 0x7f020056;
        public static final int btn_selector_red_rounded = 0x7f020057;
        public static final int btn_selector_red_rounded_default = 0x7f020058;
        public static final int btn_selector_red_rounded_pressed = 0x7f020059;
        public static final int btn_selector_right = 0x7f02005c;
        public static final int btn_selector_right_defaullt = 0x7f02005d;
        public static final int btn_selector_right_press = 0x7f02005e;
        /**
         * btn_selector_search_souyuan (0x5f), btn_selector_souyuan_item (0x60) and
         * btn_selector_souyuan_item_press (0x61) run straight on from btn_selector_right_press at
         * 0x5e. They do not form a three-member group like the ones above, so treat each as a
         * standalone value.
         */
        public static final int btn_selector_search_souyuan = 0x7f02005f;
        public static final int btn_selector_souyuan_item = 0x7f020060;
        public static final int btn_selector_souyuan_item_press = 0x7f020061;
        public static final int btn_selector_white_gray = 0x7f020065;
        public static final int btn_selector_white_gray_default = 0x7f020066;
        public static final int btn_selector_white_gray_pressed = 0x7f020067;
        public static final int btn_selector_white_gray_rectangle = 0x7f020068;
        public static final int btn_souyuan_item_default = 0x7f02006b;
        public static final int btn_souyuan_item_press = 0x7f02006c;
        public static final int btn_vip_bg = 0x7f020073;
        public static final int btn_white = 0x7f020074;
        /**
         * In each of the two corner groups, the plain name is lowest, the _press name is next and
         * the _selector name is highest. btn_white_corner_left runs 0x75, 0x76, 0x77 and
         * btn_white_corner_right runs 0x78, 0x79, 0x7a. This is the reverse of the btn_selector_*
         * groups, where the selector-style name comes first.
         */
        public static final int btn_white_corner_left = 0x7f020075;
        public static final int btn_white_corner_left_press = 0x7f020076;
        public static final int btn_white_corner_left_selector = 0x7f020077;
        public static final int btn_white_corner_right = 0x7f020078;
        public static final int btn_white_corner_right_press = 0x7f020079;
        public static final int btn_white_corner_right_selector = 0x7f02007a;
        public static final int btn_white_corner_top_normal = 0x7f02007b;
        public static final int btn_white_gray = 0x7f02007c;
        public static final int btn_white_rectangle = 0x7f02007d;
        public static final int close_icon_white = 0x7f020097;
        public static final int country_select = 0x7f0200b2;
        public static final int default_ptr_flip = 0x7f0200b8;
        public static final int desktop_notice_bg_male = 0x7f0200b9;
        public static final int desktop_notice_btn_female = 0x7f0200ba;
        public static final int desktop_notice_line_male = 0x7f0200bb;
        public static final int dialog_background = 0x7f0200be;
        /**
         * hi (0x7f020101) and hi_click (0x7f020102) are adjacent. They are still two separate
         * constants, and a caller that swaps between them must name both fields rather than add 1.
         */
        public static final int hi = 0x7f020101;
        public static final int hi_click = 0x7f020102;
        public static final int ic_menu = 0x7f020114;
        public static final int icon_private_message_delete = 0x7f020119;
        public static final int img_dating = 0x7f020123;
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
        public static final int indicator_arrow = 0x7f020160;
        public static final int indicator_bg_bottom = 0x7f020161;
        public static final int indicator_bg_top = 0x7f020162;
        /**
         * load_anim is 0x7f02017c, immediately below the twelve numbered frames that follow. The
         * frames themselves run without a gap from 0x7f02017d to 0x7f020188.
         */
        public static final int load_anim = 0x7f02017c;
        /**
         * Because loading_01 through loading_12 are consecutive, loading_01 + (n − 1) equals
         * loading_n for n from 1 to 12. Worked example: n = 10 gives 0x17d + 9 = 0x186, which is
         * loading_10. This relation rests only on the literals as written, and nothing in the code
         * ties them together. Renumbering one frame would silently break any arithmetic built on
         * it.
         */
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
        /**
         * Each pop_* triple runs normal, pressed, selector on consecutive values, with the
         * selector highest. The four triples are contiguous, covering twelve values from
         * 0x7f0201bb (pop_first_normal) to 0x7f0201c6 (pop_single_selector).
         */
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
         * souyuan_man is 0x7f0201f3 and souyuan_woman is 0x7f0201f5, so they are not adjacent.
         * Adding 1 to souyuan_man gives 0x7f0201f4, which no field in this class holds.
         */
        public static final int souyuan_man = 0x7f0201f3;
        public static final int souyuan_woman = 0x7f0201f5;
        public static final int text_selector_color_custom = 0x7f0201fc;
        public static final int title_bg_black = 0x7f0201fe;
        public static final int toast_bg_red = 0x7f020200;
        public static final int toast_greet_bg = 0x7f020201;
        public static final int top_line = 0x7f020203;
        public static final int user_close = 0x7f020213;
        public static final int wheel_bg = 0x7f02021b;
        /**
         * wheel_val (0x7f02021c) is the highest drawable value and wheel_bg (0x7f02021b) is just
         * below it. Both stay under 0x7f030006, the lowest LayoutRes value, so the drawable and
         * layout ranges never overlap.
         */
        public static final int wheel_val = 0x7f02021c;
    }

    /**
     * Values here run from disabled, 0x7f0c0000, to wheelview_selectname, 0x7f0c0318, all under
     * the high half 0x7f0c. Every constant in all four families has 0x7f as its top byte, so the
     * sign bit is clear and each value is positive. For example, 0x7f0c0000 is 2131492864 and
     * 0x7f0c0318 is 2131493656, both below Integer.MAX_VALUE (2147483647). A caller that uses 0 or
     * a negative number to mean no value cannot collide with any constant here.
     */
    public static final class IdRes {
        /**
         * both is declared first by name but is fourth by value. The lowest nine IdRes values are
         * consecutive: disabled 0x0000, pullFromStart 0x0001, pullFromEnd 0x0002, both 0x0003,
         * manualOnly 0x0004, pullDownFromTop 0x0005, pullUpFromBottom 0x0006, rotate 0x0007 and
         * flip 0x0008. gridview, webview and scrollview continue the run at 0x0009 to 0x000b.
         */
        public static final int both = 0x7f0c0003;
        /**
         * By value the three camera_pop ids run camera (0x90), then album (0x91), then cancel
         * (0x92), which is not their declaration order. StringRes has the same ordering for its
         * pair, with camera_pop_camera at 0x7f0a0000 and camera_pop_album at 0x7f0a0001.
         */
        public static final int btn_camera_pop_album = 0x7f0c0091;
        public static final int btn_camera_pop_camera = 0x7f0c0090;
        public static final int btn_camera_pop_cancel = 0x7f0c0092;
        public static final int btn_clean_notifys = 0x7f0c026a;
        public static final int btn_comif_logout = 0x7f0c01b2;
        public static final int btn_desk_push = 0x7f0c0232;
        public static final int btn_left_top_back = 0x7f0c0276;
        public static final int btn_ok_dialog = 0x7f0c026c;
        public static final int btn_ok_withdrawals = 0x7f0c00af;
        public static final int btn_pay_cancel = 0x7f0c0042;
        public static final int btn_pay_ok = 0x7f0c0043;
        public static final int btn_present_vip = 0x7f0c0226;
        public static final int btn_right_top_ok = 0x7f0c027c;
        public static final int btn_right_top_tongzhi = 0x7f0c0278;
        public static final int btn_top_left = 0x7f0c0286;
        public static final int btn_top_left_search = 0x7f0c027b;
        public static final int btn_top_right = 0x7f0c0288;
        public static final int btn_update_down_install = 0x7f0c0296;
        public static final int btn_update_tip_ignore = 0x7f0c0299;
        public static final int btn_update_tip_update = 0x7f0c029a;
        public static final int btn_wuxing_comment = 0x7f0c00b8;
        public static final int category_header = 0x7f0c002c;
        public static final int clipview = 0x7f0c002b;
        public static final int close = 0x7f0c0231;
        /**
         * The low half of disabled is zero, but the whole value is 0x7f0c0000, not zero. A test
         * such as id == 0 does not match it and treats it as a real constant.
         */
        public static final int disabled = 0x7f0c0000;
        public static final int downlaod_progress_horizontal = 0x7f0c01f1;
        public static final int download_app_name = 0x7f0c01ef;
        public static final int download_app_version = 0x7f0c01f0;
        public static final int download_icon = 0x7f0c007b;
        public static final int download_layout = 0x7f0c01eb;
        public static final int download_name = 0x7f0c007c;
        public static final int fl_inner = 0x7f0c0227;
        public static final int flip = 0x7f0c0008;
        public static final int fra_left_top_tongzhi = 0x7f0c0285;
        public static final int fra_right_top_tongzhi = 0x7f0c0277;
        public static final int friend_icon = 0x7f0c022e;
        public static final int gridview = 0x7f0c0009;
        public static final int img1 = 0x7f0c0229;
        /**
         * img_dialog_bp1 to img_dialog_bp5 are consecutive, 0x7f0c00b3 to 0x7f0c00b7, so bp1 + (k
         * − 1) equals bp_k for k from 1 to 5. Worked example: k = 4 gives 0xb3 + 3 = 0xb6, which
         * is img_dialog_bp4. btn_wuxing_comment follows directly at 0xb8, so k = 6 would yield
         * that field, not a sixth bp.
         */
        public static final int img_dialog_bp1 = 0x7f0c00b3;
        public static final int img_dialog_bp2 = 0x7f0c00b4;
        public static final int img_dialog_bp3 = 0x7f0c00b5;
        public static final int img_dialog_bp4 = 0x7f0c00b6;
        public static final int img_dialog_bp5 = 0x7f0c00b7;
        public static final int img_greet_souyuan = 0x7f0c0273;
        public static final int img_icon = 0x7f0c01dd;
        public static final int img_present_vip_close = 0x7f0c0224;
        public static final int img_push_notify_avatar = 0x7f0c022b;
        public static final int img_sex_souyuan = 0x7f0c026f;
        public static final int img_souyuan_avatar = 0x7f0c026d;
        public static final int img_tongzhi_avatar = 0x7f0c0198;
        public static final int img_tongzhi_type = 0x7f0c019b;
        public static final int img_widget_photo_page = 0x7f0c0204;
        public static final int item_list = 0x7f0c017e;
        public static final int iv_ad = 0x7f0c0129;
        public static final int layout_condition = 0x7f0c027d;
        public static final int layout_custom_toast = 0x7f0c028c;
        public static final int layout_souyuan_item_touch = 0x7f0c0088;
        public static final int layout_title = 0x7f0c0284;
        public static final int layout_total = 0x7f0c0274;
        public static final int lin_greet_search = 0x7f0c0272;
        /**
         * The lin_search_* and txt_search_* ids are interleaved in pairs, each txt_ value one
         * above its lin_ partner. age is 0x251/0x252, country 0x253/0x254, language 0x255/0x256
         * and sex 0x257/0x258, so the eight values fill 0x251–0x258 with no gap.
         */
        public static final int lin_search_age = 0x7f0c0251;
        public static final int lin_search_country = 0x7f0c0253;
        public static final int lin_search_language = 0x7f0c0255;
        public static final int lin_search_sex = 0x7f0c0257;
        public static final int lin_toast_greet = 0x7f0c028a;
        public static final int list_tongzhi = 0x7f0c0223;
        public static final int lv_select_language = 0x7f0c00b9;
        public static final int manualOnly = 0x7f0c0004;
        public static final int notification_background = 0x7f0c01d8;
        public static final int notification_diffsize = 0x7f0c01e8;
        public static final int notification_fullsize = 0x7f0c01e7;
        public static final int notification_icon = 0x7f0c01da;
        public static final int notification_layout = 0x7f0c01d9;
        public static final int notification_name = 0x7f0c01dc;
        public static final int notification_right = 0x7f0c01e2;
        public static final int notification_right_left = 0x7f0c01e3;
        public static final int notification_right_top_left = 0x7f0c01e4;
        public static final int notification_right_under_left = 0x7f0c01e6;
        public static final int notification_title = 0x7f0c01db;
        public static final int notification_update_icon = 0x7f0c01e9;
        public static final int notification_update_text = 0x7f0c01ea;
        public static final int notification_version = 0x7f0c01e5;
        public static final int pgb_update_down = 0x7f0c0292;
        public static final int pgb_update_notification = 0x7f0c01df;
        public static final int pgb_wait = 0x7f0c027f;
        public static final int pgb_widget_photo_loading = 0x7f0c0205;
        public static final int prl_souyuan = 0x7f0c027e;
        public static final int pullDownFromTop = 0x7f0c0005;
        public static final int pullFromEnd = 0x7f0c0002;
        public static final int pullFromStart = 0x7f0c0001;
        public static final int pullUpFromBottom = 0x7f0c0006;
        public static final int pull_to_refresh_image = 0x7f0c0228;
        public static final int rel_layout_dialog = 0x7f0c00a9;
        public static final int rel_top_view = 0x7f0c0275;
        public static final int rotate = 0x7f0c0007;
        public static final int scrollview = 0x7f0c000b;
        public static final int setup_app_name = 0x7f0c01f3;
        public static final int setup_app_version = 0x7f0c01f4;
        public static final int setup_icon = 0x7f0c01f6;
        public static final int setup_layout = 0x7f0c01f2;
        public static final int setup_message = 0x7f0c01f5;
        public static final int setup_text = 0x7f0c01f7;
        public static final int src_pic = 0x7f0c002a;
        public static final int status = 0x7f0c01ec;
        public static final int status_img = 0x7f0c01ed;
        public static final int status_txt = 0x7f0c01ee;
        public static final int tableview_content = 0x7f0c0230;
        public static final int tableview_title = 0x7f0c022f;
        public static final int textview_line = 0x7f0c00ab;
        public static final int tv_delete = 0x7f0c00aa;
        public static final int tv_fanyi = 0x7f0c00ac;
        public static final int txt_dialog_cancle = 0x7f0c00b2;
        public static final int txt_dialog_cle = 0x7f0c00a8;
        public static final int txt_dialog_context = 0x7f0c00b0;
        public static final int txt_dialog_give = 0x7f0c00a7;
        public static final int txt_dialog_msg = 0x7f0c00a6;
        public static final int txt_dialog_sure = 0x7f0c00b1;
        public static final int txt_download_name = 0x7f0c01de;
        public static final int txt_language = 0x7f0c00ad;
        public static final int txt_logout = 0x7f0c01b1;
        public static final int txt_present_vip_info = 0x7f0c0225;
        public static final int txt_push_notify_desc = 0x7f0c022d;
        public static final int txt_push_notify_title = 0x7f0c022c;
        public static final int txt_search_age = 0x7f0c0252;
        public static final int txt_search_country = 0x7f0c0254;
        public static final int txt_search_language = 0x7f0c0256;
        public static final int txt_search_sex = 0x7f0c0258;
        /**
         * txt_souyuan_name (0x26e), img_sex_souyuan (0x26f), txt_souyuan_age (0x270) and
         * txt_souyuan_country (0x271) are consecutive. img_souyuan_avatar is one below them at
         * 0x26d, so the five ids span 0x26d–0x271 although their declarations are scattered
         * through the list.
         */
        public static final int txt_souyuan_age = 0x7f0c0270;
        public static final int txt_souyuan_country = 0x7f0c0271;
        public static final int txt_souyuan_name = 0x7f0c026e;
        public static final int txt_toast_greet = 0x7f0c028b;
        public static final int txt_toast_message = 0x7f0c028d;
        public static final int txt_tongzhi_content = 0x7f0c019a;
        public static final int txt_tongzhi_nickname = 0x7f0c0199;
        public static final int txt_tongzhi_time = 0x7f0c019c;
        public static final int txt_top_center = 0x7f0c027a;
        public static final int txt_update_down_speed = 0x7f0c0294;
        public static final int txt_update_down_time = 0x7f0c0293;
        public static final int txt_update_down_title = 0x7f0c0290;
        /**
         * upate_state and upate_operator are declared among the txt_update_* names, out of
         * alphabetical order, and their position has no effect on their values. Together with the
         * update ids around them, they fill eleven consecutive values from 0x290
         * (txt_update_down_title) to 0x29a (btn_update_tip_update). upate_state takes 0x291 and
         * upate_operator takes 0x295.
         */
        public static final int upate_state = 0x7f0c0291;
        public static final int upate_operator = 0x7f0c0295;
        public static final int txt_update_notification_remaining_time = 0x7f0c01e0;
        public static final int txt_update_notification_speed = 0x7f0c01e1;
        public static final int txt_update_tip_feature = 0x7f0c0298;
        public static final int txt_update_tip_title = 0x7f0c0297;
        public static final int txt_vipserver_power = 0x7f0c022a;
        public static final int txt_withdrawals_ok = 0x7f0c00ae;
        public static final int update_notification_progressbar = 0x7f0c007f;
        public static final int update_notification_progressblock = 0x7f0c007e;
        public static final int update_notification_progresstext = 0x7f0c007d;
        public static final int view_notif_tip = 0x7f0c0279;
        public static final int view_top_left = 0x7f0c0287;
        public static final int view_top_right = 0x7f0c0289;
        /**
         * vp_wdiget_photo_page is 0x206, just above img_widget_photo_page (0x204) and
         * pgb_widget_photo_loading (0x205). widget_photo_pager (0x5a) lies far below that group,
         * so the similar names do not mean nearby values.
         */
        public static final int vp_wdiget_photo_page = 0x7f0c0206;
        public static final int webview = 0x7f0c000a;
        public static final int widget_photo_pager = 0x7f0c005a;
        public static final int wheelview_select = 0x7f0c026b;
        /**
         * wheelview_selectname, 0x7f0c0318, is the highest IdRes value and lies 126 above the next
         * highest, 0x7f0c029a. Any range check over IdRes values has to reach 0x318 in the low
         * half to include it.
         */
        public static final int wheelview_selectname = 0x7f0c0318;
    }

    /**
     * Values here run from activity_crop, 0x7f030006, to user_select_wheelitem66, 0x7f0300d0,
     * under the high half 0x7f03. Numerically the four families stack in the order DrawableRes
     * (0x7f02), LayoutRes (0x7f03), StringRes (0x7f0a), IdRes (0x7f0c). Among these constants,
     * value >= 0x7f030000 therefore separates every layout from every drawable.
     */
    public static final class LayoutRes {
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
        public static final int item_select = 0x7f030071;
        public static final int item_souyuan_adv = 0x7f030073;
        public static final int layout_click_long_popwindow = 0x7f03007a;
        public static final int logout_dialog_tip = 0x7f030087;
        /**
         * notification (0x9b), notification_down (0x9c), notification_inc (0x9d) and
         * notify_list_item (0x9e) are consecutive, as are the six from present_vip_dialog (0xac)
         * to push_service_tableview (0xb1). No field uses the gap 0x9f between the two runs, nor
         * 0xa2–0xab after photo_pager_widget.
         */
        public static final int notification = 0x7f03009b;
        public static final int notification_down = 0x7f03009c;
        public static final int notification_inc = 0x7f03009d;
        public static final int notify_list_item = 0x7f03009e;
        public static final int photo_pager_item = 0x7f0300a0;
        public static final int photo_pager_widget = 0x7f0300a1;
        public static final int present_vip_dialog = 0x7f0300ac;
        public static final int pull_to_refresh_header_horizontal = 0x7f0300ad;
        public static final int pull_to_refresh_header_vertical = 0x7f0300ae;
        public static final int purchase_vip_dialog_tip = 0x7f0300af;
        public static final int push_notify = 0x7f0300b0;
        public static final int push_service_tableview = 0x7f0300b1;
        public static final int show_notify_popwindow = 0x7f0300b9;
        public static final int souyuan_dialog = 0x7f0300ba;
        public static final int souyuan_item = 0x7f0300bb;
        public static final int souyuan_widget = 0x7f0300bc;
        public static final int title_top = 0x7f0300bf;
        public static final int toast_greet = 0x7f0300c0;
        public static final int toast_msg = 0x7f0300c1;
        public static final int update_dialog_down = 0x7f0300c3;
        public static final int update_dialog_tip = 0x7f0300c4;
        /**
         * At 0x7f0300d0 this is the highest layout value. It sits well above update_dialog_tip
         * (0xc4), with no field in between, so the layout range is not dense near its top.
         */
        public static final int user_select_wheelitem66 = 0x7f0300d0;
    }

    /**
     * Values here run from camera_pop_camera, 0x7f0a0000, to
     * pull_to_refresh_from_bottom_refreshing_label, 0x7f0a01be. Every field is an int, so what a
     * caller reads is a number; no text appears in these declarations.
     */
    public static final class StringRes {
        public static final int album = 0x7f0a0115;
        public static final int app_cancel = 0x7f0a0138;
        public static final int app_data_fail = 0x7f0a0097;
        public static final int app_data_loading = 0x7f0a019c;
        public static final int app_exit = 0x7f0a019d;
        public static final int app_great_fail = 0x7f0a0094;
        public static final int app_great_success_default = 0x7f0a0095;
        public static final int app_great_success_first = 0x7f0a0096;
        public static final int app_join_vip = 0x7f0a013b;
        public static final int app_list_default_age = 0x7f0a0093;
        public static final int app_login = 0x7f0a0139;
        public static final int app_ok = 0x7f0a0137;
        public static final int app_register = 0x7f0a013a;
        public static final int avatar_select_photo = 0x7f0a009b;
        public static final int avatar_take_photo = 0x7f0a009a;
        public static final int avatar_tip_txt = 0x7f0a0099;
        /**
         * By value the batch_greet strings run title 0x1f, tip_male 0x20, submit 0x21 and
         * must_one_male 0x22. That is the reverse of how they are declared here, which again shows
         * that the declaration order carries no numeric meaning.
         */
        public static final int batch_greet_must_one_male = 0x7f0a0022;
        public static final int batch_greet_submit = 0x7f0a0021;
        public static final int batch_greet_tip_male = 0x7f0a0020;
        public static final int batch_greet_title = 0x7f0a001f;
        public static final int btn_commit_useraccount = 0x7f0a00d3;
        public static final int btn_duihuan_useraccount = 0x7f0a00d5;
        public static final int btn_facebook_txt = 0x7f0a016d;
        public static final int btn_huanjinbi_useraccount = 0x7f0a00cd;
        public static final int btn_keduihuan_useraccount = 0x7f0a00cf;
        public static final int btn_ketixian_useraccount = 0x7f0a00ce;
        public static final int btn_open_net = 0x7f0a0189;
        public static final int btn_open_net_cancel = 0x7f0a018a;
        public static final int btn_qq_txt = 0x7f0a016f;
        public static final int btn_togoogleplay_comment_wuxing = 0x7f0a017f;
        public static final int btn_twitter_txt = 0x7f0a016e;
        public static final int btn_txt_repot = 0x7f0a0081;
        public static final int btn_withdrawlas_useraccount = 0x7f0a00cc;
        public static final int buy_vip_looked_me = 0x7f0a0034;
        public static final int camera_pop_album = 0x7f0a0001;
        public static final int camera_pop_camera = 0x7f0a0000;
        public static final int center_photo_upload = 0x7f0a00b6;
        public static final int chat_last = 0x7f0a0039;
        public static final int chat_send_fail = 0x7f0a003b;
        public static final int chat_send_success = 0x7f0a003a;
        public static final int commit_add = 0x7f0a00ac;
        public static final int crop_loding = 0x7f0a0003;
        public static final int crop_title = 0x7f0a0002;
        public static final int delete = 0x7f0a004d;
        public static final int details_follow_fail = 0x7f0a000c;
        public static final int details_follow_success = 0x7f0a000b;
        public static final int details_greet_fail = 0x7f0a0009;
        public static final int details_greet_success = 0x7f0a000a;
        public static final int details_loading = 0x7f0a000d;
        public static final int details_often_regions = 0x7f0a00ab;
        public static final int details_view_vip_boy = 0x7f0a00a9;
        public static final int details_view_vip_girl = 0x7f0a00aa;
        public static final int dialog_selector_cancle = 0x7f0a0183;
        public static final int dialog_selector_context = 0x7f0a0181;
        public static final int dialog_selector_sure = 0x7f0a0182;
        public static final int dialog_title_err_net = 0x7f0a0188;
        public static final int error_request_fail = 0x7f0a0186;
        /**
         * facebook_app_id (0x7f0a0135) is an int constant of the same kind as its neighbours, with
         * wxpay_success at 0x134 just below it. qq_app_id (0x136) and app_ok (0x137) come directly
         * after, so the field holds a number in this family, not an identifier string.
         */
        public static final int facebook_app_id = 0x7f0a0135;
        public static final int forgot_title = 0x7f0a002b;
        public static final int getpassword = 0x7f0a002c;
        public static final int gift_huizeng_btn = 0x7f0a0018;
        public static final int gift_jiazhi_txt = 0x7f0a001a;
        public static final int gift_receice_count_fount = 0x7f0a0015;
        public static final int gift_receice_mymoney = 0x7f0a0017;
        public static final int gift_send_count_fount = 0x7f0a0016;
        public static final int gift_sendangin_btn = 0x7f0a0019;
        public static final int hint_userfeeds_review = 0x7f0a0117;
        public static final int img_setting_main_about = 0x7f0a010e;
        public static final int img_setting_main_account = 0x7f0a010a;
        public static final int img_setting_main_help = 0x7f0a010d;
        public static final int img_setting_main_language = 0x7f0a0109;
        public static final int img_setting_main_messages = 0x7f0a010b;
        public static final int img_setting_main_yijian = 0x7f0a010c;
        public static final int img_user_account_arrow = 0x7f0a010f;
        public static final int login_being = 0x7f0a0027;
        public static final int login_err_fail = 0x7f0a002a;
        public static final int login_err_pwd = 0x7f0a0029;
        public static final int login_err_uid = 0x7f0a0028;
        public static final int login_forget_txt = 0x7f0a0024;
        public static final int login_input_txt = 0x7f0a0025;
        public static final int login_regist_txt = 0x7f0a0023;
        public static final int longin_input_password_txt = 0x7f0a0026;
        public static final int looked_title = 0x7f0a002e;
        public static final int message_chat_adv_tips = 0x7f0a0057;
        public static final int message_chat_isfollowe_tips = 0x7f0a0056;
        public static final int message_content_no_null = 0x7f0a004b;
        public static final int message_dialog_context = 0x7f0a00ae;
        public static final int message_dianjiguokuai_tips = 0x7f0a0052;
        public static final int message_ignore_all = 0x7f0a0058;
        public static final int message_last = 0x7f0a0038;
        public static final int message_list_gift_tip = 0x7f0a001b;
        public static final int message_list_image_tip = 0x7f0a0054;
        public static final int message_list_voice_tip = 0x7f0a0055;
        public static final int message_looked_me = 0x7f0a0035;
        public static final int message_luzhishijianduan_tips = 0x7f0a0053;
        public static final int message_select_language = 0x7f0a004c;
        public static final int message_title = 0x7f0a0037;
        public static final int message_translate_copy = 0x7f0a005d;
        public static final int message_translate_copy_toa = 0x7f0a005b;
        public static final int message_translate_hint = 0x7f0a0059;
        public static final int message_translate_send = 0x7f0a005c;
        public static final int message_translate_setto = 0x7f0a005a;
        public static final int message_unkwno_type_tips = 0x7f0a0051;
        public static final int net_unable = 0x7f0a0187;
        public static final int net_unable_open_net_success = 0x7f0a018d;
        public static final int net_unable_open_netsetting = 0x7f0a018e;
        public static final int net_unable_open_netsetting_onpage = 0x7f0a018f;
        public static final int net_unable_opening_net = 0x7f0a018c;
        public static final int net_unable_prompt = 0x7f0a018b;
        public static final int no_photo = 0x7f0a0114;
        public static final int notify_down = 0x7f0a0064;
        public static final int notify_down_fail = 0x7f0a0065;
        public static final int notify_down_install = 0x7f0a0067;
        public static final int notify_down_success = 0x7f0a0066;
        /**
         * notify_time_minute (0x62) and notify_time_second (0x63) are followed by notify_down
         * 0x64, notify_down_fail 0x65, notify_down_success 0x66 and notify_down_install 0x67.
         * install is declared before success yet is the higher value.
         */
        public static final int notify_time_minute = 0x7f0a0062;
        public static final int notify_time_second = 0x7f0a0063;
        public static final int number_empty = 0x7f0a002d;
        public static final int only_choose_num = 0x7f0a0116;
        public static final int positive_looked_me = 0x7f0a0036;
        public static final int post_feed_success = 0x7f0a011d;
        /**
         * Each of the two pull_to_refresh label triples orders its values as pull, release,
         * refreshing. The plain triple takes 0x1b9, 0x1ba, 0x1bb and the from_bottom triple takes
         * 0x1bc, 0x1bd, 0x1be. The declarations list refreshing before release, so the source
         * order and the value order differ in both triples.
         */
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0a01bc;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0a01be;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f0a01bd;
        public static final int pull_to_refresh_pull_label = 0x7f0a01b9;
        public static final int pull_to_refresh_refreshing_label = 0x7f0a01bb;
        public static final int pull_to_refresh_release_label = 0x7f0a01ba;
        public static final int qq_app_id = 0x7f0a0136;
        public static final int receive_gift_detailes = 0x7f0a001c;
        public static final int regist_age_txt = 0x7f0a0073;
        public static final int regist_chongxuan = 0x7f0a0079;
        public static final int regist_email = 0x7f0a006a;
        public static final int regist_email_address = 0x7f0a0068;
        public static final int regist_email_hint = 0x7f0a006f;
        public static final int regist_email_tip = 0x7f0a0069;
        public static final int regist_name_buhefa = 0x7f0a007c;
        public static final int regist_name_no = 0x7f0a007b;
        public static final int regist_name_tip = 0x7f0a0075;
        public static final int regist_name_txt = 0x7f0a0074;
        public static final int regist_next = 0x7f0a006b;
        public static final int regist_password = 0x7f0a006d;
        public static final int regist_password_tip = 0x7f0a006e;
        public static final int regist_queding = 0x7f0a007a;
        public static final int regist_read_rule = 0x7f0a006c;
        public static final int regist_rule_email = 0x7f0a0077;
        public static final int regist_sex_tip = 0x7f0a0078;
        public static final int regist_sex_txt = 0x7f0a0070;
        public static final int regist_tip_email = 0x7f0a0076;
        public static final int report = 0x7f0a004e;
        public static final int send_success_giftshop = 0x7f0a001d;
        public static final int shake_faild = 0x7f0a008e;
        public static final int shake_feel_ok = 0x7f0a0092;
        public static final int shake_hint = 0x7f0a008f;
        public static final int shake_no_feel = 0x7f0a0091;
        public static final int shake_title = 0x7f0a008d;
        public static final int shaking_hint = 0x7f0a0090;
        public static final int skip = 0x7f0a009d;
        public static final int souyuan_find = 0x7f0a008a;
        public static final int souyuan_greet = 0x7f0a0087;
        public static final int souyuan_greeted = 0x7f0a0088;
        public static final int souyuan_greeted_today = 0x7f0a0089;
        public static final int souyuan_no_data = 0x7f0a008b;
        public static final int str_record_sound_down = 0x7f0a004f;
        public static final int str_record_sound_up = 0x7f0a0050;
        public static final int string_btn_user_center_info_nickname_center = 0x7f0a01af;
        public static final int string_btn_user_info_monologue_save = 0x7f0a01aa;
        public static final int string_btn_user_setting_feedback = 0x7f0a00fa;
        public static final int string_friends_title = 0x7f0a00a6;
        public static final int string_friends_top_txt = 0x7f0a00a8;
        public static final int string_img_content_description = 0x7f0a019f;
        public static final int string_max_five_tip = 0x7f0a00b2;
        public static final int string_translate_title = 0x7f0a00a7;
        public static final int string_txt_interests = 0x7f0a00b0;
        public static final int string_txt_null = 0x7f0a00af;
        public static final int string_txt_user_center_info_nickname_title1 = 0x7f0a01ac;
        public static final int string_txt_user_center_info_nickname_title2 = 0x7f0a01ad;
        public static final int string_txt_user_center_info_nickname_title3 = 0x7f0a01ae;
        public static final int string_txt_user_info_monologue_reminder = 0x7f0a01ab;
        public static final int string_txt_user_setting_help_hint = 0x7f0a00fb;
        public static final int string_txt_user_setting_main_about = 0x7f0a00f8;
        public static final int string_txt_user_setting_main_account = 0x7f0a00f3;
        public static final int string_txt_user_setting_main_help = 0x7f0a00f7;
        public static final int string_txt_user_setting_main_language = 0x7f0a00f5;
        public static final int string_txt_user_setting_main_loginout = 0x7f0a00f9;
        public static final int string_txt_user_setting_main_tixing = 0x7f0a00f4;
        public static final int string_txt_user_setting_main_yijian = 0x7f0a00f6;
        public static final int string_user_change_nick_name = 0x7f0a00a4;
        public static final int string_user_get_phone_check_num = 0x7f0a00a3;
        public static final int string_user_info_birthday = 0x7f0a01a3;
        public static final int string_user_info_city = 0x7f0a01a7;
        public static final int string_user_info_default = 0x7f0a019e;
        public static final int string_user_info_heigh = 0x7f0a01a4;
        public static final int string_user_info_id = 0x7f0a01a1;
        public static final int string_user_info_monologue = 0x7f0a01a0;
        public static final int string_user_info_nickname = 0x7f0a01a2;
        public static final int string_user_info_not_old_enough = 0x7f0a01a9;
        public static final int string_user_info_sex = 0x7f0a01a6;
        public static final int string_user_info_update_success = 0x7f0a01a8;
        public static final int string_user_info_weight = 0x7f0a01a5;
        public static final int string_user_net_error = 0x7f0a009e;
        public static final int string_user_post_fail = 0x7f0a00a2;
        public static final int string_user_post_success = 0x7f0a00a1;
        public static final int string_user_posting = 0x7f0a00a0;
        public static final int string_user_saving = 0x7f0a009f;
        public static final int string_user_set_title_info = 0x7f0a00c7;
        public static final int string_user_set_title_main = 0x7f0a00c5;
        public static final int string_user_set_title_monologue = 0x7f0a00ca;
        public static final int string_user_set_title_opinion = 0x7f0a00c9;
        public static final int string_user_set_title_photo = 0x7f0a00c6;
        public static final int string_user_set_title_setting = 0x7f0a00c8;
        public static final int text_cancle = 0x7f0a019b;
        public static final int text_ok = 0x7f0a019a;
        public static final int tiaoguo_txt = 0x7f0a0180;
        public static final int tips_commitok_txt = 0x7f0a00d8;
        public static final int tips_exchange_jinbicount_balance = 0x7f0a00df;
        public static final int tips_exchangeok_txt = 0x7f0a00d7;
        public static final int tips_name_useraccount = 0x7f0a00d1;
        public static final int tips_open_gps = 0x7f0a012d;
        public static final int tips_open_gps_fail = 0x7f0a012e;
        public static final int tips_open_gps_meg = 0x7f0a012f;
        public static final int tips_please_input_amount = 0x7f0a00d9;
        public static final int tips_please_input_jinbi = 0x7f0a00dc;
        public static final int tips_please_input_name = 0x7f0a00da;
        public static final int tips_please_input_zfbaccount = 0x7f0a00db;
        public static final int tips_tixianjine_useraccount = 0x7f0a00d0;
        public static final int tips_withdrawals_balance = 0x7f0a00de;
        public static final int tips_withdrawlastips_useraccount = 0x7f0a00d4;
        public static final int tips_zfbaccount_useraccount = 0x7f0a00d2;
        public static final int tips_within_balance = 0x7f0a00dd;
        public static final int title_exchange_txt = 0x7f0a00d6;
        public static final int title_gifyshop_txt = 0x7f0a000e;
        public static final int toast_user_account_confirm_null = 0x7f0a0104;
        public static final int toast_user_account_newpass_null = 0x7f0a0103;
        public static final int toast_user_account_oldpass_null = 0x7f0a0102;
        public static final int toast_user_account_tip_no = 0x7f0a0105;
        public static final int txt_album_preview = 0x7f0a0113;
        public static final int txt_batch_greet_tuijian = 0x7f0a001e;
        public static final int txt_buy_vip = 0x7f0a0198;
        public static final int txt_cengsong_giftshop = 0x7f0a0011;
        public static final int txt_checkmore_photo = 0x7f0a0173;
        public static final int txt_chose_ge = 0x7f0a0160;
        public static final int txt_chose_num = 0x7f0a015f;
        public static final int txt_clean_notify = 0x7f0a015e;
        public static final int txt_close_notify = 0x7f0a0167;
        public static final int txt_concerned_no_vip = 0x7f0a0005;
        /**
         * The concerned and looked families line up member for member, each looked value being
         * 0x2b above its concerned partner. Worked example: txt_concerned_num 0x04 →
         * txt_looked_num 0x2f; no_vip 0x05 → 0x30; txt_no_man_concerned_you 0x06 →
         * txt_no_man_looked_you 0x31; part1 0x07 → 0x32; part2 0x08 → 0x33. Only the literals
         * create this offset, so changing one silently breaks it.
         */
        public static final int txt_concerned_num = 0x7f0a0004;
        public static final int txt_concerned_num_part1 = 0x7f0a0007;
        public static final int txt_concerned_num_part2 = 0x7f0a0008;
        public static final int txt_del_content = 0x7f0a0184;
        public static final int txt_deletefeed_success = 0x7f0a0127;
        public static final int txt_detial_aihao = 0x7f0a0164;
        public static final int txt_dialog_body_userinfo = 0x7f0a0177;
        public static final int txt_email_empty = 0x7f0a013c;
        public static final int txt_feed_edit = 0x7f0a0119;
        public static final int txt_feedsdetailes_title = 0x7f0a011f;
        public static final int txt_feedspw_guanzhu = 0x7f0a0083;
        public static final int txt_feedspw_lahei = 0x7f0a0084;
        public static final int txt_feedspw_report = 0x7f0a0085;
        public static final int txt_find_passwore = 0x7f0a0143;
        public static final int txt_finish_feed = 0x7f0a0118;
        public static final int txt_friends_top = 0x7f0a0098;
        public static final int txt_greet_send = 0x7f0a0166;
        public static final int txt_have_account = 0x7f0a016b;
        public static final int txt_info_ganaing = 0x7f0a0153;
        public static final int txt_info_lang = 0x7f0a0154;
        public static final int txt_info_save = 0x7f0a0140;
        public static final int txt_info_sex = 0x7f0a0152;
        public static final int txt_info_sexy = 0x7f0a0142;
        public static final int txt_info_want = 0x7f0a0155;
        public static final int txt_likelist_title = 0x7f0a011e;
        public static final int txt_login_main = 0x7f0a0165;
        public static final int txt_loginandregist_welcome = 0x7f0a0169;
        public static final int txt_loginandregist_welcome_txt = 0x7f0a016a;
        public static final int txt_looked_no_vip = 0x7f0a0030;
        public static final int txt_looked_num = 0x7f0a002f;
        public static final int txt_looked_num_part1 = 0x7f0a0032;
        public static final int txt_looked_num_part2 = 0x7f0a0033;
        public static final int txt_man_register = 0x7f0a007f;
        public static final int txt_mianfei_giftshop = 0x7f0a0012;
        public static final int txt_mother_language = 0x7f0a0163;
        public static final int txt_my_detial = 0x7f0a0121;
        public static final int txt_my_feed = 0x7f0a0120;
        public static final int txt_my_position = 0x7f0a012c;
        public static final int txt_myjinbi_giftshop = 0x7f0a000f;
        public static final int txt_myshouyi_useraccount = 0x7f0a00cb;
        public static final int txt_no_data = 0x7f0a015d;
        public static final int txt_no_man_concerned_you = 0x7f0a0006;
        public static final int txt_no_man_looked_you = 0x7f0a0031;
        public static final int txt_nobody_likeme = 0x7f0a005f;
        public static final int txt_nobody_message = 0x7f0a005e;
        public static final int txt_nobody_seeme = 0x7f0a0060;
        public static final int txt_nopermissions_tips = 0x7f0a0179;
        public static final int txt_nopost_feed = 0x7f0a0126;
        public static final int txt_not_notify = 0x7f0a0145;
        public static final int txt_not_sendmssage = 0x7f0a0162;
        public static final int txt_notify_like = 0x7f0a015b;
        public static final int txt_notify_see = 0x7f0a015c;
        public static final int txt_notifys_popwindow = 0x7f0a0144;
        public static final int txt_notlike_anyone = 0x7f0a0061;
        public static final int txt_notranceform_tip = 0x7f0a0128;
        public static final int txt_noupdate_pw = 0x7f0a0170;
        public static final int txt_noupdate_pw_tip = 0x7f0a0171;
        public static final int txt_online_title = 0x7f0a01b1;
        public static final int txt_otherman_detial = 0x7f0a0123;
        public static final int txt_otherman_feed = 0x7f0a0122;
        public static final int txt_otherwoman_detial = 0x7f0a0125;
        public static final int txt_otherwoman_feed = 0x7f0a0124;
        public static final int txt_password_tip = 0x7f0a0146;
        public static final int txt_permissions_albumtips = 0x7f0a017c;
        public static final int txt_permissions_cameratips = 0x7f0a017a;
        public static final int txt_permissions_voicetips = 0x7f0a017b;
        public static final int txt_photo_small = 0x7f0a0172;
        public static final int txt_popwin_tranceform = 0x7f0a0129;
        public static final int txt_pullblack_tip = 0x7f0a0174;
        public static final int txt_receive_gift = 0x7f0a0013;
        public static final int txt_regist_sex_man = 0x7f0a0071;
        public static final int txt_regist_sex_woman = 0x7f0a0072;
        public static final int txt_regist_tips = 0x7f0a007d;
        public static final int txt_repot_tip = 0x7f0a0082;
        public static final int txt_say_me = 0x7f0a0157;
        public static final int txt_select_country = 0x7f0a008c;
        public static final int txt_select_region = 0x7f0a0176;
        public static final int txt_selector_photo = 0x7f0a0185;
        public static final int txt_send_comment_null = 0x7f0a011c;
        public static final int txt_send_gift = 0x7f0a0014;
        public static final int txt_souyuan_lang = 0x7f0a0156;
        public static final int txt_this_lang = 0x7f0a0168;
        public static final int txt_this_login = 0x7f0a016c;
        public static final int txt_tips = 0x7f0a0178;
        public static final int txt_title_gc = 0x7f0a0130;
        public static final int txt_title_pyq = 0x7f0a0131;
        public static final int txt_togoogleplay_comment_context = 0x7f0a017e;
        public static final int txt_togoogleplay_comment_title = 0x7f0a017d;
        public static final int txt_top_black_list = 0x7f0a0175;
        public static final int txt_top_search = 0x7f0a0086;
        public static final int txt_upavar_skip = 0x7f0a0161;
        public static final int txt_user_account_confirm = 0x7f0a0100;
        public static final int txt_user_account_hint_confirm = 0x7f0a0101;
        public static final int txt_user_account_hint_xinpw = 0x7f0a00ff;
        public static final int txt_user_account_hint_yuanpw = 0x7f0a00fd;
        public static final int txt_user_account_xinpw = 0x7f0a00fe;
        public static final int txt_user_account_yuanpw = 0x7f0a00fc;
        public static final int txt_user_info = 0x7f0a0151;
        public static final int txt_user_message_comment = 0x7f0a0108;
        public static final int txt_user_message_dianzan = 0x7f0a0107;
        public static final int txt_user_message_fangke = 0x7f0a0159;
        public static final int txt_user_message_like = 0x7f0a015a;
        public static final int txt_user_message_setting_fail = 0x7f0a00f2;
        public static final int txt_user_message_setting_success = 0x7f0a00f1;
        public static final int txt_user_message_shok = 0x7f0a00f0;
        public static final int txt_user_message_sounds = 0x7f0a00ef;
        public static final int txt_user_message_usernoid = 0x7f0a0158;
        public static final int txt_user_term = 0x7f0a0106;
        public static final int txt_userfeeds_infos = 0x7f0a012a;
        public static final int txt_userfeeds_morereview = 0x7f0a011b;
        public static final int txt_usersfeeds_title = 0x7f0a0110;
        public static final int txt_usersfeeds_title_zxya = 0x7f0a012b;
        public static final int txt_vipServer_power = 0x7f0a0199;
        public static final int txt_woman_register = 0x7f0a007e;
        public static final int txt_writedynamic_right = 0x7f0a0112;
        public static final int txt_writedynamic_title = 0x7f0a0111;
        public static final int txt_writefeed_nums = 0x7f0a011a;
        public static final int txt_zhuye_aboutus = 0x7f0a0149;
        public static final int txt_zhuye_age = 0x7f0a0148;
        public static final int txt_zhuye_aihao = 0x7f0a0141;
        public static final int txt_zhuye_ganqing = 0x7f0a014b;
        public static final int txt_zhuye_hieght = 0x7f0a013d;
        public static final int txt_zhuye_infodetial = 0x7f0a014a;
        public static final int txt_zhuye_language = 0x7f0a014e;
        public static final int txt_zhuye_like = 0x7f0a014f;
        public static final int txt_zhuye_sexy = 0x7f0a014d;
        public static final int txt_zhuye_sixin = 0x7f0a013f;
        public static final int txt_zhuye_title = 0x7f0a0147;
        public static final int txt_zhuye_want = 0x7f0a014c;
        public static final int txt_zhuye_weight = 0x7f0a013e;
        public static final int txt_zhuye_zhaohu = 0x7f0a0150;
        /**
         * The eight update strings fill 0x190 to 0x197 with no gap. In value order they run
         * title_default 0x190, title 0x191, title_down 0x192, fail 0x193, install 0x194, now
         * 0x195, down_success 0x196 and ignore 0x197.
         */
        public static final int update_down_success = 0x7f0a0196;
        public static final int update_fail = 0x7f0a0193;
        public static final int update_ignore = 0x7f0a0197;
        public static final int update_install = 0x7f0a0194;
        public static final int update_now = 0x7f0a0195;
        public static final int update_title = 0x7f0a0191;
        public static final int update_title_default = 0x7f0a0190;
        public static final int update_title_down = 0x7f0a0192;
        public static final int uploadavatar = 0x7f0a009c;
        public static final int user_nickname_warn = 0x7f0a00a5;
        public static final int user_report_being = 0x7f0a00e8;
        public static final int user_report_fail = 0x7f0a00e6;
        public static final int user_report_phone_tip = 0x7f0a00ea;
        public static final int user_report_reason_length_tip = 0x7f0a00eb;
        public static final int user_report_reason_tip = 0x7f0a00e9;
        public static final int user_report_success = 0x7f0a00e7;
        public static final int user_report_title = 0x7f0a00e5;
        public static final int user_report_type_tip = 0x7f0a00ec;
        public static final int user_setting_main_update_latest = 0x7f0a00ed;
        public static final int user_setting_main_update_loading = 0x7f0a00ee;
        public static final int usercenter_pull_black_user_success = 0x7f0a004a;
        public static final int userinfo_custom_add_txt = 0x7f0a00b5;
        public static final int userinfo_custom_txt = 0x7f0a00ad;
        public static final int userinfo_often_regions = 0x7f0a00b4;
        public static final int userinfo_regions_txt = 0x7f0a00b3;
        public static final int userinfo_txt_regions = 0x7f0a00b1;
        public static final int usermain_buyjinbi_txt = 0x7f0a00be;
        public static final int usermain_info_txt = 0x7f0a00bb;
        public static final int usermain_jinbi_txt = 0x7f0a00b7;
        public static final int usermain_likemy_txt = 0x7f0a00b9;
        public static final int usermain_mygift_txt = 0x7f0a00c1;
        public static final int usermain_mylike_txt = 0x7f0a00b8;
        public static final int usermain_photo_txt = 0x7f0a00bc;
        public static final int usermain_photo_wall = 0x7f0a00c0;
        public static final int usermain_setting_txt = 0x7f0a00bf;
        public static final int usermain_share_content = 0x7f0a00c4;
        public static final int usermain_share_title = 0x7f0a00c3;
        public static final int usermain_share_txt = 0x7f0a00c2;
        public static final int usermain_vip_txt = 0x7f0a00bd;
        public static final int usermain_vistor_txt = 0x7f0a00ba;
        public static final int userphoto_delect_fail = 0x7f0a00e3;
        public static final int userphoto_delect_success = 0x7f0a00e2;
        public static final int userphoto_save_fail = 0x7f0a00e1;
        public static final int userphoto_save_success = 0x7f0a00e0;
        public static final int userphoto_title = 0x7f0a00e4;
        /**
         * The fourteen widget strings from widget_face_moji_content_hint (0x3c) to
         * widget_message_lookme (0x49) are consecutive. In value order they run personal_letter
         * 0x3d, follows 0x3e, greet_group_title 0x3f, age 0x40, system 0x41, followed_me 0x42,
         * greet 0x43, greeted 0x44, chat_replay 0x45, delete_msg 0x46, delete_follow 0x47 and
         * empty 0x48.
         */
        public static final int widget_face_moji_content_hint = 0x7f0a003c;
        public static final int widget_message_age = 0x7f0a0040;
        public static final int widget_message_chat_replay = 0x7f0a0045;
        public static final int widget_message_delete_follow = 0x7f0a0047;
        public static final int widget_message_delete_msg = 0x7f0a0046;
        public static final int widget_message_empty = 0x7f0a0048;
        public static final int widget_message_followed_me = 0x7f0a0042;
        public static final int widget_message_follows = 0x7f0a003e;
        public static final int widget_message_greet = 0x7f0a0043;
        public static final int widget_message_greet_group_title = 0x7f0a003f;
        public static final int widget_message_greeted = 0x7f0a0044;
        public static final int widget_message_lookme = 0x7f0a0049;
        public static final int widget_message_personal_letter = 0x7f0a003d;
        public static final int widget_message_system = 0x7f0a0041;
        public static final int widget_report_reason = 0x7f0a0080;
        /**
         * By value the three wxpay strings run process 0x132, fail 0x133 and success 0x134, so the
         * middle value belongs to fail, not success.
         */
        public static final int wxpay_fail = 0x7f0a0133;
        public static final int wxpay_process = 0x7f0a0132;
        public static final int wxpay_success = 0x7f0a0134;
        /**
         * yuanfen_already_greet is declared last but is 0x7f0a01b0, not the highest string value.
         * That is 0x7f0a01be, held by pull_to_refresh_from_bottom_refreshing_label, so the last
         * declaration is not the top of the range.
         */
        public static final int yuanfen_already_greet = 0x7f0a01b0;
    }
}

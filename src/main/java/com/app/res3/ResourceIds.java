/*
 * Provides a flat table of named int constants, all held in the nested StringIds class and read as
 * ResourceIds.StringIds.name to get one fixed number per named entry. There are no methods, and
 * nothing changes after class initialization. The only run-time work is the static block at the
 * end, which assigns the three wxpay fields. Every other field is a compile-time constant, so
 * javac copies its value into each class that reads it, while the three wxpay values are read from
 * this class at run time. Numbers are not declared in ascending order, so code must never rely on
 * declaration position.
 */
package com.app.res3;

/**
 * Declared final with no explicit constructor, so it cannot be subclassed, yet Java still gives it
 * an implicit public no-argument constructor. No instance is ever needed, because the only member
 * is a static nested class.
 */
public final class ResourceIds {

    /**
     * Because the class is static, it is reachable as ResourceIds.StringIds without any
     * ResourceIds object, and being final it cannot be extended to add or shadow entries. Its
     * fields come in two kinds: those with an initializer are constant variables in the Java
     * sense, and the three declared without one take their values only in the static block at the
     * bottom.
     */
    public static final class StringIds {

        /**
         * Every field in this class is public, static and final, so one copy is shared
         * program-wide and it cannot be reassigned. It carries an int, not text. Because the
         * initializer is a literal, javac writes 2131362071 straight into each class that reads
         * this field, so changing the number here without recompiling those classes leaves them
         * holding the old value.
         */
        public static final int hint_userfeeds_review = 2131362071;

        /**
         * This entry holds 2131362206, next to app_exit at 2131362205 and app_data_loading at
         * 2131362204 near the end of the app_ group, not next to its neighbours on either side
         * here.
         */
        public static final int string_user_info_default = 2131362206;

        public static final int string_img_content_description = 2131362207;

        /**
         * Declaration order does not follow the numbers. This entry holds 2131362070, while
         * txt_album_preview two lines down holds 2131362067 and album holds 2131362069, so code
         * must look entries up by name and never by an offset from a neighbouring line.
         */
        public static final int only_choose_num = 2131362070;

        public static final int txt_album_preview = 2131362067;

        public static final int no_photo = 2131362068;

        public static final int album = 2131362069;

        /**
         * The pair here is out of order as well: txt_writedynamic_title is 2131362065 and
         * txt_writedynamic_right is 2131362066, whereas the run that starts on the next line
         * counts downward.
         */
        public static final int txt_writedynamic_title = 2131362065;

        public static final int txt_writedynamic_right = 2131362066;

        /**
         * From this line down to userphoto_save_success, the values fall by one per line, from
         * 2131362064 to 2131362016, with one exception noted at txt_user_account_confirm.
         */
        public static final int txt_usersfeeds_title = 2131362064;

        public static final int img_user_account_arrow = 2131362063;

        public static final int img_setting_main_about = 2131362062;

        public static final int img_setting_main_help = 2131362061;

        public static final int img_setting_main_yijian = 2131362060;

        public static final int img_setting_main_messages = 2131362059;

        public static final int img_setting_main_account = 2131362058;

        public static final int img_setting_main_language = 2131362057;

        public static final int txt_user_message_comment = 2131362056;

        public static final int txt_user_message_dianzan = 2131362055;

        public static final int txt_user_term = 2131362054;

        public static final int toast_user_account_tip_no = 2131362053;

        public static final int toast_user_account_confirm_null = 2131362052;

        public static final int toast_user_account_newpass_null = 2131362051;

        public static final int toast_user_account_oldpass_null = 2131362050;

        /**
         * This is the one break in the downward run. txt_user_account_confirm is 2131362048 and
         * the following txt_user_account_hint_confirm is 2131362049, whereas the line above holds
         * 2131362050 and the line after the pair holds 2131362047. A loop assuming each line is
         * one less than the line before would misread exactly this spot.
         */
        public static final int txt_user_account_confirm = 2131362048;

        public static final int txt_user_account_hint_confirm = 2131362049;

        public static final int txt_user_account_hint_xinpw = 2131362047;

        public static final int txt_user_account_xinpw = 2131362046;

        public static final int txt_user_account_hint_yuanpw = 2131362045;

        public static final int txt_user_account_yuanpw = 2131362044;

        public static final int string_txt_user_setting_help_hint = 2131362043;

        public static final int string_btn_user_setting_feedback = 2131362042;

        public static final int string_txt_user_setting_main_loginout = 2131362041;

        public static final int string_txt_user_setting_main_about = 2131362040;

        public static final int string_txt_user_setting_main_help = 2131362039;

        public static final int string_txt_user_setting_main_yijian = 2131362038;

        public static final int string_txt_user_setting_main_language = 2131362037;

        public static final int string_txt_user_setting_main_tixing = 2131362036;

        public static final int string_txt_user_setting_main_account = 2131362035;

        public static final int txt_user_message_setting_fail = 2131362034;

        public static final int txt_user_message_setting_success = 2131362033;

        public static final int txt_user_message_shok = 2131362032;

        public static final int txt_user_message_sounds = 2131362031;

        public static final int user_setting_main_update_loading = 2131362030;

        public static final int user_setting_main_update_latest = 2131362029;

        public static final int user_report_type_tip = 2131362028;

        public static final int user_report_reason_length_tip = 2131362027;

        public static final int user_report_phone_tip = 2131362026;

        public static final int user_report_reason_tip = 2131362025;

        public static final int user_report_being = 2131362024;

        public static final int user_report_success = 2131362023;

        public static final int user_report_fail = 2131362022;

        public static final int user_report_title = 2131362021;

        public static final int userphoto_title = 2131362020;

        public static final int userphoto_delect_fail = 2131362019;

        public static final int userphoto_delect_success = 2131362018;

        public static final int userphoto_save_fail = 2131362017;

        public static final int userphoto_save_success = 2131362016;

        /**
         * The entries from here through txt_myshouyi_useraccount interleave their numbers. This
         * one is 2131362002, the next 2131362000, then 2131362009, then 2131362007. Checked one by
         * one, these 21 fields use every value from 2131361995 to 2131362015 exactly once, so no
         * number in that range is free for a new entry.
         */
        public static final int tips_zfbaccount_useraccount = 2131362002;

        public static final int tips_tixianjine_useraccount = 2131362000;

        public static final int tips_please_input_amount = 2131362009;

        public static final int tips_exchangeok_txt = 2131362007;

        public static final int tips_exchange_jinbicount_balance = 2131362015;

        public static final int tips_withdrawlastips_useraccount = 2131362004;

        public static final int tips_commitok_txt = 2131362008;

        public static final int tips_name_useraccount = 2131362001;

        public static final int tips_please_input_name = 2131362010;

        public static final int tips_please_input_zfbaccount = 2131362011;

        public static final int tips_please_input_jinbi = 2131362012;

        public static final int tips_withdrawals_balance = 2131362014;

        public static final int tips_within_balance = 2131362013;

        public static final int title_exchange_txt = 2131362006;

        public static final int btn_duihuan_useraccount = 2131362005;

        public static final int btn_commit_useraccount = 2131362003;

        public static final int btn_keduihuan_useraccount = 2131361999;

        public static final int btn_ketixian_useraccount = 2131361998;

        public static final int btn_withdrawlas_useraccount = 2131361996;

        public static final int btn_huanjinbi_useraccount = 2131361997;

        public static final int txt_myshouyi_useraccount = 2131361995;

        /**
         * A clean run starts here: each line is one less than the line before, from 2131361994
         * down to string_txt_interests at 2131361968.
         */
        public static final int string_user_set_title_monologue = 2131361994;

        public static final int string_user_set_title_opinion = 2131361993;

        public static final int string_user_set_title_setting = 2131361992;

        public static final int string_user_set_title_info = 2131361991;

        public static final int string_user_set_title_photo = 2131361990;

        public static final int string_user_set_title_main = 2131361989;

        public static final int usermain_share_content = 2131361988;

        public static final int usermain_share_title = 2131361987;

        public static final int usermain_share_txt = 2131361986;

        public static final int usermain_mygift_txt = 2131361985;

        public static final int usermain_photo_wall = 2131361984;

        public static final int usermain_setting_txt = 2131361983;

        public static final int usermain_buyjinbi_txt = 2131361982;

        public static final int usermain_vip_txt = 2131361981;

        public static final int usermain_photo_txt = 2131361980;

        public static final int usermain_info_txt = 2131361979;

        public static final int usermain_vistor_txt = 2131361978;

        public static final int usermain_likemy_txt = 2131361977;

        public static final int usermain_mylike_txt = 2131361976;

        public static final int usermain_jinbi_txt = 2131361975;

        public static final int center_photo_upload = 2131361974;

        public static final int userinfo_custom_add_txt = 2131361973;

        public static final int userinfo_often_regions = 2131361972;

        public static final int userinfo_regions_txt = 2131361971;

        public static final int string_max_five_tip = 2131361970;

        public static final int userinfo_txt_regions = 2131361969;

        public static final int string_txt_interests = 2131361968;

        /**
         * The value 2131361966, which would fall between this entry (2131361967) and
         * userinfo_custom_txt (2131361965), is not missing. It belongs to message_dialog_context
         * further down, so that gap is already taken.
         */
        public static final int string_txt_null = 2131361967;

        public static final int userinfo_custom_txt = 2131361965;

        public static final int commit_add = 2131361964;

        public static final int details_often_regions = 2131361963;

        public static final int details_view_vip_girl = 2131361962;

        public static final int details_view_vip_boy = 2131361961;

        public static final int string_friends_top_txt = 2131361960;

        public static final int string_translate_title = 2131361959;

        public static final int message_dialog_context = 2131361966;

        public static final int string_friends_title = 2131361958;

        public static final int string_user_change_nick_name = 2131361956;

        public static final int string_user_get_phone_check_num = 2131361955;

        public static final int string_user_post_fail = 2131361954;

        public static final int string_user_post_success = 2131361953;

        public static final int string_user_posting = 2131361952;

        public static final int string_user_saving = 2131361951;

        public static final int string_user_net_error = 2131361950;

        /**
         * This entry holds 2131361957, which numerically sits between string_friends_title
         * (2131361958) and string_user_change_nick_name (2131361956) above, not with the
         * 2131361950 and 2131361949 entries around it.
         */
        public static final int user_nickname_warn = 2131361957;

        public static final int skip = 2131361949;

        public static final int uploadavatar = 2131361948;

        public static final int avatar_select_photo = 2131361947;

        public static final int avatar_take_photo = 2131361946;

        public static final int avatar_tip_txt = 2131361945;

        public static final int txt_friends_top = 2131361944;

        public static final int app_data_fail = 2131361943;

        public static final int app_great_success_first = 2131361942;

        public static final int app_great_success_default = 2131361941;

        public static final int app_great_fail = 2131361940;

        public static final int app_list_default_age = 2131361939;

        /**
         * The shake_ and shaking_ entries share the values 2131361933 to 2131361938, but in the
         * order 1934, 1933, 1935, 1937, 1938, 1936 by their last digits, so the line order of this
         * group says nothing about its numeric order.
         */
        public static final int shake_faild = 2131361934;

        public static final int shake_title = 2131361933;

        public static final int shake_hint = 2131361935;

        public static final int shake_no_feel = 2131361937;

        public static final int shake_feel_ok = 2131361938;

        public static final int shaking_hint = 2131361936;

        public static final int txt_select_country = 2131361932;

        public static final int souyuan_no_data = 2131361931;

        public static final int souyuan_find = 2131361930;

        public static final int souyuan_greeted_today = 2131361929;

        public static final int souyuan_greeted = 2131361928;

        public static final int souyuan_greet = 2131361927;

        public static final int txt_top_search = 2131361926;

        public static final int txt_feedspw_report = 2131361925;

        public static final int txt_feedspw_lahei = 2131361924;

        public static final int txt_feedspw_guanzhu = 2131361923;

        public static final int txt_repot_tip = 2131361922;

        public static final int btn_txt_repot = 2131361921;

        public static final int widget_report_reason = 2131361920;

        public static final int txt_man_register = 2131361919;

        public static final int txt_woman_register = 2131361918;

        public static final int txt_regist_tips = 2131361917;

        public static final int regist_name_buhefa = 2131361916;

        public static final int regist_name_no = 2131361915;

        public static final int regist_queding = 2131361914;

        public static final int regist_chongxuan = 2131361913;

        public static final int regist_sex_tip = 2131361912;

        public static final int regist_rule_email = 2131361911;

        public static final int regist_tip_email = 2131361910;

        public static final int regist_name_tip = 2131361909;

        public static final int regist_name_txt = 2131361908;

        public static final int regist_age_txt = 2131361907;

        public static final int txt_regist_sex_woman = 2131361906;

        public static final int txt_regist_sex_man = 2131361905;

        public static final int regist_sex_txt = 2131361904;

        public static final int regist_email_hint = 2131361903;

        public static final int regist_password_tip = 2131361902;

        public static final int regist_password = 2131361901;

        public static final int regist_read_rule = 2131361900;

        public static final int regist_next = 2131361899;

        /**
         * This field and regist_email are swapped relative to their numbers: regist_email_tip is
         * 2131361897 and regist_email, on the next line, is 2131361898.
         */
        public static final int regist_email_tip = 2131361897;

        public static final int regist_email = 2131361898;

        public static final int regist_email_address = 2131361896;

        public static final int notify_down_install = 2131361895;

        public static final int notify_down_success = 2131361894;

        public static final int notify_down_fail = 2131361893;

        public static final int notify_down = 2131361892;

        public static final int notify_time_second = 2131361891;

        public static final int notify_time_minute = 2131361890;

        public static final int txt_notlike_anyone = 2131361889;

        public static final int txt_nobody_seeme = 2131361888;

        public static final int txt_nobody_likeme = 2131361887;

        public static final int txt_nobody_message = 2131361886;

        public static final int message_translate_copy = 2131361885;

        public static final int message_translate_send = 2131361884;

        public static final int message_translate_copy_toa = 2131361883;

        public static final int message_translate_setto = 2131361882;

        public static final int message_translate_hint = 2131361881;

        public static final int message_ignore_all = 2131361880;

        public static final int message_chat_adv_tips = 2131361879;

        public static final int message_chat_isfollowe_tips = 2131361878;

        /**
         * Here too the pair runs upward against the surrounding downward order:
         * message_list_image_tip is 2131361876 and message_list_voice_tip is 2131361877.
         */
        public static final int message_list_image_tip = 2131361876;

        public static final int message_list_voice_tip = 2131361877;

        public static final int message_luzhishijianduan_tips = 2131361875;

        public static final int message_dianjiguokuai_tips = 2131361874;

        public static final int message_unkwno_type_tips = 2131361873;

        public static final int str_record_sound_up = 2131361872;

        public static final int str_record_sound_down = 2131361871;

        public static final int report = 2131361870;

        public static final int delete = 2131361869;

        public static final int message_select_language = 2131361868;

        public static final int message_content_no_null = 2131361867;

        public static final int usercenter_pull_black_user_success = 2131361866;

        public static final int widget_message_lookme = 2131361865;

        public static final int widget_message_empty = 2131361864;

        public static final int widget_message_delete_follow = 2131361863;

        public static final int widget_message_delete_msg = 2131361862;

        public static final int widget_message_chat_replay = 2131361861;

        public static final int widget_message_greeted = 2131361860;

        public static final int widget_message_greet = 2131361859;

        public static final int widget_message_followed_me = 2131361858;

        public static final int widget_message_system = 2131361857;

        public static final int widget_message_age = 2131361856;

        public static final int widget_message_greet_group_title = 2131361855;

        public static final int widget_message_follows = 2131361854;

        public static final int widget_message_personal_letter = 2131361853;

        public static final int widget_face_moji_content_hint = 2131361852;

        /**
         * This field holds 2131362152, far above the 21318618xx values around it. It belongs
         * numerically beside txt_login_main (2131362149) and txt_loginandregist_welcome
         * (2131362153) further down, so a search for free numbers must cover the whole class, not
         * just this block.
         */
        public static final int txt_this_lang = 2131362152;

        public static final int chat_send_fail = 2131361851;

        public static final int chat_send_success = 2131361850;

        public static final int chat_last = 2131361849;

        /**
         * Like txt_this_lang, this entry (2131362151) sits among 2131361848 to 2131361851 but
         * belongs numerically to the much later group.
         */
        public static final int txt_close_notify = 2131362151;

        public static final int message_last = 2131361848;

        public static final int message_title = 2131361847;

        public static final int positive_looked_me = 2131361846;

        public static final int message_looked_me = 2131361845;

        public static final int buy_vip_looked_me = 2131361844;

        /**
         * The five looked-count entries use 2131361839 to 2131361843, but in the line order 1840,
         * 1841, 1843, 1842, 1839 by their last digits.
         */
        public static final int txt_looked_no_vip = 2131361840;

        public static final int txt_no_man_looked_you = 2131361841;

        public static final int txt_looked_num_part2 = 2131361843;

        public static final int txt_looked_num_part1 = 2131361842;

        public static final int txt_looked_num = 2131361839;

        public static final int looked_title = 2131361838;

        public static final int number_empty = 2131361837;

        public static final int getpassword = 2131361836;

        public static final int forgot_title = 2131361835;

        public static final int login_err_fail = 2131361834;

        public static final int login_err_pwd = 2131361833;

        public static final int login_err_uid = 2131361832;

        /**
         * longin_input_password_txt holds 2131361830 and login_being holds 2131361831, so this
         * pair also runs upward while its neighbours run downward.
         */
        public static final int longin_input_password_txt = 2131361830;

        public static final int login_being = 2131361831;

        public static final int login_input_txt = 2131361829;

        public static final int login_forget_txt = 2131361828;

        public static final int login_regist_txt = 2131361827;

        public static final int batch_greet_must_one_male = 2131361826;

        public static final int batch_greet_submit = 2131361825;

        public static final int batch_greet_tip_male = 2131361824;

        public static final int batch_greet_title = 2131361823;

        public static final int txt_batch_greet_tuijian = 2131361822;

        public static final int send_success_giftshop = 2131361821;

        public static final int receive_gift_detailes = 2131361820;

        public static final int message_list_gift_tip = 2131361819;

        public static final int gift_jiazhi_txt = 2131361818;

        public static final int gift_sendangin_btn = 2131361817;

        public static final int gift_huizeng_btn = 2131361816;

        public static final int gift_receice_mymoney = 2131361815;

        public static final int gift_send_count_fount = 2131361814;

        public static final int gift_receice_count_fount = 2131361813;

        public static final int txt_send_gift = 2131361812;

        public static final int txt_receive_gift = 2131361811;

        public static final int txt_mianfei_giftshop = 2131361810;

        public static final int txt_cengsong_giftshop = 2131361809;

        public static final int txt_chongzhi_giftshop = 2131361808;

        public static final int txt_myjinbi_giftshop = 2131361807;

        public static final int title_gifyshop_txt = 2131361806;

        public static final int details_loading = 2131361805;

        public static final int details_follow_fail = 2131361804;

        public static final int details_follow_success = 2131361803;

        public static final int details_greet_success = 2131361802;

        public static final int details_greet_fail = 2131361801;

        /**
         * The concerned entries mirror the looked ones above: they use 2131361796 to 2131361800,
         * in the line order 1798, 1797, 1796, 1800, 1799.
         */
        public static final int txt_no_man_concerned_you = 2131361798;

        public static final int txt_concerned_no_vip = 2131361797;

        public static final int txt_concerned_num = 2131361796;

        public static final int txt_concerned_num_part2 = 2131361800;

        public static final int txt_concerned_num_part1 = 2131361799;

        /**
         * The crop_ pair (2131361794, 2131361795) comes before the camera_pop_ pair (2131361792,
         * 2131361793), so these four lines count up in pairs while each pair is declared above the
         * lower one.
         */
        public static final int crop_title = 2131361794;

        public static final int crop_loding = 2131361795;

        public static final int camera_pop_camera = 2131361792;

        public static final int camera_pop_album = 2131361793;

        /**
         * The app_ group is split numerically. The first five entries use 2131362103 to 2131362107
         * in mixed order, while app_exit and app_data_loading jump to 2131362205 and 2131362204.
         */
        public static final int app_join_vip = 2131362107;

        public static final int app_register = 2131362106;

        public static final int app_cancel = 2131362104;

        public static final int app_login = 2131362105;

        public static final int app_ok = 2131362103;

        public static final int app_exit = 2131362205;

        public static final int app_data_loading = 2131362204;

        /**
         * Declared without an initializer, so it is a blank final. The Java rule of definite
         * assignment requires the static block below to assign it exactly once, and removing that
         * assignment is a compile error. Because it is not a constant variable, javac does not
         * inline it: callers read the field at run time, which initializes StringIds if needed,
         * and it cannot be used as a switch case label or an annotation value.
         */
        public static final int wxpay_success;

        /**
         * Despite its name, this field holds the int 2131362101 and not any id text itself.
         * Whatever needs the text has to turn this int into a string elsewhere.
         */
        public static final int facebook_app_id = 2131362101;

        /**
         * Holds 2131362102, the next value after facebook_app_id, and like it carries only an int.
         */
        public static final int qq_app_id = 2131362102;

        public static final int txt_title_pyq = 2131362097;

        public static final int txt_title_gc = 2131362096;

        public static final int tips_open_gps_meg = 2131362095;

        public static final int tips_open_gps = 2131362093;

        public static final int tips_open_gps_fail = 2131362094;

        /**
         * Blank final like wxpay_success, assigned 2131362098 in the static block. Reading it is a
         * real field access at run time rather than an inlined literal.
         */
        public static final int wxpay_process;

        public static final int txt_my_position = 2131362092;

        public static final int txt_usersfeeds_title_zxya = 2131362091;

        public static final int txt_popwin_tranceform = 2131362089;

        public static final int txt_notranceform_tip = 2131362088;

        public static final int txt_userfeeds_infos = 2131362090;

        public static final int txt_deletefeed_success = 2131362087;

        public static final int txt_nopost_feed = 2131362086;

        public static final int txt_otherwoman_detial = 2131362085;

        public static final int txt_otherwoman_feed = 2131362084;

        public static final int txt_otherman_detial = 2131362083;

        public static final int txt_otherman_feed = 2131362082;

        public static final int txt_my_detial = 2131362081;

        public static final int txt_my_feed = 2131362080;

        public static final int txt_likelist_title = 2131362078;

        public static final int txt_feedsdetailes_title = 2131362079;

        /**
         * The third blank final. The static block gives it 2131362099, which places it between
         * wxpay_process and wxpay_success in value, even though it is declared last of the three.
         */
        public static final int wxpay_fail;

        public static final int post_feed_success = 2131362077;

        public static final int txt_send_comment_null = 2131362076;

        public static final int txt_userfeeds_morereview = 2131362075;

        public static final int txt_writefeed_nums = 2131362074;

        public static final int txt_feed_edit = 2131362073;

        public static final int txt_finish_feed = 2131362072;

        /**
         * From here to the end, the values all lie between 2131362108 and 2131362225 in no numeric
         * order. For example, this line is 2131362114, the next 2131362112, then 2131362157.
         */
        public static final int txt_info_sexy = 2131362114;

        public static final int txt_info_save = 2131362112;

        public static final int btn_facebook_txt = 2131362157;

        public static final int txt_say_me = 2131362135;

        public static final int btn_qq_txt = 2131362159;

        public static final int txt_nopermissions_tips = 2131362169;

        public static final int btn_twitter_txt = 2131362158;

        public static final int txt_info_want = 2131362133;

        public static final int txt_select_region = 2131362166;

        public static final int txt_selector_photo = 2131362181;

        public static final int txt_checkmore_photo = 2131362163;

        public static final int error_request_fail = 2131362182;

        public static final int txt_souyuan_lang = 2131362134;

        public static final int dialog_title_err_net = 2131362184;

        public static final int btn_open_net = 2131362185;

        public static final int txt_permissions_voicetips = 2131362171;

        public static final int txt_vipServer_power = 2131362201;

        public static final int txt_pullblack_tip = 2131362164;

        public static final int txt_top_black_list = 2131362165;

        public static final int txt_noupdate_pw = 2131362160;

        public static final int txt_zhuye_want = 2131362124;

        public static final int btn_open_net_cancel = 2131362186;

        public static final int txt_info_lang = 2131362132;

        public static final int txt_permissions_cameratips = 2131362170;

        public static final int tiaoguo_txt = 2131362176;

        public static final int txt_zhuye_sexy = 2131362125;

        public static final int net_unable_opening_net = 2131362188;

        public static final int dialog_selector_cancle = 2131362179;

        public static final int txt_user_info = 2131362129;

        public static final int txt_zhuye_age = 2131362120;

        /**
         * This entry holds 2131362225, the highest value in the class, and yuanfen_already_greet a
         * few lines down holds the next highest, 2131362224.
         */
        public static final int txt_online_title = 2131362225;

        public static final int txt_zhuye_ganqing = 2131362123;

        public static final int txt_notifys_popwindow = 2131362116;

        public static final int yuanfen_already_greet = 2131362224;

        public static final int text_ok = 2131362202;

        public static final int txt_password_tip = 2131362118;

        public static final int txt_info_sex = 2131362130;

        public static final int txt_not_notify = 2131362117;

        public static final int txt_not_sendmssage = 2131362146;

        public static final int txt_zhuye_zhaohu = 2131362128;

        public static final int dialog_selector_sure = 2131362178;

        public static final int text_cancle = 2131362203;

        public static final int txt_zhuye_title = 2131362119;

        public static final int dialog_selector_context = 2131362177;

        public static final int txt_loginandregist_welcome_txt = 2131362154;

        public static final int txt_zhuye_sixin = 2131362111;

        public static final int txt_chose_num = 2131362143;

        public static final int txt_email_empty = 2131362108;

        public static final int btn_togoogleplay_comment_wuxing = 2131362175;

        public static final int net_unable = 2131362183;

        public static final int net_unable_open_net_success = 2131362189;

        public static final int net_unable_open_netsetting = 2131362190;

        public static final int net_unable_open_netsetting_onpage = 2131362191;

        public static final int net_unable_prompt = 2131362187;

        /**
         * From this line on, names run in alphabetical order rather than by value. For example,
         * string_user_info_birthday is 2131362211 and the next, string_user_info_city, is
         * 2131362215, so an entry placed here by name will usually not sit next to its numeric
         * neighbours.
         */
        public static final int string_btn_user_center_info_nickname_center = 2131362223;

        public static final int string_btn_user_info_monologue_save = 2131362218;

        public static final int string_txt_user_center_info_nickname_title1 = 2131362220;

        public static final int string_txt_user_center_info_nickname_title2 = 2131362221;

        public static final int string_txt_user_center_info_nickname_title3 = 2131362222;

        public static final int string_txt_user_info_monologue_reminder = 2131362219;

        public static final int string_user_info_birthday = 2131362211;

        public static final int string_user_info_city = 2131362215;

        public static final int string_user_info_heigh = 2131362212;

        public static final int string_user_info_id = 2131362209;

        public static final int string_user_info_monologue = 2131362208;

        public static final int string_user_info_nickname = 2131362210;

        public static final int string_user_info_not_old_enough = 2131362217;

        public static final int string_user_info_sex = 2131362214;

        public static final int string_user_info_update_success = 2131362216;

        public static final int string_user_info_weight = 2131362213;

        /**
         * The alphabetical run continues with the txt_ names. txt_buy_vip is 2131362200 while
         * txt_chose_ge, one line down, is 2131362144, so values jump by dozens between lines.
         */
        public static final int txt_buy_vip = 2131362200;

        public static final int txt_chose_ge = 2131362144;

        public static final int txt_clean_notify = 2131362142;

        public static final int txt_del_content = 2131362180;

        public static final int txt_detial_aihao = 2131362148;

        public static final int txt_dialog_body_userinfo = 2131362167;

        public static final int txt_find_passwore = 2131362115;

        public static final int txt_greet_send = 2131362150;

        public static final int txt_have_account = 2131362155;

        public static final int txt_info_ganaing = 2131362131;

        public static final int txt_login_main = 2131362149;

        public static final int txt_loginandregist_welcome = 2131362153;

        public static final int txt_mother_language = 2131362147;

        public static final int txt_no_data = 2131362141;

        public static final int txt_notify_like = 2131362139;

        public static final int txt_notify_see = 2131362140;

        public static final int txt_noupdate_pw_tip = 2131362161;

        public static final int txt_permissions_albumtips = 2131362172;

        public static final int txt_photo_small = 2131362162;

        public static final int txt_this_login = 2131362156;

        public static final int txt_tips = 2131362168;

        public static final int txt_togoogleplay_comment_context = 2131362174;

        public static final int txt_togoogleplay_comment_title = 2131362173;

        public static final int txt_upavar_skip = 2131362145;

        public static final int txt_user_message_fangke = 2131362137;

        public static final int txt_user_message_like = 2131362138;

        public static final int txt_user_message_usernoid = 2131362136;

        public static final int txt_zhuye_aboutus = 2131362121;

        public static final int txt_zhuye_aihao = 2131362113;

        public static final int txt_zhuye_hieght = 2131362109;

        public static final int txt_zhuye_infodetial = 2131362122;

        public static final int txt_zhuye_language = 2131362126;

        public static final int txt_zhuye_like = 2131362127;

        public static final int txt_zhuye_weight = 2131362110;

        /**
         * The update_ entries close the alphabetical run and use 2131362192 to 2131362199.
         * update_title_default is the lowest of them even though it is listed near the end.
         */
        public static final int update_down_success = 2131362198;

        public static final int update_fail = 2131362195;

        public static final int update_ignore = 2131362199;

        public static final int update_install = 2131362196;

        public static final int update_now = 2131362197;

        public static final int update_title = 2131362193;

        public static final int update_title_default = 2131362192;

        public static final int update_title_down = 2131362194;

        static {
            // The three values form a block, 2131362098 to 2131362100, directly below
            // facebook_app_id at 2131362101 and qq_app_id at 2131362102.
            wxpay_fail = 2131362099;
            wxpay_process = 2131362098;
            wxpay_success = 2131362100;
        }
    }

}

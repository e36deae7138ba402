/*
 * Declares named int values, grouped by kind into eight nested final classes (anim, array, color,
 * drawable, id, layout, style, string), so other code can write R2.layout.title_top instead of a
 * bare number. There are no methods and nothing changes after class initialization. Most fields
 * get their value in the declaration and are constant variables. The other 128 are blank finals,
 * each assigned exactly once by the static block at the end of its own class. Within one class all
 * values share their upper 16 bits, 0x7f04 for anim through 0x7f0a for string, so the lower 16
 * bits tell entries apart.
 */
package com.b.e;

/**
 * The outer class holds no fields or methods of its own and only namespaces the nested classes.
 * Being final, it cannot be extended. Each nested class is initialized on its own: reading a blank
 * final of R2.color initializes R2.color only, not R2 or any sibling class.
 */
public final class R2 {
    /**
     * Twenty-two anim values lie between 0x7f040000 and 0x7f040021. They are declared in rising
     * numeric order, so the order of the source matches the order of the values. Some numbers
     * inside that range belong to no name here. One entry, record_sound_anim_left, is a blank
     * final.
     */
    public static final class anim {
        /**
         * A field given its value in the declaration, like this one, is a constant variable. The
         * compiler copies the number into every class that names it, so a changed value only
         * reaches those classes once they are recompiled. Reading it does not initialize R2.anim.
         * It may also serve as a case label in a switch.
         */
        public static final int activity_translate_in = 0x7f040000;
        public static final int activity_translate_out = 0x7f040001;
        /**
         * The five anim_img_dialog_bp entries run without gaps from 0x7f040004 to 0x7f040008. As a
         * result, anim_img_dialog_bp1 + (n - 1) equals entry n for n from 1 to 5; for n = 3 that
         * gives 0x7f040004 + 2 = 0x7f040006, the value of anim_img_dialog_bp3. The id class has a
         * matching unbroken run, img_dialog_bp1 to img_dialog_bp5.
         */
        public static final int anim_img_dialog_bp1 = 0x7f040004;
        public static final int anim_img_dialog_bp2 = 0x7f040005;
        public static final int anim_img_dialog_bp3 = 0x7f040006;
        public static final int anim_img_dialog_bp4 = 0x7f040007;
        public static final int anim_img_dialog_bp5 = 0x7f040008;
        /**
         * anim_left, anim_loading and anim_scale take the adjacent values 0x7f040009, 0x7f04000a
         * and 0x7f04000b, directly after the last anim_img_dialog_bp entry. camera_pop_in and
         * camera_pop_out then follow at 0x7f04000c and 0x7f04000d.
         */
        public static final int anim_left = 0x7f040009;
        public static final int anim_loading = 0x7f04000a;
        public static final int anim_scale = 0x7f04000b;
        public static final int camera_pop_in = 0x7f04000c;
        public static final int camera_pop_out = 0x7f04000d;
        public static final int gift_open_anim = 0x7f040010;
        public static final int pop_in_anim = 0x7f040011;
        public static final int pop_out_anim = 0x7f040012;
        /**
         * This is a blank final, so it is not a constant variable; the static block below sets it
         * to 0x7f040013. That value falls between pop_out_anim (0x7f040012) and
         * slide_in_from_bottom (0x7f040017). Every read fetches the field at run time, and the
         * first read triggers initialization of R2.anim. Java also rejects it as a switch case
         * label, so code that branches on it needs an if comparison rather than a case.
         */
        public static final int record_sound_anim_left;
        /**
         * The slide entries come in pairs: the two slide_in values are 0x7f040017 and 0x7f040018,
         * and the two slide_out values are 0x7f04001c and 0x7f04001d. In each pair, bottom sits
         * one below top. sound_play_anim_left and sound_play_anim_right close the class at
         * 0x7f040020 and 0x7f040021.
         */
        public static final int slide_in_from_bottom = 0x7f040017;
        public static final int slide_in_from_top = 0x7f040018;
        public static final int slide_out_to_bottom = 0x7f04001c;
        public static final int slide_out_to_top = 0x7f04001d;
        public static final int sound_play_anim_left = 0x7f040020;
        public static final int sound_play_anim_right = 0x7f040021;

        static {
            // This runs once, when R2.anim is first initialized and before any code can read
            // record_sound_anim_left. Class initialization makes the stored value visible to every
            // thread that reads the field afterwards. Java requires a blank static final to be
            // assigned exactly once in the static initializer, so deleting this line or adding a
            // second assignment stops the class from compiling.
            record_sound_anim_left = 0x7f040013;
        }
    }

    /**
     * The array class has eighteen values covering 0x7f070000 to 0x7f070011 with no gap and no
     * value used twice. Fields are declared in name order, not value order. For example,
     * tranceform appears near the end with 0x7f070003, which is the fourth lowest value. The two
     * _code entries are blank finals and hold the two highest values.
     */
    public static final class array {
        /**
         * array_takepic, buttonphoto_add and delete_dialog_items take the three lowest values,
         * 0x7f070000 to 0x7f070002. tranceform (0x7f070003) comes next, followed by language at
         * 0x7f070004.
         */
        public static final int array_takepic = 0x7f070000;
        public static final int buttonphoto_add = 0x7f070001;
        public static final int delete_dialog_items = 0x7f070002;
        /**
         * language (0x7f070004) and the eleven suffixed language_ entries fill 0x7f070004 to
         * 0x7f07000f. Their numeric order differs from their alphabetical order in the source: cn,
         * tw, en, ja, ko, fr, de, ru, pt, es, ar. Stepping from language_cn by k therefore gives
         * language_tw at k = 1 and language_ar at k = 10, not the next name listed.
         */
        public static final int language = 0x7f070004;
        /**
         * language_ar is declared first among the suffixed entries but holds the highest of them,
         * 0x7f07000f. The blank final language_code sits one above it at 0x7f070010.
         */
        public static final int language_ar = 0x7f07000f;
        public static final int language_cn = 0x7f070005;
        /**
         * language_code is a blank final, set to 0x7f070010 by the static block of this class. It
         * is read at run time, reading it initializes R2.array, and it cannot be a switch case
         * label. The language_ entries above it, being constants, can be case labels.
         */
        public static final int language_code;
        public static final int language_de = 0x7f07000b;
        public static final int language_en = 0x7f070007;
        public static final int language_es = 0x7f07000e;
        public static final int language_fr = 0x7f07000a;
        public static final int language_ja = 0x7f070008;
        public static final int language_ko = 0x7f070009;
        public static final int language_pt = 0x7f07000d;
        public static final int language_ru = 0x7f07000c;
        /**
         * language_tw (0x7f070006) directly follows language_cn (0x7f070005). It is the only
         * suffixed entry adjacent by value to the one it is grouped with by meaning of suffix; the
         * remaining nine do not follow their source neighbours.
         */
        public static final int language_tw = 0x7f070006;
        /**
         * tranceform is a constant at 0x7f070003. Its _code partner below is a blank final taking
         * the top value of the class, 0x7f070011. The two are therefore not adjacent, and only
         * tranceform may be a case label.
         */
        public static final int tranceform = 0x7f070003;
        /**
         * tranceform_code is a blank final assigned 0x7f070011 in the static block, one above
         * language_code. Like language_code, it is fetched at run time and cannot be used as a
         * case label.
         */
        public static final int tranceform_code;

        static {
            // This runs once, on first initialization of R2.array, and assigns the two blank
            // finals their values: 0x7f070010 here and 0x7f070011 on the next line. Both lie
            // directly above language_ar, so any new array value must avoid all eighteen numbers
            // from 0x7f070000 to 0x7f070011.
            language_code = 0x7f070010;
            tranceform_code = 0x7f070011;
        }
    }

    /**
     * The color class has 71 entries covering 0x7f080000 to 0x7f080046 with each value used
     * exactly once. white holds the lowest value and color_space_bg the highest. Four entries are
     * blank finals assigned in the static block at the end of the class. The other 67 are constant
     * variables.
     */
    public static final class color {
        /**
         * albumback (0x7f08003e) and btn_write_zishu (0x7f08003f) are adjacent by value even
         * though their names are far apart in the source. tv_sound_duration_left_color and
         * tv_sound_duration_rigft_color follow them at 0x7f080040 and 0x7f080041.
         */
        public static final int albumback = 0x7f08003e;
        public static final int black = 0x7f080015;
        public static final int black_popwindow = 0x7f080020;
        /**
         * btn_shadow_color, btn_commonTxt_color, btn_red_text_color and btn_lightBlue_text_color
         * run unbroken from 0x7f080003 to 0x7f080006, in that order. The blank final transparent
         * takes the next value, 0x7f080007.
         */
        public static final int btn_commonTxt_color = 0x7f080004;
        public static final int btn_commonTxt_color_black = 0x7f080038;
        public static final int btn_lightBlue_text_color = 0x7f080006;
        public static final int btn_login_red = 0x7f08002c;
        public static final int btn_red_text_color = 0x7f080005;
        public static final int btn_shadow_color = 0x7f080003;
        public static final int btn_write_zishu = 0x7f08003f;
        public static final int camera_pop_normal = 0x7f08000c;
        public static final int chat_receiver_context = 0x7f08001f;
        public static final int chat_send_context = 0x7f08001e;
        /**
         * color_edit_normal is a blank final whose value, 0x7f080042, comes from the static block.
         * It sits one below color_edit_press (0x7f080043), a constant. Although the two names form
         * a pair, only color_edit_press can be a case label; color_edit_normal is read at run time
         * and initializes R2.color on first access.
         */
        public static final int color_edit_normal;
        public static final int color_edit_press = 0x7f080043;
        public static final int color_space_bg = 0x7f080046;
        /**
         * color_translate_light and color_translate_normal are blank finals, set to 0x7f080044 and
         * 0x7f080045. They sit between color_edit_press (0x7f080043) and color_space_bg
         * (0x7f080046), which are both constants. A switch over the color_ entries can use case
         * labels only for those two constants.
         */
        public static final int color_translate_light;
        public static final int color_translate_normal;
        /**
         * dating_mainColor and dating_mainColor_press take adjacent values, 0x7f08000e and
         * 0x7f08000f. This follows the pattern of mainColor and mainColor_press (0x7f080001,
         * 0x7f080002), where the _press value is one above the base.
         */
        public static final int dating_mainColor = 0x7f08000e;
        public static final int dating_mainColor_press = 0x7f08000f;
        public static final int detial_points_nomarl_color = 0x7f08002f;
        public static final int detial_points_select_color = 0x7f080030;
        public static final int edit_input_clolo = 0x7f080036;
        public static final int fblogin_btn_color = 0x7f080025;
        public static final int gray = 0x7f080010;
        public static final int gray_txt = 0x7f080011;
        public static final int login_bg_blue = 0x7f080018;
        public static final int login_btn_blue = 0x7f080023;
        public static final int login_click_blue = 0x7f08001a;
        public static final int login_noclick_blue = 0x7f080019;
        /**
         * Base colors and their _press variants are adjacent: mainColor at 0x7f080001 is followed
         * by mainColor_press at 0x7f080002. The left default button pair is 0x7f080008 and
         * 0x7f080009, and the right default pair is 0x7f08000a and 0x7f08000b. In every pair
         * shown, the pressed value is the default plus one.
         */
        public static final int mainColor = 0x7f080001;
        public static final int mainColor_leftButton_defult = 0x7f080008;
        public static final int mainColor_leftButton_defult_press = 0x7f080009;
        public static final int mainColor_press = 0x7f080002;
        public static final int mainColor_rightButton_defult = 0x7f08000a;
        public static final int mainColor_rightButton_defult_press = 0x7f08000b;
        public static final int notifywrite = 0x7f080014;
        /**
         * pw_btn_bg, pw_txt2_bg and pw_txt1_bg take 0x7f08003b, 0x7f08003c and 0x7f08003d. In
         * value order, pw_txt2_bg comes before pw_txt1_bg.
         */
        public static final int pw_btn_bg = 0x7f08003b;
        public static final int pw_txt1_bg = 0x7f08003d;
        public static final int pw_txt2_bg = 0x7f08003c;
        public static final int qqlogin_btn_color = 0x7f080026;
        public static final int qqlogin_btn_txt_color = 0x7f080027;
        public static final int quanQiuzxya_mainColor = 0x7f080034;
        public static final int quanqiuzxya_regiest_bg = 0x7f080035;
        public static final int regiest_btn_red = 0x7f080021;
        public static final int regist_btn_blue = 0x7f080016;
        public static final int regist_btn_gray = 0x7f080017;
        public static final int reveal_color = 0x7f08000d;
        public static final int tab_normal_bg = 0x7f080032;
        public static final int tab_select_bg = 0x7f080031;
        public static final int title_top_color = 0x7f08002b;
        public static final int toast_bg = 0x7f080022;
        /**
         * transparent is a blank final set to 0x7f080007 in the static block. That value lies
         * inside the run of constants at the low end, 0x7f080000 to 0x7f08000b. Code that branches
         * on color values must compare transparent with if rather than with a case label.
         */
        public static final int transparent;
        public static final int truewrite = 0x7f080013;
        public static final int tv_sound_duration_left_color = 0x7f080040;
        public static final int tv_sound_duration_rigft_color = 0x7f080041;
        public static final int twitterlogin_btn_color = 0x7f080024;
        public static final int txt_nobody_see = 0x7f080033;
        public static final int txt_regist_hite = 0x7f080037;
        public static final int txt_report_black = 0x7f08002d;
        public static final int upload_avata_btn_blue = 0x7f08001b;
        public static final int user_detial_tab_click = 0x7f080028;
        public static final int user_detial_tab_defal = 0x7f080029;
        public static final int user_gray_line_dynamic = 0x7f08002a;
        public static final int user_main_lin_gary = 0x7f08001d;
        public static final int user_main_yellow_txt = 0x7f08001c;
        public static final int view_bottom_detial = 0x7f08002e;
        /**
         * view_record_sound_down (0x7f080039) sits one below view_record_sound_up (0x7f08003a).
         * The string class keeps the same down-then-up order for str_record_sound_down and
         * str_record_sound_up.
         */
        public static final int view_record_sound_down = 0x7f080039;
        public static final int view_record_sound_up = 0x7f08003a;
        public static final int white = 0x7f080000;
        public static final int write = 0x7f080012;

        static {
            // This runs once, on first initialization of R2.color, and is the only place that sets
            // the four blank finals. Their values, 0x7f080042, 0x7f080044, 0x7f080045 and
            // 0x7f080007, fill gaps between declared constants and complete the range 0x7f080000
            // to 0x7f080046. A new color value therefore cannot reuse any of those 71 numbers.
            color_edit_normal = 0x7f080042;
            color_translate_light = 0x7f080044;
            color_translate_normal = 0x7f080045;
            transparent = 0x7f080007;
        }
    }

    /**
     * The drawable class uses values from 0x7f020008 (arrow_right_gray) to 0x7f020219
     * (voice_rcd_btn_nor). Thirteen entries are blank finals assigned by the static block at the
     * end of the class; the rest are constant variables. Several numbered families follow the text
     * order of their names, and the consequences differ between padded and unpadded numbers.
     */
    public static final class drawable {
        public static final int arrow_right_gray = 0x7f020008;
        /**
         * avatar_default is a blank final set to 0x7f02000a. That places it between
         * arrow_right_gray (0x7f020008) and back_arrow (0x7f02000b). It is read at run time, so
         * the first read initializes R2.drawable.
         */
        public static final int avatar_default;
        public static final int back_arrow = 0x7f02000b;
        public static final int bg_white = 0x7f02000f;
        public static final int bt_nobgd = 0x7f020013;
        public static final int btn_bg_finish = 0x7f020019;
        public static final int btn_custom_line_default = 0x7f02001f;
        public static final int btn_custom_line_press = 0x7f020020;
        public static final int btn_custom_line_selector = 0x7f020021;
        public static final int btn_gray_rectangle_shape = 0x7f020024;
        public static final int btn_gray_shape = 0x7f020025;
        public static final int btn_msg_send_bg = 0x7f020029;
        public static final int btn_round24_white = 0x7f020032;
        /**
         * Each btn_selector_ family keeps one order of values: the selector first, then its
         * default, then its pressed entry. For example, btn_selector_left, its default and its
         * pressed entry are 0x7f02003d, 0x7f02003e and 0x7f02003f. btn_selector_lightblue,
         * btn_selector_orange_light and btn_selector_red follow the same three-step pattern.
         */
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
        public static final int btn_tranceform_me_bg = 0x7f02006e;
        public static final int btn_tranceform_other_bg = 0x7f02006f;
        public static final int btn_vip_bg = 0x7f020073;
        public static final int btn_white = 0x7f020074;
        /**
         * The white corner entries follow a different order from the btn_selector_ families: base,
         * then press, then selector. For the left corner these are 0x7f020075, 0x7f020076 and
         * 0x7f020077; for the right corner they are 0x7f020078, 0x7f020079 and 0x7f02007a.
         */
        public static final int btn_white_corner_left = 0x7f020075;
        public static final int btn_white_corner_left_press = 0x7f020076;
        public static final int btn_white_corner_left_selector = 0x7f020077;
        public static final int btn_white_corner_right = 0x7f020078;
        public static final int btn_white_corner_right_press = 0x7f020079;
        public static final int btn_white_corner_right_selector = 0x7f02007a;
        public static final int btn_white_corner_top_normal = 0x7f02007b;
        public static final int btn_white_rectangle = 0x7f02007d;
        public static final int burn_icon_span_dark = 0x7f020081;
        public static final int chat_group_bg = 0x7f020089;
        public static final int chat_left_bg_ = 0x7f02008a;
        public static final int chat_left_bg_normal = 0x7f02008b;
        public static final int chat_report_bg = 0x7f02008c;
        public static final int chat_right_bg_normal = 0x7f02008d;
        public static final int chat_time_clock = 0x7f02008e;
        public static final int chatting_action_voice_selector = 0x7f02008f;
        public static final int chatting_tvvoice_bg_selector = 0x7f020090;
        public static final int chatto_voice_playing = 0x7f020091;
        public static final int close_icon_white = 0x7f020097;
        public static final int country_select = 0x7f0200b2;
        public static final int d1 = 0x7f0200b4;
        public static final int d2 = 0x7f0200b5;
        public static final int default_ptr_flip = 0x7f0200b8;
        public static final int desktop_notice_bg_male = 0x7f0200b9;
        public static final int desktop_notice_btn_female = 0x7f0200ba;
        public static final int desktop_notice_line_male = 0x7f0200bb;
        public static final int dialog_background = 0x7f0200be;
        /**
         * emoji (0x7f0200c5) immediately precedes emoji_1. The thirty numbered emoji entries then
         * fill 0x7f0200c6 to 0x7f0200e3 without gaps, in the order their names sort as text rather
         * than as numbers.
         */
        public static final int emoji = 0x7f0200c5;
        /**
         * Because of that text order, emoji_n is not emoji_1 + (n - 1). emoji_10 to emoji_19 come
         * directly after emoji_1, so emoji_2 is 0x7f0200d1, which is emoji_1 + 11. emoji_9 ends
         * the run at 0x7f0200e3. Finding the value for a given n requires an explicit mapping from
         * n to field.
         */
        public static final int emoji_1 = 0x7f0200c6;
        public static final int emoji_10 = 0x7f0200c7;
        public static final int emoji_11 = 0x7f0200c8;
        public static final int emoji_12 = 0x7f0200c9;
        public static final int emoji_13 = 0x7f0200ca;
        public static final int emoji_14 = 0x7f0200cb;
        public static final int emoji_15 = 0x7f0200cc;
        public static final int emoji_16 = 0x7f0200cd;
        public static final int emoji_17 = 0x7f0200ce;
        public static final int emoji_18 = 0x7f0200cf;
        public static final int emoji_19 = 0x7f0200d0;
        /**
         * emoji_2 (0x7f0200d1) is where the text order drops back to a single digit. emoji_20 to
         * emoji_29 follow at 0x7f0200d2 to 0x7f0200db, then emoji_3 at 0x7f0200dc and emoji_30 at
         * 0x7f0200dd. emoji_4 to emoji_9 take the last six values in plain numeric order.
         */
        public static final int emoji_2 = 0x7f0200d1;
        public static final int emoji_20 = 0x7f0200d2;
        public static final int emoji_21 = 0x7f0200d3;
        public static final int emoji_22 = 0x7f0200d4;
        public static final int emoji_23 = 0x7f0200d5;
        public static final int emoji_24 = 0x7f0200d6;
        public static final int emoji_25 = 0x7f0200d7;
        public static final int emoji_26 = 0x7f0200d8;
        public static final int emoji_27 = 0x7f0200d9;
        public static final int emoji_28 = 0x7f0200da;
        public static final int emoji_29 = 0x7f0200db;
        public static final int emoji_3 = 0x7f0200dc;
        public static final int emoji_30 = 0x7f0200dd;
        public static final int emoji_4 = 0x7f0200de;
        public static final int emoji_5 = 0x7f0200df;
        public static final int emoji_6 = 0x7f0200e0;
        public static final int emoji_7 = 0x7f0200e1;
        public static final int emoji_8 = 0x7f0200e2;
        public static final int emoji_9 = 0x7f0200e3;
        public static final int emoji_bg_normal = 0x7f0200e4;
        /**
         * face_del_ico_dafeult and face_del_ico_pressed are adjacent at 0x7f0200e5 and 0x7f0200e6.
         * They follow emoji_bg_normal (0x7f0200e4), so the emoji block and these two entries form
         * one unbroken run.
         */
        public static final int face_del_ico_dafeult = 0x7f0200e5;
        public static final int face_del_ico_pressed = 0x7f0200e6;
        public static final int faceemoji_bg_normal = 0x7f0200e8;
        public static final int faceemoji_bg_normal_dark = 0x7f0200e9;
        public static final int faceemoji_cancle_sound = 0x7f0200ea;
        public static final int faceemoji_chat_footer_bg = 0x7f0200eb;
        public static final int faceemoji_chat_send_time_bg = 0x7f0200ec;
        public static final int faceemoji_edit_normal = 0x7f0200ed;
        public static final int faceemoji_edit_normal_bg = 0x7f0200ee;
        public static final int faceemoji_edit_normal_down = 0x7f0200ef;
        public static final int faceemoji_edit_normal_up = 0x7f0200f0;
        public static final int faceemoji_face_del_icon = 0x7f0200f1;
        public static final int faceemoji_ib_face = 0x7f0200f2;
        public static final int faceemoji_ib_face_more = 0x7f0200f3;
        public static final int faceemoji_ib_sound = 0x7f0200f4;
        public static final int faceemoji_iv_face = 0x7f0200f5;
        public static final int faceemoji_user_fragment_list_bg = 0x7f0200f6;
        /**
         * gift_nomal_icon is a blank final set to 0x7f0200fc. Together with gift_nomal_icon_1
         * (0x7f0200fd) and gift_nomal_icon_2 (0x7f0200fe), it forms three consecutive values, so
         * the base plus k gives suffix k for k = 1 or 2. Only the two suffixed entries are
         * constants usable as case labels.
         */
        public static final int gift_nomal_icon;
        public static final int gift_nomal_icon_1 = 0x7f0200fd;
        public static final int gift_nomal_icon_2 = 0x7f0200fe;
        public static final int hi = 0x7f020101;
        public static final int ic_launcher = 0x7f020113;
        public static final int ic_menu = 0x7f020114;
        public static final int icon_private_message_delete = 0x7f020119;
        /**
         * image_default is a blank final assigned 0x7f02011a. It sits between
         * icon_private_message_delete (0x7f020119) and imbtn_isfollowe_chat_bg (0x7f02011b), and
         * reading it initializes R2.drawable.
         */
        public static final int image_default;
        public static final int imbtn_isfollowe_chat_bg = 0x7f02011b;
        public static final int imbtn_isfollwe_bg_in = 0x7f02011c;
        public static final int imbtn_isfollwe_bg_on = 0x7f02011d;
        public static final int img_dating = 0x7f020123;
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
        public static final int img_weidu_msg = 0x7f02015b;
        public static final int indicator_arrow = 0x7f020160;
        public static final int indicator_bg_bottom = 0x7f020161;
        public static final int indicator_bg_top = 0x7f020162;
        public static final int item_signature_iv_menu_defaul = 0x7f020164;
        public static final int iv_copy_normal = 0x7f020167;
        /**
         * iv_copy_press is a blank final at 0x7f020168, directly after the constant iv_copy_normal
         * (0x7f020167). The pair mixes the two kinds in the same way as color_edit_normal and
         * color_edit_press, so only iv_copy_normal can be a switch case label.
         */
        public static final int iv_copy_press;
        /**
         * iv_edit_normal and iv_edit_press are both blank finals, at 0x7f02016b and 0x7f02016c.
         * They are followed by iv_face_pressed at 0x7f02016d, which is a constant. All three are
         * read at different times: the first two at run time, the third where the compiler copied
         * it.
         */
        public static final int iv_edit_normal;
        public static final int iv_edit_press;
        public static final int iv_face_pressed = 0x7f02016d;
        /**
         * iv_item_true is a blank final set to 0x7f020170. It comes two above iv_face_pressed
         * (0x7f02016d) and two below iv_message_translate (0x7f020172).
         */
        public static final int iv_item_true;
        public static final int iv_message_translate = 0x7f020172;
        /**
         * iv_message_vip_icon is a blank final at 0x7f020173, one above the constant
         * iv_message_translate (0x7f020172). iv_send_normal and the blank final iv_send_press
         * follow at 0x7f020175 and 0x7f020176.
         */
        public static final int iv_message_vip_icon;
        public static final int iv_send_normal = 0x7f020175;
        public static final int iv_send_press;
        public static final int keyboard = 0x7f02017b;
        public static final int load_anim = 0x7f02017c;
        /**
         * loading_01 to loading_12 use zero-padded numbers, so their text order matches their
         * numeric order. Their values run without gaps from 0x7f02017d to 0x7f020188, and
         * loading_01 + (n - 1) gives loading_n. For n = 12 that is 0x7f02017d + 11 = 0x7f020188.
         * The emoji entries above do not allow this.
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
        /**
         * The seven message_icon_action_ values are contiguous from 0x7f02018f to 0x7f020195:
         * album, gift and photo at 0x18f to 0x191, sound at 0x192, translate at 0x193, and yf and
         * yf_locked at 0x194 and 0x195. Only sound, yf and yf_locked are constants. A switch over
         * the set therefore needs if tests for album, gift, photo and translate.
         */
        public static final int message_icon_action_album;
        public static final int message_icon_action_gift;
        public static final int message_icon_action_photo;
        public static final int message_icon_action_sound = 0x7f020192;
        public static final int message_icon_action_translate;
        public static final int message_icon_action_yf = 0x7f020194;
        public static final int message_icon_action_yf_locked = 0x7f020195;
        public static final int message_icon_burn = 0x7f020196;
        public static final int msg_delete = 0x7f0201a2;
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
        /**
         * Each pop_ shape has a normal, pressed and selector entry, taking three consecutive
         * values in that order. pop_first uses 0x7f0201bb to 0x7f0201bd, and pop_last, pop_middle
         * and pop_single continue the pattern up to 0x7f0201c6. In every group, the selector
         * equals normal + 2.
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
        public static final int radio_answer_checked = 0x7f0201c9;
        public static final int radio_answer_nomal = 0x7f0201ca;
        public static final int rb__button_darken = 0x7f0201cf;
        public static final int rb__button_darken_default = 0x7f0201d0;
        public static final int rb__button_darken_pressed = 0x7f0201d1;
        public static final int refresh = 0x7f0201d3;
        public static final int select_photo_bg = 0x7f0201d7;
        public static final int selector_txt_face = 0x7f0201dc;
        public static final int shape_message_image = 0x7f0201e1;
        public static final int shape_translate_speak = 0x7f0201e2;
        /**
         * Single-digit suffixes keep text order and numeric order the same. sound_paly_anim1 to
         * sound_paly_anim3 therefore run from 0x7f0201e5 to 0x7f0201e7, and the matching left
         * entries run from 0x7f0201e8 to 0x7f0201ea, one directly after the other. Within either
         * run, entry n equals entry 1 + (n - 1).
         */
        public static final int sound_paly_anim1 = 0x7f0201e5;
        public static final int sound_paly_anim2 = 0x7f0201e6;
        public static final int sound_paly_anim3 = 0x7f0201e7;
        public static final int sound_paly_anim_left1 = 0x7f0201e8;
        public static final int sound_paly_anim_left2 = 0x7f0201e9;
        public static final int sound_paly_anim_left3 = 0x7f0201ea;
        /**
         * sound_recoder_anim_left1 to sound_recoder_anim_left8 continue the unbroken sequence from
         * 0x7f0201eb to 0x7f0201f2. For example, sound_recoder_anim_left1 + 7 = 0x7f0201eb + 7 =
         * 0x7f0201f2, the value of sound_recoder_anim_left8.
         */
        public static final int sound_recoder_anim_left1 = 0x7f0201eb;
        public static final int sound_recoder_anim_left2 = 0x7f0201ec;
        public static final int sound_recoder_anim_left3 = 0x7f0201ed;
        public static final int sound_recoder_anim_left4 = 0x7f0201ee;
        public static final int sound_recoder_anim_left5 = 0x7f0201ef;
        public static final int sound_recoder_anim_left6 = 0x7f0201f0;
        public static final int sound_recoder_anim_left7 = 0x7f0201f1;
        public static final int sound_recoder_anim_left8 = 0x7f0201f2;
        public static final int text_selector_color_custom = 0x7f0201fc;
        public static final int title_bg_black = 0x7f0201fe;
        public static final int toast_bg_red = 0x7f020200;
        public static final int toast_greet_bg = 0x7f020201;
        public static final int top_line = 0x7f020203;
        /**
         * tranceform_me and tranceform_other are at 0x7f020204 and 0x7f020205, and their click
         * variants are at 0x7f020206 and 0x7f020207. In each pair, the _me entry comes first.
         */
        public static final int tranceform_me = 0x7f020204;
        public static final int tranceform_other = 0x7f020205;
        public static final int tranceformclick_me = 0x7f020206;
        public static final int tranceformclick_other = 0x7f020207;
        public static final int txt_message_bg = 0x7f02020c;
        public static final int user_close = 0x7f020213;
        public static final int voice_rcd_btn_disable = 0x7f020218;
        public static final int voice_rcd_btn_nor = 0x7f020219;

        static {
            // This runs once, on first initialization of R2.drawable, and assigns all thirteen
            // blank finals declared above. Reading a constant field such as ic_launcher does not
            // run it, because the compiler already placed that number in the reading class. Only
            // the first access to one of these thirteen fields, or some other active use, starts
            // initialization of R2.drawable.
            avatar_default = 0x7f02000a;
            gift_nomal_icon = 0x7f0200fc;
            image_default = 0x7f02011a;
            iv_copy_press = 0x7f020168;
            iv_edit_normal = 0x7f02016b;
            iv_edit_press = 0x7f02016c;
            iv_item_true = 0x7f020170;
            iv_message_vip_icon = 0x7f020173;
            iv_send_press = 0x7f020176;
            message_icon_action_album = 0x7f02018f;
            message_icon_action_gift = 0x7f020190;
            message_icon_action_photo = 0x7f020191;
            message_icon_action_translate = 0x7f020193;
        }
    }

    /**
     * The id class uses values from 0x7f0c0000 (disabled) up to 0x7f0c0391 (menu_settings). It
     * holds 72 blank finals, more than any other class, assigned in the static block at its end.
     * Several runs of adjacent values consist mostly or entirely of blank finals.
     */
    public static final class id {
        /**
         * disabled, pullFromStart, pullFromEnd, both, manualOnly, pullDownFromTop and
         * pullUpFromBottom take 0x7f0c0000 to 0x7f0c0006, in that numeric order. rotate and flip
         * follow at 0x7f0c0007 and 0x7f0c0008. These nine are the lowest id values, yet they are
         * declared far apart because the source orders them by name.
         */
        public static final int both = 0x7f0c0003;
        /**
         * btn_black_cancle and btn_ok_comfim are both blank finals, at the adjacent values
         * 0x7f0c0086 and 0x7f0c0087. Neither can serve as a switch case label, and reading either
         * one initializes R2.id.
         */
        public static final int btn_black_cancle;
        public static final int btn_camera_pop_album = 0x7f0c0091;
        public static final int btn_camera_pop_camera = 0x7f0c0090;
        public static final int btn_camera_pop_cancel = 0x7f0c0092;
        public static final int btn_clean_notifys = 0x7f0c026a;
        public static final int btn_comif_logout = 0x7f0c01b2;
        public static final int btn_desk_push = 0x7f0c0232;
        public static final int btn_fase_moji_more_action = 0x7f0c00c8;
        public static final int btn_ok_album = 0x7f0c0214;
        public static final int btn_ok_comfim;
        public static final int btn_ok_gallery = 0x7f0c0219;
        public static final int btn_ok_withdrawals = 0x7f0c00af;
        public static final int btn_pay_cancel = 0x7f0c0042;
        public static final int btn_pay_ok = 0x7f0c0043;
        public static final int btn_present_vip = 0x7f0c0226;
        public static final int btn_preview_album = 0x7f0c0213;
        /**
         * btn_send (0x7f0c00c7) is part of an unbroken run from layout_face_moji (0x7f0c00c0) to
         * item_tv_name (0x7f0c00d4) that mixes the two kinds of field. In that run,
         * edtTxt_send_content, iv_action_sound, btn_send, grid_selector_view,
         * layout_action_sound_anim, chronometer1 and tv_action_sound_hint are blank finals. The
         * other fourteen are constants.
         */
        public static final int btn_send;
        public static final int btn_top_left = 0x7f0c0286;
        public static final int btn_top_right = 0x7f0c0288;
        public static final int btn_update_down_install = 0x7f0c0296;
        public static final int btn_update_tip_ignore = 0x7f0c0299;
        public static final int btn_update_tip_update = 0x7f0c029a;
        public static final int btn_wuxing_comment = 0x7f0c00b8;
        public static final int category_header = 0x7f0c002c;
        public static final int chat_report;
        public static final int choosedbt = 0x7f0c021e;
        public static final int chronometer1;
        public static final int clipview = 0x7f0c002b;
        public static final int close = 0x7f0c0231;
        /**
         * date begins a run of ten consecutive values, 0x7f0c0174 to 0x7f0c017d, all of them blank
         * finals. In order they are date, iv_message_to_head_image, fra_message_to, tv_message_to,
         * lin_tranceform_to, imbtn_tranceform_to, rel_message_from, iv_message_from_head_image,
         * tv_message_from and imbtn_tranceform_from. The _to entries come before the _from
         * entries.
         */
        public static final int date;
        public static final int disabled = 0x7f0c0000;
        public static final int downlaod_progress_horizontal = 0x7f0c01f1;
        public static final int download_app_name = 0x7f0c01ef;
        public static final int download_app_version = 0x7f0c01f0;
        public static final int download_icon = 0x7f0c007b;
        public static final int download_layout = 0x7f0c01eb;
        public static final int download_name = 0x7f0c007c;
        /**
         * edit_translate_content (0x7f0c035c) lies in a block of ten consecutive blank finals. The
         * block starts with iv_translate_back (0x7f0c0359) and ends with lang_listview
         * (0x7f0c0362). Every value from 0x7f0c0359 to 0x7f0c0362 belongs to a field assigned in
         * the static block, and the constant menu_settings (0x7f0c0391) sits well above them.
         */
        public static final int edit_translate_content;
        public static final int edtTxt_send_content;
        public static final int fl_inner = 0x7f0c0227;
        public static final int flip = 0x7f0c0008;
        public static final int fra_left_top_tongzhi = 0x7f0c0285;
        public static final int fra_message_to;
        public static final int fra_right_top_tongzhi = 0x7f0c0277;
        public static final int friend_icon = 0x7f0c022e;
        public static final int grid_selector_view;
        public static final int gridview = 0x7f0c0009;
        public static final int gv_photo_album = 0x7f0c0215;
        /**
         * head_image (0x7f0c00e9) belongs to a run from list (0x7f0c00e6) to message_tg
         * (0x7f0c00ee). In that run, only iv_private_message_empty (0x7f0c00e8) is a constant. The
         * others, including user_nickname, message_content, message_time and message_count, are
         * blank finals.
         */
        public static final int head_image;
        public static final int image_view = 0x7f0c021b;
        public static final int imbtn_like_chat;
        public static final int imbtn_tranceform = 0x7f0c009d;
        public static final int imbtn_tranceform_from;
        public static final int imbtn_tranceform_to;
        public static final int img1 = 0x7f0c0229;
        public static final int imgBtn_setmode_chat = 0x7f0c00c2;
        public static final int img_delete_pirctures = 0x7f0c010d;
        /**
         * img_dialog_bp1 to img_dialog_bp5 are constants at 0x7f0c00b3 to 0x7f0c00b7, so
         * img_dialog_bp1 + (n - 1) is entry n. They follow txt_dialog_context, txt_dialog_sure and
         * txt_dialog_cancle (0x7f0c00b0 to 0x7f0c00b2). btn_wuxing_comment and the blank final
         * lv_select_language come right after them.
         */
        public static final int img_dialog_bp1 = 0x7f0c00b3;
        public static final int img_dialog_bp2 = 0x7f0c00b4;
        public static final int img_dialog_bp3 = 0x7f0c00b5;
        public static final int img_dialog_bp4 = 0x7f0c00b6;
        public static final int img_dialog_bp5 = 0x7f0c00b7;
        public static final int img_icon = 0x7f0c01dd;
        public static final int img_message_chat_avatar;
        public static final int img_message_chat_content;
        public static final int img_present_vip_close = 0x7f0c0224;
        public static final int img_push_notify_avatar = 0x7f0c022b;
        public static final int img_select_photo = 0x7f0c010c;
        public static final int img_tongzhi_avatar = 0x7f0c0198;
        public static final int img_tongzhi_type = 0x7f0c019b;
        public static final int img_widget_photo_page = 0x7f0c0204;
        public static final int imv_action_sound = 0x7f0c00d2;
        public static final int include_top_album = 0x7f0c0211;
        public static final int include_top_gallery = 0x7f0c0217;
        public static final int item_iv_face = 0x7f0c00d3;
        public static final int item_tv_name = 0x7f0c00d4;
        public static final int iv_action_sound;
        public static final int iv_action_sound_anim_left;
        /**
         * iv_chat_avatar (0x7f0c01ba) starts a run that continues to lin_weidu_sound (0x7f0c01d1).
         * Every value in that run belongs to a blank final, except txt_isfollowe_chat (0x7f0c01c1)
         * and layout_frame (0x7f0c01cd). The next value, latyou_frame (0x7f0c01d2), is again a
         * constant.
         */
        public static final int iv_chat_avatar;
        public static final int iv_message_from_head_image;
        public static final int iv_message_gift;
        public static final int iv_message_gift_anim;
        public static final int iv_message_head_image = 0x7f0c009b;
        public static final int iv_message_to_head_image;
        public static final int iv_private_message_empty = 0x7f0c00e8;
        /**
         * iv_seletor_item is a blank final at 0x7f0c0259. Its neighbours iv_seletor_speak
         * (0x7f0c028f) and txt_item_speak (0x7f0c028e) are also blank finals. Those two sit
         * between the constants txt_toast_message (0x7f0c028d) and txt_update_down_title
         * (0x7f0c0290).
         */
        public static final int iv_seletor_item;
        public static final int iv_seletor_speak;
        public static final int iv_translate_back;
        public static final int lang_listview;
        public static final int latyou_frame = 0x7f0c01d2;
        public static final int layout_action_sound_anim;
        public static final int layout_chat = 0x7f0c00c3;
        public static final int layout_chat_input;
        public static final int layout_custom_toast = 0x7f0c028c;
        public static final int layout_face_moji = 0x7f0c00c0;
        public static final int layout_face_moji_facechoose = 0x7f0c00c9;
        public static final int layout_face_moji_image = 0x7f0c00cb;
        public static final int layout_face_moji_input = 0x7f0c00c1;
        public static final int layout_frame = 0x7f0c01cd;
        public static final int layout_message_frame;
        public static final int layout_message_nomal;
        public static final int layout_message_sound_enter;
        public static final int layout_message_sound_laba;
        public static final int layout_title = 0x7f0c0284;
        public static final int layut_chat_item_sound;
        public static final int lin_isfolloweuser;
        public static final int lin_pw = 0x7f0c0170;
        public static final int lin_toast_greet = 0x7f0c028a;
        public static final int lin_tranceform_to;
        public static final int lin_weidu_sound;
        public static final int linear_action_menu = 0x7f0c00cc;
        public static final int linear_send_or_select = 0x7f0c00c6;
        public static final int linear_sound_area = 0x7f0c00ce;
        public static final int list;
        public static final int list_tongzhi = 0x7f0c0223;
        /**
         * lv_report_popwin is a blank final at 0x7f0c018e. Being read at run time, it cannot
         * appear as a case label alongside nearby constants such as rel_parent_pw (0x7f0c016f) or
         * lin_pw (0x7f0c0170).
         */
        public static final int lv_report_popwin;
        public static final int lv_select_language;
        public static final int manualOnly = 0x7f0c0004;
        /**
         * menu_settings is a constant at 0x7f0c0391, the highest id value declared here. It is
         * higher than any of the blank finals, whose top value is lang_listview at 0x7f0c0362.
         */
        public static final int menu_settings = 0x7f0c0391;
        public static final int message_content;
        public static final int message_count;
        public static final int message_tg;
        public static final int message_time;
        /**
         * The notification_ entries in this class are all constants and lie in the range
         * 0x7f0c01d8 to 0x7f0c01ea. Most are one apart, but pgb_update_notification and the two
         * txt_update_notification_ entries (0x7f0c01df to 0x7f0c01e1) take values between them.
         */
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
        public static final int pb_img;
        public static final int pgb_message_chat_wait;
        public static final int pgb_update_down = 0x7f0c0292;
        public static final int pgb_update_notification = 0x7f0c01df;
        public static final int pgb_widget_photo_loading = 0x7f0c0205;
        public static final int prl_message_chat;
        public static final int pullDownFromTop = 0x7f0c0005;
        public static final int pullFromEnd = 0x7f0c0002;
        public static final int pullFromStart = 0x7f0c0001;
        public static final int pullUpFromBottom = 0x7f0c0006;
        public static final int pull_to_refresh_image = 0x7f0c0228;
        public static final int rel_botm_album = 0x7f0c0212;
        public static final int rel_btom_gallery = 0x7f0c0218;
        /**
         * rel_layout_dialog (0x7f0c00a9) is in a run of five blank finals from 0x7f0c00a6 to
         * 0x7f0c00aa: txt_dialog_msg, txt_dialog_give, txt_dialog_cle, rel_layout_dialog and
         * tv_delete. The constants textview_line and tv_fanyi (0x7f0c00ab, 0x7f0c00ac) follow,
         * then txt_language, a blank final at 0x7f0c00ad.
         */
        public static final int rel_layout_dialog;
        public static final int rel_message_from;
        public static final int rel_parent_pw = 0x7f0c016f;
        public static final int rl_private_message_empty;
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
        public static final int toggle = 0x7f0c021c;
        public static final int toggle_button = 0x7f0c021d;
        public static final int tv_action_sound_hint;
        public static final int tv_delete;
        public static final int tv_fanyi = 0x7f0c00ac;
        public static final int tv_message = 0x7f0c009c;
        public static final int tv_message_from;
        public static final int tv_message_gift_count;
        public static final int tv_message_to;
        public static final int tv_sound_duration;
        public static final int txt_after_translate;
        public static final int txt_chat_adv_content;
        public static final int txt_copy;
        public static final int txt_dialog_cancle = 0x7f0c00b2;
        public static final int txt_dialog_cle;
        public static final int txt_dialog_context = 0x7f0c00b0;
        public static final int txt_dialog_give;
        public static final int txt_dialog_msg;
        public static final int txt_dialog_sure = 0x7f0c00b1;
        public static final int txt_download_name = 0x7f0c01de;
        public static final int txt_isfollowe_chat = 0x7f0c01c1;
        public static final int txt_item_speak;
        public static final int txt_language;
        public static final int txt_logout = 0x7f0c01b1;
        public static final int txt_message_chat_content;
        /**
         * txt_message_chat_time is a blank final at 0x7f0c009a, just below the constants
         * iv_message_head_image (0x7f0c009b), tv_message (0x7f0c009c) and imbtn_tranceform
         * (0x7f0c009d). So constants and a blank final again share one stretch of adjacent values.
         */
        public static final int txt_message_chat_time;
        public static final int txt_nophoto_album = 0x7f0c0216;
        public static final int txt_present_vip_info = 0x7f0c0225;
        public static final int txt_push_notify_desc = 0x7f0c022d;
        public static final int txt_push_notify_title = 0x7f0c022c;
        public static final int txt_send;
        public static final int txt_toast_greet = 0x7f0c028b;
        public static final int txt_toast_message = 0x7f0c028d;
        public static final int txt_tongzhi_content = 0x7f0c019a;
        public static final int txt_tongzhi_nickname = 0x7f0c0199;
        public static final int txt_tongzhi_time = 0x7f0c019c;
        public static final int txt_top_center = 0x7f0c027a;
        public static final int txt_translate_btn;
        public static final int txt_translate_pop;
        public static final int txt_translate_sure;
        /**
         * The update download entries are constants in the range 0x7f0c0290 to 0x7f0c029a:
         * txt_update_down_title, upate_state, pgb_update_down, the time and speed texts,
         * upate_operator and btn_update_down_install, followed by the update tip entries up to
         * btn_update_tip_update.
         */
        public static final int txt_update_down_speed = 0x7f0c0294;
        public static final int txt_update_down_time = 0x7f0c0293;
        public static final int txt_update_down_title = 0x7f0c0290;
        public static final int txt_update_notification_remaining_time = 0x7f0c01e0;
        public static final int txt_update_notification_speed = 0x7f0c01e1;
        public static final int txt_update_tip_feature = 0x7f0c0298;
        public static final int txt_update_tip_title = 0x7f0c0297;
        public static final int txt_vipserver_power = 0x7f0c022a;
        public static final int txt_withdrawals_ok = 0x7f0c00ae;
        public static final int upate_operator = 0x7f0c0295;
        public static final int upate_state = 0x7f0c0291;
        public static final int update_notification_progressbar = 0x7f0c007f;
        public static final int update_notification_progressblock = 0x7f0c007e;
        public static final int update_notification_progresstext = 0x7f0c007d;
        public static final int user_nickname;
        public static final int view_notif_tip = 0x7f0c0279;
        public static final int view_top_left = 0x7f0c0287;
        public static final int view_top_right = 0x7f0c0289;
        public static final int view_top_space;
        public static final int viewpagerfixed_gallery = 0x7f0c021a;
        public static final int vp_face_moji_contains = 0x7f0c00ca;
        public static final int vp_wdiget_photo_page = 0x7f0c0206;
        public static final int webview = 0x7f0c000a;
        public static final int widget_photo_pager = 0x7f0c005a;
        public static final int writereview_camera_pw = 0x7f0c0171;
        public static final int writereview_cancel_pw = 0x7f0c0173;
        public static final int writereview_photo_pw = 0x7f0c0172;

        static {
            // This runs once, on first initialization of R2.id, and is the only place that sets
            // the 72 blank finals declared above. Java requires exactly one assignment for each of
            // them here, so a new blank final in this class needs a matching line in this block,
            // or the class will not compile.
            btn_black_cancle = 0x7f0c0086;
            btn_ok_comfim = 0x7f0c0087;
            btn_send = 0x7f0c00c7;
            chat_report = 0x7f0c019d;
            chronometer1 = 0x7f0c00d0;
            date = 0x7f0c0174;
            edit_translate_content = 0x7f0c035c;
            edtTxt_send_content = 0x7f0c00c4;
            fra_message_to = 0x7f0c0176;
            grid_selector_view = 0x7f0c00cd;
            head_image = 0x7f0c00e9;
            imbtn_like_chat = 0x7f0c01c2;
            imbtn_tranceform_from = 0x7f0c017d;
            imbtn_tranceform_to = 0x7f0c0179;
            img_message_chat_avatar = 0x7f0c01bc;
            img_message_chat_content = 0x7f0c01cb;
            iv_action_sound = 0x7f0c00c5;
            iv_action_sound_anim_left = 0x7f0c01c8;
            iv_chat_avatar = 0x7f0c01ba;
            iv_message_from_head_image = 0x7f0c017b;
            iv_message_gift = 0x7f0c01be;
            iv_message_gift_anim = 0x7f0c01bd;
            iv_message_to_head_image = 0x7f0c0175;
            iv_seletor_item = 0x7f0c0259;
            iv_seletor_speak = 0x7f0c028f;
            iv_translate_back = 0x7f0c0359;
            lang_listview = 0x7f0c0362;
            layout_action_sound_anim = 0x7f0c00cf;
            layout_chat_input = 0x7f0c01c3;
            layout_message_frame = 0x7f0c01c6;
            layout_message_nomal = 0x7f0c01ca;
            layout_message_sound_enter = 0x7f0c01c9;
            layout_message_sound_laba = 0x7f0c01c7;
            layut_chat_item_sound = 0x7f0c01ce;
            lin_isfolloweuser = 0x7f0c01c0;
            lin_tranceform_to = 0x7f0c0178;
            lin_weidu_sound = 0x7f0c01d1;
            list = 0x7f0c00e6;
            lv_report_popwin = 0x7f0c018e;
            lv_select_language = 0x7f0c00b9;
            message_content = 0x7f0c00eb;
            message_count = 0x7f0c00ed;
            message_tg = 0x7f0c00ee;
            message_time = 0x7f0c00ec;
            pb_img = 0x7f0c01cc;
            pgb_message_chat_wait = 0x7f0c01c5;
            prl_message_chat = 0x7f0c01c4;
            rel_layout_dialog = 0x7f0c00a9;
            rel_message_from = 0x7f0c017a;
            rl_private_message_empty = 0x7f0c00e7;
            tv_action_sound_hint = 0x7f0c00d1;
            tv_delete = 0x7f0c00aa;
            tv_message_from = 0x7f0c017c;
            tv_message_gift_count = 0x7f0c01bf;
            tv_message_to = 0x7f0c0177;
            tv_sound_duration = 0x7f0c01cf;
            txt_after_translate = 0x7f0c035f;
            txt_chat_adv_content = 0x7f0c01bb;
            txt_copy = 0x7f0c0360;
            txt_dialog_cle = 0x7f0c00a8;
            txt_dialog_give = 0x7f0c00a7;
            txt_dialog_msg = 0x7f0c00a6;
            txt_item_speak = 0x7f0c028e;
            txt_language = 0x7f0c00ad;
            txt_message_chat_content = 0x7f0c01d0;
            txt_message_chat_time = 0x7f0c009a;
            txt_send = 0x7f0c0361;
            txt_translate_btn = 0x7f0c035d;
            txt_translate_pop = 0x7f0c035e;
            txt_translate_sure = 0x7f0c035a;
            user_nickname = 0x7f0c00ea;
            view_top_space = 0x7f0c035b;
        }
    }

    /**
     * The layout class uses values starting at 0x7f030006 (activity_crop) and going up to
     * 0x7f0300e7 (widget_translate_pop). Twenty-two entries are blank finals set in the static
     * block at its end. The two widget_translate entries hold the highest values of the class.
     */
    public static final class layout {
        public static final int activity_crop = 0x7f030006;
        public static final int activity_main = 0x7f03000f;
        public static final int activity_photo = 0x7f030018;
        public static final int app_download_notification = 0x7f030038;
        public static final int black_dialog;
        public static final int camera_pop_menu = 0x7f03003d;
        /**
         * chat_item_left and chat_item_right are adjacent constants at 0x7f030040 and 0x7f030041,
         * with left first. The left/right pairs further down keep this order: left_media
         * (0x7f03008e) precedes right_media (0x7f030090), and each _sound entry follows its _media
         * entry.
         */
        public static final int chat_item_left = 0x7f030040;
        public static final int chat_item_right = 0x7f030041;
        public static final int dialog_give_vip;
        public static final int dialog_long_click;
        public static final int dialog_lv_item = 0x7f030048;
        public static final int dialog_nopermissions_tips = 0x7f030049;
        public static final int dialog_selector_type = 0x7f03004a;
        public static final int dialog_togoogleplay_comment = 0x7f03004c;
        public static final int dialog_tranceform = 0x7f03004d;
        public static final int face_emoji_widget = 0x7f03004f;
        public static final int faceemoji_item_face = 0x7f030050;
        /**
         * fragment_private_message and fragment_private_message_item are blank finals at
         * 0x7f030055 and 0x7f030056. item_private_message_chat, another blank final, is at
         * 0x7f030070, far from them in value although close in meaning of name.
         */
        public static final int fragment_private_message;
        public static final int fragment_private_message_item;
        public static final int gridview_select_photo = 0x7f03005c;
        public static final int item_popupwindows = 0x7f03006f;
        public static final int item_private_message_chat;
        public static final int layout_click_long_popwindow = 0x7f03007a;
        public static final int listview_poowin_report_item;
        public static final int logout_dialog_tip = 0x7f030087;
        /**
         * message_chat_adv_left through messages_user_item_right_sound form eight consecutive
         * blank finals, 0x7f03008a to 0x7f030091, in declaration order. Every value in that range
         * is assigned in the static block, so none of them can be used as a switch case label.
         */
        public static final int message_chat_adv_left;
        public static final int message_chat_gift_left;
        public static final int message_chat_gift_right;
        public static final int message_chat_widget;
        public static final int messages_user_item_left_media;
        public static final int messages_user_item_left_sound;
        public static final int messages_user_item_right_media;
        public static final int messages_user_item_right_sound;
        public static final int notification = 0x7f03009b;
        public static final int notification_down = 0x7f03009c;
        public static final int notification_inc = 0x7f03009d;
        public static final int notify_list_item = 0x7f03009e;
        public static final int photo_pager_item = 0x7f0300a0;
        public static final int photo_pager_widget = 0x7f0300a1;
        public static final int plugin_camera_album = 0x7f0300a4;
        public static final int plugin_camera_gallery = 0x7f0300a5;
        public static final int plugin_camera_select_imageview = 0x7f0300a6;
        /**
         * popupwindow_home_item, popwin_layout and popwin_listview_item are blank finals at
         * 0x7f0300a9, 0x7f0300aa and 0x7f0300ab. The next value up, present_vip_dialog at
         * 0x7f0300ac, is a constant.
         */
        public static final int popupwindow_home_item;
        public static final int popwin_layout;
        public static final int popwin_listview_item;
        public static final int present_vip_dialog = 0x7f0300ac;
        public static final int pull_to_refresh_header_horizontal = 0x7f0300ad;
        public static final int pull_to_refresh_header_vertical = 0x7f0300ae;
        public static final int purchase_vip_dialog_tip = 0x7f0300af;
        public static final int push_notify = 0x7f0300b0;
        public static final int push_service_tableview = 0x7f0300b1;
        public static final int selector_view_item;
        public static final int show_notify_popwindow = 0x7f0300b9;
        public static final int title_top = 0x7f0300bf;
        public static final int toast_greet = 0x7f0300c0;
        public static final int toast_msg = 0x7f0300c1;
        /**
         * translate_speak_item is a blank final set to 0x7f0300c2. It sits between the constants
         * toast_msg (0x7f0300c1) and update_dialog_down (0x7f0300c3).
         */
        public static final int translate_speak_item;
        public static final int update_dialog_down = 0x7f0300c3;
        public static final int update_dialog_tip = 0x7f0300c4;
        /**
         * widget_translate and widget_translate_pop are blank finals at 0x7f0300e6 and 0x7f0300e7,
         * the two highest values of the layout class. Reading either one initializes R2.layout.
         */
        public static final int widget_translate;
        public static final int widget_translate_pop;

        static {
            // This runs once, on first initialization of R2.layout, and assigns each of the 22
            // blank finals exactly once. Reading a constant such as notification does not run it,
            // because that value was placed in the reader when it was compiled.
            black_dialog = 0x7f03003b;
            dialog_give_vip = 0x7f030046;
            dialog_long_click = 0x7f030047;
            fragment_private_message = 0x7f030055;
            fragment_private_message_item = 0x7f030056;
            item_private_message_chat = 0x7f030070;
            listview_poowin_report_item = 0x7f030084;
            message_chat_adv_left = 0x7f03008a;
            message_chat_gift_left = 0x7f03008b;
            message_chat_gift_right = 0x7f03008c;
            message_chat_widget = 0x7f03008d;
            messages_user_item_left_media = 0x7f03008e;
            messages_user_item_left_sound = 0x7f03008f;
            messages_user_item_right_media = 0x7f030090;
            messages_user_item_right_sound = 0x7f030091;
            popupwindow_home_item = 0x7f0300a9;
            popwin_layout = 0x7f0300aa;
            popwin_listview_item = 0x7f0300ab;
            selector_view_item = 0x7f0300b5;
            translate_speak_item = 0x7f0300c2;
            widget_translate = 0x7f0300e6;
            widget_translate_pop = 0x7f0300e7;
        }
    }

    /**
     * The style class has thirty entries covering 0x7f0b0000 to 0x7f0b001d with no gap and no
     * value used twice. BButton holds the lowest value and AppTheme the highest. PopAnimStyle and
     * dialog are blank finals; the other 28 are constants.
     */
    public static final class style {
        public static final int AppBaseTheme = 0x7f0b001c;
        public static final int AppTheme = 0x7f0b001d;
        /**
         * BButton (0x7f0b0000) is separated from its suffixed variants by NormalButton
         * (0x7f0b0001) and myDialogTheme (0x7f0b0002). The variants then run from BButton_White at
         * 0x7f0b0003 to BButton_WhiteGrayRectangle at 0x7f0b000c. BButton_Darken is the exception
         * at 0x7f0b001b.
         */
        public static final int BButton = 0x7f0b0000;
        public static final int BButton_CustomLine = 0x7f0b0009;
        public static final int BButton_Darken = 0x7f0b001b;
        public static final int BButton_Left = 0x7f0b000a;
        public static final int BButton_LightBlue = 0x7f0b0007;
        public static final int BButton_Main = 0x7f0b0005;
        public static final int BButton_MainRound4 = 0x7f0b0006;
        public static final int BButton_Red = 0x7f0b0004;
        public static final int BButton_Right = 0x7f0b000b;
        public static final int BButton_RoundedPurple = 0x7f0b0008;
        public static final int BButton_White = 0x7f0b0003;
        public static final int BButton_WhiteGrayRectangle = 0x7f0b000c;
        public static final int MyDialogStyle = 0x7f0b0010;
        public static final int NormalButton = 0x7f0b0001;
        public static final int NotificationText = 0x7f0b0012;
        public static final int NotificationTitle = 0x7f0b0013;
        /**
         * PopAnimStyle is a blank final set to 0x7f0b0011. It lies between MyDialogStyle
         * (0x7f0b0010) and NotificationText (0x7f0b0012), and reading it initializes R2.style.
         */
        public static final int PopAnimStyle;
        /**
         * TTEXT and its three variants take 0x7f0b0014 to 0x7f0b0017. By value the order is TTEXT,
         * TTEXT_WihteWrap, TTEXT_CustomWrap, TTEXT_CustomFull, which is the reverse of how the
         * three variants are declared.
         */
        public static final int TTEXT = 0x7f0b0014;
        public static final int TTEXT_CustomFull = 0x7f0b0017;
        public static final int TTEXT_CustomWrap = 0x7f0b0016;
        public static final int TTEXT_WihteWrap = 0x7f0b0015;
        public static final int animation_camera_pop_menu = 0x7f0b000d;
        /**
         * The three chat_ styles run from 0x7f0b0018 to 0x7f0b001a as content date, name and text
         * date. chat_text_name_style (0x7f0b0019) therefore sits between the two date styles in
         * value.
         */
        public static final int chat_content_date_style = 0x7f0b0018;
        public static final int chat_text_date_style = 0x7f0b001a;
        public static final int chat_text_name_style = 0x7f0b0019;
        /**
         * dialog is a blank final set to 0x7f0b000f. It falls directly after txt_camera_pop_menu
         * (0x7f0b000e) and before MyDialogStyle (0x7f0b0010), so it cannot be a case label among
         * those constants.
         */
        public static final int dialog;
        public static final int myDialogTheme = 0x7f0b0002;
        public static final int txt_camera_pop_menu = 0x7f0b000e;

        static {
            // This runs once, on first initialization of R2.style, and assigns the two blank
            // finals. Their values, 0x7f0b0011 and 0x7f0b000f, complete the unbroken range
            // 0x7f0b0000 to 0x7f0b001d alongside the 28 constants.
            PopAnimStyle = 0x7f0b0011;
            dialog = 0x7f0b000f;
        }
    }

    /**
     * The string class uses values from 0x7f0a0000 (camera_pop_camera) up to 0x7f0a01be
     * (pull_to_refresh_from_bottom_refreshing_label). Twelve entries are blank finals assigned in
     * the static block at its end. Most of those twelve cluster in one run of adjacent values
     * around 0x7f0a004f.
     */
    public static final class string {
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
        public static final int app_name = 0x7f0a01b6;
        public static final int app_ok = 0x7f0a0137;
        public static final int app_register = 0x7f0a013a;
        public static final int avatar_select_photo = 0x7f0a009b;
        public static final int avatar_take_photo = 0x7f0a009a;
        public static final int avatar_tip_txt = 0x7f0a0099;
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
        /**
         * camera_pop_camera (0x7f0a0000) and camera_pop_album (0x7f0a0001) are the two lowest
         * string values. crop_title and crop_loding follow at 0x7f0a0002 and 0x7f0a0003.
         */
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
        /**
         * dialog_selector_cancle (0x7f0a0183) and dialog_selector_sure (0x7f0a0182) are blank
         * finals. Together with the constant dialog_selector_context (0x7f0a0181), they form three
         * consecutive values, with cancle at the top, just below txt_del_content (0x7f0a0184).
         */
        public static final int dialog_selector_cancle;
        public static final int dialog_selector_context = 0x7f0a0181;
        public static final int dialog_selector_sure;
        public static final int dialog_title_err_net = 0x7f0a0188;
        public static final int error_request_fail = 0x7f0a0186;
        public static final int facebook_app_id = 0x7f0a0135;
        public static final int forgot_title = 0x7f0a002b;
        public static final int getpassword = 0x7f0a002c;
        public static final int gift_huizeng_btn = 0x7f0a0018;
        public static final int gift_jiazhi_txt = 0x7f0a001a;
        public static final int gift_receice_count_fount = 0x7f0a0015;
        public static final int gift_receice_mymoney = 0x7f0a0017;
        public static final int gift_send_count_fount = 0x7f0a0016;
        public static final int gift_sendangin_btn = 0x7f0a0019;
        public static final int hello_world = 0x7f0a01b7;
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
        public static final int menu_settings = 0x7f0a01b8;
        public static final int message_chat_adv_tips = 0x7f0a0057;
        public static final int message_chat_isfollowe_tips = 0x7f0a0056;
        public static final int message_content_no_null = 0x7f0a004b;
        /**
         * message_dialog_context is a blank final set to 0x7f0a00ae. It lies between the constants
         * userinfo_custom_txt (0x7f0a00ad) and string_txt_null (0x7f0a00af).
         */
        public static final int message_dialog_context;
        /**
         * message_dianjiguokuai_tips (0x7f0a0052) belongs to a run of seven blank finals from
         * 0x7f0a004f to 0x7f0a0055. In value order these are str_record_sound_down,
         * str_record_sound_up, message_unkwno_type_tips, message_dianjiguokuai_tips,
         * message_luzhishijianduan_tips, message_list_image_tip and message_list_voice_tip. The
         * constant message_chat_isfollowe_tips (0x7f0a0056) comes next.
         */
        public static final int message_dianjiguokuai_tips;
        public static final int message_ignore_all = 0x7f0a0058;
        public static final int message_last = 0x7f0a0038;
        /**
         * message_list_gift_tip is a blank final at 0x7f0a001b, well away from the other
         * message_list_ entries at 0x7f0a0054 and 0x7f0a0055. It falls between gift_jiazhi_txt
         * (0x7f0a001a) and receive_gift_detailes (0x7f0a001c).
         */
        public static final int message_list_gift_tip;
        public static final int message_list_image_tip;
        public static final int message_list_voice_tip;
        public static final int message_looked_me = 0x7f0a0035;
        public static final int message_luzhishijianduan_tips;
        public static final int message_select_language = 0x7f0a004c;
        public static final int message_title = 0x7f0a0037;
        public static final int message_translate_copy = 0x7f0a005d;
        /**
         * message_translate_copy_toa is a blank final at 0x7f0a005b. It sits inside the constant
         * run message_translate_hint (0x7f0a0059), message_translate_setto (0x7f0a005a),
         * message_translate_send (0x7f0a005c) and message_translate_copy (0x7f0a005d).
         */
        public static final int message_translate_copy_toa;
        public static final int message_translate_hint = 0x7f0a0059;
        public static final int message_translate_send = 0x7f0a005c;
        public static final int message_translate_setto = 0x7f0a005a;
        public static final int message_unkwno_type_tips;
        public static final int msg_voice_default = 0x7f0a01b3;
        public static final int msg_voice_press = 0x7f0a01b4;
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
        public static final int notify_time_minute = 0x7f0a0062;
        public static final int notify_time_second = 0x7f0a0063;
        public static final int number_empty = 0x7f0a002d;
        public static final int only_choose_num = 0x7f0a0116;
        public static final int positive_looked_me = 0x7f0a0036;
        public static final int post_feed_success = 0x7f0a011d;
        /**
         * The pull-to-refresh labels come in two triplets with the same inner order: pull,
         * release, refreshing. The plain triplet is at 0x7f0a01b9 to 0x7f0a01bb and the
         * from_bottom triplet at 0x7f0a01bc to 0x7f0a01be. Each from_bottom label therefore equals
         * its plain counterpart + 3, for example 0x7f0a01b9 + 3 = 0x7f0a01bc.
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
        /**
         * str_record_sound_down and str_record_sound_up are blank finals at 0x7f0a004f and
         * 0x7f0a0050, the bottom of the run of seven. As in the color class, down comes one below
         * up.
         */
        public static final int str_record_sound_down;
        public static final int str_record_sound_up;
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
        /**
         * text_ok (0x7f0a019a) comes one below text_cancle (0x7f0a019b). The app_ok and app_cancel
         * constants, at 0x7f0a0137 and 0x7f0a0138, keep the same ok-then-cancel order.
         */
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
        public static final int tips_within_balance = 0x7f0a00dd;
        public static final int tips_zfbaccount_useraccount = 0x7f0a00d2;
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
        public static final int txt_chongzhi_giftshop = 0x7f0a0010;
        public static final int txt_chose_ge = 0x7f0a0160;
        public static final int txt_chose_num = 0x7f0a015f;
        public static final int txt_clean_notify = 0x7f0a015e;
        public static final int txt_close_notify = 0x7f0a0167;
        public static final int txt_concerned_no_vip = 0x7f0a0005;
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
         * The update_ strings range from update_title_default (0x7f0a0190) to update_ignore
         * (0x7f0a0197). They are declared by name, so their source order differs from their value
         * order: update_title is 0x7f0a0191 and update_title_down is 0x7f0a0192.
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
        public static final int widget_face_moji_content_hint = 0x7f0a003c;
        public static final int widget_face_moji_send = 0x7f0a01b2;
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
        public static final int wxpay_fail = 0x7f0a0133;
        public static final int wxpay_process = 0x7f0a0132;
        public static final int wxpay_success = 0x7f0a0134;
        public static final int yhjf_true_word = 0x7f0a01b5;
        public static final int yuanfen_already_greet = 0x7f0a01b0;

        static {
            // This runs once, on first initialization of R2.string, and assigns the twelve blank
            // finals. A new blank final in this class needs exactly one assignment added here, or
            // compilation fails. Code reading any of these twelve fields sees the value set here,
            // never a default of zero, because class initialization finishes before the read
            // returns.
            dialog_selector_cancle = 0x7f0a0183;
            dialog_selector_sure = 0x7f0a0182;
            message_dialog_context = 0x7f0a00ae;
            message_dianjiguokuai_tips = 0x7f0a0052;
            message_list_gift_tip = 0x7f0a001b;
            message_list_image_tip = 0x7f0a0054;
            message_list_voice_tip = 0x7f0a0055;
            message_luzhishijianduan_tips = 0x7f0a0053;
            message_translate_copy_toa = 0x7f0a005b;
            message_unkwno_type_tips = 0x7f0a0051;
            str_record_sound_down = 0x7f0a004f;
            str_record_sound_up = 0x7f0a0050;
        }
    }
}

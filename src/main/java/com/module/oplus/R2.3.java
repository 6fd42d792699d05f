package com.module.oplus;

/**
 * Every field is static final with a literal initializer, so each is a compile-time constant. That
 * lets the fields appear in annotation arguments and switch case labels. It also means javac
 * copies the number itself into every class that reads a field, so a class compiled against an
 * older value keeps that old number until it is recompiled. None of the values is 0, the
 * identifier Android treats as no resource, and all are positive, the largest being 2131299394
 * against Integer.MAX_VALUE of 2147483647.
 */
public final class R2 {

    /**
     * This class holds a single resource type. Every value shares the upper 16 bits 0x7F09, and
     * under the Android resource identifier layout of package byte, type byte and 16-bit entry,
     * those bits fix the package and the type. Each value is exactly one more than the field
     * before it, so there are no gaps and no duplicates. A value reused in another nested class
     * would belong to a different type byte and could not equal any value here.
     */
    public static final class drawable {

        @android.support.annotation.DrawableRes
        public static final int indicator_bg_bottom = 2131299083;
        @android.support.annotation.DrawableRes
        public static final int indicator_bg_top = 2131299084;
        @android.support.annotation.DrawableRes
        public static final int industrial_policy = 2131299085;
        @android.support.annotation.DrawableRes
        public static final int instruct_normal = 2131299086;
        @android.support.annotation.DrawableRes
        public static final int instruct_selected = 2131299087;
        @android.support.annotation.DrawableRes
        public static final int instruct_title_one = 2131299088;
        @android.support.annotation.DrawableRes
        public static final int invite_checked = 2131299089;
        @android.support.annotation.DrawableRes
        public static final int invite_guide = 2131299090;
        @android.support.annotation.DrawableRes
        public static final int invite_new_bg = 2131299091;
        @android.support.annotation.DrawableRes
        public static final int invite_normal = 2131299092;
        @android.support.annotation.DrawableRes
        public static final int invitedefaultmap = 2131299093;
        @android.support.annotation.DrawableRes
        public static final int keyboard_background_holo = 2131299094;
        @android.support.annotation.DrawableRes
        public static final int keyboard_clear = 2131299095;
        @android.support.annotation.DrawableRes
        public static final int keyboard_delete = 2131299096;
        @android.support.annotation.DrawableRes
        public static final int layer_list_start_bg = 2131299097;
        /**
         * loading_1 through loading_7 hold seven consecutive values, 2131299098 through
         * 2131299104. loading_circle follows at 2131299105 because '7' sorts below 'c'. Arithmetic
         * such as loading_1 + 2 lands on loading_3 only while no other field's name sorts between
         * them. Reading each field by name does not depend on that adjacency.
         */
        @android.support.annotation.DrawableRes
        public static final int loading_1 = 2131299098;
        @android.support.annotation.DrawableRes
        public static final int loading_2 = 2131299099;
        @android.support.annotation.DrawableRes
        public static final int loading_3 = 2131299100;
        @android.support.annotation.DrawableRes
        public static final int loading_4 = 2131299101;
        @android.support.annotation.DrawableRes
        public static final int loading_5 = 2131299102;
        @android.support.annotation.DrawableRes
        public static final int loading_6 = 2131299103;
        @android.support.annotation.DrawableRes
        public static final int loading_7 = 2131299104;
        @android.support.annotation.DrawableRes
        public static final int loading_circle = 2131299105;
        @android.support.annotation.DrawableRes
        public static final int login_background = 2131299106;
        @android.support.annotation.DrawableRes
        public static final int login_edit_backgroud = 2131299107;
        @android.support.annotation.DrawableRes
        public static final int logo = 2131299108;
        @android.support.annotation.DrawableRes
        public static final int logo_startpage = 2131299109;
        @android.support.annotation.DrawableRes
        public static final int mct_advice = 2131299110;
        @android.support.annotation.DrawableRes
        public static final int mct_clean_edit = 2131299111;
        @android.support.annotation.DrawableRes
        public static final int mct_message = 2131299112;
        @android.support.annotation.DrawableRes
        public static final int mct_order = 2131299113;
        @android.support.annotation.DrawableRes
        public static final int mct_service_apply = 2131299114;
        @android.support.annotation.DrawableRes
        public static final int mct_set = 2131299115;
        @android.support.annotation.DrawableRes
        public static final int mct_super_service = 2131299116;
        @android.support.annotation.DrawableRes
        public static final int mct_table_one_normal = 2131299117;
        @android.support.annotation.DrawableRes
        public static final int mct_table_one_slected = 2131299118;
        @android.support.annotation.DrawableRes
        public static final int mct_table_three_normal = 2131299119;
        @android.support.annotation.DrawableRes
        public static final int mct_table_three_selected = 2131299120;
        @android.support.annotation.DrawableRes
        public static final int mct_table_two_normal = 2131299121;
        @android.support.annotation.DrawableRes
        public static final int mct_table_two_selected = 2131299122;
        @android.support.annotation.DrawableRes
        public static final int mcv_action_next = 2131299123;
        @android.support.annotation.DrawableRes
        public static final int mcv_action_previous = 2131299124;
        @android.support.annotation.DrawableRes
        public static final int md_btn_selected = 2131299125;
        @android.support.annotation.DrawableRes
        public static final int md_btn_selected_dark = 2131299126;
        @android.support.annotation.DrawableRes
        public static final int md_btn_selector = 2131299127;
        @android.support.annotation.DrawableRes
        public static final int md_btn_selector_dark = 2131299128;
        @android.support.annotation.DrawableRes
        public static final int md_btn_selector_ripple = 2131299129;
        @android.support.annotation.DrawableRes
        public static final int md_btn_selector_ripple_dark = 2131299130;
        @android.support.annotation.DrawableRes
        public static final int md_btn_shape = 2131299131;
        @android.support.annotation.DrawableRes
        public static final int md_item_selected = 2131299132;
        @android.support.annotation.DrawableRes
        public static final int md_item_selected_dark = 2131299133;
        @android.support.annotation.DrawableRes
        public static final int md_nav_back = 2131299134;
        @android.support.annotation.DrawableRes
        public static final int md_selector = 2131299135;
        @android.support.annotation.DrawableRes
        public static final int md_selector_dark = 2131299136;
        @android.support.annotation.DrawableRes
        public static final int md_transparent = 2131299137;
        @android.support.annotation.DrawableRes
        public static final int meet_choose_time = 2131299138;
        @android.support.annotation.DrawableRes
        public static final int meet_room_filtrate = 2131299139;
        @android.support.annotation.DrawableRes
        public static final int meet_state_already = 2131299140;
        @android.support.annotation.DrawableRes
        public static final int meet_state_can = 2131299141;
        @android.support.annotation.DrawableRes
        public static final int meet_state_can_not = 2131299142;
        @android.support.annotation.DrawableRes
        public static final int meet_state_your = 2131299143;
        @android.support.annotation.DrawableRes
        public static final int message_notification = 2131299144;
        @android.support.annotation.DrawableRes
        public static final int message_red_point = 2131299145;
        @android.support.annotation.DrawableRes
        public static final int met_ic_clear = 2131299146;
        @android.support.annotation.DrawableRes
        public static final int mine_head_defalut = 2131299147;
        @android.support.annotation.DrawableRes
        public static final int more_dot = 2131299148;
        @android.support.annotation.DrawableRes
        public static final int more_module = 2131299149;
        @android.support.annotation.DrawableRes
        public static final int myself_icn_dw = 2131299150;
        @android.support.annotation.DrawableRes
        public static final int navigation_empty_icon = 2131299151;
        @android.support.annotation.DrawableRes
        public static final int new_goods = 2131299152;
        @android.support.annotation.DrawableRes
        public static final int no_banner = 2131299153;
        @android.support.annotation.DrawableRes
        public static final int notification_action_background = 2131299154;
        @android.support.annotation.DrawableRes
        public static final int notification_bg = 2131299155;
        @android.support.annotation.DrawableRes
        public static final int notification_bg_low = 2131299156;
        @android.support.annotation.DrawableRes
        public static final int notification_bg_low_normal = 2131299157;
        @android.support.annotation.DrawableRes
        public static final int notification_bg_low_pressed = 2131299158;
        @android.support.annotation.DrawableRes
        public static final int notification_bg_normal = 2131299159;
        @android.support.annotation.DrawableRes
        public static final int notification_bg_normal_pressed = 2131299160;
        @android.support.annotation.DrawableRes
        public static final int notification_icon_background = 2131299161;
        @android.support.annotation.DrawableRes
        public static final int notification_template_icon_bg = 2131299162;
        @android.support.annotation.DrawableRes
        public static final int notification_template_icon_low_bg = 2131299163;
        @android.support.annotation.DrawableRes
        public static final int notification_tile_bg = 2131299164;
        @android.support.annotation.DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131299165;
        @android.support.annotation.DrawableRes
        public static final int open_door_fail = 2131299166;
        @android.support.annotation.DrawableRes
        public static final int open_door_success = 2131299167;
        @android.support.annotation.DrawableRes
        public static final int orca_attach_camera_normal = 2131299168;
        @android.support.annotation.DrawableRes
        public static final int orca_attach_camera_pressed = 2131299169;
        @android.support.annotation.DrawableRes
        public static final int orca_attach_location_normal = 2131299170;
        @android.support.annotation.DrawableRes
        public static final int orca_attach_location_pressed = 2131299171;
        @android.support.annotation.DrawableRes
        public static final int orca_attach_photo_normal = 2131299172;
        @android.support.annotation.DrawableRes
        public static final int orca_attach_photo_pressed = 2131299173;
        @android.support.annotation.DrawableRes
        public static final int orca_attachments_arrow = 2131299174;
        @android.support.annotation.DrawableRes
        public static final int orca_attachments_arrow_reversed = 2131299175;
        @android.support.annotation.DrawableRes
        public static final int orca_composer_divider_horizontal = 2131299176;
        @android.support.annotation.DrawableRes
        public static final int orca_composer_divider_vertical = 2131299177;
        @android.support.annotation.DrawableRes
        public static final int orca_composer_popup_active_normal = 2131299178;
        @android.support.annotation.DrawableRes
        public static final int orca_composer_popup_active_pressed = 2131299179;
        @android.support.annotation.DrawableRes
        public static final int orca_composer_popup_normal = 2131299180;
        @android.support.annotation.DrawableRes
        public static final int orca_composer_popup_pressed = 2131299181;
        @android.support.annotation.DrawableRes
        public static final int orca_composer_tab = 2131299182;
        @android.support.annotation.DrawableRes
        public static final int orca_composer_tab_active = 2131299183;
        @android.support.annotation.DrawableRes
        public static final int orca_composer_tab_dark = 2131299184;
        @android.support.annotation.DrawableRes
        public static final int orca_composer_tab_pressed = 2131299185;
        @android.support.annotation.DrawableRes
        public static final int orca_composer_top_divider = 2131299186;
        @android.support.annotation.DrawableRes
        public static final int orca_emoji_backspace_back_normal = 2131299187;
        @android.support.annotation.DrawableRes
        public static final int orca_emoji_backspace_front_normal = 2131299188;
        @android.support.annotation.DrawableRes
        public static final int orca_emoji_backspace_front_pressed = 2131299189;
        @android.support.annotation.DrawableRes
        public static final int orca_emoji_category_cars = 2131299190;
        @android.support.annotation.DrawableRes
        public static final int orca_emoji_category_nature = 2131299191;
        @android.support.annotation.DrawableRes
        public static final int orca_emoji_category_objects = 2131299192;
        @android.support.annotation.DrawableRes
        public static final int orca_emoji_category_people = 2131299193;
        @android.support.annotation.DrawableRes
        public static final int orca_emoji_category_punctuation = 2131299194;
        @android.support.annotation.DrawableRes
        public static final int orca_emoji_more_back_normal = 2131299195;
        @android.support.annotation.DrawableRes
        public static final int orca_emoji_more_front_normal = 2131299196;
        @android.support.annotation.DrawableRes
        public static final int orca_emoji_more_front_pressed = 2131299197;
        @android.support.annotation.DrawableRes
        public static final int other_module = 2131299198;
        @android.support.annotation.DrawableRes
        public static final int park_news = 2131299199;
        @android.support.annotation.DrawableRes
        public static final int parking_invoice = 2131299200;
        @android.support.annotation.DrawableRes
        public static final int pass_page_banner = 2131299201;
        @android.support.annotation.DrawableRes
        public static final int pass_page_close = 2131299202;
        @android.support.annotation.DrawableRes
        public static final int passcode_overdue = 2131299203;
        @android.support.annotation.DrawableRes
        public static final int payment_code = 2131299204;
        @android.support.annotation.DrawableRes
        public static final int payment_code_bg = 2131299205;
        @android.support.annotation.DrawableRes
        public static final int payment_code_tip = 2131299206;
        @android.support.annotation.DrawableRes
        public static final int payment_fail = 2131299207;
        @android.support.annotation.DrawableRes
        public static final int payment_icon = 2131299208;
        @android.support.annotation.DrawableRes
        public static final int payment_no_money = 2131299209;
        @android.support.annotation.DrawableRes
        public static final int payment_success = 2131299210;
        @android.support.annotation.DrawableRes
        public static final int phone_icon = 2131299211;
        @android.support.annotation.DrawableRes
        public static final int photo_icon = 2131299212;
        @android.support.annotation.DrawableRes
        public static final int pic_activity = 2131299213;
        @android.support.annotation.DrawableRes
        public static final int pic_announcement = 2131299214;
        @android.support.annotation.DrawableRes
        public static final int pic_application = 2131299215;
        @android.support.annotation.DrawableRes
        public static final int pic_area = 2131299216;
        @android.support.annotation.DrawableRes
        public static final int pic_areax = 2131299217;
        @android.support.annotation.DrawableRes
        public static final int pic_battery = 2131299218;
        /**
         * The 29 pic_bg_bank_ fields form one contiguous run, 2131299219 through 2131299247,
         * ending just before pic_bg_mobile_pay_yi_dong at 2131299248. An index derived from the
         * first field stays within this group only while no name outside the group sorts into this
         * range.
         */
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_bao_shang = 2131299219;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_bei_jin = 2131299220;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_bo_hai = 2131299221;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_china_gong_shang = 2131299222;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_china_you_zhen = 2131299223;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_china_zhong_guo = 2131299224;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_dong_ya = 2131299225;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_guang_da = 2131299226;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_guang_fa = 2131299227;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_guang_zhou = 2131299228;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_hang_zhou = 2131299229;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_hua_run = 2131299230;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_hua_xia = 2131299231;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_jian_she = 2131299232;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_jiang_su = 2131299233;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_jiao_tong = 2131299234;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_lan_zhou = 2131299235;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_min_sheng = 2131299236;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_nan_yue = 2131299237;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_ning_bo = 2131299238;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_nong_ye = 2131299239;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_pin_an = 2131299240;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_pu_fa = 2131299241;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_shang_hai = 2131299242;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_xia_men = 2131299243;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_xing_ye = 2131299244;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_zhao_shang = 2131299245;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_zhe_shang = 2131299246;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_bank_zhong_xin = 2131299247;
        @android.support.annotation.DrawableRes
        public static final int pic_bg_mobile_pay_yi_dong = 2131299248;
        @android.support.annotation.DrawableRes
        public static final int pic_button_knowed = 2131299249;
        @android.support.annotation.DrawableRes
        public static final int pic_caipinplaceholder = 2131299250;
        @android.support.annotation.DrawableRes
        public static final int pic_cardpack = 2131299251;
        @android.support.annotation.DrawableRes
        public static final int pic_carempty = 2131299252;
        @android.support.annotation.DrawableRes
        public static final int pic_caveat = 2131299253;
        @android.support.annotation.DrawableRes
        public static final int pic_code = 2131299254;
        @android.support.annotation.DrawableRes
        public static final int pic_comment = 2131299255;
        @android.support.annotation.DrawableRes
        public static final int pic_cost = 2131299256;
        @android.support.annotation.DrawableRes
        public static final int pic_cz = 2131299257;
        @android.support.annotation.DrawableRes
        public static final int pic_cz1 = 2131299258;
        @android.support.annotation.DrawableRes
        public static final int pic_date = 2131299259;
        @android.support.annotation.DrawableRes
        public static final int pic_dd = 2131299260;
        @android.support.annotation.DrawableRes
        public static final int pic_delete = 2131299261;
        @android.support.annotation.DrawableRes
        public static final int pic_details = 2131299262;
        @android.support.annotation.DrawableRes
        public static final int pic_direction = 2131299263;
        @android.support.annotation.DrawableRes
        public static final int pic_dot_select_blue = 2131299264;
        @android.support.annotation.DrawableRes
        public static final int pic_dot_unselect_gray = 2131299265;
        @android.support.annotation.DrawableRes
        public static final int pic_dropdown = 2131299266;
        @android.support.annotation.DrawableRes
        public static final int pic_dropdown1 = 2131299267;
        @android.support.annotation.DrawableRes
        public static final int pic_edit = 2131299268;
        @android.support.annotation.DrawableRes
        public static final int pic_empty = 2131299269;
        @android.support.annotation.DrawableRes
        public static final int pic_empty_state_detail = 2131299270;
        @android.support.annotation.DrawableRes
        public static final int pic_equipment = 2131299271;
        @android.support.annotation.DrawableRes
        public static final int pic_exec_optimization = 2131299272;
        @android.support.annotation.DrawableRes
        public static final int pic_expired = 2131299273;
        @android.support.annotation.DrawableRes
        public static final int pic_fail = 2131299274;
        @android.support.annotation.DrawableRes
        public static final int pic_female = 2131299275;
        @android.support.annotation.DrawableRes
        public static final int pic_func_more = 2131299276;
        @android.support.annotation.DrawableRes
        public static final int pic_fwsq = 2131299277;
        @android.support.annotation.DrawableRes
        public static final int pic_graybg = 2131299278;
        @android.support.annotation.DrawableRes
        public static final int pic_greenbg = 2131299279;
        @android.support.annotation.DrawableRes
        public static final int pic_guide_edit = 2131299280;
        @android.support.annotation.DrawableRes
        public static final int pic_guide_enter = 2131299281;
        @android.support.annotation.DrawableRes
        public static final int pic_guide_home_1 = 2131299282;
        @android.support.annotation.DrawableRes
        public static final int pic_guide_home_2 = 2131299283;
        @android.support.annotation.DrawableRes
        public static final int pic_guide_home_3 = 2131299284;
        @android.support.annotation.DrawableRes
        public static final int pic_guide_line = 2131299285;
        @android.support.annotation.DrawableRes
        public static final int pic_guide_line_2 = 2131299286;
        @android.support.annotation.DrawableRes
        public static final int pic_guide_line_3 = 2131299287;
        @android.support.annotation.DrawableRes
        public static final int pic_guide_next_step = 2131299288;
        @android.support.annotation.DrawableRes
        public static final int pic_headplaceholder = 2131299289;
        @android.support.annotation.DrawableRes
        public static final int pic_headplaceholder1 = 2131299290;
        @android.support.annotation.DrawableRes
        public static final int pic_heart = 2131299291;
        @android.support.annotation.DrawableRes
        public static final int pic_hh = 2131299292;
        @android.support.annotation.DrawableRes
        public static final int pic_hhred = 2131299293;
        @android.support.annotation.DrawableRes
        public static final int pic_hhred1 = 2131299294;
        @android.support.annotation.DrawableRes
        public static final int pic_holder_place_pass_code = 2131299295;
        @android.support.annotation.DrawableRes
        public static final int pic_informationempty = 2131299296;
        @android.support.annotation.DrawableRes
        public static final int pic_informationempty1 = 2131299297;
        @android.support.annotation.DrawableRes
        public static final int pic_integral = 2131299298;
        @android.support.annotation.DrawableRes
        public static final int pic_invite = 2131299299;
        @android.support.annotation.DrawableRes
        public static final int pic_invite_home = 2131299300;
        @android.support.annotation.DrawableRes
        public static final int pic_like = 2131299301;
        @android.support.annotation.DrawableRes
        public static final int pic_location = 2131299302;
        @android.support.annotation.DrawableRes
        public static final int pic_location1 = 2131299303;
        @android.support.annotation.DrawableRes
        public static final int pic_location_home = 2131299304;
        @android.support.annotation.DrawableRes
        public static final int pic_logo = 2131299305;
        @android.support.annotation.DrawableRes
        public static final int pic_logoabout = 2131299306;
        @android.support.annotation.DrawableRes
        public static final int pic_logoplaceholder = 2131299307;
        @android.support.annotation.DrawableRes
        public static final int pic_lunbo1 = 2131299308;
        @android.support.annotation.DrawableRes
        public static final int pic_lunbo2 = 2131299309;
        @android.support.annotation.DrawableRes
        public static final int pic_lunbo3 = 2131299310;
        @android.support.annotation.DrawableRes
        public static final int pic_male = 2131299311;
        @android.support.annotation.DrawableRes
        public static final int pic_mark = 2131299312;
        @android.support.annotation.DrawableRes
        public static final int pic_meetingroom = 2131299313;
        @android.support.annotation.DrawableRes
        public static final int pic_message = 2131299314;
        @android.support.annotation.DrawableRes
        public static final int pic_meteor = 2131299315;
        @android.support.annotation.DrawableRes
        public static final int pic_more = 2131299316;
        @android.support.annotation.DrawableRes
        public static final int pic_most = 2131299317;
        @android.support.annotation.DrawableRes
        public static final int pic_myapplication = 2131299318;
        @android.support.annotation.DrawableRes
        public static final int pic_mylistings = 2131299319;
        @android.support.annotation.DrawableRes
        public static final int pic_networkanomaly = 2131299320;
        @android.support.annotation.DrawableRes
        public static final int pic_new_button = 2131299321;
        @android.support.annotation.DrawableRes
        public static final int pic_notice = 2131299322;
        @android.support.annotation.DrawableRes
        public static final int pic_numberofpeople = 2131299323;
        @android.support.annotation.DrawableRes
        public static final int pic_ok = 2131299324;
        @android.support.annotation.DrawableRes
        public static final int pic_order = 2131299325;
        @android.support.annotation.DrawableRes
        public static final int pic_order_home = 2131299326;
        @android.support.annotation.DrawableRes
        public static final int pic_other_bank_card = 2131299327;
        @android.support.annotation.DrawableRes
        public static final int pic_parking_pay = 2131299328;
        @android.support.annotation.DrawableRes
        public static final int pic_parkingstatus1 = 2131299329;
        @android.support.annotation.DrawableRes
        public static final int pic_parkingstatus2 = 2131299330;
        @android.support.annotation.DrawableRes
        public static final int pic_parkingstatus3 = 2131299331;
        @android.support.annotation.DrawableRes
        public static final int pic_parkingticket = 2131299332;
        @android.support.annotation.DrawableRes
        public static final int pic_pending = 2131299333;
        @android.support.annotation.DrawableRes
        public static final int pic_phone = 2131299334;
        @android.support.annotation.DrawableRes
        public static final int pic_phone1 = 2131299335;
        @android.support.annotation.DrawableRes
        public static final int pic_picplaceholder = 2131299336;
        @android.support.annotation.DrawableRes
        public static final int pic_placeholder = 2131299337;
        @android.support.annotation.DrawableRes
        public static final int pic_plan1 = 2131299338;
        @android.support.annotation.DrawableRes
        public static final int pic_plan2 = 2131299339;
        @android.support.annotation.DrawableRes
        public static final int pic_plan3 = 2131299340;
        @android.support.annotation.DrawableRes
        public static final int pic_player = 2131299341;
        @android.support.annotation.DrawableRes
        public static final int pic_position = 2131299342;
        @android.support.annotation.DrawableRes
        public static final int pic_positionempty = 2131299343;
        @android.support.annotation.DrawableRes
        public static final int pic_property = 2131299344;
        @android.support.annotation.DrawableRes
        public static final int pic_property1 = 2131299345;
        @android.support.annotation.DrawableRes
        public static final int pic_pt = 2131299346;
        @android.support.annotation.DrawableRes
        public static final int pic_publish_iad = 2131299347;
        @android.support.annotation.DrawableRes
        public static final int pic_purse = 2131299348;
        @android.support.annotation.DrawableRes
        public static final int pic_redarrow = 2131299349;
        @android.support.annotation.DrawableRes
        public static final int pic_redbg = 2131299350;
        @android.support.annotation.DrawableRes
        public static final int pic_redbg_top = 2131299351;
        @android.support.annotation.DrawableRes
        public static final int pic_refresh = 2131299352;
        @android.support.annotation.DrawableRes
        public static final int pic_repair = 2131299353;
        @android.support.annotation.DrawableRes
        public static final int pic_repair1 = 2131299354;
        @android.support.annotation.DrawableRes
        public static final int pic_repair_home = 2131299355;
        @android.support.annotation.DrawableRes
        public static final int pic_reservation = 2131299356;
        @android.support.annotation.DrawableRes
        public static final int pic_search = 2131299357;
        @android.support.annotation.DrawableRes
        public static final int pic_select = 2131299358;
        @android.support.annotation.DrawableRes
        public static final int pic_setting = 2131299359;
        @android.support.annotation.DrawableRes
        public static final int pic_shower = 2131299360;
        @android.support.annotation.DrawableRes
        public static final int pic_signin = 2131299361;
        @android.support.annotation.DrawableRes
        public static final int pic_signinrecord = 2131299362;
        @android.support.annotation.DrawableRes
        public static final int pic_sj = 2131299363;
        @android.support.annotation.DrawableRes
        public static final int pic_smallpicplaceholder = 2131299364;
        @android.support.annotation.DrawableRes
        public static final int pic_smallpicplaceholder_home = 2131299365;
        @android.support.annotation.DrawableRes
        public static final int pic_smallpicplaceholder_item = 2131299366;
        @android.support.annotation.DrawableRes
        public static final int pic_smile = 2131299367;
        /**
         * The four pic_stars1 variants run in character-code order, not numeric order. pic_stars1
         * gets 2131299368, pic_stars11 gets 2131299369, pic_stars1_2 gets 2131299370 and
         * pic_stars1x gets 2131299371, because '1' (0x31) sorts below '_' (0x5F), which sorts
         * below 'x'. The same rule places pic_stars2, pic_stars3, pic_time3 and pic_time_expired.
         * A new name is placed by character codes, so a reader cannot predict its slot from the
         * digits in it.
         */
        @android.support.annotation.DrawableRes
        public static final int pic_stars1 = 2131299368;
        @android.support.annotation.DrawableRes
        public static final int pic_stars11 = 2131299369;
        @android.support.annotation.DrawableRes
        public static final int pic_stars1_2 = 2131299370;
        @android.support.annotation.DrawableRes
        public static final int pic_stars1x = 2131299371;
        @android.support.annotation.DrawableRes
        public static final int pic_stars2 = 2131299372;
        @android.support.annotation.DrawableRes
        public static final int pic_stars21 = 2131299373;
        @android.support.annotation.DrawableRes
        public static final int pic_stars2_2 = 2131299374;
        @android.support.annotation.DrawableRes
        public static final int pic_stars2x = 2131299375;
        @android.support.annotation.DrawableRes
        public static final int pic_stars3 = 2131299376;
        @android.support.annotation.DrawableRes
        public static final int pic_stars31 = 2131299377;
        @android.support.annotation.DrawableRes
        public static final int pic_stars3_2 = 2131299378;
        @android.support.annotation.DrawableRes
        public static final int pic_stars3x = 2131299379;
        @android.support.annotation.DrawableRes
        public static final int pic_station = 2131299380;
        @android.support.annotation.DrawableRes
        public static final int pic_success = 2131299381;
        @android.support.annotation.DrawableRes
        public static final int pic_suggest = 2131299382;
        @android.support.annotation.DrawableRes
        public static final int pic_suggest_home = 2131299383;
        @android.support.annotation.DrawableRes
        public static final int pic_temporary = 2131299384;
        @android.support.annotation.DrawableRes
        public static final int pic_time = 2131299385;
        @android.support.annotation.DrawableRes
        public static final int pic_time1 = 2131299386;
        @android.support.annotation.DrawableRes
        public static final int pic_time2 = 2131299387;
        @android.support.annotation.DrawableRes
        public static final int pic_time3 = 2131299388;
        @android.support.annotation.DrawableRes
        public static final int pic_time_expired = 2131299389;
        @android.support.annotation.DrawableRes
        public static final int pic_time_line_end = 2131299390;
        @android.support.annotation.DrawableRes
        public static final int pic_toconfirm = 2131299391;
        @android.support.annotation.DrawableRes
        public static final int pic_toevaluate = 2131299392;
        @android.support.annotation.DrawableRes
        public static final int pic_top1 = 2131299393;
        @android.support.annotation.DrawableRes
        public static final int pic_top2 = 2131299394;

    }

}

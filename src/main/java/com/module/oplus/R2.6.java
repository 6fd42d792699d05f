package com.module.oplus;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Resource ID constants for this module, grouped by resource type in nested classes. Each field is
 * static final with a constant initializer, so Java treats it as a compile-time constant. It can
 * appear in annotation arguments and switch case labels, and callers inline the number, so a
 * changed value reaches a caller only once that caller is recompiled.
 */
public final class R2 {
  /**
   * Every ID here follows the Android resource ID layout 0xPPTTEEEE. 0x7f is the application
   * package, 0x08 is the type index this table gives dimen, and the low 16 bits are the entry
   * index. Entries run in one unbroken sequence, one step per field, from 0x04af up to 0x050e.
   * Resources looks an ID up by number alone, so a value that no longer matches the packaged
   * resource table resolves to whatever entry now holds that number instead of failing.
   */
  public static final class dimen {
    @DimenRes
    public static final int y375 = 0x7f0804af;

    @DimenRes
    public static final int y376 = 0x7f0804b0;

    @DimenRes
    public static final int y377 = 0x7f0804b1;

    @DimenRes
    public static final int y378 = 0x7f0804b2;

    @DimenRes
    public static final int y379 = 0x7f0804b3;

    /**
     * Entries are ordered by name as strings, not by number. That is why y38 (0x7f0804b4) follows
     * y379 (0x7f0804b3) and precedes y380 (0x7f0804b5). Adding, removing or renaming a dimen
     * shifts the entry index of every name that sorts after it.
     */
    @DimenRes
    public static final int y38 = 0x7f0804b4;

    @DimenRes
    public static final int y380 = 0x7f0804b5;

    @DimenRes
    public static final int y381 = 0x7f0804b6;

    @DimenRes
    public static final int y382 = 0x7f0804b7;

    @DimenRes
    public static final int y383 = 0x7f0804b8;

    @DimenRes
    public static final int y384 = 0x7f0804b9;

    @DimenRes
    public static final int y385 = 0x7f0804ba;

    @DimenRes
    public static final int y386 = 0x7f0804bb;

    @DimenRes
    public static final int y387 = 0x7f0804bc;

    @DimenRes
    public static final int y388 = 0x7f0804bd;

    @DimenRes
    public static final int y389 = 0x7f0804be;

    @DimenRes
    public static final int y39 = 0x7f0804bf;

    @DimenRes
    public static final int y390 = 0x7f0804c0;

    @DimenRes
    public static final int y391 = 0x7f0804c1;

    @DimenRes
    public static final int y392 = 0x7f0804c2;

    @DimenRes
    public static final int y393 = 0x7f0804c3;

    @DimenRes
    public static final int y394 = 0x7f0804c4;

    @DimenRes
    public static final int y395 = 0x7f0804c5;

    @DimenRes
    public static final int y396 = 0x7f0804c6;

    @DimenRes
    public static final int y397 = 0x7f0804c7;

    @DimenRes
    public static final int y398 = 0x7f0804c8;

    @DimenRes
    public static final int y399 = 0x7f0804c9;

    /**
     * y4 sorts after y399 because '4' is greater than '3' at the second character, and before y40
     * because it is a prefix of y40. So y399 = 0x7f0804c9, y4 = 0x7f0804ca, y40 = 0x7f0804cb and
     * y400 = 0x7f0804cc. Then y41 = 0x7f0804cd, since '0' sorts below '1'.
     */
    @DimenRes
    public static final int y4 = 0x7f0804ca;

    @DimenRes
    public static final int y40 = 0x7f0804cb;

    @DimenRes
    public static final int y400 = 0x7f0804cc;

    @DimenRes
    public static final int y41 = 0x7f0804cd;

    @DimenRes
    public static final int y42 = 0x7f0804ce;

    @DimenRes
    public static final int y43 = 0x7f0804cf;

    @DimenRes
    public static final int y44 = 0x7f0804d0;

    @DimenRes
    public static final int y45 = 0x7f0804d1;

    @DimenRes
    public static final int y46 = 0x7f0804d2;

    @DimenRes
    public static final int y47 = 0x7f0804d3;

    @DimenRes
    public static final int y48 = 0x7f0804d4;

    @DimenRes
    public static final int y49 = 0x7f0804d5;

    @DimenRes
    public static final int y5 = 0x7f0804d6;

    @DimenRes
    public static final int y50 = 0x7f0804d7;

    @DimenRes
    public static final int y51 = 0x7f0804d8;

    @DimenRes
    public static final int y52 = 0x7f0804d9;

    @DimenRes
    public static final int y53 = 0x7f0804da;

    @DimenRes
    public static final int y54 = 0x7f0804db;

    @DimenRes
    public static final int y55 = 0x7f0804dc;

    @DimenRes
    public static final int y56 = 0x7f0804dd;

    @DimenRes
    public static final int y57 = 0x7f0804de;

    @DimenRes
    public static final int y58 = 0x7f0804df;

    @DimenRes
    public static final int y59 = 0x7f0804e0;

    @DimenRes
    public static final int y6 = 0x7f0804e1;

    @DimenRes
    public static final int y60 = 0x7f0804e2;

    @DimenRes
    public static final int y61 = 0x7f0804e3;

    @DimenRes
    public static final int y62 = 0x7f0804e4;

    @DimenRes
    public static final int y63 = 0x7f0804e5;

    @DimenRes
    public static final int y64 = 0x7f0804e6;

    @DimenRes
    public static final int y65 = 0x7f0804e7;

    @DimenRes
    public static final int y66 = 0x7f0804e8;

    @DimenRes
    public static final int y67 = 0x7f0804e9;

    @DimenRes
    public static final int y68 = 0x7f0804ea;

    @DimenRes
    public static final int y69 = 0x7f0804eb;

    @DimenRes
    public static final int y7 = 0x7f0804ec;

    @DimenRes
    public static final int y70 = 0x7f0804ed;

    @DimenRes
    public static final int y71 = 0x7f0804ee;

    @DimenRes
    public static final int y72 = 0x7f0804ef;

    @DimenRes
    public static final int y73 = 0x7f0804f0;

    @DimenRes
    public static final int y74 = 0x7f0804f1;

    @DimenRes
    public static final int y75 = 0x7f0804f2;

    @DimenRes
    public static final int y76 = 0x7f0804f3;

    @DimenRes
    public static final int y77 = 0x7f0804f4;

    @DimenRes
    public static final int y78 = 0x7f0804f5;

    @DimenRes
    public static final int y79 = 0x7f0804f6;

    @DimenRes
    public static final int y8 = 0x7f0804f7;

    @DimenRes
    public static final int y80 = 0x7f0804f8;

    @DimenRes
    public static final int y81 = 0x7f0804f9;

    @DimenRes
    public static final int y82 = 0x7f0804fa;

    @DimenRes
    public static final int y83 = 0x7f0804fb;

    @DimenRes
    public static final int y84 = 0x7f0804fc;

    @DimenRes
    public static final int y85 = 0x7f0804fd;

    @DimenRes
    public static final int y86 = 0x7f0804fe;

    @DimenRes
    public static final int y87 = 0x7f0804ff;

    @DimenRes
    public static final int y88 = 0x7f080500;

    @DimenRes
    public static final int y89 = 0x7f080501;

    @DimenRes
    public static final int y9 = 0x7f080502;

    @DimenRes
    public static final int y90 = 0x7f080503;

    @DimenRes
    public static final int y91 = 0x7f080504;

    @DimenRes
    public static final int y92 = 0x7f080505;

    @DimenRes
    public static final int y93 = 0x7f080506;

    @DimenRes
    public static final int y94 = 0x7f080507;

    @DimenRes
    public static final int y95 = 0x7f080508;

    @DimenRes
    public static final int y96 = 0x7f080509;

    @DimenRes
    public static final int y97 = 0x7f08050a;

    @DimenRes
    public static final int y98 = 0x7f08050b;

    @DimenRes
    public static final int y99 = 0x7f08050c;

    /**
     * year_label_height (0x7f08050d) comes right after y99 (0x7f08050c). After the shared "y", 'e'
     * (0x65) sorts above every digit (0x30 to 0x39), so all the numbered names come first.
     */
    @DimenRes
    public static final int year_label_height = 0x7f08050d;

    @DimenRes
    public static final int year_label_text_size = 0x7f08050e;
  }

  /**
   * Same layout as dimen, with type byte 0x06. Entries run without gaps from 0x0001 to 0x00d9 in
   * name order.
   */
  public static final class color {
    @ColorRes
    public static final int EAEAEA = 0x7f060001;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060002;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060003;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 0x7f060004;

    @ColorRes
    public static final int abc_btn_colored_text_material = 0x7f060005;

    @ColorRes
    public static final int abc_color_highlight_material = 0x7f060006;

    @ColorRes
    public static final int abc_hint_foreground_material_dark = 0x7f060007;

    @ColorRes
    public static final int abc_hint_foreground_material_light = 0x7f060008;

    @ColorRes
    public static final int abc_input_method_navigation_guard = 0x7f060009;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;

    @ColorRes
    public static final int abc_primary_text_material_dark = 0x7f06000c;

    @ColorRes
    public static final int abc_primary_text_material_light = 0x7f06000d;

    /**
     * A name sorts before any longer name it is a prefix of. So abc_search_url_text (0x7f06000e)
     * precedes its _normal, _pressed and _selected variants at 0x7f06000f to 0x7f060011.
     */
    @ColorRes
    public static final int abc_search_url_text = 0x7f06000e;

    @ColorRes
    public static final int abc_search_url_text_normal = 0x7f06000f;

    @ColorRes
    public static final int abc_search_url_text_pressed = 0x7f060010;

    @ColorRes
    public static final int abc_search_url_text_selected = 0x7f060011;

    @ColorRes
    public static final int abc_secondary_text_material_dark = 0x7f060012;

    @ColorRes
    public static final int abc_secondary_text_material_light = 0x7f060013;

    @ColorRes
    public static final int abc_tint_btn_checkable = 0x7f060014;

    @ColorRes
    public static final int abc_tint_default = 0x7f060015;

    @ColorRes
    public static final int abc_tint_edittext = 0x7f060016;

    @ColorRes
    public static final int abc_tint_seek_thumb = 0x7f060017;

    @ColorRes
    public static final int abc_tint_spinner = 0x7f060018;

    @ColorRes
    public static final int abc_tint_switch_thumb = 0x7f060019;

    @ColorRes
    public static final int abc_tint_switch_track = 0x7f06001a;

    @ColorRes
    public static final int accent_material_dark = 0x7f06001b;

    @ColorRes
    public static final int accent_material_light = 0x7f06001c;

    @ColorRes
    public static final int addr_gray = 0x7f06001d;

    @ColorRes
    public static final int alipay = 0x7f06001e;

    @ColorRes
    public static final int aliwx_add_more_group_member_text_color = 0x7f06001f;

    @ColorRes
    public static final int aliwx_at_msg_mark_all_read_text_color = 0x7f060020;

    @ColorRes
    public static final int aliwx_bg_color_white = 0x7f060021;

    @ColorRes
    public static final int aliwx_black = 0x7f060022;

    @ColorRes
    public static final int aliwx_chatting_background_color = 0x7f060023;

    @ColorRes
    public static final int aliwx_chatting_detail_sysmsg_color = 0x7f060024;

    @ColorRes
    public static final int aliwx_chatting_expand_view_background_color = 0x7f060025;

    @ColorRes
    public static final int aliwx_chatting_reply_bar_background_color = 0x7f060026;

    @ColorRes
    public static final int aliwx_chatting_system_message_background_color = 0x7f060027;

    @ColorRes
    public static final int aliwx_circle_color = 0x7f060028;

    @ColorRes
    public static final int aliwx_color_blue = 0x7f060029;

    @ColorRes
    public static final int aliwx_color_blue_dark = 0x7f06002a;

    @ColorRes
    public static final int aliwx_color_blue_dark_with_alpha = 0x7f06002b;

    @ColorRes
    public static final int aliwx_color_blue_light = 0x7f06002c;

    @ColorRes
    public static final int aliwx_color_gray_01 = 0x7f06002d;

    @ColorRes
    public static final int aliwx_color_gray_02 = 0x7f06002e;

    @ColorRes
    public static final int aliwx_color_gray_03 = 0x7f06002f;

    @ColorRes
    public static final int aliwx_color_gray_04 = 0x7f060030;

    @ColorRes
    public static final int aliwx_color_gray_search = 0x7f060031;

    @ColorRes
    public static final int aliwx_color_n1_4 = 0x7f060032;

    @ColorRes
    public static final int aliwx_color_n1_5 = 0x7f060033;

    @ColorRes
    public static final int aliwx_color_n1_6 = 0x7f060034;

    @ColorRes
    public static final int aliwx_color_n2_2 = 0x7f060035;

    @ColorRes
    public static final int aliwx_color_n2_4 = 0x7f060036;

    @ColorRes
    public static final int aliwx_color_setting_title = 0x7f060037;

    @ColorRes
    public static final int aliwx_color_white = 0x7f060038;

    @ColorRes
    public static final int aliwx_column_bg_color_pressed = 0x7f060039;

    @ColorRes
    public static final int aliwx_common_alpha_black = 0x7f06003a;

    @ColorRes
    public static final int aliwx_common_bg_blue_color = 0x7f06003b;

    @ColorRes
    public static final int aliwx_common_bg_color = 0x7f06003c;

    @ColorRes
    public static final int aliwx_common_bg_white_color = 0x7f06003d;

    @ColorRes
    public static final int aliwx_common_button_disable_text_color = 0x7f06003e;

    @ColorRes
    public static final int aliwx_common_color_blue = 0x7f06003f;

    @ColorRes
    public static final int aliwx_common_line_color = 0x7f060040;

    @ColorRes
    public static final int aliwx_common_text_color = 0x7f060041;

    @ColorRes
    public static final int aliwx_common_text_color2 = 0x7f060042;

    @ColorRes
    public static final int aliwx_common_text_color3 = 0x7f060043;

    @ColorRes
    public static final int aliwx_common_text_color4 = 0x7f060044;

    @ColorRes
    public static final int aliwx_common_text_color_blue = 0x7f060045;

    @ColorRes
    public static final int aliwx_contacts_tab_color = 0x7f060046;

    @ColorRes
    public static final int aliwx_conversation_pressed_bg_color = 0x7f060047;

    @ColorRes
    public static final int aliwx_conversation_unpressed_bg_color = 0x7f060048;

    @ColorRes
    public static final int aliwx_cv_content_color = 0x7f060049;

    @ColorRes
    public static final int aliwx_default_image_color = 0x7f06004a;

    @ColorRes
    public static final int aliwx_default_indicator_fill_color = 0x7f06004b;

    @ColorRes
    public static final int aliwx_default_indicator_page_color = 0x7f06004c;

    @ColorRes
    public static final int aliwx_default_indicator_stroke_color = 0x7f06004d;

    @ColorRes
    public static final int aliwx_divider_color = 0x7f06004e;

    @ColorRes
    public static final int aliwx_first_grade_color = 0x7f06004f;

    @ColorRes
    public static final int aliwx_grey_btn_default = 0x7f060050;

    @ColorRes
    public static final int aliwx_halftransparent = 0x7f060051;

    @ColorRes
    public static final int aliwx_holo_orange_light = 0x7f060052;

    @ColorRes
    public static final int aliwx_hongbao_send_text_color = 0x7f060053;

    @ColorRes
    public static final int aliwx_hongbao_title_bg_color = 0x7f060054;

    @ColorRes
    public static final int aliwx_hongbao_title_bg_color_alpha = 0x7f060055;

    @ColorRes
    public static final int aliwx_hongbao_title_text_color = 0x7f060056;

    @ColorRes
    public static final int aliwx_ls_common_blue = 0x7f060057;

    @ColorRes
    public static final int aliwx_maintab_background = 0x7f060058;

    @ColorRes
    public static final int aliwx_menu_normal_color = 0x7f060059;

    @ColorRes
    public static final int aliwx_menu_press_color = 0x7f06005a;

    @ColorRes
    public static final int aliwx_multi_image_line = 0x7f06005b;

    @ColorRes
    public static final int aliwx_multi_image_title_bg = 0x7f06005c;

    @ColorRes
    public static final int aliwx_net_none_bg_color = 0x7f06005d;

    @ColorRes
    public static final int aliwx_net_none_text_color = 0x7f06005e;

    @ColorRes
    public static final int aliwx_order_grey_color = 0x7f06005f;

    @ColorRes
    public static final int aliwx_order_price_color = 0x7f060060;

    @ColorRes
    public static final int aliwx_record_bottom_text_color = 0x7f060061;

    @ColorRes
    public static final int aliwx_record_color = 0x7f060062;

    @ColorRes
    public static final int aliwx_refresh_head_color = 0x7f060063;

    @ColorRes
    public static final int aliwx_right_sliding_text_color = 0x7f060064;

    @ColorRes
    public static final int aliwx_rim_color = 0x7f060065;

    @ColorRes
    public static final int aliwx_second_grade_color = 0x7f060066;

    @ColorRes
    public static final int aliwx_select_fail_hint_color = 0x7f060067;

    @ColorRes
    public static final int aliwx_self_help_menu_text_color = 0x7f060068;

    @ColorRes
    public static final int aliwx_setting_bg_nor = 0x7f060069;

    @ColorRes
    public static final int aliwx_setting_bg_p = 0x7f06006a;

    @ColorRes
    public static final int aliwx_setting_grey_bg_nor = 0x7f06006b;

    @ColorRes
    public static final int aliwx_setting_line_color = 0x7f06006c;

    @ColorRes
    public static final int aliwx_share_form_color = 0x7f06006d;

    @ColorRes
    public static final int aliwx_tab_normal_color = 0x7f06006e;

    @ColorRes
    public static final int aliwx_tab_text_color = 0x7f06006f;

    @ColorRes
    public static final int aliwx_taobao_item_text_color = 0x7f060070;

    @ColorRes
    public static final int aliwx_taobao_item_text_color10 = 0x7f060071;

    @ColorRes
    public static final int aliwx_taobao_item_text_color2 = 0x7f060072;

    @ColorRes
    public static final int aliwx_taobao_item_text_color3 = 0x7f060073;

    @ColorRes
    public static final int aliwx_taobao_item_text_color4 = 0x7f060074;

    @ColorRes
    public static final int aliwx_taobao_item_text_color5 = 0x7f060075;

    @ColorRes
    public static final int aliwx_taobao_item_text_color6 = 0x7f060076;

    @ColorRes
    public static final int aliwx_taobao_item_text_color7 = 0x7f060077;

    @ColorRes
    public static final int aliwx_taobao_item_text_color8 = 0x7f060078;

    @ColorRes
    public static final int aliwx_taobao_item_text_color9 = 0x7f060079;

    @ColorRes
    public static final int aliwx_text_color_at_all_notify = 0x7f06007a;

    @ColorRes
    public static final int aliwx_text_color_at_notify = 0x7f06007b;

    @ColorRes
    public static final int aliwx_text_color_at_unread = 0x7f06007c;

    @ColorRes
    public static final int aliwx_text_color_black = 0x7f06007d;

    @ColorRes
    public static final int aliwx_text_color_blue = 0x7f06007e;

    @ColorRes
    public static final int aliwx_text_color_gray = 0x7f06007f;

    @ColorRes
    public static final int aliwx_text_color_link = 0x7f060080;

    @ColorRes
    public static final int aliwx_third_grade_color = 0x7f060081;

    @ColorRes
    public static final int aliwx_third_text_color = 0x7f060082;

    @ColorRes
    public static final int aliwx_time_text_background = 0x7f060083;

    @ColorRes
    public static final int aliwx_title_bar_shadow_color = 0x7f060084;

    @ColorRes
    public static final int aliwx_top_conversation_pressed_bg_color = 0x7f060085;

    @ColorRes
    public static final int aliwx_top_grade_color = 0x7f060086;

    @ColorRes
    public static final int aliwx_transparent_bg_gray_color = 0x7f060087;

    @ColorRes
    public static final int aliwx_tribe_contacts_button_color = 0x7f060088;

    @ColorRes
    public static final int aliwx_tribe_qrcode_bg_color = 0x7f060089;

    @ColorRes
    public static final int aliwx_white = 0x7f06008a;

    @ColorRes
    public static final int aliwx_white_alpha = 0x7f06008b;

    @ColorRes
    public static final int aliwx_white_btn_text_color = 0x7f06008c;

    @ColorRes
    public static final int aliwx_wq_common_button_disable_color = 0x7f06008d;

    @ColorRes
    public static final int aliwx_wq_common_green_button_color = 0x7f06008e;

    @ColorRes
    public static final int aliwx_wq_common_green_button_press_color = 0x7f06008f;

    @ColorRes
    public static final int aliwx_wq_common_grey_button_color = 0x7f060090;

    @ColorRes
    public static final int aliwx_wq_common_grey_button_press_color = 0x7f060091;

    @ColorRes
    public static final int aliwx_wx_column_bg_color_pressed = 0x7f060092;

    @ColorRes
    public static final int aliwx_wx_line_color = 0x7f060093;

    @ColorRes
    public static final int aliwx_wxtribe_title_color = 0x7f060094;

    @ColorRes
    public static final int ampm_text_color = 0x7f060095;

    @ColorRes
    public static final int background_floating_material_dark = 0x7f060096;

    @ColorRes
    public static final int background_floating_material_light = 0x7f060097;

    @ColorRes
    public static final int background_material_dark = 0x7f060098;

    @ColorRes
    public static final int background_material_light = 0x7f060099;

    /**
     * The order is plain byte order, not case-insensitive. bgColor_overlay (0x7f06009a) precedes
     * bg_input (0x7f06009b) because 'C' (0x43) sorts below '_' (0x5f).
     */
    @ColorRes
    public static final int bgColor_overlay = 0x7f06009a;

    @ColorRes
    public static final int bg_input = 0x7f06009b;

    @ColorRes
    public static final int bg_item_gray = 0x7f06009c;

    @ColorRes
    public static final int bg_item_pressed = 0x7f06009d;

    @ColorRes
    public static final int bg_item_pressed_alph = 0x7f06009e;

    @ColorRes
    public static final int bg_iv_release_repair1 = 0x7f06009f;

    @ColorRes
    public static final int bg_iv_release_repair2 = 0x7f0600a0;

    @ColorRes
    public static final int bg_iv_release_repair3 = 0x7f0600a1;

    @ColorRes
    public static final int bg_iv_release_repair4 = 0x7f0600a2;

    @ColorRes
    public static final int bg_iv_release_repair5 = 0x7f0600a3;

    @ColorRes
    public static final int bg_iv_release_repair6 = 0x7f0600a4;

    @ColorRes
    public static final int bg_notice = 0x7f0600a5;

    @ColorRes
    public static final int bg_notice_degree = 0x7f0600a6;

    @ColorRes
    public static final int bg_notice_time = 0x7f0600a7;

    @ColorRes
    public static final int black = 0x7f0600a8;

    @ColorRes
    public static final int black_alpha_pass_success = 0x7f0600a9;

    @ColorRes
    public static final int black_btn_login_nor = 0x7f0600aa;

    @ColorRes
    public static final int black_btn_login_pre = 0x7f0600ab;

    @ColorRes
    public static final int blue = 0x7f0600ac;

    @ColorRes
    public static final int blue_bg_tv_group_time = 0x7f0600ad;

    @ColorRes
    public static final int blue_sider_bar = 0x7f0600ae;

    @ColorRes
    public static final int blue_to_white_normal = 0x7f0600af;

    @ColorRes
    public static final int blue_to_white_press = 0x7f0600b0;

    @ColorRes
    public static final int bottomsheet_tras = 0x7f0600b1;

    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 0x7f0600b2;

    @ColorRes
    public static final int bright_foreground_disabled_material_light = 0x7f0600b3;

    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 0x7f0600b4;

    @ColorRes
    public static final int bright_foreground_inverse_material_light = 0x7f0600b5;

    @ColorRes
    public static final int bright_foreground_material_dark = 0x7f0600b6;

    @ColorRes
    public static final int bright_foreground_material_light = 0x7f0600b7;

    @ColorRes
    public static final int button_material_dark = 0x7f0600b8;

    @ColorRes
    public static final int button_material_light = 0x7f0600b9;

    @ColorRes
    public static final int button_text_color = 0x7f0600ba;

    @ColorRes
    public static final int calendar_active_month_bg = 0x7f0600bb;

    @ColorRes
    public static final int calendar_bg = 0x7f0600bc;

    @ColorRes
    public static final int calendar_divider = 0x7f0600bd;

    @ColorRes
    public static final int calendar_header = 0x7f0600be;

    @ColorRes
    public static final int calendar_highlighted_day_bg = 0x7f0600bf;

    @ColorRes
    public static final int calendar_inactive_month_bg = 0x7f0600c0;

    @ColorRes
    public static final int calendar_selected_day_bg = 0x7f0600c1;

    @ColorRes
    public static final int calendar_selected_range_bg = 0x7f0600c2;

    @ColorRes
    public static final int calendar_text_active = 0x7f0600c3;

    @ColorRes
    public static final int calendar_text_highlighted = 0x7f0600c4;

    @ColorRes
    public static final int calendar_text_inactive = 0x7f0600c5;

    @ColorRes
    public static final int calendar_text_selected = 0x7f0600c6;

    @ColorRes
    public static final int calendar_text_selector = 0x7f0600c7;

    @ColorRes
    public static final int calendar_text_unselectable = 0x7f0600c8;

    @ColorRes
    public static final int car_num_input_bg = 0x7f0600c9;

    @ColorRes
    public static final int car_num_input_disable = 0x7f0600ca;

    @ColorRes
    public static final int car_num_input_normal = 0x7f0600cb;

    @ColorRes
    public static final int car_num_input_pressed = 0x7f0600cc;

    @ColorRes
    public static final int car_num_input_submit_disable = 0x7f0600cd;

    @ColorRes
    public static final int car_num_input_submit_normal = 0x7f0600ce;

    @ColorRes
    public static final int car_num_input_submit_pressed = 0x7f0600cf;

    @ColorRes
    public static final int car_num_input_submit_text = 0x7f0600d0;

    @ColorRes
    public static final int car_num_input_text = 0x7f0600d1;

    @ColorRes
    public static final int car_num_view_text = 0x7f0600d2;

    @ColorRes
    public static final int car_num_view_text_hint = 0x7f0600d3;

    @ColorRes
    public static final int cardview_dark_background = 0x7f0600d4;

    @ColorRes
    public static final int cardview_light_background = 0x7f0600d5;

    @ColorRes
    public static final int cardview_shadow_end_color = 0x7f0600d6;

    @ColorRes
    public static final int cardview_shadow_start_color = 0x7f0600d7;

    /**
     * circle_background (0x7f0600d8) precedes colorPrimary (0x7f0600d9) because 'i' sorts below
     * 'o' at the second character. The uppercase 'P' inside colorPrimary plays no part here.
     */
    @ColorRes
    public static final int circle_background = 0x7f0600d8;

    @ColorRes
    public static final int colorPrimary = 0x7f0600d9;
  }
}

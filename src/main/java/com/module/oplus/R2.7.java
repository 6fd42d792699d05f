package com.module.oplus;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;

/**
 * Every field is public static final int with a literal value, so each is a compile-time constant.
 * It can appear in annotation arguments and switch case labels. The Java compiler also copies the
 * number into every class that reads it, so a class built against an earlier value keeps that
 * number until it is recompiled too.
 */
public final class R2 {

    /**
     * Holds attribute resource ids, not attribute values. An id is resolved against a theme or a
     * styled-attribute lookup at run time, so the number alone says nothing about the colour, size
     * or style it ends up meaning.
     */
    public static final class attr {
        @AttrRes
        public static final int PagerIndicatorStyle = 2130968577;
        @AttrRes
        public static final int SliderStyle = 2130968578;
        @AttrRes
        public static final int SpinKitViewStyle = 2130968579;
        @AttrRes
        public static final int SpinKit_Color = 2130968580;
        @AttrRes
        public static final int SpinKit_Style = 2130968581;
        @AttrRes
        public static final int SwipeBackLayoutStyle = 2130968582;
        /**
         * All names starting with an uppercase letter come before any lowercase name, because
         * uppercase character codes are lower. That is why the sequence continues here at entry 7
         * (0x7F040007) after the six capitalised names.
         */
        @AttrRes
        public static final int actionBarDivider = 2130968583;
        @AttrRes
        public static final int actionBarItemBackground = 2130968584;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968585;
        @AttrRes
        public static final int actionBarSize = 2130968586;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968587;
        @AttrRes
        public static final int actionBarStyle = 2130968588;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968589;
        @AttrRes
        public static final int actionBarTabStyle = 2130968590;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968591;
        @AttrRes
        public static final int actionBarTheme = 2130968592;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968593;
        @AttrRes
        public static final int actionButtonStyle = 2130968594;
        @AttrRes
        public static final int actionDropDownStyle = 2130968595;
        @AttrRes
        public static final int actionLayout = 2130968596;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968597;
        @AttrRes
        public static final int actionMenuTextColor = 2130968598;
        @AttrRes
        public static final int actionModeBackground = 2130968599;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968600;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968601;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968602;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968603;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968604;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968605;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968606;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968607;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968608;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968609;
        @AttrRes
        public static final int actionModeStyle = 2130968610;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968611;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968612;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968613;
        @AttrRes
        public static final int actionProviderClass = 2130968614;
        @AttrRes
        public static final int actionViewClass = 2130968615;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968616;
        @AttrRes
        public static final int actualImageResource = 2130968617;
        @AttrRes
        public static final int actualImageScaleType = 2130968618;
        @AttrRes
        public static final int actualImageUri = 2130968619;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968620;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968621;
        @AttrRes
        public static final int alertDialogStyle = 2130968622;
        @AttrRes
        public static final int alertDialogTheme = 2130968623;
        @AttrRes
        public static final int aliwx_bg_color = 2130968624;
        @AttrRes
        public static final int aliwx_chatbottom_bg = 2130968625;
        @AttrRes
        public static final int aliwx_chatbottom_expand = 2130968626;
        @AttrRes
        public static final int aliwx_chatbottom_record = 2130968627;
        @AttrRes
        public static final int aliwx_chatbottom_smily = 2130968628;
        @AttrRes
        public static final int aliwx_chatcontent_left_textcolor = 2130968629;
        @AttrRes
        public static final int aliwx_chatcontent_left_textsize = 2130968630;
        @AttrRes
        public static final int aliwx_chatcontent_right_textcolor = 2130968631;
        @AttrRes
        public static final int aliwx_chatcontent_right_textsize = 2130968632;
        @AttrRes
        public static final int aliwx_chattime_bg = 2130968633;
        @AttrRes
        public static final int aliwx_comment_left_bg = 2130968634;
        @AttrRes
        public static final int aliwx_comment_right_bg = 2130968635;
        @AttrRes
        public static final int aliwx_cvscontent_textcolor = 2130968636;
        @AttrRes
        public static final int aliwx_cvscontent_textsize = 2130968637;
        @AttrRes
        public static final int aliwx_cvsname_textcolor = 2130968638;
        @AttrRes
        public static final int aliwx_cvsnname_textsize = 2130968639;
        @AttrRes
        public static final int aliwx_cvstime_textcolor = 2130968640;
        @AttrRes
        public static final int aliwx_cvstime_textsize = 2130968641;
        @AttrRes
        public static final int aliwx_divider_color = 2130968642;
        @AttrRes
        public static final int aliwx_divider_height = 2130968643;
        @AttrRes
        public static final int aliwx_ptrShowIndicator = 2130968644;
        @AttrRes
        public static final int aliwx_record_btn_bg = 2130968645;
        @AttrRes
        public static final int aliwx_title_backgroud = 2130968646;
        @AttrRes
        public static final int aliwx_title_left_icon = 2130968647;
        @AttrRes
        public static final int aliwx_title_left_text = 2130968648;
        @AttrRes
        public static final int aliwx_title_left_textcolor = 2130968649;
        @AttrRes
        public static final int aliwx_title_left_textsize = 2130968650;
        @AttrRes
        public static final int aliwx_title_leftbutton_visible = 2130968651;
        @AttrRes
        public static final int aliwx_title_rightbutton_visible = 2130968652;
        @AttrRes
        public static final int aliwx_title_textcolor = 2130968653;
        @AttrRes
        public static final int aliwx_title_textsize = 2130968654;
        @AttrRes
        public static final int allowStacking = 2130968655;
        @AttrRes
        public static final int alpha = 2130968656;
        @AttrRes
        public static final int arcProgressStyle = 2130968657;
        @AttrRes
        public static final int arc_angle = 2130968658;
        @AttrRes
        public static final int arc_bottom_text = 2130968659;
        @AttrRes
        public static final int arc_bottom_text_size = 2130968660;
        @AttrRes
        public static final int arc_finished_color = 2130968661;
        @AttrRes
        public static final int arc_max = 2130968662;
        @AttrRes
        public static final int arc_progress = 2130968663;
        @AttrRes
        public static final int arc_stroke_width = 2130968664;
        @AttrRes
        public static final int arc_suffix_text = 2130968665;
        @AttrRes
        public static final int arc_suffix_text_padding = 2130968666;
        @AttrRes
        public static final int arc_suffix_text_size = 2130968667;
        @AttrRes
        public static final int arc_text_color = 2130968668;
        @AttrRes
        public static final int arc_text_size = 2130968669;
        @AttrRes
        public static final int arc_unfinished_color = 2130968670;
        @AttrRes
        public static final int arrowHeadLength = 2130968671;
        @AttrRes
        public static final int arrowShaftLength = 2130968672;
        @AttrRes
        public static final int atg_backgroundColor = 2130968673;
        @AttrRes
        public static final int atg_borderColor = 2130968674;
        @AttrRes
        public static final int atg_borderStrokeWidth = 2130968675;
        @AttrRes
        public static final int atg_checkedBackgroundColor = 2130968676;
        @AttrRes
        public static final int atg_checkedBorderColor = 2130968677;
        @AttrRes
        public static final int atg_checkedMarkerColor = 2130968678;
        @AttrRes
        public static final int atg_checkedTextColor = 2130968679;
        @AttrRes
        public static final int atg_dashBorderColor = 2130968680;
        @AttrRes
        public static final int atg_horizontalPadding = 2130968681;
        @AttrRes
        public static final int atg_horizontalSpacing = 2130968682;
        @AttrRes
        public static final int atg_inputHint = 2130968683;
        @AttrRes
        public static final int atg_inputHintColor = 2130968684;
        @AttrRes
        public static final int atg_inputTextColor = 2130968685;
        @AttrRes
        public static final int atg_isAppendMode = 2130968686;
        @AttrRes
        public static final int atg_pressedBackgroundColor = 2130968687;
        @AttrRes
        public static final int atg_textColor = 2130968688;
        @AttrRes
        public static final int atg_textSize = 2130968689;
        @AttrRes
        public static final int atg_verticalPadding = 2130968690;
        @AttrRes
        public static final int atg_verticalSpacing = 2130968691;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968692;
        @AttrRes
        public static final int autoScrollMode = 2130968693;
        @AttrRes
        public static final int auto_cycle = 2130968694;
        @AttrRes
        public static final int background = 2130968695;
        @AttrRes
        public static final int backgroundImage = 2130968696;
        @AttrRes
        public static final int backgroundSplit = 2130968697;
        @AttrRes
        public static final int backgroundStacked = 2130968698;
        @AttrRes
        public static final int backgroundTint = 2130968699;
        @AttrRes
        public static final int backgroundTintMode = 2130968700;
        @AttrRes
        public static final int banner_default_image = 2130968701;
        @AttrRes
        public static final int banner_layout = 2130968702;
        @AttrRes
        public static final int barLength = 2130968703;
        @AttrRes
        public static final int barSize = 2130968704;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 2130968705;
        @AttrRes
        public static final int barrierDirection = 2130968706;
        @AttrRes
        public static final int behavior_autoHide = 2130968707;
        @AttrRes
        public static final int behavior_hideable = 2130968708;
        @AttrRes
        public static final int behavior_overlapTop = 2130968709;
        @AttrRes
        public static final int behavior_peekHeight = 2130968710;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968711;
        @AttrRes
        public static final int borderColor = 2130968712;
        @AttrRes
        public static final int borderWidth = 2130968713;
        @AttrRes
        public static final int border_Color = 2130968714;
        @AttrRes
        public static final int border_Radius = 2130968715;
        @AttrRes
        public static final int border_Width = 2130968716;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968717;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968718;
        @AttrRes
        public static final int bottomSheetStyle = 2130968719;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968720;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968721;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968722;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968723;
        @AttrRes
        public static final int buttonBarStyle = 2130968724;
        @AttrRes
        public static final int buttonGravity = 2130968725;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968726;
        @AttrRes
        public static final int buttonStyle = 2130968727;
        @AttrRes
        public static final int buttonStyleSmall = 2130968728;
        @AttrRes
        public static final int buttonTint = 2130968729;
        @AttrRes
        public static final int buttonTintMode = 2130968730;
        @AttrRes
        public static final int canLoop = 2130968731;
        @AttrRes
        public static final int cardBackgroundColor = 2130968732;
        @AttrRes
        public static final int cardCornerRadius = 2130968733;
        @AttrRes
        public static final int cardElevation = 2130968734;
        @AttrRes
        public static final int cardMaxElevation = 2130968735;
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130968736;
        @AttrRes
        public static final int cardUseCompatPadding = 2130968737;
        @AttrRes
        public static final int centered = 2130968738;
        @AttrRes
        public static final int chainUseRtl = 2130968739;
        @AttrRes
        public static final int checkboxStyle = 2130968740;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968741;
        @AttrRes
        public static final int circleProgressStyle = 2130968742;
        @AttrRes
        public static final int circle_finished_color = 2130968743;
        @AttrRes
        public static final int circle_max = 2130968744;
        @AttrRes
        public static final int circle_prefix_text = 2130968745;
        @AttrRes
        public static final int circle_progress = 2130968746;
        @AttrRes
        public static final int circle_suffix_text = 2130968747;
        @AttrRes
        public static final int circle_text_color = 2130968748;
        @AttrRes
        public static final int circle_text_size = 2130968749;
        @AttrRes
        public static final int circle_unfinished_color = 2130968750;
        @AttrRes
        public static final int civ_border_color = 2130968751;
        @AttrRes
        public static final int civ_border_overlay = 2130968752;
        @AttrRes
        public static final int civ_border_width = 2130968753;
        @AttrRes
        public static final int civ_circle_background_color = 2130968754;
        @AttrRes
        public static final int civ_fill_color = 2130968755;
        @AttrRes
        public static final int clipPadding = 2130968756;
        @AttrRes
        public static final int closeIcon = 2130968757;
        @AttrRes
        public static final int closeItemLayout = 2130968758;
        @AttrRes
        public static final int collapseContentDescription = 2130968759;
        @AttrRes
        public static final int collapseIcon = 2130968760;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968761;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968762;
        @AttrRes
        public static final int color = 2130968763;
        @AttrRes
        public static final int colorAccent = 2130968764;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968765;
        @AttrRes
        public static final int colorButtonNormal = 2130968766;
        @AttrRes
        public static final int colorControlActivated = 2130968767;
        @AttrRes
        public static final int colorControlHighlight = 2130968768;
        @AttrRes
        public static final int colorControlNormal = 2130968769;
        @AttrRes
        public static final int colorPrimary = 2130968770;
        @AttrRes
        public static final int colorPrimaryDark = 2130968771;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968772;
        @AttrRes
        public static final int commitIcon = 2130968773;
        @AttrRes
        public static final int constraintSet = 2130968774;
        @AttrRes
        public static final int constraint_referenced_ids = 2130968775;
        @AttrRes
        public static final int content = 2130968776;
        @AttrRes
        public static final int contentInsetEnd = 2130968777;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968778;
        @AttrRes
        public static final int contentInsetLeft = 2130968779;
        @AttrRes
        public static final int contentInsetRight = 2130968780;
        @AttrRes
        public static final int contentInsetStart = 2130968781;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968782;
        @AttrRes
        public static final int contentPadding = 2130968783;
        @AttrRes
        public static final int contentPaddingBottom = 2130968784;
        @AttrRes
        public static final int contentPaddingLeft = 2130968785;
        @AttrRes
        public static final int contentPaddingRight = 2130968786;
        @AttrRes
        public static final int contentPaddingTop = 2130968787;
        @AttrRes
        public static final int contentScrim = 2130968788;
        @AttrRes
        public static final int controlBackground = 2130968789;
        @AttrRes
        public static final int counterEnabled = 2130968790;
        @AttrRes
        public static final int counterMaxLength = 2130968791;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968792;
        @AttrRes
        public static final int counterTextAppearance = 2130968793;
        @AttrRes
        public static final int customNavigationLayout = 2130968794;
        @AttrRes
        public static final int darkColor = 2130968795;
        @AttrRes
        public static final int ddAnimatedIndicator = 2130968796;
        @AttrRes
        public static final int ddIndicatorColor = 2130968797;
        @AttrRes
        public static final int ddIndicatorHeight = 2130968798;
        @AttrRes
        public static final int defaultQueryHint = 2130968799;
        @AttrRes
        public static final int delay_time = 2130968800;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968801;
        @AttrRes
        public static final int dialogTheme = 2130968802;
        @AttrRes
        public static final int disableChildrenWhenDisabled = 2130968803;
        @AttrRes
        public static final int displayOptions = 2130968804;
        @AttrRes
        public static final int divider = 2130968805;
        @AttrRes
        public static final int dividerColor = 2130968806;
        @AttrRes
        public static final int dividerHorizontal = 2130968807;
        @AttrRes
        public static final int dividerPadding = 2130968808;
        @AttrRes
        public static final int dividerVertical = 2130968809;
        @AttrRes
        public static final int donutProgressStyle = 2130968810;
        @AttrRes
        public static final int donut_background_color = 2130968811;
        @AttrRes
        public static final int donut_circle_starting_degree = 2130968812;
        @AttrRes
        public static final int donut_finished_color = 2130968813;
        @AttrRes
        public static final int donut_finished_stroke_width = 2130968814;
        @AttrRes
        public static final int donut_inner_bottom_text = 2130968815;
        @AttrRes
        public static final int donut_inner_bottom_text_color = 2130968816;
        @AttrRes
        public static final int donut_inner_bottom_text_size = 2130968817;
        @AttrRes
        public static final int donut_max = 2130968818;
        @AttrRes
        public static final int donut_prefix_text = 2130968819;
        @AttrRes
        public static final int donut_progress = 2130968820;
        @AttrRes
        public static final int donut_suffix_text = 2130968821;
        @AttrRes
        public static final int donut_text = 2130968822;
        @AttrRes
        public static final int donut_text_color = 2130968823;
        @AttrRes
        public static final int donut_text_size = 2130968824;
        @AttrRes
        public static final int donut_unfinished_color = 2130968825;
        @AttrRes
        public static final int donut_unfinished_stroke_width = 2130968826;
        @AttrRes
        public static final int drawableSize = 2130968827;
        @AttrRes
        public static final int drawerArrowStyle = 2130968828;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968829;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968830;
        @AttrRes
        public static final int edge_flag = 2130968831;
        @AttrRes
        public static final int edge_size = 2130968832;
        @AttrRes
        public static final int editTextBackground = 2130968833;
        @AttrRes
        public static final int editTextColor = 2130968834;
        @AttrRes
        public static final int editTextStyle = 2130968835;
        @AttrRes
        public static final int elevation = 2130968836;
        @AttrRes
        public static final int emojiconAlignment = 2130968837;
        @AttrRes
        public static final int emojiconSize = 2130968838;
        @AttrRes
        public static final int emojiconTextLength = 2130968839;
        @AttrRes
        public static final int emojiconTextStart = 2130968840;
        @AttrRes
        public static final int emojiconUseSystemDefault = 2130968841;
        @AttrRes
        public static final int emptyVisibility = 2130968842;
        @AttrRes
        public static final int eraseSize = 2130968843;
        @AttrRes
        public static final int errorEnabled = 2130968844;
        @AttrRes
        public static final int errorTextAppearance = 2130968845;
        @AttrRes
        public static final int etHint = 2130968846;
        @AttrRes
        public static final int etHintColor = 2130968847;
        @AttrRes
        public static final int etLineColor = 2130968848;
        @AttrRes
        public static final int etMaxLength = 2130968849;
        @AttrRes
        public static final int etMinHeight = 2130968850;
        @AttrRes
        public static final int etPromptPosition = 2130968851;
        @AttrRes
        public static final int etPromptTextColor = 2130968852;
        @AttrRes
        public static final int etPromptTextSize = 2130968853;
        @AttrRes
        public static final int etText = 2130968854;
        @AttrRes
        public static final int etTextColor = 2130968855;
        @AttrRes
        public static final int etTextSize = 2130968856;
        @AttrRes
        public static final int etType = 2130968857;
        @AttrRes
        public static final int et_input_type = 2130968858;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968859;
        @AttrRes
        public static final int expanded = 2130968860;
        @AttrRes
        public static final int expandedTitleGravity = 2130968861;
        @AttrRes
        public static final int expandedTitleMargin = 2130968862;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130968863;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130968864;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130968865;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130968866;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130968867;
        @AttrRes
        public static final int fabSize = 2130968868;
        @AttrRes
        public static final int fadeDelay = 2130968869;
        @AttrRes
        public static final int fadeDuration = 2130968870;
        @AttrRes
        public static final int fadeLength = 2130968871;
        @AttrRes
        public static final int fades = 2130968872;
        @AttrRes
        public static final int failureImage = 2130968873;
        @AttrRes
        public static final int failureImageScaleType = 2130968874;
        @AttrRes
        public static final int fillColor = 2130968875;
        @AttrRes
        public static final int floatSize = 2130968876;
        @AttrRes
        public static final int fontPath = 2130968877;
        @AttrRes
        public static final int footerColor = 2130968878;

    }

    /**
     * Holds boolean resource ids, not boolean values. The actual true or false value is read at
     * run time through Resources.getBoolean and can differ by device configuration, such as a
     * tablet qualifier.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131034114;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131034115;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034116;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034117;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034118;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034119;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
        @BoolRes
        public static final int bottomsheet_is_tablet = 2131034121;
        @BoolRes
        public static final int default_circle_indicator_centered = 2131034122;
        @BoolRes
        public static final int default_circle_indicator_snap = 2131034123;
        @BoolRes
        public static final int md_is_tablet = 2131034124;
        @BoolRes
        public static final int pickerview_customTextSize = 2131034125;

    }

}

package com.module.oplus;

import android.support.annotation.AttrRes;

// 编译期间资源的符号值

public final class R2 {

  /**
   * Each field is static final and initialised from an int literal, so it is a compile-time
   * constant. The compiler copies the number into every class that reads it, and the field may
   * appear in annotation arguments and switch case labels, where a non-final field is not allowed.
   * A changed value therefore reaches other classes only when they are compiled again; classes
   * built against the old number keep it.
   */
  public static final class attr {
    /**
     * Values rise by exactly one per field in declaration order. They run from 0x7f04012f here to
     * 0x7f040269 at ptrDrawableEnd, which gives 0x269 - 0x12f + 1 = 315 fields with no gaps and no
     * repeats. A repeated value would make two names denote the same attribute.
     */
    @AttrRes
    public static final int footerIndicatorHeight = 0x7f04012f;
    @AttrRes
    public static final int footerIndicatorStyle = 0x7f040130;
    @AttrRes
    public static final int footerIndicatorUnderlinePadding = 0x7f040131;
    @AttrRes
    public static final int footerLineHeight = 0x7f040132;
    @AttrRes
    public static final int footerPadding = 0x7f040133;
    @AttrRes
    public static final int foregroundInsidePadding = 0x7f040134;
    @AttrRes
    public static final int frontPath = 0x7f040135;
    @AttrRes
    public static final int gapBetweenBars = 0x7f040136;
    @AttrRes
    public static final int gapWidth = 0x7f040137;
    @AttrRes
    public static final int goIcon = 0x7f040138;
    @AttrRes
    public static final int gravity = 0x7f040139;
    @AttrRes
    public static final int headerLayout = 0x7f04013a;
    /**
     * Short names such as height, icon, layout and menu are unique only within this class, so
     * callers reach them qualified as R2.attr.height and so on. Two static imports that bring in
     * the same simple name make an unqualified use ambiguous and fail to compile.
     */
    @AttrRes
    public static final int height = 0x7f04013b;
    @AttrRes
    public static final int hideOnContentScroll = 0x7f04013c;
    @AttrRes
    public static final int hintAnimationEnabled = 0x7f04013d;
    @AttrRes
    public static final int hintEnabled = 0x7f04013e;
    @AttrRes
    public static final int hintTextAppearance = 0x7f04013f;
    @AttrRes
    public static final int homeAsUpIndicator = 0x7f040140;
    @AttrRes
    public static final int homeLayout = 0x7f040141;
    @AttrRes
    public static final int icon = 0x7f040142;
    @AttrRes
    public static final int iconifiedByDefault = 0x7f040143;
    @AttrRes
    public static final int imageButtonStyle = 0x7f040144;
    @AttrRes
    public static final int image_scale_type = 0x7f040145;
    @AttrRes
    public static final int indeterminateProgressStyle = 0x7f040146;
    @AttrRes
    public static final int indicator_drawable_selected = 0x7f040147;
    @AttrRes
    public static final int indicator_drawable_unselected = 0x7f040148;
    @AttrRes
    public static final int indicator_height = 0x7f040149;
    @AttrRes
    public static final int indicator_margin = 0x7f04014a;
    @AttrRes
    public static final int indicator_visibility = 0x7f04014b;
    @AttrRes
    public static final int indicator_width = 0x7f04014c;
    @AttrRes
    public static final int initialActivityCount = 0x7f04014d;
    @AttrRes
    public static final int input_enable = 0x7f04014e;
    @AttrRes
    public static final int input_hint = 0x7f04014f;
    @AttrRes
    public static final int input_text = 0x7f040150;
    @AttrRes
    public static final int input_text_size = 0x7f040151;
    @AttrRes
    public static final int input_type = 0x7f040152;
    @AttrRes
    public static final int insetForeground = 0x7f040153;
    @AttrRes
    public static final int integerSize = 0x7f040154;
    @AttrRes
    public static final int isHideTimeBackground = 0x7f040155;
    @AttrRes
    public static final int isLightTheme = 0x7f040156;
    @AttrRes
    public static final int isShowDay = 0x7f040157;
    @AttrRes
    public static final int isShowHour = 0x7f040158;
    @AttrRes
    public static final int isShowMillisecond = 0x7f040159;
    @AttrRes
    public static final int isShowMinute = 0x7f04015a;
    @AttrRes
    public static final int isShowSecond = 0x7f04015b;
    @AttrRes
    public static final int isShowTimeBgDivisionLine = 0x7f04015c;
    @AttrRes
    public static final int isSuffixTextBold = 0x7f04015d;
    @AttrRes
    public static final int isTimeTextBold = 0x7f04015e;
    /**
     * Names are sorted by character code, not case-insensitively. is_auto_play (0x7f04015f)
     * follows isTimeTextBold (0x7f04015e) because the underscore sorts after every uppercase
     * letter and before every lowercase one. Inserting a name means giving it the number of its
     * sorted position and raising every later value by one, so a literal copied from here may come
     * to denote a different name.
     */
    @AttrRes
    public static final int is_auto_play = 0x7f04015f;
    @AttrRes
    public static final int itemBackground = 0x7f040160;
    @AttrRes
    public static final int itemIconTint = 0x7f040161;
    @AttrRes
    public static final int itemPadding = 0x7f040162;
    @AttrRes
    public static final int itemTextAppearance = 0x7f040163;
    @AttrRes
    public static final int itemTextColor = 0x7f040164;
    @AttrRes
    public static final int keylines = 0x7f040165;
    @AttrRes
    public static final int layout = 0x7f040166;
    @AttrRes
    public static final int layoutManager = 0x7f040167;
    @AttrRes
    public static final int layout_anchor = 0x7f040168;
    @AttrRes
    public static final int layout_anchorGravity = 0x7f040169;
    @AttrRes
    public static final int layout_auto_baseheight = 0x7f04016a;
    @AttrRes
    public static final int layout_auto_basewidth = 0x7f04016b;
    @AttrRes
    public static final int layout_behavior = 0x7f04016c;
    @AttrRes
    public static final int layout_collapseMode = 0x7f04016d;
    @AttrRes
    public static final int layout_collapseParallaxMultiplier = 0x7f04016e;
    @AttrRes
    public static final int layout_constrainedHeight = 0x7f04016f;
    @AttrRes
    public static final int layout_constrainedWidth = 0x7f040170;
    @AttrRes
    public static final int layout_constraintBaseline_creator = 0x7f040171;
    @AttrRes
    public static final int layout_constraintBaseline_toBaselineOf = 0x7f040172;
    @AttrRes
    public static final int layout_constraintBottom_creator = 0x7f040173;
    @AttrRes
    public static final int layout_constraintBottom_toBottomOf = 0x7f040174;
    @AttrRes
    public static final int layout_constraintBottom_toTopOf = 0x7f040175;
    @AttrRes
    public static final int layout_constraintCircle = 0x7f040176;
    @AttrRes
    public static final int layout_constraintCircleAngle = 0x7f040177;
    @AttrRes
    public static final int layout_constraintCircleRadius = 0x7f040178;
    @AttrRes
    public static final int layout_constraintDimensionRatio = 0x7f040179;
    @AttrRes
    public static final int layout_constraintEnd_toEndOf = 0x7f04017a;
    @AttrRes
    public static final int layout_constraintEnd_toStartOf = 0x7f04017b;
    @AttrRes
    public static final int layout_constraintGuide_begin = 0x7f04017c;
    @AttrRes
    public static final int layout_constraintGuide_end = 0x7f04017d;
    @AttrRes
    public static final int layout_constraintGuide_percent = 0x7f04017e;
    @AttrRes
    public static final int layout_constraintHeight_default = 0x7f04017f;
    @AttrRes
    public static final int layout_constraintHeight_max = 0x7f040180;
    @AttrRes
    public static final int layout_constraintHeight_min = 0x7f040181;
    @AttrRes
    public static final int layout_constraintHeight_percent = 0x7f040182;
    @AttrRes
    public static final int layout_constraintHorizontal_bias = 0x7f040183;
    @AttrRes
    public static final int layout_constraintHorizontal_chainStyle = 0x7f040184;
    @AttrRes
    public static final int layout_constraintHorizontal_weight = 0x7f040185;
    @AttrRes
    public static final int layout_constraintLeft_creator = 0x7f040186;
    @AttrRes
    public static final int layout_constraintLeft_toLeftOf = 0x7f040187;
    @AttrRes
    public static final int layout_constraintLeft_toRightOf = 0x7f040188;
    @AttrRes
    public static final int layout_constraintRight_creator = 0x7f040189;
    @AttrRes
    public static final int layout_constraintRight_toLeftOf = 0x7f04018a;
    @AttrRes
    public static final int layout_constraintRight_toRightOf = 0x7f04018b;
    @AttrRes
    public static final int layout_constraintStart_toEndOf = 0x7f04018c;
    @AttrRes
    public static final int layout_constraintStart_toStartOf = 0x7f04018d;
    @AttrRes
    public static final int layout_constraintTop_creator = 0x7f04018e;
    @AttrRes
    public static final int layout_constraintTop_toBottomOf = 0x7f04018f;
    @AttrRes
    public static final int layout_constraintTop_toTopOf = 0x7f040190;
    @AttrRes
    public static final int layout_constraintVertical_bias = 0x7f040191;
    @AttrRes
    public static final int layout_constraintVertical_chainStyle = 0x7f040192;
    @AttrRes
    public static final int layout_constraintVertical_weight = 0x7f040193;
    @AttrRes
    public static final int layout_constraintWidth_default = 0x7f040194;
    @AttrRes
    public static final int layout_constraintWidth_max = 0x7f040195;
    @AttrRes
    public static final int layout_constraintWidth_min = 0x7f040196;
    @AttrRes
    public static final int layout_constraintWidth_percent = 0x7f040197;
    @AttrRes
    public static final int layout_dodgeInsetEdges = 0x7f040198;
    @AttrRes
    public static final int layout_editor_absoluteX = 0x7f040199;
    @AttrRes
    public static final int layout_editor_absoluteY = 0x7f04019a;
    @AttrRes
    public static final int layout_goneMarginBottom = 0x7f04019b;
    @AttrRes
    public static final int layout_goneMarginEnd = 0x7f04019c;
    @AttrRes
    public static final int layout_goneMarginLeft = 0x7f04019d;
    @AttrRes
    public static final int layout_goneMarginRight = 0x7f04019e;
    @AttrRes
    public static final int layout_goneMarginStart = 0x7f04019f;
    @AttrRes
    public static final int layout_goneMarginTop = 0x7f0401a0;
    @AttrRes
    public static final int layout_heightPercent = 0x7f0401a1;
    @AttrRes
    public static final int layout_insetEdge = 0x7f0401a2;
    @AttrRes
    public static final int layout_keyline = 0x7f0401a3;
    @AttrRes
    public static final int layout_marginBottomPercent = 0x7f0401a4;
    @AttrRes
    public static final int layout_marginEndPercent = 0x7f0401a5;
    @AttrRes
    public static final int layout_marginLeftPercent = 0x7f0401a6;
    @AttrRes
    public static final int layout_marginPercent = 0x7f0401a7;
    @AttrRes
    public static final int layout_marginRightPercent = 0x7f0401a8;
    @AttrRes
    public static final int layout_marginStartPercent = 0x7f0401a9;
    @AttrRes
    public static final int layout_marginTopPercent = 0x7f0401aa;
    @AttrRes
    public static final int layout_maxHeightPercent = 0x7f0401ab;
    @AttrRes
    public static final int layout_maxWidthPercent = 0x7f0401ac;
    @AttrRes
    public static final int layout_minHeightPercent = 0x7f0401ad;
    @AttrRes
    public static final int layout_minWidthPercent = 0x7f0401ae;
    @AttrRes
    public static final int layout_optimizationLevel = 0x7f0401af;
    @AttrRes
    public static final int layout_paddingBottomPercent = 0x7f0401b0;
    @AttrRes
    public static final int layout_paddingLeftPercent = 0x7f0401b1;
    @AttrRes
    public static final int layout_paddingPercent = 0x7f0401b2;
    @AttrRes
    public static final int layout_paddingRightPercent = 0x7f0401b3;
    @AttrRes
    public static final int layout_paddingTopPercent = 0x7f0401b4;
    @AttrRes
    public static final int layout_scrollFlags = 0x7f0401b5;
    @AttrRes
    public static final int layout_scrollInterpolator = 0x7f0401b6;
    @AttrRes
    public static final int layout_textSizePercent = 0x7f0401b7;
    @AttrRes
    public static final int layout_widthPercent = 0x7f0401b8;
    @AttrRes
    public static final int lightColor = 0x7f0401b9;
    @AttrRes
    public static final int linePosition = 0x7f0401ba;
    @AttrRes
    public static final int lineWidth = 0x7f0401bb;
    @AttrRes
    public static final int listChoiceBackgroundIndicator = 0x7f0401bc;
    @AttrRes
    public static final int listDividerAlertDialog = 0x7f0401bd;
    @AttrRes
    public static final int listItemLayout = 0x7f0401be;
    @AttrRes
    public static final int listLayout = 0x7f0401bf;
    @AttrRes
    public static final int listMenuViewStyle = 0x7f0401c0;
    @AttrRes
    public static final int listPopupWindowStyle = 0x7f0401c1;
    @AttrRes
    public static final int listPreferredItemHeight = 0x7f0401c2;
    @AttrRes
    public static final int listPreferredItemHeightLarge = 0x7f0401c3;
    @AttrRes
    public static final int listPreferredItemHeightSmall = 0x7f0401c4;
    @AttrRes
    public static final int listPreferredItemPaddingLeft = 0x7f0401c5;
    @AttrRes
    public static final int listPreferredItemPaddingRight = 0x7f0401c6;
    @AttrRes
    public static final int logo = 0x7f0401c7;
    @AttrRes
    public static final int logoDescription = 0x7f0401c8;
    @AttrRes
    public static final int maskColor = 0x7f0401c9;
    @AttrRes
    public static final int maxActionInlineWidth = 0x7f0401ca;
    @AttrRes
    public static final int maxButtonHeight = 0x7f0401cb;
    @AttrRes
    public static final int maxPercent = 0x7f0401cc;
    @AttrRes
    public static final int max_select = 0x7f0401cd;
    @AttrRes
    public static final int mcv_allowClickDaysOutsideCurrentMonth = 0x7f0401ce;
    @AttrRes
    public static final int mcv_arrowColor = 0x7f0401cf;
    @AttrRes
    public static final int mcv_calendarMode = 0x7f0401d0;
    @AttrRes
    public static final int mcv_dateTextAppearance = 0x7f0401d1;
    @AttrRes
    public static final int mcv_firstDayOfWeek = 0x7f0401d2;
    @AttrRes
    public static final int mcv_headerTextAppearance = 0x7f0401d3;
    @AttrRes
    public static final int mcv_leftArrowMask = 0x7f0401d4;
    @AttrRes
    public static final int mcv_monthLabels = 0x7f0401d5;
    @AttrRes
    public static final int mcv_rightArrowMask = 0x7f0401d6;
    @AttrRes
    public static final int mcv_selectionColor = 0x7f0401d7;
    @AttrRes
    public static final int mcv_showOtherDates = 0x7f0401d8;
    @AttrRes
    public static final int mcv_tileHeight = 0x7f0401d9;
    @AttrRes
    public static final int mcv_tileSize = 0x7f0401da;
    @AttrRes
    public static final int mcv_tileWidth = 0x7f0401db;
    @AttrRes
    public static final int mcv_weekDayLabels = 0x7f0401dc;
    @AttrRes
    public static final int mcv_weekDayTextAppearance = 0x7f0401dd;
    /**
     * The md_ fields take the 29 consecutive values 0x7f0401de through 0x7f0401fa, since 0x1fa -
     * 0x1de = 28, plus one for the first field.
     */
    @AttrRes
    public static final int md_background_color = 0x7f0401de;
    @AttrRes
    public static final int md_btn_negative_selector = 0x7f0401df;
    @AttrRes
    public static final int md_btn_neutral_selector = 0x7f0401e0;
    @AttrRes
    public static final int md_btn_positive_selector = 0x7f0401e1;
    @AttrRes
    public static final int md_btn_ripple_color = 0x7f0401e2;
    @AttrRes
    public static final int md_btn_stacked_selector = 0x7f0401e3;
    @AttrRes
    public static final int md_btnstacked_gravity = 0x7f0401e4;
    @AttrRes
    public static final int md_buttons_gravity = 0x7f0401e5;
    @AttrRes
    public static final int md_content_color = 0x7f0401e6;
    @AttrRes
    public static final int md_content_gravity = 0x7f0401e7;
    @AttrRes
    public static final int md_dark_theme = 0x7f0401e8;
    @AttrRes
    public static final int md_divider = 0x7f0401e9;
    @AttrRes
    public static final int md_divider_color = 0x7f0401ea;
    @AttrRes
    public static final int md_icon = 0x7f0401eb;
    @AttrRes
    public static final int md_icon_limit_icon_to_default_size = 0x7f0401ec;
    @AttrRes
    public static final int md_icon_max_size = 0x7f0401ed;
    @AttrRes
    public static final int md_item_color = 0x7f0401ee;
    @AttrRes
    public static final int md_items_gravity = 0x7f0401ef;
    @AttrRes
    public static final int md_link_color = 0x7f0401f0;
    @AttrRes
    public static final int md_list_selector = 0x7f0401f1;
    @AttrRes
    public static final int md_medium_font = 0x7f0401f2;
    @AttrRes
    public static final int md_negative_color = 0x7f0401f3;
    @AttrRes
    public static final int md_neutral_color = 0x7f0401f4;
    @AttrRes
    public static final int md_positive_color = 0x7f0401f5;
    @AttrRes
    public static final int md_reduce_padding_no_title_no_buttons = 0x7f0401f6;
    @AttrRes
    public static final int md_regular_font = 0x7f0401f7;
    @AttrRes
    public static final int md_title_color = 0x7f0401f8;
    @AttrRes
    public static final int md_title_gravity = 0x7f0401f9;
    @AttrRes
    public static final int md_widget_color = 0x7f0401fa;
    @AttrRes
    public static final int measureWithLargestChild = 0x7f0401fb;
    @AttrRes
    public static final int menu = 0x7f0401fc;
    @AttrRes
    public static final int menuItemTextColor = 0x7f0401fd;
    @AttrRes
    public static final int menuItemTextSize = 0x7f0401fe;
    @AttrRes
    public static final int menuMaxTextLength = 0x7f0401ff;
    @AttrRes
    public static final int menuTextColor = 0x7f040200;
    @AttrRes
    public static final int menuTextSize = 0x7f040201;
    @AttrRes
    public static final int menu_icon = 0x7f040202;
    @AttrRes
    public static final int menu_icon_visiable = 0x7f040203;
    @AttrRes
    public static final int menu_title = 0x7f040204;
    @AttrRes
    public static final int met_accentTypeface = 0x7f040205;
    @AttrRes
    public static final int met_autoValidate = 0x7f040206;
    @AttrRes
    public static final int met_baseColor = 0x7f040207;
    @AttrRes
    public static final int met_bottomTextSize = 0x7f040208;
    @AttrRes
    public static final int met_checkCharactersCountAtBeginning = 0x7f040209;
    @AttrRes
    public static final int met_clearButton = 0x7f04020a;
    @AttrRes
    public static final int met_errorColor = 0x7f04020b;
    @AttrRes
    public static final int met_floatingLabel = 0x7f04020c;
    @AttrRes
    public static final int met_floatingLabelAlwaysShown = 0x7f04020d;
    @AttrRes
    public static final int met_floatingLabelAnimating = 0x7f04020e;
    @AttrRes
    public static final int met_floatingLabelPadding = 0x7f04020f;
    @AttrRes
    public static final int met_floatingLabelText = 0x7f040210;
    @AttrRes
    public static final int met_floatingLabelTextColor = 0x7f040211;
    @AttrRes
    public static final int met_floatingLabelTextSize = 0x7f040212;
    @AttrRes
    public static final int met_helperText = 0x7f040213;
    @AttrRes
    public static final int met_helperTextAlwaysShown = 0x7f040214;
    @AttrRes
    public static final int met_helperTextColor = 0x7f040215;
    @AttrRes
    public static final int met_hideUnderline = 0x7f040216;
    @AttrRes
    public static final int met_iconLeft = 0x7f040217;
    @AttrRes
    public static final int met_iconPadding = 0x7f040218;
    @AttrRes
    public static final int met_iconRight = 0x7f040219;
    @AttrRes
    public static final int met_maxCharacters = 0x7f04021a;
    @AttrRes
    public static final int met_minBottomTextLines = 0x7f04021b;
    @AttrRes
    public static final int met_minCharacters = 0x7f04021c;
    @AttrRes
    public static final int met_primaryColor = 0x7f04021d;
    @AttrRes
    public static final int met_singleLineEllipsis = 0x7f04021e;
    @AttrRes
    public static final int met_textColor = 0x7f04021f;
    @AttrRes
    public static final int met_textColorHint = 0x7f040220;
    @AttrRes
    public static final int met_typeface = 0x7f040221;
    @AttrRes
    public static final int met_underlineColor = 0x7f040222;
    @AttrRes
    public static final int met_validateOnFocusLost = 0x7f040223;
    /**
     * metro_divider sits right after the met_ fields although it does not share their prefix,
     * because "met_" sorts before "metr" ('_' is 0x5f, 'r' is 0x72). Prefix groups are only a side
     * effect of the sort, not boundaries in the numbering.
     */
    @AttrRes
    public static final int metro_divider = 0x7f040224;
    @AttrRes
    public static final int mhv_HeightDimen = 0x7f040225;
    @AttrRes
    public static final int mhv_HeightRatio = 0x7f040226;
    @AttrRes
    public static final int middleBarArrowSize = 0x7f040227;
    @AttrRes
    public static final int mpb_progressStyle = 0x7f040228;
    @AttrRes
    public static final int mpb_setBothDrawables = 0x7f040229;
    @AttrRes
    public static final int mpb_showTrack = 0x7f04022a;
    @AttrRes
    public static final int mpb_tintMode = 0x7f04022b;
    @AttrRes
    public static final int mpb_useIntrinsicPadding = 0x7f04022c;
    @AttrRes
    public static final int multiChoiceItemLayout = 0x7f04022d;
    @AttrRes
    public static final int navigationContentDescription = 0x7f04022e;
    @AttrRes
    public static final int navigationIcon = 0x7f04022f;
    @AttrRes
    public static final int navigationMode = 0x7f040230;
    @AttrRes
    public static final int needDeleteLine = 0x7f040231;
    @AttrRes
    public static final int needTruncate = 0x7f040232;
    @AttrRes
    public static final int overlapAnchor = 0x7f040233;
    @AttrRes
    public static final int overlayImage = 0x7f040234;
    @AttrRes
    public static final int paddingBottomNoButtons = 0x7f040235;
    @AttrRes
    public static final int paddingEnd = 0x7f040236;
    @AttrRes
    public static final int paddingStart = 0x7f040237;
    @AttrRes
    public static final int paddingTopNoTitle = 0x7f040238;
    @AttrRes
    public static final int padding_bottom = 0x7f040239;
    @AttrRes
    public static final int padding_left = 0x7f04023a;
    @AttrRes
    public static final int padding_right = 0x7f04023b;
    @AttrRes
    public static final int padding_top = 0x7f04023c;
    @AttrRes
    public static final int pageColor = 0x7f04023d;
    @AttrRes
    public static final int pager_animation = 0x7f04023e;
    @AttrRes
    public static final int pager_animation_span = 0x7f04023f;

    /**
     * The blank line above is not a break in the sequence: pager_animation_span holds 0x7f04023f
     * and panelBackground continues with 0x7f040240.
     */
    @AttrRes
    public static final int panelBackground = 0x7f040240;
    @AttrRes
    public static final int panelMenuListTheme = 0x7f040241;
    @AttrRes
    public static final int panelMenuListWidth = 0x7f040242;
    @AttrRes
    public static final int passwordToggleContentDescription = 0x7f040243;
    @AttrRes
    public static final int passwordToggleDrawable = 0x7f040244;
    @AttrRes
    public static final int passwordToggleEnabled = 0x7f040245;
    @AttrRes
    public static final int passwordToggleTint = 0x7f040246;
    @AttrRes
    public static final int passwordToggleTintMode = 0x7f040247;
    @AttrRes
    public static final int password_Color = 0x7f040248;
    @AttrRes
    public static final int password_Length = 0x7f040249;
    @AttrRes
    public static final int password_Radius = 0x7f04024a;
    @AttrRes
    public static final int password_Width = 0x7f04024b;
    @AttrRes
    public static final int placeholderImage = 0x7f04024c;
    @AttrRes
    public static final int placeholderImageScaleType = 0x7f04024d;
    @AttrRes
    public static final int popupMenuStyle = 0x7f04024e;
    @AttrRes
    public static final int popupPromptView = 0x7f04024f;
    @AttrRes
    public static final int popupTheme = 0x7f040250;
    @AttrRes
    public static final int popupWindowStyle = 0x7f040251;
    @AttrRes
    public static final int prb_clickable = 0x7f040252;
    @AttrRes
    public static final int prb_defaultRating = 0x7f040253;
    @AttrRes
    public static final int prb_symbolicTick = 0x7f040254;
    @AttrRes
    public static final int prb_symbolicTickNormalColor = 0x7f040255;
    @AttrRes
    public static final int prb_symbolicTickSelectedColor = 0x7f040256;
    @AttrRes
    public static final int prb_tickNormalDrawable = 0x7f040257;
    @AttrRes
    public static final int prb_tickSelectedDrawable = 0x7f040258;
    @AttrRes
    public static final int prb_tickSpacing = 0x7f040259;
    @AttrRes
    public static final int prb_totalTicks = 0x7f04025a;
    @AttrRes
    public static final int preserveIconSpacing = 0x7f04025b;
    @AttrRes
    public static final int pressedStateOverlayImage = 0x7f04025c;
    @AttrRes
    public static final int pressedTranslationZ = 0x7f04025d;
    @AttrRes
    public static final int progressBarAutoRotateInterval = 0x7f04025e;
    @AttrRes
    public static final int progressBarImage = 0x7f04025f;
    @AttrRes
    public static final int progressBarImageScaleType = 0x7f040260;
    @AttrRes
    public static final int progressBarPadding = 0x7f040261;
    @AttrRes
    public static final int progressBarStyle = 0x7f040262;
    @AttrRes
    public static final int progressValue = 0x7f040263;
    @AttrRes
    public static final int prompt = 0x7f040264;
    @AttrRes
    public static final int ptrAdapterViewBackground = 0x7f040265;
    @AttrRes
    public static final int ptrAnimationStyle = 0x7f040266;
    @AttrRes
    public static final int ptrDrawable = 0x7f040267;
    @AttrRes
    public static final int ptrDrawableBottom = 0x7f040268;
    /**
     * This is the highest value, 0x7f040269. A name sorting after ptrDrawableEnd would take
     * 0x7f04026a without shifting any existing field.
     */
    @AttrRes
    public static final int ptrDrawableEnd = 0x7f040269;
  }
}

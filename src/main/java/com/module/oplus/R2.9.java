package com.module.oplus;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

// Holds the nested attr and array resource-id constant groups, which map
// resource names to their numeric ids.
public final class R2 {

  /**
   * Each field is a compile-time constant, so javac copies its value into every class that reads
   * it. A caller compiled against an old id keeps that old number until it is recompiled too. Keep
   * these in step with the resources they name.
   */
  public static final class attr {
    /**
     * Every id in this group has the same upper 16 bits, 0x7f04, and the lower 16 bits go up by
     * exactly one per field with no gaps. The first field is 0x7f04026a and the last is
     * 0x7f040399, so there are 0x0399 - 0x026a + 1 = 921 - 618 + 1 = 304 entries. Adding, removing
     * or renaming one field moves the ids of all the fields after it.
     */
    @AttrRes
    public static final int ptrDrawableStart = 0x7f04026a;

    @AttrRes
    public static final int ptrDrawableTop = 0x7f04026b;

    @AttrRes
    public static final int ptrHeaderBackground = 0x7f04026c;

    @AttrRes
    public static final int ptrHeaderSubTextColor = 0x7f04026d;

    @AttrRes
    public static final int ptrHeaderTextAppearance = 0x7f04026e;

    @AttrRes
    public static final int ptrHeaderTextColor = 0x7f04026f;

    @AttrRes
    public static final int ptrListViewExtrasEnabled = 0x7f040270;

    @AttrRes
    public static final int ptrMode = 0x7f040271;

    @AttrRes
    public static final int ptrOverScroll = 0x7f040272;

    @AttrRes
    public static final int ptrRefreshableViewBackground = 0x7f040273;

    @AttrRes
    public static final int ptrRotateDrawableWhilePulling = 0x7f040274;

    @AttrRes
    public static final int ptrScrollingWhileRefreshingEnabled = 0x7f040275;

    @AttrRes
    public static final int ptrShowIndicator = 0x7f040276;

    @AttrRes
    public static final int ptrSubHeaderTextAppearance = 0x7f040277;

    /**
     * Names are sorted by plain character code, not by letters only. An underscore sorts after
     * every letter, so the ptr_ names come after ptrSubHeaderTextAppearance. Here the id goes from
     * 0x7f040277 to 0x7f040278.
     */
    @AttrRes
    public static final int ptr_content = 0x7f040278;

    @AttrRes
    public static final int ptr_duration_to_close = 0x7f040279;

    @AttrRes
    public static final int ptr_duration_to_close_header = 0x7f04027a;

    @AttrRes
    public static final int ptr_header = 0x7f04027b;

    @AttrRes
    public static final int ptr_keep_header_when_refresh = 0x7f04027c;

    @AttrRes
    public static final int ptr_pull_to_fresh = 0x7f04027d;

    @AttrRes
    public static final int ptr_ratio_of_header_height_to_refresh = 0x7f04027e;

    @AttrRes
    public static final int ptr_resistance = 0x7f04027f;

    @AttrRes
    public static final int ptr_rotate_ani_time = 0x7f040280;

    /**
     * The id keeps counting up across a change of prefix, from 0x7f040280 to 0x7f040281. The run
     * does not restart for each group of related names.
     */
    @AttrRes
    public static final int queryBackground = 0x7f040281;

    @AttrRes
    public static final int queryHint = 0x7f040282;

    @AttrRes
    public static final int radioButtonStyle = 0x7f040283;

    @AttrRes
    public static final int radius = 0x7f040284;

    @AttrRes
    public static final int radiusPercent = 0x7f040285;

    @AttrRes
    public static final int ratingBarStyle = 0x7f040286;

    @AttrRes
    public static final int ratingBarStyleIndicator = 0x7f040287;

    @AttrRes
    public static final int ratingBarStyleSmall = 0x7f040288;

    @AttrRes
    public static final int retryImage = 0x7f040289;

    @AttrRes
    public static final int retryImageScaleType = 0x7f04028a;

    @AttrRes
    public static final int reverseLayout = 0x7f04028b;

    @AttrRes
    public static final int right_button = 0x7f04028c;

    @AttrRes
    public static final int rippleColor = 0x7f04028d;

    @AttrRes
    public static final int riv_border_color = 0x7f04028e;

    @AttrRes
    public static final int riv_border_width = 0x7f04028f;

    @AttrRes
    public static final int riv_corner_radius = 0x7f040290;

    @AttrRes
    public static final int riv_corner_radius_bottom_left = 0x7f040291;

    @AttrRes
    public static final int riv_corner_radius_bottom_right = 0x7f040292;

    @AttrRes
    public static final int riv_corner_radius_top_left = 0x7f040293;

    @AttrRes
    public static final int riv_corner_radius_top_right = 0x7f040294;

    @AttrRes
    public static final int riv_mutate_background = 0x7f040295;

    @AttrRes
    public static final int riv_oval = 0x7f040296;

    @AttrRes
    public static final int riv_tile_mode = 0x7f040297;

    @AttrRes
    public static final int riv_tile_mode_x = 0x7f040298;

    @AttrRes
    public static final int riv_tile_mode_y = 0x7f040299;

    @AttrRes
    public static final int roundAsCircle = 0x7f04029a;

    @AttrRes
    public static final int roundBottomEnd = 0x7f04029b;

    @AttrRes
    public static final int roundBottomLeft = 0x7f04029c;

    @AttrRes
    public static final int roundBottomRight = 0x7f04029d;

    @AttrRes
    public static final int roundBottomStart = 0x7f04029e;

    @AttrRes
    public static final int roundTopEnd = 0x7f04029f;

    @AttrRes
    public static final int roundTopLeft = 0x7f0402a0;

    @AttrRes
    public static final int roundTopRight = 0x7f0402a1;

    @AttrRes
    public static final int roundTopStart = 0x7f0402a2;

    @AttrRes
    public static final int roundWithOverlayColor = 0x7f0402a3;

    @AttrRes
    public static final int roundedCornerRadius = 0x7f0402a4;

    @AttrRes
    public static final int roundingBorderColor = 0x7f0402a5;

    @AttrRes
    public static final int roundingBorderPadding = 0x7f0402a6;

    @AttrRes
    public static final int roundingBorderWidth = 0x7f0402a7;

    @AttrRes
    public static final int scrimAnimationDuration = 0x7f0402a8;

    @AttrRes
    public static final int scrimVisibleHeightTrigger = 0x7f0402a9;

    @AttrRes
    public static final int scrollSpeed = 0x7f0402aa;

    @AttrRes
    public static final int scroll_time = 0x7f0402ab;

    @AttrRes
    public static final int searchHintIcon = 0x7f0402ac;

    @AttrRes
    public static final int searchIcon = 0x7f0402ad;

    @AttrRes
    public static final int searchViewStyle = 0x7f0402ae;

    @AttrRes
    public static final int seekBarStyle = 0x7f0402af;

    @AttrRes
    public static final int selectableItemBackground = 0x7f0402b0;

    @AttrRes
    public static final int selectableItemBackgroundBorderless = 0x7f0402b1;

    @AttrRes
    public static final int selectedBold = 0x7f0402b2;

    /**
     * selectedColor and selected_color are two separate attributes with separate ids, 0x7f0402b3
     * and 0x7f0402b4. Passing one where the other is expected still compiles and still passes the
     * lint check.
     */
    @AttrRes
    public static final int selectedColor = 0x7f0402b3;

    /**
     * Capital letters sort before the underscore. That is why selectedBold and selectedColor come
     * before selected_color here.
     */
    @AttrRes
    public static final int selected_color = 0x7f0402b4;

    @AttrRes
    public static final int selected_drawable = 0x7f0402b5;

    @AttrRes
    public static final int selected_height = 0x7f0402b6;

    @AttrRes
    public static final int selected_padding_bottom = 0x7f0402b7;

    @AttrRes
    public static final int selected_padding_left = 0x7f0402b8;

    @AttrRes
    public static final int selected_padding_right = 0x7f0402b9;

    @AttrRes
    public static final int selected_padding_top = 0x7f0402ba;

    @AttrRes
    public static final int selected_width = 0x7f0402bb;

    @AttrRes
    public static final int shadow_bottom = 0x7f0402bc;

    @AttrRes
    public static final int shadow_left = 0x7f0402bd;

    @AttrRes
    public static final int shadow_right = 0x7f0402be;

    @AttrRes
    public static final int shape = 0x7f0402bf;

    @AttrRes
    public static final int shapeType = 0x7f0402c0;

    @AttrRes
    public static final int showAsAction = 0x7f0402c1;

    @AttrRes
    public static final int showDividers = 0x7f0402c2;

    @AttrRes
    public static final int showPostfixZero = 0x7f0402c3;

    @AttrRes
    public static final int showText = 0x7f0402c4;

    @AttrRes
    public static final int showTitle = 0x7f0402c5;

    @AttrRes
    public static final int siArrowPosition = 0x7f0402c6;

    @AttrRes
    public static final int signSize = 0x7f0402c7;

    @AttrRes
    public static final int singleChoiceItemLayout = 0x7f0402c8;

    @AttrRes
    public static final int snap = 0x7f0402c9;

    @AttrRes
    public static final int spanCount = 0x7f0402ca;

    @AttrRes
    public static final int spinBars = 0x7f0402cb;

    @AttrRes
    public static final int spinnerDropDownItemStyle = 0x7f0402cc;

    @AttrRes
    public static final int spinnerMode = 0x7f0402cd;

    @AttrRes
    public static final int spinnerStyle = 0x7f0402ce;

    @AttrRes
    public static final int splitTrack = 0x7f0402cf;

    @AttrRes
    public static final int srcCompat = 0x7f0402d0;

    @AttrRes
    public static final int stackFromEnd = 0x7f0402d1;

    @AttrRes
    public static final int state_above_anchor = 0x7f0402d2;

    @AttrRes
    public static final int state_collapsed = 0x7f0402d3;

    @AttrRes
    public static final int state_collapsible = 0x7f0402d4;

    @AttrRes
    public static final int statusBarBackground = 0x7f0402d5;

    @AttrRes
    public static final int statusBarScrim = 0x7f0402d6;

    @AttrRes
    public static final int stl_clickable = 0x7f0402d7;

    @AttrRes
    public static final int stl_customTabTextLayoutId = 0x7f0402d8;

    @AttrRes
    public static final int stl_customTabTextViewId = 0x7f0402d9;

    @AttrRes
    public static final int stl_defaultTabBackground = 0x7f0402da;

    @AttrRes
    public static final int stl_defaultTabTextAllCaps = 0x7f0402db;

    @AttrRes
    public static final int stl_defaultTabTextColor = 0x7f0402dc;

    @AttrRes
    public static final int stl_defaultTabTextHorizontalPadding = 0x7f0402dd;

    @AttrRes
    public static final int stl_defaultTabTextMinWidth = 0x7f0402de;

    @AttrRes
    public static final int stl_defaultTabTextSize = 0x7f0402df;

    @AttrRes
    public static final int stl_distributeEvenly = 0x7f0402e0;

    @AttrRes
    public static final int stl_dividerColor = 0x7f0402e1;

    @AttrRes
    public static final int stl_dividerColors = 0x7f0402e2;

    @AttrRes
    public static final int stl_dividerThickness = 0x7f0402e3;

    @AttrRes
    public static final int stl_drawDecorationAfterTab = 0x7f0402e4;

    @AttrRes
    public static final int stl_indicatorAlwaysInCenter = 0x7f0402e5;

    @AttrRes
    public static final int stl_indicatorColor = 0x7f0402e6;

    @AttrRes
    public static final int stl_indicatorColors = 0x7f0402e7;

    @AttrRes
    public static final int stl_indicatorCornerRadius = 0x7f0402e8;

    @AttrRes
    public static final int stl_indicatorGravity = 0x7f0402e9;

    @AttrRes
    public static final int stl_indicatorInFront = 0x7f0402ea;

    @AttrRes
    public static final int stl_indicatorInterpolation = 0x7f0402eb;

    @AttrRes
    public static final int stl_indicatorThickness = 0x7f0402ec;

    @AttrRes
    public static final int stl_indicatorWidth = 0x7f0402ed;

    @AttrRes
    public static final int stl_indicatorWithoutPadding = 0x7f0402ee;

    @AttrRes
    public static final int stl_overlineColor = 0x7f0402ef;

    @AttrRes
    public static final int stl_overlineThickness = 0x7f0402f0;

    @AttrRes
    public static final int stl_titleOffset = 0x7f0402f1;

    @AttrRes
    public static final int stl_underlineColor = 0x7f0402f2;

    @AttrRes
    public static final int stl_underlineThickness = 0x7f0402f3;

    @AttrRes
    public static final int strokeColor = 0x7f0402f4;

    @AttrRes
    public static final int strokeWidth = 0x7f0402f5;

    @AttrRes
    public static final int subMenuArrow = 0x7f0402f6;

    @AttrRes
    public static final int subMenuMaxTextLength = 0x7f0402f7;

    @AttrRes
    public static final int subMenuTextColor = 0x7f0402f8;

    @AttrRes
    public static final int subMenuTextSize = 0x7f0402f9;

    @AttrRes
    public static final int submitBackground = 0x7f0402fa;

    @AttrRes
    public static final int subtitle = 0x7f0402fb;

    @AttrRes
    public static final int subtitleTextAppearance = 0x7f0402fc;

    @AttrRes
    public static final int subtitleTextColor = 0x7f0402fd;

    @AttrRes
    public static final int subtitleTextStyle = 0x7f0402fe;

    @AttrRes
    public static final int suffix = 0x7f0402ff;

    @AttrRes
    public static final int suffixDay = 0x7f040300;

    @AttrRes
    public static final int suffixDayLeftMargin = 0x7f040301;

    @AttrRes
    public static final int suffixDayRightMargin = 0x7f040302;

    @AttrRes
    public static final int suffixGravity = 0x7f040303;

    @AttrRes
    public static final int suffixHour = 0x7f040304;

    @AttrRes
    public static final int suffixHourLeftMargin = 0x7f040305;

    @AttrRes
    public static final int suffixHourRightMargin = 0x7f040306;

    @AttrRes
    public static final int suffixLRMargin = 0x7f040307;

    @AttrRes
    public static final int suffixMillisecond = 0x7f040308;

    @AttrRes
    public static final int suffixMillisecondLeftMargin = 0x7f040309;

    @AttrRes
    public static final int suffixMinute = 0x7f04030a;

    @AttrRes
    public static final int suffixMinuteLeftMargin = 0x7f04030b;

    @AttrRes
    public static final int suffixMinuteRightMargin = 0x7f04030c;

    @AttrRes
    public static final int suffixSecond = 0x7f04030d;

    @AttrRes
    public static final int suffixSecondLeftMargin = 0x7f04030e;

    @AttrRes
    public static final int suffixSecondRightMargin = 0x7f04030f;

    @AttrRes
    public static final int suffixTextColor = 0x7f040310;

    @AttrRes
    public static final int suffixTextSize = 0x7f040311;

    @AttrRes
    public static final int suggestionRowLayout = 0x7f040312;

    @AttrRes
    public static final int switchMinWidth = 0x7f040313;

    @AttrRes
    public static final int switchPadding = 0x7f040314;

    @AttrRes
    public static final int switchStyle = 0x7f040315;

    @AttrRes
    public static final int switchTextAppearance = 0x7f040316;

    @AttrRes
    public static final int tabBackground = 0x7f040317;

    @AttrRes
    public static final int tabContentStart = 0x7f040318;

    @AttrRes
    public static final int tabGravity = 0x7f040319;

    @AttrRes
    public static final int tabIndicatorColor = 0x7f04031a;

    @AttrRes
    public static final int tabIndicatorHeight = 0x7f04031b;

    @AttrRes
    public static final int tabMaxWidth = 0x7f04031c;

    @AttrRes
    public static final int tabMinWidth = 0x7f04031d;

    @AttrRes
    public static final int tabMode = 0x7f04031e;

    @AttrRes
    public static final int tabPadding = 0x7f04031f;

    @AttrRes
    public static final int tabPaddingBottom = 0x7f040320;

    @AttrRes
    public static final int tabPaddingEnd = 0x7f040321;

    @AttrRes
    public static final int tabPaddingStart = 0x7f040322;

    @AttrRes
    public static final int tabPaddingTop = 0x7f040323;

    @AttrRes
    public static final int tabSelectedTextColor = 0x7f040324;

    @AttrRes
    public static final int tabTextAppearance = 0x7f040325;

    @AttrRes
    public static final int tabTextColor = 0x7f040326;

    @AttrRes
    public static final int tagGroupStyle = 0x7f040327;

    @AttrRes
    public static final int tag_gravity = 0x7f040328;

    @AttrRes
    public static final int textAllCaps = 0x7f040329;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 0x7f04032a;

    @AttrRes
    public static final int textAppearanceListItem = 0x7f04032b;

    @AttrRes
    public static final int textAppearanceListItemSmall = 0x7f04032c;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 0x7f04032d;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 0x7f04032e;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 0x7f04032f;

    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 0x7f040330;

    @AttrRes
    public static final int textColorAlertDialogListItem = 0x7f040331;

    @AttrRes
    public static final int textColorCenter = 0x7f040332;

    @AttrRes
    public static final int textColorError = 0x7f040333;

    @AttrRes
    public static final int textColorOut = 0x7f040334;

    @AttrRes
    public static final int textColorSearchUrl = 0x7f040335;

    @AttrRes
    public static final int textSize = 0x7f040336;

    @AttrRes
    public static final int theme = 0x7f040337;

    @AttrRes
    public static final int thickness = 0x7f040338;

    @AttrRes
    public static final int thumbTextPadding = 0x7f040339;

    @AttrRes
    public static final int thumbTint = 0x7f04033a;

    @AttrRes
    public static final int thumbTintMode = 0x7f04033b;

    @AttrRes
    public static final int tickMark = 0x7f04033c;

    @AttrRes
    public static final int tickMarkTint = 0x7f04033d;

    @AttrRes
    public static final int tickMarkTintMode = 0x7f04033e;

    @AttrRes
    public static final int timeBgColor = 0x7f04033f;

    @AttrRes
    public static final int timeBgDivisionLineColor = 0x7f040340;

    @AttrRes
    public static final int timeBgDivisionLineSize = 0x7f040341;

    @AttrRes
    public static final int timeBgRadius = 0x7f040342;

    @AttrRes
    public static final int timeBgSize = 0x7f040343;

    @AttrRes
    public static final int timeTextColor = 0x7f040344;

    @AttrRes
    public static final int timeTextSize = 0x7f040345;

    @AttrRes
    public static final int title = 0x7f040346;

    @AttrRes
    public static final int titleBottom = 0x7f040347;

    @AttrRes
    public static final int titleBottomColor = 0x7f040348;

    @AttrRes
    public static final int titleBottomSize = 0x7f040349;

    @AttrRes
    public static final int titleCenter = 0x7f04034a;

    @AttrRes
    public static final int titleCenterColor = 0x7f04034b;

    @AttrRes
    public static final int titleCenterSize = 0x7f04034c;

    @AttrRes
    public static final int titleEnabled = 0x7f04034d;

    @AttrRes
    public static final int titleMargin = 0x7f04034e;

    @AttrRes
    public static final int titleMarginBottom = 0x7f04034f;

    @AttrRes
    public static final int titleMarginEnd = 0x7f040350;

    @AttrRes
    public static final int titleMarginStart = 0x7f040351;

    @AttrRes
    public static final int titleMarginTop = 0x7f040352;

    @AttrRes
    public static final int titleMargins = 0x7f040353;

    @AttrRes
    public static final int titlePadding = 0x7f040354;

    @AttrRes
    public static final int titleTextAppearance = 0x7f040355;

    @AttrRes
    public static final int titleTextColor = 0x7f040356;

    @AttrRes
    public static final int titleTextStyle = 0x7f040357;

    @AttrRes
    public static final int titleTop = 0x7f040358;

    @AttrRes
    public static final int titleTopColor = 0x7f040359;

    @AttrRes
    public static final int titleTopSize = 0x7f04035a;

    @AttrRes
    public static final int title_background = 0x7f04035b;

    @AttrRes
    public static final int title_height = 0x7f04035c;

    @AttrRes
    public static final int title_text = 0x7f04035d;

    @AttrRes
    public static final int title_textcolor = 0x7f04035e;

    @AttrRes
    public static final int title_textsize = 0x7f04035f;

    @AttrRes
    public static final int toolbarId = 0x7f040360;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 0x7f040361;

    @AttrRes
    public static final int toolbarStyle = 0x7f040362;

    @AttrRes
    public static final int topBottomBarArrowSize = 0x7f040363;

    @AttrRes
    public static final int topPadding = 0x7f040364;

    @AttrRes
    public static final int track = 0x7f040365;

    @AttrRes
    public static final int trackTint = 0x7f040366;

    @AttrRes
    public static final int trackTintMode = 0x7f040367;

    @AttrRes
    public static final int tsquare_dayBackground = 0x7f040368;

    @AttrRes
    public static final int tsquare_dayTextColor = 0x7f040369;

    @AttrRes
    public static final int tsquare_displayHeader = 0x7f04036a;

    @AttrRes
    public static final int tsquare_dividerColor = 0x7f04036b;

    @AttrRes
    public static final int tsquare_headerTextColor = 0x7f04036c;

    @AttrRes
    public static final int tsquare_state_current_month = 0x7f04036d;

    @AttrRes
    public static final int tsquare_state_highlighted = 0x7f04036e;

    @AttrRes
    public static final int tsquare_state_range_first = 0x7f04036f;

    @AttrRes
    public static final int tsquare_state_range_last = 0x7f040370;

    @AttrRes
    public static final int tsquare_state_range_middle = 0x7f040371;

    @AttrRes
    public static final int tsquare_state_selectable = 0x7f040372;

    @AttrRes
    public static final int tsquare_state_today = 0x7f040373;

    @AttrRes
    public static final int tsquare_titleTextColor = 0x7f040374;

    /**
     * unselectedColor (0x7f040375) and unselected_color (0x7f040376) are two different ids, just
     * like the selected pair above. Do not merge them or use them in place of each other.
     */
    @AttrRes
    public static final int unselectedColor = 0x7f040375;

    @AttrRes
    public static final int unselected_color = 0x7f040376;

    @AttrRes
    public static final int unselected_drawable = 0x7f040377;

    @AttrRes
    public static final int unselected_height = 0x7f040378;

    @AttrRes
    public static final int unselected_padding_bottom = 0x7f040379;

    @AttrRes
    public static final int unselected_padding_left = 0x7f04037a;

    @AttrRes
    public static final int unselected_padding_right = 0x7f04037b;

    @AttrRes
    public static final int unselected_padding_top = 0x7f04037c;

    @AttrRes
    public static final int unselected_width = 0x7f04037d;

    @AttrRes
    public static final int useCompatPadding = 0x7f04037e;

    @AttrRes
    public static final int viewAspectRatio = 0x7f04037f;

    @AttrRes
    public static final int visibility = 0x7f040380;

    @AttrRes
    public static final int voiceIcon = 0x7f040381;

    @AttrRes
    public static final int vpiCirclePageIndicatorStyle = 0x7f040382;

    @AttrRes
    public static final int vpiIconPageIndicatorStyle = 0x7f040383;

    @AttrRes
    public static final int vpiLinePageIndicatorStyle = 0x7f040384;

    @AttrRes
    public static final int vpiTabPageIndicatorStyle = 0x7f040385;

    @AttrRes
    public static final int vpiTitlePageIndicatorStyle = 0x7f040386;

    @AttrRes
    public static final int vpiUnderlinePageIndicatorStyle = 0x7f040387;

    @AttrRes
    public static final int watermark = 0x7f040388;

    @AttrRes
    public static final int waveAmplitude = 0x7f040389;

    @AttrRes
    public static final int waveColor = 0x7f04038a;

    @AttrRes
    public static final int windowActionBar = 0x7f04038b;

    @AttrRes
    public static final int windowActionBarOverlay = 0x7f04038c;

    @AttrRes
    public static final int windowActionModeOverlay = 0x7f04038d;

    @AttrRes
    public static final int windowFixedHeightMajor = 0x7f04038e;

    @AttrRes
    public static final int windowFixedHeightMinor = 0x7f04038f;

    @AttrRes
    public static final int windowFixedWidthMajor = 0x7f040390;

    @AttrRes
    public static final int windowFixedWidthMinor = 0x7f040391;

    @AttrRes
    public static final int windowMinWidthMajor = 0x7f040392;

    @AttrRes
    public static final int windowMinWidthMinor = 0x7f040393;

    @AttrRes
    public static final int windowNoTitle = 0x7f040394;

    @AttrRes
    public static final int xnkv_clearDrawable = 0x7f040395;

    @AttrRes
    public static final int xnkv_deleteBackgroundColor = 0x7f040396;

    @AttrRes
    public static final int xnkv_deleteDrawable = 0x7f040397;

    @AttrRes
    public static final int xnkv_deleteHeight = 0x7f040398;

    /**
     * This is the highest attr id, 0x7f040399. A new attribute whose name sorts after
     * xnkv_deleteWidth would get 0x7f04039a.
     */
    @AttrRes
    public static final int xnkv_deleteWidth = 0x7f040399;
  }

  /**
   * Array ids use a different upper half, 0x7f03, from the attr ids. An attr id and an array id
   * therefore never have the same value, even when their low parts match.
   */
  public static final class array {
    /**
     * This group starts at low part 0x0001 and ends at 0x000f, which is 15 entries. Like the attr
     * group, it counts up by one in name order with no gaps.
     */
    @ArrayRes
    public static final int array_meeting_order_begin_hours = 0x7f030001;

    @ArrayRes
    public static final int array_meeting_order_end_hours = 0x7f030002;

    @ArrayRes
    public static final int array_meeting_order_minute = 0x7f030003;

    @ArrayRes
    public static final int array_meeting_person_number = 0x7f030004;

    @ArrayRes
    public static final int array_order_visit_begin_hours = 0x7f030005;

    @ArrayRes
    public static final int array_order_visit_visitor_num = 0x7f030006;

    @ArrayRes
    public static final int array_reservaion_person_number = 0x7f030007;

    @ArrayRes
    public static final int array_shop_tenancy = 0x7f030008;

    @ArrayRes
    public static final int array_site_use = 0x7f030009;

    /**
     * changeConfig sits among names written with underscores because the order is by character
     * code. It falls between the array_ names and the flat_ names.
     */
    @ArrayRes
    public static final int changeConfig = 0x7f03000a;

    @ArrayRes
    public static final int flat_choose_area = 0x7f03000b;

    @ArrayRes
    public static final int flat_choose_aspect = 0x7f03000c;

    @ArrayRes
    public static final int flat_choose_type = 0x7f03000d;

    @ArrayRes
    public static final int order_choose_area = 0x7f03000e;

    /**
     * This is the highest array id, 0x7f03000f.
     */
    @ArrayRes
    public static final int order_choose_time = 0x7f03000f;
  }
}

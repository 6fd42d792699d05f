package com.module.oplus;
import android.support.annotation.DimenRes;

/**
 * Compile-time constant copies of the dimension resource IDs, usable where Java requires a
 * constant expression, such as annotation arguments and switch case labels. Each value must equal
 * the ID the resource build assigned to the resource of the same name. A mismatched number still
 * compiles but resolves to a different dimension, or throws Resources.NotFoundException, at run
 * time.
 */
public final class R2 {

	/**
	 * Every field is static final with a literal initializer, so javac inlines the number into
	 * each class that reads it. After editing a value here, every caller has to be recompiled, or
	 * it keeps the old number.
	 */
	public static final class dimen {

		@DimenRes
		public static final int size_main = 2131231273;

		@DimenRes
		public static final int size_normal = 2131231274;

		@DimenRes
		public static final int size_large = 2131231272;

		@DimenRes
		public static final int size_titlebar_main = 2131231280;

		@DimenRes
		public static final int size_titlebar_sub = 2131231281;

		@DimenRes
		public static final int size_xlarge = 2131231282;

		@DimenRes
		public static final int size_xxlarge = 2131231283;

		@DimenRes
		public static final int size_special_20 = 2131231275;

		@DimenRes
		public static final int size_special_30 = 2131231276;

		@DimenRes
		public static final int size_special_42 = 2131231277;


		@DimenRes
		public static final int size_sub = 2131231278;

		@DimenRes
		public static final int size_third = 2131231279;

		@DimenRes
		public static final int size_fourth = 2131231271;

		@DimenRes
		public static final int size_fifth = 2131231270;

		/**
		 * IDs follow the alphabetical order of the names, not the order of declaration here. For
		 * example, separator_padding is 2131231269 and the size_* block begins right after it with
		 * size_fifth at 2131231270. Do not derive an ID from a field's position in this file.
		 */
		@DimenRes
		public static final int separator_padding = 2131231269;

		@DimenRes
		public static final int indicator_internal_padding = 2131231172;

		@DimenRes
		public static final int indicator_right_padding = 2131231173;

		/**
		 * margin_title_bar_height (2131231188) and margin_titlebar_height (2131231189) are
		 * separate resources with consecutive IDs. Editing the value behind one leaves the other
		 * unchanged.
		 */
		@DimenRes
		public static final int margin_title_bar_height = 2131231188;

		@DimenRes
		public static final int margin_titlebar_height = 2131231189;

		@DimenRes
		public static final int margin_normal_item_height = 2131231186;

		@DimenRes
		public static final int margin_corners_radius = 2131231181;

		@DimenRes
		public static final int margin_normal_margin = 2131231187;

		@DimenRes
		public static final int margin_flow_bottom = 2131231182;

		@DimenRes
		public static final int margin_flow_left = 2131231183;

		@DimenRes
		public static final int margin_flow_right = 2131231184;

		@DimenRes
		public static final int margin_flow_top = 2131231185;

		@DimenRes
		public static final int toast_hover = 2131231290;

		@DimenRes
		public static final int textview_default_padding = 2131231287;

		@DimenRes
		public static final int selected_date_day_size = 2131231266;
		@DimenRes
		public static final int selected_date_month_size = 2131231267;
		@DimenRes
		public static final int selected_date_year_size = 2131231268;

		/**
		 * The picker_* and pickerview_* names sort together, so their IDs interleave with this
		 * group. picker_default_text_size, declared near the end of the class, is 2131231245 and
		 * sits directly before picker_dialog_height at 2131231246.
		 */
		@DimenRes
		public static final int picker_height = 2131231248;
		@DimenRes
		public static final int picker_width = 2131231253;
		@DimenRes
		public static final int picker_dialog_height = 2131231246;
		@DimenRes
		public static final int picker_toolbar_height = 2131231252;
		@DimenRes
		public static final int picker_line_mar = 2131231249;
		@DimenRes
		public static final int picker_line_width = 2131231250;
		@DimenRes
		public static final int picker_dimen = 2131231247;
		@DimenRes
		public static final int picker_margin = 2131231251;


		@DimenRes
		public static final int minimum_margin_top_bottom = 2131231223;
		@DimenRes
		public static final int minimum_margin_sides = 2131231222;
		@DimenRes
		public static final int selected_calendar_layout_height = 2131231265;
		@DimenRes
		public static final int month_select_circle_radius = 2131231229;

		@DimenRes
		public static final int month_list_item_size = 2131231228;
		@DimenRes
		public static final int month_list_item_header_height = 2131231226;
		@DimenRes
		public static final int month_list_item_padding = 2131231227;

		@DimenRes
		public static final int month_label_size = 2131231225;
		@DimenRes
		public static final int month_day_label_text_size = 2131231224;

		@DimenRes
		public static final int radius_food_smart_tab_layout = 2131231264;

		@DimenRes
		public static final int time_label_size = 2131231289;
		@DimenRes
		public static final int time_label_right_padding = 2131231288;

		@DimenRes
		public static final int pickerview_textsize = 2131231254;
		@DimenRes
		public static final int pickerview_topbar_title_textsize = 2131231259;
		@DimenRes
		public static final int pickerview_topbar_height = 2131231256;
		@DimenRes
		public static final int pickerview_topbar_btn_textsize = 2131231255;
		@DimenRes
		public static final int pickerview_topbar_paddingleft = 2131231257;
		@DimenRes
		public static final int pickerview_topbar_paddingright = 2131231258;

		@DimenRes
		public static final int pop_up_win_width_2 = 2131231260;
		@DimenRes
		public static final int pop_up_win_width_3 = 2131231261;

		@DimenRes
		public static final int indicator_corner_radius = 2131231170;
		@DimenRes
		public static final int indicator_code_width = 2131231169;
		@DimenRes
		public static final int indicator_food_width = 2131231171;

		/**
		 * The x* IDs are ordered by the name as text, not as a number. The values run x1 =
		 * 2131231293, x10 = 2131231294, x100 = 2131231295, ..., x109 = 2131231304, then x11 =
		 * 2131231305. So x(n+1) is not x(n) + 1 in general, and no ID should be computed from the
		 * digits in a name.
		 */
		@DimenRes
		public static final int x31 = 2131231527;
		@DimenRes
		public static final int x30 = 2131231516;
		@DimenRes
		public static final int x29 = 2131231504;
		@DimenRes
		public static final int x28 = 2131231493;
		@DimenRes
		public static final int x27 = 2131231482;
		@DimenRes
		public static final int x26 = 2131231471;
		@DimenRes
		public static final int x25 = 2131231460;
		@DimenRes
		public static final int x24 = 2131231449;
		@DimenRes
		public static final int x23 = 2131231438;
		@DimenRes
		public static final int x22 = 2131231427;
		@DimenRes
		public static final int x21 = 2131231416;
		@DimenRes
		public static final int x20 = 2131231405;
		@DimenRes
		public static final int x19 = 2131231393;
		@DimenRes
		public static final int x18 = 2131231382;
		@DimenRes
		public static final int x17 = 2131231371;
		@DimenRes
		public static final int x16 = 2131231360;
		@DimenRes
		public static final int x15 = 2131231349;
		@DimenRes
		public static final int x14 = 2131231338;
		@DimenRes
		public static final int x13 = 2131231327;
		@DimenRes
		public static final int x12 = 2131231316;
		@DimenRes
		public static final int x11 = 2131231305;
		@DimenRes
		public static final int x10 = 2131231294;
		/**
		 * The same text ordering puts x3 (2131231515) directly after x299 (2131231514) and
		 * directly before x30 (2131231516).
		 */
		@DimenRes
		public static final int x3 = 2131231515;
		/**
		 * x2 (2131231404) comes right after x199 (2131231403) and right before x20 (2131231405),
		 * which is why it sits far from x1.
		 */
		@DimenRes
		public static final int x2 = 2131231404;
		@DimenRes
		public static final int x1 = 2131231293;

		/**
		 * The x300..x309 range runs 2131231517..2131231526 and is followed by x31 at 2131231527.
		 * Within each ten-block that shares a prefix, such as x300..x309, consecutive numbers do
		 * get consecutive IDs.
		 */
		@DimenRes
		public static final int x309 = 2131231526;
		@DimenRes
		public static final int x308 = 2131231525;
		@DimenRes
		public static final int x307 = 2131231524;
		@DimenRes
		public static final int x306 = 2131231523;
		@DimenRes
		public static final int x305 = 2131231522;
		@DimenRes
		public static final int x304 = 2131231521;
		@DimenRes
		public static final int x303 = 2131231520;
		@DimenRes
		public static final int x302 = 2131231519;
		@DimenRes
		public static final int x301 = 2131231518;
		@DimenRes
		public static final int x300 = 2131231517;
		@DimenRes
		public static final int x299 = 2131231514;
		@DimenRes
		public static final int x298 = 2131231513;
		@DimenRes
		public static final int x297 = 2131231512;
		@DimenRes
		public static final int x296 = 2131231511;
		@DimenRes
		public static final int x295 = 2131231510;
		@DimenRes
		public static final int x294 = 2131231509;
		@DimenRes
		public static final int x293 = 2131231508;
		@DimenRes
		public static final int x292 = 2131231507;
		@DimenRes
		public static final int x291 = 2131231506;
		@DimenRes
		public static final int x290 = 2131231505;
		@DimenRes
		public static final int x289 = 2131231503;
		@DimenRes
		public static final int x288 = 2131231502;
		@DimenRes
		public static final int x287 = 2131231501;
		@DimenRes
		public static final int x286 = 2131231500;
		@DimenRes
		public static final int x285 = 2131231499;
		@DimenRes
		public static final int x284 = 2131231498;
		@DimenRes
		public static final int x283 = 2131231497;
		@DimenRes
		public static final int x282 = 2131231496;
		@DimenRes
		public static final int x281 = 2131231495;
		@DimenRes
		public static final int x280 = 2131231494;
		@DimenRes
		public static final int x279 = 2131231492;
		@DimenRes
		public static final int x278 = 2131231491;
		@DimenRes
		public static final int x277 = 2131231490;
		@DimenRes
		public static final int x276 = 2131231489;
		@DimenRes
		public static final int x275 = 2131231488;
		@DimenRes
		public static final int x274 = 2131231487;
		@DimenRes
		public static final int x273 = 2131231486;
		@DimenRes
		public static final int x272 = 2131231485;
		@DimenRes
		public static final int x271 = 2131231484;
		@DimenRes
		public static final int x270 = 2131231483;
		@DimenRes
		public static final int x269 = 2131231481;
		@DimenRes
		public static final int x268 = 2131231480;
		@DimenRes
		public static final int x267 = 2131231479;
		@DimenRes
		public static final int x266 = 2131231478;
		@DimenRes
		public static final int x265 = 2131231477;
		@DimenRes
		public static final int x264 = 2131231476;
		@DimenRes
		public static final int x263 = 2131231475;
		@DimenRes
		public static final int x262 = 2131231474;
		@DimenRes
		public static final int x261 = 2131231473;
		@DimenRes
		public static final int x260 = 2131231472;
		@DimenRes
		public static final int x259 = 2131231470;
		@DimenRes
		public static final int x258 = 2131231469;
		@DimenRes
		public static final int x257 = 2131231468;
		@DimenRes
		public static final int x256 = 2131231467;
		@DimenRes
		public static final int x255 = 2131231466;
		@DimenRes
		public static final int x254 = 2131231465;
		@DimenRes
		public static final int x253 = 2131231464;
		@DimenRes
		public static final int x252 = 2131231463;
		@DimenRes
		public static final int x251 = 2131231462;
		@DimenRes
		public static final int x250 = 2131231461;
		@DimenRes
		public static final int x249 = 2131231459;
		@DimenRes
		public static final int x248 = 2131231458;
		@DimenRes
		public static final int x247 = 2131231457;
		@DimenRes
		public static final int x246 = 2131231456;
		@DimenRes
		public static final int x245 = 2131231455;
		@DimenRes
		public static final int x244 = 2131231454;
		@DimenRes
		public static final int x243 = 2131231453;
		@DimenRes
		public static final int x242 = 2131231452;
		@DimenRes
		public static final int x241 = 2131231451;
		@DimenRes
		public static final int x240 = 2131231450;
		@DimenRes
		public static final int x239 = 2131231448;
		@DimenRes
		public static final int x238 = 2131231447;
		@DimenRes
		public static final int x237 = 2131231446;
		@DimenRes
		public static final int x236 = 2131231445;
		@DimenRes
		public static final int x235 = 2131231444;
		@DimenRes
		public static final int x234 = 2131231443;
		@DimenRes
		public static final int x233 = 2131231442;
		@DimenRes
		public static final int x232 = 2131231441;
		@DimenRes
		public static final int x231 = 2131231440;
		@DimenRes
		public static final int x230 = 2131231439;
		@DimenRes
		public static final int x229 = 2131231437;
		@DimenRes
		public static final int x228 = 2131231436;
		@DimenRes
		public static final int x227 = 2131231435;
		@DimenRes
		public static final int x226 = 2131231434;
		@DimenRes
		public static final int x225 = 2131231433;
		@DimenRes
		public static final int x224 = 2131231432;
		@DimenRes
		public static final int x223 = 2131231431;
		@DimenRes
		public static final int x222 = 2131231430;
		@DimenRes
		public static final int x221 = 2131231429;
		@DimenRes
		public static final int x220 = 2131231428;
		@DimenRes
		public static final int x219 = 2131231426;
		@DimenRes
		public static final int x218 = 2131231425;
		@DimenRes
		public static final int x217 = 2131231424;
		@DimenRes
		public static final int x216 = 2131231423;
		@DimenRes
		public static final int x215 = 2131231422;
		@DimenRes
		public static final int x214 = 2131231421;
		@DimenRes
		public static final int x213 = 2131231420;
		@DimenRes
		public static final int x212 = 2131231419;
		@DimenRes
		public static final int x211 = 2131231418;
		@DimenRes
		public static final int x210 = 2131231417;
		@DimenRes
		public static final int x209 = 2131231415;
		@DimenRes
		public static final int x208 = 2131231414;
		@DimenRes
		public static final int x207 = 2131231413;
		@DimenRes
		public static final int x206 = 2131231412;
		@DimenRes
		public static final int x205 = 2131231411;
		@DimenRes
		public static final int x204 = 2131231410;
		@DimenRes
		public static final int x203 = 2131231409;
		@DimenRes
		public static final int x202 = 2131231408;
		@DimenRes
		public static final int x201 = 2131231407;
		@DimenRes
		public static final int x200 = 2131231406;
		@DimenRes
		public static final int x199 = 2131231403;
		@DimenRes
		public static final int x198 = 2131231402;
		@DimenRes
		public static final int x197 = 2131231401;
		@DimenRes
		public static final int x196 = 2131231400;
		@DimenRes
		public static final int x195 = 2131231399;
		@DimenRes
		public static final int x194 = 2131231398;
		@DimenRes
		public static final int x193 = 2131231397;
		@DimenRes
		public static final int x192 = 2131231396;
		@DimenRes
		public static final int x191 = 2131231395;
		@DimenRes
		public static final int x190 = 2131231394;
		@DimenRes
		public static final int x189 = 2131231392;
		@DimenRes
		public static final int x188 = 2131231391;
		@DimenRes
		public static final int x187 = 2131231390;
		@DimenRes
		public static final int x186 = 2131231389;
		@DimenRes
		public static final int x185 = 2131231388;
		@DimenRes
		public static final int x184 = 2131231387;
		@DimenRes
		public static final int x183 = 2131231386;
		@DimenRes
		public static final int x182 = 2131231385;
		@DimenRes
		public static final int x181 = 2131231384;
		@DimenRes
		public static final int x180 = 2131231383;
		@DimenRes
		public static final int x179 = 2131231381;
		@DimenRes
		public static final int x178 = 2131231380;
		@DimenRes
		public static final int x177 = 2131231379;
		@DimenRes
		public static final int x176 = 2131231378;
		@DimenRes
		public static final int x175 = 2131231377;
		@DimenRes
		public static final int x174 = 2131231376;
		@DimenRes
		public static final int x173 = 2131231375;
		@DimenRes
		public static final int x172 = 2131231374;
		@DimenRes
		public static final int x171 = 2131231373;
		@DimenRes
		public static final int x170 = 2131231372;
		@DimenRes
		public static final int x169 = 2131231370;
		@DimenRes
		public static final int x168 = 2131231369;
		@DimenRes
		public static final int x167 = 2131231368;
		@DimenRes
		public static final int x166 = 2131231367;
		@DimenRes
		public static final int x165 = 2131231366;
		@DimenRes
		public static final int x164 = 2131231365;
		@DimenRes
		public static final int x163 = 2131231364;
		@DimenRes
		public static final int x162 = 2131231363;
		@DimenRes
		public static final int x161 = 2131231362;
		@DimenRes
		public static final int x160 = 2131231361;
		@DimenRes
		public static final int x159 = 2131231359;
		@DimenRes
		public static final int x158 = 2131231358;
		@DimenRes
		public static final int x157 = 2131231357;
		@DimenRes
		public static final int x156 = 2131231356;
		@DimenRes
		public static final int x155 = 2131231355;
		@DimenRes
		public static final int x154 = 2131231354;
		@DimenRes
		public static final int x153 = 2131231353;
		@DimenRes
		public static final int x152 = 2131231352;
		@DimenRes
		public static final int x151 = 2131231351;
		@DimenRes
		public static final int x150 = 2131231350;
		@DimenRes
		public static final int x149 = 2131231348;
		@DimenRes
		public static final int x148 = 2131231347;
		@DimenRes
		public static final int x147 = 2131231346;
		@DimenRes
		public static final int x146 = 2131231345;
		@DimenRes
		public static final int x145 = 2131231344;
		@DimenRes
		public static final int x144 = 2131231343;
		@DimenRes
		public static final int x143 = 2131231342;
		@DimenRes
		public static final int x142 = 2131231341;
		@DimenRes
		public static final int x141 = 2131231340;
		@DimenRes
		public static final int x140 = 2131231339;
		@DimenRes
		public static final int x139 = 2131231337;
		@DimenRes
		public static final int x138 = 2131231336;
		@DimenRes
		public static final int x137 = 2131231335;
		@DimenRes
		public static final int x136 = 2131231334;
		@DimenRes
		public static final int x135 = 2131231333;
		@DimenRes
		public static final int x134 = 2131231332;
		@DimenRes
		public static final int x133 = 2131231331;
		@DimenRes
		public static final int x132 = 2131231330;
		@DimenRes
		public static final int x131 = 2131231329;
		@DimenRes
		public static final int x130 = 2131231328;
		@DimenRes
		public static final int x129 = 2131231326;
		@DimenRes
		public static final int x128 = 2131231325;
		@DimenRes
		public static final int x127 = 2131231324;
		@DimenRes
		public static final int x126 = 2131231323;
		@DimenRes
		public static final int x125 = 2131231322;
		@DimenRes
		public static final int x124 = 2131231321;
		@DimenRes
		public static final int x123 = 2131231320;
		@DimenRes
		public static final int x122 = 2131231319;
		@DimenRes
		public static final int x121 = 2131231318;
		@DimenRes
		public static final int x120 = 2131231317;
		@DimenRes
		public static final int x119 = 2131231315;
		@DimenRes
		public static final int x118 = 2131231314;
		@DimenRes
		public static final int x117 = 2131231313;
		@DimenRes
		public static final int x116 = 2131231312;
		@DimenRes
		public static final int x115 = 2131231311;
		@DimenRes
		public static final int x114 = 2131231310;
		@DimenRes
		public static final int x113 = 2131231309;
		@DimenRes
		public static final int x112 = 2131231308;
		@DimenRes
		public static final int x111 = 2131231307;
		@DimenRes
		public static final int x110 = 2131231306;
		@DimenRes
		public static final int x109 = 2131231304;
		@DimenRes
		public static final int x108 = 2131231303;
		@DimenRes
		public static final int x107 = 2131231302;
		@DimenRes
		public static final int x106 = 2131231301;
		@DimenRes
		public static final int x105 = 2131231300;
		@DimenRes
		public static final int x104 = 2131231299;
		@DimenRes
		public static final int x103 = 2131231298;
		@DimenRes
		public static final int x102 = 2131231297;
		@DimenRes
		public static final int x101 = 2131231296;
		@DimenRes
		public static final int x100 = 2131231295;


		/**
		 * The md_* entries are listed in a different order from their IDs, which again follow the
		 * alphabetical names. md_action_corner_radius (2131231190) is the lowest and
		 * md_title_textsize (2131231221) the highest. Adding or removing any md_* resource shifts
		 * the IDs of those that sort after it.
		 */
		@DimenRes
		public static final int md_dialog_frame_margin = 2131231206;

		@DimenRes
		public static final int md_content_padding_bottom = 2131231203;

		@DimenRes
		public static final int md_content_padding_top = 2131231204;

		@DimenRes
		public static final int md_content_textsize = 2131231205;

		@DimenRes
		public static final int md_icon_margin = 2131231208;

		@DimenRes
		public static final int md_icon_max_size = 2131231209;

		@DimenRes
		public static final int md_listitem_height = 2131231211;

		@DimenRes
		public static final int md_listitem_margin_left = 2131231212;

		@DimenRes
		public static final int md_listitem_textsize = 2131231213;

		@DimenRes
		public static final int md_listitem_vertical_margin = 2131231214;

		@DimenRes
		public static final int md_listitem_vertical_margin_choice = 2131231215;

		@DimenRes
		public static final int md_neutral_button_margin = 2131231216;

		@DimenRes
		public static final int md_notitle_vertical_padding = 2131231217;

		@DimenRes
		public static final int md_simplelistitem_padding_top = 2131231218;

		@DimenRes
		public static final int md_button_textsize = 2131231202;

		@DimenRes
		public static final int md_button_frame_vertical_padding = 2131231192;

		@DimenRes
		public static final int md_button_inset_horizontal = 2131231194;

		@DimenRes
		public static final int md_button_inset_vertical = 2131231195;

		@DimenRes
		public static final int md_button_height = 2131231193;

		@DimenRes
		public static final int md_button_min_width = 2131231196;

		@DimenRes
		public static final int md_button_padding_frame_side = 2131231197;

		@DimenRes
		public static final int md_listitem_control_margin = 2131231210;

		@DimenRes
		public static final int md_button_padding_horizontal = 2131231198;

		@DimenRes
		public static final int md_button_padding_horizontal_internalexternal = 2131231199;

		@DimenRes
		public static final int md_button_padding_vertical = 2131231200;

		@DimenRes
		public static final int md_button_textpadding_horizontal = 2131231201;

		@DimenRes
		public static final int md_divider_height = 2131231207;

		@DimenRes
		public static final int md_title_frame_margin_bottom = 2131231219;

		@DimenRes
		public static final int md_title_frame_margin_bottom_less = 2131231220;

		@DimenRes
		public static final int md_action_corner_radius = 2131231190;

		@DimenRes
		public static final int md_bg_corner_radius = 2131231191;

		@DimenRes
		public static final int md_title_textsize = 2131231221;

		/**
		 * The extra spaces before these values change nothing; the constants are ordinary int
		 * literals like the rest.
		 */
		@DimenRes
		public static final int left_side_width =  2131231180;
		@DimenRes
		public static final int inner_padding_left =  2131231175;
		@DimenRes
		public static final int inner_padding_right =  2131231176;
		@DimenRes
		public static final int inner_components_spacing =  2131231174;

		@DimenRes
		public static final int home_loading_size = 2131231168;

		/**
		 * Each field here only names the resource that holds the drag and swipe limit. The limit
		 * itself comes from the dimension value, read through Resources.
		 */
		@DimenRes
		public static final int item_touch_helper_max_drag_scroll_per_frame = 	2131231177;

		@DimenRes
		public static final int item_touch_helper_swipe_escape_max_velocity = 	2131231178;

		@DimenRes
		public static final int item_touch_helper_swipe_escape_velocity = 	2131231179;

		@DimenRes
		public static final int prb_drawable_tick_default_spacing = 	2131231262;

		@DimenRes
		public static final int prb_symbolic_tick_default_text_size = 	2131231263;

		/**
		 * The digits in these names are part of the names only. The actual size is whatever the
		 * dimension resource defines, and it is looked up through Resources.
		 */
		@DimenRes
		public static final int sp_12 = 	2131231284;

		@DimenRes
		public static final int sp_14 = 	2131231285;

		@DimenRes
		public static final int sp_16 = 	2131231286;

		@DimenRes
		public static final int umeng_socialize_pad_window_height = 	2131231291;

		@DimenRes
		public static final int umeng_socialize_pad_window_width = 	2131231292;

		/**
		 * The notification_* IDs run without a gap from 2131231230 to 2131231244, in the same
		 * alphabetical order as declared. A new notification_* resource inserted by name would
		 * shift every one that sorts after it.
		 */
		@DimenRes
		public static final int notification_action_icon_size = 	2131231230;

		@DimenRes
		public static final int notification_action_text_size = 	2131231231;

		@DimenRes
		public static final int notification_big_circle_margin = 	2131231232;

		@DimenRes
		public static final int notification_content_margin_start = 	2131231233;

		@DimenRes
		public static final int notification_large_icon_height = 	2131231234;

		@DimenRes
		public static final int notification_large_icon_width = 	2131231235;

		@DimenRes
		public static final int notification_main_column_padding_top = 	2131231236;

		@DimenRes
		public static final int notification_media_narrow_margin = 	2131231237;

		@DimenRes
		public static final int notification_right_icon_size = 	2131231238;

		@DimenRes
		public static final int notification_right_side_padding_top = 	2131231239;

		@DimenRes
		public static final int notification_small_icon_background_padding = 	2131231240;

		@DimenRes
		public static final int notification_small_icon_size_as_large = 	2131231241;

		@DimenRes
		public static final int notification_subtext_size = 	2131231242;

		@DimenRes
		public static final int notification_top_pad = 	2131231243;

		@DimenRes
		public static final int notification_top_pad_large_text = 	2131231244;

		/**
		 * This is one of the picker_* group and sorts before picker_dialog_height, even though it
		 * is declared last in the class.
		 */
		@DimenRes
		public static final int picker_default_text_size = 	2131231245;

	}

}

/*
 * Holds only compile-time constants: string keys and integer codes that other classes can refer to
 * by name instead of repeating literals. Two pieces of code that store and fetch a value by one of
 * these strings agree only if the exact string matches, case included, so the value matters and
 * the field name does not. The integer codes fall into a few groups: a result code, request codes
 * 10 to 33, codes 103 to 106, flags 201 to 205, and the single values 821 and 5432.
 */
package com.evritor.community.utils;

/**
 * The class has no instance fields or methods, so nothing here needs an object. Every field is a
 * static final primitive or String set from a literal, which makes it a constant variable that
 * javac copies into each class that uses it. If a value here changes, every using class must be
 * recompiled, or it keeps the old literal.
 */
public class IntentUtil {
	/**
	 * Most keys follow a lowercase "key_" or "result_" pattern, but some use bare uppercase words
	 * instead, so never rebuild a key from its field name.
	 */
	public static final String KEY_ACCOUNT_INFO = "key_account_info";
	public static final String KEY_INVOICE_INFO = "key_invoice_info";
	public static final String KEY_PERSONAL_INFO = "key_personal_info";
	public static final String KEY_ADDRESS_INFO = "key_address_info";
	/**
	 * This key and the next two use short uppercase values ("WOID", "SUBID", "TYPE") rather than
	 * the "key_" pattern used around them.
	 */
	public static final String KEY_WOID_COMMENT = "WOID";
	/**
	 * "SUBID" is also the value of KEY_PAY_SUCCESS_ORDER_ID. Anything keyed by the string sees the
	 * two constants as one key, so a value written under one is read back under the other.
	 */
	public static final String KEY_SUBSID_COMMENT = "SUBID";
	public static final String KEY_APPRAISAL_TYPE_COMMENT = "TYPE";
	public static final String KEY_IMAGE_PATH_COMMENT = "key_image_path_comment";
	public static final String KEY_IMAGE_INDEX_COMMENT = "key_image_index_comment";
	public static final String KEY_IS_REPAIR_COMMENT = "key_is_repair_comment";
	public static final String KEY_HOUSE_INFO = "key_house_info";
	public static final String KEY_CAR_INFO = "key_car_info";
	public static final String KEY_CAR_CODE = "key_car_code";
	/**
	 * These two are uppercase as well, and are distinct from any lowercase key with similar words,
	 * because string keys compare with case.
	 */
	public static final String KEY_BUSID_COMMENT = "BUSID";
	public static final String KEY_BUSSTEPID_COMMENT = "BUSSTEPID";
	public static final String KEY_MODULE_INFO = "key_module_info";
	public static final String KEY_SERVICE_JUMP_INFO = "key_service_jump_info";
	public static final String KEY_INCIDENT_INFO_REPAIR = "key_incidentinfo_repair";
	public static final String KEY_IS_RELEASE_REPAIR = "key_is_release_repair";
	public static final String KEY_IS_HAVE_EXPECT_TIME = "key_is_have_expect_time";

	/**
	 * The field name reads "PROPETY", but the stored string is "PROPERTY". Only the string has to
	 * match between sender and reader.
	 */
	public static final String RESULT_SELECTED_PROPETY = "PROPERTY";
	public static final String RESULT_SAVE_PHONE = "result_save_phone";
	public static final String RESULT_SAVE_USER_NAME = "result_saved_user_name";
	public static final String RESULT_SAVE_HEAD = "result_saved_head_pic";
	public static final String RESULT_SAVE_SIGNATURE = "result_save_signature";
	public static final String RESULT_SELECTED_COMPANY = "ENTERPRISE";
	/**
	 * "ADDR" is also the value of KEY_PAY_SUCCESS_USER_ADDRESS. Putting both into one keyed
	 * container leaves one entry, and the last write wins.
	 */
	public static final String RESULT_SAVE_ADDRESS = "ADDR";
	public static final String RESULT_SAVE_ACCOUNT_INFO = "result_save_account_info";
	public static final String RESULT_SAVE_COMPNAY_EMAIL = "result_save_compnay_email";
	public static final String RESULT_SAVE_PERSONAL_EMAIL = "result_save_personal_email";
	public static final String RESULT_INCIDENT_INFO_COMPLAIN = "result_incident_info_complain";
	public static final String RESULT_RELEASE_SUCCESS = "result_release_success";
	public static final String RESULT_EDUCATION_INFO = "result_education_info";
	public static final String RESULT_ADD_HOUSE_MEMBER_SUCCESS = "result_add_house_member_success";
	public static final String RESULT_GET_CERTIFICATE_SUCCESS = "result_get_certificate_success";
	public static final String RESULT_IDENTITY_HOUSE_SUCCESS = "result_identity_house_success";
	/**
	 * -1 is the value of Android's Activity.RESULT_OK. Comparing a returned result code against
	 * this constant therefore gives the same outcome as comparing against the platform one.
	 */
	public static final int RESULT_CODE_OK = -1;

	public static final String KEY_RENEWAL_IDENTIFITION = "key_renewal_identifition";
	public static final String KEY_EDIT_COMPANY_INFO = "key_edit_company_info";
	public static final String RESULT_SELECTED_COMPLAIN_TYPE = "result_selected_complain_type";
	public static final String KEY_TYPE_SUBSCRIBE = "key_type_subscribe";
	public static final String RESULT_SELECTED_COUPON = "result_selected_coupon";
	public static final String KEY_DATA_REFRESH_FRAGMENT = "key_data_refresh_fragment";
	public static final String KEY_FINISH_AND_REFRESH = "key_finish_and_refresh";
	/**
	 * These three keys drop the "key_" prefix and use the shorter values "pay_status",
	 * "pay_failed" and "pay_refund".
	 */
	public static final String KEY_PAY_RESULT_STATUS = "pay_status";
	public static final String KEY_PAY_RESULT_FAILED = "pay_failed";
	public static final String KEY_PAY_RESULT_REFUND = "pay_refund";
	public static final String KEY_TYPE_PAY_SUCCESS = "key_type_pay_success";
	/**
	 * This group uses the uppercase keys "PRODUCTPRICE", "SUBID", "ADDR", "CONTACT" and "PHONE".
	 * Two of these repeat values defined earlier in the class.
	 */
	public static final String KEY_PAY_SUCCESS_ORDER_PRICE = "PRODUCTPRICE";
	public static final String KEY_PAY_SUCCESS_ORDER_ID = "SUBID";
	public static final String KEY_PAY_SUCCESS_USER_ADDRESS = "ADDR";
	/**
	 * "CONTACT" here and CONTACT below ("contact") differ only in case. They are therefore two
	 * separate keys, and a value written under one is not found under the other.
	 */
	public static final String KEY_PAY_SUCCESS_USER_NAME = "CONTACT";
	public static final String KEY_PAY_SUCCESS_USER_PHONE = "PHONE";
	public static final String RESULT_PAY_COMPLETE = "result_pay_complete";
	public static final String RESULT_PAY_CANEL_BACK = "result_pay_canel_back";
	public static final String RESULT_PAY_ORDER_ID = "result_pay_order_id";
	public static final String RESULT_PAY_ORDER_PRICE = "result_pay_order_price";
	public static final String KEY_FLAG_CRAZY_BUY_REMIND = "key_flag_crazy_buy_remind";
	public static final String KEY_FOOD_BUY_NUMBER = "key_food_buy_number";
	public static final String KEY_FOOD_BUY_IS_CRAZY_BUY = "key_food_buy_is_crazy_buy";
	public static final String KEY_FOOD_SPEC_INFO = "key_food_spec_info";
	public static final String KEY_FOOD_TYPE = "key_food_type";

	public static final String KEY_ADD_INVOICE = "key_add_invoice";
	public static final String KEY_PICK_INVOICE = "key_pick_invoice";
	public static final String KEY_ADD_ADDRESS = "key_add_address";
	public static final String KEY_PICK_ADDRESS = "key_pick_address";
	public static final String KEY_ADD_CAR = "key_add_car";
	public static final String KEY_PICK_CAR = "key_pick_car";
	/**
	 * The value is "key_home_detail_url", not an "html" string. The title key below likewise uses
	 * "key_home_detail_title".
	 */
	public static final String KEY_HTML_DETAIL_URL = "key_home_detail_url";
	public static final String KEY_HTML_DETAIL_TITLE = "key_home_detail_title";
	public static final String KEY_HTML_SHOW_ACTION_BAR = "key_html_show_action_bar";
	public static final String KEY_CITY_NODE = "key_city_node";
	public static final String KEY_CITY_NAME = "key_city_name";
	public static final String KEY_CITY_LIST = "key_city_list";
	public static final String KEY_CITY_PROJECT_LIST = "key_city_project_list";
	public static final String KEY_LIST_CHOOSE_CITY = "key_list_choose_city";
	public static final String KEY_PROJECT_LIST_BY_CITY = "key_project_list_by_city";
	public static final String KEY_CURRENT_CHOOSE_CITY = "key_current_choose_city";
	public static final String KEY_CITY_NODE_NAME = "key_city_node_name";
	public static final String KEY_IS_SELECT_HOUSE_CITY = "key_is_select_house_city";
	public static final String KEY_IS_SELECT_HOUSE_PROJECT = "key_is_select_house_project";
	public static final String KEY_FLAT_FILTER_INFO = "key_flat_filter_info";
	public static final String RESULT_CHOOSE_CITY = "result_select_city";
	public static final String KEY_MEETING_ROOM_DATE = "key_meeting_room_date";
	public static final String KEY_MEETING_ROOM_DURATION = "key_meeting_room_duration";
	public static final String KEY_MEETING_ROOM_COST = "key_meeting_room_cost";
	public static final String KEY_MEETING_ROOM_ID = "key_meeting_room_id";
	public static final String KEY_MEETING_ROOM_START_TIME = "key_meeting_room_start_time";
	public static final String KEY_MEETING_ROOM_REMIND = "key_meeting_room_remind";
	public static final String KEY_MEETING_ROOM_SUBJECT = "key_meeting_room_subject";
	public static final String KEY_MEETING_ROOM_INFO = "key_meeting_room_info";
	/**
	 * This key has no prefix at all. Its value is just "meet_id".
	 */
	public static final String MEET_ID = "meet_id";
	/**
	 * The field name says "TYPE_STAFF", but the key is the bare uppercase string "CODE".
	 */
	public static final String KEY_TYPE_STAFF = "CODE";
	public static final String RESULT_REFRESH_REPAIR_LIST = "result_refresh_repair_list";
	public static final String KEY_TYPE_MEET_ANSWER = "key_type_meet_answer";
	public static final String KEY_SHOW_PASSCODE_COUNTDOWN = "key_show_passcode_countdown";
	public static final String KEY_SHOW_UPDATE_DIALOG = "key_show_update_dialog";
	public static final String KEY_FLAT_ROOM_ID = "key_flat_room_id";
	public static final String KEY_FLAT_ROOM_ADDR = "key_flat_room_addr";
	public static final String KEY_FLAT_ROOM_DEPOSIT = "key_flat_room_deposit";
	public static final String KEY_FLAT_ROOM_NAME = "key_flat_room_name";
	public static final String KEY_FLAT_ROOM_TYPE = "key_flat_room_type";
	public static final String KEY_FLAT_ROOM_LAT = "key_flat_room_lat";
	public static final String KEY_FLAT_ROOM_LON = "key_flat_room_lon";
	public static final String KEY_FLAT_CHOOSE_TYPE = "key_flat_choose_type";
	public static final String KEY_IDENTITY_REVIEW_TYPE = "key_identity_review_type";
	public static final String KEY_HOUSE_ID = "key_house_id";
	public static final String KEY_BIND_PERSONAL_EMAIL = "key_bind_personal_email";
	public static final String KEY_LOGIN_FAIL_FROM_MAIN = "key_login_fail_from_main";
	/**
	 * This is the only "ERROR_" constant. It is still an ordinary string key.
	 */
	public static final String ERROR_LOGIN_TIME_OUT = "error_login_time_out";
	public static final String KEY_FOOD_COMPANY_INFO = "key_food_company_info";
	public static final String KEY_PROJECT_NAME = "key_project_name";
	/**
	 * This is lowercase "contact", a different key from the uppercase "CONTACT" above. Each reader
	 * must use the same constant its writer used.
	 */
	public static final String CONTACT = "contact";
	public static final String PHONE_NUMBER = "phone_number";
	public static final String RESULT_RESERVATION_DATE = "result_reservation_date";
	public static final String RESULT_RESERVATION_TIME = "result_reservation_time";
	public static final String KEY_RESERVATION_COMPANY = "key_reservation_company";
	/**
	 * Using this constant or the one after it makes javac warn at each use site. The values stay
	 * defined, so existing writers and readers still agree.
	 */
	@Deprecated
	public static final String KEY_TITLE_WELFARE_DETAIL = "key_title_parameters_detail";
	@Deprecated
	public static final String KEY_URL_WELFARE_DETAIL = "key_url_welfare_detail";
	public static final String KEY_WELFARE_FLAT_DETAIL = "key_welfare_flat_detail";
	/**
	 * The value "key_url_parameters_detail" shares its ending with the next key and with the
	 * deprecated title key above, but all three strings differ.
	 */
	public static final String KEY_PARAMETERS_WELFARE_DETAIL = "key_url_parameters_detail";
	public static final String KEY_MODEL_WELFARE_DETAIL = "key_model_parameters_detail";
	public static final String KEY_PUSH_FOOD_DETAIL = "key_push_food_detail";
	public static final String KEY_PUSH_PRODUCT_MESSAGE_ID = "key_push_product_message_id";
	public static final String KEY_FIRST_LOGIN_APP = "key_first_login_app";
	public static final String KEY_LOGIN_OUT_BY_SELF = "key_login_out_by_self";
	public static final String KEY_WELFARE_FLAT_CHECK_IN = "key_welfare_flat_check_in";
	public static final String KEY_IS_RELEASE_COM = "key_is_release_com";

	/**
	 * From here on, each key is a lowercase "key_" string whose words repeat the field name.
	 */
	public static final String KEY_TYPE_COUPON = "key_type_coupon";
	public static final String KEY_COUPON_USE_INTEGRAL = "key_coupon_use_integral";
	public static final String KEY_COUPON_COMPANY_MODEL = "key_coupon_company_model";
	public static final String KEY_COUPON_DETAIL_PUSH_ID = "key_coupon_detail_push_id";
	public static final String KEY_COUPON_MODEL_TO_DETAIL = "key_coupon_model_to_detail";
	public static final String KEY_STATUS_GROUP_ON = "key_status_group_on";
	public static final String KEY_STATION_BOOK = "key_station_book";
	public static final String KEY_STATION_DETAIL = "key_station_detail";
	public static final String KEY_STATION_DETAIL_DATE = "key_station_detail_date";
	public static final String KEY_STATION_BOOK_NUMBER = "key_station_book_number";
	/**
	 * 带参数 是否显示删除按钮
	 */
	public static final String KEY_CODE_SHOW_FLAG = "key_code_show_flag";
	public static final String KEY_CODE_IDENTITY = "key_code_identity";
	public static final String KEY_CODE_SHOW_INVITE = "key_code_show_invite";
	/**
	 * 带参数 标题
	 */
	public static final String KEY_CODE_TITLE = "key_code_title";
	/**
	 * The time-selection keys separate hours, days and a single selected time. KEY_IS_CHOOSE_TIME
	 * drops the "code" segment that its neighbours carry.
	 */
	public static final String KEY_CODE_SELECT_TIMES_HOURS = "key_code_select_times_hours";
	public static final String KEY_CODE_SELECTED_TIME = "key_code_selected_time";
	public static final String KEY_IS_CHOOSE_TIME = "key_is_choose_time";
	public static final String KEY_CODE_SELECT_TIMES_DAYS = "key_code_select_times_days";
	public static final String KEY_CODE_CHOOSE_COMPANY_NAME = "key_code_choose_company_name";
	public static final String KEY_CODE_CHECK_ORDER_STATUS = "key_code_check_order_status";
	public static final String KEY_CODE_MEET_DETAIL_BEAN = "key_code_meet_detail_bean";
	/**
	 * ***************************规则支付跳转***********************
	 */
	public static final String KEY_REQUEST_INTERAL_MONEY_MODEL = "key_request_interal_money_model";
	/**
	 * Here the pattern switches back to a plain "key_type_" prefix, without "code".
	 */
	public static final String KEY_TYPE_HOME_PAGE_DETAIL = "key_type_home_page_detail";
	public static final String KEY_CODE_PARKPAY = "key_code_parkpay";
	public static final String KEY_CODE_PERSON_BEAN = "key_code_person_bean";
	public static final String KEY_CODE_CARD_TYPE_ONE = "key_code_card_type_one";
	/**
	 * 易购列表跳转自己点餐 是否是服务
	 */
	public static final String KEY_CODE_IS_SERVICE_SUB = "key_code_is_service_sub";
	public static final String KEY_CODE_PHONE_NUM = "key_code_phone_num";
	public static final String KEY_CODE_SERVICE = "key_code_service";
	public static final String KEY_CODE_INVOICE_TYPE = "key_code_invoice_type";
	public static final String KEY_CODE_CARD_BEAN = "key_code_card_bean";
	public static final String KEY_CODE_CARD_BEAN_THREE = "key_code_card_bean_three";
	public static final String KEY_CODE_SCRATCH_CARD_BEAN = "key_code_scratch_card_bean";
	public static final String KEY_CODE_INVOICE_IMG = "key_code_invoice_img";
	public static final String KEY_CODE_INVOICE_TITLE = "key_code_invoice_title";
	/**
	 * The field name and value both read "naem". Any reader must use this exact spelling.
	 */
	public static final String KEY_CODE_UNIT_NAEM = "key_code_unit_naem";
	public static final String KEY_CODE_PASS_FLAG = "key_code_pass_flag";
	public static final String KEY_CODE_BUS_CODE = "key_code_bus_code";
	public static final String KEY_CODE_LOCATION_CITY = "key_code_location_city";
	/**
	 * 办公位预订参数
	 */
	public static final String KEY_CODE_RESERVE_DESK = "key_code_reserve_desk";
	/**
	 * The desk and share-space keys repeat their field names in lowercase, with the same
	 * "key_code_" prefix.
	 */
	public static final String KEY_CODE_CHOOSE_DESK_BEAN = "key_code_choose_desk_bean";
	public static final String KEY_CODE_SHARE_SPACE_DETAIL_BEAN = "key_code_share_space_detail_bean";
	public static final String KEY_CODE_SHARE_SPACE_KIND = "key_code_share_space_kind";
	public static final String KEY_CODE_GIVE_TYPE = "key_code_give_type";
	public static final String KEY_CODE_BIND_TYPE = "key_code_bind_type";
	//服务 到 订单
	public static final String KEY_CODE_FAST_MODULE = "key_code_fast_module";
	/**
	 * The value "key_code_isrepair" is a different key from KEY_IS_REPAIR_COMMENT
	 * ("key_is_repair_comment").
	 */
	public static final String KEY_CODE_ISREPAIR = "key_code_isrepair";
	/**
	 * 课程签到带的参数
	 */
	public static final String KEY_EDUCATION_SIGN_IN = "key_education_sign_in";
	/**
	 * This is a "result_" key placed among "key_" keys. Only its value matters to the code that
	 * reads it.
	 */
	public static final String RESULT_EDUCATION_PAY_FOR_SELF = "result_education_pay_for_self";
	/**
	 * 订单详情 跳转公告详情
	 */
	public static final String KEY_ID_NOTICE_DETAIL = "key_id_notice_detail";
	public static final String KEY_ID_SUBSCRIBE_DETAIL = "key_id_subscribe_detail";
	public static final String KEY_CODE_SUBSCRIBEID = "key_code_subscribeid";
	/**
	 * This deprecated key still resolves to "key_order_number_subscribe_detail", so older readers
	 * and writers keep matching.
	 */
	@Deprecated
	public static final String KEY_ORDER_NUMBER_SUBSCRIBE_DETAIL = "key_order_number_subscribe_detail";
	/**
	 * The field name says "FODD", but the value is "key_id_food_detail".
	 */
	public static final String KEY_ID_FODD_DETAIL = "key_id_food_detail";
	/**
	 * This is an int, not a string key, even though it sits among string keys and carries a "KEY_"
	 * name. Its value, 5432, does not collide with any other int in this class.
	 */
	public static final int KEY_CODE_REFRSH_QUICK_BUTTON = 5432;
	/**
	 * This key and the next three use the ordinary lowercase pattern. The key declared just before
	 * KEY_PROJECT_ID keeps an uppercase "KEY_CODE_" prefix inside its value.
	 */
	public static final String KEY_CODE_UNIT_CODE_BEAN = "key_code_unit_code_bean";
	/**
	 * 办公位 房屋选择
	 */
	public static final String KEY_CODE_REALTY_SERVICE = "KEY_CODE_realty_service";
	public static final String KEY_PROJECT_ID = "key_project_id";
	public static final String KEY_CODE_LIFE_PLUS = "key_code_life_plus";
	/**
	 * The field name drops a letter ("MEMBR"), but the value spells "member". Readers must use the
	 * constant or the full string.
	 */
	public static final String KEY_HOUSE_ALL_MEMBR_BEAN = "key_house_all_member_bean";

	/** 根据类型判断是否启用密码 **/
	public static final String KEY_CODE_ENTER_PASSWORD_FLAG = "KEY_CODE_ENTER_PASSWORD_FLAG";
	/** 密码 **/
	public static final String KEY_CODE_PASS_WORD = "KEY_CODE_PASS_WORD";
	/** 激活支付密码 **/
	public static final int KEY_CODE_FLAG_DREDGE_PAY_CODE = 201;
	/** 修改支付密码 **/
	public static final int KEY_CODE_FLAG_CHANGE_PASSWORD = 202;
	/** 开通免密额度 **/
	public static final int KEY_CODE_FLAG_DREDGE_LIMIT = 203;
	/** 忘记密码 **/
	public static final int KEY_CODE_FLAG_FORGOT_PASSWORD = 204;
	/** 是否显示忘记密码 **/
	public static final String KEY_CODE_IS_SHOW_FORGOT_PASSWORD = "KEY_CODE_IS_SHOW_FORGOT_PASSWORD";
	/** 先上传成功 再返回 房屋认证 **/
	public static final int KEY_CODE_VERIFIED_HOUSE = 205;
	/** 标记是哪里跳转过来的 房屋认证 **/
	public static final String KEY_HOUSE_IDENTITY = "KEY_HOUSE_IDENTITY";
	/**
	 * The password-related constants just above take their keys in uppercase, matching their field
	 * names. Their int flags run 201 to 205 with no gaps or repeats.
	 */
	public static final String KEY_FLAT_ID = "key_flat_id";
	public static final String KEY_HOUSE_BUILDING_ID = "key_house_building_id";
	public static final String KEY_HOUSE_BUILDING_CHILDREN = "key_house_building_children";
	/** 房屋认证 **/
	public static final String KEY_HOUSE_BEAN = "key_house_bean";
	/**
	 * Address, latitude, longitude and type are separate keys, so each piece of house data is
	 * stored and read on its own.
	 */
	public static final String KEY_HOUSE_ADDR = "key_house_addr";
	public static final String KEY_HOUSE_LATITUDE = "key_house_latitude";
	public static final String KEY_HOUSE_LONGITUDE = "key_house_longitude";
	public static final String KEY_HOUSE_TYPE = "key_house_type";
	public static final String KEY_JUMP_TO_MY_PASS_AREA = "key_jump_to_my_pass_area";
	/**
	 * The value "key_is_from_my_area_identy" has no "pass" segment, unlike the field name.
	 */
	public static final String KEY_IS_FROM_MY_PASS_AREA_IDENTY = "key_is_from_my_area_identy";
	public static final String KEY_JUMP_TO_GOOD_WELFARE = "key_jump_to_good_welfare";
	public static final String KEY_IS_REGISTER = "key_is_register";
	/** GPS **/
	public static final String KEY_WELFARE_FLAT_LATLNG = "key_welfare_flat_latlng";
	public static final String KEY_PRODUCT_ID_TO_COUPON = "key_product_id_to_coupon";
	public static final String KEY_PRODUCT_ACT_ID = "key_product_act_id";
	public static final String KEY_PRODUCT_ACT_TYPE = "key_product_act_type";
	/**
	 * The values insert "list", "spec" and "number" as their own segments
	 * ("key_product_detail_list_food_order" and so on) and drop the "to" from the field names.
	 */
	public static final String KEY_PRODUCT_DETAIL_TO_FOOD_ORDER = "key_product_detail_list_food_order";
	public static final String KEY_PRODUCT_DETAIL_SPEC_TO_FOOD_ORDER = "key_product_detail_spec_food_order";
	public static final String KEY_PRODUCT_DETAIL_NUMBER_TO_FOOD_ORDER = "key_product_detail_number_food_order";
	public static final String KEY_PRODUCT_TROLLEY_LIST_FOOD_ORDER = "key_product_trolley_list_food_order";
	/** 开通每月自动从薪酬中扣款字段  && 未激活支付密码状态时跳转到激活支付密码页面*/
	public static final int REQUEST_CODE_ENTER_PASSWORD_VERIFICATION = 104;
	/** 重置支付密码页面1　**/
	public static final int REQUEST_CODE_MODIFICATION_PASSWORD_FIRST = 105;
	/** 重置支付密码页面2　**/
	public static final int REQUEST_CODE_MODIFICATION_PASSWORD_SECOND = 106;
	/** 后台管家点餐点击商品详情 **/
	public static final String KEY_FOOD_DETAIL_INFO = "key_food_detail_info";
	/** 员工福利和后台管家点餐结算的商品信息参数 **/
	@Deprecated
	public static final String KEY_PRODUCT_JSON_FOOD_ORDER = "key_product_json_food_order";
	/** 弹出输入密码确认架 */
	public static final int REQUEST_CODE_SHOW_DIALOG = 103;
	/**
	 * "key_product_is_crazy_buy" and KEY_FOOD_BUY_IS_CRAZY_BUY ("key_food_buy_is_crazy_buy") are
	 * distinct keys. A flag written under one is not visible under the other.
	 */
	public static final String KEY_PRODUCT_ORDER_IS_CRAZY_BUY = "key_product_is_crazy_buy";
	public static final String KEY_PRODUCT_CAN_BUY_STATUS = "key_product_can_buy_status";
	public static final String KEY_PRODUCT_CAN_NOT_BUY_DESCRIPTION = "key_product_can_not_buy_description";
	/** 员工福利点击商品详情 **/
	public static final String KEY_FOOD_DETAIL = "key_food_detail";
	/** 后台管家点餐选择规格 **/
	public static final String KEY_FOOD_DETAIL_SELECT_SPEC_POSITION = "key_food_detail_select_spec_position";
	/** 跳转后台管家点餐 起火 打开商品的 参数 **/
	@Deprecated
	public static final String KEY_PAYMENT_SUB_PRODUCT_FOOD = "key_payment_sub_product_food";
	/** 后台管家点餐 结算功能 **/
	public static final String KEY_PAYMENT_PRODUCT_NAME = "key_payment_product_name";
	/** 是否是重选时间 **/
	public static final String KEY_CODE_REQUEST_CODE = "key_code_request_code";
	/** 后台管家点餐 结算功能 **/
	public static final String KEY_PAYMENT_PRODUCT_DESCRIBE = "key_payment_product_describe";
	/**
	 * 支付成功调转服务商 ID && type
	 */
	public static final String KEY_PAYMENT_ORDER_ID = "key_payment_order_id";
	/**
	 * These payment keys are lowercase "key_payment_" strings. The deprecated model key in this
	 * group is still defined with its own value.
	 */
	public static final String KEY_PAYMENT_PAY_TOTAL = "key_payment_pay_total";
	public static final String KEY_PAYMENT_PAY_ID = "key_payment_pay_id";
	@Deprecated
	public static final String KEY_PAYMENT_ORDER_INTERAL_MODEL = "key_payment_order_interal_model";
	public static final String KEY_PAYMENT_PAY_MONEY = "key_payment_pay_money";
	/** 购物车信息变化后 刷新购物车列表 **/
	@Deprecated
	public static final String KEY_PAYMENT_REFRESH_TROLLEY_INFO = "key_payment_refresh_trolley_info";
	/** 员工福利使用积分 **/
	@Deprecated
	public static final String KEY_PAYMENT_USE_INTETRAL = "key_payment_use_interal";
	/** 员工福利结算 商品是否可以单独核销 **/
	@Deprecated
	public static final String KEY_PAYMENT_JUST_ONE_PRODUCT = "key_payment_just_one_product";
	/**
	 * The region ID and name are returned under separate keys. The shared choose-result key that
	 * follows is a third, distinct string.
	 */
	public static final String KEY_FLAT_REGION_RESULT_ID = "key_flat_region_result_id";
	public static final String KEY_FLAT_REGION_RESULT_NAME = "key_flat_region_result_name";
	/** 区域 发票 信息结果返回**/
	public static final String KEY_FLAT_CHOOSE_RESULT = "key_flat_choose_result";
	/** 标记交易是否成功以及需要刷新 **/
	public static final String KEY_CODE_PAYMENT_RESULT = "key_code_payment_result";
	/** 预约信息 **/ 
	public static final String KEY_CODE_RESERVE_USER_BEAN = "key_code_reserve_user_bean";
	/** 预约信息 **/ 
	public static final String KEY_CODE_BOOK_DATE = "key_code_book_date";
	/** 标记是从支付 跳转服务 **/ 
	public static final String KEY_CODE_HOME_TO_OTHER_SERVICE = "key_code_home_to_other_service";
	/** 忘记密码 提交成功 **/ 
	public static final String KEY_CODE_PASSWORD_TIP = "key_code_password_tip";
	/** 忘记密码 提交成功 **/ 
	public static final String KEY_CODE_PASSWORD_TITLE = "key_code_password_title";
	/** 首页预约之后 提交所需要的参数  **/ 
	public static final String KEY_CODE_MODULE_INFO = "key_code_module_info";
	/** 面板类型  **/ 
	public static final String KEY_MODUEL_CODE = "key_moduel_code";
	/** ----------------------------易知道跳转参数------------------------------------ **/
	/** 车位管家 **/
	public static final String KEY_CODE_SPACE_ID = "key_code_space_id";
	/** 车位管家*/
	public static final String KEY_CODE_SPACE_BOOK_DAY = "key_code_space_book_day";
	/**
	 * The parking keys use a plain "key_parking_" prefix, with no "code" segment.
	 */
	public static final String KEY_PARKING_CARNUM = "key_parking_carnum";
	public static final String KEY_PARKING_INFO = "key_parking_info";
	public static final String KEY_PARKING_RECORD = "key_parking_record";
	/**
	 * The request codes in this block, together with REQUEST_CODE_COMPANY (25) declared further
	 * down, cover 10 through 33 with each number used once. For example, 24 is PROPERTY, 25 is
	 * COMPANY and 26 is AREA. Adding a code means picking a number not yet in this class, or two
	 * results become indistinguishable to a caller that compares codes.
	 */
	public static final int REQUEST_CODE_FLAT_DETAILS = 10;
	public static final int REQUEST_CODE_FLAT_FILTER = 11;
	public static final int REQUEST_CODE_FLAT_REGION = 12;
	public static final int REQUEST_CODE_FLAT_LAYOUT = 13;
	public static final int REQUEST_CODE_FLAT_AREA = 14;
	public static final int REQUEST_CODE_FLAT_ASPECT = 15;
	public static final int REQUEST_CODE_FLAT_ADDR = 16;
	public static final int REQUEST_CODE_CHANGE_PROJECT = 17;
	public static final int REQUEST_CODE_CHANGE_CITY = 18;
	public static final int REQUEST_CODE_PICK_CONTACTS = 19;
	public static final int REQUEST_CODE_ADD_ADDRESS = 20;
	public static final int REQUEST_CODE_ADD_INVOICE = 21;
	public static final int REQUEST_CODE_ADD_CAR = 22;
	public static final int REQUEST_CODE_CAR_CODE = 23;
	public static final int REQUEST_CODE_PROPERTY = 24;
	public static final int REQUEST_CODE_AREA = 26;
	public static final int REQUEST_CODE_CAR = 27;
	public static final int REQUEST_CODE_PARKING = 28;
	public static final int REQUEST_CODE_PARK_ORDER = 29;
	/**
	 * These two codes are named "REQUEST_MEETING_ROOM_" without "CODE", but they are part of the
	 * same 10 to 33 run.
	 */
	public static final int REQUEST_MEETING_ROOM_TIME = 30;
	public static final int REQUEST_MEETING_ROOM_ORDER = 31;
	public static final int REQUEST_CODE_INVOICE = 32;
	public static final int REQUEST_CODE_EDIT_MODULE = 33;
	/**
	 * 821 stands apart from the 10 to 33 run and from 103 to 106, so it cannot be mistaken for any
	 * of them.
	 */
	public static final int REQUEST_CODE_CHECK_ORDER_PAY = 821;
	/**
	 * This is a string key, not a request code, even though it is declared among the request
	 * codes.
	 */
	public static final String KEY_IS_FROM_REPAIR_AND_COMPLAIN = "key_is_from_repair_and_complain";
	/** 选择公司 */
	public static final int REQUEST_CODE_COMPANY = 25;
	/** 选择行业小区楼栋 **/
	public static final String KEY_TYPE_STAFF_CHOOSE_BUILDING = "key_type_staff_choose_building";
	/** 选择行业小区楼栋返回 **/
	public static final String RESULT_SELECTED_BUILDING = "result_selected_building";
	/**
	 * This value is distinct from RESULT_SELECTED_BUILDING ("result_selected_building") above. A
	 * reader must know which of the two keys its writer used.
	 */
	public static final String RESULT_SELECTED_HOUSE_BUILDING = "result_selected_house_building";

	/**
	 * The last four keys follow the lowercase pattern. The final one keeps the "propety" spelling
	 * in both name and value.
	 */
	public static final String KEY_CODE_EDIT_MODULE_HEAD = "key_code_edit_module_head";
	public static final String KEY_PARENT_CHOOSE_COMPANY = "key_parent_choose_company";
	public static final String KEY_PARENT_CHOOSE_BUILDING = "key_parent_choose_building";
	public static final String KEY_PARENT_CHOOSE_PROPETY = "key_parent_choose_propety";
}

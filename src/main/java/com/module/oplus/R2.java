package com.module.oplus;
import android.support.annotation.StringRes;

/**
 * Holds one int constant per string resource, grouped under the nested class string, so callers
 * write R2.string.name. Each field is static final with a literal initializer, so it is a
 * compile-time constant. Java copies such constants into every class that reads them. Changing a
 * value here therefore takes effect only in classes that are compiled again. Being constants, the
 * fields can also be used as annotation arguments and as switch case labels, which accept only
 * constant expressions.
 */
public final class R2 {
    /**
     * The nested class is named string in lowercase, so it does not clash with java.lang.String
     * inside R2. It holds 323 ids in one unbroken run, from 0x7f15053b to 0x7f15067d. The span
     * checks out: 0x67d minus 0x53b is 0x142, which is 322, and adding one for the first entry
     * gives 323 fields.
     */
    public static final class string {
        @StringRes
        public static final int tips_book_cost=0x7f15053b;
        @StringRes
        public static final int tips_car_models=0x7f15053c;
        @StringRes
        public static final int tips_content=0x7f15053d;
        @StringRes
        public static final int tips_content_park=0x7f15053e;
        @StringRes
        public static final int tips_get_car=0x7f15053f;
        @StringRes
        public static final int tips_get_expect=0x7f150540;
        @StringRes
        public static final int tips_known=0x7f150541;
        /**
         * Each value is exactly one more than the value before it, with no gaps and no repeats,
         * and the run stays unbroken when the name prefix changes. Here tips_view_order is
         * 0x7f150542 and the next field, title_account, is 0x7f150543. Two fields sharing a value
         * would make both names resolve to the same text. A value that does not match the
         * resources the app is packaged with makes a lookup return another string, or throw
         * Resources.NotFoundException if nothing has that id.
         */
        @StringRes
        public static final int tips_view_order=0x7f150542;
        /**
         * From here on, the names are sorted by byte order, not dictionary order. The title_
         * entries run until toast_add_member_fail. The ids rise in the same order as the names, so
         * a field's position in this list matches its place in the id run.
         */
        @StringRes
        public static final int title_account=0x7f150543;
        @StringRes
        public static final int title_adavice=0x7f150544;
        @StringRes
        public static final int title_add=0x7f150545;
        @StringRes
        public static final int title_add_house_member=0x7f150546;
        @StringRes
        public static final int title_aftermarket=0x7f150547;
        @StringRes
        public static final int title_all=0x7f150548;
        @StringRes
        public static final int title_all_rate=0x7f150549;
        @StringRes
        public static final int title_bill=0x7f15054a;
        @StringRes
        public static final int title_bill_details=0x7f15054b;
        @StringRes
        public static final int title_book=0x7f15054c;
        @StringRes
        public static final int title_book_bath_room=0x7f15054d;
        @StringRes
        public static final int title_cancel=0x7f15054e;
        @StringRes
        public static final int title_card=0x7f15054f;
        @StringRes
        public static final int title_card_details=0x7f150550;
        @StringRes
        public static final int title_card_qrcode=0x7f150551;
        @StringRes
        public static final int title_change_city=0x7f150552;
        @StringRes
        public static final int title_choose_addr=0x7f150553;
        @StringRes
        public static final int title_code=0x7f150554;
        @StringRes
        public static final int title_company=0x7f150555;
        @StringRes
        public static final int title_complain=0x7f150556;
        @StringRes
        public static final int title_confirm_my_house=0x7f150557;
        @StringRes
        public static final int title_coupon_detail=0x7f150558;
        @StringRes
        public static final int title_crazy_buy=0x7f150559;
        @StringRes
        public static final int title_dialog_book_meeting_room_success=0x7f15055a;
        @StringRes
        public static final int title_dialog_education_sign_in_success=0x7f15055b;
        @StringRes
        public static final int title_dialog_reservation_success=0x7f15055c;
        @StringRes
        public static final int title_education_sign_up=0x7f15055d;
        @StringRes
        public static final int title_face_id=0x7f15055e;
        @StringRes
        public static final int title_feedback=0x7f15055f;
        @StringRes
        public static final int title_food_details=0x7f150560;
        @StringRes
        public static final int title_game_detail=0x7f150561;
        @StringRes
        public static final int title_gift_coupon=0x7f150562;
        @StringRes
        public static final int title_good_welfare=0x7f150563;
        @StringRes
        public static final int title_group_on=0x7f150564;
        @StringRes
        public static final int title_house_owner_identity=0x7f150565;
        @StringRes
        public static final int title_identity_message=0x7f150566;
        @StringRes
        public static final int title_invite=0x7f150567;
        @StringRes
        public static final int title_invite_detail=0x7f150568;
        @StringRes
        public static final int title_invite_detail_assess=0x7f150569;
        @StringRes
        public static final int title_invite_detail_operate=0x7f15056a;
        @StringRes
        public static final int title_invite_new=0x7f15056b;
        @StringRes
        public static final int title_invite_save=0x7f15056c;
        @StringRes
        public static final int title_messages=0x7f15056d;
        @StringRes
        public static final int title_my_activity=0x7f15056e;
        @StringRes
        public static final int title_my_apply_service=0x7f15056f;
        @StringRes
        public static final int title_my_appointment=0x7f150570;
        @StringRes
        public static final int title_my_card_bag=0x7f150571;
        @StringRes
        public static final int title_my_card_list=0x7f150572;
        @StringRes
        public static final int title_my_coupon=0x7f150573;
        @StringRes
        public static final int title_my_house=0x7f150574;
        @StringRes
        public static final int title_my_message=0x7f150575;
        @StringRes
        public static final int title_my_pass_area=0x7f150576;
        @StringRes
        public static final int title_my_service=0x7f150577;
        @StringRes
        public static final int title_my_setting=0x7f150578;
        @StringRes
        public static final int title_my_wallet=0x7f150579;
        @StringRes
        public static final int title_notice=0x7f15057a;
        @StringRes
        public static final int title_notice_details=0x7f15057b;
        @StringRes
        public static final int title_order_confirm=0x7f15057c;
        @StringRes
        public static final int title_order_details=0x7f15057d;
        @StringRes
        public static final int title_out_of_areas=0x7f15057e;
        @StringRes
        public static final int title_park_pay=0x7f15057f;
        @StringRes
        public static final int title_parking_invoice=0x7f150580;
        @StringRes
        public static final int title_passage=0x7f150581;
        @StringRes
        public static final int title_passcode=0x7f150582;
        @StringRes
        public static final int title_personal=0x7f150583;
        @StringRes
        public static final int title_product_coupon=0x7f150584;
        @StringRes
        public static final int title_property=0x7f150585;
        @StringRes
        public static final int title_push_product_web=0x7f150586;
        @StringRes
        public static final int title_red_flower_list=0x7f150587;
        @StringRes
        public static final int title_red_flower_list_new=0x7f150588;
        @StringRes
        public static final int title_red_flower_list_top_ten=0x7f150589;
        @StringRes
        public static final int title_repair=0x7f15058a;
        @StringRes
        public static final int title_reservation_company=0x7f15058b;
        @StringRes
        public static final int title_retncar=0x7f15058c;
        @StringRes
        public static final int title_save=0x7f15058d;
        @StringRes
        public static final int title_secretary=0x7f15058e;
        @StringRes
        public static final int title_select_city=0x7f15058f;
        @StringRes
        public static final int title_select_reservation_time=0x7f150590;
        @StringRes
        public static final int title_send_areas=0x7f150591;
        @StringRes
        public static final int title_service=0x7f150592;
        @StringRes
        public static final int title_setting=0x7f150593;
        @StringRes
        public static final int title_settings_dialog=0x7f150594;
        @StringRes
        public static final int title_shop_book=0x7f150595;
        @StringRes
        public static final int title_shop_detail=0x7f150596;
        @StringRes
        public static final int title_shop_list=0x7f150597;
        @StringRes
        public static final int title_shopping_cart=0x7f150598;
        @StringRes
        public static final int title_show_my_house=0x7f150599;
        @StringRes
        public static final int title_sign_in=0x7f15059a;
        @StringRes
        public static final int title_site_book=0x7f15059b;
        @StringRes
        public static final int title_site_detail=0x7f15059c;
        @StringRes
        public static final int title_site_list=0x7f15059d;
        @StringRes
        public static final int title_subscribe=0x7f15059e;
        @StringRes
        public static final int title_subscribe_all=0x7f15059f;
        @StringRes
        public static final int title_subscribe_details=0x7f1505a0;
        @StringRes
        public static final int title_subscribe_not_comment=0x7f1505a1;
        @StringRes
        public static final int title_subscribe_not_confirm=0x7f1505a2;
        @StringRes
        public static final int title_subscribe_not_pay=0x7f1505a3;
        @StringRes
        public static final int title_subscribe_processing=0x7f1505a4;
        @StringRes
        public static final int title_top_line_list=0x7f1505a5;
        @StringRes
        public static final int title_wallet=0x7f1505a6;
        @StringRes
        public static final int title_welfare_flat_detail=0x7f1505a7;
        @StringRes
        public static final int title_work_unit=0x7f1505a8;
        @StringRes
        public static final int title_your_house_place=0x7f1505a9;
        @StringRes
        public static final int title_your_identity=0x7f1505aa;
        @StringRes
        public static final int title_your_work_place=0x7f1505ab;
        /**
         * The toast_ entries are still ids of string resources, not messages. Passing one of these
         * ints where text is expected, for example to a method overload that takes a CharSequence,
         * would need the text fetched first through Resources.getString or Context.getString.
         */
        @StringRes
        public static final int toast_add_member_fail=0x7f1505ac;
        @StringRes
        public static final int toast_add_member_success=0x7f1505ad;
        @StringRes
        public static final int toast_auth_code_sended_success=0x7f1505ae;
        @StringRes
        public static final int toast_flat_check_in_success=0x7f1505af;
        @StringRes
        public static final int toast_identity_success_welcome_home=0x7f1505b0;
        @StringRes
        public static final int toast_input_auth_code=0x7f1505b1;
        @StringRes
        public static final int toast_input_correct_phone=0x7f1505b2;
        @StringRes
        public static final int toast_input_owner_name=0x7f1505b3;
        @StringRes
        public static final int toast_input_owner_phone=0x7f1505b4;
        @StringRes
        public static final int toast_not_find_map_app=0x7f1505b5;
        @StringRes
        public static final int total_invite=0x7f1505b6;
        @StringRes
        public static final int total_person=0x7f1505b7;
        /**
         * Names are used exactly as they are spelled, including traiff_standrad here, and
         * tv_buliding, tv_reservaion and title_retncar elsewhere. Code elsewhere refers to each
         * field by that exact spelling. Renaming a field here without renaming every use breaks
         * the build, and the name has to stay in step with the resource name it stands for.
         */
        @StringRes
        public static final int traiff_standrad=0x7f1505b8;
        @StringRes
        public static final int train_air_ticket=0x7f1505b9;
        @StringRes
        public static final int tribe=0x7f1505ba;
        @StringRes
        public static final int tribe_description=0x7f1505bb;
        @StringRes
        public static final int try_again=0x7f1505bc;
        @StringRes
        public static final int tv_address_gift_coupon=0x7f1505bd;
        @StringRes
        public static final int tv_already_sent=0x7f1505be;
        @StringRes
        public static final int tv_appraisal_reply=0x7f1505bf;
        @StringRes
        public static final int tv_buliding=0x7f1505c0;
        @StringRes
        public static final int tv_buy_crazy_buy_end=0x7f1505c1;
        @StringRes
        public static final int tv_card_code=0x7f1505c2;
        @StringRes
        public static final int tv_chang_phone_notice=0x7f1505c3;
        @StringRes
        public static final int tv_city=0x7f1505c4;
        @StringRes
        public static final int tv_clear_pciture_cache_confirm=0x7f1505c5;
        @StringRes
        public static final int tv_community=0x7f1505c6;
        @StringRes
        public static final int tv_company_address=0x7f1505c7;
        @StringRes
        public static final int tv_confirm_house_member_info=0x7f1505c8;
        @StringRes
        public static final int tv_contact_way=0x7f1505c9;
        @StringRes
        public static final int tv_coupon_achievable=0x7f1505ca;
        @StringRes
        public static final int tv_coupon_card_code=0x7f1505cb;
        @StringRes
        public static final int tv_coupon_name=0x7f1505cc;
        @StringRes
        public static final int tv_coupon_unachievable=0x7f1505cd;
        @StringRes
        public static final int tv_crazy_buy_attention_number=0x7f1505ce;
        @StringRes
        public static final int tv_crazy_buy_end=0x7f1505cf;
        @StringRes
        public static final int tv_crazy_buy_end_time=0x7f1505d0;
        @StringRes
        public static final int tv_crazy_buy_number=0x7f1505d1;
        @StringRes
        public static final int tv_crazy_buy_price=0x7f1505d2;
        @StringRes
        public static final int tv_crazy_buy_start_time=0x7f1505d3;
        @StringRes
        public static final int tv_default_address_confirm=0x7f1505d4;
        @StringRes
        public static final int tv_delete=0x7f1505d5;
        @StringRes
        public static final int tv_delete_confirm=0x7f1505d6;
        @StringRes
        public static final int tv_delete_house_member_confirm=0x7f1505d7;
        @StringRes
        public static final int tv_edit=0x7f1505d8;
        @StringRes
        public static final int tv_effective_date_coupon_detail=0x7f1505d9;
        @StringRes
        public static final int tv_effective_time_coupon=0x7f1505da;
        @StringRes
        public static final int tv_effective_time_coupon_detail=0x7f1505db;
        @StringRes
        public static final int tv_flat_fliter=0x7f1505dc;
        @StringRes
        public static final int tv_gift_coupon_code=0x7f1505dd;
        @StringRes
        public static final int tv_group_on_number=0x7f1505de;
        @StringRes
        public static final int tv_group_on_price=0x7f1505df;
        @StringRes
        public static final int tv_hit_order_coupon=0x7f1505e0;
        @StringRes
        public static final int tv_hit_select=0x7f1505e1;
        @StringRes
        public static final int tv_house_address=0x7f1505e2;
        @StringRes
        public static final int tv_house_family=0x7f1505e3;
        @StringRes
        public static final int tv_house_identity_type=0x7f1505e4;
        @StringRes
        public static final int tv_house_info=0x7f1505e5;
        @StringRes
        public static final int tv_house_owner=0x7f1505e6;
        @StringRes
        public static final int tv_house_renter=0x7f1505e7;
        @StringRes
        public static final int tv_man=0x7f1505e8;
        @StringRes
        public static final int tv_member_identity=0x7f1505e9;
        @StringRes
        public static final int tv_member_name=0x7f1505ea;
        @StringRes
        public static final int tv_member_phone=0x7f1505eb;
        @StringRes
        public static final int tv_order_compay_card_code=0x7f1505ec;
        @StringRes
        public static final int tv_order_coupon=0x7f1505ed;
        @StringRes
        public static final int tv_pass_code_user_notice=0x7f1505ee;
        @StringRes
        public static final int tv_position=0x7f1505ef;
        @StringRes
        public static final int tv_product_limit=0x7f1505f0;
        @StringRes
        public static final int tv_purchase_amount_coupon=0x7f1505f1;
        @StringRes
        public static final int tv_rental_price=0x7f1505f2;
        @StringRes
        public static final int tv_request_identity_auth_code=0x7f1505f3;
        @StringRes
        public static final int tv_reservaion=0x7f1505f4;
        @StringRes
        public static final int tv_reservation_success=0x7f1505f5;
        @StringRes
        public static final int tv_select_house_info=0x7f1505f6;
        @StringRes
        public static final int tv_sent_fail=0x7f1505f7;
        @StringRes
        public static final int tv_set_default_address=0x7f1505f8;
        @StringRes
        public static final int tv_station_book_date=0x7f1505f9;
        @StringRes
        public static final int tv_station_remain=0x7f1505fa;
        @StringRes
        public static final int tv_steward_service_range=0x7f1505fb;
        @StringRes
        public static final int tv_submit=0x7f1505fc;
        @StringRes
        public static final int tv_supply=0x7f1505fd;
        @StringRes
        public static final int tv_time_group_on=0x7f1505fe;
        @StringRes
        public static final int tv_title_station=0x7f1505ff;
        @StringRes
        public static final int tv_title_station_detail=0x7f150600;
        @StringRes
        public static final int tv_use_limit=0x7f150601;
        @StringRes
        public static final int tv_women=0x7f150602;
        @StringRes
        public static final int type_fwp=0x7f150603;
        @StringRes
        public static final int type_rmb=0x7f150604;
        /**
         * The umeng_socialize_ entries start here and run to
         * umeng_socialize_ucenter_login_title_platform. They sit in the same single id run as the
         * app's own names, with no jump in value at either end of the block.
         */
        @StringRes
        public static final int umeng_example_home_btn_plus=0x7f150605;
        @StringRes
        public static final int umeng_socialize_back=0x7f150606;
        @StringRes
        public static final int umeng_socialize_cancel_btn_str=0x7f150607;
        @StringRes
        public static final int umeng_socialize_comment=0x7f150608;
        @StringRes
        public static final int umeng_socialize_comment_detail=0x7f150609;
        @StringRes
        public static final int umeng_socialize_content_hint=0x7f15060a;
        @StringRes
        public static final int umeng_socialize_friends=0x7f15060b;
        @StringRes
        public static final int umeng_socialize_img_des=0x7f15060c;
        @StringRes
        public static final int umeng_socialize_login=0x7f15060d;
        @StringRes
        public static final int umeng_socialize_login_qq=0x7f15060e;
        @StringRes
        public static final int umeng_socialize_mail=0x7f15060f;
        @StringRes
        public static final int umeng_socialize_msg_hor=0x7f150610;
        @StringRes
        public static final int umeng_socialize_msg_min=0x7f150611;
        @StringRes
        public static final int umeng_socialize_msg_sec=0x7f150612;
        @StringRes
        public static final int umeng_socialize_near_At=0x7f150613;
        @StringRes
        public static final int umeng_socialize_network_break_alert=0x7f150614;
        @StringRes
        public static final int umeng_socialize_send=0x7f150615;
        @StringRes
        public static final int umeng_socialize_send_btn_str=0x7f150616;
        @StringRes
        public static final int umeng_socialize_share=0x7f150617;
        @StringRes
        public static final int umeng_socialize_share_content=0x7f150618;
        @StringRes
        public static final int umeng_socialize_sina=0x7f150619;
        @StringRes
        public static final int umeng_socialize_sms=0x7f15061a;
        @StringRes
        public static final int umeng_socialize_text_add_custom_platform=0x7f15061b;
        /**
         * Fields whose names end in _key hold only the id of a string resource. Any text they
         * refer to is kept in the resources, not in this class. Reading the field gives the id,
         * such as 0x7f15061c here, never the text.
         */
        @StringRes
        public static final int umeng_socialize_text_alipay_key=0x7f15061c;
        @StringRes
        public static final int umeng_socialize_text_authorize=0x7f15061d;
        @StringRes
        public static final int umeng_socialize_text_choose_account=0x7f15061e;
        @StringRes
        public static final int umeng_socialize_text_comment_hint=0x7f15061f;
        @StringRes
        public static final int umeng_socialize_text_douban_key=0x7f150620;
        @StringRes
        public static final int umeng_socialize_text_evernote_key=0x7f150621;
        @StringRes
        public static final int umeng_socialize_text_facebook_key=0x7f150622;
        @StringRes
        public static final int umeng_socialize_text_flickr_key=0x7f150623;
        @StringRes
        public static final int umeng_socialize_text_foursquare_key=0x7f150624;
        @StringRes
        public static final int umeng_socialize_text_friend_list=0x7f150625;
        @StringRes
        public static final int umeng_socialize_text_googleplus_key=0x7f150626;
        @StringRes
        public static final int umeng_socialize_text_instagram_key=0x7f150627;
        @StringRes
        public static final int umeng_socialize_text_kakao_key=0x7f150628;
        @StringRes
        public static final int umeng_socialize_text_laiwangdynamic_key=0x7f150629;
        @StringRes
        public static final int umeng_socialize_text_line_key=0x7f15062a;
        @StringRes
        public static final int umeng_socialize_text_linkedin_key=0x7f15062b;
        @StringRes
        public static final int umeng_socialize_text_loading_message=0x7f15062c;
        @StringRes
        public static final int umeng_socialize_text_login_fail=0x7f15062d;
        @StringRes
        public static final int umeng_socialize_text_pinterest_key=0x7f15062e;
        @StringRes
        public static final int umeng_socialize_text_pocket_key=0x7f15062f;
        @StringRes
        public static final int umeng_socialize_text_qq_key=0x7f150630;
        @StringRes
        public static final int umeng_socialize_text_qq_zone_key=0x7f150631;
        @StringRes
        public static final int umeng_socialize_text_renren_key=0x7f150632;
        @StringRes
        public static final int umeng_socialize_text_sina_key=0x7f150633;
        @StringRes
        public static final int umeng_socialize_text_tencent_key=0x7f150634;
        @StringRes
        public static final int umeng_socialize_text_tencent_no_connection=0x7f150635;
        @StringRes
        public static final int umeng_socialize_text_tencent_no_install=0x7f150636;
        @StringRes
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f150637;
        @StringRes
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f150638;
        @StringRes
        public static final int umeng_socialize_text_tumblr_key=0x7f150639;
        @StringRes
        public static final int umeng_socialize_text_twitter_key=0x7f15063a;
        @StringRes
        public static final int umeng_socialize_text_ucenter=0x7f15063b;
        @StringRes
        public static final int umeng_socialize_text_unauthorize=0x7f15063c;
        @StringRes
        public static final int umeng_socialize_text_visitor=0x7f15063d;
        @StringRes
        public static final int umeng_socialize_text_waitting=0x7f15063e;
        @StringRes
        public static final int umeng_socialize_text_waitting_message=0x7f15063f;
        @StringRes
        public static final int umeng_socialize_text_waitting_qq=0x7f150640;
        @StringRes
        public static final int umeng_socialize_text_waitting_qzone=0x7f150641;
        @StringRes
        public static final int umeng_socialize_text_waitting_redirect=0x7f150642;
        @StringRes
        public static final int umeng_socialize_text_waitting_share=0x7f150643;
        @StringRes
        public static final int umeng_socialize_text_waitting_weixin=0x7f150644;
        @StringRes
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f150645;
        @StringRes
        public static final int umeng_socialize_text_waitting_yixin=0x7f150646;
        @StringRes
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f150647;
        @StringRes
        public static final int umeng_socialize_text_weixin_circle_key=0x7f150648;
        @StringRes
        public static final int umeng_socialize_text_weixin_key=0x7f150649;
        @StringRes
        public static final int umeng_socialize_text_whatsapp_key=0x7f15064a;
        @StringRes
        public static final int umeng_socialize_text_ydnote_key=0x7f15064b;
        @StringRes
        public static final int umeng_socialize_text_yixin_key=0x7f15064c;
        @StringRes
        public static final int umeng_socialize_text_yixincircle_key=0x7f15064d;
        @StringRes
        public static final int umeng_socialize_tip_blacklist=0x7f15064e;
        @StringRes
        public static final int umeng_socialize_tip_loginfailed=0x7f15064f;
        @StringRes
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f150650;
        @StringRes
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f150651;
        /**
         * Byte order puts uppercase letters before lowercase, because 'B' is 0x42 and 'a' is 0x61.
         * That is why unBind_fail, unBind_success and unBundle come before unauthorized, and their
         * ids 0x7f150652 to 0x7f150655 follow the same order. A new name has to be placed by this
         * rule to keep the list sorted.
         */
        @StringRes
        public static final int unBind_fail=0x7f150652;
        @StringRes
        public static final int unBind_success=0x7f150653;
        @StringRes
        public static final int unBundle=0x7f150654;
        @StringRes
        public static final int unauthorized=0x7f150655;
        @StringRes
        public static final int unbind_bank_card_success=0x7f150656;
        @StringRes
        public static final int uninstall_wechat=0x7f150657;
        @StringRes
        public static final int up_coming=0x7f150658;
        @StringRes
        public static final int upload_id_card_tip=0x7f150659;
        @StringRes
        public static final int upload_log=0x7f15065a;
        @StringRes
        public static final int use_date=0x7f15065b;
        @StringRes
        public static final int use_meet_room=0x7f15065c;
        @StringRes
        public static final int valid_until=0x7f15065d;
        @StringRes
        public static final int valuation_type_day=0x7f15065e;
        @StringRes
        public static final int valuation_type_half_day=0x7f15065f;
        @StringRes
        public static final int valuation_type_hour=0x7f150660;
        /**
         * version_name is a resource id like every other field here, 0x7f150661. Printing or
         * comparing the int gives that id, not a version. The text comes only from a resource
         * lookup with this id.
         */
        @StringRes
        public static final int version_name=0x7f150661;
        @StringRes
        public static final int vip_card=0x7f150662;
        @StringRes
        public static final int visit_addr=0x7f150663;
        @StringRes
        public static final int visit_number=0x7f150664;
        /**
         * The visit and visitor entries are separate resources even where their names are close,
         * as with visit_number, visitor_num, visitor_number and visitor_person_num, at 0x7f150664,
         * 0x7f150668, 0x7f15066a and 0x7f15066b. Swapping one for another still compiles, because
         * lint sees only that both are string ids.
         */
        @StringRes
        public static final int visiting_time=0x7f150665;
        @StringRes
        public static final int visitor_company=0x7f150666;
        @StringRes
        public static final int visitor_name=0x7f150667;
        @StringRes
        public static final int visitor_num=0x7f150668;
        @StringRes
        public static final int visitor_num_hint=0x7f150669;
        @StringRes
        public static final int visitor_number=0x7f15066a;
        @StringRes
        public static final int visitor_person_num=0x7f15066b;
        @StringRes
        public static final int vr_show=0x7f15066c;
        /**
         * wallet_OK comes before wallet_abnormal_request for the same byte-order reason, because
         * 'O' is 0x4F and 'a' is 0x61. Its id, 0x7f15066d, is also the lower one. Sorting the
         * names case-insensitively would move it and break the match between list order and id
         * order.
         */
        @StringRes
        public static final int wallet_OK=0x7f15066d;
        @StringRes
        public static final int wallet_abnormal_request=0x7f15066e;
        @StringRes
        public static final int wallet_account_frozen_tip=0x7f15066f;
        @StringRes
        public static final int wallet_account_locked_tip=0x7f150670;
        @StringRes
        public static final int wallet_add_bank_card=0x7f150671;
        @StringRes
        public static final int wallet_add_card_read_and_agree=0x7f150672;
        @StringRes
        public static final int wallet_bind_new_card_to_find_pwd=0x7f150673;
        @StringRes
        public static final int wallet_cancel=0x7f150674;
        @StringRes
        public static final int wallet_confirm=0x7f150675;
        @StringRes
        public static final int wallet_dredge_tip=0x7f150676;
        @StringRes
        public static final int wallet_find_pwd_immediately=0x7f150677;
        @StringRes
        public static final int wallet_forgot_password=0x7f150678;
        @StringRes
        public static final int wallet_give_up_add_bank_card_tip=0x7f150679;
        @StringRes
        public static final int wallet_id_card=0x7f15067a;
        @StringRes
        public static final int wallet_last_step=0x7f15067b;
        @StringRes
        public static final int wallet_limit_tip=0x7f15067c;
        /**
         * This is the last field and the top of the range, 0x7f15067d. Any field added after it
         * should continue the run at 0x7f15067e only if the resources the app is packaged with
         * give that id to the same name. Otherwise lookups through the new field resolve to the
         * wrong resource.
         */
        @StringRes
        public static final int wallet_more=0x7f15067d;
    }
}

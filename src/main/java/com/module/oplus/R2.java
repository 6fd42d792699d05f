/*
 * Maps resource names to the int ids that Android resource lookups take, grouped into nested
 * classes by resource type: string, drawable, dimen, color, attr, bool, array and id. Each field
 * is a bare constant carrying a support annotation that names its type, so lint can flag, for
 * example, a dimen id passed where a string id is expected. There are no methods, no mutable state
 * and no required call order; callers just read R2.group.name. Some values are written in hex and
 * some in decimal, but every group keeps its own second byte, such as 0x15 for strings and 0x08
 * for dimens. Inside a group the values follow the character-code order of the names, not the
 * order the fields are listed in.
 */
package com.module.oplus;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;


/**
 * Holds the nested dimen resource constants, which map resource names to their
 * integer identifiers.
 */
/**
 * Every field is public static final int with a literal value, so each is a compile-time constant.
 * It can appear in annotation arguments and switch case labels. The Java compiler also copies the
 * number into every class that reads it, so a class built against an earlier value keeps that
 * number until it is recompiled too.
 */
// 编译期间资源的符号值
// Holds the nested attr and array resource-id constant groups, which map
// resource names to their numeric ids.
public final class R2 {
    public static final class string {
        /**
         * Lowest string id here: 0x7f15053b is 2132084027 in base ten, the notation that the
         * drawable, dimen, attr and bool groups below use for many of their values. A hex literal
         * and a decimal literal of the same number are the same int, so the two spellings compare
         * equal.
         */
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
        /**
         * 0x7f150540 follows tips_get_car at 0x7f15053f. Because ids in this group step by one per
         * name, the difference between two ids equals the number of steps between their names:
         * tips_view_order minus tips_book_cost is 0x542 - 0x53b = 7, and seven steps separate them
         * in the listing.
         */
        @StringRes
        public static final int tips_get_expect=0x7f150540;
        @StringRes
        public static final int tips_known=0x7f150541;
        @StringRes
        public static final int tips_view_order=0x7f150542;
        /**
         * The title_ names occupy 105 consecutive ids, from 0x7f150543 here to
         * title_your_work_place at 0x7f1505ab (0x5ab - 0x543 + 1 = 105). They are adjacent only
         * because their names share a prefix and sort together. Nothing in the class ties them
         * into a set, so code that wants every title has to list the fields itself.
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
        /**
         * title_card, title_card_details and title_card_qrcode take 0x54f, 0x550 and 0x551. A name
         * that is a prefix of another sorts first, and the longer names then order by their next
         * differing character, here 'd' before 'q'. title_change_city follows at 0x552 because 'h'
         * comes after 'a'.
         */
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
        /**
         * The three title_dialog_ ids, 0x55a to 0x55c, order by their next word (book, education,
         * reservation). A constant's position says nothing about which screen shows it; it only
         * reflects sorting.
         */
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
        /**
         * title_invite (0x567) precedes title_invite_detail (0x568) and its _assess and _operate
         * variants (0x569, 0x56a), then title_invite_new (0x56b) and title_invite_save (0x56c).
         * The shorter name leads, and '_d' sorts before '_n', which sorts before '_s'.
         */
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
        /**
         * The twelve title_my_ ids, 0x56e to 0x579, order by the word after 'my_': activity,
         * apply_service, appointment, card_bag, card_list, coupon, house, message, pass_area,
         * service, setting, wallet. apply_service precedes appointment because 'l' is below 'o' at
         * the fourth letter.
         */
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
        /**
         * title_notice (0x57a) precedes title_notice_details (0x57b) as its prefix.
         * title_order_confirm and title_order_details follow at 0x57c and 0x57d because 'n' sorts
         * before 'o'.
         */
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
        /**
         * The red_flower_list entries hold 0x587, 0x588 and 0x589 for the bare name, _new and
         * _top_ten. They are three separate strings; nothing here derives one from another, so
         * changing one value affects only code that reads that field.
         */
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
        /**
         * Seven title_subscribe ids run 0x59e to 0x5a4: the bare name first, then _all, _details,
         * _not_comment, _not_confirm, _not_pay and _processing. Within the _not_ trio, 'comment'
         * precedes 'confirm' at the third letter ('m' before 'n'), and 'pay' comes last.
         */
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
         * The toast_ names take ten ids, 0x7f1505ac through 0x7f1505b5. They sort after every
         * title_ name because the second letters are 'i' against 'o'.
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
        /**
         * total_invite and total_person follow the toast_ run at 0x5b6 and 0x5b7; 'toa' and 'tot'
         * first differ at the third letter, where 'a' is below 't'.
         */
        @StringRes
        public static final int total_invite=0x7f1505b6;
        @StringRes
        public static final int total_person=0x7f1505b7;
        @StringRes
        public static final int traiff_standrad=0x7f1505b8;
        @StringRes
        public static final int train_air_ticket=0x7f1505b9;
        @StringRes
        public static final int tribe=0x7f1505ba;
        @StringRes
        public static final int tribe_description=0x7f1505bb;
        /**
         * try_again at 0x7f1505bc closes the 'tr' names, and the tv_ run begins at 0x5bd. That run
         * is 70 ids long and ends with tv_women at 0x602, since 0x602 - 0x5bd + 1 = 70.
         */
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
        /**
         * tv_buy_crazy_buy_end (0x5c1) and tv_crazy_buy_end (0x5cf) share words but are different
         * ids fourteen apart. Code must pick the field it means, since the two numbers never
         * coincide.
         */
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
        /**
         * The six tv_crazy_buy_ ids, 0x5ce to 0x5d3, order as attention_number, end, end_time,
         * number, price, start_time. tv_crazy_buy_end at 0x5cf precedes tv_crazy_buy_end_time at
         * 0x5d0 because it is a prefix of it.
         */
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
        /**
         * tv_effective_date_coupon_detail (0x5d9), tv_effective_time_coupon (0x5da) and
         * tv_effective_time_coupon_detail (0x5db): 'date' sorts before 'time', then the shorter
         * time name comes before the one it prefixes.
         */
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
        /**
         * The six tv_house_ ids, 0x5e2 to 0x5e7, order as address, family, identity_type, info,
         * owner, renter. identity_type precedes info because after the shared 'i', 'd' is below
         * 'n'.
         */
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
        /**
         * tv_station_book_date (0x5f9) and tv_station_remain (0x5fa) sort before
         * tv_steward_service_range (0x5fb), because 'station' and 'steward' first differ at the
         * third letter, 'a' against 'e'.
         */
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
        /**
         * tv_title_station (0x5ff) and tv_title_station_detail (0x600): the id crosses from
         * 0x7f1505ff to 0x7f150600 here, an ordinary carry into the next hex digit, with the group
         * prefix unchanged.
         */
        @StringRes
        public static final int tv_title_station=0x7f1505ff;
        @StringRes
        public static final int tv_title_station_detail=0x7f150600;
        @StringRes
        public static final int tv_use_limit=0x7f150601;
        @StringRes
        public static final int tv_women=0x7f150602;
        /**
         * type_fwp (0x603) and type_rmb (0x604) come after every tv_ name because their second
         * letter 'y' sorts above 'v'.
         */
        @StringRes
        public static final int type_fwp=0x7f150603;
        @StringRes
        public static final int type_rmb=0x7f150604;
        /**
         * The 77 ids from 0x7f150605 here through 0x7f150651 share one long prefix and sit
         * together only through sorting. Inside the run, values follow the rest of each name; for
         * instance the _text_ entries come before the _tip_ ones because 'e' is below 'i'.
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
        /**
         * The bare waitting name at 0x63e is followed by nine suffixed forms up to 0x647. Where
         * one suffix extends another, as the _circle forms do, the longer name sorts directly
         * after the shorter one.
         */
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
         * unBind_fail (0x652) and unBind_success (0x653) sort before unBundle (0x654), which sorts
         * before unauthorized (0x655). Comparison is by character code and case is not folded:
         * capital 'B' (0x42) is below every lowercase letter.
         */
        @StringRes
        public static final int unBind_fail=0x7f150652;
        @StringRes
        public static final int unBind_success=0x7f150653;
        @StringRes
        public static final int unBundle=0x7f150654;
        @StringRes
        public static final int unauthorized=0x7f150655;
        /**
         * unbind_bank_card_success at 0x656 lands after unauthorized because, with case counted,
         * 'unb' follows 'una'. It sits four ids from unBind_fail at 0x652 although the words
         * match.
         */
        @StringRes
        public static final int unbind_bank_card_success=0x7f150656;
        @StringRes
        public static final int uninstall_wechat=0x7f150657;
        /**
         * up_coming (0x658) precedes upload_id_card_tip (0x659) and upload_log (0x65a) because
         * after 'up', '_' (0x5f) is below 'l' (0x6c).
         */
        @StringRes
        public static final int up_coming=0x7f150658;
        @StringRes
        public static final int upload_id_card_tip=0x7f150659;
        @StringRes
        public static final int upload_log=0x7f15065a;
        /**
         * use_date and use_meet_room take 0x65b and 0x65c; valid_until follows at 0x65d, starting
         * the 'v' names.
         */
        @StringRes
        public static final int use_date=0x7f15065b;
        @StringRes
        public static final int use_meet_room=0x7f15065c;
        @StringRes
        public static final int valid_until=0x7f15065d;
        /**
         * valuation_type_day, _half_day and _hour take 0x65e, 0x65f and 0x660: 'd' before 'h',
         * then 'half' before 'hour' at the second letter, 'a' against 'o'.
         */
        @StringRes
        public static final int valuation_type_day=0x7f15065e;
        @StringRes
        public static final int valuation_type_half_day=0x7f15065f;
        @StringRes
        public static final int valuation_type_hour=0x7f150660;
        @StringRes
        public static final int version_name=0x7f150661;
        @StringRes
        public static final int vip_card=0x7f150662;
        @StringRes
        public static final int visit_addr=0x7f150663;
        @StringRes
        public static final int visit_number=0x7f150664;
        @StringRes
        public static final int visiting_time=0x7f150665;
        @StringRes
        public static final int visitor_company=0x7f150666;
        @StringRes
        public static final int visitor_name=0x7f150667;
        /**
         * visitor_num (0x668), visitor_num_hint (0x669) and visitor_number (0x66a) show both
         * ordering rules at once: the bare name leads as a prefix, and '_' (0x5f) is below 'b'
         * (0x62), so the _hint form precedes visitor_number.
         */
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
         * wallet_OK at 0x66d sorts ahead of wallet_abnormal_request at 0x66e because capital 'O'
         * (0x4f) is below lowercase 'a' (0x61).
         */
        @StringRes
        public static final int wallet_OK=0x7f15066d;
        @StringRes
        public static final int wallet_abnormal_request=0x7f15066e;
        @StringRes
        public static final int wallet_account_frozen_tip=0x7f15066f;
        @StringRes
        public static final int wallet_account_locked_tip=0x7f150670;
        /**
         * wallet_add_bank_card (0x671) precedes wallet_add_card_read_and_agree (0x672) because
         * after 'wallet_add_', 'b' is below 'c'.
         */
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
         * Last string id: 0x7f15067d, which is 2132084349 in decimal. 2132084349 - 2132084027 =
         * 322 steps from tips_book_cost, matching the 323 fields of the group.
         */
        @StringRes
        public static final int wallet_more=0x7f15067d;
    }
  /**
   * Drawable resource IDs for emoji images, named after their code points.
   */
    public static final class drawable {
    /**
     * First emoji drawable: 0x7f09043f, or 2131297343. These names pair two hex parts joined by
     * '_', and their ids follow the same character order, so emoji_1f1ea_1f1f8 is this value plus
     * one. Drawable ids share the 0x7f09 prefix whether written in hex, as here, or in decimal
     * further down.
     */
    @DrawableRes public static final int emoji_1f1ea_1f1f7=0x7f09043f;
    @DrawableRes public static final int emoji_1f1ea_1f1f8=0x7f090440;
    @DrawableRes public static final int emoji_1f1ea_1f1f9=0x7f090441;
    @DrawableRes public static final int emoji_1f1ea_1f1fa=0x7f090442;
    @DrawableRes public static final int emoji_1f1eb_1f1ee=0x7f090443;
    @DrawableRes public static final int emoji_1f1eb_1f1ef=0x7f090444;
    @DrawableRes public static final int emoji_1f1eb_1f1f0=0x7f090445;
    @DrawableRes public static final int emoji_1f1eb_1f1f2=0x7f090446;
    @DrawableRes public static final int emoji_1f1eb_1f1f4=0x7f090447;
    @DrawableRes public static final int emoji_1f1eb_1f1f7=0x7f090448;
    /**
     * The first part changes from 1f1eb to 1f1ec here, and the id simply continues from 0x7f090448
     * to 0x7f090449; no value is held back between one first part and the next.
     */
    @DrawableRes public static final int emoji_1f1ec_1f1e6=0x7f090449;
    @DrawableRes public static final int emoji_1f1ec_1f1e7=0x7f09044a;
    @DrawableRes public static final int emoji_1f1ec_1f1e9=0x7f09044b;
    @DrawableRes public static final int emoji_1f1ec_1f1ea=0x7f09044c;
    @DrawableRes public static final int emoji_1f1ec_1f1eb=0x7f09044d;
    @DrawableRes public static final int emoji_1f1ec_1f1ec=0x7f09044e;
    @DrawableRes public static final int emoji_1f1ec_1f1ed=0x7f09044f;
    @DrawableRes public static final int emoji_1f1ec_1f1ee=0x7f090450;
    @DrawableRes public static final int emoji_1f1ec_1f1f1=0x7f090451;
    @DrawableRes public static final int emoji_1f1ec_1f1f2=0x7f090452;
    @DrawableRes public static final int emoji_1f1ec_1f1f3=0x7f090453;
    @DrawableRes public static final int emoji_1f1ec_1f1f5=0x7f090454;
    @DrawableRes public static final int emoji_1f1ec_1f1f6=0x7f090455;
    @DrawableRes public static final int emoji_1f1ec_1f1f7=0x7f090456;
    @DrawableRes public static final int emoji_1f1ec_1f1f8=0x7f090457;
    @DrawableRes public static final int emoji_1f1ec_1f1f9=0x7f090458;
    @DrawableRes public static final int emoji_1f1ec_1f1fa=0x7f090459;
    @DrawableRes public static final int emoji_1f1ec_1f1fc=0x7f09045a;
    @DrawableRes public static final int emoji_1f1ec_1f1fe=0x7f09045b;
    @DrawableRes public static final int emoji_1f1ed_1f1f0=0x7f09045c;
    @DrawableRes public static final int emoji_1f1ed_1f1f2=0x7f09045d;
    @DrawableRes public static final int emoji_1f1ed_1f1f3=0x7f09045e;
    @DrawableRes public static final int emoji_1f1ed_1f1f7=0x7f09045f;
    @DrawableRes public static final int emoji_1f1ed_1f1f9=0x7f090460;
    @DrawableRes public static final int emoji_1f1ed_1f1fa=0x7f090461;
    @DrawableRes public static final int emoji_1f1ee_1f1e8=0x7f090462;
    @DrawableRes public static final int emoji_1f1ee_1f1e9=0x7f090463;
    @DrawableRes public static final int emoji_1f1ee_1f1ea=0x7f090464;
    @DrawableRes public static final int emoji_1f1ee_1f1f1=0x7f090465;
    @DrawableRes public static final int emoji_1f1ee_1f1f2=0x7f090466;
    @DrawableRes public static final int emoji_1f1ee_1f1f3=0x7f090467;
    @DrawableRes public static final int emoji_1f1ee_1f1f4=0x7f090468;
    @DrawableRes public static final int emoji_1f1ee_1f1f6=0x7f090469;
    @DrawableRes public static final int emoji_1f1ee_1f1f7=0x7f09046a;
    @DrawableRes public static final int emoji_1f1ee_1f1f8=0x7f09046b;
    @DrawableRes public static final int emoji_1f1ee_1f1f9=0x7f09046c;
    @DrawableRes public static final int emoji_1f1ef_1f1ea=0x7f09046d;
    @DrawableRes public static final int emoji_1f1ef_1f1f2=0x7f09046e;
    @DrawableRes public static final int emoji_1f1ef_1f1f4=0x7f09046f;
    @DrawableRes public static final int emoji_1f1ef_1f1f5=0x7f090470;
    @DrawableRes public static final int emoji_1f1f0_1f1ea=0x7f090471;
    @DrawableRes public static final int emoji_1f1f0_1f1ec=0x7f090472;
    @DrawableRes public static final int emoji_1f1f0_1f1ed=0x7f090473;
    @DrawableRes public static final int emoji_1f1f0_1f1ee=0x7f090474;
    @DrawableRes public static final int emoji_1f1f0_1f1f2=0x7f090475;
    @DrawableRes public static final int emoji_1f1f0_1f1f3=0x7f090476;
    @DrawableRes public static final int emoji_1f1f0_1f1f5=0x7f090477;
    @DrawableRes public static final int emoji_1f1f0_1f1f7=0x7f090478;
    @DrawableRes public static final int emoji_1f1f0_1f1fc=0x7f090479;
    @DrawableRes public static final int emoji_1f1f0_1f1fe=0x7f09047a;
    @DrawableRes public static final int emoji_1f1f0_1f1ff=0x7f09047b;
    @DrawableRes public static final int emoji_1f1f1_1f1e6=0x7f09047c;
    @DrawableRes public static final int emoji_1f1f1_1f1e7=0x7f09047d;
    @DrawableRes public static final int emoji_1f1f1_1f1e8=0x7f09047e;
    @DrawableRes public static final int emoji_1f1f1_1f1ee=0x7f09047f;
    @DrawableRes public static final int emoji_1f1f1_1f1f0=0x7f090480;
    @DrawableRes public static final int emoji_1f1f1_1f1f7=0x7f090481;
    @DrawableRes public static final int emoji_1f1f1_1f1f8=0x7f090482;
    @DrawableRes public static final int emoji_1f1f1_1f1f9=0x7f090483;
    @DrawableRes public static final int emoji_1f1f1_1f1fa=0x7f090484;
    @DrawableRes public static final int emoji_1f1f1_1f1fb=0x7f090485;
    @DrawableRes public static final int emoji_1f1f1_1f1fe=0x7f090486;
    @DrawableRes public static final int emoji_1f1f2_1f1e6=0x7f090487;
    @DrawableRes public static final int emoji_1f1f2_1f1e8=0x7f090488;
    @DrawableRes public static final int emoji_1f1f2_1f1e9=0x7f090489;
    @DrawableRes public static final int emoji_1f1f2_1f1ea=0x7f09048a;
    @DrawableRes public static final int emoji_1f1f2_1f1eb=0x7f09048b;
    @DrawableRes public static final int emoji_1f1f2_1f1ec=0x7f09048c;
    @DrawableRes public static final int emoji_1f1f2_1f1ed=0x7f09048d;
    @DrawableRes public static final int emoji_1f1f2_1f1f0=0x7f09048e;
    @DrawableRes public static final int emoji_1f1f2_1f1f1=0x7f09048f;
    @DrawableRes public static final int emoji_1f1f2_1f1f2=0x7f090490;
    @DrawableRes public static final int emoji_1f1f2_1f1f3=0x7f090491;
    @DrawableRes public static final int emoji_1f1f2_1f1f4=0x7f090492;
    @DrawableRes public static final int emoji_1f1f2_1f1f5=0x7f090493;
    @DrawableRes public static final int emoji_1f1f2_1f1f6=0x7f090494;
    @DrawableRes public static final int emoji_1f1f2_1f1f7=0x7f090495;
    @DrawableRes public static final int emoji_1f1f2_1f1f8=0x7f090496;
    @DrawableRes public static final int emoji_1f1f2_1f1f9=0x7f090497;
    @DrawableRes public static final int emoji_1f1f2_1f1fa=0x7f090498;
    @DrawableRes public static final int emoji_1f1f2_1f1fb=0x7f090499;
    @DrawableRes public static final int emoji_1f1f2_1f1fc=0x7f09049a;
    @DrawableRes public static final int emoji_1f1f2_1f1fd=0x7f09049b;
    @DrawableRes public static final int emoji_1f1f2_1f1fe=0x7f09049c;
    @DrawableRes public static final int emoji_1f1f2_1f1ff=0x7f09049d;
    @DrawableRes public static final int emoji_1f1f3_1f1e6=0x7f09049e;
    @DrawableRes public static final int emoji_1f1f3_1f1e8=0x7f09049f;
    @DrawableRes public static final int emoji_1f1f3_1f1ea=0x7f0904a0;
    @DrawableRes public static final int emoji_1f1f3_1f1eb=0x7f0904a1;
    @DrawableRes public static final int emoji_1f1f3_1f1ec=0x7f0904a2;
    @DrawableRes public static final int emoji_1f1f3_1f1ee=0x7f0904a3;
    @DrawableRes public static final int emoji_1f1f3_1f1f1=0x7f0904a4;
    @DrawableRes public static final int emoji_1f1f3_1f1f4=0x7f0904a5;
    @DrawableRes public static final int emoji_1f1f3_1f1f5=0x7f0904a6;
    @DrawableRes public static final int emoji_1f1f3_1f1f7=0x7f0904a7;
    @DrawableRes public static final int emoji_1f1f3_1f1fa=0x7f0904a8;
    @DrawableRes public static final int emoji_1f1f3_1f1ff=0x7f0904a9;
    @DrawableRes public static final int emoji_1f1f4_1f1f2=0x7f0904aa;
    @DrawableRes public static final int emoji_1f1f5_1f1e6=0x7f0904ab;
    @DrawableRes public static final int emoji_1f1f5_1f1ea=0x7f0904ac;
    @DrawableRes public static final int emoji_1f1f5_1f1eb=0x7f0904ad;
    @DrawableRes public static final int emoji_1f1f5_1f1ec=0x7f0904ae;
    @DrawableRes public static final int emoji_1f1f5_1f1ed=0x7f0904af;
    @DrawableRes public static final int emoji_1f1f5_1f1f0=0x7f0904b0;
    @DrawableRes public static final int emoji_1f1f5_1f1f1=0x7f0904b1;
    @DrawableRes public static final int emoji_1f1f5_1f1f2=0x7f0904b2;
    @DrawableRes public static final int emoji_1f1f5_1f1f3=0x7f0904b3;
    @DrawableRes public static final int emoji_1f1f5_1f1f7=0x7f0904b4;
    @DrawableRes public static final int emoji_1f1f5_1f1f8=0x7f0904b5;
    @DrawableRes public static final int emoji_1f1f5_1f1f9=0x7f0904b6;
    @DrawableRes public static final int emoji_1f1f5_1f1fc=0x7f0904b7;
    @DrawableRes public static final int emoji_1f1f5_1f1fe=0x7f0904b8;
    @DrawableRes public static final int emoji_1f1f6_1f1e6=0x7f0904b9;
    @DrawableRes public static final int emoji_1f1f7_1f1ea=0x7f0904ba;
    @DrawableRes public static final int emoji_1f1f7_1f1f4=0x7f0904bb;
    @DrawableRes public static final int emoji_1f1f7_1f1f8=0x7f0904bc;
    @DrawableRes public static final int emoji_1f1f7_1f1fa=0x7f0904bd;
    @DrawableRes public static final int emoji_1f1f7_1f1fc=0x7f0904be;
    @DrawableRes public static final int emoji_1f1f8_1f1e6=0x7f0904bf;
    @DrawableRes public static final int emoji_1f1f8_1f1e7=0x7f0904c0;
    @DrawableRes public static final int emoji_1f1f8_1f1e8=0x7f0904c1;
    @DrawableRes public static final int emoji_1f1f8_1f1e9=0x7f0904c2;
    @DrawableRes public static final int emoji_1f1f8_1f1ea=0x7f0904c3;
    @DrawableRes public static final int emoji_1f1f8_1f1ec=0x7f0904c4;
    @DrawableRes public static final int emoji_1f1f8_1f1ed=0x7f0904c5;
    @DrawableRes public static final int emoji_1f1f8_1f1ee=0x7f0904c6;
    @DrawableRes public static final int emoji_1f1f8_1f1ef=0x7f0904c7;
    @DrawableRes public static final int emoji_1f1f8_1f1f0=0x7f0904c8;
    @DrawableRes public static final int emoji_1f1f8_1f1f1=0x7f0904c9;
    @DrawableRes public static final int emoji_1f1f8_1f1f2=0x7f0904ca;
    @DrawableRes public static final int emoji_1f1f8_1f1f3=0x7f0904cb;
    @DrawableRes public static final int emoji_1f1f8_1f1f4=0x7f0904cc;
    @DrawableRes public static final int emoji_1f1f8_1f1f7=0x7f0904cd;
    @DrawableRes public static final int emoji_1f1f8_1f1f8=0x7f0904ce;
    @DrawableRes public static final int emoji_1f1f8_1f1f9=0x7f0904cf;
    @DrawableRes public static final int emoji_1f1f8_1f1fb=0x7f0904d0;
    @DrawableRes public static final int emoji_1f1f8_1f1fd=0x7f0904d1;
    @DrawableRes public static final int emoji_1f1f8_1f1fe=0x7f0904d2;
    @DrawableRes public static final int emoji_1f1f8_1f1ff=0x7f0904d3;
    @DrawableRes public static final int emoji_1f1f9_1f1e6=0x7f0904d4;
    @DrawableRes public static final int emoji_1f1f9_1f1e8=0x7f0904d5;
    @DrawableRes public static final int emoji_1f1f9_1f1e9=0x7f0904d6;
    @DrawableRes public static final int emoji_1f1f9_1f1eb=0x7f0904d7;
    @DrawableRes public static final int emoji_1f1f9_1f1ec=0x7f0904d8;
    @DrawableRes public static final int emoji_1f1f9_1f1ed=0x7f0904d9;
    @DrawableRes public static final int emoji_1f1f9_1f1ef=0x7f0904da;
    @DrawableRes public static final int emoji_1f1f9_1f1f0=0x7f0904db;
    @DrawableRes public static final int emoji_1f1f9_1f1f1=0x7f0904dc;
    @DrawableRes public static final int emoji_1f1f9_1f1f2=0x7f0904dd;
    @DrawableRes public static final int emoji_1f1f9_1f1f3=0x7f0904de;
    @DrawableRes public static final int emoji_1f1f9_1f1f4=0x7f0904df;
    @DrawableRes public static final int emoji_1f1f9_1f1f7=0x7f0904e0;
    @DrawableRes public static final int emoji_1f1f9_1f1f9=0x7f0904e1;
    @DrawableRes public static final int emoji_1f1f9_1f1fb=0x7f0904e2;
    @DrawableRes public static final int emoji_1f1f9_1f1fc=0x7f0904e3;
    @DrawableRes public static final int emoji_1f1f9_1f1ff=0x7f0904e4;
    @DrawableRes public static final int emoji_1f1fa_1f1e6=0x7f0904e5;
    @DrawableRes public static final int emoji_1f1fa_1f1ec=0x7f0904e6;
    @DrawableRes public static final int emoji_1f1fa_1f1f2=0x7f0904e7;
    @DrawableRes public static final int emoji_1f1fa_1f1f8=0x7f0904e8;
    @DrawableRes public static final int emoji_1f1fa_1f1fe=0x7f0904e9;
    @DrawableRes public static final int emoji_1f1fa_1f1ff=0x7f0904ea;
    @DrawableRes public static final int emoji_1f1fb_1f1e6=0x7f0904eb;
    @DrawableRes public static final int emoji_1f1fb_1f1e8=0x7f0904ec;
    @DrawableRes public static final int emoji_1f1fb_1f1ea=0x7f0904ed;
    @DrawableRes public static final int emoji_1f1fb_1f1ec=0x7f0904ee;
    @DrawableRes public static final int emoji_1f1fb_1f1ee=0x7f0904ef;
    @DrawableRes public static final int emoji_1f1fb_1f1f3=0x7f0904f0;
    @DrawableRes public static final int emoji_1f1fb_1f1fa=0x7f0904f1;
    @DrawableRes public static final int emoji_1f1fc_1f1eb=0x7f0904f2;
    @DrawableRes public static final int emoji_1f1fc_1f1f8=0x7f0904f3;
    @DrawableRes public static final int emoji_1f1fd_1f1f0=0x7f0904f4;
    @DrawableRes public static final int emoji_1f1fe_1f1ea=0x7f0904f5;
    @DrawableRes public static final int emoji_1f1fe_1f1f9=0x7f0904f6;
    /**
     * emoji_1f1ff_1f1e6 at 0x7f0904f7 and the two after it end the two-part names. emoji_1f201 at
     * 0x4fa follows because comparing '1f1ff' with '1f201', the first difference is '1' against
     * '2'.
     */
    @DrawableRes public static final int emoji_1f1ff_1f1e6=0x7f0904f7;
    @DrawableRes public static final int emoji_1f1ff_1f1f2=0x7f0904f8;
    @DrawableRes public static final int emoji_1f1ff_1f1fc=0x7f0904f9;
    /**
     * From here the names carry a single hex part. Their ids still rise one per name, from
     * 0x7f0904fa up to 0x7f090547 for emoji_1f340.
     */
    @DrawableRes public static final int emoji_1f201=0x7f0904fa;
    @DrawableRes public static final int emoji_1f202=0x7f0904fb;
    @DrawableRes public static final int emoji_1f21a=0x7f0904fc;
    @DrawableRes public static final int emoji_1f22f=0x7f0904fd;
    @DrawableRes public static final int emoji_1f232=0x7f0904fe;
    @DrawableRes public static final int emoji_1f233=0x7f0904ff;
    @DrawableRes public static final int emoji_1f234=0x7f090500;
    @DrawableRes public static final int emoji_1f235=0x7f090501;
    @DrawableRes public static final int emoji_1f236=0x7f090502;
    @DrawableRes public static final int emoji_1f237=0x7f090503;
    @DrawableRes public static final int emoji_1f238=0x7f090504;
    @DrawableRes public static final int emoji_1f239=0x7f090505;
    @DrawableRes public static final int emoji_1f23a=0x7f090506;
    @DrawableRes public static final int emoji_1f250=0x7f090507;
    @DrawableRes public static final int emoji_1f251=0x7f090508;
    @DrawableRes public static final int emoji_1f300=0x7f090509;
    @DrawableRes public static final int emoji_1f301=0x7f09050a;
    @DrawableRes public static final int emoji_1f302=0x7f09050b;
    @DrawableRes public static final int emoji_1f303=0x7f09050c;
    @DrawableRes public static final int emoji_1f304=0x7f09050d;
    @DrawableRes public static final int emoji_1f305=0x7f09050e;
    @DrawableRes public static final int emoji_1f306=0x7f09050f;
    @DrawableRes public static final int emoji_1f307=0x7f090510;
    @DrawableRes public static final int emoji_1f308=0x7f090511;
    @DrawableRes public static final int emoji_1f309=0x7f090512;
    @DrawableRes public static final int emoji_1f30a=0x7f090513;
    @DrawableRes public static final int emoji_1f30b=0x7f090514;
    @DrawableRes public static final int emoji_1f30c=0x7f090515;
    @DrawableRes public static final int emoji_1f30d=0x7f090516;
    @DrawableRes public static final int emoji_1f30e=0x7f090517;
    @DrawableRes public static final int emoji_1f30f=0x7f090518;
    @DrawableRes public static final int emoji_1f310=0x7f090519;
    @DrawableRes public static final int emoji_1f311=0x7f09051a;
    @DrawableRes public static final int emoji_1f312=0x7f09051b;
    @DrawableRes public static final int emoji_1f313=0x7f09051c;
    @DrawableRes public static final int emoji_1f314=0x7f09051d;
    @DrawableRes public static final int emoji_1f315=0x7f09051e;
    @DrawableRes public static final int emoji_1f316=0x7f09051f;
    @DrawableRes public static final int emoji_1f317=0x7f090520;
    @DrawableRes public static final int emoji_1f318=0x7f090521;
    @DrawableRes public static final int emoji_1f319=0x7f090522;
    @DrawableRes public static final int emoji_1f31a=0x7f090523;
    @DrawableRes public static final int emoji_1f31b=0x7f090524;
    @DrawableRes public static final int emoji_1f31c=0x7f090525;
    @DrawableRes public static final int emoji_1f31d=0x7f090526;
    @DrawableRes public static final int emoji_1f31e=0x7f090527;
    @DrawableRes public static final int emoji_1f31f=0x7f090528;
    @DrawableRes public static final int emoji_1f320=0x7f090529;
    /**
     * emoji_1f321 is 0x7f09052a and emoji_1f324 is 0x7f09052b: the names skip two numbers but the
     * ids do not, because an id counts declared entries, not the digits in a name. Arithmetic on a
     * name's hex part therefore cannot produce its id.
     */
    @DrawableRes public static final int emoji_1f321=0x7f09052a;
    @DrawableRes public static final int emoji_1f324=0x7f09052b;
    @DrawableRes public static final int emoji_1f325=0x7f09052c;
    @DrawableRes public static final int emoji_1f326=0x7f09052d;
    @DrawableRes public static final int emoji_1f327=0x7f09052e;
    @DrawableRes public static final int emoji_1f328=0x7f09052f;
    @DrawableRes public static final int emoji_1f329=0x7f090530;
    @DrawableRes public static final int emoji_1f32a=0x7f090531;
    @DrawableRes public static final int emoji_1f32b=0x7f090532;
    @DrawableRes public static final int emoji_1f32c=0x7f090533;
    @DrawableRes public static final int emoji_1f32d=0x7f090534;
    @DrawableRes public static final int emoji_1f32e=0x7f090535;
    @DrawableRes public static final int emoji_1f32f=0x7f090536;
    @DrawableRes public static final int emoji_1f330=0x7f090537;
    @DrawableRes public static final int emoji_1f331=0x7f090538;
    @DrawableRes public static final int emoji_1f332=0x7f090539;
    @DrawableRes public static final int emoji_1f333=0x7f09053a;
    @DrawableRes public static final int emoji_1f334=0x7f09053b;
    @DrawableRes public static final int emoji_1f335=0x7f09053c;
    @DrawableRes public static final int emoji_1f336=0x7f09053d;
    @DrawableRes public static final int emoji_1f337=0x7f09053e;
    @DrawableRes public static final int emoji_1f338=0x7f09053f;
    @DrawableRes public static final int emoji_1f339=0x7f090540;
    @DrawableRes public static final int emoji_1f33a=0x7f090541;
    @DrawableRes public static final int emoji_1f33b=0x7f090542;
    @DrawableRes public static final int emoji_1f33c=0x7f090543;
    @DrawableRes public static final int emoji_1f33d=0x7f090544;
    @DrawableRes public static final int emoji_1f33e=0x7f090545;
    @DrawableRes public static final int emoji_1f33f=0x7f090546;
    /**
     * Last emoji id, 0x7f090547 or 2131297607. 0x547 - 0x43f + 1 = 265, which equals the number of
     * emoji fields, so this run has no holes.
     */
    @DrawableRes public static final int emoji_1f340=0x7f090547;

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
         * For n from 0 to 6, loading_1 + n equals the field loading_(n+1); for example 2131299098
         * + 3 = 2131299101, which is loading_4. loading_circle follows at 2131299105 because the
         * digit '7' (0x37) is below 'c' (0x63).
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
        /**
         * logo is 2131299108, 0x7f090b24 in hex. R2.attr also declares a logo, at 0x7f0401c7; the
         * nested class decides which one a reference means, and the two values differ in their
         * second byte.
         */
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
        /**
         * mct_table_one_slected (2131299118) sits one above mct_table_one_normal (2131299117)
         * because 'n' is below 's'. The three mct_table_ pairs fill 117 to 122 in the order one,
         * three, two, the alphabetical order of those words ('o' before 't', then 'h' before 'w').
         */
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
        /**
         * mcv_action_next (2131299123) and mcv_action_previous (2131299124) follow the mct_ names,
         * since 't' in 'mct' sorts below 'v' in 'mcv'.
         */
        @android.support.annotation.DrawableRes
        public static final int mcv_action_next = 2131299123;
        @android.support.annotation.DrawableRes
        public static final int mcv_action_previous = 2131299124;
        /**
         * md_btn_selected through md_transparent occupy 2131299125 to 2131299137. Each dark
         * variant follows its base name directly, such as md_btn_selector at 2131299127 and
         * md_btn_selector_dark at 2131299128; md_btn_selector_ripple then follows at 2131299129
         * since 'd' is below 'r'.
         */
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
        /**
         * The meet_ names fill 2131299138 to 2131299143: meet_choose_time, meet_room_filtrate,
         * then four meet_state_ entries (already, can, can_not, your). meet_state_can precedes
         * meet_state_can_not as its prefix.
         */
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
        /**
         * The notification_ drawables, 2131299154 to 2131299164, are eleven separate ids.
         * notification_bg_low_normal and notification_bg_low_pressed sit right after
         * notification_bg_low because the bare name is their prefix.
         */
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
        /**
         * The 30 entries from 2131299168 to 2131299197 share one prefix. Within them, the normal
         * and pressed forms of each image sit next to each other because 'n' sorts before 'p'.
         */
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
        /**
         * other_module at 2131299198 sorts after the whole run above, whose names start 'or',
         * because its second letter 't' is above 'r'.
         */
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
        /**
         * pass_page_close (2131299202) precedes passcode_overdue (2131299203) because after
         * 'pass', '_' (0x5f) is below 'c' (0x63).
         */
        @android.support.annotation.DrawableRes
        public static final int passcode_overdue = 2131299203;
        /**
         * The seven payment_ ids run 2131299204 to 2131299210: code, code_bg, code_tip, fail,
         * icon, no_money, success. The two code_ variants follow payment_code as their prefix.
         */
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
        /**
         * The pic_ names start here at 2131299213, 0x7f090b8d, and run to pic_top2 at 2131299394,
         * so 182 ids in this group share that prefix.
         */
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
         * The 29 pic_bg_bank_ ids, 2131299219 to 2131299247, follow only the alphabetical order of
         * their suffixes, so the gap between any two of them carries no other meaning.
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
        /**
         * pic_cz (2131299257) comes right before pic_cz1 (2131299258): a name that is a prefix of
         * another sorts first, the same rule that puts pic_dropdown at 2131299266 before
         * pic_dropdown1 at 2131299267.
         */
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
        /**
         * pic_guide_home_1 to _3 are 2131299282 to 2131299284, consecutive, so pic_guide_home_1 +
         * 2 equals pic_guide_home_3.
         */
        @android.support.annotation.DrawableRes
        public static final int pic_guide_home_1 = 2131299282;
        @android.support.annotation.DrawableRes
        public static final int pic_guide_home_2 = 2131299283;
        @android.support.annotation.DrawableRes
        public static final int pic_guide_home_3 = 2131299284;
        /**
         * pic_guide_line (2131299285) precedes pic_guide_line_2 and _3 (286, 287);
         * pic_guide_next_step then follows at 288 because 'n' is above 'l'.
         */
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
        /**
         * pic_lunbo1 to pic_lunbo3 are 2131299308 to 2131299310, one apart; pic_male follows at
         * 311 since 'a' sorts after 'l' is not the case here but 'm' is above 'l'.
         */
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
        /**
         * pic_parkingstatus1 to 3 are 2131299329 to 2131299331, after pic_parking_pay (328)
         * because '_' (0x5f) is below 's' (0x73).
         */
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
         * The stars entries show the full ordering rule: pic_stars1 (2131299368), pic_stars11
         * (369), pic_stars1_2 (370), pic_stars1x (371). After the shared 'pic_stars1', the shorter
         * name comes first, then '1' (0x31), '_' (0x5f) and 'x' (0x78) in code order. The 2 and 3
         * sets repeat the pattern at 372 to 375 and 376 to 379.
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
        /**
         * pic_time (2131299385), pic_time1 to pic_time3 (386 to 388), then pic_time_expired (389)
         * and pic_time_line_end (390): digits sort below '_', and 'e' below 'l'.
         */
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
        /**
         * Last drawable id, 2131299394 or 0x7f090c42. 0xc42 - 0xb0b + 1 = 312, the number of
         * fields in the decimal run, so that run has no holes either.
         */
        @android.support.annotation.DrawableRes
        public static final int pic_top2 = 2131299394;

    }
    /**
     * Holds dimension ids, all with prefix 0x7f08. The decimal fields cover 0x7f0801c0
     * (home_loading_size) up to 0x7f080327 (x31), and the hex fields continue from 0x7f080328
     * (x310) to 0x7f08050e, so the two runs meet without a gap. The fields are not listed in value
     * order; only the literal values matter, so the listing order has no effect. These ids go to
     * calls such as Resources.getDimensionPixelSize(int), which return the size stored in the
     * resource table, not any number appearing in the name.
     */
    public static final class dimen {

		/**
		 * size_main is 2131231273, 0x7f080229. Although listed first, it is the fourth size_ id:
		 * size_fifth (2131231270) is lowest because 'fi' sorts before 'fo', then 'l' and 'm'.
		 */
		@DimenRes
		public static final int size_main = 2131231273;

		@DimenRes
		public static final int size_normal = 2131231274;

		/**
		 * size_large (2131231272) is listed after size_normal (2131231274) yet is two lower.
		 * Reordering these lines changes nothing, because each value is a literal and none is
		 * computed from a neighbour.
		 */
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

		/**
		 * size_special_20, _30 and _42 take 2131231275 to 2131231277, one apart; the digits in the
		 * names only decide sort order among themselves and do not enter the id.
		 */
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
		 * separator_padding is 2131231269, one below size_fifth, since 'se' sorts before 'si'.
		 */
		@DimenRes
		public static final int separator_padding = 2131231269;

		/**
		 * indicator_internal_padding (2131231172) and indicator_right_padding (2131231173) sit
		 * above the three indicator ids listed further down (2131231169 to 2131231171); after
		 * 'indicator_', 'co', 'f' and 'i' all precede 'r'.
		 */
		@DimenRes
		public static final int indicator_internal_padding = 2131231172;

		@DimenRes
		public static final int indicator_right_padding = 2131231173;

		/**
		 * margin_title_bar_height (2131231188) and margin_titlebar_height (2131231189) are two
		 * distinct ids, each naming its own entry. The underscore form is lower because '_' (0x5f)
		 * is below 'b' (0x62).
		 */
		@DimenRes
		public static final int margin_title_bar_height = 2131231188;

		@DimenRes
		public static final int margin_titlebar_height = 2131231189;

		@DimenRes
		public static final int margin_normal_item_height = 2131231186;

		/**
		 * margin_corners_radius (2131231181) is the lowest margin_ id; the four margin_flow_ ids
		 * follow at 182 to 185 in the order bottom, left, right, top.
		 */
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

		/**
		 * The three selected_date_ ids are 2131231266, 267 and 268 for day, month and year;
		 * selected_calendar_layout_height sits just below at 265 because 'c' is below 'd'.
		 */
		@DimenRes
		public static final int selected_date_day_size = 2131231266;
		@DimenRes
		public static final int selected_date_month_size = 2131231267;
		@DimenRes
		public static final int selected_date_year_size = 2131231268;

		/**
		 * The picker_ ids span 2131231245 to 2131231253: default_text_size (245, listed much
		 * later), dialog_height (246), dimen (247), height (248), line_mar (249), line_width
		 * (250), margin (251), toolbar_height (252), width (253).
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


		/**
		 * minimum_margin_top_bottom (2131231223) is listed before minimum_margin_sides
		 * (2131231222) but is one higher, as 's' sorts before 't'.
		 */
		@DimenRes
		public static final int minimum_margin_top_bottom = 2131231223;
		@DimenRes
		public static final int minimum_margin_sides = 2131231222;
		@DimenRes
		public static final int selected_calendar_layout_height = 2131231265;
		/**
		 * month_select_circle_radius is 2131231229, the highest month_ id; the other five run 224
		 * to 228 as day_label_text_size, label_size, list_item_header_height, list_item_padding,
		 * list_item_size.
		 */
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

		/**
		 * radius_food_smart_tab_layout is 2131231264, between prb_symbolic_tick_default_text_size
		 * (263) and selected_calendar_layout_height (265).
		 */
		@DimenRes
		public static final int radius_food_smart_tab_layout = 2131231264;

		/**
		 * time_label_size (2131231289) is one above time_label_right_padding (2131231288) although
		 * listed first, because 'r' sorts before 's'.
		 */
		@DimenRes
		public static final int time_label_size = 2131231289;
		@DimenRes
		public static final int time_label_right_padding = 2131231288;

		/**
		 * The six pickerview_ ids, 2131231254 to 2131231259, follow picker_width (253): comparing
		 * 'picker_' with 'pickerv', '_' (0x5f) is below 'v' (0x76). Inside, the order is textsize,
		 * topbar_btn_textsize, topbar_height, topbar_paddingleft, topbar_paddingright,
		 * topbar_title_textsize.
		 */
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

		/**
		 * pop_up_win_width_2 and _3 are 2131231260 and 2131231261, placed after the pickerview_
		 * ids because 'o' is above 'i'.
		 */
		@DimenRes
		public static final int pop_up_win_width_2 = 2131231260;
		@DimenRes
		public static final int pop_up_win_width_3 = 2131231261;

		/**
		 * indicator_code_width (2131231169) precedes indicator_corner_radius (2131231170) although
		 * listed second: 'code' and 'corner' first differ at the third letter, 'd' against 'r'.
		 * indicator_food_width follows at 2131231171.
		 */
		@DimenRes
		public static final int indicator_corner_radius = 2131231170;
		@DimenRes
		public static final int indicator_code_width = 2131231169;
		@DimenRes
		public static final int indicator_food_width = 2131231171;

		/**
		 * x31 is 2131231527, 0x7f080327, and x310 in the hex run below is 0x7f080328, one higher.
		 * The x ids sort as text, so x31 is followed by x310 rather than by x32.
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
		/**
		 * x20 is 2131231405. The listing counts down x31 to x10, but the values do not fall
		 * evenly: x21 is 2131231416, eleven above, because x200 through x209 sort between x20 and
		 * x21.
		 */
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
		/**
		 * x10 is 2131231294, one above x1 (2131231293) and one below x100 (2131231295); between
		 * x10 and x11 (2131231305) lie x100 to x109.
		 */
		@DimenRes
		public static final int x10 = 2131231294;
		/**
		 * x3 is 2131231515, between x299 (2131231514) and x30 (2131231516): comparing 'x3' with
		 * 'x30', the shorter name wins, and comparing 'x299' with 'x3', '2' is below '3'.
		 */
		@DimenRes
		public static final int x3 = 2131231515;
		/**
		 * x2 is 2131231404, right after x199 (2131231403) and right before x20 (2131231405), for
		 * the same text-order reason as x3.
		 */
		@DimenRes
		public static final int x2 = 2131231404;
		/**
		 * x1 is 2131231293, 0x7f08023d, the lowest x id; the dimen just below it, 2131231292,
		 * belongs to the name immediately before 'x1' in sort order.
		 */
		@DimenRes
		public static final int x1 = 2131231293;

		/**
		 * x309 is 2131231526 and x31 follows at 2131231527, so the x30n ids and x31 form one tight
		 * block that continues into the hex run with x310 to x319.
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
		/**
		 * x300 (2131231517) sits one above x30 (2131231516). The listing here runs down from x309,
		 * and the values fall one at a time through x300.
		 */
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
		/**
		 * x290 is 2131231505 and x289 is 2131231503. The skipped 2131231504 is x29, which sorts
		 * after x289 and before x290.
		 */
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
		/**
		 * x280 is 2131231494 and x279 is 2131231492, with x28 at 2131231493 between them, the same
		 * pattern as at every multiple of ten.
		 */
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
		/**
		 * x200 is 2131231406; x199 (2131231403) is three lower because x2 (404) and x20 (405) sort
		 * between them.
		 */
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
		/**
		 * x150 is 2131231350 and x149 is 2131231348; x15 (2131231349) sits between.
		 */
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
		/**
		 * x120 is 2131231317 and x119 is 2131231315, with x12 at 2131231316 between them.
		 */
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
		/**
		 * x100 is 2131231295, 0x7f08023f; x10 (2131231294) and x1 (2131231293) are the only x ids
		 * below it.
		 */
		@DimenRes
		public static final int x100 = 2131231295;


		/**
		 * md_dialog_frame_margin is 2131231206. The md_ dimens span 2131231190
		 * (md_action_corner_radius, listed near the end) to 2131231221 (md_title_textsize), 32
		 * consecutive ids listed in an order unrelated to their values.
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

		/**
		 * md_listitem_height (2131231211) sits one above md_listitem_control_margin (2131231210),
		 * which is listed later, because 'c' sorts before 'h'.
		 */
		@DimenRes
		public static final int md_listitem_height = 2131231211;

		@DimenRes
		public static final int md_listitem_margin_left = 2131231212;

		@DimenRes
		public static final int md_listitem_textsize = 2131231213;

		@DimenRes
		public static final int md_listitem_vertical_margin = 2131231214;

		/**
		 * md_listitem_vertical_margin_choice (2131231215) directly follows
		 * md_listitem_vertical_margin (2131231214), the prefix-first rule again.
		 */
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

		/**
		 * md_button_height (2131231193) is one above md_button_frame_vertical_padding (2131231192)
		 * and one below md_button_inset_horizontal (2131231194).
		 */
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

		/**
		 * md_button_padding_horizontal_internalexternal is 2131231199, right after
		 * md_button_padding_horizontal (2131231198), which is its prefix.
		 */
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

		/**
		 * md_title_frame_margin_bottom_less is 2131231220, one above the
		 * md_title_frame_margin_bottom entry it extends.
		 */
		@DimenRes
		public static final int md_title_frame_margin_bottom_less = 2131231220;

		@DimenRes
		public static final int md_action_corner_radius = 2131231190;

		@DimenRes
		public static final int md_bg_corner_radius = 2131231191;

		@DimenRes
		public static final int md_title_textsize = 2131231221;

		/**
		 * left_side_width is 2131231180; the extra space after '=' here and the tabs before later
		 * values are whitespace only and change nothing.
		 */
		@DimenRes
		public static final int left_side_width =  2131231180;
		@DimenRes
		public static final int inner_padding_left =  2131231175;
		@DimenRes
		public static final int inner_padding_right =  2131231176;
		/**
		 * inner_components_spacing (2131231174) is lower than inner_padding_left and _right (175,
		 * 176) though listed last, because 'c' precedes 'p'.
		 */
		@DimenRes
		public static final int inner_components_spacing =  2131231174;

		/**
		 * home_loading_size is 2131231168, 0x7f0801c0, the lowest dimen id in the group.
		 */
		@DimenRes
		public static final int home_loading_size = 2131231168;

		/**
		 * The three item_touch_helper_ ids take 2131231177 to 2131231179;
		 * swipe_escape_max_velocity (178) precedes swipe_escape_velocity (179) since 'm' sorts
		 * before 'v'.
		 */
		@DimenRes
		public static final int item_touch_helper_max_drag_scroll_per_frame = 	2131231177;

		@DimenRes
		public static final int item_touch_helper_swipe_escape_max_velocity = 	2131231178;

		@DimenRes
		public static final int item_touch_helper_swipe_escape_velocity = 	2131231179;

		/**
		 * prb_drawable_tick_default_spacing (2131231262) and prb_symbolic_tick_default_text_size
		 * (2131231263) follow pop_up_win_width_3 because 'r' is above 'o'.
		 */
		@DimenRes
		public static final int prb_drawable_tick_default_spacing = 	2131231262;

		@DimenRes
		public static final int prb_symbolic_tick_default_text_size = 	2131231263;

		/**
		 * sp_12, sp_14 and sp_16 are 2131231284, 285 and 286. The digits are part of the name
		 * only; as with every field here, the id says nothing about the stored size, which only a
		 * Resources lookup returns.
		 */
		@DimenRes
		public static final int sp_12 = 	2131231284;

		@DimenRes
		public static final int sp_14 = 	2131231285;

		@DimenRes
		public static final int sp_16 = 	2131231286;

		/**
		 * These two ids, 2131231291 and 2131231292, are the last before x1 (2131231293); height
		 * precedes width by letter.
		 */
		@DimenRes
		public static final int umeng_socialize_pad_window_height = 	2131231291;

		@DimenRes
		public static final int umeng_socialize_pad_window_width = 	2131231292;

		/**
		 * notification_action_icon_size starts the 15 notification_ dimens, 2131231230 to
		 * 2131231244, which are listed here in value order.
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

		/**
		 * notification_small_icon_size_as_large (2131231241) follows
		 * notification_small_icon_background_padding (2131231240): after the shared 'small_icon_',
		 * 'b' is below 's'.
		 */
		@DimenRes
		public static final int notification_small_icon_size_as_large = 	2131231241;

		@DimenRes
		public static final int notification_subtext_size = 	2131231242;

		@DimenRes
		public static final int notification_top_pad = 	2131231243;

		@DimenRes
		public static final int notification_top_pad_large_text = 	2131231244;

		/**
		 * picker_default_text_size is 2131231245, the lowest picker_ id, though it appears last
		 * among the decimal fields.
		 */
		@DimenRes
		public static final int picker_default_text_size = 	2131231245;

    /**
     * x310 begins the hex run at 0x7f080328, which is 2131231528, exactly one above x31's decimal
     * 2131231527. From here to year_label_text_size every value is one above the previous field,
     * so listing order and value order agree.
     */
    @DimenRes
    public static final int x310=0x7f080328;

    @DimenRes
    public static final int x311=0x7f080329;

    @DimenRes
    public static final int x312=0x7f08032a;

    @DimenRes
    public static final int x313=0x7f08032b;

    @DimenRes
    public static final int x314=0x7f08032c;

    @DimenRes
    public static final int x315=0x7f08032d;

    @DimenRes
    public static final int x316=0x7f08032e;

    @DimenRes
    public static final int x317=0x7f08032f;

    @DimenRes
    public static final int x318=0x7f080330;

    @DimenRes
    public static final int x319=0x7f080331;

    /**
     * x32 is 0x7f080332, between x319 (0x331) and x320 (0x333): x32 is a prefix of x320 and so
     * comes first.
     */
    @DimenRes
    public static final int x32=0x7f080332;

    /**
     * x320 (0x7f080333) is the last three-digit x id. x33 follows at 0x334, and x33 through x39
     * are then consecutive, since no three-digit names sort between them.
     */
    @DimenRes
    public static final int x320=0x7f080333;

    @DimenRes
    public static final int x33=0x7f080334;

    @DimenRes
    public static final int x34=0x7f080335;

    @DimenRes
    public static final int x35=0x7f080336;

    @DimenRes
    public static final int x36=0x7f080337;

    @DimenRes
    public static final int x37=0x7f080338;

    @DimenRes
    public static final int x38=0x7f080339;

    @DimenRes
    public static final int x39=0x7f08033a;

    /**
     * x4 is 0x7f08033b, between x39 (0x33a) and x40 (0x33c). The same prefix rule places x5 to x9
     * at 0x346, 0x351, 0x35c, 0x367 and 0x372.
     */
    @DimenRes
    public static final int x4=0x7f08033b;

    @DimenRes
    public static final int x40=0x7f08033c;

    @DimenRes
    public static final int x41=0x7f08033d;

    @DimenRes
    public static final int x42=0x7f08033e;

    @DimenRes
    public static final int x43=0x7f08033f;

    @DimenRes
    public static final int x44=0x7f080340;

    @DimenRes
    public static final int x45=0x7f080341;

    @DimenRes
    public static final int x46=0x7f080342;

    @DimenRes
    public static final int x47=0x7f080343;

    @DimenRes
    public static final int x48=0x7f080344;

    @DimenRes
    public static final int x49=0x7f080345;

    /**
     * x5 at 0x7f080346 is eleven above x4's 0x7f08033b: between them lie exactly x40 to x49, ten
     * names, plus the one step onto x5.
     */
    @DimenRes
    public static final int x5=0x7f080346;

    @DimenRes
    public static final int x50=0x7f080347;

    @DimenRes
    public static final int x51=0x7f080348;

    @DimenRes
    public static final int x52=0x7f080349;

    @DimenRes
    public static final int x53=0x7f08034a;

    @DimenRes
    public static final int x54=0x7f08034b;

    @DimenRes
    public static final int x55=0x7f08034c;

    @DimenRes
    public static final int x56=0x7f08034d;

    @DimenRes
    public static final int x57=0x7f08034e;

    @DimenRes
    public static final int x58=0x7f08034f;

    @DimenRes
    public static final int x59=0x7f080350;

    @DimenRes
    public static final int x6=0x7f080351;

    @DimenRes
    public static final int x60=0x7f080352;

    @DimenRes
    public static final int x61=0x7f080353;

    @DimenRes
    public static final int x62=0x7f080354;

    @DimenRes
    public static final int x63=0x7f080355;

    @DimenRes
    public static final int x64=0x7f080356;

    @DimenRes
    public static final int x65=0x7f080357;

    @DimenRes
    public static final int x66=0x7f080358;

    @DimenRes
    public static final int x67=0x7f080359;

    @DimenRes
    public static final int x68=0x7f08035a;

    @DimenRes
    public static final int x69=0x7f08035b;

    @DimenRes
    public static final int x7=0x7f08035c;

    @DimenRes
    public static final int x70=0x7f08035d;

    @DimenRes
    public static final int x71=0x7f08035e;

    @DimenRes
    public static final int x72=0x7f08035f;

    @DimenRes
    public static final int x73=0x7f080360;

    @DimenRes
    public static final int x74=0x7f080361;

    @DimenRes
    public static final int x75=0x7f080362;

    @DimenRes
    public static final int x76=0x7f080363;

    @DimenRes
    public static final int x77=0x7f080364;

    @DimenRes
    public static final int x78=0x7f080365;

    @DimenRes
    public static final int x79=0x7f080366;

    @DimenRes
    public static final int x8=0x7f080367;

    @DimenRes
    public static final int x80=0x7f080368;

    @DimenRes
    public static final int x81=0x7f080369;

    @DimenRes
    public static final int x82=0x7f08036a;

    @DimenRes
    public static final int x83=0x7f08036b;

    @DimenRes
    public static final int x84=0x7f08036c;

    @DimenRes
    public static final int x85=0x7f08036d;

    @DimenRes
    public static final int x86=0x7f08036e;

    @DimenRes
    public static final int x87=0x7f08036f;

    @DimenRes
    public static final int x88=0x7f080370;

    @DimenRes
    public static final int x89=0x7f080371;

    /**
     * x9 is 0x7f080372, and x90 to x99 follow at 0x373 to 0x37c; x99 is the highest x id.
     */
    @DimenRes
    public static final int x9=0x7f080372;

    @DimenRes
    public static final int x90=0x7f080373;

    @DimenRes
    public static final int x91=0x7f080374;

    @DimenRes
    public static final int x92=0x7f080375;

    @DimenRes
    public static final int x93=0x7f080376;

    @DimenRes
    public static final int x94=0x7f080377;

    @DimenRes
    public static final int x95=0x7f080378;

    @DimenRes
    public static final int x96=0x7f080379;

    @DimenRes
    public static final int x97=0x7f08037a;

    @DimenRes
    public static final int x98=0x7f08037b;

    @DimenRes
    public static final int x99=0x7f08037c;

    /**
     * y1 is 0x7f08037d, or 2131231613, directly after x99 because 'x' sorts before 'y'. The y ids
     * then repeat the x pattern: y1, y10, y100 to y109, y11, and so on.
     */
    @DimenRes
    public static final int y1=0x7f08037d;

    /**
     * y10 (0x37e) and y100 (0x37f) show that y ids, like x ids, go by text: y11 is not reached
     * until 0x389, after y100 to y109.
     */
    @DimenRes
    public static final int y10=0x7f08037e;

    @DimenRes
    public static final int y100=0x7f08037f;

    @DimenRes
    public static final int y101=0x7f080380;

    @DimenRes
    public static final int y102=0x7f080381;

    @DimenRes
    public static final int y103=0x7f080382;

    @DimenRes
    public static final int y104=0x7f080383;

    @DimenRes
    public static final int y105=0x7f080384;

    @DimenRes
    public static final int y106=0x7f080385;

    @DimenRes
    public static final int y107=0x7f080386;

    @DimenRes
    public static final int y108=0x7f080387;

    @DimenRes
    public static final int y109=0x7f080388;

    @DimenRes
    public static final int y11=0x7f080389;

    @DimenRes
    public static final int y110=0x7f08038a;

    @DimenRes
    public static final int y111=0x7f08038b;

    @DimenRes
    public static final int y112=0x7f08038c;

    @DimenRes
    public static final int y113=0x7f08038d;

    @DimenRes
    public static final int y114=0x7f08038e;

    @DimenRes
    public static final int y115=0x7f08038f;

    @DimenRes
    public static final int y116=0x7f080390;

    @DimenRes
    public static final int y117=0x7f080391;

    @DimenRes
    public static final int y118=0x7f080392;

    @DimenRes
    public static final int y119=0x7f080393;

    @DimenRes
    public static final int y12=0x7f080394;

    @DimenRes
    public static final int y120=0x7f080395;

    @DimenRes
    public static final int y121=0x7f080396;

    @DimenRes
    public static final int y122=0x7f080397;

    @DimenRes
    public static final int y123=0x7f080398;

    @DimenRes
    public static final int y124=0x7f080399;

    @DimenRes
    public static final int y125=0x7f08039a;

    @DimenRes
    public static final int y126=0x7f08039b;

    @DimenRes
    public static final int y127=0x7f08039c;

    @DimenRes
    public static final int y128=0x7f08039d;

    @DimenRes
    public static final int y129=0x7f08039e;

    @DimenRes
    public static final int y13=0x7f08039f;

    @DimenRes
    public static final int y130=0x7f0803a0;

    @DimenRes
    public static final int y131=0x7f0803a1;

    @DimenRes
    public static final int y132=0x7f0803a2;

    @DimenRes
    public static final int y133=0x7f0803a3;

    @DimenRes
    public static final int y134=0x7f0803a4;

    @DimenRes
    public static final int y135=0x7f0803a5;

    @DimenRes
    public static final int y136=0x7f0803a6;

    @DimenRes
    public static final int y137=0x7f0803a7;

    @DimenRes
    public static final int y138=0x7f0803a8;

    @DimenRes
    public static final int y139=0x7f0803a9;

    @DimenRes
    public static final int y14=0x7f0803aa;

    @DimenRes
    public static final int y140=0x7f0803ab;

    @DimenRes
    public static final int y141=0x7f0803ac;

    @DimenRes
    public static final int y142=0x7f0803ad;

    @DimenRes
    public static final int y143=0x7f0803ae;

    @DimenRes
    public static final int y144=0x7f0803af;

    @DimenRes
    public static final int y145=0x7f0803b0;

    @DimenRes
    public static final int y146=0x7f0803b1;

    @DimenRes
    public static final int y147=0x7f0803b2;

    @DimenRes
    public static final int y148=0x7f0803b3;

    @DimenRes
    public static final int y149=0x7f0803b4;

    @DimenRes
    public static final int y15=0x7f0803b5;

    @DimenRes
    public static final int y150=0x7f0803b6;

    @DimenRes
    public static final int y151=0x7f0803b7;

    @DimenRes
    public static final int y152=0x7f0803b8;

    @DimenRes
    public static final int y153=0x7f0803b9;

    @DimenRes
    public static final int y154=0x7f0803ba;

    @DimenRes
    public static final int y155=0x7f0803bb;

    @DimenRes
    public static final int y156=0x7f0803bc;

    @DimenRes
    public static final int y157=0x7f0803bd;

    @DimenRes
    public static final int y158=0x7f0803be;

    @DimenRes
    public static final int y159=0x7f0803bf;

    @DimenRes
    public static final int y16=0x7f0803c0;

    @DimenRes
    public static final int y160=0x7f0803c1;

    @DimenRes
    public static final int y161=0x7f0803c2;

    @DimenRes
    public static final int y162=0x7f0803c3;

    @DimenRes
    public static final int y163=0x7f0803c4;

    @DimenRes
    public static final int y164=0x7f0803c5;

    @DimenRes
    public static final int y165=0x7f0803c6;

    @DimenRes
    public static final int y166=0x7f0803c7;

    @DimenRes
    public static final int y167=0x7f0803c8;

    @DimenRes
    public static final int y168=0x7f0803c9;

    @DimenRes
    public static final int y169=0x7f0803ca;

    @DimenRes
    public static final int y17=0x7f0803cb;

    @DimenRes
    public static final int y170=0x7f0803cc;

    @DimenRes
    public static final int y171=0x7f0803cd;

    @DimenRes
    public static final int y172=0x7f0803ce;

    @DimenRes
    public static final int y173=0x7f0803cf;

    @DimenRes
    public static final int y174=0x7f0803d0;

    @DimenRes
    public static final int y175=0x7f0803d1;

    @DimenRes
    public static final int y176=0x7f0803d2;

    @DimenRes
    public static final int y177=0x7f0803d3;

    @DimenRes
    public static final int y178=0x7f0803d4;

    @DimenRes
    public static final int y179=0x7f0803d5;

    @DimenRes
    public static final int y18=0x7f0803d6;

    @DimenRes
    public static final int y180=0x7f0803d7;

    @DimenRes
    public static final int y181=0x7f0803d8;

    @DimenRes
    public static final int y182=0x7f0803d9;

    @DimenRes
    public static final int y183=0x7f0803da;

    @DimenRes
    public static final int y184=0x7f0803db;

    @DimenRes
    public static final int y185=0x7f0803dc;

    @DimenRes
    public static final int y186=0x7f0803dd;

    @DimenRes
    public static final int y187=0x7f0803de;

    @DimenRes
    public static final int y188=0x7f0803df;

    @DimenRes
    public static final int y189=0x7f0803e0;

    @DimenRes
    public static final int y19=0x7f0803e1;

    @DimenRes
    public static final int y190=0x7f0803e2;

    @DimenRes
    public static final int y191=0x7f0803e3;

    @DimenRes
    public static final int y192=0x7f0803e4;

    @DimenRes
    public static final int y193=0x7f0803e5;

    @DimenRes
    public static final int y194=0x7f0803e6;

    @DimenRes
    public static final int y195=0x7f0803e7;

    @DimenRes
    public static final int y196=0x7f0803e8;

    @DimenRes
    public static final int y197=0x7f0803e9;

    @DimenRes
    public static final int y198=0x7f0803ea;

    @DimenRes
    public static final int y199=0x7f0803eb;

    /**
     * y2 is 0x7f0803ec, directly after y199 (0x3eb) and before y20 (0x3ed).
     */
    @DimenRes
    public static final int y2=0x7f0803ec;

    @DimenRes
    public static final int y20=0x7f0803ed;

    @DimenRes
    public static final int y200=0x7f0803ee;

    @DimenRes
    public static final int y201=0x7f0803ef;

    @DimenRes
    public static final int y202=0x7f0803f0;

    @DimenRes
    public static final int y203=0x7f0803f1;

    @DimenRes
    public static final int y204=0x7f0803f2;

    @DimenRes
    public static final int y205=0x7f0803f3;

    @DimenRes
    public static final int y206=0x7f0803f4;

    @DimenRes
    public static final int y207=0x7f0803f5;

    @DimenRes
    public static final int y208=0x7f0803f6;

    @DimenRes
    public static final int y209=0x7f0803f7;

    @DimenRes
    public static final int y21=0x7f0803f8;

    @DimenRes
    public static final int y210=0x7f0803f9;

    @DimenRes
    public static final int y211=0x7f0803fa;

    @DimenRes
    public static final int y212=0x7f0803fb;

    @DimenRes
    public static final int y213=0x7f0803fc;

    @DimenRes
    public static final int y214=0x7f0803fd;

    @DimenRes
    public static final int y215=0x7f0803fe;

    @DimenRes
    public static final int y216=0x7f0803ff;

    @DimenRes
    public static final int y217=0x7f080400;

    @DimenRes
    public static final int y218=0x7f080401;

    @DimenRes
    public static final int y219=0x7f080402;

    @DimenRes
    public static final int y22=0x7f080403;

    @DimenRes
    public static final int y220=0x7f080404;

    @DimenRes
    public static final int y221=0x7f080405;

    @DimenRes
    public static final int y222=0x7f080406;

    @DimenRes
    public static final int y223=0x7f080407;

    @DimenRes
    public static final int y224=0x7f080408;

    @DimenRes
    public static final int y225=0x7f080409;

    @DimenRes
    public static final int y226=0x7f08040a;

    @DimenRes
    public static final int y227=0x7f08040b;

    @DimenRes
    public static final int y228=0x7f08040c;

    @DimenRes
    public static final int y229=0x7f08040d;

    @DimenRes
    public static final int y23=0x7f08040e;

    @DimenRes
    public static final int y230=0x7f08040f;

    @DimenRes
    public static final int y231=0x7f080410;

    @DimenRes
    public static final int y232=0x7f080411;

    @DimenRes
    public static final int y233=0x7f080412;

    @DimenRes
    public static final int y234=0x7f080413;

    @DimenRes
    public static final int y235=0x7f080414;

    @DimenRes
    public static final int y236=0x7f080415;

    @DimenRes
    public static final int y237=0x7f080416;

    @DimenRes
    public static final int y238=0x7f080417;

    @DimenRes
    public static final int y239=0x7f080418;

    @DimenRes
    public static final int y24=0x7f080419;

    @DimenRes
    public static final int y240=0x7f08041a;

    @DimenRes
    public static final int y241=0x7f08041b;

    @DimenRes
    public static final int y242=0x7f08041c;

    @DimenRes
    public static final int y243=0x7f08041d;

    @DimenRes
    public static final int y244=0x7f08041e;

    @DimenRes
    public static final int y245=0x7f08041f;

    @DimenRes
    public static final int y246=0x7f080420;

    @DimenRes
    public static final int y247=0x7f080421;

    @DimenRes
    public static final int y248=0x7f080422;

    @DimenRes
    public static final int y249=0x7f080423;

    @DimenRes
    public static final int y25=0x7f080424;

    @DimenRes
    public static final int y250=0x7f080425;

    @DimenRes
    public static final int y251=0x7f080426;

    @DimenRes
    public static final int y252=0x7f080427;

    @DimenRes
    public static final int y253=0x7f080428;

    @DimenRes
    public static final int y254=0x7f080429;

    @DimenRes
    public static final int y255=0x7f08042a;

    @DimenRes
    public static final int y256=0x7f08042b;

    @DimenRes
    public static final int y257=0x7f08042c;

    @DimenRes
    public static final int y258=0x7f08042d;

    @DimenRes
    public static final int y259=0x7f08042e;

    @DimenRes
    public static final int y26=0x7f08042f;

    @DimenRes
    public static final int y260=0x7f080430;

    @DimenRes
    public static final int y261=0x7f080431;

    @DimenRes
    public static final int y262=0x7f080432;

    @DimenRes
    public static final int y263=0x7f080433;

    @DimenRes
    public static final int y264=0x7f080434;

    @DimenRes
    public static final int y265=0x7f080435;

    @DimenRes
    public static final int y266=0x7f080436;

    @DimenRes
    public static final int y267=0x7f080437;

    @DimenRes
    public static final int y268=0x7f080438;

    @DimenRes
    public static final int y269=0x7f080439;

    @DimenRes
    public static final int y27=0x7f08043a;

    @DimenRes
    public static final int y270=0x7f08043b;

    @DimenRes
    public static final int y271=0x7f08043c;

    @DimenRes
    public static final int y272=0x7f08043d;

    @DimenRes
    public static final int y273=0x7f08043e;

    @DimenRes
    public static final int y274=0x7f08043f;

    @DimenRes
    public static final int y275=0x7f080440;

    @DimenRes
    public static final int y276=0x7f080441;

    @DimenRes
    public static final int y277=0x7f080442;

    @DimenRes
    public static final int y278=0x7f080443;

    @DimenRes
    public static final int y279=0x7f080444;

    @DimenRes
    public static final int y28=0x7f080445;

    @DimenRes
    public static final int y280=0x7f080446;

    @DimenRes
    public static final int y281=0x7f080447;

    @DimenRes
    public static final int y282=0x7f080448;

    @DimenRes
    public static final int y283=0x7f080449;

    @DimenRes
    public static final int y284=0x7f08044a;

    @DimenRes
    public static final int y285=0x7f08044b;

    @DimenRes
    public static final int y286=0x7f08044c;

    @DimenRes
    public static final int y287=0x7f08044d;

    @DimenRes
    public static final int y288=0x7f08044e;

    @DimenRes
    public static final int y289=0x7f08044f;

    @DimenRes
    public static final int y29=0x7f080450;

    @DimenRes
    public static final int y290=0x7f080451;

    @DimenRes
    public static final int y291=0x7f080452;

    @DimenRes
    public static final int y292=0x7f080453;

    @DimenRes
    public static final int y293=0x7f080454;

    @DimenRes
    public static final int y294=0x7f080455;

    @DimenRes
    public static final int y295=0x7f080456;

    @DimenRes
    public static final int y296=0x7f080457;

    @DimenRes
    public static final int y297=0x7f080458;

    @DimenRes
    public static final int y298=0x7f080459;

    @DimenRes
    public static final int y299=0x7f08045a;

    /**
     * y3 is 0x7f08045b, between y299 (0x45a) and y30 (0x45c).
     */
    @DimenRes
    public static final int y3=0x7f08045b;

    @DimenRes
    public static final int y30=0x7f08045c;

    /**
     * y300 (0x7f08045d) starts the y3nn names, which here run through y399 at 0x7f0804c9. The x
     * names stop at x320, so the x and y sets stop mirroring each other past that point.
     */
    @DimenRes
    public static final int y300=0x7f08045d;

    @DimenRes
    public static final int y301=0x7f08045e;

    @DimenRes
    public static final int y302=0x7f08045f;

    @DimenRes
    public static final int y303=0x7f080460;

    @DimenRes
    public static final int y304=0x7f080461;

    @DimenRes
    public static final int y305=0x7f080462;

    @DimenRes
    public static final int y306=0x7f080463;

    @DimenRes
    public static final int y307=0x7f080464;

    @DimenRes
    public static final int y308=0x7f080465;

    @DimenRes
    public static final int y309=0x7f080466;

    @DimenRes
    public static final int y31=0x7f080467;

    @DimenRes
    public static final int y310=0x7f080468;

    @DimenRes
    public static final int y311=0x7f080469;

    @DimenRes
    public static final int y312=0x7f08046a;

    @DimenRes
    public static final int y313=0x7f08046b;

    @DimenRes
    public static final int y314=0x7f08046c;

    @DimenRes
    public static final int y315=0x7f08046d;

    @DimenRes
    public static final int y316=0x7f08046e;

    @DimenRes
    public static final int y317=0x7f08046f;

    @DimenRes
    public static final int y318=0x7f080470;

    @DimenRes
    public static final int y319=0x7f080471;

    @DimenRes
    public static final int y32=0x7f080472;

    @DimenRes
    public static final int y320=0x7f080473;

    @DimenRes
    public static final int y321=0x7f080474;

    @DimenRes
    public static final int y322=0x7f080475;

    @DimenRes
    public static final int y323=0x7f080476;

    @DimenRes
    public static final int y324=0x7f080477;

    @DimenRes
    public static final int y325=0x7f080478;

    @DimenRes
    public static final int y326=0x7f080479;

    @DimenRes
    public static final int y327=0x7f08047a;

    @DimenRes
    public static final int y328=0x7f08047b;

    @DimenRes
    public static final int y329=0x7f08047c;

    @DimenRes
    public static final int y33=0x7f08047d;

    @DimenRes
    public static final int y330=0x7f08047e;

    @DimenRes
    public static final int y331=0x7f08047f;

    @DimenRes
    public static final int y332=0x7f080480;

    @DimenRes
    public static final int y333=0x7f080481;

    @DimenRes
    public static final int y334=0x7f080482;

    @DimenRes
    public static final int y335=0x7f080483;

    @DimenRes
    public static final int y336=0x7f080484;

    @DimenRes
    public static final int y337=0x7f080485;

    @DimenRes
    public static final int y338=0x7f080486;

    @DimenRes
    public static final int y339=0x7f080487;

    @DimenRes
    public static final int y34=0x7f080488;

    @DimenRes
    public static final int y340=0x7f080489;

    @DimenRes
    public static final int y341=0x7f08048a;

    @DimenRes
    public static final int y342=0x7f08048b;

    @DimenRes
    public static final int y343=0x7f08048c;

    @DimenRes
    public static final int y344=0x7f08048d;

    @DimenRes
    public static final int y345=0x7f08048e;

    @DimenRes
    public static final int y346=0x7f08048f;

    @DimenRes
    public static final int y347=0x7f080490;

    @DimenRes
    public static final int y348=0x7f080491;

    @DimenRes
    public static final int y349=0x7f080492;

    @DimenRes
    public static final int y35=0x7f080493;

    @DimenRes
    public static final int y350=0x7f080494;

    @DimenRes
    public static final int y351=0x7f080495;

    @DimenRes
    public static final int y352=0x7f080496;

    @DimenRes
    public static final int y353=0x7f080497;

    @DimenRes
    public static final int y354=0x7f080498;

    @DimenRes
    public static final int y355=0x7f080499;

    @DimenRes
    public static final int y356=0x7f08049a;

    @DimenRes
    public static final int y357=0x7f08049b;

    @DimenRes
    public static final int y358=0x7f08049c;

    @DimenRes
    public static final int y359=0x7f08049d;

    @DimenRes
    public static final int y36=0x7f08049e;

    @DimenRes
    public static final int y360=0x7f08049f;

    @DimenRes
    public static final int y361=0x7f0804a0;

    @DimenRes
    public static final int y362=0x7f0804a1;

    @DimenRes
    public static final int y363=0x7f0804a2;

    @DimenRes
    public static final int y364=0x7f0804a3;

    @DimenRes
    public static final int y365=0x7f0804a4;

    @DimenRes
    public static final int y366=0x7f0804a5;

    @DimenRes
    public static final int y367=0x7f0804a6;

    @DimenRes
    public static final int y368=0x7f0804a7;

    @DimenRes
    public static final int y369=0x7f0804a8;

    @DimenRes
    public static final int y37=0x7f0804a9;

    @DimenRes
    public static final int y370=0x7f0804aa;

    @DimenRes
    public static final int y371=0x7f0804ab;

    @DimenRes
    public static final int y372=0x7f0804ac;

    @DimenRes
    public static final int y373=0x7f0804ad;

    @DimenRes
    public static final int y374=0x7f0804ae;

    /**
     * From y375 onward the fields write ' = ' with spaces around the sign; the spacing is layout
     * only, and the run continues one per field at 0x7f0804af.
     */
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
     * y4 is 0x7f0804ca, after y399 (0x4c9). Because y400 is the only y4nn name, y40 follows at
     * 0x4cb and y400 at 0x4cc, then y41 at 0x4cd.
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

    /**
     * y5 at 0x7f0804d6 is twelve above y4's 0x4ca, not eleven as with the x digits, because y400
     * adds one more name between them.
     */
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

    /**
     * y6 is 0x7f0804e1, eleven above y5, since only y50 to y59 come between.
     */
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

    /**
     * y99 is 0x7f08050c, the last numbered dimen.
     */
    @DimenRes
    public static final int y99 = 0x7f08050c;

    /**
     * year_label_height (0x50d) follows y99 because after 'y', the digit '9' (0x39) sorts below
     * the letter 'e' (0x65).
     */
    @DimenRes
    public static final int year_label_height = 0x7f08050d;

    /**
     * year_label_text_size is 0x7f08050e, 2131232014, the highest dimen id. 0x50e - 0x328 + 1 =
     * 487, the number of fields in the hex run.
     */
    @DimenRes
    public static final int year_label_text_size = 0x7f08050e;
    }
    public static final class color {
    /**
     * EAEAEA is a field name; its value 0x7f060001 is an id, not the color 0xEAEAEA. It heads the
     * group because uppercase letters sort before every lowercase one.
     */
    @ColorRes
    public static final int EAEAEA = 0x7f060001;

    /**
     * The abc_ ids run from 0x7f060002 to 0x7f06001a, 25 of them; accent_material_dark follows at
     * 0x1b because the second letters are 'b' against 'c'.
     */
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

    /**
     * abc_primary_text_material_dark (0x7f06000c) comes after the two _disable_only_ variants
     * (0x0a, 0x0b) because after 'abc_primary_text_', 'd' sorts before 'm'.
     */
    @ColorRes
    public static final int abc_primary_text_material_dark = 0x7f06000c;

    @ColorRes
    public static final int abc_primary_text_material_light = 0x7f06000d;

    /**
     * abc_search_url_text is 0x7f06000e; its three variants follow at 0x0f to 0x11 in the order
     * normal, pressed, selected.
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

    /**
     * The 118 ids from 0x7f06001f to 0x7f060094 share one prefix and sit together only through
     * sorting; their order inside follows the rest of each name.
     */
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

    /**
     * The _color_gray_01 to _04 ids take 0x2d to 0x30. Zero-padded digits keep them in numeric
     * order; without padding, a '10' would sort before a '2', as the x dimens show.
     */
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

    /**
     * The common_text_color set shows the prefix rule on digits: the bare name at 0x41, then 2, 3
     * and 4 at 0x42 to 0x44, then _blue at 0x45, since digits sort below '_'.
     */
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

    /**
     * The item_text_color set here runs: bare name (0x70), then 10 (0x71), then 2 to 9 (0x72 to
     * 0x79). '10' sorts before '2' because its first character '1' is lower.
     */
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

    /**
     * ampm_text_color at 0x7f060095 follows the prefixed block because 'al' sorts before 'am'.
     */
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
     * bgColor_overlay (0x9a) sorts before bg_input (0x9b) because 'C' (0x43) is below '_' (0x5f);
     * a capital letter in the middle of a name still counts by its code.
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

    /**
     * bg_iv_release_repair1 to 6 take 0x9f to 0xa4 in order, so bg_iv_release_repair1 + 5 equals
     * bg_iv_release_repair6.
     */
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

    /**
     * black (0xa8) precedes black_alpha_pass_success (0xa9) and the two black_btn_login_ ids
     * (0xaa, 0xab), the shorter name first.
     */
    @ColorRes
    public static final int black = 0x7f0600a8;

    @ColorRes
    public static final int black_alpha_pass_success = 0x7f0600a9;

    @ColorRes
    public static final int black_btn_login_nor = 0x7f0600aa;

    @ColorRes
    public static final int black_btn_login_pre = 0x7f0600ab;

    /**
     * blue is 0x7f0600ac; the four blue_ names after it take 0xad to 0xb0, and bottomsheet_tras
     * follows at 0xb1.
     */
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

    /**
     * The bright_foreground_ ids come in dark/light pairs from 0xb2 to 0xb7, with disabled and
     * inverse before the plain pair since 'd' and 'i' sort before 'm'.
     */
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

    /**
     * The 14 calendar_ ids, 0xbb to 0xc8, are ordered by the rest of the name, from
     * active_month_bg, bg, divider and header through to text_unselectable.
     */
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

    /**
     * The eleven car_num_ ids (0xc9 to 0xd3) sort before the cardview_ ids (0xd4 onward) because
     * '_' (0x5f) is below 'd' (0x64).
     */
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

    @ColorRes
    public static final int circle_background = 0x7f0600d8;

    /**
     * colorPrimary is 0x7f0600d9, 2131099865, the last color id. R2.attr.colorPrimary is a
     * different constant, 0x7f0400c2; a theme attribute id and a color id are not interchangeable
     * despite the shared name.
     */
    @ColorRes
    public static final int colorPrimary = 0x7f0600d9;
    }
    /**
     * Holds attribute ids, prefix 0x7f04. The decimal fields cover 0x7f040001 to 0x7f04012e
     * (footerColor) and the hex fields continue at 0x7f04012f, so the two halves join with no gap,
     * 921 ids in all. An attribute id names a style or theme attribute rather than a value; code
     * reads the value through a theme or a TypedArray, not from the id alone.
     */
    public static final class attr {
        /**
         * PagerIndicatorStyle is 2130968577, 0x7f040001. The six capitalised names come first, up
         * to SwipeBackLayoutStyle at 2130968582, because every uppercase letter sorts below every
         * lowercase one.
         */
        @AttrRes
        public static final int PagerIndicatorStyle = 2130968577;
        @AttrRes
        public static final int SliderStyle = 2130968578;
        /**
         * SpinKitViewStyle (2130968579) precedes SpinKit_Color (2130968580) and SpinKit_Style
         * (2130968581): after 'SpinKit', 'V' (0x56) is below '_' (0x5f).
         */
        @AttrRes
        public static final int SpinKitViewStyle = 2130968579;
        @AttrRes
        public static final int SpinKit_Color = 2130968580;
        @AttrRes
        public static final int SpinKit_Style = 2130968581;
        @AttrRes
        public static final int SwipeBackLayoutStyle = 2130968582;
        /**
         * actionBarDivider, 2130968583 or 0x7f040007, is the first lowercase name. From here the
         * decimal values step by one per field through footerColor.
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
        /**
         * actualImageResource, actualImageScaleType and actualImageUri (2130968617 to 2130968619)
         * sort after activityChooserViewStyle because 'acti' and 'actu' differ at 'i' against 'u'.
         */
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
        /**
         * The prefixed block here runs 2130968624 to 2130968654, 31 ids; allowStacking
         * (2130968655) follows it, 'i' before 'l'.
         */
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
        /**
         * alpha (2130968656) sits between allowStacking and arcProgressStyle by letter;
         * arcProgressStyle (657) precedes the arc_ names because 'P' is below '_'.
         */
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
        /**
         * The 19 atg_ ids run 2130968673 to 2130968691. Capitalised inner words still sort by
         * code, so atg_checkedBackgroundColor precedes atg_checkedBorderColor at 'a' against 'o'.
         */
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
        /**
         * background (2130968695, 0x7f040077) precedes backgroundImage, backgroundSplit,
         * backgroundStacked, backgroundTint and backgroundTintMode (up to 2130968700), each longer
         * name after its prefix.
         */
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
        /**
         * border_Color, border_Radius and border_Width (2130968714 to 2130968716) follow
         * borderColor and borderWidth (712, 713): after 'border', capitals 'C' and 'W' are below
         * '_'.
         */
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
        /**
         * circleProgressStyle (2130968742) precedes the eight circle_ names at 743 to 750 because
         * 'P' is below '_'.
         */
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
        /**
         * color is 2130968763, 0x7f0400bb, and the color-prefixed attributes colorAccent to
         * colorSwitchThumbNormal follow at 764 to 772.
         */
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
        /**
         * colorPrimary here is 2130968770, 0x7f0400c2. It is unrelated to R2.color.colorPrimary
         * (0x7f0600d9); the second byte, 0x04 against 0x06, tells which group a raw value came
         * from.
         */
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
        /**
         * content is 2130968776, 0x7f0400c8. R2.id.content (0x7f0b000f) shares the name but not
         * the value.
         */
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
        /**
         * donutProgressStyle (2130968810) precedes the 16 donut_ ids at 811 to 826, capitals
         * before '_'.
         */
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
        /**
         * The five emojicon attributes, 2130968837 to 2130968841, are attribute ids, separate from
         * the emoji drawables, whose values start 0x7f09.
         */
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
        /**
         * The camel-case et ids (etHint through etType, 2130968846 to 2130968857) precede
         * et_input_type (2130968858) because their inner capitals sort below '_'.
         */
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
        /**
         * footerColor is 2130968878, 0x7f04012e, the last attribute written in decimal.
         */
        @AttrRes
        public static final int footerColor = 2130968878;

    /**
     * footerIndicatorHeight, 0x7f04012f or 2130968879, starts the hex half of this group one above
     * footerColor; only the notation changes, not the sequence.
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
    /**
     * image_scale_type (0x145) follows imageButtonStyle (0x144) because 'B' (0x42) is below '_'
     * (0x5f).
     */
    @AttrRes
    public static final int image_scale_type = 0x7f040145;
    @AttrRes
    public static final int indeterminateProgressStyle = 0x7f040146;
    /**
     * The six indicator_ ids, 0x147 to 0x14c, are attributes; the similarly named indicator_
     * dimens and drawables live in other groups with other prefixes.
     */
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
    /**
     * isHideTimeBackground to isTimeTextBold (0x155 to 0x15e) precede is_auto_play (0x15f),
     * capitals before '_'.
     */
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
    /**
     * layout_auto_baseheight (0x16a) and layout_auto_basewidth (0x16b) precede layout_behavior
     * (0x16c) by the letters after 'layout_'; the layout_constraint names begin at 0x171.
     */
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
    /**
     * The layout_constraint ids from 0x171 to 0x197 order by their capitalised next word:
     * Baseline, Bottom, Circle, Dimension, End, Guide, Height, Horizontal, Left, Right, Start,
     * Top, Vertical, Width.
     */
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
    /**
     * layout_constraintCircle (0x176) precedes layout_constraintCircleAngle and
     * layout_constraintCircleRadius (0x177, 0x178), the bare name first.
     */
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
    /**
     * The percent layout ids spread between 0x1a1 and 0x1b8. Each falls where its name sorts, so
     * layout_heightPercent (0x1a1) and layout_widthPercent (0x1b8) end up far apart.
     */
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
    /**
     * lightColor (0x1b9) to listPreferredItemPaddingRight (0x1c6) fill the 'li' names; logo
     * follows at 0x1c7.
     */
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
    /**
     * logo is 0x7f0401c7, 2130969031; R2.drawable.logo (2131299108) is a separate id in the
     * drawable group.
     */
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
    /**
     * The 16 mcv_ ids, 0x1ce to 0x1dd, order by their second word, from
     * allowClickDaysOutsideCurrentMonth through weekDayTextAppearance.
     */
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
     * The md_ attribute ids run 0x1de to 0x1fa, 29 of them. They share only a prefix with the md_
     * dimens and drawables, whose values start 0x7f08 and 0x7f09.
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
    /**
     * measureWithLargestChild (0x1fb) follows md_widget_color because 'd' sorts before 'e'.
     */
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
    /**
     * menu_icon, menu_icon_visiable and menu_title (0x202 to 0x204) follow the camel-case menu
     * names because '_' is above every capital letter.
     */
    @AttrRes
    public static final int menu_icon = 0x7f040202;
    @AttrRes
    public static final int menu_icon_visiable = 0x7f040203;
    @AttrRes
    public static final int menu_title = 0x7f040204;
    /**
     * The 31 met_ ids, 0x205 to 0x223, come before metro_divider (0x224) since '_' (0x5f) is below
     * 'r' (0x72).
     */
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
    @AttrRes
    public static final int metro_divider = 0x7f040224;
    /**
     * mhv_HeightDimen (0x225) precedes mhv_HeightRatio (0x226), 'D' before 'R'.
     */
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
    /**
     * padding_bottom to padding_top (0x239 to 0x23c) sort after paddingBottomNoButtons,
     * paddingEnd, paddingStart and paddingTopNoTitle (0x235 to 0x238), capitals before '_'.
     */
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
     * panelBackground (0x240) resumes one above pager_animation_span (0x23f); the blank line
     * before it is only layout in the source.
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
    /**
     * password_Color to password_Width (0x248 to 0x24b) follow the passwordToggle ids (0x243 to
     * 0x247) for the same capitals-before-underscore reason.
     */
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
    /**
     * The nine prb_ ids run 0x252 to 0x25a; prb_symbolicTick (0x254) precedes
     * prb_symbolicTickNormalColor and prb_symbolicTickSelectedColor as their prefix.
     */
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
    /**
     * The camel-case ptr ids run 0x265 to 0x277, then the ptr_ ids 0x278 to 0x280. Both sets start
     * with the same three letters and split at the fourth character, a capital or '_'.
     */
    @AttrRes
    public static final int ptrAdapterViewBackground = 0x7f040265;
    @AttrRes
    public static final int ptrAnimationStyle = 0x7f040266;
    @AttrRes
    public static final int ptrDrawable = 0x7f040267;
    @AttrRes
    public static final int ptrDrawableBottom = 0x7f040268;
    @AttrRes
    public static final int ptrDrawableEnd = 0x7f040269;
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
     * ptr_content (0x278) follows ptrSubHeaderTextAppearance (0x277) because 'S' (0x53) is below
     * '_' (0x5f).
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

    /**
     * The 12 riv_ ids span 0x28e to 0x299; riv_corner_radius (0x290) precedes its four corner
     * variants, and riv_tile_mode (0x297) precedes its _x and _y forms.
     */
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

    /**
     * roundAsCircle to roundingBorderWidth (0x29a to 0x2a7): roundWithOverlayColor (0x2a3)
     * precedes roundedCornerRadius (0x2a4) because 'W' (0x57) is below 'e' (0x65).
     */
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

    /**
     * selectedBold and selectedColor (0x2b2, 0x2b3) precede the selected_ ids (0x2b4 to 0x2bb);
     * unselectedColor and the unselected_ ids further down (0x375 onward) repeat the pattern.
     */
    @AttrRes
    public static final int selectedBold = 0x7f0402b2;

    @AttrRes
    public static final int selectedColor = 0x7f0402b3;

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

    /**
     * siArrowPosition (0x2c6) sorts before signSize (0x2c7) since 'A' is below 'g'.
     */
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

    /**
     * The 29 stl_ ids run 0x2d7 to 0x2f3; stl_dividerColor precedes stl_dividerColors and
     * stl_indicatorColor precedes stl_indicatorColors, the singular name being the prefix.
     */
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

    /**
     * suffix (0x2ff) heads the suffix names; suffixDay (0x300) and its two margins come before
     * suffixGravity (0x303) and suffixHour (0x304).
     */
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

    /**
     * suffixLRMargin (0x307) falls between the hour and millisecond names because 'L' sorts after
     * 'H' and before 'M'.
     */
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

    /**
     * timeBgColor to timeBgSize (0x33f to 0x343) precede timeTextColor and timeTextSize (0x344,
     * 0x345), 'B' before 'T'.
     */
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

    /**
     * title (0x346) is followed by its camel-case forms up to titleTopSize (0x35a), then by the
     * title_ ids from 0x35b, because every capital letter sorts below '_'.
     */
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

    /**
     * title_background (0x35b) to title_textsize (0x35f): title_text (0x35d) precedes
     * title_textcolor and title_textsize as their prefix.
     */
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

    /**
     * The 13 ids from 0x368 to 0x374 share one prefix; their seven _state_ members sit in the
     * middle, ordered current_month, highlighted, range_first, range_last, range_middle,
     * selectable, today.
     */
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
     * unselectedColor (0x375) precedes unselected_color (0x376): two attributes whose names differ
     * only by case and an underscore, with distinct ids.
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

    /**
     * The six vpi ids, 0x382 to 0x387, order by the word after 'vpi': Circle, Icon, Line, Tab,
     * Title, Underline.
     */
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

    /**
     * The window ids run 0x38b to 0x394; windowFixedHeightMajor precedes windowFixedHeightMinor
     * ('a' before 'i'), and windowNoTitle comes last since 'N' is above 'M'.
     */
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
     * xnkv_deleteWidth is 0x7f040399, 2130969497, the highest attribute id; 0x399 is 921, the
     * number of attribute fields.
     */
    @AttrRes
    public static final int xnkv_deleteWidth = 0x7f040399;
    }
    /**
     * Holds boolean ids, prefix 0x7f05: 13 decimal fields from 2131034113 (0x7f050001) to
     * 2131034125 (0x7f05000d). Each is passed to Resources.getBoolean(int), which returns the
     * value stored for the current configuration; the id itself is an int, not the flag.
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
        /**
         * bottomsheet_is_tablet is 2131034121, 0x7f050009; md_is_tablet at 2131034124 is a
         * separate entry read by its own lookup.
         */
        @BoolRes
        public static final int bottomsheet_is_tablet = 2131034121;
        /**
         * default_circle_indicator_centered and _snap are 2131034122 and 2131034123, 'c' before
         * 's'.
         */
        @BoolRes
        public static final int default_circle_indicator_centered = 2131034122;
        @BoolRes
        public static final int default_circle_indicator_snap = 2131034123;
        @BoolRes
        public static final int md_is_tablet = 2131034124;
        /**
         * pickerview_customTextSize is 2131034125, 0x7f05000d, the last of the 13 bool ids.
         */
        @BoolRes
        public static final int pickerview_customTextSize = 2131034125;

    }
    /**
     * Holds array ids, prefix 0x7f03: 15 fields from 0x7f030001 to 0x7f03000f, one apart in
     * listing order. An array id goes to calls such as Resources.getStringArray(int) or
     * getIntArray(int); which call fits depends on the stored array, not on anything in this
     * class.
     */
    public static final class array {
    /**
     * array_meeting_order_begin_hours is 0x7f030001, 2130903041. The nine array_ names fill 0x01
     * to 0x09; changeConfig follows at 0x0a since 'c' sorts after 'a'.
     */
    @ArrayRes
    public static final int array_meeting_order_begin_hours = 0x7f030001;

    @ArrayRes
    public static final int array_meeting_order_end_hours = 0x7f030002;

    @ArrayRes
    public static final int array_meeting_order_minute = 0x7f030003;

    @ArrayRes
    public static final int array_meeting_person_number = 0x7f030004;

    /**
     * array_order_visit_begin_hours (0x05) and array_order_visit_visitor_num (0x06) sort after the
     * four array_meeting_ ids and before array_reservaion_person_number (0x07).
     */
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

    @ArrayRes
    public static final int changeConfig = 0x7f03000a;

    /**
     * flat_choose_area, _aspect and _type take 0x0b to 0x0d; 'area' precedes 'aspect' at the
     * second letter, 'r' against 's'.
     */
    @ArrayRes
    public static final int flat_choose_area = 0x7f03000b;

    @ArrayRes
    public static final int flat_choose_aspect = 0x7f03000c;

    @ArrayRes
    public static final int flat_choose_type = 0x7f03000d;

    @ArrayRes
    public static final int order_choose_area = 0x7f03000e;

    /**
     * order_choose_time, 0x7f03000f or 2130903055, is the last array id; order_choose_area
     * precedes it at 0x0e.
     */
    @ArrayRes
    public static final int order_choose_time = 0x7f03000f;
    }
    /** View ids that the @BindView and @OnClick annotations name. */
    public static final class id {
        /**
         * First view id, 0x7f0b0000 or 2131427328. Unlike every other group here, whose lowest
         * entry is 0x0001, this one starts at entry zero, and the 102 fields climb one apart to
         * 0x7f0b0065. findViewById returns null for an id absent from the inflated layout, so a
         * field existing here does not mean the current screen has that view.
         */
        @IdRes
        public static final int base_recyclerview_empty_item_loadstateview=0x7f0b0000;
        @IdRes
        public static final int bottom_view=0x7f0b0001;
        /**
         * btn_back (0x02) to btn_more (0x08): btn_drop (0x05) precedes btn_drop_down (0x06) as its
         * prefix, and btn_getauth sits at 0x07.
         */
        @IdRes
        public static final int btn_back=0x7f0b0002;
        @IdRes
        public static final int btn_cancel=0x7f0b0003;
        @IdRes
        public static final int btn_confirm=0x7f0b0004;
        @IdRes
        public static final int btn_drop=0x7f0b0005;
        @IdRes
        public static final int btn_drop_down=0x7f0b0006;
        @IdRes
        public static final int btn_getauth=0x7f0b0007;
        @IdRes
        public static final int btn_more=0x7f0b0008;
        @IdRes
        public static final int cb_is_public=0x7f0b0009;
        @IdRes
        public static final int change_pwd=0x7f0b000a;
        @IdRes
        public static final int civ_head_pic=0x7f0b000b;
        @IdRes
        public static final int commit=0x7f0b000c;
        @IdRes
        public static final int container_complain_title=0x7f0b000d;
        @IdRes
        public static final int container_expect_time=0x7f0b000e;
        /**
         * content is 0x7f0b000f, 2131427343. It is not the platform's android.R.id.content, which
         * is a separate constant in the android package, nor R2.attr.content (0x7f0400c8).
         */
        @IdRes
        public static final int content=0x7f0b000f;
        @IdRes
        public static final int ed_complain_ds=0x7f0b0010;
        @IdRes
        public static final int ed_confirm=0x7f0b0011;
        @IdRes
        public static final int ed_description=0x7f0b0012;
        @IdRes
        public static final int ed_input_phoneNumber=0x7f0b0013;
        @IdRes
        public static final int ed_password=0x7f0b0014;
        @IdRes
        public static final int ed_repair_title=0x7f0b0015;
        @IdRes
        public static final int enter_auth_code=0x7f0b0016;
        @IdRes
        public static final int fl_qr_code_container=0x7f0b0017;
        @IdRes
        public static final int fl_ui_container=0x7f0b0018;
        @IdRes
        public static final int go_to_login=0x7f0b0019;
        @IdRes
        public static final int have_message=0x7f0b001a;
        @IdRes
        public static final int id_agreement=0x7f0b001b;
        /**
         * imgBack (0x1c) sorts before img_back_action_bar_top (0x1d) because 'B' (0x42) is below
         * '_' (0x5f). The two names are separate ids, so code must use the one the layout actually
         * declares.
         */
        @IdRes
        public static final int imgBack=0x7f0b001c;
        @IdRes
        public static final int img_back_action_bar_top=0x7f0b001d;
        @IdRes
        public static final int indicator=0x7f0b001e;
        @IdRes
        public static final int indicator_cutline=0x7f0b001f;
        /**
         * ivTakePic (0x20) precedes every iv_ id, from iv_background at 0x21 to
         * iv_switch_background at 0x2b, for the same capital-before-underscore reason.
         */
        @IdRes
        public static final int ivTakePic=0x7f0b0020;
        @IdRes
        public static final int iv_background=0x7f0b0021;
        @IdRes
        public static final int iv_clear_account=0x7f0b0022;
        @IdRes
        public static final int iv_close=0x7f0b0023;
        @IdRes
        public static final int iv_fast_entrance=0x7f0b0024;
        @IdRes
        public static final int iv_finish=0x7f0b0025;
        @IdRes
        public static final int iv_gif=0x7f0b0026;
        @IdRes
        public static final int iv_message_red_point=0x7f0b0027;
        @IdRes
        public static final int iv_pass_code_out_date=0x7f0b0028;
        @IdRes
        public static final int iv_qrcode=0x7f0b0029;
        @IdRes
        public static final int iv_refresh=0x7f0b002a;
        @IdRes
        public static final int iv_switch_background=0x7f0b002b;
        @IdRes
        public static final int layout_loading_status=0x7f0b002c;
        @IdRes
        public static final int layout_ui_container=0x7f0b002d;
        @IdRes
        public static final int linear_main=0x7f0b002e;
        @IdRes
        public static final int listview_pull_to_refresh=0x7f0b002f;
        /**
         * The ll_ ids run 0x30 to 0x3b; the five ll_container_ names come first since 'c' is the
         * lowest next letter, and ll_enterprise follows at 0x35.
         */
        @IdRes
        public static final int ll_container_activities=0x7f0b0030;
        @IdRes
        public static final int ll_container_countdown=0x7f0b0031;
        @IdRes
        public static final int ll_container_list_one=0x7f0b0032;
        @IdRes
        public static final int ll_container_pass_fail_notice=0x7f0b0033;
        @IdRes
        public static final int ll_container_pass_success_notice=0x7f0b0034;
        @IdRes
        public static final int ll_enterprise=0x7f0b0035;
        @IdRes
        public static final int ll_fast_entrance=0x7f0b0036;
        @IdRes
        public static final int ll_message=0x7f0b0037;
        @IdRes
        public static final int ll_pass_notice=0x7f0b0038;
        @IdRes
        public static final int ll_state_view=0x7f0b0039;
        @IdRes
        public static final int ll_take_photo=0x7f0b003a;
        @IdRes
        public static final int ll_ui_container=0x7f0b003b;
        /**
         * loadStateView (0x3c), loadStateView_choose_building (0x3d), load_state_view (0x3e) and
         * load_view (0x3f) are four different ids with near-identical names. The bare
         * loadStateView leads its longer form, 'S' (0x53) sorts below '_' (0x5f), and after
         * 'load_', 's' precedes 'v'.
         */
        @IdRes
        public static final int loadStateView=0x7f0b003c;
        @IdRes
        public static final int loadStateView_choose_building=0x7f0b003d;
        @IdRes
        public static final int load_state_view=0x7f0b003e;
        @IdRes
        public static final int load_view=0x7f0b003f;
        /**
         * mUiContainer (0x40) falls after load_view and before page_indicator_code (0x41); its
         * capital 'U' only matters against other names beginning 'm'.
         */
        @IdRes
        public static final int mUiContainer=0x7f0b0040;
        @IdRes
        public static final int page_indicator_code=0x7f0b0041;
        @IdRes
        public static final int progress_bar=0x7f0b0042;
        @IdRes
        public static final int pullToRefreshRecyclerView=0x7f0b0043;
        @IdRes
        public static final int recyclerView_choose_building=0x7f0b0044;
        @IdRes
        public static final int recycler_view=0x7f0b0045;
        @IdRes
        public static final int recycler_view_role=0x7f0b0046;
        @IdRes
        public static final int relativeLayout_main=0x7f0b0047;
        @IdRes
        public static final int rl_fast_entrance=0x7f0b0048;
        @IdRes
        public static final int rv_activity_choose_addr=0x7f0b0049;
        @IdRes
        public static final int smart_tab_layout=0x7f0b004a;
        @IdRes
        public static final int toolbar_filler=0x7f0b004b;
        /**
         * The seven camel-case tv ids, tvAddress (0x4c) to tvTitle (0x52), precede all tv_ ids,
         * which start with tv_activities at 0x53.
         */
        @IdRes
        public static final int tvAddress=0x7f0b004c;
        @IdRes
        public static final int tvComplainTitle=0x7f0b004d;
        @IdRes
        public static final int tvExpectDate=0x7f0b004e;
        @IdRes
        public static final int tvNewsNotification=0x7f0b004f;
        @IdRes
        public static final int tvReportComplain=0x7f0b0050;
        @IdRes
        public static final int tvSubmit=0x7f0b0051;
        @IdRes
        public static final int tvTitle=0x7f0b0052;
        @IdRes
        public static final int tv_activities=0x7f0b0053;
        @IdRes
        public static final int tv_addr=0x7f0b0054;
        @IdRes
        public static final int tv_code=0x7f0b0055;
        @IdRes
        public static final int tv_count_down=0x7f0b0056;
        @IdRes
        public static final int tv_definite_time=0x7f0b0057;
        @IdRes
        public static final int tv_description=0x7f0b0058;
        @IdRes
        public static final int tv_kind=0x7f0b0059;
        @IdRes
        public static final int tv_limit=0x7f0b005a;
        @IdRes
        public static final int tv_message=0x7f0b005b;
        @IdRes
        public static final int tv_pass_fail_notice=0x7f0b005c;
        @IdRes
        public static final int tv_pass_success_notice=0x7f0b005d;
        @IdRes
        public static final int tv_subscribe_action_bar_top=0x7f0b005e;
        /**
         * tv_title (0x5f) and tvTitle (0x52) are different ids, thirteen apart;
         * tv_title_action_bar_top follows at 0x60, after tv_title as its prefix.
         */
        @IdRes
        public static final int tv_title=0x7f0b005f;
        @IdRes
        public static final int tv_title_action_bar_top=0x7f0b0060;
        @IdRes
        public static final int tv_user_name=0x7f0b0061;
        @IdRes
        public static final int tv_welcome=0x7f0b0062;
        /**
         * ui_container (0x63) is one of five distinct ids built from the same words, alongside
         * fl_ui_container (0x18), layout_ui_container (0x2d), ll_ui_container (0x3b) and
         * mUiContainer (0x40).
         */
        @IdRes
        public static final int ui_container=0x7f0b0063;
        @IdRes
        public static final int viewpager=0x7f0b0064;
        /**
         * vp_main is 0x7f0b0065, 2131427429, the last view id; 0x65 is 101, so counting entry zero
         * the group holds 102 ids. viewpager (0x64) precedes it because 'i' is below 'p'.
         */
        @IdRes
        public static final int vp_main=0x7f0b0065;
    }
}

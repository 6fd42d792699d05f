/*
 * Routes a tapped function-module entry to the screen it should open, and supplies predicates and
 * small navigation helpers that other screens call. The two jumpto overloads test the entry
 * against a chain of predicates in a fixed order. The showType checks come first, then code checks
 * that all go through isCode, and the first match wins. The winning branch starts an explicit
 * Intent, navigates an ARouter path, or hands off to jumpHtml for web pages or jumpProduct for
 * product lists. Public predicates such as isIgnore, isShowPassCode and the isHide checks let
 * callers filter or decorate entries. The class keeps no state of its own and reads CacheUtils,
 * ConfigUtilsBean and FunctionModel when needed.
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.wxlib.util.NetworkUtil;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.example.test.module_commonconstrution.arouter.ArouterPath_Modulel_E_House;
import com.example.test.module_commonconstrution.arouter.ArouterPath_Moudel_Face_id;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.WelfareBean;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.ework.ordermeeting.OrderMeetingRoomFilterActivity;
import com.evritor.community.ework.ordershower.OrderShowerRoomActivity;
import com.evritor.community.ework.ordertable.OrderTableFilterActivity;
import com.evritor.community.ework.ordervisit.OrderVisitActivity;
import com.evritor.community.ework2.shop.ShopActivity;
import com.evritor.community.ework2.site.SiteActivity;
import com.evritor.community.ework2.station.StationActivity;
import com.evritor.community.goodwelfare.HotelAndTicketWebActivity;
import com.evritor.community.goodwelfare.WelfareReservationActivity;
import com.evritor.community.goodwelfare.WelfareWebActivity;
import com.evritor.community.goodwelfare.flat.WelfareFlatActivity;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.home.NewsCommonActivity;
import com.evritor.community.meetingroom.MeetingRoomActivity;
import com.evritor.community.models.FunctionModel;
import com.evritor.community.parking.ParkPayActivity;
import com.evritor.community.qr_Code.QrCodeScanActivity_Smwy;
import com.evritor.community.redflower.RedFlowerListActivity;
import com.evritor.community.rentcar.RentCarActivity;
import com.evritor.community.search.CompanySearchActivity;
import com.evritor.community.service.EpServiceActivity;
import com.evritor.community.supero.PassCodeNormalActivity;
import com.evritor.community.supero.food.OptimizationActivity;
import com.evritor.community.yunwang.JumpYunWangUtils;

/**
 * Static-only helper: the two jumpto overloads do the dispatch, and the remaining members either
 * feed that dispatch or serve callers directly.
 */
public class JumpUtils {

    /**
     * Log tag used by isSupportVersion and isForbidden; the jumpto overloads pass the literal
     * "JumpUtils" instead, which has the same text.
     */
    private static final String TAG = "JumpUtils";

    /**
     * Fragment variant of the dispatcher, and the more complete of the two. The checks overlap, so
     * their order decides the target. An entry with showType "2" or "3" opens a web page even when
     * its code matches a later branch. For example, code "M020114" with showType "2" reaches
     * jumpHtml's parking branch, not ParkPayActivity. An entry that matches nothing ends in a
     * bottom toast instead of being ignored.
     */
    public static void jumpto(Fragment fragment, RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // Logs before the null check, so a null info is still logged, as the text "null", through
        // string concatenation.
        LogUtils.i("JumpUtils", info + "");
        // A null fragment or entry returns silently, with no toast.
        if (fragment == null || info == null) {
            return;
        }

        // isHtml is tested before every code check. Passing true lets jumpHtml rewrite the url
        // through HtmlUtils.
        if (isHtml(info)) {
            jumpHtml(info, fragment.getActivity(), info.getUrl(), info.getName(), true);
        } else if (isHtmlExternal(info)) {
            // Passing false makes jumpHtml use the url as given, except where a branch there
            // always rewrites it or appends a query string.
            jumpHtml(info, fragment.getActivity(), info.getUrl(), info.getName(), false);
        } else if (isTakeAwayFood(info)) {
            // This and the next thirteen branches all call jumpProduct, so each of these fourteen
            // codes opens OptimizationActivity with the whole entry attached. Adding another
            // product code means adding another branch here and in the Activity overload.
            jumpProduct(fragment.getActivity(), info);
        } else if (isLifeService(info)) {
            jumpProduct(fragment.getActivity(), info);
        } else if (isFlower(info)) {
            jumpProduct(fragment.getActivity(), info);
        } else if (isBusinessGift(info)) {
            jumpProduct(fragment.getActivity(), info);
        } else if (isStationery(info)) {
            jumpProduct(fragment.getActivity(), info);
        } else if (isOfficeEquipment(info)) {
            jumpProduct(fragment.getActivity(), info);
        } else if (isAirCondition(info)) {
            jumpProduct(fragment.getActivity(), info);
        } else if (isDrinkingWater(info)) {
            jumpProduct(fragment.getActivity(), info);
        } else if (isLifeJoy(info)) {
            jumpProduct(fragment.getActivity(), info);
        } else if (isHouseHolder(info)) {
            jumpProduct(fragment.getActivity(), info);
        } else if (isITService(info)) {
            jumpProduct(fragment.getActivity(), info);
        } else if (isLoveCarService(info)) {
            jumpProduct(fragment.getActivity(), info);
        } else if (isGreenPlantService(info)) {
            jumpProduct(fragment.getActivity(), info);
        } else if (isSrpingSecurity(info)) {
            jumpProduct(fragment.getActivity(), info);
        } else if (isReservation(info)) {
            // Starting from the fragment rather than its activity means a started-for-result flow
            // would report back to the fragment; these plain starts use no request code.
            fragment.startActivity(new Intent(fragment.getActivity(), WelfareReservationActivity.class));
        } else if (isFlat(info)) {
            fragment.startActivity(new Intent(fragment.getActivity(), WelfareFlatActivity.class));
        } else if (isParkPay(info)) {
            // ParkPayActivity is opened here with the action bar hidden. The A020302 branch below
            // and the Activity overload open it without this extra.
            Intent it = new Intent(fragment.getActivity(), ParkPayActivity.class);
            it.putExtra("key_html_show_action_bar", false);
            fragment.startActivity(it);
        } else if (isSteward(info)) {
            //管家管家
            ARouter.getInstance()
                    .build(ArouterPath_Modulel_E_House.Steward.MyStewardActivity)
                    .navigation();
        } else if (isBillPayment(info)) {
            //物业费缴费
            ARouter.getInstance()
                    .build(ArouterDefaultPath_Module_O_Plus.Ehouse.Payment.PaymentActivity)
                    .withBoolean("key_html_show_action_bar", false)
                    .navigation();
        } else if (isHotelTicket(info)) {
            // Only the name is copied into the WelfareBean. jumpHtml's welfare branch fills id,
            // url, busCode and icon as well before opening its page.
            WelfareBean bean = new WelfareBean();
            bean.setName(info.getName());
            Intent it1 = new Intent(fragment.getActivity(), HotelAndTicketWebActivity.class);
            it1.putExtra("key_model_parameters_detail", bean);
            fragment.startActivity(it1);
        } else if (isCar(info)) {
            fragment.startActivity(new Intent(fragment.getActivity(), RentCarActivity.class));
        } else if (isInviteVisitor(info)) {
            // Context-free ARouter navigation; the M0301 branch further down opens the same
            // InviteActivity route.
            ARouter.getInstance()
                    .build(ArouterDefaultPath_Module_O_Plus.Invite.InviteActivity)
                    .navigation();
        } else if (isParkingPayment(info)) {
            // Same target as the M020114 branch above, but started without the hidden-action-bar
            // extra.
            fragment.startActivity(new Intent(fragment.getActivity(), ParkPayActivity.class));
        } else if (isOrderTable(info)) {
            // isOrderTable matches two codes, M020203 and M020405, so both open the table filter
            // screen.
            fragment.startActivity(new Intent(fragment.getActivity(), OrderTableFilterActivity.class));
        } else if (isSessionService(info)) {
            fragment.startActivity(new Intent(fragment.getActivity(), MeetingRoomActivity.class));
        } else if (isBookMeetingRoom(info)) {
            fragment.startActivity(new Intent(fragment.getActivity(), OrderMeetingRoomFilterActivity.class));
        } else if (isBookShower(info)) {
            fragment.startActivity(new Intent(fragment.getActivity(), OrderShowerRoomActivity.class));
        } else if (isOrderVisit(info)) {
            fragment.startActivity(new Intent(fragment.getActivity(), OrderVisitActivity.class));
        } else if (isBookStation(info)) {
            fragment.startActivity(new Intent(fragment.getActivity(), StationActivity.class));
        } else if (isBookSite(info)) {
            fragment.startActivity(new Intent(fragment.getActivity(), SiteActivity.class));
        } else if (isOrderShop(info)) {
            fragment.startActivity(new Intent(fragment.getActivity(), ShopActivity.class));
        } else if (isSuperReception(info)) {
            //超级前台
            JumpYunWangUtils.jumpToServer(fragment.getContext());
        } else if (isRealEstateTeam(info)) {
           //不动产团队
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.RealeState.RealEstateTeamActivity).navigation();
        } else if (isNotice(info)) {
            // These ARouter branches carry no extras; the target screens get nothing from the
            // entry.
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Notice.NoticeActivity).navigation();
        } else if (isRepair(info)) {
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Repair.RepairActivity).navigation();
        } else if (isComplaint(info)) {
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Complain.ComplainActivityNew).navigation();
        } else if (isNews(info)) {
            // isNews covers four codes, and the whole entry goes along under module_info_state so
            // one activity can serve all four.
            Intent it4 = new Intent(fragment.getActivity(), NewsCommonActivity.class);
            it4.putExtra("module_info_state", info);
            fragment.startActivity(it4);
        } else if (isEpProduct(info)) {
            // isEpProduct tests showType "4", not a code. It is only reached when no earlier code
            // matched: an entry with showType "4" and code "M040201" opens the notice screen
            // instead.
            Intent it5 = new Intent(fragment.getActivity(), EpServiceActivity.class);
            it5.putExtra("module_info_state", info);
            fragment.startActivity(it5);
        } else if (isChargingPile(info)){//充电桩
            // Opens the QR scanner with charging_pile set to true. The Activity overload has no
            // branch for this code.
            Intent it = new Intent(fragment.getActivity(), QrCodeScanActivity_Smwy.class);
            it.putExtra("charging_pile", true);
            fragment.startActivity(it);
        } else if (isPassCode(info)) {
            // ConfigUtilsBean.PROJECT_FLAG chooses between the local PassCodeNormalActivity and
            // the ARouter pass-code screen, which receives key_code_pass_flag "1".
            if (ConfigUtilsBean.PROJECT_FLAG != 4){
                Intent intent=new Intent(fragment.getActivity(), PassCodeNormalActivity.class);
                fragment.startActivity(intent);
            }else{
                ARouter.getInstance()
                        .build(ArouterPath_Modulel_E_House.Ehouse.CommonPassCodActivity)
                        .withString("key_code_pass_flag", "1")
                        .navigation();
            }

        } else if (isPassCodeInvite(info)) {
            // The exact code "M0301" is a different entry from "M03", which isPassCode handles
            // above; isCode does no prefix matching.
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Invite.InviteActivity).navigation();
        } else if (isShareSpace(info)) {
            // The route is given as a string literal rather than one of the path constants. In the
            // Activity overload the same case is an empty branch.
            ARouter.getInstance().build("/sharespace/ShareSpaceActivity").navigation();
        } else if (isTravel(info)) {
            // HtmlActivity receives the entry and its name as title, but no key_home_detail_url
            // extra, unlike every HtmlActivity start in jumpHtml.
            Intent it = new Intent(fragment.getActivity(), HtmlActivity.class);
            it.putExtra("key_code_module_info", info);
            it.putExtra("key_home_detail_title", info.getName());
            fragment.startActivity(it);

        } else if (isFaceId(info)) {
            //人脸识别
            if(CacheUtils.getLoginInfo().getIsOpenFace().equals("N")) {
                // When the cached login flag is "N", this route is started for a result with
                // request code 874 through the fragment's activity, so the result reaches that
                // activity's onActivityResult and not the fragment's. A flag other than "N" or "Y"
                // opens nothing.
                ARouter.getInstance().
                        build(ArouterPath_Moudel_Face_id.View.FaceIdActivity)
                        .navigation(fragment.getActivity(),874);
            } else if (CacheUtils.getLoginInfo().getIsOpenFace().equals("Y")) {
                // When the flag is "Y", plain navigation is used and no result is expected.
                ARouter.getInstance().
                        build(ArouterPath_Moudel_Face_id.View.FaceIdWorkCourseActivity)
                        .navigation();
            }

        } else if (isReward(info)) {
            //红花榜
            fragment.startActivity(new Intent(fragment.getActivity(), RedFlowerListActivity.class));
        } else if (isCompanySereach(info)) {
            //查企业
            fragment.startActivity(new Intent(fragment.getActivity(), CompanySearchActivity.class));
        } else {
            // Fallback for any entry no branch matched. Only this overload has it; the Activity
            // overload ends without feedback.
            ToastUtil.shwoBottomToast(fragment.getActivity(), "即将开放");
        }
    }

    /**
     * Activity variant of the same dispatch in the same order. It has no branches for charging
     * pile, face id, red-flower list or company search. It leaves share space empty, starts
     * ParkPayActivity without the action-bar extra, and shows no fallback toast.
     */
    public static void jumpto(Activity activity, RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // Same log-before-check behaviour as the Fragment overload.
        LogUtils.i("JumpUtils", info + "");
        if (activity == null || info == null) {
            return;
        }

        // The showType checks again precede all code checks, so web entries win over matching
        // codes.
        if (isHtml(info)) {
            jumpHtml(info, activity, info.getUrl(), info.getName(), true);
        } else if (isHtmlExternal(info)) {
            jumpHtml(info, activity, info.getUrl(), info.getName(), false);
        } else if (isTakeAwayFood(info)) {
            jumpProduct(activity, info);
        } else if (isLifeService(info)) {
            jumpProduct(activity, info);
        } else if (isFlower(info)) {
            jumpProduct(activity, info);
        } else if (isBusinessGift(info)) {
            jumpProduct(activity, info);
        } else if (isStationery(info)) {
            jumpProduct(activity, info);
        } else if (isOfficeEquipment(info)) {
            jumpProduct(activity, info);
        } else if (isAirCondition(info)) {
            jumpProduct(activity, info);
        } else if (isDrinkingWater(info)) {
            jumpProduct(activity, info);
        } else if (isLifeJoy(info)) {
            jumpProduct(activity, info);
        } else if (isHouseHolder(info)) {
            jumpProduct(activity, info);
        } else if (isITService(info)) {
            jumpProduct(activity, info);
        } else if (isLoveCarService(info)) {
            jumpProduct(activity, info);
        } else if (isGreenPlantService(info)) {
            jumpProduct(activity, info);
        } else if (isSrpingSecurity(info)) {
            jumpProduct(activity, info);
        } else if (isReservation(info)) {
            activity.startActivity(new Intent(activity, WelfareReservationActivity.class));
        } else if (isFlat(info)) {
            activity.startActivity(new Intent(activity, WelfareFlatActivity.class));
        } else if (isParkPay(info)) {
            // No key_html_show_action_bar extra here, unlike the same branch in the Fragment
            // overload.
            activity.startActivity(new Intent(activity, ParkPayActivity.class));
        } else if (isSteward(info)) {
            //管家管家
            ARouter.getInstance()
                    .build(ArouterPath_Modulel_E_House.Steward.MyStewardActivity)
                    .navigation();
        } else if (isBillPayment(info)) {
            //物业费缴费
            ARouter.getInstance()
                    .build(ArouterDefaultPath_Module_O_Plus.Ehouse.Payment.PaymentActivity)
                    .withBoolean("key_html_show_action_bar", false)
                    .navigation();
        } else if (isHotelTicket(info)) {
            WelfareBean bean = new WelfareBean();
            bean.setName(info.getName());
            Intent it1 = new Intent(activity, HotelAndTicketWebActivity.class);
            it1.putExtra("key_model_parameters_detail", bean);
            activity.startActivity(it1);
        } else if (isCar(info)) {
            activity.startActivity(new Intent(activity, RentCarActivity.class));
        } else if (isInviteVisitor(info)) {
            ARouter.getInstance()
                    .build(ArouterDefaultPath_Module_O_Plus.Invite.InviteActivity)
                    .navigation();
        } else if (isParkingPayment(info)) {
            activity.startActivity(new Intent(activity, ParkPayActivity.class));
        } else if (isOrderTable(info)) {
            activity.startActivity(new Intent(activity, OrderTableFilterActivity.class));
        } else if (isSessionService(info)) {
            activity.startActivity(new Intent(activity, MeetingRoomActivity.class));
        } else if (isBookMeetingRoom(info)) {
            activity.startActivity(new Intent(activity, OrderMeetingRoomFilterActivity.class));
        } else if (isBookShower(info)) {
            activity.startActivity(new Intent(activity, OrderShowerRoomActivity.class));
        } else if (isOrderVisit(info)) {
            activity.startActivity(new Intent(activity, OrderVisitActivity.class));
        } else if (isBookStation(info)) {
            activity.startActivity(new Intent(activity, StationActivity.class));
        } else if (isBookSite(info)) {
            activity.startActivity(new Intent(activity, SiteActivity.class));
        } else if (isOrderShop(info)) {
            activity.startActivity(new Intent(activity, ShopActivity.class));
        } else if (isSuperReception(info)) {
            //超级前台
            JumpYunWangUtils.jumpToServer(activity);
        } else if (isRealEstateTeam(info)) {
            //不动产团队
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.RealeState.RealEstateTeamActivity).navigation();
        } else if (isNotice(info)) {
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Notice.NoticeActivity).navigation();
        } else if (isRepair(info)) {
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Repair.RepairActivity).navigation();
        } else if (isComplaint(info)) {
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Complain.ComplainActivityNew).navigation();
        } else if (isNews(info)) {
            Intent it4 = new Intent(activity, NewsCommonActivity.class);
            it4.putExtra("module_info_state", info);
            activity.startActivity(it4);
        } else if (isEpProduct(info)) {
            Intent it5 = new Intent(activity, EpServiceActivity.class);
            it5.putExtra("module_info_state", info);
            activity.startActivity(it5);
        }else if (isPassCode(info)) {
            if (ConfigUtilsBean.PROJECT_FLAG != 4){
                activity.startActivity(new Intent(activity, PassCodeNormalActivity.class));
            }else{
                ARouter.getInstance()
                        .build(ArouterPath_Modulel_E_House.Ehouse.CommonPassCodActivity)
                        .withString("key_code_pass_flag", "1")
                        .navigation();
            }
        } else if (isPassCodeInvite(info)) {
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Invite.InviteActivity).navigation();
        } else if (isShareSpace(info)) {
            //暂不支持
        } else if (isTravel(info)) {
            // Same HtmlActivity extras as the Fragment overload's travel branch; no url extra is
            // set.
            Intent it = new Intent(activity, HtmlActivity.class);
            it.putExtra("key_code_module_info", info);
            it.putExtra("key_home_detail_title", info.getName());
            activity.startActivity(it);
        }
    }


    // 充电桩
    private static boolean isChargingPile(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // Used only by the Fragment overload.
        return isCode(info, "M031156");
    }
    // 物业费缴费
    private static boolean isBillPayment(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040701");
    }

    //管家管家
    private static boolean isSteward(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040702");
    }

    private static boolean isSrpingSecurity(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040112");
    }

    private static boolean isTravel(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040115");
    }

    private static boolean isShareSpace(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020128");
    }

    private static boolean isRealEstateTeam(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040114");
    }

    private static boolean isSuperReception(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040113");
    }

    private static boolean isEpProduct(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // Compares showType, not code. Unlike isHtml it does not guard against a null info, so
        // callers must pass a non-null entry; both jumpto overloads reject null first.
        return ("4").equals(info.getShowType());
    }

    private static boolean isNews(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // True for any of four exact codes. M040111 is also what isGardenNews tests.
        return isCode(info, "M040101") || isCode(info, "M040102") || isCode(info, "M040103") || isCode(info, "M040111");
    }

    private static boolean isParkPay(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020114");
    }

    private static boolean isHouseHolder(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020112");
    }

    private static boolean isITService(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040106");
    }

    private static boolean isLoveCarService(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020113");
    }

    private static boolean isGreenPlantService(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040107");
    }

    private static boolean isGardenNews(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040111");
    }

    private static boolean isHtml(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // True only for showType "2"; a null entry or any other showType gives false.
        if (info != null && "2".equals(info.getShowType())) {
            return true;
        }
        return false;
    }

    private static boolean isHtmlExternal(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // True only for showType "3"; this check runs after isHtml, so the two never both apply.
        if (info != null && "3".equals(info.getShowType())) {
            return true;
        }
        return false;
    }

    /**
     * Every code predicate funnels through this exact, case-sensitive equality. A null entry, a
     * null expected code or a null info.getCode() all give false, because code.equals(null) is
     * false. For example, "M03" matches only "M03" and not "M0301", which is why isPassCode and
     * isPassCodeInvite stay distinct.
     */
    private static boolean isCode(RetFunctionModuleNavigate.FunctionModuleInfo info, String code) {
        if (info != null && code != null && code.equals(info.getCode())) {
            return true;
        }
        return false;
    }

    /**
     * Public so other code can test entries against these short codes; matching is exact, as in
     * isCode.
     */
    public static boolean isHome(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M01");
    }

    public static boolean isEmployeeService(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M02");
    }

    public static boolean isPassCode(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // Public; besides the dispatch, isIgnore also uses it to keep this entry visible.
        return isCode(info, "M03");
    }

    public static boolean isEnterpriceService(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M04");
    }

    public static boolean isPersonal(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M05");
    }

    public static boolean isHumor(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M06");
    }

    private static boolean isTakeAwayFood(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020101");
    }

    private static boolean isLifeService(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020102");
    }

    private static boolean isFlower(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "");
    }

    private static boolean isReservation(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020103");
    }

    private static boolean isFlat(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020104");
    }

    private static boolean isHotelTicket(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020106");
    }

    private static boolean isCar(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020107");
    }

    public static boolean isSessionService(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020111");
    }

    /**
     * Tests the same code as isArticlesGranted, so the two return the same result for any entry.
     */
    public static boolean isHouseBroker(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040205");
    }

    private static boolean isLifeJoy(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020406");
    }

    private static boolean isInviteVisitor(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // Codes here start with "A" rather than "M"; isCode treats them the same way.
        return isCode(info, "A020301");
    }

    private static boolean isParkingPayment(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "A020302");
    }

    private static boolean isOrderTable(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // Two codes map to the same table-booking screen.
        return isCode(info, "M020203") || isCode(info, "M020405");
    }

    private static boolean isBookMeetingRoom(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // Two codes, M020202 and M020404, both open the meeting-room filter screen.
        return isCode(info, "M020202") || isCode(info, "M020404");
    }

    private static boolean isBookShower(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020205");
    }

    private static boolean isOrderVisit(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020206");
    }

    private static boolean isBookStation(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020201");
    }

    private static boolean isBookSite(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M020204");
    }

    private static boolean isOrderShop(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "A020407");
    }

    private static boolean isNotice(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040201");
    }

    private static boolean isRepair(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040202");
    }

    private static boolean isComplaint(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040203");
    }

    private static boolean isBusinessGift(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040108");
    }

    private static boolean isStationery(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "A040304");
    }

    private static boolean isOfficeEquipment(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "A040306");
    }

    private static boolean isAirCondition(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040109");
    }

    private static boolean isDrinkingWater(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040110");
    }

    public static boolean isPassCodeInvite(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // Exact "M0301"; an entry coded "M03" is handled by isPassCode instead.
        return isCode(info, "M0301");
    }

    private static boolean isFaceId(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040801");
    }

    public static boolean isReward(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M070113");
    }

    public static boolean isCompanySereach(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M090105");
    }

    public static boolean isShowPassCode(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // True only when useQrCode is exactly "1"; null, empty or any other value gives false.
        return (info != null && !TextUtils.isEmpty(info.getUseQrCode()) && "1".equals(info.getUseQrCode()));
    }


    //物业办公
    public static boolean isOnlineProperty(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // Besides isIgnore, this code also selects jumpHtml's query-string branch, together with
        // "M0701".
        return isCode(info, "M070130");
    }
    public static boolean isOnlineProperty_2(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // Exact "M0701"; it matches neither "M070130" nor any other longer code.
        return isCode(info, "M0701");
    }


    /**
     * 装修申请
     */
    public static boolean isDecorateApply(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040206");
    }

    /**
     * 合伙人申请
     */
    public static boolean isPartnershipApply(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040209");
    }

    /**
     * 搬迁结算申请
     */
    public static boolean isMovingSettlement(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040212");
    }


    /**
     * 装修公司登记
     */
    public static boolean isDecoratorRegistration(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040216");
    }


    /**
     * 装修物品出门审批
     */
    public static boolean isArticlesGranted(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // Same code as isHouseBroker, so both predicates agree on every entry.
        return isCode(info, "M040205");
    }

    /**
     * 装修加班申请
     */
    public static boolean isDecorateWorkOvertime(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040217");
    }

    /**
     * 装修材料进场
     */
    public static boolean isMaterialApproach(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040218");
    }

    /**
     * 装修延期申请
     */
    public static boolean isDecorateDelay(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        return isCode(info, "M040221");
    }



    /**
     * 是否隐藏查行业按钮
     */
    public static boolean isHideSearchIndustry() {
        // Looks up the "M0508" entry in FunctionModel's cached navigation. Returns true only when
        // that entry exists and its busCode is exactly "1"; a missing entry or any other busCode
        // means not hidden.
        RetFunctionModuleNavigate.FunctionModuleInfo minfo = FunctionModel.getFuncModule(FunctionModel.getInstance().getFuncNav(), "M0508");
        if (minfo != null && !TextUtils.isEmpty(minfo.getBusCode()) && "1".equals(minfo.getBusCode())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否隐藏查公司按钮
     */
    public static boolean isHideCodeCompany() {
        // Same lookup and same test as isHideSearchIndustry, so the two always return the same
        // value.
        RetFunctionModuleNavigate.FunctionModuleInfo minfo = FunctionModel.getFuncModule(FunctionModel.getInstance().getFuncNav(), "M0508");
        if (minfo != null && !TextUtils.isEmpty(minfo.getBusCode()) && "1".equals(minfo.getBusCode())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens a web-based entry, choosing the branch by exact code. info.getCode() must be non-null
     * because equals is called on it. The welfare and parking branches use context without a null
     * check, while the later branches test it. isE_Plus controls whether the url is rewritten
     * through HtmlUtils or passed on as given, except in the M040204 branch, which always rewrites
     * it.
     */
    private static void jumpHtml(RetFunctionModuleNavigate.FunctionModuleInfo info, Context context, String url, String title, boolean isE_Plus) {
        // 福利
        if (info.getCode().equals("M020301")) {
            // The welfare page gets a WelfareBean built from the entry itself, with url taken from
            // info.getUrl() rather than the url parameter, opentype "4", and img copied as the
            // icon url.
            WelfareBean bean = new WelfareBean();
            bean.setName(info.getName());
            bean.setId(info.getId());
            bean.setUrl(info.getUrl());
            bean.setOpentype("4");
            bean.setBusCode(info.getBusCode());
            bean.setIconUrl(info.getImg());
            Intent intent = new Intent(context, WelfareWebActivity.class);
            intent.putExtra("key_model_parameters_detail", bean);

            context.startActivity(intent);
        } else if (info.getCode().equals("M020114")) {
            // 停车缴费
            Intent intent = new Intent(context, HtmlActivity.class);
            // getParkUrl is applied only when isE_Plus is true. The action bar is always hidden,
            // whatever the url contains.
            intent.putExtra("key_home_detail_url", isE_Plus ? HtmlUtils.getParkUrl(url) : url);
            intent.putExtra("key_home_detail_title", title);
            intent.putExtra("key_html_show_action_bar", false);
            context.startActivity(intent);
        } else if (info.getCode().equals("M040204")) {
            // Both jumpto callers pass info.getUrl() as url, so this null check also protects the
            // url.contains call below.
            if (info.getUrl() != null) {
                Intent webIntent = new Intent(context, HtmlActivity.class);
                // The url is always expanded with getProjectFullUrl, whatever isE_Plus says.
                webIntent.putExtra("key_home_detail_url", HtmlUtils.getProjectFullUrl(info.getUrl()));
                webIntent.putExtra("key_home_detail_title", title);
                // Plain substring test: "/a?x=1&hideNav=1" hides the action bar, and a url without
                // that text keeps it.
                if (url.contains("hideNav=1")) {
                    //不显示标题栏
                    webIntent.putExtra("key_html_show_action_bar", false);
                }
                context.startActivity(webIntent);
            }
        } else if (info.getCode().equals("M070130")||info.getCode().equals("M0701")) {
            //物业办公
            if (context != null && url != null && !url.equals("")) {
                // The query string is added before getFullUrl runs, so HtmlUtils sees the complete
                // string. It starts with "?", or "&" when the url already has a query, and the
                // values are encoded: "/page" becomes
                // "/page?userid=U&projectid=P&username=N&projectname=J".
                url = url + (url.contains("?") ? "&" : "?") + "userid=" + Uri.encode(String.valueOf(CacheUtils.getUserId())) + "&projectid=" +
                        Uri.encode(String.valueOf(CacheUtils.getProjectId())) + "&username=" + Uri.encode(String.valueOf(CacheUtils.getLoginInfo().getUserName()))
                        +"&projectname="+Uri.encode(String.valueOf(CacheUtils.getProjectName()));
                // The query string is already on url here, so getFullUrl, when isE_Plus is true,
                // receives it with the parameters attached. The action bar is hidden in every
                // case.
                Intent intent = new Intent(context, HtmlActivity.class);
                intent.putExtra("key_home_detail_url", isE_Plus ? HtmlUtils.getFullUrl(url) : url);
                intent.putExtra("key_home_detail_title", title);
                intent.putExtra("key_html_show_action_bar", false);
                context.startActivity(intent);
            }
        } else {
            // A null context, or a null or empty url, opens nothing and gives no feedback.
            if (context != null && url != null && !url.equals("")) {
                Intent intent = new Intent(context, HtmlActivity.class);
                // getFullUrl runs only for showType "2" entries; showType "3" urls go to
                // HtmlActivity unchanged.
                intent.putExtra("key_home_detail_url", isE_Plus ? HtmlUtils.getFullUrl(url) : url);
                intent.putExtra("key_home_detail_title", title);
                if (url.contains("hideNav=1")) {
                    //不显示标题栏
                    intent.putExtra("key_html_show_action_bar", false);
                }
                context.startActivity(intent);
            }
        }
    }


    /**
     * A null context or entry makes this a no-op. Otherwise OptimizationActivity receives the
     * whole entry under key_service_jump_info, which is how the fourteen product codes reach the
     * same screen.
     */
    private static void jumpProduct(Context context, RetFunctionModuleNavigate.FunctionModuleInfo info) {
        if (context != null && info != null) {
            Intent intent = new Intent(context, OptimizationActivity.class);
            intent.putExtra("key_service_jump_info", info);
            context.startActivity(intent);
        }
    }

    /**
     * 忽略服务
     */
    public static boolean isIgnore(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // Returns false for a fixed set of codes and true for everything else, including a null
        // entry, since isCode never matches null. For example, "M040202" gives false and "M040201"
        // gives true. Every branch returns false, so the order of the checks does not change the
        // result.
        if (isInviteVisitor(info)) {
            return false;
        } else if (isRepair(info)) {
            return false;
        } else if (isComplaint(info)) {
            return false;
        } else if (isPassCodeInvite(info)) {
            return false;
        } else if (isPassCode(info)) {
            return false;
        } else if (isSuperReception(info)) {
            return false;
        } else if (isBillPayment(info)) {
            return false;
        } else if (isOnlineProperty(info)) {
            return false;
        }else if (isOnlineProperty_2(info)) {
            return false;
        }else if (isDecorateApply(info)) {
            return false;
        }else if (isPartnershipApply(info)) {
            return false;
        }else if (isMovingSettlement(info)) {
            return false;
        }else if (isDecoratorRegistration(info)) {
            return false;
        }
        else if (isArticlesGranted(info)) {
            return false;
        }
        else if (isDecorateWorkOvertime(info)) {
            return false;
        }
        else if (isMaterialApproach(info)) {
            return false;
        }
        else if (isDecorateDelay(info)) {
            return false;
        }
        return true;
    }

    /**
     * 不显示服务审核中
     */
    public static boolean isIgnoreAuditting(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // Returns false for every input, including null.
        return false;
    }


    // 判断当前版本是否支持
    public static boolean isSupportVersion(Context context, String desc) {
        // Returns true when Utils.compareVersionName(current, desc) is zero or positive. The
        // comparison itself is left to Utils.
        String curVersion = Utils.getVersionName(context);
        LogUtils.e(TAG, "isSupportVersion:" + curVersion + "," + desc);
        return Utils.compareVersionName(curVersion, desc) >= 0;
    }

    // 判断当前版本是否暂停服务
    public static boolean isForbidden(Context context, String desc) {
        LogUtils.e(TAG, "isForbidden:" + desc);
        // True only for the exact string "Y"; null, "y" or anything else gives false. context is
        // not used.
        return "Y".equals(desc);
    }


    /**
     * 去应用市场
     */
    public static void jumpMarketDetail(Context context) {
        // Builds a two-button dialog with an empty title. The listener is set before show(), so
        // the first tap is already handled.
        final BaseConfirmDialog confirmDialog = new BaseConfirmDialog(context);
        confirmDialog.setConfirmTitle("");
        confirmDialog.setConfirmInfo("发现新版本，请前去更新");
        confirmDialog.setConfirmButton("更新", "忽略");
        confirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isCancel) {
                // Only the confirm button opens the market, using this app's own package name;
                // cancel just closes the dialog.
                if (!isCancel) {
                    //去应用市场
                    MarketUtils.goToMarket(context, context.getPackageName());
                }
            }
        });

        confirmDialog.show();
    }

    /**
     * 资讯详情
     */
    public static void jumpHeadlineDetail(String newId) {
        // A null or empty id returns without navigating.
        if (TextUtils.isEmpty(newId)) {
            return;
        }
        // The detail page opens with the action bar hidden and a url built by HtmlUtils.getNewsUrl
        // from the id.
        ARouter.getInstance()
                .build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                .withBoolean("key_html_show_action_bar", false)
                .withString("key_home_detail_url", HtmlUtils.getNewsUrl(newId))
                .navigation();
    }

    /**
     * ar/vr详情
     */
    public static void jumpVRDetail(String id, String markerType, String createtime) {
        // Only id and markerType are required; createtime is passed to HtmlUtils.getADetails as
        // is, even when empty or null.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(markerType)) {
            return;
        }
        ARouter.getInstance()
                .build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                .withBoolean("key_html_show_action_bar", false)
                .withString("key_home_detail_url", HtmlUtils.getADetails(id, markerType, createtime))
                .navigation();
    }

    /**
     * 课程详情url
     */
    public static void jumpEdu(String id, Activity activity) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Wi-Fi state is read once, when the method is called, and built into the url; a later
        // change of network does not update the page.
        boolean isHaveWifi = NetworkUtil.isWifi(activity);
        // Navigates with request code 0 through the given activity, so that activity can receive a
        // result.
        ARouter.getInstance()
                .build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                .withBoolean("key_html_show_action_bar", false)
                .withString("key_home_detail_url", HtmlUtils.getEdu(id, isHaveWifi))
                .navigation(activity, 0);
    }
}

/*
 * Routes a parsed push message to the screen its codes name. jumpToPage looks at the page code
 * first. Codes holding the HLS, HDT or newsDetail markers go to jumpToHtmlPage, which opens a
 * web-view activity with a URL built by HtmlUtils. Codes holding LIS, DET or sub_edu go to
 * jumpToNativePage, which starts native activities directly or through ARouter. Messages without a
 * page code are routed by their type or proInterface field, and the scratch-card route opens its
 * screen only from a Volley response callback. Most launch sites start the target for a result
 * when the context is an Activity and start it plainly otherwise; several ARouter routes navigate
 * without any request code.
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.app.MyApplication;
import com.evritor.community.complain.ComplainDetailActivityNew;
import com.evritor.community.data.CompanyProductModel;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetRepairList;
import com.evritor.community.data.WelfareBean;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.food.CrazyBuyProductDetailActivity;
import com.evritor.community.food.CrazyBuyProductListWebActivity;
import com.evritor.community.food.FoodDetailsActivity;
import com.evritor.community.food.GroupOnProductDetailActivity;
import com.evritor.community.food.GroupOnProductWebActivity;
import com.evritor.community.food.PushProductWebActivity;
import com.evritor.community.goodwelfare.ShakeAndLotteryWebActivity;
import com.evritor.community.goodwelfare.WelfareWebActivity;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.home.NewsCommonActivity;
import com.evritor.community.parking.ParkingOrderOverTimeActivity;
import com.evritor.community.personal.CouponDetailActivity;
import com.evritor.community.personal.MessageActivity;
import com.evritor.community.personal.MyCouponActivity;
import com.evritor.community.personal.MyPassAreaListActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.push.ParserPushData;
import com.evritor.community.redflower.RedFlowerListActivity;
import com.evritor.community.redflower.RedFlowerPersonalDetailActivity;
import com.evritor.community.repair.RepairYgxyDetailActivity;
import com.evritor.community.supero.ScratchCardActivity;
import com.evritor.community.supero.cardbag.CardBagActivity;
import com.evritor.community.supero.data.ScratchCardBean;
import com.evritor.community.supero.download.ScratchCardElement;
import com.evritor.community.supero.elegant.ElegantActivity;
import com.evritor.community.supero.food.OptimizationActivity;
import com.evritor.community.yunwang.JumpYunWangUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

/**
 * A holder of static routing constants and launchers only; it has no mutable state, so each push
 * is routed independently from the PushInfo passed in.
 */
public class CommonJumpUtils {
    /**
     * Tag for the LogUtils lines written when a push has no usable code, no title, no scratch
     * draws left or a failed scratch-card request.
     */
    private static final String TAG = "CommonJumpUtils";
    /**
     * 首页
     */
    public static final String JUMP_TYPE_HOME_FRAGMENT = "HLS001";
    /**
     * 优质课程
     */
    public static final String JUMP_TYPE_QUALITY_CURRICULUM = "HLS003";
    /**
     * 活动课程
     */
    public static final String JUMP_TYPE_ACTIVITY_CURRICULUM = "HLS004";
    /**
     * 在线教育列表页
     */
    public static final String JUMP_TYPE_EDUCATION_ONLINE_LIST = "HLS005";
    /**
     * 优选资讯列表页
     */
    public static final String JUMP_TYPE_SELECTED_ARTICLE = "HLS007";
    /**
     * 秒抢首页
     */
    public static final String JUMP_TYPE_CRAZY_BUY_WEB_LIST = "HLS009";
    /**
     * 团购家首页
     */
    public static final String JUMP_TYPE_GROUP_ON_WEB_LIST = "HLS002";
    /**
     * 课程详情
     */
    public static final String JUMP_TYPE_CURRICULUM_DETAIL = "HDT004";
    /**
     * 在线教育详情
     */
    public static final String JUMP_TYPE_EDUCATION_ONLINE_DETAIL = "HDT006";
    /**
     * 资讯分享阅读
     */
    public static final String JUMP_TYPE_SHARE_READING = "HLS006";
    /**
     * 摇奖游戏
     */
    public static final String JUMP_TYPE_GAME_SHAKE = "HDT003";
    /**
     * 打卡
     */
    public static final String JUMP_TYPE_SIGN_IN_EDUCATION = "HDT005";
    /**
     * 理财列表
     */
    public static final String JUMP_TYPE_MANAGE_MONEY_LIST = "HLS008";
    /**
     * 理财详情
     */
    public static final String JUMP_TYPE_MANAGE_MONEY_DETAIL = "HDT010";
    /**
     * 返回新闻的详情
     */
    public static final String JUMP_TYPE_NEWS_DETAIL = "HDT001";
    /**
     * 活动详情
     */
    public static final String JUMP_TYPE_EVENT_DETAIL = "HDT002";
    /**
     * 信息消息
     */
    public static final String JUMP_TYPE_MESSAGE = "LIS005";
    /**
     * 通行区域
     */
    public static final String JUMP_TYPE_PASS_AREA = "LIS006";
    /**
     * 邀请
     */
    public static final String JUMP_TYPE_INVITE_LIST = "LIS007";
    /**
     * 报修
     */
    public static final String JUMP_TYPE_REPAIR_LIST = "LIS008";
    /**
     * 投诉
     */
    public static final String JUMP_TYPE_COMPLAIN_LIST = "LIS009";

    /**
     * Still matched in jumpToNativePage, but that case has an empty body, so a push with page
     * LIS010 opens nothing.
     */
    @Deprecated
    public static final String JUMP_TYPE_COMPANY_PRODUCT = "LIS010";
    /**
     * 服务
     */
    public static final String JUMP_TYPE_SERVICE = "LIS011";
    /**
     * 首页
     */
    public static final String JUMP_TYPE_HOME_PAGE = "LIS012";
    /**
     * 企业俱乐部
     */
    public static final String JUMP_TYPE_COMPANY_CLUB = "LIS013";
    /**
     * 最新动态
     */
    public static final String JUMP_TYPE_NEWEST_DYNAMIC = "LIS014";
    /**
     * 云往
     */
    public static final String JUMP_TYPE_YUN_WANG = "DET014";
    /**
     * 红花个人
     */
    public static final String JUMP_TYPE_PERSONAL_DETAIL = "DET013";
    /**
     * 俱乐部会员卡
     */
    public static final String JUMP_TYPE_CLUB_CARD = "LIS017";
    /**
     * 红花贴列表
     */
    public static final String JUMP_TYPE_RED_FLOWER_LIST = "LIS015";
    /**
     * 地产团队
     */
    public static final String JUMP_TYPE_STATE_TEAM = "LIS016";

    /**
     * LIS018 and LIS019 both reach jumpToNewsCommon, which builds its module info from the params'
     * name and code; the page code itself is not passed on.
     */
    public static final String JUMP_TYPE_NEWS = "LIS018";
    public static final String JUMP_TYPE_ACTIVITY = "LIS019";


    /**
     * 通知列表
     */
    public static final String JUMP_TYPE_NOTICE_LIST = "LIS003";
    /**
     * 优惠券列表
     */
    public static final String JUMP_TYPE_COUPON_LIST = "LIS002";

    /**
     * 购买订阅
     */
    public static final String JUMP_TYPE_SUBSCRIBE_LIST = "LIS001";
    /**
     * 馈赠列表 去除
     */
    @Deprecated
    public static final String JUMP_TYPE_INVITE_DETAIL = "DET007";

    /**
     * 报修详情
     */
    public static final String JUMP_TYPE_REPAIR_DETAIL = "DET008";
    /**
     * 投诉详情
     */
    public static final String JUMP_TYPE_COMPLAIN_DETAIL = "DET009";
    /**
     * 购买订阅
     */
    public static final String JUMP_TYPE_SUBSCRIBE_DETAIL = "DET001";
    /**
     * 优惠券详情
     */
    public static final String JUMP_TYPE_COUPON_DETAIL = "DET002";
    /**
     * 公告
     */
    public static final String JUMP_TYPE_NOTICE_DETAIL = "DET003";
    /**
     * 好吃的详情
     */
    public static final String JUMP_TYPE_NORMAL_PRODUCT_DETAIL = "DET004";
    /**
     * 秒抢会员商品详情
     */
    public static final String JUMP_TYPE_CRAZY_BUY_PRODUCT_DETAIL = "DET005";
    /**
     * 团购会员商品详情
     */
    public static final String JUMP_TYPE_GROUP_ON_PRODUCT_DETAIL = "DET006";
    /**
     * 大转盘游戏
     */
    public static final String JUMP_TYPE_GAME_TURNTABLE = "HDT011";

    /**
     * 优选服务详情页
     */
    public static final String JUMP_TYPE_MY_SERVICE_APPLY_DETAIL = "HDT015";
    /**
     * 我的发票详情
     */
    public static final String JUMP_TYPE_INVOICE_DETAIL = "HDT016";
    /**
     * 活动包裹退件-确认退件-已通知到管理中心
     */
    public static final String JUMP_TYPE_EXPRESS_NOTICE = "HDT014";
    /**
     * 活动包裹快递门柜代收-已代收
     */
    public static final String JUMP_TYPE_EXPRESS_SIGN_FOR="HDT017";
    /**
     * 代收退件-已确认
     */
    public static final String JUMP_TYPE_EXPRESS_BOUNCE_COMFIRM="HDT018";
    /**
     * h5模块主页
     */
    public static final String JUMP_TYPE_GOOD_WELFARE_MAIN = "DET010";

    /**
     * 抢购提醒
     */
    public static final String JUMP_TYPE_CRAZY_BUY_REMIND= "SNAPUP_REMIND";
    /**
     * 停车详情
     */
    public static final String JUMP_TYPE_PARKING_DETAIL= "DET011";
    /**
     * 刮刮卡
     */
    public static final String JUMP_TYPE_SCRATCH_CARD= "DET012";

    /**
     * 余量提醒
     */
    public static final String JUMP_TYPE_CRAZY_RENTAL_REMIND= "RENTAL_REMIND";

    /**
     * 退款成功
     */
    public static final String JUMP_TYPE_CRAZY_REFUND_NOTICE_SF_REMIND= "Refund_Notice_SF";
    /**
     * 退款失败
     */
    public static final String JUMP_TYPE_CRAZY_REFUND_NOTICE_SA_REMIND= "Refund_Notice_SA";
    /**
     * 推送H5进行问卷调查
     */
    public static final String JUMP_TYPE_PUSH_QUESTIONNAIRE= "HDT013";
    /**
     * 推送H5商品页面
     */
    public static final String JUMP_TYPE_PUSH_PRODUCT_WEB_ACTIVITY= "HDT012";


    /**
     * html 跳转
     */
    private static final String JUMP_TYPE_HTML_SIGN_HDT = "HDT";
    /**
     * jumpToPage tests these markers with contains, not as prefixes, so any page code holding HLS
     * or HDT anywhere is treated as a web page; newsDetail is also an exact case label in
     * jumpToHtmlPage.
     */
    private static final String JUMP_TYPE_HTML_SIGN_HLS = "HLS";
    private static final String JUMP_TYPE_HTML_SIGN_NEWS_DETAIL = "newsDetail";

    /**
     * 本地跳转默认
     */
    private static final String JUMP_TYPE_NATIVE_SIGN_LIS = "LIS";
    /**
     * The native markers are consulted only after every web marker fails, so a code holding both,
     * for example both HDT and DET, is routed as a web page.
     */
    private static final String JUMP_TYPE_NATIVE_SIGN_DET = "DET";
    /**
     * sub_edu is both a native marker and a case label in jumpToNativePage, where it opens
     * subscription details keyed by the params' subscribeId.
     */
    private static final String JUMP_TYPE_NATIVE_SIGN_SUB_EDU= "sub_edu";

    /**
     * HDT009 is handled in jumpToHtmlPage and opens WelfareWebActivity titled with the
     * evritor_education string.
     */
    public static final String JUMP_TYPE_PRODUCT_WEB_DETAIL = "HDT009";
    /**
     * LIS004 is handled in jumpToNativePage by jumpToOptimization, the same launcher used for
     * LIS011.
     */
    public static final String JUMP_TYPE_PRODUCT_LIST = "LIS004";
    /**
     * Compared exactly and case-sensitively with the push's sound field in getPlaySound; any other
     * value yields 0.
     */
    private static final String NEW_TICKET_MALE = "new_ticket_male.caf";
    /**
     * Searched for in the raw H5 URL by both isHideNav overloads; when present the native action
     * bar is hidden and no title extra is written.
     */
    private static final String SIGN_HIDE_NAV = "hideNav=1";

    /**
     * Returns quietly on null info. A non-empty page code picks web or native routing by marker;
     * an empty one falls back to the type and proInterface fields. A non-empty code matching no
     * marker, such as "ABC", opens nothing and logs nothing.
     */
    public static void jumpToPage(Context context, ParserPushData.PushInfo info) {
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.getPage())) {
            // Example: page "HDT002" contains HDT, so it goes to jumpToHtmlPage and from there to
            // jumpToHomeDetail; page "LIS008" fails all three tests here and falls to the native
            // check.
            if (info.getPage().contains(JUMP_TYPE_HTML_SIGN_HLS) || info.getPage().contains(JUMP_TYPE_HTML_SIGN_HDT) || info.getPage().contains(JUMP_TYPE_HTML_SIGN_NEWS_DETAIL)) {
                jumpToHtmlPage(context, info);
            } else if (info.getPage().contains(JUMP_TYPE_NATIVE_SIGN_LIS) || info.getPage().contains(JUMP_TYPE_NATIVE_SIGN_DET) || info.getPage().contains(JUMP_TYPE_NATIVE_SIGN_SUB_EDU)) {
                // Example: "DET010" passes this test but has no case in jumpToNativePage, so it
                // reaches the empty default and no screen opens.
                jumpToNativePage(context, info);
            }
        } else {
            // Type is checked before proInterface. SNAPUP_REMIND opens
            // CrazyBuyProductDetailActivity from the params' product and activity fields.
            // RENTAL_REMIND opens subscription details keyed by the push's own subId, and either
            // refund notice opens them keyed by the params' subscribeId. The crazy-buy and refund
            // branches read getAppPageParams directly, so those pushes must carry params.
            if (!TextUtils.isEmpty(info.getType())&&JUMP_TYPE_CRAZY_BUY_REMIND.equals(info.getType())){
                jumpToCrazyBuyProductDetailActivity(context, info);
                //调到抢购详情
            } else if (!TextUtils.isEmpty(info.getProInterface())&& JUMP_TYPE_CRAZY_RENTAL_REMIND.equals(info.getProInterface())){
                //调到订阅详情
                jumpToNavWithId(context, SubscribeDetailsNewActivity.class, "key_id_subscribe_detail", info.getSubId());
            }
            else if (!TextUtils.isEmpty(info.getProInterface())&&(JUMP_TYPE_CRAZY_REFUND_NOTICE_SF_REMIND.equals(info.getProInterface())||JUMP_TYPE_CRAZY_REFUND_NOTICE_SA_REMIND.equals(info.getProInterface()))){
                //调到订阅详情
                jumpToNavWithId(context, SubscribeDetailsNewActivity.class, "key_id_subscribe_detail", info.getAppPageParams().getSubscribeId());

            } else {
                // Reached only when there is no page code and none of the remind values matched;
                // info.print is called after the log line so the unmatched push's fields are
                // output too.
                LogUtils.i(TAG, "跳转编码为空");
                info.print();
            }
        }


    }


    /**
     * 跳转到网页页面
     *
     * @param context
     * @param info
     */
    private static void jumpToHtmlPage(Context context, ParserPushData.PushInfo info) {
        // The page is non-empty here because jumpToPage checked it first, which the String switch
        // needs, since switching on null throws NullPointerException.
        String action = info.getPage();
        // Cases match whole codes exactly, unlike the contains test that chose this method. A code
        // that passed that test but has no case, such as HLS001, or a longer string holding HDT,
        // reaches default and opens HtmlActivity.
        switch (action) {
//            进行网页内部分享制定的商品id
            case JUMP_TYPE_PUSH_PRODUCT_WEB_ACTIVITY:
                // HDT012 opens PushProductWebActivity with the H5 URL run through
                // HtmlUtils.getTokenUrl.
                jumpToPushProduct(context, info);
                break;
//            进行网页问卷
            case JUMP_TYPE_PUSH_QUESTIONNAIRE:
                jumpToCommonHtml(context, info);
                break;
            case JUMP_TYPE_QUALITY_CURRICULUM:
                // The education and money codes share jumpToWelfareActivity and differ only in the
                // title resource: evritor_education for HLS003 to HLS007 and HDT004 to HDT006 and
                // HDT009, evritor_manage_money for HLS008 and HDT010.
                jumpToWelfareActivity(context, info, R.string.evritor_education);
                break;
            case JUMP_TYPE_ACTIVITY_CURRICULUM:
                jumpToWelfareActivity(context, info, R.string.evritor_education);
                break;
            case JUMP_TYPE_EDUCATION_ONLINE_LIST:
                jumpToWelfareActivity(context, info, R.string.evritor_education);
                break;
            case JUMP_TYPE_SELECTED_ARTICLE:
                jumpToWelfareActivity(context, info, R.string.evritor_education);
                break;
            case JUMP_TYPE_CRAZY_BUY_WEB_LIST:
                // jumpToCrazyBuy starts its activity with request code 101 rather than
                // INTENT_REQUEST_CODE (100), so a calling Activity's onActivityResult sees a
                // different code for this route.
                jumpToCrazyBuy(context, info);
                break;
            case JUMP_TYPE_GROUP_ON_WEB_LIST:
                jumpToGroupOnProduct(context, info);
                break;
            case JUMP_TYPE_CURRICULUM_DETAIL:
                jumpToWelfareActivity(context, info, R.string.evritor_education);
                break;
            case JUMP_TYPE_SIGN_IN_EDUCATION:
                jumpToWelfareActivity(context, info, R.string.evritor_education);
                break;
            case JUMP_TYPE_EDUCATION_ONLINE_DETAIL:
                jumpToWelfareActivity(context, info, R.string.evritor_education);
                break;
            case JUMP_TYPE_MANAGE_MONEY_DETAIL:
                jumpToWelfareActivity(context, info, R.string.evritor_manage_money);
                break;
            case JUMP_TYPE_GAME_TURNTABLE:
                // HDT011 and HDT003 both open ShakeAndLotteryWebActivity with the unprocessed H5
                // URL.
                jumpToShakeAndLottery(context, info);
                break;
            case JUMP_TYPE_MANAGE_MONEY_LIST:
                jumpToWelfareActivity(context, info, R.string.evritor_manage_money);
                break;
            case JUMP_TYPE_GAME_SHAKE:
                jumpToShakeAndLottery(context, info);
                break;
            case JUMP_TYPE_NEWS_DETAIL:
                // HDT001, HDT002 and newsDetail go to HomeDetailActivity through ARouter; these
                // are exactly the three codes isNews reports as true.
                jumpToHomeDetail(context, info);
                break;
            case JUMP_TYPE_PRODUCT_WEB_DETAIL:
                jumpToWelfareActivity(context, info, R.string.evritor_education);
                break;
            case JUMP_TYPE_EVENT_DETAIL:
                jumpToHomeDetail(context, info);
                break;
            case JUMP_TYPE_HTML_SIGN_NEWS_DETAIL:
                jumpToHomeDetail(context, info);
                break;
            case JUMP_TYPE_SHARE_READING:
                jumpToWelfareActivity(context, info, R.string.evritor_education);
                break;
            case JUMP_TYPE_EXPRESS_SIGN_FOR:
                jumpToCommonHtml(context, info);
                break;
            case JUMP_TYPE_EXPRESS_BOUNCE_COMFIRM:
                jumpToCommonHtml(context, info);
                break;
            case JUMP_TYPE_MY_SERVICE_APPLY_DETAIL:
                jumpToCommonHtml(context, info);
                break;
            case JUMP_TYPE_INVOICE_DETAIL:
                jumpToCommonHtml(context, info);
                break;
            case JUMP_TYPE_EXPRESS_NOTICE:
                jumpToCommonHtml(context, info);
                break;
            default:
                // HDT013 to HDT018 have explicit cases, but each calls jumpToCommonHtml just as
                // this default does, so every unmatched web code also ends up in HtmlActivity.
                jumpToCommonHtml(context, info);
                break;
        }
    }

    /**
     * Used by jumpToCommonHtml. action is the raw H5 URL and is dereferenced, so it must be
     * non-null. If it contains hideNav=1, key_html_show_action_bar is set false and no title is
     * written; otherwise the params' name becomes the title when present. Example:
     * "page?hideNav=1" hides the bar even if a name was sent.
     */
    private static void isHideNav(ParserPushData.PushInfo info, Intent intent, String action) {
        if (action.contains(SIGN_HIDE_NAV)) {
            intent.putExtra("key_html_show_action_bar", false);
        } else {
            if (info.getAppPageParams() != null && !TextUtils.isEmpty(info.getAppPageParams().getName())) {
                intent.putExtra("key_home_detail_title", info.getAppPageParams().getName());
            } else {
                LogUtils.i(TAG, "使用原生头部,并且没有给标题");
            }
        }
    }

    /**
     * Same decision and extra keys as the Intent overload, written onto an ARouter Postcard for
     * jumpToHomeDetail; the parameter named context is the Postcard being built.
     */
    private static void isHideNav(ParserPushData.PushInfo info, Postcard context, String action) {
        if (action.contains(SIGN_HIDE_NAV)) {
            context.withBoolean("key_html_show_action_bar", false);
        } else {
            if (info.getAppPageParams() != null && !TextUtils.isEmpty(info.getAppPageParams().getName())) {
                context.withString("key_home_detail_title", info.getAppPageParams().getName());
            } else {
                LogUtils.i(TAG, "使用原生头部,并且没有给标题");
            }
        }
    }

    /**
     * True only for the exact codes newsDetail, HDT002 and HDT001, the ones jumpToHtmlPage sends
     * to jumpToHomeDetail. An empty or null page gives false; info itself must be non-null.
     */
    public static boolean isNews(ParserPushData.PushInfo info) {
        String action = info.getPage();
        if (TextUtils.isEmpty(action)) {
            return false;
        }
        return "newsDetail".equals(action) || "HDT002".equals(action)|| "HDT001".equals(action);
    }

    private static void jumpToPushProduct(Context context, ParserPushData.PushInfo info) {
        // Opens PushProductWebActivity with the tokenized H5 URL under key_home_detail_url.
        Intent intent = new Intent(context, PushProductWebActivity.class);
        intent.putExtra("key_home_detail_url", HtmlUtils.getTokenUrl(info.getH5Url()));
        // This Activity test repeats in every Intent launcher below: an Activity gets
        // startActivityForResult, and any other Context gets a plain startActivity, so no result
        // comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, INTENT_REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Same shape as jumpToPushProduct but for CrazyBuyProductListWebActivity, and the only
     * launcher that uses request code 101.
     */
    private static void jumpToCrazyBuy(Context context, ParserPushData.PushInfo info) {
        Intent intent = new Intent(context, CrazyBuyProductListWebActivity.class);
        intent.putExtra("key_home_detail_url", HtmlUtils.getTokenUrl(info.getH5Url()));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 101);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Opens GroupOnProductWebActivity with the tokenized URL and request code 100.
     */
    private static void jumpToGroupOnProduct(Context context, ParserPushData.PushInfo info) {
        Intent intent = new Intent(context, GroupOnProductWebActivity.class);
        intent.putExtra("key_home_detail_url", HtmlUtils.getTokenUrl(info.getH5Url()));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, INTENT_REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }
    /**
     * 抽奖跳转入口
     *
     * @param context
     */
    private static void jumpToShakeAndLottery(Context context, ParserPushData.PushInfo info) {
        Intent intent = new Intent(context, ShakeAndLotteryWebActivity.class);
        // The only launcher here that passes the H5 URL through unchanged; the others run it
        // through getTokenUrl, getPushHomeDetailUrl or getFullUrl.
        intent.putExtra("key_home_detail_url", info.getH5Url());
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, INTENT_REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    private static void jumpToHomeDetail(Context context, ParserPushData.PushInfo info) {
        String url = info.getH5Url();
        Postcard intent = ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                .withString("key_home_detail_url", HtmlUtils.getPushHomeDetailUrl(url));
        isHideNav(info, intent, url);
        if (context instanceof Activity) {
            // Postcard.navigation with an Activity and request code starts the route for a result;
            // without an Activity it navigates plainly.
            intent.navigation((Activity) context, INTENT_REQUEST_CODE);
        } else {
            intent.navigation();
        }
    }

    private static void jumpToWelfareActivity(Context context, ParserPushData.PushInfo info, int id) {
        Intent intent = new Intent(context, WelfareWebActivity.class);
        WelfareBean bean = new WelfareBean();
        // opentype is a fixed "2"; name is the resolved title string for id and url the tokenized
        // H5 URL, and the whole bean travels as one extra under key_model_parameters_detail.
        bean.setOpentype("2");
        bean.setName(context.getString(id));
        bean.setUrl(HtmlUtils.getTokenUrl(info.getH5Url()));
        intent.putExtra("key_model_parameters_detail", bean);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, INTENT_REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    private static void jumpToCommonHtml(Context context, ParserPushData.PushInfo info) {
        Intent intent = new Intent(context, HtmlActivity.class);
        String url = info.getH5Url();
        intent.putExtra("key_home_detail_url", HtmlUtils.getFullUrl(url));
        // As in jumpToHomeDetail, the extra carries the getFullUrl result while the hideNav test
        // reads the raw URL.
        isHideNav(info, intent, url);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, INTENT_REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    private static void jumpToNativePage(Context context, ParserPushData.PushInfo info) {
        String action = info.getPage();

        // Exact-match switch. LIS012, DET007 and DET010 have no case and fall to the empty
        // default, and HLS or HDT codes never reach here. Only the parking case checks
        // getAppPageParams for null; the other cases that use params read them directly, so those
        // pushes must carry params.
        switch (action) {
            /**本地跳转写在这里*/
            case JUMP_TYPE_INVITE_LIST:
                // These plain ARouter routes call navigation() with no Activity or request code,
                // so unlike the Intent launchers they never return a result.
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Invite.InviteActivity).navigation();
                break;
            case JUMP_TYPE_COMPANY_PRODUCT:// 企业产品
                // Empty on purpose of the routing table: the deprecated company-product code is
                // consumed without opening a screen.
                break;
            case JUMP_TYPE_COMPANY_CLUB:
                jumpToNavActivity(context, ElegantActivity.class);
                break;
            case JUMP_TYPE_PRODUCT_LIST:
                jumpToOptimization(context, info);
                break;
            case JUMP_TYPE_SUBSCRIBE_DETAIL:
                //订阅详情
                jumpToNavWithId(context, SubscribeDetailsNewActivity.class, "key_id_subscribe_detail", info.getAppPageParams().getSubscribeId());
                break;
            case JUMP_TYPE_SUBSCRIBE_LIST:
                // The subscription list is the one ARouter route in this switch that checks for an
                // Activity and starts for result with INTENT_REQUEST_CODE.
                Postcard intent = ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity);
                if (context instanceof Activity) {
                    intent.navigation((Activity) context, INTENT_REQUEST_CODE);
                } else {
                    intent.navigation();
                }
                break;
            case JUMP_TYPE_COUPON_DETAIL:
                jumpToNavWithId(context, CouponDetailActivity.class, "key_coupon_detail_push_id", info.getAppPageParams().getId());
                break;
            case JUMP_TYPE_NOTICE_DETAIL:
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Notice.NoticeDetailsActivity)
                        .withString("key_id_notice_detail", info.getAppPageParams().getId())
                        .navigation();
                break;
            case JUMP_TYPE_NOTICE_LIST:
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Notice.NoticeActivity).navigation();
                break;
            case JUMP_TYPE_COUPON_LIST:
                // The coupon list receives the params' prizeType under key_type_coupon rather than
                // an id; jumpToNavWithId works for any single string extra.
                jumpToNavWithId(context, MyCouponActivity.class, "key_type_coupon", info.getAppPageParams().getPrizeType());
                break;
            case JUMP_TYPE_NORMAL_PRODUCT_DETAIL:
                jumpToNavWithId(context, FoodDetailsActivity.class, "key_push_food_detail", info.getAppPageParams().getId());
                break;
            case JUMP_TYPE_CRAZY_BUY_PRODUCT_DETAIL:
                // Same launcher as the SNAPUP_REMIND fallback in jumpToPage, so both paths build
                // identical extras.
                jumpToCrazyBuyProductDetailActivity(context, info);
                break;
            case JUMP_TYPE_GROUP_ON_PRODUCT_DETAIL:
                jumpToGroupOnDetail(context, info);
                break;
            case JUMP_TYPE_REPAIR_LIST:
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Repair.RepairActivity).navigation();
                break;
            case JUMP_TYPE_REPAIR_DETAIL:
                // Opens repair details with an IncidentInfo whose only field set is subId.
                jumpToRepairDetail(context, info);
                break;
            case JUMP_TYPE_COMPLAIN_LIST:
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Complain.ComplainActivityNew).navigation();
                break;
            case JUMP_TYPE_COMPLAIN_DETAIL:
                jumpToNavWithId(context, ComplainDetailActivityNew.class, "key_incidentinfo_repair", info.getAppPageParams().getId());
                break;
            case JUMP_TYPE_PASS_AREA:
                jumpToNavActivity(context, MyPassAreaListActivity.class);
                break;
            case JUMP_TYPE_MESSAGE:
                jumpToNavActivity(context, MessageActivity.class);
                break;
            case JUMP_TYPE_CLUB_CARD:
                jumpToNavActivity(context, CardBagActivity.class);
                break;
            case JUMP_TYPE_RED_FLOWER_LIST:
                jumpToNavActivity(context, RedFlowerListActivity.class);
                break;
            case JUMP_TYPE_STATE_TEAM:
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.RealeState.RealEstateTeamActivity).navigation();
                break;
            case JUMP_TYPE_YUN_WANG:
                // Delegates wholly to JumpYunWangUtils.jumpToServer; no push data is passed along.
                JumpYunWangUtils.jumpToServer(context);
                break;
            case JUMP_TYPE_NEWS:
                jumpToNewsCommon(context, info);
                break;
            case JUMP_TYPE_ACTIVITY:
                jumpToNewsCommon(context, info);
                break;
            case JUMP_TYPE_PERSONAL_DETAIL:
                jumpToNavWithId(context, RedFlowerPersonalDetailActivity.class, "user_id", info.getAppPageParams().getId());
                break;
            case JUMP_TYPE_NEWEST_DYNAMIC:
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Topline.TopLineNewsActivity).navigation();
                break;
            case JUMP_TYPE_SERVICE:
                jumpToOptimization(context, info);
                break;
            case JUMP_TYPE_PARKING_DETAIL:
                // The only case guarding against missing params; without them nothing opens and no
                // log is written.
                if (info.getAppPageParams() != null) {
                    jumpToNavWithId(context, ParkingOrderOverTimeActivity.class, "key_parking_carnum", info.getAppPageParams().getCarPlate());
                }
                break;
            case JUMP_TYPE_SCRATCH_CARD:
                // Asynchronous: the screen opens later from the network callback in
                // getScratchOffResult, or not at all.
                getScratchOffResult(info.getAppPageParams().getGameId(), context);
                break;
            case JUMP_TYPE_NATIVE_SIGN_SUB_EDU:
                // Same target and extra key as the DET001 case, both fed the params' subscribeId.
                jumpToNavWithId(context, SubscribeDetailsNewActivity.class, "key_id_subscribe_detail", info.getAppPageParams().getSubscribeId());
                break;
            default:
                break;
        }
    }
    /**
     * Request code for every startActivityForResult and Postcard.navigation call in this class
     * except jumpToCrazyBuy, which uses 101.
     */
    private static final int INTENT_REQUEST_CODE = 100;
    private static void jumpToRepairDetail(Context context, ParserPushData.PushInfo info) {
        Intent intent = new Intent(context, RepairYgxyDetailActivity.class);
        // Only subId is set; every other IncidentInfo field keeps whatever its no-argument
        // constructor gives.
        RetRepairList.IncidentInfo incidentInfo=new RetRepairList.IncidentInfo();
        incidentInfo.setSubId(info.getAppPageParams().getSubId());
        intent.putExtra("key_incidentinfo_repair", incidentInfo);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, INTENT_REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    private static void jumpToGroupOnDetail(Context context, ParserPushData.PushInfo info) {
        // The model is built with the constructor argument 0 and only its id set from productId;
        // activity type and id travel as separate extras, exactly as in
        // jumpToCrazyBuyProductDetailActivity but for GroupOnProductDetailActivity.
        CompanyProductModel companyProductModel = new CompanyProductModel(0);
        companyProductModel.setId(info.getAppPageParams().getProductId());
        Intent intent = new Intent(context, GroupOnProductDetailActivity.class);
        intent.putExtra("key_food_detail", companyProductModel);
        intent.putExtra("key_product_act_type", info.getAppPageParams().getActType());
        intent.putExtra("key_product_act_id", info.getAppPageParams().getActId());
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, INTENT_REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    private static void jumpToNewsCommon(Context context, ParserPushData.PushInfo info) {
        // Only name and code are copied from the params, and the model is sent under
        // module_info_state for both LIS018 and LIS019.
        RetFunctionModuleNavigate.FunctionModuleInfo notice = new RetFunctionModuleNavigate.FunctionModuleInfo();
        notice.setName(info.getAppPageParams().getName());
        notice.setCode(info.getAppPageParams().getCode());
        Intent intent=new Intent(context, NewsCommonActivity.class);
        intent.putExtra("module_info_state", notice);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, INTENT_REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Starts the given activity class with no extras; used for pages that need no push data.
     */
    private static void jumpToNavActivity(Context context, Class xxxActivity) {
        Intent intent = new Intent(context, xxxActivity);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, INTENT_REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    private static void jumpToOptimization(Context context, ParserPushData.PushInfo info) {
        // Only name and busCode are copied, sent under key_service_jump_info; LIS004 and LIS011
        // both arrive here.
        RetFunctionModuleNavigate.FunctionModuleInfo key = new RetFunctionModuleNavigate.FunctionModuleInfo();
        key.setName(info.getAppPageParams().getName());
        key.setBusCode(info.getAppPageParams().getBusCode());
        Intent intent = new Intent(context, OptimizationActivity.class);
        intent.putExtra("key_service_jump_info", key);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, INTENT_REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    private static void jumpToNavWithId(Context context, Class xxxActivity, String key, String id) {
        Intent intent2 = new Intent(context, xxxActivity);
        // Puts a single string extra under the caller's key; a null id is put as is, so the target
        // receives a null value.
        intent2.putExtra(key, id);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent2, INTENT_REQUEST_CODE);
        } else {
            // The only launcher adding FLAG_ACTIVITY_NEW_TASK, which Android requires when
            // starting an activity from a non-Activity context.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        }
    }

    /**
     * 跳转抢购详情
     *
     * @param context
     * @param info
     */
    private static void jumpToCrazyBuyProductDetailActivity(Context context, ParserPushData.PushInfo info) {
        // Built like jumpToGroupOnDetail: a model holding only productId, with act type and act id
        // as separate extras.
        CompanyProductModel companyProductModel = new CompanyProductModel(0);
        companyProductModel.setId(info.getAppPageParams().getProductId());
        Intent intent = new Intent(context, CrazyBuyProductDetailActivity.class);
        intent.putExtra("key_food_detail", companyProductModel);
        intent.putExtra("key_product_act_type", info.getAppPageParams().getActType());
        intent.putExtra("key_product_act_id", info.getAppPageParams().getActId());
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, INTENT_REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }
    /**
     * 获取刮刮卡信息
     *
     * @param gid  刮刮卡id
     * @param context
     */
    private static void getScratchOffResult(String gid, Context context) {
        // The request element carries the game id as its params; the request goes on the
        // application-wide Volley queue, so this method returns before any response arrives.
        ScratchCardElement scratchCardElement = new ScratchCardElement();
        scratchCardElement.setParams(gid);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(scratchCardElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // The body is parsed whole into ScratchCardBean; Gson returns null for an empty
                // body, and a null bean opens nothing without logging.
                ScratchCardBean resultBean = gson.fromJson(response, new TypeToken<ScratchCardBean>() {
                }.getType());
                if (resultBean != null) {
                    // drawCount is parsed as a decimal int: "2" opens ScratchCardActivity with the
                    // bean, "0" only logs, and a null or non-numeric value makes parseInt throw
                    // NumberFormatException inside this callback.
                    if (Integer.parseInt(resultBean.getDrawCount()) > 0) {
                        // The context captured when the request was queued is used here, after the
                        // network round trip.
                        Intent intent = new Intent(context, ScratchCardActivity.class);
                        intent.putExtra("key_code_scratch_card_bean", resultBean);
                        if (context instanceof Activity) {
                            ((Activity) context).startActivityForResult(intent, INTENT_REQUEST_CODE);
                        } else {
                            context.startActivity(intent);
                        }
                    } else {
                        LogUtils.i(TAG, "没有刮奖次数了");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server failures are only logged; no screen opens and the caller is
                // not told.
                LogUtils.i(TAG, "获取刮奖结果出错");
            }
        }));
    }

    /**
     * Returns 1 only for a non-null pushInfo whose sound equals new_ticket_male.caf exactly, and 0
     * otherwise; for example, a sound of "default.caf" or a missing sound gives 0.
     */
    public static int getPlaySound(ParserPushData.PushInfo pushInfo) {
        if (pushInfo != null && !TextUtils.isEmpty(pushInfo.getSound()) && NEW_TICKET_MALE.equals(pushInfo.getSound())) {
            return 1;
        } else {
            return 0;
        }
    }
}

/*
 * Routes a parsed push notification to a destination screen or to an in-app event. filterPushInfo
 * runs one long else-if chain of predicates over the PushInfo, and only the first match acts. A
 * match starts an Activity with extras, navigates through ARouter, or posts a HomeRefreshEvent on
 * the default EventBus. Most predicates compare getPage() with the code constants below, a few
 * read getProInterface() or getType() instead, and several also require non-empty fields of
 * getAppPageParams() so their branch can read them. Web destinations usually get their URL through
 * getTokenUrl, which appends the cached token and language, and getPlaySound separately maps the
 * push sound name to an int.
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.complain.ComplainDetailActivityNew;
import com.evritor.community.data.CompanyProductModel;
import com.evritor.community.data.RetRepairList;
import com.evritor.community.data.WelfareBean;
import com.evritor.community.food.CrazyBuyProductDetailActivity;
import com.evritor.community.food.CrazyBuyProductListWebActivity;
import com.evritor.community.food.FoodDetailsActivity;
import com.evritor.community.food.GroupOnProductDetailActivity;
import com.evritor.community.food.GroupOnProductWebActivity;
import com.evritor.community.food.PushProductWebActivity;
import com.evritor.community.food.WelfareFoodActivity;
import com.evritor.community.goodwelfare.ShakeAndLotteryWebActivity;
import com.evritor.community.goodwelfare.WelfareWebActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.parking.ParkingOrderOverTimeActivity;
import com.evritor.community.personal.CouponDetailActivity;
import com.evritor.community.personal.MessageActivity;
import com.evritor.community.personal.MyCouponActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.push.ParserPushData;
import com.evritor.community.repair.RepairYgxyDetailActivity;
import com.module.oplus.R;

import org.greenrobot.eventbus.EventBus;

public class PushUtils {

    /**
     * Tag passed to LogUtils for the log lines written by filterPushInfo and getTokenUrl.
     */
    private static final String TAG = "PushUtils";

    /**
     * Returns 1 only when pushInfo is non-null and its sound is exactly "new_ticket_male.caf". A
     * null pushInfo, a null or empty sound, or any other name gives 0, so callers only ever see
     * these two values.
     */
    public static int getPlaySound(ParserPushData.PushInfo pushInfo) {
        if (pushInfo != null && !TextUtils.isEmpty(pushInfo.getSound())
                && "new_ticket_male.caf".equals(pushInfo.getSound())) {
            return 1;// 男生
        }
        return 0;
    }


    // 首页
    public static final String PUSH_TYPE_HOME_FRAGMENT = "HLS001"; // 首页Fragment
    /**
     * Codes in these groups are matched with equals against pushInfo.getPage() in the predicates
     * below, so the server value must match exactly, case included. HDT001 and HDT002 both reach
     * the news branch, and HDT003 and HDT011 share the shake/lottery web screen.
     */
    public static final String PUSH_TYPE_NEWS_DETAIL = "HDT001"; // 新闻详情
    public static final String PUSH_TYPE_EVENT_DETAIL = "HDT002"; // 活动详情
    public static final String PUSH_TYPE_GAME_SHAKE = "HDT003"; // 游戏摇一摇
    public static final String PUSH_TYPE_CURRICULUM_DETAIL = "HDT004"; // 跳转到课程详情
    public static final String PUSH_TYPE_SIGN_IN_EDUCATION = "HDT005"; // 打卡提醒，跳转到我的打卡
    public static final String PUSH_TYPE_EDUCATION_ONLINE_DETAIL = "HDT006"; // 线上课程详情
    public static final String PUSH_TYPE_PRODUCT_WEB_DETAIL = "HDT009"; // 企业产品详情
    public static final String PUSH_TYPE_MANAGE_MONEY_DETAIL = "HDT010"; // 跳转我的理财详情
    public static final String PUSH_TYPE_GAME_TURNTABLE = "HDT011"; // 游戏大转盘
    public static final String PUSH_TYPE_PUSH_PRODUCT_WEB_ACTIVITY = "HDT012";// 企业产品推送web活动
    public static final String PUSH_TYPE_PUSH_QUESTIONNAIRE = "HDT013";// 问卷调查
    public static final String PUSH_TYPE_EXPRESS_NOTICE = "HDT014";// 快递通知，
    public static final String PUSH_TYPE_MY_SERVICE_APPLY_DETAIL = "HDT015";// 我的申请服务详情
    public static final String PUSH_TYPE_INVOICEI_DETAIL = "HDT016";// 发票详情
    public static final String PUSH_TYPE_EXPRESSAGE_SIGN_FOR = "HDT017";// 快递签收跳转
    public static final String PUSH_TYPE_EXPRESSAGE_Bounce_comfirm = "HDT018";// 离开弹窗跳转
    // H5
    public static final String PUSH_TYPE_GROUP_ON_WEB_LIST = "HLS002";// 团购列表 webview
    /**
     * HLS003 through HLS008 each open WelfareWebActivity with opentype "2" and a token URL, and
     * differ only in the title resource: HLS008 uses the manage-money string and the others use
     * the education string.
     */
    public static final String PUSH_TYPE_QUALITY_CURRICULUM = "HLS003";// 跳转一级页面精品课程
    public static final String PUSH_TYPE_ACTIVITY_CURRICULUM = "HLS004";// 跳转活动课程
    public static final String PUSH_TYPE_EDUCATION_ONLINE_LIST = "HLS005";// 跳转一级页面线上课程
    public static final String PUSH_TYPE_SHARE_READING = "HLS006";// 跳转一级页面共享阅读
    public static final String PUSH_TYPE_SELECTED_ARTICLE = "HLS007";// 跳转一级页面排干精选
    public static final String PUSH_TYPE_MANAGE_MONEY_LIST = "HLS008";// 跳转一级页面我的理财
    public static final String PUSH_TYPE_CRAZY_BUY_WEB_LIST = "HLS009";// 跳转疯抢列表
    //LIS001-LIS011 原生列表
    public static final String PUSH_TYPE_SUBSCRIBE_LIST_ACTIVITY = "LIS001"; //订阅信息
    /**
     * Most LIS codes need no parameters. LIS004 and LIS011 only match when getAppPageParams() has
     * a non-empty busCode, and LIS002 reads an optional prizeType.
     */
    public static final String PUSH_TYPE_COUPON_LIST_ACTIVITY = "LIS002"; //优惠券/奖品
    public static final String PUSH_TYPE_NOTICE_LIST_ACTIVITY = "LIS003"; // 公告列表
    public static final String PUSH_TYPE_PRODUCT_LIST_ACTIVITY = "LIS004"; // 商品列表
    public static final String PUSH_TYPE_MESSAGE_ACTIVITY = "LIS005"; // 消息中心
    public static final String PUSH_TYPE_PASS_AREA_ACTIVITY = "LIS006"; // 跳转我的房屋
    public static final String PUSH_TYPE_INVITE_LIST_ACTIVITY = "LIS007"; // 邀请访客
    public static final String PUSH_TYPE_REPAIR_LIST_ACTIVITY = "LIS008"; // 报修列表
    public static final String PUSH_TYPE_COMPLAIN_LIST_ACTIVITY = "LIS009"; //投诉列表
    @Deprecated
    public static final String PUSH_TYPE_COMPANY_PRODUCT_ACTIVITY = "LIS010"; //企业产品列表
    public static final String PUSH_TYPE_SERVICE_ACTIVITY = "LIS011"; //服务列表
    //DET001-DET011 原生详情
    public static final String PUSH_TYPE_SUBSCRIBE_DETAIL_ACTIVITY = "DET001"; // 订阅详情
    /**
     * Every DET predicate except the one for DET010 also requires a non-null getAppPageParams().
     * DET001, DET003 to DET006, DET008 and DET009 additionally require the non-empty id fields
     * that their branch reads.
     */
    public static final String PUSH_TYPE_COUPON_DETAIL_ACTIVITY = "DET002"; // 优惠券详情
    public static final String PUSH_TYPE_NOTICE_DETAIL_ACTIVITY = "DET003"; // 公告详情
    public static final String PUSH_TYPE_NORMAL_PRODUCT_DETAIL_ACTIVITY = "DET004"; // 普通商品详情
    public static final String PUSH_TYPE_CRAZY_BUY_PRODUCT_DETAIL_ACTIVITY = "DET005"; // 疯抢商品详情
    public static final String PUSH_TYPE_GROUP_ON_PRODUCT_DETAIL_ACTIVITY = "DET006"; // 团购商品详情
    @Deprecated
    public static final String PUSH_TYPE_INVITE_DETAIL_ACTIVITY = "DET007"; // 邀请访客详情
    public static final String PUSH_TYPE_REPAIR_DETAIL_ACTIVITY = "DET008"; // 报修详情
    public static final String PUSH_TYPE_COMPLAIN_DETAIL_ACTIVITY = "DET009"; //投诉详情
    public static final String PUSH_TYPE_GOOD_WELFARE_MAIN = "DET010";// 一级页面临期领取页面
    public static final String PUSH_TYPE_PARKING_DETAIL = "DET011";// 停车计费



    /**
     * Unlike the page codes above, this value is compared with pushInfo.getType(). A match opens
     * the crazy-buy detail using the product and activity ids carried directly on pushInfo, not
     * those in getAppPageParams().
     */
    public static final String PUSH_TYPE_CRAZY_BUY_REMIND = "SNAPUP_REMIND"; //疯抢提醒
    /**
     * Branches are tested top to bottom and the first true predicate wins, so order decides
     * overlaps. For example, a push whose proInterface is "RENTAL_REMIND" and whose page is
     * "HDT001" goes to news, not to the rental branch. pushInfo must be non-null because isNews,
     * the first test, calls getPage() without a null check. If no predicate matches, nothing
     * happens and nothing is logged.
     */
    public static void filterPushInfo(Activity activity, ParserPushData.PushInfo pushInfo) {


        if (isNews(pushInfo)) {
            // 新闻：刷新首页新闻列表并打开指定新闻
            EventBus.getDefault().post(new HomeRefreshEvent("", "type_scroll_to_news_fragment"));
            // The home refresh event is posted before navigating. The detail URL is built by
            // HtmlUtils.getPushHomeDetailUrl, not getTokenUrl.
            jumptoNewsDetail(activity, pushInfo.getH5Url());
        } else if (isRefundNotice(pushInfo)) {
            // Both refund interfaces open the subscription detail keyed by the push's top-level
            // subId. The rental and education branches below do the same.
            jumptoSubDetail(activity, pushInfo.getSubId());
        } else if (isCrazyBuyRemind(pushInfo)) {
            // Reads fields on pushInfo itself rather than getAppPageParams(), so a remind push
            // needs no page parameters to reach the detail screen.
            jumptoCrazyBuyDetail(activity, pushInfo);

        } else if (isRentCarRemind(pushInfo)) {

            jumptoSubDetail(activity, pushInfo.getSubId());
        } else if (isEducation(pushInfo)) {

            jumptoEducationSubDetail(activity, pushInfo.getSubId());

        } else if(isGameShakeDetail(pushInfo) || isGameTurnTable(pushInfo)){
            // HDT003 and HDT011 share this screen. The raw H5 URL is passed without the token and
            // lang query that getTokenUrl adds.
            Intent intent =new Intent(activity,ShakeAndLotteryWebActivity.class);
            intent.putExtra("key_home_detail_url",pushInfo.getH5Url());
            activity.startActivity(intent);
        } else if (isCurriculumDetail(pushInfo)) {
            // The education and money web branches all build the same WelfareBean: opentype "2", a
            // title from string resources, and the H5 URL with token and lang appended. The bean
            // travels as the "key_model_parameters_detail" extra.
            Intent intent = new Intent(activity, WelfareWebActivity.class);
            WelfareBean welfareBean = new WelfareBean();
            welfareBean.setOpentype("2");
            welfareBean.setName(activity.getString(R.string.evritor_education));
            welfareBean.setUrl(getTokenUrl(pushInfo.getH5Url()));
            intent.putExtra("key_model_parameters_detail", welfareBean);
            activity.startActivity(intent);

        } else if (isSignInEducation(pushInfo)) {
            Intent intent = new Intent(activity, WelfareWebActivity.class);
            WelfareBean welfareBean = new WelfareBean();
            welfareBean.setOpentype("2");
            welfareBean.setName(activity.getString(R.string.evritor_education));
            welfareBean.setUrl(getTokenUrl(pushInfo.getH5Url()));
            intent.putExtra("key_model_parameters_detail", welfareBean);
            activity.startActivity(intent);
        } else if (isEducationOnlineDetail(pushInfo)) {
            Intent intent = new Intent(activity, WelfareWebActivity.class);
            WelfareBean welfareBean = new WelfareBean();
            welfareBean.setOpentype("2");
            welfareBean.setName(activity.getString(R.string.evritor_education));
            welfareBean.setUrl(getTokenUrl(pushInfo.getH5Url()));
            intent.putExtra("key_model_parameters_detail", welfareBean);
            activity.startActivity(intent);
        } else if (isProductWebDetail(pushInfo)) {
            // 企业产品详情不做跳转

        } else if (isManageMoneyDetail(pushInfo)) {
            Intent intent = new Intent(activity, WelfareWebActivity.class);
            WelfareBean welfareBean = new WelfareBean();
            welfareBean.setOpentype("2");
            welfareBean.setName(activity.getString(R.string.evritor_manage_money));
            welfareBean.setUrl(getTokenUrl(pushInfo.getH5Url()));
            intent.putExtra("key_model_parameters_detail", welfareBean);
            activity.startActivity(intent);
        } else if (isNewsMainFragment(pushInfo)) {
            // 返回首页
            EventBus.getDefault().post(new HomeRefreshEvent("", "type_return_home"));
        } else if (isGroupOnWebList(pushInfo)) {
            // The group-buy list is started for a result with request code 100, so the calling
            // activity's onActivityResult receives that code. The crazy-buy list uses 101 and the
            // remind branch uses 0, which keeps the three distinguishable.
            Intent intent = new Intent(activity, GroupOnProductWebActivity.class);
            intent.putExtra("key_home_detail_url", getTokenUrl(pushInfo.getH5Url()));
            activity.startActivityForResult(intent, 100);
        } else if (isQualityCurriculum(pushInfo)) {
            Intent intent = new Intent(activity, WelfareWebActivity.class);
            WelfareBean welfareBean = new WelfareBean();
            welfareBean.setOpentype("2");
            welfareBean.setName(activity.getString(R.string.evritor_education));
            welfareBean.setUrl(getTokenUrl(pushInfo.getH5Url()));
            intent.putExtra("key_model_parameters_detail", welfareBean);
            activity.startActivity(intent);
        } else if (isActivityCurriculum(pushInfo)) {
            Intent intent = new Intent(activity, WelfareWebActivity.class);
            WelfareBean welfareBean = new WelfareBean();
            welfareBean.setOpentype("2");
            welfareBean.setName(activity.getString(R.string.evritor_education));
            welfareBean.setUrl(getTokenUrl(pushInfo.getH5Url()));
            intent.putExtra("key_model_parameters_detail", welfareBean);
            activity.startActivity(intent);
        } else if (isEducationOnlineList(pushInfo)) {
            Intent intent = new Intent(activity, WelfareWebActivity.class);
            WelfareBean welfareBean = new WelfareBean();
            welfareBean.setOpentype("2");
            welfareBean.setName(activity.getString(R.string.evritor_education));
            welfareBean.setUrl(getTokenUrl(pushInfo.getH5Url()));
            intent.putExtra("key_model_parameters_detail", welfareBean);
            activity.startActivity(intent);
        } else if (isShareRead(pushInfo)) {
            Intent intent = new Intent(activity, WelfareWebActivity.class);
            WelfareBean welfareBean = new WelfareBean();
            welfareBean.setOpentype("2");
            welfareBean.setName(activity.getString(R.string.evritor_education));
            welfareBean.setUrl(getTokenUrl(pushInfo.getH5Url()));
            intent.putExtra("key_model_parameters_detail", welfareBean);
            activity.startActivity(intent);
        } else if (isSelectedArticle(pushInfo)) {
            Intent intent = new Intent(activity, WelfareWebActivity.class);
            WelfareBean welfareBean = new WelfareBean();
            welfareBean.setOpentype("2");
            welfareBean.setName(activity.getString(R.string.evritor_education));
            welfareBean.setUrl(getTokenUrl(pushInfo.getH5Url()));
            intent.putExtra("key_model_parameters_detail", welfareBean);
            activity.startActivity(intent);
        } else if (isManageMoneyList(pushInfo)) {
            Intent intent = new Intent(activity, WelfareWebActivity.class);
            WelfareBean welfareBean = new WelfareBean();
            welfareBean.setOpentype("2");
            welfareBean.setName(activity.getString(R.string.evritor_manage_money));
            welfareBean.setUrl(getTokenUrl(pushInfo.getH5Url()));
            intent.putExtra("key_model_parameters_detail", welfareBean);
            activity.startActivity(intent);
        } else if (isCrazyBuWebList(pushInfo)) {
            Intent intent = new Intent(activity, CrazyBuyProductListWebActivity.class);
            intent.putExtra("key_home_detail_url", getTokenUrl(pushInfo.getH5Url()));
            activity.startActivityForResult(intent, 101);
        } else if (isPushProductInfo(pushInfo)) {
            // HDT012 opens its own web activity with the token URL.
            Intent intent = new Intent(activity, PushProductWebActivity.class);
            intent.putExtra("key_home_detail_url", getTokenUrl(pushInfo.getH5Url()));
            activity.startActivity(intent);
        } else if (isSubcribeActivity(pushInfo)) {
            // Navigation goes by ARouter path rather than an explicit Intent, so the activity
            // argument is not passed to it.
            ARouter.getInstance()
                    .build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity)
                    .navigation();
        } else if (isCouponListActivity(pushInfo)) {
            // isCouponListActivity does not check page parameters, so isEmptyPushPrams is tested
            // here before prizeType is read. Without parameters or a prizeType, the coupon list
            // opens with no type extra.
            Intent intent = new Intent(activity, MyCouponActivity.class);
            if (!isEmptyPushPrams(pushInfo) && !TextUtils.isEmpty(pushInfo.getAppPageParams().getPrizeType())) {
                    intent.putExtra("key_type_coupon", pushInfo.getAppPageParams().getPrizeType());
            }
            activity.startActivity(intent);
        } else if (isNoticeListActivity(pushInfo)) {
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Notice.NoticeActivity)
                    .navigation();
        } else if (isProductListActivity(pushInfo)) {
            // getAppPageParams() is non-null here because isProductListActivity only matches when
            // the parameters exist and busCode is non-empty. getName() is not checked and is
            // passed as is.
            Intent intent = new Intent(activity, WelfareFoodActivity.class);
            WelfareBean welfareBean = new WelfareBean();
            welfareBean.setBusCode(pushInfo.getAppPageParams().getBusCode());
            welfareBean.setName(pushInfo.getAppPageParams().getName());
            intent.putExtra("key_model_parameters_detail", welfareBean);
            activity.startActivity(intent);
        } else if (isCompanyPorductActivity(pushInfo)) {
            // LIS010 only writes a log line and opens no screen, but the match still ends the
            // chain.
            LogUtils.i(TAG, "isCompanyPorductActivity()");
        } else if (isMessageActivity(pushInfo)) {
            activity.startActivity(new Intent(activity, MessageActivity.class));
        } else if (isPassAreaActivity(pushInfo)) {
            // The destination comes from IndividuationUtil.getMyHouseIntent, and its returned
            // object is navigated directly.
            IndividuationUtil.getMyHouseIntent(activity).navigation();
        } else if (isInviteListActivity(pushInfo)) {
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Invite.InviteActivity).navigation();
        } else if (isRepairListActivity(pushInfo)) {
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Repair.RepairActivity).navigation();
        } else if (isComplainListActivity(pushInfo)) {
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Complain.ComplainActivityNew).navigation();
        } else if (isServiceActivity(pushInfo)) {
            // Builds the same bean as the product-list branch. LIS004 and LIS011 open the same
            // WelfareFoodActivity and differ only in the page code.
            Intent intent = new Intent(activity, WelfareFoodActivity.class);
            WelfareBean welfareBean = new WelfareBean();
            welfareBean.setBusCode(pushInfo.getAppPageParams().getBusCode());
            welfareBean.setName(pushInfo.getAppPageParams().getName());
            intent.putExtra("key_model_parameters_detail", welfareBean);
            activity.startActivity(intent);
        } else if (isSubScribeDetailActivity(pushInfo)) {
            // Uses the subscribeId from the page parameters, which isSubScribeDetailActivity
            // requires to be non-empty. jumptoSubDetail uses the top-level subId instead.
            Intent intent = new Intent(activity, SubscribeDetailsNewActivity.class);
            intent.putExtra("key_id_subscribe_detail", pushInfo.getAppPageParams().getSubscribeId());
            activity.startActivity(intent);
        } else if (isCouponDetailActivity(pushInfo)) {
            Intent intent = new Intent(activity, CouponDetailActivity.class);
            // isCouponDetailActivity only checks that page parameters exist, so getId() may be
            // empty or null when passed.
            intent.putExtra("key_coupon_detail_push_id", pushInfo.getAppPageParams().getId());
            activity.startActivity(intent);
        } else if (isNoticeDetailActivity(pushInfo)) {
            // The notice detail is opened by ARouter path with the id, which
            // isNoticeDetailActivity requires to be non-empty.
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Notice.NoticeDetailsActivity)
                    .withString("key_id_notice_detail", pushInfo.getAppPageParams().getId())
                    .navigation();
        } else if (isNormalProductDetailActivity(pushInfo)) {
            Intent intent = new Intent(activity, FoodDetailsActivity.class);
            intent.putExtra("key_push_food_detail", pushInfo.getAppPageParams().getId());
            activity.startActivity(intent);
        } else if (isCrazyBuyProductDetailActivity(pushInfo)) {
            LogUtils.i(TAG, "疯抢详情()");
            // DET005 and DET006 wrap only the product id in a CompanyProductModel built with
            // argument 0, and pass the activity type and id as separate extras. Their predicates
            // require all three values to be non-empty. This branch starts the activity normally,
            // while the remind branch starts the same screen for a result.
            CompanyProductModel productModel = new CompanyProductModel(0);
            productModel.setId(pushInfo.getAppPageParams().getProductId());
            Intent intent = new Intent(activity, CrazyBuyProductDetailActivity.class);
            intent.putExtra("key_food_detail", productModel);
            intent.putExtra("key_product_act_type", pushInfo.getAppPageParams().getActType());
            intent.putExtra("key_product_act_id", pushInfo.getAppPageParams().getActId());
            activity.startActivity(intent);
        } else if (isGroupOnProductDetailActivity(pushInfo)) {
            LogUtils.i(TAG, "团购详情()");
            CompanyProductModel productModel = new CompanyProductModel(0);
            productModel.setId(pushInfo.getAppPageParams().getProductId());
            Intent intent = new Intent(activity, GroupOnProductDetailActivity.class);
            intent.putExtra("key_food_detail", productModel);
            intent.putExtra("key_product_act_type", pushInfo.getAppPageParams().getActType());
            intent.putExtra("key_product_act_id", pushInfo.getAppPageParams().getActId());
            activity.startActivity(intent);
        } else if (isInviteDetailActivity(pushInfo)) {
            // DET007 is matched and logged only, so no detail screen opens.
            LogUtils.i(TAG, "邀请访客详情()");
        } else if (isRepairDetailActivity(pushInfo)) {
            LogUtils.i(TAG, "报修详情()");
            // The repair screen takes an IncidentInfo carrying only subId. The complaint branch
            // below passes the bare subId string under the same "key_incidentinfo_repair" key.
            Intent intent = new Intent(activity, RepairYgxyDetailActivity.class);
            RetRepairList.IncidentInfo incidentInfo = new RetRepairList.IncidentInfo();
            incidentInfo.setSubId(pushInfo.getAppPageParams().getSubId());
            intent.putExtra("key_incidentinfo_repair", incidentInfo);
            activity.startActivity(intent);
        } else if (isComplainDetailActivity(pushInfo)) {
            LogUtils.i(TAG, "投诉详情()");
            Intent intent = new Intent(activity, ComplainDetailActivityNew.class);
            intent.putExtra("key_incidentinfo_repair", pushInfo.getAppPageParams().getSubId());
            activity.startActivity(intent);
        } else if (isGoodWelfareMain(pushInfo)) {
            // 福利：返回一级福利页面
            EventBus.getDefault().post(new HomeRefreshEvent("", "type_return_good_welfare"));
        } else if (isQuestionnaire(pushInfo)) {
            // Questionnaire and express-notice pushes both load the token URL in HtmlActivity,
            // with the push title as the page title.
            Intent intent = new Intent(activity, HtmlActivity.class);
            intent.putExtra("key_home_detail_url", getTokenUrl(pushInfo.getH5Url()));
            intent.putExtra("key_home_detail_title", pushInfo.getTitle());
            activity.startActivity(intent);
        }else if(isParkingDetail(pushInfo)){
            // isParkingDetail requires the page parameters but not the plate, so the carPlate
            // extra can be empty or null.
            Intent intent=new Intent(activity, ParkingOrderOverTimeActivity.class);
            intent.putExtra("key_parking_carnum",pushInfo.getAppPageParams().getCarPlate());
            activity.startActivity(intent);
        }else if(isExpressNotice(pushInfo)){
            Intent intent = new Intent(activity, HtmlActivity.class);
            intent.putExtra("key_home_detail_url", getTokenUrl(pushInfo.getH5Url()));
            intent.putExtra("key_home_detail_title", pushInfo.getTitle());
            activity.startActivity(intent);
        } else if (isMyServiceApplyDetail(pushInfo)) {
            Intent intent = new Intent(activity, HtmlActivity.class);
            // Service-apply and invoice URLs are built by HtmlUtils helpers from the H5 URL
            // instead of getTokenUrl.
            intent.putExtra("key_home_detail_url", HtmlUtils.getMyApplyServiceUrl(pushInfo.getH5Url()));
            intent.putExtra("key_home_detail_title", pushInfo.getTitle());
            activity.startActivity(intent);
        } else if (isInvoice(pushInfo)) {
            Intent intent = new Intent(activity, HtmlActivity.class);
            intent.putExtra("key_home_detail_url", HtmlUtils.getInvoiceDetailUrl(pushInfo.getH5Url()));
            intent.putExtra("key_home_detail_title", pushInfo.getTitle());
            // The invoice page is shown without the action bar. Utils.buryingPoint is called with
            // code "AN-w-007-0004" after the activity is started.
            intent.putExtra("key_html_show_action_bar", false);
            activity.startActivity(intent);
            Utils.buryingPoint("AN-w-007-0004", "从应用推送进入发票详情");
        }

    }

    /**
     * Appends token and lang as query parameters, using "&" when the URL already contains "?" and
     * "?" otherwise. For "/page?id=7" the result is "/page?id=7&token=T&lang=L", and for "/page"
     * it is "/page?token=T&lang=L", where T and L come from CacheUtils.getToken() and
     * getCurLanguage(). h5Url must be non-null, because the StringBuilder constructor and
     * contains() both dereference it. Values are appended without URL encoding.
     */
    private static String getTokenUrl(String h5Url){
        StringBuilder url = new StringBuilder(h5Url);
        if (h5Url.contains("?")) {
            url.append("&");
        } else {
            url.append("?");
        }
        url.append("token=");
        url.append(CacheUtils.getToken());
        url.append("&lang=");
        url.append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG,"token url: " + h5Url);
        return url.toString();
    }

    /**
     * Routes to the home detail screen by ARouter path, with the URL passed through
     * HtmlUtils.getPushHomeDetailUrl.
     */
    private static void jumptoNewsDetail(Activity activity, String url) {
        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                .withString("key_home_detail_url", HtmlUtils.getPushHomeDetailUrl(url))
                .navigation();
    }

    /**
     * Opens the subscription detail with the given id as "key_id_subscribe_detail". The refund and
     * rental branches both call it.
     */
    private static void jumptoSubDetail(Activity activity, String subId) {
        Intent intent = new Intent(activity, SubscribeDetailsNewActivity.class);
        intent.putExtra("key_id_subscribe_detail", subId);
        activity.startActivity(intent);
    }

    /**
     * Reads the product id, activity type and activity id straight from pushInfo; isCrazyBuyRemind
     * checks none of them for emptiness. The detail is started for a result with request code 0.
     */
    private static void jumptoCrazyBuyDetail(Activity activity, ParserPushData.PushInfo pushInfo) {
        CompanyProductModel productModel = new CompanyProductModel(0);
        productModel.setId(pushInfo.getProductId());
        Intent intent = new Intent(activity, CrazyBuyProductDetailActivity.class);
        intent.putExtra("key_food_detail", productModel);
        intent.putExtra("key_product_act_type", pushInfo.getActType());
        intent.putExtra("key_product_act_id", pushInfo.getActId());
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Builds the same Intent and extra as jumptoSubDetail. Only the education branch calls this
     * one.
     */
    private static void jumptoEducationSubDetail(Activity activity, String subId) {
        Intent intent = new Intent(activity, SubscribeDetailsNewActivity.class);
        intent.putExtra("key_id_subscribe_detail", subId);
        activity.startActivity(intent);
    }

    /**
     * True for a null pushInfo or a null or empty page. Page predicates call it first, so they
     * return false for null input instead of throwing.
     */
    private static boolean isEmptyPushPage(ParserPushData.PushInfo pushInfo) {
        return pushInfo == null || TextUtils.isEmpty(pushInfo.getPage());
    }

    /**
     * True when pushInfo or its page parameters are null. It reads no field inside the parameters,
     * so predicates that need ids add their own TextUtils.isEmpty checks.
     */
    private static boolean isEmptyPushPrams(ParserPushData.PushInfo pushInfo) {
        return pushInfo == null ||  pushInfo.getAppPageParams() == null;
    }

    /**
     * 新闻
     *
     * @param pushInfo
     * @return
     */
    public static boolean isNews(ParserPushData.PushInfo pushInfo) {
        // Calls getPage() directly, so a null pushInfo throws here. The literal "newsDetail" is
        // accepted alongside HDT001 and HDT002, and all three lead to the news branch first in the
        // chain.
        String page = pushInfo.getPage();
        return !TextUtils.isEmpty(page) && (("newsDetail".equals(page))
                || (PUSH_TYPE_EVENT_DETAIL.equals(page)) || (PUSH_TYPE_NEWS_DETAIL.equals(page)) );
    }

    /**
     * 退订/退房信息
     *
     * @param pushInfo
     * @return
     */
    public static boolean isRefundNotice(ParserPushData.PushInfo pushInfo) {
        // Matches either refund interface name exactly. The isEmpty test makes a null proInterface
        // return false before the comparisons run.
        return pushInfo != null && !TextUtils.isEmpty(pushInfo.getProInterface())
                && ("Refund_Notice_SF".equals(pushInfo.getProInterface()) || "Refund_Notice_SA".equals(pushInfo.getProInterface()));
    }

    /**
     * 疯抢提醒
     *
     * @param pushInfo
     * @return
     */
    public static boolean isCrazyBuyRemind(ParserPushData.PushInfo pushInfo) {
        // Compares getType(), not getPage(), with SNAPUP_REMIND. The null and empty checks come
        // first, so equals is never called on null.
        return pushInfo != null && !TextUtils.isEmpty(pushInfo.getType()) &&
                pushInfo.getType().equals(PUSH_TYPE_CRAZY_BUY_REMIND);
    }

    /**
     * 租车续租提醒
     *
     * @param pushInfo
     * @return
     */
    public static boolean isRentCarRemind(ParserPushData.PushInfo pushInfo) {
        // Matches only when getProInterface() is exactly "RENTAL_REMIND". A null pushInfo gives
        // false.
        return pushInfo != null && !TextUtils.isEmpty(pushInfo.getProInterface()) && "RENTAL_REMIND".equals(pushInfo.getProInterface());
    }

    /**
     * 教育消息
     *
     * @param pushInfo
     * @return
     */
    public static boolean isEducation(ParserPushData.PushInfo pushInfo) {
        // Uses the literal page "sub_edu", which has no constant in this class.
        return pushInfo != null && !TextUtils.isEmpty(pushInfo.getPage())
                && pushInfo.getPage().equals("sub_edu");
    }

    /**
     * 跳转游戏摇一摇详情
     *
     * @param pushInfo
     * @return
     */
    private static boolean isGameShakeDetail(ParserPushData.PushInfo pushInfo) {

        // Each plain page predicate below follows this pattern: false for a null pushInfo or an
        // empty page, otherwise an exact equals against one code.
        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_GAME_SHAKE.equals(pushInfo.getPage());
        }

    }
    /**
     * 跳转游戏大转盘
     *
     * @param pushInfo
     * @return
     */
    private static boolean isGameTurnTable(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_GAME_TURNTABLE.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转到课程详情
     *
     * @param pushInfo
     * @return
     */
    private static boolean isCurriculumDetail(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_CURRICULUM_DETAIL.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转到打卡无册
     *
     * @param pushInfo
     * @return
     */
    private static boolean isSignInEducation(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_SIGN_IN_EDUCATION.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转线上课程详情
     *
     * @param pushInfo
     * @return
     */
    private static boolean isEducationOnlineDetail(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_EDUCATION_ONLINE_DETAIL.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转企业产品详情
     *
     * @param pushInfo
     * @return
     */
    private static boolean isProductWebDetail(ParserPushData.PushInfo pushInfo) {

        // HDT009 is recognized here so that filterPushInfo reaches its empty branch, which ends
        // the chain without opening anything.
        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_PRODUCT_WEB_DETAIL.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转我的理财详情
     *
     * @param pushInfo
     * @return
     */
    private static boolean isManageMoneyDetail(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_MANAGE_MONEY_DETAIL.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转主页fragment
     *
     * @param pushInfo
     * @return
     */
    private static boolean isNewsMainFragment(ParserPushData.PushInfo pushInfo) {

        // HLS001 matches here, and its branch only posts a return-home event without starting an
        // activity.
        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_HOME_FRAGMENT.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转团购列表web
     *
     * @param pushInfo
     * @return
     */
    private static boolean isGroupOnWebList(ParserPushData.PushInfo pushInfo) {

        // HLS002 leads to the group-buy web list, which is started for a result with code 100.
        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_GROUP_ON_WEB_LIST.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转一级页面精品课程
     *
     * @param pushInfo
     * @return
     */
    private static boolean isQualityCurriculum(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_QUALITY_CURRICULUM.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转活动课程
     *
     * @param pushInfo
     * @return
     */
    private static boolean isActivityCurriculum(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_ACTIVITY_CURRICULUM.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转一级页面线上课程
     *
     * @param pushInfo
     * @return
     */
    private static boolean isEducationOnlineList(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_EDUCATION_ONLINE_LIST.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转一级页面共享阅读
     *
     * @param pushInfo
     * @return
     */
    private static boolean isShareRead(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_SHARE_READING.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转一级页面排干精选
     *
     * @param pushInfo
     * @return
     */
    private static boolean isSelectedArticle(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_SELECTED_ARTICLE.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转一级页面我的理财
     *
     * @param pushInfo
     * @return
     */
    private static boolean isManageMoneyList(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_MANAGE_MONEY_LIST.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转疯抢列表
     *
     * @param pushInfo
     * @return
     */
    private static boolean isCrazyBuWebList(ParserPushData.PushInfo pushInfo) {

        // HLS009 leads to the crazy-buy web list, which is started for a result with code 101.
        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_CRAZY_BUY_WEB_LIST.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转企业产品推送web活动
     *
     * @param pushInfo
     * @return
     */
    private static boolean isPushProductInfo(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_PUSH_PRODUCT_WEB_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转我的订阅列表
     *
     * @param pushInfo
     * @return
     */
    private static boolean isSubcribeActivity(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_SUBSCRIBE_LIST_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转优惠券列表
     *
     * @param pushInfo
     * @return
     */
    private static boolean isCouponListActivity(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_COUPON_LIST_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转公告列表
     *
     * @param pushInfo
     * @return
     */
    private static boolean isNoticeListActivity(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_NOTICE_LIST_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转商品列表
     *
     * @param pushInfo
     * @return
     */
    private static boolean isProductListActivity(ParserPushData.PushInfo pushInfo) {

        // The parameter and busCode tests run before the page comparison. A LIS004 push with an
        // empty busCode returns false here, and since no later branch handles LIS004,
        // filterPushInfo ignores it.
        if (isEmptyPushPage(pushInfo) || isEmptyPushPrams(pushInfo) || TextUtils.isEmpty(pushInfo.getAppPageParams().getBusCode())) {
            return false;
        } else {
            return PUSH_TYPE_PRODUCT_LIST_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转消息列表
     *
     * @param pushInfo
     * @return
     */
    private static boolean isMessageActivity(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_MESSAGE_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转我的房屋
     *
     * @param pushInfo
     * @return
     */
    private static boolean isPassAreaActivity(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_PASS_AREA_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转邀请访客
     *
     * @param pushInfo
     * @return
     */
    private static boolean isInviteListActivity(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_INVITE_LIST_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转报修列表
     *
     * @param pushInfo
     * @return
     */
    private static boolean isRepairListActivity(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_REPAIR_LIST_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转投诉列表
     *
     * @param pushInfo
     * @return
     */
    private static boolean isComplainListActivity(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_COMPLAIN_LIST_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转企业详情活动
     *
     * @param pushInfo
     * @return
     */
    @Deprecated
    private static boolean isCompanyPorductActivity(ParserPushData.PushInfo pushInfo) {

        // Requires non-null page parameters, so a LIS010 push without them matches nothing in
        // filterPushInfo and is not logged.
        if (isEmptyPushPage(pushInfo) || isEmptyPushPrams(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_COMPANY_PRODUCT_ACTIVITY.equals(pushInfo.getPage());
        }

    }
    /**
     * 跳转服务列表活动
     *
     * @param pushInfo
     * @return
     */
    private static boolean isServiceActivity(ParserPushData.PushInfo pushInfo) {

        // Uses the same gate as isProductListActivity: LIS011 needs non-null parameters with a
        // non-empty busCode.
        if (isEmptyPushPage(pushInfo) || isEmptyPushPrams(pushInfo) || TextUtils.isEmpty(pushInfo.getAppPageParams().getBusCode())) {
            return false;
        } else {
            return PUSH_TYPE_SERVICE_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转我的订阅详情
     *
     * @param pushInfo
     * @return
     */
    private static boolean isSubScribeDetailActivity(ParserPushData.PushInfo pushInfo) {

        // A DET001 push without a subscribeId returns false here and is ignored by filterPushInfo.
        if (isEmptyPushPage(pushInfo) || isEmptyPushPrams(pushInfo) || TextUtils.isEmpty(pushInfo.getAppPageParams().getSubscribeId())) {
            return false;
        } else {
            return PUSH_TYPE_SUBSCRIBE_DETAIL_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转优惠券详情
     *
     * @param pushInfo
     * @return
     */
    private static boolean isCouponDetailActivity(ParserPushData.PushInfo pushInfo) {

        // Only checks that page parameters exist. The id read by the coupon branch is not checked.
        if (isEmptyPushPage(pushInfo) || isEmptyPushPrams(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_COUPON_DETAIL_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转公告详情
     *
     * @param pushInfo
     * @return
     */
    private static boolean isNoticeDetailActivity(ParserPushData.PushInfo pushInfo) {

        // Requires a non-empty id, which the notice branch forwards to ARouter.
        if (isEmptyPushPage(pushInfo) || isEmptyPushPrams(pushInfo) || TextUtils.isEmpty(pushInfo.getAppPageParams().getId())) {
            return false;
        } else {
            return PUSH_TYPE_NOTICE_DETAIL_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转商品详情
     *
     * @param pushInfo
     * @return
     */
    private static boolean isNormalProductDetailActivity(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo) || isEmptyPushPrams(pushInfo) || TextUtils.isEmpty(pushInfo.getAppPageParams().getId())) {
            return false;
        } else {
            return PUSH_TYPE_NORMAL_PRODUCT_DETAIL_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转疯抢商品详情
     *
     * @param pushInfo
     * @return
     */
    private static boolean isCrazyBuyProductDetailActivity(ParserPushData.PushInfo pushInfo) {

        // actType, actId and productId must all be non-empty, because the branch forwards each
        // one. If any is missing, a DET005 push matches nothing.
        if (isEmptyPushPage(pushInfo) || isEmptyPushPrams(pushInfo) || TextUtils.isEmpty(pushInfo.getAppPageParams().getActType())
                || TextUtils.isEmpty(pushInfo.getAppPageParams().getActId()) || TextUtils.isEmpty(pushInfo.getAppPageParams().getProductId())) {
            return false;
        } else {
            return PUSH_TYPE_CRAZY_BUY_PRODUCT_DETAIL_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转团购详情
     *
     * @param pushInfo
     * @return
     */
    private static boolean isGroupOnProductDetailActivity(ParserPushData.PushInfo pushInfo) {

        // Same three-field gate as the crazy-buy detail, applied to DET006.
        if (isEmptyPushPage(pushInfo) || isEmptyPushPrams(pushInfo) || TextUtils.isEmpty(pushInfo.getAppPageParams().getActType())
                || TextUtils.isEmpty(pushInfo.getAppPageParams().getActId()) || TextUtils.isEmpty(pushInfo.getAppPageParams().getProductId())) {
            return false;
        } else {
            return PUSH_TYPE_GROUP_ON_PRODUCT_DETAIL_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转邀请访客详情
     *
     * @param pushInfo
     * @return
     */
    @Deprecated
    private static boolean isInviteDetailActivity(ParserPushData.PushInfo pushInfo) {

        // Requires page parameters, so a DET007 push without them does not even reach the log
        // line.
        if (isEmptyPushPage(pushInfo) || isEmptyPushPrams(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_INVITE_DETAIL_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转报修详情
     *
     * @param pushInfo
     * @return
     */
    private static boolean isRepairDetailActivity(ParserPushData.PushInfo pushInfo) {

        // A non-empty subId is required. The repair and complaint predicates differ only in the
        // page code they compare.
        if (isEmptyPushPage(pushInfo) || isEmptyPushPrams(pushInfo) || TextUtils.isEmpty(pushInfo.getAppPageParams().getSubId())) {
            return false;
        } else {
            return PUSH_TYPE_REPAIR_DETAIL_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转投诉详情
     *
     * @param pushInfo
     * @return
     */
    private static boolean isComplainDetailActivity(ParserPushData.PushInfo pushInfo) {

        if (isEmptyPushPage(pushInfo) || isEmptyPushPrams(pushInfo) || TextUtils.isEmpty(pushInfo.getAppPageParams().getSubId())) {
            return false;
        } else {
            return PUSH_TYPE_COMPLAIN_DETAIL_ACTIVITY.equals(pushInfo.getPage());
        }

    }

    /**
     * 跳转一级福利页面，各种临期
     *
     * @param pushInfo
     * @return
     */
    private static boolean isGoodWelfareMain(ParserPushData.PushInfo pushInfo) {

        // Needs only the page code. Its branch posts a HomeRefreshEvent and reads no parameters.
        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_GOOD_WELFARE_MAIN.equals(pushInfo.getPage());
        }

    }

    /**
     * 问卷调查
     *
     * @param pushInfo
     * @return
     */
    private static boolean isQuestionnaire(ParserPushData.PushInfo pushInfo) {

        // Needs only the page code. The branch reads the H5 URL and title from pushInfo itself.
        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_PUSH_QUESTIONNAIRE.equals(pushInfo.getPage());
        }

    }
    /**
     * 停车计费
     *
     * @param pushInfo
     * @return
     */
    private static boolean isParkingDetail(ParserPushData.PushInfo pushInfo) {

        // Requires page parameters but not the car plate that the branch reads.
        if (isEmptyPushPage(pushInfo) || isEmptyPushPrams(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_PARKING_DETAIL.equals(pushInfo.getPage());
        }

    }

    /**
     * 快递通知
     *
     * @param pushInfo
     * @return
     */
    private static boolean isExpressNotice(ParserPushData.PushInfo pushInfo) {

        // Needs only the page code. The branch shares the questionnaire's HtmlActivity setup.
        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_EXPRESS_NOTICE.equals(pushInfo.getPage());
        }

    }

    /**
     * 我的申请服务详情
     *
     * @param pushInfo
     * @return
     */
    private static boolean isMyServiceApplyDetail(ParserPushData.PushInfo pushInfo) {

        // Matches HDT015. The branch builds its URL with HtmlUtils.getMyApplyServiceUrl.
        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_MY_SERVICE_APPLY_DETAIL.equals(pushInfo.getPage());
        }

    }

    /**
     * 发票详情
     *
     * @param pushInfo
     * @return
     */
    private static boolean isInvoice(ParserPushData.PushInfo pushInfo) {

        // Matches HDT016. The branch also hides the action bar and calls Utils.buryingPoint.
        if (isEmptyPushPage(pushInfo)) {
            return false;
        } else {
            return PUSH_TYPE_INVOICEI_DETAIL.equals(pushInfo.getPage());
        }

    }
}

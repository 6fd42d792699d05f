/*
 * Carries a refresh or navigation signal to home-screen subscribers over an event bus, as the
 * class comment says. Each instance holds a type string, normally one of the constants below, plus
 * payload fields whose meaning depends on that type. Each constructor fills a different subset of
 * the payload, and setters add optional fields afterwards. A receiver identifies the event by
 * calling an isXxx predicate or by comparing getEventType() itself, and then reads only the
 * getters that fit that type. The remaining fields are left at null or 0.
 */
package com.evritor.community.home;

import android.text.TextUtils;

import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.WelfareBean;

import java.util.List;

//发送eventBus刷新首页fragment
public class HomeRefreshEvent {
    /**
     * Each value is the text that is matched against eventType with a case-sensitive equals. The
     * string contents, not the constant names, decide which check succeeds, so changing a value
     * breaks any sender still using the old text. Several constants, such as the search and
     * module-list ones, have no isXxx predicate below and can only be matched through
     * getEventType().
     */
    public static final String TYPE_SEARCH_BUILDING_KEY = "type_search_building_key";       //根据小区名搜索小区信息
    public static final String REFRESH_MODULE_LIST_EMP = "refresh_module_list_emp";
    public static final String REFRESH_MODULE_LIST_EMP_FAST = "refresh_module_list_emp_fast";
    public static final String REFRESH_MODULE_LIST_ENT_FAST = "refresh_module_list_ent_fast";
    public static final String REFRESH_MODULE_LIST_ENT = "refresh_module_list_ent";
    public static final String REFRESH_HOME_DATA = "refresh_home_data";   //更新主界面
    public static final String TYPE_SEARCH_KEY = "type_search_key";         //根据关键字搜索相关商家公告信息等
    public static final String TYPE_SEARCH_INDUSTRY = "type_search_industry"; //根据公告小区搜索二级分类查询结果
    public static final String TYPE_FRAGMENT_FOOD_HOME_PROJECT_REFRESH = "type_fragment_home_food_project_refresh";//HomeFoodFragment  项目的刷新
    public static final String TYPE_FRAGMENT_PASSCODE_PROJEC_PICTURE_REFRESH = "type_fragment_pass_code_project_picture_refresh";  //PassCodeFragment 项目的刷新  背景图
    public static final String TYPE_ACTIVITY_GET_PROJECT_PICTURE = "type_activity_get_project_picture";   //从MainActivityNew 项目刷新
    public static final String TYPE_CHANGE_FOOD_LIST_VIEW = "type_change_food_list_view";   //改变外卖布局
    public static final String TYPE_REFRESH_HOME_FOOD_NETWORK_CONNECTED = "type_refresh_home_food_network_connected";  //投递刷新网络链接的eventbus 刷新FoodFragment中的News Fragment
    public static final String TYPE_REFRESH_FOOD_LIST_NETWORK_CONNECTED = "type_refresh_food_list_network_connected";//网络连接 刷新HomeEmpFoodFragment
    public static final String TYPE_GET_NEWS_NOTIFICATION = "type_get_news_notification"; //主页获取新闻推送的广播
    public static final String TYPE_FRAGMENT_REFRESH_HOME_NEWS = "type_fragment_refresh_home_news";  //根据新闻最新id获取新闻详情
    public static final String TYPE_FOOD_TROLLEY_REFRESH = "type_food_trolley_refresh";   //外卖选购详情的弹窗后刷新view的跳转
    public static final String TYPE_OPERATE_PRODUCT_IN_DETAIL = "type_operate_product_in_detail";   //库存为负时在原生的详情页商品减到0
    public static final String TYPE_OPERATE_PRODUCT_IN_WEB_DETAIL = "type_operate_product_in_web_detail";   //库存为负时在webView的详情页商品减到0
    public static final String TYPE_DISMISS_FRAGMENT_IN_DETAIL = "type_dismiss_fragment_in_detail";  //关闭原生详情页Fragment
    public static final String TYPE_DISMISS_FRAGMENT_IN_WEB_DETAIL = "type_dismiss_fragment_in_web_detail";  //关闭WebViewFragment
    public static final String TYPE_REFRESH_CRAZY_BUY_REMIND = "type_refresh_crazy_buy_remind";  //重新刷新列表上的预约状态
    public static final String TYPE_BOOK_BATH_ROOM_SUCCESS = "type_book_bath_room_success";  //重新刷新列表上当前绑定时间
    public static final String TYPE_GET_PROJECT_SUCCESS = "type_get_project_success"; //默认小区获取成功
    public static final String TYPE_NETWORK_CONNECTED_AND_LOGIN_SUCCESS = "type_network_connected_and_login_success"; //登录获取后刷新项目相关代码
    public static final String TYPE_REFRESH_GOOD_WELFARE_WEB = "type_refresh_good_welfare_web";  //刷新商品福利Web页面
    public static final String TYPE_SCROLL_TO_NEWS_FRAGMENT = "type_scroll_to_news_fragment";  //跳到首页的新闻界面
    public static final String TYPE_RETURN_HOME = "type_return_home";  //返回到首页界面
    public static final String TYPE_RETURN_GOOD_WELFARE = "type_return_good_welfare";  //返回到商品福利界面
    public static final String TYPE_REFRESH_GOOD_WELFARE_TOP_FRAGMENT = "type_refresh_good_welfare_top_fragment";  //刷新商品福利头部福利类别界面
    public static final String TYPE_REFRESH_CRAZY_BUY_PRODUCT_CAN_BUY_STATUS = "type_refresh_crazy_buy_product_can_buy_status";  //刷新商品可购买状态
    public static final String TYPE_GET_LATEST_STATUS = "type_get_latest_status";  //获取最新动态的数据，刷新LatestStatusFragment
    public static final String TYPE_REFRESH_LATEST_STATUS = "type_refresh_latest_status";  //刷新LatestStatusFragment
    public static final String TYPE_REFRESH_PASS_CODE_FRAGMENT = "type_refresh_pass_code_fragment"; //刷新PassCodeFragment
    public static final String RED_FLOWER_PAY_SUCCESS = "red_flower_pay_success";
    public static final String TYPE_REFRESH_FUNCTION_MODULE = "type_refresh_function_module";   //刷新功能列表
    public static final String TYPE_HAVE_NEW_MSG = "type_have_new_msg";               //是否有新消息未处理
    public static final String TYPE_AUTO_REFRESH_HOME_DATA = "type_auto_refresh_home_data";
    public static final String TYPE_FUNCTION_MODULE_INFO = "type_function_module_info";   //刷新功能模块
    public static final String TYPE_REFRESH_STATUES = "type_refresh_statues";
    public static final String TYPE_LOGIN_SUCCESS = "type_login_success"; //刷新登录成功
    public static final String CLEAR_CACHE = "clear_cache";//删除数据库
    /**
     * This field is public, so it can be read directly without the "0" to empty mapping that
     * getEventData applies. It is set only by the two constructors that take a data string and by
     * setEventData.
     */
    public String eventData;
    /**
     * Every isXxx predicate calls equals on this field, so it must be non-null before any of them
     * runs. Each constructor copies it from its type argument.
     */
    private String eventType;
    /**
     * Set only by the three-string constructor or by setParentBusinessId. It stays null otherwise,
     * which makes isParentBusiness return false.
     */
    private String parentBusinessId;
    /**
     * specPosition and buyNumber are set only by the (type, position, buyNumber) constructor and
     * have no setters. Events built any other way report 0 for both.
     */
    private int specPosition;
    private int buyNumber;
    /**
     * Set only through setRemindMinute. Its getter turns null into an empty string.
     */
    private String remindMinute;
    private String remindFlag;
    private String messageBookSuccess;
    private int goodWelfarePosition;  //商品福利的位置
    private List<WelfareBean> mWelfareBeanList;
    /**
     * Stays 0 unless setProductCanBuyStatu is called.
     */
    private int productCanBuyStatu;
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mModuleList;

    /**
     * Filled by the single-FunctionModuleInfo constructor or its setter. Unlike the other payload
     * fields, it is not part of toString.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mFunctionModuleInfo;//我的连接

    /**
     * Carries a whole module list. eventData stays null here, so getEventData would throw
     * NullPointerException on such an event.
     */
    public HomeRefreshEvent(List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleList, String eventType) {
        mModuleList = moduleList;
        this.eventType = eventType;
    }

    public List<RetFunctionModuleNavigate.FunctionModuleInfo> getModuleList() {
        return mModuleList;
    }

    public void setModuleList(List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleList) {
        mModuleList = moduleList;
    }

    @Override
    public String toString() {
        // Builds a debugging summary of the payload in declaration order. Null fields print as the
        // word null.
        return "HomeRefreshEvent{" +
                "eventData='" + eventData + '\'' +
                ", eventType='" + eventType + '\'' +
                ", parentBusinessId='" + parentBusinessId + '\'' +
                ", specPosition=" + specPosition +
                ", buyNumber=" + buyNumber +
                ", remindMinute='" + remindMinute + '\'' +
                ", remindFlag='" + remindFlag + '\'' +
                ", messageBookSuccess='" + messageBookSuccess + '\'' +
                ", goodWelfarePosition=" + goodWelfarePosition +
                ", mWelfareBeanList=" + mWelfareBeanList +
                ", productCanBuyStatu=" + productCanBuyStatu +
                ", mModuleList=" + mModuleList +
                '}';
    }

    /**
     * Carries one module entry instead of a list. As with the list constructor, eventData is left
     * null.
     */
    public HomeRefreshEvent(RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo, String eventType) {
        mFunctionModuleInfo = functionModuleInfo;
        this.eventType = eventType;
    }

    public RetFunctionModuleNavigate.FunctionModuleInfo getFunctionModuleInfo() {
        return mFunctionModuleInfo;
    }

    public void setFunctionModuleInfo(RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo) {
        mFunctionModuleInfo = functionModuleInfo;
    }

    /**
     * The data comes first and the type second. Swapping them still compiles, but then eventType
     * holds the data text and no predicate matches.
     */
    public HomeRefreshEvent(String data, String type) {
        eventData = data;
        eventType = type;
    }

    /**
     * Same order as the two-string form, with the parent business id appended for later
     * isParentBusiness checks.
     */
    public HomeRefreshEvent(String data, String type, String parentId) {
        eventData = data;
        eventType = type;
        parentBusinessId = parentId;
    }

    /**
     * Here the type comes first, the reverse of the string constructors. The int parameters keep
     * the overloads distinct. eventData and parentBusinessId stay null.
     */
    public HomeRefreshEvent(String type, int position, int buyNumber) {
        this.specPosition = position;
        this.buyNumber = buyNumber;
        eventType = type;
    }

    /**
     * Returns true only when both ids are non-empty and exactly equal. For example, a stored "12"
     * with argument "12" gives true, while a null or "" on either side gives false without
     * comparing.
     */
    public boolean isParentBusiness(String businessId) {
        if (!TextUtils.isEmpty(parentBusinessId) && !TextUtils.isEmpty(businessId)) {
            return parentBusinessId.equals(businessId);
        }
        return false;
    }

    public String getParentBusinessId() {
        return parentBusinessId;
    }

    public void setParentBusinessId(String parentBusinessId) {
        this.parentBusinessId = parentBusinessId;
    }

    public String getEventData() {
        // Throws NullPointerException when eventData is null, which happens for events made by the
        // list, single-module or int constructors. A value of "0" is replaced by "" and written
        // back into the field. After one call with data "0", both this getter and toString report
        // the empty string.
        if (eventData.equals("0")) {
            eventData = "";
        }
        return eventData;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public int getSpecPosition() {
        return specPosition;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public String getRemindFlag() {
        return remindFlag;
    }

    public void setRemindFlag(String remindFlag) {
        this.remindFlag = remindFlag;
    }

    public void setRemindMinute(String remindMinute) {
        this.remindMinute = remindMinute;
    }

    public String getRemindMinute() {
        // Never returns null: both a null and an empty remindMinute come back as "".
        if (TextUtils.isEmpty(remindMinute)) {
            return "";
        }
        return remindMinute;
    }

    public void setGoodWelfarePosition(int goodWelfarePosition) {
        this.goodWelfarePosition = goodWelfarePosition;
    }

    public void setWelfareBeanList(List<WelfareBean> welfareBeanList) {
        mWelfareBeanList = welfareBeanList;
    }

    public int getGoodWelfarePosition() {
        return goodWelfarePosition;
    }

    public List<WelfareBean> getWelfareBeanList() {
        return mWelfareBeanList;
    }

    public int getProductCanBuyStatu() {
        return productCanBuyStatu;
    }

    public void setProductCanBuyStatu(int productCanBuyStatu) {
        this.productCanBuyStatu = productCanBuyStatu;
    }

    //是否是外卖购物车刷新
    public boolean isTrolleyRefresh() {
        // Like every predicate below, this is an exact, case-sensitive string comparison on
        // eventType. It throws NullPointerException if the type is null.
        return eventType.equals(TYPE_FOOD_TROLLEY_REFRESH);
    }

    //是否是HomeFoodFragment项目刷新
    public boolean isHomeFoodRefresh() {
        return eventType.equals(TYPE_FRAGMENT_FOOD_HOME_PROJECT_REFRESH);
    }

    //是否是PassCodeFragment背景图刷新
    public boolean isPasscodeBackgroundRefresh() {
        return eventType.equals(TYPE_FRAGMENT_PASSCODE_PROJEC_PICTURE_REFRESH);
    }

    //是否是获取项目图片
    public boolean isGetProjectPicture() {
        return eventType.equals(TYPE_ACTIVITY_GET_PROJECT_PICTURE);
    }

    //单列还是双列
    public boolean isChangeFoodViewType() {
        return eventType.equals(TYPE_CHANGE_FOOD_LIST_VIEW);
    }

    //网络连接后刷新首页外卖
    public boolean isRefreshHomeFoodNetworConnectEvent() {
        return eventType.equals(TYPE_REFRESH_HOME_FOOD_NETWORK_CONNECTED);
    }

    //网络连接后刷新外卖列表
    public boolean isRefreshFoodListNetworConnectEvent() {
        return eventType.equals(TYPE_REFRESH_FOOD_LIST_NETWORK_CONNECTED);
    }

    //是否是获取新闻推送
    public boolean isHomeNewsNoticification() {
        return eventType.equals(TYPE_GET_NEWS_NOTIFICATION);
    }

    //根据新闻最新id获取新闻详情
    public boolean isGetLatestHomeNews() {
        return eventType.equals(TYPE_FRAGMENT_REFRESH_HOME_NEWS);
    }


    /**
     * The detail-page predicates pair with specPosition and buyNumber only when the event was
     * built with the (type, position, buyNumber) constructor. Otherwise both ints read 0.
     */
    public boolean isOperateProductInDetailEvent() {
        return eventType.equals(TYPE_OPERATE_PRODUCT_IN_DETAIL);
    }

    public boolean isOperateProductInWebDetailEvent() {
        return eventType.equals(TYPE_OPERATE_PRODUCT_IN_WEB_DETAIL);
    }

    public boolean isDismissFragmentInDetailEvent() {
        return eventType.equals(TYPE_DISMISS_FRAGMENT_IN_DETAIL);
    }

    public boolean isDismissFragmentInWebDetailEvent() {
        return eventType.equals(TYPE_DISMISS_FRAGMENT_IN_WEB_DETAIL);
    }

    public boolean isRefreshRemindFlag() {
        return eventType.equals(TYPE_REFRESH_CRAZY_BUY_REMIND);
    }

    public void setMessageBookSuccess(String messageBookSuccess) {
        this.messageBookSuccess = messageBookSuccess;
    }

    public String getMessageBookSuccess() {
        return messageBookSuccess;
    }

    /**
     * The booking text travels separately through setMessageBookSuccess. This check only looks at
     * the type.
     */
    public boolean isBookBathRoomSuccess() {
        return eventType.equals(TYPE_BOOK_BATH_ROOM_SUCCESS);
    }

    public boolean isGetDefaultProject() {
        return eventType.equals(TYPE_GET_PROJECT_SUCCESS);
    }

    public boolean isLoginSuccessByNetwokrReconnect() {
        return eventType.equals(TYPE_NETWORK_CONNECTED_AND_LOGIN_SUCCESS);
    }

    //刷新商品福利Web
    public boolean isRefreshGoodWelfareWeb() {
        return eventType.equals(TYPE_REFRESH_GOOD_WELFARE_WEB);
    }

    //跳到首页的新闻界面
    public boolean isScrollToNews() {
        return eventType.equals(TYPE_SCROLL_TO_NEWS_FRAGMENT);
    }

    //返回到首页
    public boolean isReturnHome() {
        return eventType.equals(TYPE_RETURN_HOME);
    }

    //返回到商品福利界面
    public boolean isReturnGoodWelfare() {
        return eventType.equals(TYPE_RETURN_GOOD_WELFARE);
    }

    //刷新商品福利头部福利类别界面
    public boolean isRefreshGoodWelfareTopFragment() {
        return eventType.equals(TYPE_REFRESH_GOOD_WELFARE_TOP_FRAGMENT);
    }

    public boolean isRefreshCrazyBuyProductCanBuyStatus() {
        return eventType.equals(TYPE_REFRESH_CRAZY_BUY_PRODUCT_CAN_BUY_STATUS);
    }

    //获取最新动态的数据，刷新LatestStatusFragment
    public boolean isGetLatestStatus() {
        return eventType.equals(TYPE_GET_LATEST_STATUS);
    }

    //刷新LatestStatusFragment
    public boolean isRefreshLatestStatus() {
        return eventType.equals(TYPE_REFRESH_LATEST_STATUS);
    }

    //刷新PassCodeFragment
    public boolean isRefreshPassCodeFragment() {
        return eventType.equals(TYPE_REFRESH_PASS_CODE_FRAGMENT);
    }

    public boolean isRedFlowerPaySuccess() {
        return eventType.equals(RED_FLOWER_PAY_SUCCESS);
    }

    //我的连接
    public boolean isRefreshFunctionModule() {
        return eventType.equals(TYPE_REFRESH_FUNCTION_MODULE);
    }

    //有消息
    public boolean isHaveNewMsg() {
        return eventType.equals(TYPE_HAVE_NEW_MSG);
    }

    //快速入口
    public boolean isFastEntrance() {
        // This compares against a literal that is not one of this class's constants. A sender must
        // pass exactly that text as the type for it to match.
        return eventType.equals("key_code_fast_module");
    }
    /**
     * Matches only REFRESH_MODULE_LIST_EMP. The _FAST and enterprise list types fall through to
     * false here.
     */
    public boolean isRefreshListEmployee() {
        return eventType.equals(REFRESH_MODULE_LIST_EMP);
    }

    //自动刷新首页
    public boolean isAutoRefreshHome(){
        // True only for TYPE_AUTO_REFRESH_HOME_DATA. An event typed REFRESH_HOME_DATA does not
        // match.
        return eventType.equals(TYPE_AUTO_REFRESH_HOME_DATA);
    }

}

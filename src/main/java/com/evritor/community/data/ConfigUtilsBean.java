/*
 * Holds one environment's server addresses, keys, payment identifiers and display switches, and
 * supplies the fragments that back the home-screen function modules and the repair screen. One of
 * the three set*Settings methods fills the instance fields for development, test or production,
 * and the getters return whatever was last written. Address fields without an initializer stay
 * null until a setter runs, so a setter must be called before they are read. The static switch
 * fields are shared by every instance, so a write through one object is seen by all. The fragment
 * factory methods build a new fragment on each call, and only the pass-code one reads the module
 * info passed in.
 */
package com.evritor.community.data;

import android.support.v4.app.Fragment;

import com.example.test.module_commonconstrution.pageChange.fragmentChange.FragmentToker;
import com.evritor.community.home.HomeFragmentNative;
import com.evritor.community.home.HumorFragment;
import com.evritor.community.home.PassCodeFragment;
import com.evritor.community.home.base.FunctionModuleInterface;
import com.evritor.community.parking.ParkingFragment;
import com.evritor.community.repair.RepairFragment;
import com.evritor.community.supero.MineFragment;
import com.evritor.community.supero.personalService.PersonalServiceFragment;
import com.module.oplus.R;

/**
 * Implements two toker interfaces: the home one works with FunctionModuleInfo and returns
 * FunctionModuleInterface instances, and the repair one takes a plain Object and returns a support
 * Fragment.
 */
public class ConfigUtilsBean implements
        FragmentToker.HomeFragmentToker<RetFunctionModuleNavigate.FunctionModuleInfo, FunctionModuleInterface<RetFunctionModuleNavigate.FunctionModuleInfo>>,
        FragmentToker.RepairFragmentToker<Object, Fragment> {

    // 主页启动图资源id
    private int[] guideDrawableList = null;

    /**
     * Null until one of the set*Settings methods assigns it.
     */
    public String SERVER_HTTP;
    public String SERVER_HTTPS;
    public String URL_BASE_WALLET;
    public String SERVER_IMAGE;
    public String SERVER_HTML;

    public String SERVER_HTML_CORDOVA = "file:///android_asset/smwy_sz_www/";

    public String SERVER_PASS_CODE;
    public String OSS_ENDPOINT;

    public String APP_SYSTEM;
    public String YUN_WANG_APP_KEY;
    // 0:不显示;1:显示
    public static int IS_SHOW_WX_PAY = 0;

    // 0:不显示;1:显示
    public static int IS_SHOW_ALIY_PAY = 0;

    /**
     * Every environment setter writes false here, so it changes only if a caller assigns the
     * public field directly.
     */
    public boolean IS_SHOW_BRIDGE_LOGO = false;

    public String SERVICE_MAIL;

    // 验证码倒计时时间
    public int PHONE_AUTH_CODE_INTERVAL;

    public String ALIPAY_PARTNER;
    public String ALIPAY_SELLER;
    public String ALIPAY_RSA_PRIVATE;

    /**
     * Static, so each environment setter's write to it is visible through every instance.
     */
    public static int PROJECT_FLAG = 0; // 项目编号标识
    public String PROJECT_NAME; // 项目名称标注

    public int ENV_DEFAULT;
    public int enviromentType;

    // 通行码显示方式开关
    public static boolean USE_SHARK_SHOW_PASSCODE = false;

    /**
     * 项目多语言开关
     */
    public final boolean MULTI_LANG_ENABLED = true;
    /**
     * Final, so getLangDefault, isMultiLangEnabled and isMultiAgentEnabled return these fixed
     * values.
     */
    public final String  LANG_DEFAULT = "zh_CN";
    public final boolean MULTI_AGENT_ENABLED = true;


    /**
     * O+开发环境配置
     */
    public void setOplusDevelpSettings() {

        // Both the HTTP and HTTPS fields get the same address here, so whichever getter a caller
        // uses, it reaches the same host and port.
        SERVER_HTTP = "http://203.0.113.10:6682";
        SERVER_HTTPS = "http://203.0.113.10:6682";

        SERVER_IMAGE = "http://203.0.113.10:8000";
        SERVER_HTML = "http://203.0.113.10:8089";

        SERVER_PASS_CODE = "ws://203.0.113.10:9060";
        OSS_ENDPOINT = "https://oss-cn-shenzhen.aliyuncs.com";
        YUN_WANG_APP_KEY = "YOUR_YUNXIN_APP_KEY";
        IS_SHOW_BRIDGE_LOGO = false;
        SERVICE_MAIL = "office@company.example";
        // All three environments use the same countdown value and OSS endpoint; the setters differ
        // in the server addresses, the app key, the Alipay identifiers and the project name.
        PHONE_AUTH_CODE_INTERVAL = 60000;
        ALIPAY_PARTNER = "YOUR_ALIPAY_PARTNER_ID";
        ALIPAY_SELLER = "seller@company.example";
        ALIPAY_RSA_PRIVATE = "";

        // PROJECT_FLAG is static, so running this setter on any instance changes the flag for all
        // of them.
        PROJECT_FLAG = 0; // 项目编号(0 O+)
        PROJECT_NAME = "O+开发环境"; // 项目名称
    }

    /**
     * O+测试环境配置
     */
    public void setOplusTestSettins() {

        // Unlike development, the test API runs on port 8443, and the image and HTML servers are
        // reached by host name rather than by IP address.
        SERVER_HTTP = "https://203.0.113.11:8443";
        SERVER_HTTPS = "https://203.0.113.11:8443";

        SERVER_IMAGE = "https://test.server.example:4000";
        SERVER_HTML = "https://test.server.example:4089";

        SERVER_PASS_CODE = "ws://203.0.113.11:9080";
        OSS_ENDPOINT = "https://oss-cn-shenzhen.aliyuncs.com";
        YUN_WANG_APP_KEY = "YOUR_YUNXIN_APP_KEY";
        IS_SHOW_BRIDGE_LOGO = false;
        SERVICE_MAIL = "office@company.example";
        PHONE_AUTH_CODE_INTERVAL = 60000;
        ALIPAY_PARTNER = "YOUR_ALIPAY_PARTNER_ID";
        ALIPAY_SELLER = "seller@company.example";
        ALIPAY_RSA_PRIVATE = "";

        PROJECT_FLAG = 0; // 项目编号(0 O+)
        PROJECT_NAME = "O+测试环境"; // 项目名称
    }

    /**
     * O+生产环境配置
     */
    public void setOplusProduceSettings() {

        // Production moves the API, image and HTML servers onto host names, and also changes the
        // app key and both Alipay identifiers.
        SERVER_HTTP = "https://app.server.example:8443";
        SERVER_HTTPS = "https://app.server.example:8443";

        SERVER_IMAGE = "https://www.server.example:4000";
        SERVER_HTML = "https://www.server.example:4089";

        SERVER_PASS_CODE = "ws://203.0.113.12:9080";
        OSS_ENDPOINT = "https://oss-cn-shenzhen.aliyuncs.com";
        YUN_WANG_APP_KEY = "YOUR_YUNXIN_APP_KEY_PROD";
        IS_SHOW_BRIDGE_LOGO = false;
        SERVICE_MAIL = "office@company.example";
        PHONE_AUTH_CODE_INTERVAL = 60000;
        ALIPAY_PARTNER = "YOUR_ALIPAY_PARTNER_ID_PROD";
        ALIPAY_SELLER = "payments@company.example";
        ALIPAY_RSA_PRIVATE = "";

        PROJECT_FLAG = 0; // 项目编号(0 O+)
        PROJECT_NAME = "O+生产环境"; // 项目名称
    }

    /**
     * Stores the caller's array reference as given; a null or empty array is replaced by the
     * defaults on the next getGuideDrawableList call.
     */
    public void setGuideDrawableList(int[] value) {
        this.guideDrawableList = value;
    }

    public int[] getGuideDrawableList() {
        // Lazy default: when no list is set, or the list is empty, three built-in guide images are
        // used. For example, after setGuideDrawableList(new int[0]) this returns {guide_1,
        // guide_2, guide_3}. The default is written back into the field, so later calls return the
        // same array.
        if ((guideDrawableList == null) || (guideDrawableList.length == 0)) {
            guideDrawableList = new int[] { R.drawable.guide_1,
                    R.drawable.guide_2, R.drawable.guide_3 };
        }

        // Returns the stored array itself, so a caller changing its elements changes what later
        // calls see.
        return guideDrawableList;
    }

    public int getENV_DEFAULT() {
        return this.ENV_DEFAULT;
    }

    /*********************************************************
     * / 环境的配置项
     ********************************************/

    /**
     * 获取公共接口区域内网地址
     * 
     * @return
     */
    public String getServerHttp() {
        // Returns the last value written by an environment setter, or null if no setter has run.
        return SERVER_HTTP;
    }

    /**
     * 获取公共接口区域外网地址
     * 
     * @return
     */
    public String getServerHttps() {
        return SERVER_HTTPS;
    }

    /**
     * 钱包的接口地址
     * 
     * @return
     */
    public String getUrlBaseWallet() {
        return URL_BASE_WALLET;
    }

    /**
     * 获取普通图片请求服务的地址
     * 
     * @return
     */
    public String getServerImage() {
        return SERVER_IMAGE;
    }

    /**
     * H5界面请求地址
     * 
     * @return
     */
    public String getServerHtml() {
        return SERVER_HTML;
    }

    /**
     * H5离线界面请求地址
     * 
     * @return
     */
    public String getSERVER_HTML_CORDOVA() {
        return SERVER_HTML_CORDOVA;
    }

    /**
     * 获取支付宝客户id
     * 
     * @return
     */
    public String getAlipayPartner() {
        return ALIPAY_PARTNER;
    }

    /**
     * 获取支付宝卖家id
     * 
     * @return
     */
    public String getAlipaySeller() {
        return ALIPAY_SELLER;
    }

    /**
     * 获取支付宝rsa 私有key
     * 
     * @return
     */
    public String getAlipayRsaPrivate() {
        return ALIPAY_RSA_PRIVATE;
    }

    /**
     * 获取通行码服务地址
     * 
     * @return
     */
    public String getServerPassCode() {
        return SERVER_PASS_CODE;
    }

    /**
     * 获取阿里的oss地址 如：https://oss-cn-shenzhen.aliyuncs.com
     * 
     * @return
     */
    public String getOssEndpoint() {
        return OSS_ENDPOINT;
    }

    public boolean isShowBridgeLogo() {
        return IS_SHOW_BRIDGE_LOGO;
    }

    /**
     * 查找反馈时的提醒
     * 
     * @return
     */
    public String getServiceMail() {
        return SERVICE_MAIL;
    }

    public String getAPP_SYSTEM() {
        return APP_SYSTEM;
    }

    /**
     * 获取手机验证码倒计时
     * 
     * @return
     */
    public int getPhoneAuthCodeInterval() {
        return PHONE_AUTH_CODE_INTERVAL;
    }

    /**
     * 获取网易云appkey
     * 
     * @return
     */
    public String getYunWangAppKey() {
        return YUN_WANG_APP_KEY;
    }

    public int getEnviromentType() {
        return enviromentType;
    }

    /**
     * 获取项目配置：是否显示WX_PAY
     * 
     * @return
     */
    public int getIS_SHOW_WX_PAY() {
        // Reads the shared static switch (per its comment, 0 hides and 1 shows), not a
        // per-instance value.
        return IS_SHOW_WX_PAY;
    }

    /**
     * 获取项目配置：是否显示ALIY_PAY
     * 
     * @return
     */
    public int getIsShowAliyPay() {
        return IS_SHOW_ALIY_PAY;
    }

    public boolean isUseSharkShowPasscode() {
        return USE_SHARK_SHOW_PASSCODE;
    }

    /**
     * Ignores the module info and builds a new instance on every call.
     */
    @Override
    public FunctionModuleInterface<RetFunctionModuleNavigate.FunctionModuleInfo> getHomeFragmentNative(
            RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo) {
        return HomeFragmentNative.newInstance();
    }

    @Override
    public FunctionModuleInterface<RetFunctionModuleNavigate.FunctionModuleInfo> getPersonalServiceFragment(
            RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo) {
        return PersonalServiceFragment.newInstance();
    }

    @Override
    public FunctionModuleInterface<RetFunctionModuleNavigate.FunctionModuleInfo> getPassCodeFragment(
            RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo) {
        // The only factory method that reads its argument: it passes the module's name to the
        // pass-code fragment, so a null argument throws NullPointerException here, while the other
        // factory methods accept null.
        return PassCodeFragment.newInstance(functionModuleInfo.getName());
    }

    @Override
    public FunctionModuleInterface<RetFunctionModuleNavigate.FunctionModuleInfo> getEnterpriseServiceFragment(
            RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo) {
        // The enterprise-service slot is filled by a ParkingFragment, created with its constructor
        // rather than a newInstance factory.
        return new ParkingFragment();
    }

    @Override
    public FunctionModuleInterface<RetFunctionModuleNavigate.FunctionModuleInfo> getMineFragment(
            RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo) {
        // Passes an empty string to the fragment factory; the same is done for HumorFragment
        // below.
        return MineFragment.newInstance("");
    }

    @Override
    public FunctionModuleInterface<RetFunctionModuleNavigate.FunctionModuleInfo> getHumorFragment(
            RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo) {
        return HumorFragment.newInstance("");
    }

    @Override
    public Fragment getRepairFragment(Object object) {
        // The argument is ignored, and each call returns a new RepairFragment.
        return new RepairFragment();
    }

    public int getAnimationDrawable() {
        // Always returns the same drawable resource id, used as the loading animation.
        return R.drawable.frame_animation_loading;
    }

    /**
     * 获取项目多国语言默认语种
     * @return
     */
    public String getLangDefault(){
        return LANG_DEFAULT;
    }

    public boolean isMultiLangEnabled(){
        return MULTI_LANG_ENABLED;
    }

    public boolean isMultiAgentEnabled(){
        return MULTI_AGENT_ENABLED;
    }
}

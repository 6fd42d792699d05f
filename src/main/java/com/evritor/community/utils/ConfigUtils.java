/*
 * Holds the app's global settings as static fields. These are a list of ConfigUtilsBean profiles,
 * the active profile, and the server URLs, payment keys and flags copied from it. Creating the
 * singleton through getInstence adds a built-in profile at index 0 and calls initUrl. initUrl runs
 * initServer to copy the profile's values, then rebuilds every endpoint URL from the base
 * addresses. The HTTP, HTTPS, image, HTML and wallet bases are replaced by the oplus.server system
 * property, so endpoints built on them point at that host. addConfigSettings appends a profile and
 * activates it the same way.
 */
package com.evritor.community.utils;

import android.os.Environment;
import android.util.Pair;

import com.example.test.module_commonconstrution.Base.setting.BaseGlobalConfigBean;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.individuation.ehouse.Constants;
import com.evritor.community.pageChange.FragmentInceptManager;
import com.module.oplus.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 全局变量配置表
 */
public class ConfigUtils {
    public static final boolean MULTI_LANG_ENABLED = true;
    public static final boolean MULTI_AGENT_ENABLED = true;

    private static boolean isDebug;

    public static final String LANG_DEFAULT = "zh_CN";


    /**
     * Active profile chosen by initServer. It is null until getInstence or initUrl has run, so
     * initGuideList, getAnimationDrawable and initUrl's last line throw a NullPointerException
     * before then.
     */
    private static ConfigUtilsBean mConfigUtilsBean;

    public static boolean isBuildingSearchEnabled() {
        return false;
    }

    public static boolean isHideWeChatPay() {
        return false;
    }

    /**
     * volatile so the double-checked locking in getInstence publishes a fully constructed instance
     * to other threads.
     */
    private static volatile ConfigUtils instance = null;

    /**
     * Shared by all callers and never replaced. The index given to initUrl addresses this list, so
     * removing entries shifts which profile a given index means.
     */
    private static List<ConfigUtilsBean> configList;
    private static List<String> configProjectNameList;


    static {
        configList = new ArrayList<>();
        configProjectNameList = new ArrayList<>();
    }

    /**
     * Runs once, from getInstence. It registers a built-in test profile as entry 0, hands it to
     * FragmentInceptManager, then activates entry 0, so the static URLs are filled before the
     * instance is returned.
     */
    private ConfigUtils() {

        ConfigUtilsBean demo = new ConfigUtilsBean();
        demo.setOplusTestSettins();
        configList.add(demo);

        FragmentInceptManager.getInstence().setFragmentToker(demo);

        initUrl(CONFIG_DEFAULT);
    }


    /**
     * Copies the profile at configDefault into the static fields, and throws
     * IndexOutOfBoundsException when the index is outside configList. It must run before the URL
     * rebuild in initUrl, which only concatenates the bases set here.
     */
    private static void initServer(int configDefault) {
        mConfigUtilsBean = configList.get(configDefault);
        Constants.ENV_DEFAULT = mConfigUtilsBean.getENV_DEFAULT();


        SERVER_HTTP = mConfigUtilsBean.getServerHttp();
        SERVER_HTTPS = mConfigUtilsBean.getServerHttps();
        SERVER_IMAGE = mConfigUtilsBean.getServerImage();
        SERVER_HTML = mConfigUtilsBean.getServerHtml();
        URL_BASE_WALLET = mConfigUtilsBean.getUrlBaseWallet();
        SERVER_PASS_CODE = mConfigUtilsBean.getServerPassCode();
        //服务器指向本机(系统属性 oplus.server)
        String local = System.getProperty("oplus.server", "http://127.0.0.1:8090");
        // Overwrites the five bases read just above with the oplus.server property or its default,
        // so the profile's own values for them are discarded.
        SERVER_HTTP = SERVER_HTTPS = SERVER_IMAGE = SERVER_HTML = URL_BASE_WALLET = local;
        SERVER_PASS_CODE = local.replace("http", "ws");

        //图片存储(OSS)指向本机(系统属性 oplus.oss,默认同 oplus.server)
        OSS_ENDPOINT = System.getProperty("oplus.oss", local);
        // Everything from here on still comes from the profile, unaffected by the system
        // properties.
        YUN_WANG_APP_KEY = mConfigUtilsBean.getYunWangAppKey();

        IS_SHOW_BRIDGE_LOGO = mConfigUtilsBean.isShowBridgeLogo();
        SERVICE_MAIL = mConfigUtilsBean.getServiceMail();
        APP_SYSTEM = mConfigUtilsBean.getAPP_SYSTEM();
        PHONE_AUTH_CODE_INTERVAL = mConfigUtilsBean.getPhoneAuthCodeInterval();
        IS_SHOW_WX_PAY = mConfigUtilsBean.getIS_SHOW_WX_PAY();
        IS_SHOW_ALIY_PAY = mConfigUtilsBean.getIsShowAliyPay();
        USE_SHARK_SHOW_PASSCODE = mConfigUtilsBean.isUseSharkShowPasscode();

        ALIPAY_PARTNER = mConfigUtilsBean.getAlipayPartner();
        ALIPAY_SELLER = mConfigUtilsBean.getAlipaySeller();
        ALIPAY_RSA_PRIVATE = mConfigUtilsBean.getAlipayRsaPrivate();


        BaseGlobalConfigBean.setTypeSettingsEnvironment(mConfigUtilsBean.getEnviromentType());
    }



    /**
     * The unlocked check skips the lock once the instance exists. The second check inside the lock
     * stops two threads that both saw null from each running the constructor, which would add the
     * built-in profile twice.
     */
    public static ConfigUtils getInstence() {
        if (instance == null) {
            synchronized (ConfigUtils.class) {
                if (instance == null) {
                    instance = new ConfigUtils();
                }
            }
        }

        return instance;
    }



    //当前参数配置信息标识
    private static final int CONFIG_DEFAULT = 0;



    public static final String CLIENT_TYPE = "C3";
    public static final String APP_TYPE = "2";
    public static final String MODULE_VERSION = "2";


    /**
     * Starts as "5", but initServer overwrites it with the profile's value.
     */
    public static String APP_SYSTEM = "5";

    public static final int PAGER_SCROLL_INTERVAL = 3000;

    public static final int STATUS_BAR_DEFAULT_ALPHA = 0x7f;
    /**
     * These three are set only by initServer and stay 0 until it runs.
     */
    public static int PHONE_AUTH_CODE_INTERVAL;
    public static  int IS_SHOW_WX_PAY;
    public static  int IS_SHOW_ALIY_PAY;

    //图片尺寸限制
    public static final int PIC_LIMIT_AUTH_H = 640;
    public static final int PIC_LIMIT_AUTH_W = 640;
    public static final int PIC_LIMIT_COMMENT_H = 640;
    public static final int PIC_LIMIT_COMMENT_W = 640;
    public static final int PIC_LIMIT_HEAD_H = 100;
    public static final int PIC_LIMIT_HEAD_W = 100;
    public static final int PIC_LIMIT_REPAIR_H = 640;
    public static final int PIC_LIMIT_REPAIR_W = 640;

    /**
     * APP字段
     */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    public static final String WB_APP_ID = "YOUR_WB_APP_ID";
    public static final String WB_APP_SECRET = "YOUR_WB_APP_SECRET";
    public static boolean IS_SHOW_BRIDGE_LOGO;
    public static String SERVICE_MAIL;

    /**
     * Returns the live list itself, so changes made by callers alter which profile each index
     * selects.
     */
    public List<ConfigUtilsBean> getSettingBeanList() {
        return configList;
    }

    /**
     * Reads the active profile, so setup must have run first.
     */
    public static int[] initGuideList() {

        return mConfigUtilsBean.getGuideDrawableList();
    }


    /**
     * Builds a new array on each call, so one caller's changes to it do not reach others.
     */
    public static SHARE_MEDIA[] initShareBoard() {
        return new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,};
    }


    public static boolean isDebug() {
        return isDebug;
    }

    public static void setIsDebug(boolean isDebug) {
        ConfigUtils.isDebug = isDebug;

    }


    public static final String FLAT_DEFAULT_CITY = "深圳";//房认证默认城市
    public static final String PROJECT = "/Community";//项目名称

    public static final String COMPNAY = "/EvriTor";
    public static final String DOCUMENT = "/Document";
    public static final String IMG = "/Image";
    public static final String CACHE = "/Cache";
    public static final String MEDIA = "/MEDIA";
    public static final String HTML = "/HTML";
    public static final String SOUND = "/Sound";
    public static final String APK = "/APK";

    /**
     * Static initializers run top to bottom, and SERVER_HTTP is declared below and still null
     * here. So this field and the URL fields after it start as strings such as "null/DbCenter"
     * until initUrl reassigns them.
     */
    public static String SERVER_SUBSCRIBE = ConfigUtils.SERVER_HTTP + "/DbCenter";
    //主干线
    private static String SERVER_HTTP;
    public static String SERVER_HTTPS;
    private static String SERVER_IMAGE;
    public static String SERVER_HTML;

    /**
     * Holds the ws form of the base that initServer derives, used only for SERVER_PASS_CODE_PUSH.
     */
    private static String SERVER_PASS_CODE;
    //请注意文件结尾是否有"/"
    //服务器接口配置
    public static String SERVER_LOGIN = SERVER_HTTPS + "/DbCenter";         //登录
    public static String SERVER_UPLOAD = SERVER_IMAGE + "/api/imginfo/upload";        //图片上传
    public static String SERVER_HEAD_IMAGE = SERVER_IMAGE + "/files/";            //头像请求
    public static String SERVER_IDENTITY = SERVER_HTTP + "/DbCenter";
    public static String SERVER_FOOD = SERVER_HTTP + "/DbCenter";
    public static String SERVER_PERSONAL = SERVER_HTTP + "/DbCenter";             //个人中心
    public static String SERVER_NOTICE = SERVER_HTTP + "/DbCenter";
    public static String SERVER_ADV = SERVER_HTTP + "/DbCenter";                 //广告
    public static String SERVER_HOME = SERVER_HTTP + "/DbCenter";                //主页
    public static String SERVER_REPAIR = SERVER_HTTP + "/DbCenter";              //报修
    public static String SERVER_ALIPAY = SERVER_HTTP + "/DbCenter";
    public static String SERVER_PUSH = SERVER_HTTP + "/DbCenter";
    public static String SERVER_FLAT = SERVER_HTTP + "/DbCenter";                //房认证
    public static String SERVER_HTML_HOME = SERVER_HTML + "/Pages/newIndex/index.html";
    public static String SERVER_CRM = SERVER_HTTP + "/CrmCenter";
    public static String SERVER_HOUSE = SERVER_HTTP + "/DbCenter";
    public static String SERVER_AUDIO_UPLOAD = SERVER_HTTP + "/DbCenter/";          //录音上传
    public static String SERVER_WELFARE_HTML = SERVER_HTML + "/Pages/Act/ActList.html";          //福利
    public static String SERVER_GAME_DETAIL_HTML_HEAD = SERVER_HTML + "/pages/act/";
    public static String SERVER_HTML_FOOD_DETAIL = SERVER_HTML + "/Pages/bus/product.html";       //食
    public static String SERVER_CODE_HTML = SERVER_HTML + "/Pages/Pass/passcode.html";
    public static String SERVER_HTML_STATION_DETAIL = SERVER_HTML + "/Pages/bus/ework.html";
    public static String SERVER_PASS_CODE_PUSH = SERVER_PASS_CODE + "/CommonService/PassportConnector";
    public static String SERVER_CHECK_UPDATE = SERVER_HTTP + "/DbCenter";           //全局APK检查更新
    public static String SERVER_PARKING = SERVER_HTTP + "/DbCenter";//停车场模块服务
    public static String SERVER_SHARE = SERVER_IMAGE + "//files/temp";//分享功能服务
    public static String SERVER_WELFARE = SERVER_HTTP + "/welfare-web";
    public static String SERVER_RENTCAR = SERVER_HTTP + "/welfare-web";
    public static String SERVER_EWORK = SERVER_HTTP + "/DbCenter";
    public static String SERVER_OSS_UPLOAD = SERVER_HTTP + "/DbCenter";


    public static String URL_BASE_WALLET;

    /**
     * The external storage directory plus COMPNAY and PROJECT gives a path ending in
     * /EvriTor/Community, and the folders below hang off it.
     */
    public static final String FILE_ROOT = Environment.getExternalStorageDirectory() + COMPNAY + PROJECT;//SD卡根目录
    public static final String FILE_DOC = FILE_ROOT + DOCUMENT;//文档缓存目录
    public static final String FILE_IMAGE = FILE_ROOT + IMG;//图片缓存目录
    public static final String FILE_CACHE = FILE_ROOT + CACHE;//缓存目录
    public static final String FILE_MEDIA = FILE_ROOT + MEDIA;//媒体目录
    /**
     * Nested under the cache folder, giving a path ending in /Community/Cache/HTML.
     */
    public static final String FILE_HTML = FILE_CACHE + HTML;//H5本地缓存目录
    /**
     * File.separator supplies the slash here, so the path ends in /Community/NetCache.
     */
    public static final String PATH_NET_CACHE = FILE_ROOT + File.separator + "NetCache";
    /**
     * These three are relative paths with no leading slash, unlike the FILE_ROOT-based ones, so
     * callers must join them to a base themselves.
     */
    public static final String FILE_CACHE_IMAGELOADER = "EvriTor/Community/Cache/ImageLoder";
    public static final String FILE_CACHE_HTML = "EvriTor/Community/Cache/HTML";
    public static final String FILE_APK = "EvriTor/Community/APK";
    public static String SERVER_HTML_CORDOVA;

    /**
     * APK下载目录
     */
    public static final String FILE_APK_CUSTOMER_DOWNLOAD = FILE_ROOT + "/APK";
    public static final String APK_NAME = "Community.apk";

    //语言
    public static final List<Pair<String, String>> LANGUAGES = new ArrayList<Pair<String, String>>() {{
        // Double-brace initialization: an anonymous ArrayList subclass whose initializer adds
        // pairs of locale code and display name. The first code matches LANG_DEFAULT.
        add(new Pair<String, String>("zh_CN", "简体中文"));
        add(new Pair<String, String>("en", "English"));
    }


    };
    public static boolean USE_SHARK_SHOW_PASSCODE;
    /**
     * Set in initServer from the oplus.oss property, falling back to the oplus.server value.
     */
    public static String OSS_ENDPOINT;
    public static String YUN_WANG_APP_KEY;
    public static String ALIPAY_PARTNER;
    public static String ALIPAY_SELLER;
    public static String ALIPAY_RSA_PRIVATE;

    public static void initUrl(int configDefault) {

        initServer(configDefault);
        /*基础头*/
        SERVER_LOGIN = SERVER_HTTPS + "/DbCenter";
        SERVER_UPLOAD = SERVER_IMAGE + "/api/imginfo/upload";
        SERVER_HEAD_IMAGE = SERVER_IMAGE + "/files/";

        SERVER_IDENTITY = SERVER_HTTP + "/DbCenter";
        SERVER_FOOD = SERVER_HTTP + "/DbCenter";
        SERVER_PERSONAL = SERVER_HTTP + "/DbCenter";
        SERVER_NOTICE = SERVER_HTTP + "/DbCenter";
        SERVER_SUBSCRIBE = SERVER_HTTP + "/DbCenter";
        SERVER_ADV = SERVER_HTTP + "/DbCenter";
        SERVER_HOME = SERVER_HTTP + "/DbCenter";
        SERVER_REPAIR = SERVER_HTTP + "/DbCenter";
        SERVER_ALIPAY = SERVER_HTTP + "/DbCenter";
        SERVER_PUSH = SERVER_HTTP + "/DbCenter";
        SERVER_PASS_CODE_PUSH = SERVER_PASS_CODE + "/CommonService/PassportConnector";
        SERVER_CHECK_UPDATE = SERVER_HTTP + "/DbCenter";
        SERVER_FLAT = SERVER_HTTP + "/DbCenter";
        SERVER_HTML_HOME = SERVER_HTML + "/Pages/newIndex/index.html";
        SERVER_HTML_FOOD_DETAIL = SERVER_HTML + "/Pages/bus/product.html";
        SERVER_HTML_STATION_DETAIL = SERVER_HTML + "/Pages/bus/ework.html";
        SERVER_CODE_HTML = SERVER_HTML + "/Pages/Pass/passcode.html";
        SERVER_PARKING = SERVER_HTTP + "/DbCenter";
        SERVER_SHARE = SERVER_IMAGE + "//files/temp";
        SERVER_RENTCAR = SERVER_HTTP + "/welfare-web";
        SERVER_GAME_DETAIL_HTML_HEAD = SERVER_HTML + "/pages/act/";
        SERVER_WELFARE = SERVER_HTTP + "/welfare-web";
        SERVER_WELFARE_HTML = SERVER_HTML + "/Pages/Act/ActList.html";
        SERVER_EWORK = SERVER_HTTP + "/DbCenter";
        SERVER_CRM = SERVER_HTTP + "/CrmCenter";
        SERVER_AUDIO_UPLOAD = SERVER_HTTP + "/DbCenter/";
        SERVER_OSS_UPLOAD = SERVER_HTTP + "/DbCenter";
        SERVER_HOUSE = SERVER_HTTP + "/DbCenter";
        // Taken straight from the profile rather than from the overridden bases, so oplus.server
        // does not affect it.
        SERVER_HTML_CORDOVA = mConfigUtilsBean.getSERVER_HTML_CORDOVA();

    }

    /**
     * The new profile becomes the last index and is activated at once; for example, it lands at
     * index 1 right after the built-in one. It is also handed to FragmentInceptManager, as the
     * constructor does.
     */
    public void addConfigSettings(ConfigUtilsBean bean) {
        configList.add(bean);
        FragmentInceptManager.getInstence().setFragmentToker(bean);
        initUrl(configList.size() - 1);
    }

    /**
     * Removes the first entry, if any, without calling initUrl, so the active profile and the URLs
     * stay as they were while later entries' indices drop by one.
     */
    public void minusConfigSettings() {
        if(!configList.isEmpty()) {
            configList.remove(configList.get(0));
        }
    }

    /**
     * Per-instance tab icons, one drawable per home tab in order; setHomePageIcons replaces the
     * whole array reference.
     */
    private int[] homePageIcons = {
            R.drawable.selector_tab_home_fragment,
            R.drawable.selector_tab_person_service_fragment,
            R.drawable.selector_tab_code_fragment,
            R.drawable.selector_tab_company_service_fragment,
            R.drawable.selector_tab_personal_fragment,
            R.drawable.selector_tab_humor_fragment};


    public void setHomePageIcons(int[] homePageIcons) {
        this.homePageIcons = homePageIcons;
    }

    public int[] getHomePageIcons() {
        return homePageIcons;
    }
    /**
     * Delegates to the active profile, so it needs setup to have run.
     */
    public int getAnimationDrawable() {
        return mConfigUtilsBean.getAnimationDrawable();
    }


}

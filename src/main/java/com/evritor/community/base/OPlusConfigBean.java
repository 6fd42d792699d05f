/*
 * Fills the ConfigUtilsBean fields it inherits with one environment's server endpoints, keys,
 * payment identifiers and display names, chosen by an integer code. Codes 0, 1 and 2 select
 * development, test and production. Any other code falls to the default branch and changes
 * nothing. A bean is configured by creating it and calling setOPlusEvnSettings once, as
 * OPlusApplication does for codes 1 and 2.
 */
package com.evritor.community.base;

import com.evritor.community.data.ConfigUtilsBean;

/**
 * O+ 环境设置
 */
public class OPlusConfigBean extends ConfigUtilsBean {

    /**
     * Writes only the fields listed in the chosen branch, and every other field keeps its earlier
     * value; for example, case 0 leaves URL_BASE_WALLET untouched, while cases 1 and 2 set it.
     */
    public void setOPlusEvnSettings(int environment) {
        switch (environment) {
            case 0: //配置开发环境
                //服务器地址
                SERVER_HTTP = "http://203.0.113.10:6682";
                SERVER_HTTPS = "http://203.0.113.10:6682";
                SERVER_IMAGE = "http://203.0.113.10:8000";
                SERVER_HTML = "http://203.0.113.10:8089";
                SERVER_PASS_CODE = "ws://203.0.113.10:9060";
                //OSS
                OSS_ENDPOINT = "https://oss-cn-shenzhen.aliyuncs.com";
                YUN_WANG_APP_KEY = "YUN_WANG_APP_KEY_TEST";

                IS_SHOW_BRIDGE_LOGO = false;
                SERVICE_MAIL ="service@company.example";
                PHONE_AUTH_CODE_INTERVAL= 60000;//获取验证码间隔60s

                //支付宝
                ALIPAY_PARTNER ="ALIPAY_PARTNER_TEST";
                ALIPAY_SELLER ="seller-test@company.example";
                ALIPAY_RSA_PRIVATE = "";

                // PROJECT_FLAG, APP_SYSTEM, IS_SHOW_BRIDGE_LOGO and USE_SHARK_SHOW_PASSCODE get
                // the same values in all three branches, so the environments differ only in
                // endpoints, keys, payment identifiers and names.
                PROJECT_FLAG = 0;
                //系统名称
                PROJECT_NAME = "O+开发环境";
                //系统区分
                APP_SYSTEM = "6";

                USE_SHARK_SHOW_PASSCODE=true;
                break;

            case 1: //配置测试环境
                URL_BASE_WALLET = "http://203.0.113.11:8083";//测试环境钱包
                //服务器地址
                SERVER_HTTP = "http://203.0.113.12:9080";
                SERVER_HTTPS = "http://203.0.113.12:9080";
                SERVER_IMAGE = "https://test.app.example:4000";
                SERVER_HTML = "https://test.app.example:4089";
                SERVER_PASS_CODE = "ws://203.0.113.12:9080";
                //OSS
                OSS_ENDPOINT = "https://oss-cn-shenzhen.aliyuncs.com";
                YUN_WANG_APP_KEY = "YUN_WANG_APP_KEY_TEST";
                IS_SHOW_BRIDGE_LOGO = false;

                //服务邮箱
                SERVICE_MAIL ="service@company.example";
                PHONE_AUTH_CODE_INTERVAL= 60000;//获取验证码间隔60s

                //支付宝
                ALIPAY_PARTNER ="ALIPAY_PARTNER_TEST";
                ALIPAY_SELLER ="seller-test@company.example";
                ALIPAY_RSA_PRIVATE = "";
                PROJECT_FLAG = 0;
                //系统名称
                PROJECT_NAME = "O+测试环境";
                //系统区分
                APP_SYSTEM = "6";

                USE_SHARK_SHOW_PASSCODE=true;
                break;

            // Production differs from test in its server hosts, wallet address, app key, payment
            // partner and seller, and PROJECT_NAME.
            case 2: // 生产环境
                URL_BASE_WALLET = "http://203.0.113.13:8081";//生产环境的钱包地址
                //服务器地址
                SERVER_HTTP = "https://api.app.example:8443";
                SERVER_HTTPS = "https://api.app.example:8443";
                SERVER_IMAGE = "https://www.app.example:4000";
                SERVER_HTML = "https://www.app.example:4089";
                SERVER_PASS_CODE = "ws://203.0.113.14:9080";
                //OSS
                OSS_ENDPOINT = "https://oss-cn-shenzhen.aliyuncs.com";
                YUN_WANG_APP_KEY = "YUN_WANG_APP_KEY_PROD";
                IS_SHOW_BRIDGE_LOGO = false;

                //服务邮箱
                SERVICE_MAIL ="service@company.example";
                PHONE_AUTH_CODE_INTERVAL= 60000;//获取验证码间隔60s

                //支付宝
                ALIPAY_PARTNER ="ALIPAY_PARTNER_PROD";
                ALIPAY_SELLER ="seller@company.example";
                ALIPAY_RSA_PRIVATE = "";

                PROJECT_FLAG = 0;
                //系统名称
                PROJECT_NAME = "O+生产环境";
                //系统区分
                APP_SYSTEM = "6";
                USE_SHARK_SHOW_PASSCODE=true;
                break;

            // An unknown code writes no field, so the bean keeps whatever values it already had.
            default:
                break;
        }
    }


}

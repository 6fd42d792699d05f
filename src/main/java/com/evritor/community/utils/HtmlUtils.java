/*
 * Builds the addresses of the app's server-hosted web pages. Each one joins a base address from
 * ConfigUtils, or a path from the caller, with query parameters read from CacheUtils, such as
 * token, project id, user id, app version and language. Every public method is static and
 * independent: it normalises the base, picks "?" or "&" to open the query, appends its parameters
 * in a fixed order, logs most results through LogUtils and returns the string. The only state is
 * TAG and the cached session values, which are read again on each call, so a URL reflects the
 * cache at the moment it is built. Values are appended unencoded except in getAct, which passes
 * two of them through Uri.encode.
 */
package com.evritor.community.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.evritor.community.ework2.data.StationBean;

public class HtmlUtils {
    private static final String TAG = "HtmlUtils";

    /**
     * The base is a fixed constant, so the query always opens with "?token=" and is followed by
     * pid, userId, appversion and lang.
     */
    public static String getHomeUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(ConfigUtils.SERVER_HTML_HOME).append("?token=");
        sb.append(CacheUtils.getToken());
        sb.append("&pid=").append(CacheUtils.getProjectId());
        sb.append("&userId=").append(CacheUtils.getUserId());
        sb.append("&appversion=").append(CacheUtils.getAppVersion());
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "home url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Adds token, userId and pid only when the given URL lacks them, then always appends
     * appversion and lang. For example, "a.html?x=1" with no ids becomes
     * "a.html?x=1&token=T&userId=U&pid=P&appversion=V&lang=L".
     */
    public static String getHomeDetailUrl(String url) {
        // A null url starts the builder empty, so it is handled the same way as "".
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        if (!TextUtils.isEmpty(url)) {
            // Only the token branch chooses between "?" and "&", based on whether the caller's URL
            // already has a query.
            if (!url.contains("token=")) {
                if (url.contains("?")) sb.append("&");
                else sb.append("?");
                sb.append("token=").append(CacheUtils.getToken());
            }
            // These two checks always use "&" as the separator. They test the original url, so
            // anything appended above does not affect them.
            if (!url.contains("userId=")) {
                sb.append("&userId=").append(CacheUtils.getUserId());
            }
            if (!url.contains("pid=")) {
                sb.append("&pid=").append(CacheUtils.getProjectId());
            }
        }
        // appversion and lang are added on every path, including empty input, where the result is
        // just "&appversion=V&lang=L".
        sb.append("&appversion=").append(CacheUtils.getAppVersion());
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "home detail url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Same shape as the home URL, but the user id travels under the key "uid" rather than
     * "userId".
     */
    public static String getWelfareUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(ConfigUtils.SERVER_WELFARE_HTML).append("?token=");
        sb.append(CacheUtils.getToken());
        sb.append("&pid=").append(CacheUtils.getProjectId());
        sb.append("&uid=").append(CacheUtils.getUserId());
        sb.append("&appversion=").append(CacheUtils.getAppVersion());
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "welfare url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Both the id and the project id come from the caller rather than the cache, and no token is
     * added.
     */
    public static String getInviteUrl(String id,String projectId) {
        StringBuilder sb = new StringBuilder();
        sb.append(ConfigUtils.SERVER_CODE_HTML).append("?id=");
        sb.append(id);
        sb.append("&projectId=").append(projectId);
        sb.append("&userId=").append(CacheUtils.getUserId());
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "invite url:" + sb.toString());
        return sb.toString();
    }

    /**
     * The page path is fixed, so the query always opens with "?".
     */
    public static String getApplyServiceUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(ConfigUtils.SERVER_HTML).append("/Pages/Pro/prolist.html");
        sb.append("?token=").append(CacheUtils.getToken());
        sb.append("&pid=").append(CacheUtils.getProjectId());
        sb.append("&userId=").append(CacheUtils.getUserId());
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "apply service url:" + sb.toString());
        return sb.toString();
    }

    /**
     * path must be non-null because startsWith is called on it directly. A missing leading slash
     * is supplied, so "Pages/x.html" and "/Pages/x.html" both become SERVER_HTML +
     * "/Pages/x.html".
     */
    public static String getMyApplyServiceUrl(String path) {
        StringBuilder sb = new StringBuilder();
        if (!path.startsWith("/")) {
            sb.append(ConfigUtils.SERVER_HTML).append("/").append(path);
        } else {
            sb.append(ConfigUtils.SERVER_HTML).append(path);
        }

        // The whole joined string is checked, so a query already present in path is continued with
        // "&" instead of a second "?".
        if (sb.toString().contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        sb.append("token=").append(CacheUtils.getToken());
        sb.append("&pid=").append(CacheUtils.getProjectId());
        sb.append("&userId=").append(CacheUtils.getUserId());
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "apply service url:" + sb.toString());
        return sb.toString();
    }

    /**
     * The pid parameter carries the id argument rather than the cached project id.
     */
    public static String getFoodDetail(String id) {
        StringBuilder sb = new StringBuilder();
        sb.append(ConfigUtils.SERVER_HTML_FOOD_DETAIL).append("?token=");
        sb.append(CacheUtils.getToken());
        sb.append("&pid=").append(id);
        sb.append("&userId=").append(CacheUtils.getUserId());
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "home url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Parameters are appended starting with "&", so the given url must already contain a query for
     * the result to parse.
     */
    public static String getPushHomeDetailUrl(String url) {
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append("&token=").append(CacheUtils.getToken());
        sb.append("&pid=").append(CacheUtils.getProjectId());
        sb.append("&userId=").append(CacheUtils.getUserId());
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "push home detail url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Also expects url to carry a query already. The "p" value is the current time in
     * milliseconds, so two calls made at different times yield different URLs. A null url would
     * fail when passed to the StringBuilder constructor.
     */
    public static String getCrazyBuyAndGroup(String url){
        StringBuilder sb = new StringBuilder(url);
        sb.append("&pid=").append(CacheUtils.getProjectId());
        sb.append("&userId=").append(CacheUtils.getUserId());
        sb.append("&token=").append(CacheUtils.getToken());
        sb.append("&p=").append(System.currentTimeMillis());
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "getCrazyBuyAndGroup:" + sb.toString());
        return sb.toString();
    }

    /**
     * Opens the query with "?", so the given url is expected to have none of its own.
     */
    public static String getHumorUrl(String url){
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append("?token=").append(CacheUtils.getToken());
        sb.append("&pid=").append(CacheUtils.getProjectId());
        sb.append("&userId=").append(CacheUtils.getUserId());
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "humor url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Uses a fixed server address and a fixed pid literal. Only the token is taken from the cache,
     * and nothing is logged.
     */
    public static String getTestHtml() {
        StringBuilder sb = new StringBuilder();
        sb.append("http://192.168.0.178:8888/Pages/Act/ActList");
        sb.append(".html?");
        sb.append("pid=");
        sb.append("f0b6e0d9-924d-11e5-9fd2-1051721b3e5d");
        sb.append("&token=");
        sb.append(CacheUtils.getToken());
        return sb.toString();
    }

    /**
     * An empty or null module name falls back to the activity list page.
     */
    public static String getActivityUrl(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            moduleName = "Pages/NewIndex/Activity/myActivity.html";
        }
        if (!moduleName.contains("https")) {
            moduleName = ConfigUtils.SERVER_HTML + "/" + moduleName;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(moduleName).append("?token=");
        sb.append(CacheUtils.getToken());
        sb.append("&pid=").append(CacheUtils.getProjectId());
        sb.append("&userId=").append(CacheUtils.getUserId());
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        // The app version goes out under "android_version" here, not "appversion".
        sb.append("&android_version=").append(CacheUtils.getAppVersion());
        LogUtils.e(TAG, "activity url:" + sb.toString());
        return sb.toString();
    }

    /**
     * This check uses "http", which also matches "https" addresses. No pid is added, and "p"
     * carries the current time in milliseconds.
     */
    public static String getMyServiceUrl(String moduleName) {
        if (moduleName == null || !moduleName.contains("http")) {
            moduleName = ConfigUtils.SERVER_HTML + "/" + moduleName;
        }
        StringBuilder sb = new StringBuilder(moduleName);
        if (moduleName.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        sb.append("token=").append(CacheUtils.getToken());
        sb.append("&userId=").append(CacheUtils.getUserId());
        sb.append("&p=").append(System.currentTimeMillis());
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "my servide url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Sends token, pid and a time value but no userId. The frommine=1 flag sits between p and lang
     * and is added only when fromMine is true.
     */
    public static String getMyHouseUrl(String moduleName, boolean fromMine) {
        if (moduleName == null || !moduleName.contains("http")) {
            moduleName = ConfigUtils.SERVER_HTML + "/" + moduleName;
        }

        StringBuilder sb = new StringBuilder(moduleName);
        if (moduleName.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }

        sb.append("token=").append(CacheUtils.getToken());
        sb.append("&pid=").append(CacheUtils.getProjectId());
        sb.append("&p=").append(System.currentTimeMillis());

        if (fromMine) {
            sb.append("&frommine=1");
        }
        sb.append("&lang=").append(CacheUtils.getCurLanguage());

        LogUtils.e(TAG, "my house url:" + sb.toString());
        return sb.toString();
    }

    /**
     * String.valueOf turns a null url into the text "null", which then takes the "?token=" branch.
     */
    public static String getLogisticsInfoUrl(String url) {
        StringBuilder sb = new StringBuilder(String.valueOf(url));
        if (null != url && url.contains("?")) {
            sb.append("&token=");
        } else {
            sb.append("?token=");
        }
        sb.append(CacheUtils.getToken());
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "logistics info url:" + sb.toString());
        return sb.toString();
    }

    /**
     * stationBean must be non-null. Its id fills pid on the station detail page.
     */
    public static String getStationWebUrl(StationBean stationBean) {
        StringBuilder sb = new StringBuilder();
        sb.append(ConfigUtils.SERVER_HTML_STATION_DETAIL).append("?token=");
        sb.append(CacheUtils.getToken());
        sb.append("&pid=").append(stationBean.getId());
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "station web url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Builds the same station detail page, but here the url argument is placed into pid as is.
     */
    public static String getWebDetailUrl(String url) {
        StringBuilder sb = new StringBuilder();
        sb.append(ConfigUtils.SERVER_HTML_STATION_DETAIL).append("?token=");
        sb.append(CacheUtils.getToken());
        sb.append("&pid=").append(url);
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "web detail url:" + sb.toString());
        return sb.toString();
    }

    /**
     * A non-https url is joined to SERVER_HTML with no "/" added, so "/a.html?x=1" becomes
     * SERVER_HTML + "/a.html?x=1". lang is appended with "&", so the url needs an existing query.
     */
    public static String getVRUrl(String url) {
        LogUtils.e(TAG, "VR addr:" + url);
        if (!url.contains("https")) url = ConfigUtils.SERVER_HTML + url;
        StringBuilder sb = new StringBuilder(url);
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "VR url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Relative paths are resolved against SERVER_HTML. A leading "/" is kept as is and a missing
     * one is inserted, so "x.html" and "/x.html" give the same base. Parameters are then joined
     * with "?" or "&" according to the resolved string.
     */
    public static String getFullUrl(String url) {
        if (url == null || !url.contains("http")) {
            if (null == url || url.startsWith("/")) {
                url = ConfigUtils.SERVER_HTML + url;
            } else {
                url = ConfigUtils.SERVER_HTML + "/" + url;
            }
        }

        StringBuilder sb = new StringBuilder(url);
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }

        sb.append("token=").append(CacheUtils.getToken());
        sb.append("&userId=").append(CacheUtils.getUserId());
        sb.append("&pid=").append(CacheUtils.getProjectId());
        sb.append("&p=").append(System.currentTimeMillis());
        sb.append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "full url:" + sb.toString());
        return sb.toString();
    }

    public static String getProjectFullUrl(String url) {
        StringBuilder sb = new StringBuilder(url);
        sb.append("&token=").append(CacheUtils.getToken());
        sb.append("&pid=").append(CacheUtils.getProjectId());
        sb.append("&userId=").append(CacheUtils.getUserId());
        return sb.toString();
    }

    /**
     * Returns the raw, undecoded value of one query parameter, or null when either input is empty
     * or the parameter is absent. For "p.html?id=5&pid=7" and "pid", it finds "&pid=" and returns
     * "7".
     */
    private static String getParam(String url, String param) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(param)) return null;
        String dst = null;
        // Matching with a leading "&" or "?" keeps "Id" from matching inside "userId=". "&" is
        // tried first, and "?" covers a parameter that comes first in the query.
        String resultParam = "&" + param + "=";
        int index = url.indexOf(resultParam);
        if (index == -1) {
            resultParam = "?" + param + "=";
            index = url.indexOf(resultParam);
        }

        if (index == -1) return dst;

        // The value runs to the next "&", or to the end of the string when the parameter is last.
        int endIndex = url.indexOf("&", index + resultParam.length());
        if (endIndex == -1) {
            dst = url.substring(index + resultParam.length());
        } else {
            dst = url.substring(index + resultParam.length(), endIndex);
        }
        return dst;
    }

    /**
     * Resolves moduleName the same way getFullUrl does, then appends only id=data, without any
     * session values.
     */
    public static String getQrData(String moduleName, String data) {
        if (moduleName == null || !moduleName.contains("http")) {
            if (null == moduleName || moduleName.startsWith("/")) {
                moduleName = ConfigUtils.SERVER_HTML + moduleName;
            } else {
                moduleName = ConfigUtils.SERVER_HTML + "/" + moduleName;
            }
        }
        StringBuilder sb = new StringBuilder(moduleName);
        if (moduleName.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        sb.append("id=").append(data);
        LogUtils.i(TAG, "QR_url" + sb.toString());
        return sb.toString();
    }

    /**
     * Before building the VR apply page, VRTitle is rewritten. It is split on "&"; if the second
     * piece splits on ";" into two or more parts, the title becomes the first piece, then a fixed
     * percent-encoded string, then the second ";" part. For example, "A&b;C;D&E" becomes "A" +
     * that string + "C"; "b", "D" and "E" are dropped.
     */
    public static String getApplyVr(String id,String VRTitle){
        if (!TextUtils.isEmpty(VRTitle)){
            String[] strings= VRTitle.split("&");
            String[] vrts=strings.length > 1 ? strings[1].split(";") : new String[0];
            if (vrts.length > 1) {
                // Replacing vrts[0] within itself always yields exactly the replacement string,
                // even when vrts[0] is empty.
                String s=vrts[0].replace(vrts[0],"%C2%B0");
                VRTitle=strings[0]+s+vrts[1];
            }
        }
        // The literal never contains "https", so SERVER_HTML and "/" are always prepended.
        String moduleName = "Pages/NewIndex/VR/apply.html";
        if (!moduleName.contains("https")) {
            moduleName = ConfigUtils.SERVER_HTML + "/" + moduleName;
        }
        StringBuilder sb = new StringBuilder(moduleName);
        sb.append("?token=").append(CacheUtils.getToken())
                .append("&pid=").append(CacheUtils.getProjectId())
                .append("&id=").append(id).append("&VRTitle=").append(VRTitle).append("&lang=").append(CacheUtils.getCurLanguage())
                .append("&appversion=").append(CacheUtils.getAppVersion()).append("&native=1");
        LogUtils.e(TAG, "vr_url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Applies the same title rewrite as getApplyVr, then builds the detail page with both id and
     * vrId.
     */
    public static String getADetails(String id,String vrId,String VRTitle){
        if (!TextUtils.isEmpty(VRTitle)){
            String[] strings= VRTitle.split("&");
            String[] vrts=strings.length > 1 ? strings[1].split(";") : new String[0];
            if (vrts.length > 1) {
                String s=vrts[0].replace(vrts[0],"%C2%B0");
                VRTitle=strings[0]+s+vrts[1];
            }
        }
        String moduleName = "Pages/NewIndex/VR/detailComp.html";
        if (!moduleName.contains("https")) {
            moduleName = ConfigUtils.SERVER_HTML + "/" + moduleName;
        }
        StringBuilder sb = new StringBuilder(moduleName);
        sb.append("?token=").append(CacheUtils.getToken())
                .append("&pid=").append(CacheUtils.getProjectId())
                .append("&id=").append(id).append("&vrId=").append(vrId).append("&VRTitle=").append(VRTitle).append("&lang=").append(CacheUtils.getCurLanguage())
                .append("&appversion=").append(CacheUtils.getAppVersion()).append("&native=1");
        LogUtils.e(TAG, "vr_url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Same title rewrite and parameters as getApplyVr, without an id.
     */
    public static String getSeeVr(String VRTitle){
        if (!TextUtils.isEmpty(VRTitle)){
            String[] strings= VRTitle.split("&");
            String[] vrts=strings.length > 1 ? strings[1].split(";") : new String[0];
            if (vrts.length > 1) {
                String s=vrts[0].replace(vrts[0],"%C2%B0");
                VRTitle=strings[0]+s+vrts[1];
            }
        }
        String moduleName = "Pages/NewIndex/VR/applytype.html";
        if (!moduleName.contains("https")) {
            moduleName = ConfigUtils.SERVER_HTML + "/" + moduleName;
        }
        StringBuilder sb = new StringBuilder(moduleName);
        sb.append("?token=").append(CacheUtils.getToken())
                .append("&pid=").append(CacheUtils.getProjectId())
                .append("&VRTitle=").append(VRTitle).append("&lang=").append(CacheUtils.getCurLanguage())
                .append("&appversion=").append(CacheUtils.getAppVersion()).append("&native=1");
        LogUtils.e(TAG, "vr_url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Fixed page path, so the query opens with "?" and the news id goes out as "id".
     */
    public static String getNewsUrl(String newsId) {
        String moduleName = "Pages/NewIndex/newsDetail.html";
        if (!moduleName.contains("https")) {
            moduleName = ConfigUtils.SERVER_HTML + "/" + moduleName;
        }
        StringBuilder sb = new StringBuilder(moduleName);
        sb.append("?token=").append(CacheUtils.getToken())
                .append("&pid=").append(CacheUtils.getProjectId())
                .append("&id=").append(newsId)
                .append("&userId=").append(CacheUtils.getUserId())
                .append("&appversion=").append(CacheUtils.getAppVersion())
                .append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "news_url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Same parameter layout as getNewsUrl, but for the activity detail page.
     */
    public static String getActUrl(String actId) {
        String moduleName = "Pages/NewIndex/Activity/detail.html";
        if (!moduleName.contains("https")) {
            moduleName = ConfigUtils.SERVER_HTML + "/" + moduleName;
        }
        StringBuilder sb = new StringBuilder(moduleName);
        sb.append("?token=").append(CacheUtils.getToken())
                .append("&pid=").append(CacheUtils.getProjectId())
                .append("&id=").append(actId)
                .append("&userId=").append(CacheUtils.getUserId())
                .append("&appversion=").append(CacheUtils.getAppVersion())
                .append("&lang=").append(CacheUtils.getCurLanguage());
        LogUtils.e(TAG, "news_url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Adds backIndex=1 after the usual session parameters.
     */
    public static String getComment(String id) {
        String moduleName = "Pages/NewIndex/comments.html";
        if (!moduleName.contains("https")) {
            moduleName = ConfigUtils.SERVER_HTML + "/" + moduleName;
        }
        StringBuilder sb = new StringBuilder(moduleName);
        sb.append("?token=").append(CacheUtils.getToken())
                .append("&pid=").append(CacheUtils.getProjectId())
                .append("&id=").append(id)
                .append("&userId=").append(CacheUtils.getUserId())
                .append("&appversion=").append(CacheUtils.getAppVersion())
                .append("&lang=").append(CacheUtils.getCurLanguage())
                .append("&backIndex=").append(1);
        LogUtils.e(TAG, "comment_url:" + sb.toString());
        return sb.toString();
    }

    /**
     * HTMLUrl must be non-null, and only an "https" address skips the SERVER_HTML prefix. The
     * query always opens with "?". actImg and actTitle are encoded with Uri.encode while actPrice
     * is appended raw.
     */
    public static String getAct(String id, String HTMLUrl, String actImg, String actTitle, String actPrice) {
        if (!HTMLUrl.contains("https")) {
            HTMLUrl = ConfigUtils.SERVER_HTML + "/" + HTMLUrl;
        }
        StringBuilder sb = new StringBuilder(HTMLUrl);
        sb.append("?token=").append(CacheUtils.getToken())
                .append("&pid=").append(CacheUtils.getProjectId())
                .append("&id=").append(id)
                .append("&userId=").append(CacheUtils.getUserId())
                .append("&actImg=").append(Uri.encode(actImg))
                .append("&actTitle=").append(Uri.encode(actTitle))
                .append("&actPrice=").append(actPrice)
                .append("&appversion=").append(CacheUtils.getAppVersion())
                .append("&lang=").append(CacheUtils.getCurLanguage())
                .append("&backIndex=").append(1);
        LogUtils.e(TAG, "comment_url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Only resolves the address against SERVER_HTML. No query parameters are added.
     */
    public static String getPDFUrl(String HTMLUrl) {
        if (!HTMLUrl.contains("https")) {
            HTMLUrl = ConfigUtils.SERVER_HTML + "/" + HTMLUrl;
        }
        LogUtils.e(TAG, "pdf_url:" + HTMLUrl);
        return HTMLUrl;
    }

    /**
     * The project id is sent as "sys_projectId". The base is resolved and the separator chosen the
     * same way as in getFullUrl.
     */
    public static String getDetailUrl(String url, String Id) {
        LogUtils.i(TAG, "data" + url);
        if (url == null || !url.contains("http")) {
            if (null == url || url.startsWith("/")) {
                url = ConfigUtils.SERVER_HTML + url;
            } else {
                url = ConfigUtils.SERVER_HTML + "/" + url;
            }
        }

        StringBuilder sb = new StringBuilder(url);
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        sb.append("id=").append(Id);
        sb.append("&sys_projectId=").append(CacheUtils.getProjectId());
        sb.append("&token=").append(CacheUtils.getToken());
        LogUtils.i(TAG, "detail_url" + sb.toString());
        return sb.toString();
    }

    /**
     * Same resolution as getDetailUrl, but it sends companyId instead of a project id.
     */
    public static String getIntroduceUrl(String url, String Id,String companyId) {
        if (url == null || !url.contains("http")) {
            if (null == url || url.startsWith("/")) {
                url = ConfigUtils.SERVER_HTML + url;
            } else {
                url = ConfigUtils.SERVER_HTML + "/" + url;
            }
        }

        StringBuilder sb = new StringBuilder(url);
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        sb.append("id=").append(Id);
        sb.append("&companyId=").append(companyId);
        sb.append("&token=").append(CacheUtils.getToken());
        LogUtils.i(TAG, "detail_url" + sb.toString());
        return sb.toString();
    }

    /**
     * Opens with "?" when url has no query and otherwise continues with "&", then adds only the
     * token.
     */
    public static String getTokenUrl(String url) {
        StringBuilder sb = new StringBuilder(url);
        if (null != url && !url.contains("?")) {
            sb.append("?");
        } else {
            sb.append("&");
        }

        sb.append("token=").append(CacheUtils.getToken());
        LogUtils.e(TAG, "get token url:" + sb.toString());
        return sb.toString();
    }

    /**
     * The page path ends in "?", so gameId opens the query directly.
     */
    public static String getScratchOffUrl(String gameId) {
        StringBuilder sb = new StringBuilder(ConfigUtils.SERVER_HTML);
        sb.append("/Pages/Act/scratchCard.html?");
        sb.append("gameId=").append(gameId).append("&token=").append(CacheUtils.getToken());
        LogUtils.e(TAG, "get scratch-off url:" + sb.toString());
        return sb.toString();
    }

    /**
     * The path already ends in "?", so the feature id opens the query as "id".
     */
    public static String getFeatureDetailUrl(String Tid) {
        StringBuilder sb = new StringBuilder(ConfigUtils.SERVER_HTML);
        sb.append("/Pages/newIndex/Miens/detail.html?");
        sb.append("id=").append(Tid).append("&token=").append(CacheUtils.getToken());
        LogUtils.e(TAG, "get enterprise feature detail url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Resolves the base like getFullUrl and sends the company id as "id" with the token.
     */
    public static String getCompanyDetail(String url, String companyId) {
        if (url == null || !url.contains("http")) {
            if (null == url || url.startsWith("/")) {
                url = ConfigUtils.SERVER_HTML + url;
            } else {
                url = ConfigUtils.SERVER_HTML + "/" + url;
            }
        }
        StringBuilder sb = new StringBuilder(url);
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        sb.append("id=").append(companyId);
        sb.append("&token=").append(CacheUtils.getToken());
        LogUtils.i(TAG, "QR_url" + sb.toString());
        return sb.toString();
    }

    /**
     * userId here is the caller's argument, the recipient side, not the cached user. type goes out
     * as giveType.
     */
    public static String getSendRedFlower(String userId,String type){
        StringBuilder sb = new StringBuilder(ConfigUtils.SERVER_HTML);
        sb.append("/Pages/newIndex/Flower/sendFlower.html?");
        sb.append("userId=").append(userId).append("&token=").append(CacheUtils.getToken()).append("&pid=")
                .append(CacheUtils.getProjectId()).append("&giveType=").append(type);
        LogUtils.e(TAG, "get enterprise feature detail url:" + sb.toString());
        return sb.toString();
    }

    /**
     * The literal ends in "?", so the query starts directly with "token=". isWifi is appended as
     * "true" or "false".
     */
    public static String getEdu(String newsId, boolean isWifi) {
        String moduleName = "/Pages/Edu/eduDetail.html?";
        if (!moduleName.contains("https")) {
            moduleName = ConfigUtils.SERVER_HTML + "/" + "/Pages/Edu/eduDetail.html?";
        }
        StringBuilder sb = new StringBuilder(moduleName);
        sb.append("token=").append(CacheUtils.getToken())
                .append("&pid=").append(CacheUtils.getProjectId())
                .append("&newsId=").append(newsId)
                .append("&isWifi=").append(isWifi)
                .append("&userId=").append(CacheUtils.getUserId())
                .append("&appversion=").append(CacheUtils.getAppVersion())
                .append("&lang=").append(CacheUtils.getCurLanguage())
                .append("&backIndex=").append(1);
        LogUtils.e(TAG, "comment_url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Query opens with "?" after the fixed list path.
     */
    public static String getInvoiceUrl() {
        String moduleName = "/pages/newindex/einvoice/invoicelist.html";
        if (!moduleName.contains("https")) {
            moduleName = ConfigUtils.SERVER_HTML + "/" + "/pages/newindex/einvoice/invoicelist.html";
        }
        StringBuilder sb = new StringBuilder(moduleName);
        sb.append("?token=").append(CacheUtils.getToken())
                .append("&pid=").append(CacheUtils.getProjectId())
                .append("&userId=").append(CacheUtils.getUserId())
                .append("&appversion=").append(CacheUtils.getAppVersion())
                .append("&lang=").append(CacheUtils.getCurLanguage())
                .append("&backIndex=").append(1);
        LogUtils.e(TAG, "comment_url:" + sb.toString());
        // isInvoice is appended after the log call, so the logged URL lacks it while the returned
        // one has it.
        sb.append("&isInvoice=").append(true);
        return sb.toString();
    }

    /**
     * Same parameters as getInvoiceUrl for the record list page, and isInvoice is again added
     * after logging.
     */
    public static String getInvoiceHistoryUrl() {
        String moduleName = "/Pages/NewIndex/Einvoice/recordList.html";
        if (!moduleName.contains("https")) {
            moduleName = ConfigUtils.SERVER_HTML + "/" + "/Pages/NewIndex/Einvoice/recordList.html";
        }
        StringBuilder sb = new StringBuilder(moduleName);
        sb.append("?token=").append(CacheUtils.getToken())
                .append("&pid=").append(CacheUtils.getProjectId())
                .append("&userId=").append(CacheUtils.getUserId())
                .append("&appversion=").append(CacheUtils.getAppVersion())
                .append("&lang=").append(CacheUtils.getCurLanguage())
                .append("&backIndex=").append(1);
        LogUtils.e(TAG, "comment_url:" + sb.toString());
        sb.append("&isInvoice=").append(true);
        return sb.toString();
    }

    /**
     * Parameters start with "&token=", so moduleName must already contain a query. A non-https
     * moduleName also gets SERVER_HTML and "/" prepended.
     */
    public static String getInvoiceDetailUrl(String moduleName) {
        if (!moduleName.contains("https")) {
            moduleName = ConfigUtils.SERVER_HTML + "/" + moduleName;
        }
        StringBuilder sb = new StringBuilder(moduleName);
        sb.append("&token=").append(CacheUtils.getToken())
                .append("&pid=").append(CacheUtils.getProjectId())
                .append("&userId=").append(CacheUtils.getUserId())
                .append("&appversion=").append(CacheUtils.getAppVersion())
                .append("&lang=").append(CacheUtils.getCurLanguage())
                .append("&backIndex=").append(1).append("&isInvoice=").append(true);
        LogUtils.e(TAG, "comment_url:" + sb.toString());
        return sb.toString();
    }

    /**
     * The moduleName argument goes out as busId and ids goes out raw as subIdList. allSubFlag is
     * fixed at 0 and fromNative at 1.
     */
    public static String getInvoiceUrlToDetail(String moduleName, String ids){
        String moduleName1 = "/Pages/NewIndex/Einvoice/issueinvoice.html";
        if (!moduleName1.contains("https")) {
            moduleName1 = ConfigUtils.SERVER_HTML + "/" + "/Pages/NewIndex/Einvoice/issueinvoice.html";
        }
        StringBuilder sb = new StringBuilder(moduleName1);
        sb.append("?token=").append(CacheUtils.getToken())
                .append("&pid=").append(CacheUtils.getProjectId())
                .append("&userId=").append(CacheUtils.getUserId())
                .append("&busId=").append(moduleName).append("&allSubFlag=").append(0).append("&subIdList=").append(ids)
                .append("&appversion=").append(CacheUtils.getAppVersion())
                .append("&lang=").append(CacheUtils.getCurLanguage())
                .append("&fromNative=").append(1).append("&isInvoice=").append(true);
        LogUtils.e(TAG, "comment_url:" + sb.toString());
        return sb.toString();
    }

    /**
     * The argument is sent as the record "id" on the fixed record detail page.
     */
    public static String getInvoiceDetailUrl1(String moduleName) {
        String moduleName1 = "/Pages/NewIndex/Einvoice/recordDetail.html";
        if (!moduleName1.contains("https")) {
            moduleName1 = ConfigUtils.SERVER_HTML + "/" + "/Pages/NewIndex/Einvoice/recordDetail.html";
        }
        StringBuilder sb = new StringBuilder(moduleName1);
        sb.append("?token=").append(CacheUtils.getToken())
                .append("&pid=").append(CacheUtils.getProjectId())
                .append("&id=").append(moduleName)
                .append("&userId=").append(CacheUtils.getUserId())
                .append("&appversion=").append(CacheUtils.getAppVersion())
                .append("&lang=").append(CacheUtils.getCurLanguage())
                .append("&backIndex=").append(1).append("&isInvoice=").append(true);
        LogUtils.e(TAG, "comment_url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Appends the logged-in user's phone number directly with no separator, so url must already
     * end with the parameter name it belongs to.
     */
    public static String getParkUrl(String url) {
        StringBuilder sb = new StringBuilder(url);
        sb.append(CacheUtils.getLoginInfo().getTel());
        LogUtils.e(TAG, "full url:" + sb.toString());
        return sb.toString();
    }

    /**
     * Builds a hash-route path rather than a query: name, token, x and y become "/"-separated
     * segments. For example, name "A" with x 121.5 and y 30.0 gives "…#/cusmaps/A/T/121.5/30.0".
     */
    public static String getMapUrl(String name, double x, double y) {
        String url = "html5/www/idCard.html#/cusmaps";
        if (!url.contains("https")) {
            url = ConfigUtils.SERVER_HTML_CORDOVA + "/" + "html5/www/idCard.html#/cusmaps";
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append("/").append(name).append("/")
                .append(CacheUtils.getToken()).append("/")
                .append(x).append("/").append(y);
        return sb.toString();
    }

    /**
     * Identical to getMapUrl except that the route ends in "cusmap".
     */
    public static String getMapUrl1(String name, double x, double y) {
        String url = "html5/www/idCard.html#/cusmap";
        if (!url.contains("https")) {
            url = ConfigUtils.SERVER_HTML_CORDOVA + "/" + "html5/www/idCard.html#/cusmap";
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append("/").append(name).append("/")
                .append(CacheUtils.getToken()).append("/")
                .append(x).append("/").append(y);
        return sb.toString();
    }

    /**
     * Same construction as getParkUrl: the login phone number is appended directly to the given
     * url.
     */
    public static String getParkingInvoice(String url){
        StringBuilder sb = new StringBuilder(url);
        sb.append(CacheUtils.getLoginInfo().getTel());
        LogUtils.e(TAG, "full url:" + sb.toString());
        return sb.toString();
    }
}

/*
 * Static helpers that keep small app settings in Android SharedPreferences files opened in private
 * mode, with most settings in a file of their own. Most pairs write one value with commit(), which
 * saves synchronously and returns whether the write succeeded. The matching getter returns a fixed
 * default when the key is absent: false, "", -1, true or "01". Several setters take the key from
 * the caller, so the getter has to be given the same key. Two address histories store a list in
 * one per-user file by prefixing each field key with the entry index and keeping the count under
 * "SIZE". Saving appends an entry, reading rebuilds the entries in index order, and clearing wipes
 * the file.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.evritor.community.data.RetVisitAddr;
import com.evritor.community.data.WebViewCacheBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own; every method opens its preferences file through the given Context on
 * each call, so any Context of the app reaches the same data.
 */
public class PreferencesUtils {

    /**
     * Writes a caller-chosen long into the "VersionUpdate" file, the same file KEY_VERSION_UPDATE
     * names, so a caller key equal to one of the version-check keys below would overwrite that
     * entry.
     */
    public static boolean putLong(Context context, String name, long vaule) {
        Editor editor = context.getSharedPreferences("VersionUpdate", Context.MODE_PRIVATE).edit();
        editor.putLong(name, vaule);
        return editor.commit();
    }

    public static long getLong(Context context, String name) {
        // Defaults to -1, so a stored -1 cannot be told apart from a missing key.
        return getLong(context, name, -1);
    }

    /**
     * Returns the given fallback when the key is absent; reading a key stored as another type
     * throws ClassCastException.
     */
    public static long getLong(Context context, String name, long vaule) {
        SharedPreferences prefs = context.getSharedPreferences("VersionUpdate", Context.MODE_PRIVATE);
        return prefs.getLong(name, vaule);
    }


    /**
     * Removes only this one key from the "VersionUpdate" file and leaves every other entry in
     * place; returns the commit result.
     */
    public static boolean removeSharedPreferenceByKey(Context context, String name) {
        Editor editor = context.getSharedPreferences("VersionUpdate", Context.MODE_PRIVATE).edit();
        editor.remove(name);
        return editor.commit();
    }


    /**
     * 升级检查是否完毕
     */
    private static final String KEY_CHECK_VERSION_COMPLETED = "key_check_version_completed";
    /**
     * Public file name shared by the version-check fields below and by putLong, getLong and
     * removeSharedPreferenceByKey above.
     */
    public static final String KEY_VERSION_UPDATE = "VersionUpdate";

    public static boolean putCheckUpdateCompleted(Context context, boolean checkVersionCompleted) {
        Editor editor = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_CHECK_VERSION_COMPLETED, checkVersionCompleted);
        return editor.commit();
    }

    /**
     * Stays false until putCheckUpdateCompleted has stored a value.
     */
    public static boolean getCheckUpdateCompleted(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_CHECK_VERSION_COMPLETED, false);
    }

    /**
     * 是否需要升级
     */
    private static final String KEY_IS_NEED_UPDATE = "key_is_need_update";

    public static boolean putIsNeedUpdate(Context context, boolean isNeedUpdate) {
        Editor editor = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_IS_NEED_UPDATE, isNeedUpdate);
        return editor.commit();
    }

    /**
     * False until putIsNeedUpdate has stored a value.
     */
    public static boolean getIsNeedUpdate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_IS_NEED_UPDATE, false);
    }

    /**
     * 最新的版本号
     */
    private static final String KEY_LATEST_VERSION_NUMBER = "key_latest_version_number";

    public static boolean putLatestVersionNumber(Context context, String latestVersionNumber) {
        Editor editor = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_LATEST_VERSION_NUMBER, latestVersionNumber);
        return editor.commit();
    }

    /**
     * Returns "" when no version has been stored, so callers see an empty string rather than null.
     */
    public static String getLatestVersionnumber(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_LATEST_VERSION_NUMBER, "");
    }

    /**
     * 更新内容介绍
     */
    private static final String KEY_LATEST_UPDATE_INFO = "key_latest_update_info";

    public static boolean putLatestUpdateInfo(Context context, String updateInfo) {
        Editor editor = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_LATEST_UPDATE_INFO, updateInfo);
        return editor.commit();
    }

    /**
     * Returns "" when no update text has been stored.
     */
    public static String getLatestUpdateInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_LATEST_UPDATE_INFO, "");
    }

    /**
     * 最新版本的更新代码
     */
    private static final String KEY_LATEST_UPDATE_CODE = "key_latest_update_code";

    public static boolean putLatestUpdateCode(Context context, String updateurl) {
        Editor editor = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_LATEST_UPDATE_CODE, updateurl);
        return editor.commit();
    }

    /**
     * Returns "" when nothing has been stored under KEY_LATEST_UPDATE_CODE.
     */
    public static String getLatestUpdateCode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_LATEST_UPDATE_CODE, "");
    }


    /**
     * 更新版本对话框是否展示
     */
    private static final String KEY_UPDATE_NOTICE_DIALOG_SHOW = "key_update_notice_dialog_show";

    @Deprecated
    public static boolean putUpdateDialogShow(Context context, boolean isshow) {
        Editor editor = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_UPDATE_NOTICE_DIALOG_SHOW, isshow);
        return editor.commit();
    }

    @Deprecated
    public static boolean getUpdateDialogShow(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_UPDATE_NOTICE_DIALOG_SHOW, false);
    }

    /**
     * 当前工程id
     */
    public final static String PROJECT_ID = "project_id";

    /**
     * Writes into the "project_id" file under the caller's key; putCurrentProjectPicture writes to
     * the same file, so the two need distinct keys or one value replaces the other.
     */
    public static boolean putCurrentProjectId(Context context, String key, String currentProjectId) {
        Editor editor = context.getSharedPreferences(PROJECT_ID, Context.MODE_PRIVATE).edit();
        editor.putString(key, currentProjectId);
        return editor.commit();
    }

    /**
     * Returns "" when nothing is stored under that key.
     */
    public static String getCurrentProjectId(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PROJECT_ID, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    /**
     * 当前工程图
     */
    public static boolean putCurrentProjectPicture(Context context, String key, String currentProjectPicture) {
        // Shares the "project_id" file with the project id setter; the caller's key alone keeps
        // the two apart.
        Editor editor = context.getSharedPreferences(PROJECT_ID, Context.MODE_PRIVATE).edit();
        editor.putString(key, currentProjectPicture);
        return editor.commit();
    }

    public static String getCurrentProjectPicture(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PROJECT_ID, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    /**
     * 项目id是否改变
     */
    private final static String KEY_STATE_PROJECT_CHANGE = "key_satte_project_change";

    /**
     * Keeps one boolean per caller key in its own file, so separate screens can track the change
     * independently; missing keys read false.
     */
    public static boolean putProjectIdIsChanged(Context context, String key, boolean isChanged) {
        Editor editor = context.getSharedPreferences(KEY_STATE_PROJECT_CHANGE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, isChanged);
        return editor.commit();
    }

    public static boolean getProjectIdIsChanged(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(KEY_STATE_PROJECT_CHANGE, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    /**
     * 认证信息是否改变
     */
    public final static String SUBMIT_CERTIFICATE = "submit_certificate";
    private static final String KEY_SUBMIT_CERTIFICATE = "key_submit_certificate";

    /**
     * The file name and the key are two different constants: SUBMIT_CERTIFICATE names the file and
     * KEY_SUBMIT_CERTIFICATE names the entry.
     */
    public static boolean putCertificateChanged(Context context, boolean isChanged) {
        Editor editor = context.getSharedPreferences(SUBMIT_CERTIFICATE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_SUBMIT_CERTIFICATE, isChanged);
        return editor.commit();
    }

    public static boolean getCertificateChanged(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SUBMIT_CERTIFICATE, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_SUBMIT_CERTIFICATE, false);
    }


    /**
     * 用户是否添加了通行小区
     */
    private static final String UPDATE_PASS_AREA = "update_pass_area";
    private static final String KEY_ADD_PASS_AREA = "key_add_pass_area";

    /**
     * Stores a single flag in the "update_pass_area" file; getAddPassArea reads false until this
     * has run.
     */
    public static boolean putAddPassArea(Context context, boolean add) {
        Editor editor = context.getSharedPreferences(UPDATE_PASS_AREA, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_ADD_PASS_AREA, add);
        return editor.commit();
    }

    public static boolean getAddPassArea(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(UPDATE_PASS_AREA, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_ADD_PASS_AREA, false);
    }

    /**
     * 历史住址
     */
    private static final String ORDER_HISTORY_ADDRESS = "history_order";
    /**
     * Layout of a history file: "SIZE" holds the entry count, and entry i keeps each field under i
     * joined with a suffix. For example, entry 0's name is under "0_NAME" and entry 3's project ID
     * is under "3_ID_PROJECT".
     */
    private static final String KEY_SIZE_HISTORY_ADRESS = "SIZE";
    private static final String KEY_ID_HISTORY_ADRESS = "_ID";// 历史住址ID
    private static final String KEY_AREA_ID_HISTORY_ADRESS = "_ID_AREA";// 历史住址小区ID
    private static final String KEY_BUILDING_ID_HISTORY_ADRESS = "_ID_BUILDING";// 历史住址栋ID
    private static final String KEY_PROJECT_ID_HISTORY_ADRESS = "_ID_PROJECT";// 历史住址项目ID
    private static final String KEY_NAME_HISTORY_ADRESS = "_NAME";// 历史住址名称
    private static final String KEY_TYPE_HISTORY_ADRESS = "_TYPE";// 历史住址类型

    /**
     * 保存APP浏览过的所有历史住址
     */
    public static boolean saveOrderHistoryAddr(Context mContext, RetVisitAddr.VisitAddrInfo mAddInfos) {
        // The file name ends with CacheUtils.getUserId(), so each user gets a separate history.
        // The file is opened before the null check, so a null address still triggers that lookup.
        SharedPreferences mSharePre = mContext.getSharedPreferences(ORDER_HISTORY_ADDRESS + CacheUtils.getUserId(), Context.MODE_PRIVATE);
        if (mAddInfos == null)
            return false;
        // A missing "SIZE" reads 0, so the first save of a new user's file skips the loop and
        // writes index 0.
        int length = mSharePre.getInt(KEY_SIZE_HISTORY_ADRESS, 0);// 获取存储的历史住址的条目数
        for (int i = 0; i < length; i++) {
            String name = mSharePre.getString(i + KEY_NAME_HISTORY_ADRESS, "");
            // Duplicates are matched on unit name only. A match returns true without writing,
            // which keeps the earlier entry even when the new one has other IDs.
            if (name.equals(mAddInfos.getUnitName())) {
                return true;
            }
        }
        Editor mEdit = mSharePre.edit();
        // Example: with SIZE 2 (entries 0 and 1), the new address goes under the "2_" keys and
        // SIZE becomes 3. The count and all fields go in one commit, so they are saved together.
        mEdit.putInt(KEY_SIZE_HISTORY_ADRESS, length + 1); // 将先前保存的历史住址的个数加一
        mEdit.putString(length + KEY_ID_HISTORY_ADRESS, mAddInfos.getId());
        mEdit.putString(length + KEY_AREA_ID_HISTORY_ADRESS, mAddInfos.getUnitId());
        mEdit.putString(length + KEY_BUILDING_ID_HISTORY_ADRESS, mAddInfos.getBuildId());
        mEdit.putString(length + KEY_PROJECT_ID_HISTORY_ADRESS, mAddInfos.getProjectId());
        mEdit.putString(length + KEY_NAME_HISTORY_ADRESS, mAddInfos.getUnitName());
        mEdit.putString(length + KEY_TYPE_HISTORY_ADRESS, mAddInfos.getTypeAddress());
        return mEdit.commit();
    }

    /**
     * 获取历史住址
     */
    public static List<RetVisitAddr.VisitAddrInfo> getOrderHistoryAddr(Context mContext) {
        // Uses the same per-user file name as saveOrderHistoryAddr; a different user id reads a
        // different list.
        SharedPreferences mSharePre = mContext.getSharedPreferences(ORDER_HISTORY_ADDRESS + CacheUtils.getUserId(), Context.MODE_PRIVATE);
        int length = mSharePre.getInt(KEY_SIZE_HISTORY_ADRESS, 0);
        // Returns null rather than an empty list when nothing has been saved, so callers must
        // check for null.
        if (length < 1)
            return null;
        List<RetVisitAddr.VisitAddrInfo> mInfos = new ArrayList<RetVisitAddr.VisitAddrInfo>();
        // Entries come back in index order, which is the order they were saved; a field missing
        // from the file becomes "".
        for (int i = 0; i < length; i++) {
            RetVisitAddr.VisitAddrInfo mInfo = new RetVisitAddr.VisitAddrInfo();
            mInfo.setId(mSharePre.getString(i + KEY_ID_HISTORY_ADRESS, ""));
            mInfo.setUnitId(mSharePre.getString(i + KEY_AREA_ID_HISTORY_ADRESS, ""));
            mInfo.setBuildId(mSharePre.getString(i + KEY_BUILDING_ID_HISTORY_ADRESS, ""));
            mInfo.setProjectId(mSharePre.getString(i + KEY_PROJECT_ID_HISTORY_ADRESS, ""));
            mInfo.setUnitName(mSharePre.getString(i + KEY_NAME_HISTORY_ADRESS, ""));
            mInfo.setTypeAddress(mSharePre.getString(i + KEY_TYPE_HISTORY_ADRESS, ""));
            mInfos.add(mInfo);
        }
        return mInfos;
    }

    /**
     * 清除历史地址
     */
    public static void clearOrderHistoryAddr(Context mContext) {
        // clear() also removes "SIZE", so the next save starts again at index 0. The commit result
        // is ignored.
        SharedPreferences mSharePre = mContext.getSharedPreferences(ORDER_HISTORY_ADDRESS + CacheUtils.getUserId(), Context.MODE_PRIVATE);
        Editor mEdit = mSharePre.edit();
        mEdit.clear();
        mEdit.commit();
    }

    /**
     * 报修投诉的历史住址
     */
    private static final String REPAIR_AND_COMPLAIN_HISTORY_ADDRESS = "history_repair_and_complain";

    /**
     * 保存历史住址  只用于报修投诉带过来的住址
     */
    public static boolean saveRepairHistoryAddr(Context mContext, RetVisitAddr.VisitAddrInfo mAddInfos) {
        // Uses the same key layout as the order history but a separate per-user file, so the two
        // lists never mix.
        SharedPreferences mSharePre = mContext.getSharedPreferences(REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId(), Context.MODE_PRIVATE);
        if (mAddInfos == null)
            return false;
        int length = mSharePre.getInt(KEY_SIZE_HISTORY_ADRESS, 0);// 获取存储的历史住址的条目数
        for (int i = 0; i < length; i++) {
            String name = mSharePre.getString(i + KEY_NAME_HISTORY_ADRESS, "");// 名称重复
            String mProjectId = mSharePre.getString(i + KEY_PROJECT_ID_HISTORY_ADRESS, "");// 项目重复
            // Counts as a duplicate only when both the unit name and the project ID match. For
            // example, the same unit name under two projects is stored twice.
            if (name.equals(mAddInfos.getUnitName()) && mProjectId.equals(mAddInfos.getProjectId())) {
                return true;
            }
        }
        Editor mEdit = mSharePre.edit();
        mEdit.putInt(KEY_SIZE_HISTORY_ADRESS, length + 1); // 将先前保存的历史住址的个数加一
        mEdit.putString(length + KEY_ID_HISTORY_ADRESS, mAddInfos.getId());
        mEdit.putString(length + KEY_AREA_ID_HISTORY_ADRESS, mAddInfos.getUnitId());
        mEdit.putString(length + KEY_BUILDING_ID_HISTORY_ADRESS, mAddInfos.getBuildId());
        mEdit.putString(length + KEY_PROJECT_ID_HISTORY_ADRESS, mAddInfos.getProjectId());
        mEdit.putString(length + KEY_NAME_HISTORY_ADRESS, mAddInfos.getUnitName());
        mEdit.putString(length + KEY_TYPE_HISTORY_ADRESS, mAddInfos.getTypeAddress());
        return mEdit.commit();
    }

    /**
     * 获取历史报修的住址  用于报修投诉带过来的住址
     */
    public static List<RetVisitAddr.VisitAddrInfo> getRepairHistoryAddr(Context mContext) {
        // Reads the repair/complaint file with the same rules as getOrderHistoryAddr, including a
        // null return when SIZE is below 1.
        SharedPreferences mSharePre = mContext.getSharedPreferences(REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId(), Context.MODE_PRIVATE);
        int length = mSharePre.getInt(KEY_SIZE_HISTORY_ADRESS, 0);
        if (length < 1)
            return null;
        List<RetVisitAddr.VisitAddrInfo> mInfos = new ArrayList<RetVisitAddr.VisitAddrInfo>();
        for (int i = 0; i < length; i++) {
            RetVisitAddr.VisitAddrInfo mInfo = new RetVisitAddr.VisitAddrInfo();
            mInfo.setId(mSharePre.getString(i + KEY_ID_HISTORY_ADRESS, ""));
            mInfo.setUnitId(mSharePre.getString(i + KEY_AREA_ID_HISTORY_ADRESS, ""));
            mInfo.setBuildId(mSharePre.getString(i + KEY_BUILDING_ID_HISTORY_ADRESS, ""));
            mInfo.setProjectId(mSharePre.getString(i + KEY_PROJECT_ID_HISTORY_ADRESS, ""));
            mInfo.setUnitName(mSharePre.getString(i + KEY_NAME_HISTORY_ADRESS, ""));
            mInfo.setTypeAddress(mSharePre.getString(i + KEY_TYPE_HISTORY_ADRESS, ""));
            mInfos.add(mInfo);
        }
        return mInfos;
    }

    /*
    临时通行码提示框是否显示
     */
    private static final String KEY_SHOW_TEMPORARY_NOTICE_DIALOG = "key_show_temporary_pass_code_notice";

    /**
     * The same constant serves as both the file name and the key inside it.
     */
    public static boolean putTemporaryPassCodeNotice(Context context, boolean show) {
        Editor editor = context.getSharedPreferences(KEY_SHOW_TEMPORARY_NOTICE_DIALOG, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_SHOW_TEMPORARY_NOTICE_DIALOG, show);
        return editor.commit();
    }

    /**
     * False until putTemporaryPassCodeNotice has stored a value.
     */
    public static boolean getTemporaryPassCodeNotice(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(KEY_SHOW_TEMPORARY_NOTICE_DIALOG, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_SHOW_TEMPORARY_NOTICE_DIALOG, false);
    }

    /**
     * 存储用户头像信息
     */
    public static final String KEY_SAVE_USER_HEAD_PHOTO = "key_save_user_head_photo";

    /**
     * Stores the photo URL under the caller's key, so several accounts can each keep one entry in
     * the same file.
     */
    public static boolean putHeadPhotUrl(Context mContext, String key, String head_photo_url) {
        Editor mEdit = mContext.getSharedPreferences(KEY_SAVE_USER_HEAD_PHOTO, Context.MODE_PRIVATE).edit();
        mEdit.putString(key, head_photo_url);
        return mEdit.commit();
    }

    public static String getHeadPhotUrl(Context mContext, String key) {
        SharedPreferences mSharePre = mContext.getSharedPreferences(KEY_SAVE_USER_HEAD_PHOTO, Context.MODE_PRIVATE);
        return mSharePre.getString(key, "");
    }

    /**
     * 存储用户对应的projectid
     */
    public static final String KEY_SAVE_USER_PROJECT_ID = "key_save_user_project_id";

    public static boolean putUserProjectId(Context mContext, String project_id) {
        // The key is element 0 of the array from Utils.getAccountInfo, so the value is stored per
        // that entry; the getter finds it only if the same element comes back at read time.
        String key = Utils.getAccountInfo(mContext)[0];
        Editor mEdit = mContext.getSharedPreferences(KEY_SAVE_USER_PROJECT_ID, Context.MODE_PRIVATE).edit();
        mEdit.putString(key, project_id);
        return mEdit.commit();
    }

    public static String getUserProjectId(Context mContext) {
        String key = Utils.getAccountInfo(mContext)[0];
        SharedPreferences mSharePre = mContext.getSharedPreferences(KEY_SAVE_USER_PROJECT_ID, Context.MODE_PRIVATE);
        return mSharePre.getString(key, "");
    }


    /**
     * 存储用户对应的projectname
     */
    public static final String KEY_SAVE_USER_PROJECT_NAME = "key_save_user_project_name";

    /**
     * Keyed like putUserProjectId but in its own file, so the project id and name for one account
     * never overwrite each other.
     */
    public static boolean putUserProjectName(Context mContext, String project_name) {
        String key = Utils.getAccountInfo(mContext)[0];
        Editor mEdit = mContext.getSharedPreferences(KEY_SAVE_USER_PROJECT_NAME, Context.MODE_PRIVATE).edit();
        mEdit.putString(key, project_name);
        return mEdit.commit();
    }

    public static String getUserProjectName(Context mContext) {
        String key = Utils.getAccountInfo(mContext)[0];
        SharedPreferences mSharePre = mContext.getSharedPreferences(KEY_SAVE_USER_PROJECT_NAME, Context.MODE_PRIVATE);
        return mSharePre.getString(key, "");
    }

    /**
     * 保存业务对应的显示类型
     */
    private static final String KEY_VIEW_TYPE_BY_BUSINESS = "key_view_type_by_business";

    /**
     * 保存业务对应的显示类型
     *
     * @param mContext
     * @param businessCode
     * @param viewType
     */
    public static boolean putCurrentBusinessViewType(Context mContext, String businessCode, String viewType) {
        // Holds one view type per business code in a single file; a repeated code replaces the
        // older value.
        Editor mEdit = mContext.getSharedPreferences(KEY_VIEW_TYPE_BY_BUSINESS, Context.MODE_PRIVATE).edit();
        mEdit.putString(businessCode, viewType);
        return mEdit.commit();
    }

    public static String getCurrentBusinessViewType(Context mContext, String businessCode) {
        SharedPreferences mSharePre = mContext.getSharedPreferences(KEY_VIEW_TYPE_BY_BUSINESS, Context.MODE_PRIVATE);
        // Falls back to "01" when nothing is stored for this business code.
        return mSharePre.getString(businessCode, "01");
    }

    /**
     * 保存homeurl
     */
    public static final String KEY_HOME_URL = "key_home_url";

    /**
     * The same constant is both the file name and the key, so the file holds a single URL.
     */
    public static boolean putHomeUrl(Context mContext, String url) {
        Editor mEdit = mContext.getSharedPreferences(KEY_HOME_URL, Context.MODE_PRIVATE).edit();
        mEdit.putString(KEY_HOME_URL, url);
        return mEdit.commit();
    }

    public static String getHomeUrl(Context mContext) {
        SharedPreferences mSharePre = mContext.getSharedPreferences(KEY_HOME_URL, Context.MODE_PRIVATE);
        return mSharePre.getString(KEY_HOME_URL, "");
    }

    /**
     * home页面webViewCache
     */
    public static final String KEY_HOME_WEBVIEW_JSON_CACHE = "key_home_webview_json_cache";

    /**
     * Both the key and the value come from the bean; a null bean throws NullPointerException at
     * getKey().
     */
    public static boolean putWebViewJson(Context mContext, WebViewCacheBean mWebViewCacheBean) {
        Editor mEdit = mContext.getSharedPreferences(KEY_HOME_WEBVIEW_JSON_CACHE, Context.MODE_PRIVATE).edit();
        mEdit.putString(mWebViewCacheBean.getKey(), mWebViewCacheBean.getValue());
        return mEdit.commit();
    }

    public static String getWebViewJson(Context mContext, WebViewCacheBean mWebViewCacheBean) {
        SharedPreferences mSharePre = mContext.getSharedPreferences(KEY_HOME_WEBVIEW_JSON_CACHE, Context.MODE_PRIVATE);
        return mSharePre.getString(mWebViewCacheBean.getKey(), "");
    }

    public static final String KEY_HOME_WEBVIEW_STRING_CACHE = "key_home_webview_string_cache";

    /**
     * Same scheme as putWebViewJson but in a separate file, so a JSON entry and a string entry
     * with the same key do not overwrite each other.
     */
    public static boolean putWebViewString(Context mContext, WebViewCacheBean mWebViewCacheBean) {
        Editor mEdit = mContext.getSharedPreferences(KEY_HOME_WEBVIEW_STRING_CACHE, Context.MODE_PRIVATE).edit();
        mEdit.putString(mWebViewCacheBean.getKey(), mWebViewCacheBean.getValue());
        return mEdit.commit();
    }

    public static String getWebViewString(Context mContext, WebViewCacheBean mWebViewCacheBean) {
        SharedPreferences mSharePre = mContext.getSharedPreferences(KEY_HOME_WEBVIEW_STRING_CACHE, Context.MODE_PRIVATE);
        return mSharePre.getString(mWebViewCacheBean.getKey(), "");
    }

    public static final String KEY_HOME_WEBVIEW_IMAGE_CACHE = "key_home_webview_image_cache";

    /**
     * Maps the URL to the file's absolute path; only the path is stored and the file itself is
     * left as it is.
     */
    public static boolean putWebViewImage(Context mContext, String url, File file) {
        Editor mEdit = mContext.getSharedPreferences(KEY_HOME_WEBVIEW_IMAGE_CACHE, Context.MODE_PRIVATE).edit();
        mEdit.putString(url, file.getAbsolutePath());
        return mEdit.commit();
    }

    /**
     * Returns "" when no path is stored for this URL.
     */
    public static String getWebViewImage(Context mContext, String url) {
        SharedPreferences mSharePre = mContext.getSharedPreferences(KEY_HOME_WEBVIEW_IMAGE_CACHE, Context.MODE_PRIVATE);
        return mSharePre.getString(url, "");
    }

    /**
     * Clears the three web-view cache files with separate commits, so one can succeed while
     * another fails. The KEY_CACHE_URL flags are not touched, so getCacheUrl still reports URLs
     * marked earlier.
     */
    public static void clearWebCache(Context mContext) {
        Editor mEdit = mContext.getSharedPreferences(KEY_HOME_WEBVIEW_JSON_CACHE, Context.MODE_PRIVATE).edit();
        mEdit.clear();
        mEdit.commit();
        Editor mEdit1 = mContext.getSharedPreferences(KEY_HOME_WEBVIEW_STRING_CACHE, Context.MODE_PRIVATE).edit();
        mEdit1.clear();
        mEdit1.commit();
        Editor mEdit2 = mContext.getSharedPreferences(KEY_HOME_WEBVIEW_IMAGE_CACHE, Context.MODE_PRIVATE).edit();
        mEdit2.clear();
        mEdit2.commit();
    }

    /**
     * 标记url是否已缓存
     */
    public static final String KEY_CACHE_URL = "key_cache_url";

    /**
     * Only ever stores true; a URL that was never marked reads false in getCacheUrl.
     */
    public static boolean putCacheUrl(Context mContext, String url) {
        Editor mEdit = mContext.getSharedPreferences(KEY_CACHE_URL, Context.MODE_PRIVATE).edit();
        mEdit.putBoolean(url, true);
        return mEdit.commit();
    }

    public static boolean getCacheUrl(Context mContext, String url) {
        SharedPreferences mSharePre = mContext.getSharedPreferences(KEY_CACHE_URL, Context.MODE_PRIVATE);
        return mSharePre.getBoolean(url, false);
    }

    /**
     * 是否清除H5的localstorage
     */
    private static final String KEY_IS_CLEAR_H5 = "key_is_clear_h5";
    private static final String NAME_CLEAR_H5 = "name_clear_h5";

    /**
     * Stores the flag in a file whose name differs from its key; getClearH5LocalStorage reads
     * false until this runs.
     */
    public static boolean putClearH5LocalStorage(Context mContext, boolean isClear) {
        Editor mEdit = mContext.getSharedPreferences(NAME_CLEAR_H5, Context.MODE_PRIVATE).edit();
        mEdit.putBoolean(KEY_IS_CLEAR_H5, isClear);
        return mEdit.commit();
    }

    public static boolean getClearH5LocalStorage(Context mContext) {
        SharedPreferences mSharePre = mContext.getSharedPreferences(NAME_CLEAR_H5, Context.MODE_PRIVATE);
        return mSharePre.getBoolean(KEY_IS_CLEAR_H5, false);
    }

    public static final String KEY_STATE_HOME_PROJECT_CHANGE = "key_state_home_project_change";
    public static final String KEY_STATE_PROPETY_PROJECT_CHANGE = "key_state_propety_project_change";
    public static final String KEY_STATE_PASSCODE_PROJECT_CHANGE = "key_state_passcode_project_change";
    public static final String KEY_STATE_WELFARE_PROJECT_CHANGE = "key_state_welfare_project_change";
    /**
     * 最近搜索
     */
    private static final String KEY_RECENT_SEARCH = "key_recent_search";
    private static final String NAME_RECENT_SEARCH = "name_recent_search";

    /**
     * Holds a single string, so each call replaces the previously saved search text rather than
     * adding to it.
     */
    public static boolean putRecentSearch(Context mContext, String search) {
        Editor mEdit = mContext.getSharedPreferences(NAME_RECENT_SEARCH, Context.MODE_PRIVATE).edit();
        mEdit.putString(KEY_RECENT_SEARCH, search);
        return mEdit.commit();
    }

    public static String getRecentSearch(Context mContext) {
        SharedPreferences mSharePre = mContext.getSharedPreferences(NAME_RECENT_SEARCH, Context.MODE_PRIVATE);
        return mSharePre.getString(KEY_RECENT_SEARCH, "");
    }

    // 多语言:  存入选择的语言
    private static final String KEY_LANGUAGE = "key_language";
    private static final String NAME_LANGUAGE = "name_language";

    /**
     * getLanguage returns "" until a language has been stored.
     */
    public static boolean putLanguage(Context mContext, String language) {
        Editor mEdit = mContext.getSharedPreferences(NAME_LANGUAGE, Context.MODE_PRIVATE).edit();
        mEdit.putString(KEY_LANGUAGE, language);
        return mEdit.commit();
    }

    public static String getLanguage(Context mContext) {
        SharedPreferences mSharePre = mContext.getSharedPreferences(NAME_LANGUAGE, Context.MODE_PRIVATE);
        return mSharePre.getString(KEY_LANGUAGE, "");
    }

    //存储当前的智能设备的houseCodeid所用的sp
    private final static String SMART_DEVICE_FILE = "smart_device";
    private final static String HOUSE_CODE_ID_KEY = "HouseCodeID";
    private final static String VILLAGE_CODE_KEY = "VillageCode";
    private final static String MAOJIA_SYS_USERID = "maojia_sys_userId";
    private final static String MAOJIA_TOKEN = "maojia_token";
    private final static String HOUSE_LIST_URL = "house_list_url";

    /**
     * These five setters write to the one "smart_device" file under fixed keys, each with its own
     * commit, so a run of calls can end partly saved.
     */
    public static boolean putCurrentProjectHouseID(Context mContext, String houseCodeID) {
        Editor mEdit = mContext.getSharedPreferences(SMART_DEVICE_FILE, Context.MODE_PRIVATE).edit();
        mEdit.putString(HOUSE_CODE_ID_KEY, houseCodeID);
        return mEdit.commit();
    }

    public static boolean putCurrentProjectVillageCode(Context mContext, String villageCode) {
        Editor mEdit = mContext.getSharedPreferences(SMART_DEVICE_FILE, Context.MODE_PRIVATE).edit();
        mEdit.putString(VILLAGE_CODE_KEY, villageCode);
        return mEdit.commit();
    }

    public static boolean putCurrentSysUserId(Context mContext, String sysUserId) {
        Editor mEdit = mContext.getSharedPreferences(SMART_DEVICE_FILE, Context.MODE_PRIVATE).edit();
        mEdit.putString(MAOJIA_SYS_USERID, sysUserId);
        return mEdit.commit();
    }

    public static boolean putCurrentToken(Context mContext, String token) {
        Editor mEdit = mContext.getSharedPreferences(SMART_DEVICE_FILE, Context.MODE_PRIVATE).edit();
        mEdit.putString(MAOJIA_TOKEN, token);
        return mEdit.commit();
    }

    public static boolean putHouseListUrl(Context mContext, String url) {
        Editor mEdit = mContext.getSharedPreferences(SMART_DEVICE_FILE, Context.MODE_PRIVATE).edit();
        mEdit.putString(HOUSE_LIST_URL, url);
        return mEdit.commit();
    }

    //是否首次使用的状态，存放在单独的sp中
    public static void setState(Context context) {
        // Kept in its own file with the key "First"; writing false marks that setState has run.
        Editor editor = context.getSharedPreferences("O+wallet", Context.MODE_PRIVATE).edit();
        editor.putBoolean("First", false);
        editor.commit();
    }

    /**
     * Defaults to true, so true means setState has not yet been called for this app's data.
     */
    public static boolean getState(Context context) {

        SharedPreferences prefs = context.getSharedPreferences("O+wallet", Context.MODE_PRIVATE);
        return prefs.getBoolean("First", true);
    }
}

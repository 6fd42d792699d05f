/*
 * Stores app settings and per-user data in Android SharedPreferences, mostly in one private file
 * named by ROOT_SHAREDPREFERENCES, with download ids kept in a second file named by
 * KEY_VERSION_UPDATE. Per-account values use keys that begin with an account string, so
 * putUserAccountInfo must run before putUserHead or putNotCertificatUserProject, which read the
 * stored account to build their keys. Two address histories, repair-and-complain and order, are
 * kept as flat sets of index-prefixed keys plus a count key, all ending in CacheUtils.getUserId(),
 * so each user id gets its own lists. Each write goes through Editor.commit, which writes
 * synchronously; most methods return its result.
 */
package com.evritor.community.individuation.ehouse.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evritor.community.data.RetArea;
import com.evritor.community.individuation.ehouse.bean.VisitAddrInfo;
import com.evritor.community.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Static-only helper with no fields of its own; each call fetches the preferences file again
 * through getSharedPreferences.
 */
public class SharedPreferencesUtil {

    //用户账号
    private static final String KEY_USER_ACCOUNT = "key_user_account";
    //用户密码
    private static final String KEY_USER_PASSWORD = "key_user_password";
    //用户老密码
    private static final String KEY_OLD_PASS_CODE = "key_old_pass_code";
    /**
     * Unlike KEY_OLD_PASS_CODE, which is one shared key, this is a suffix placed after an account
     * string, so every account has its own pass code.
     */
    private static final String KEY_PASS_CODE = "key_pass_code";

    //用户头像
    private static final String KEY_USE_HEAD = "key_user_head";

    //是否开启个推消息推送
    private static final String KEY_OPEN_GETUI = "key_open_getui";

    /**
     * Field fragments for the history lists; a full key is index + fragment + list name + user id,
     * e.g. the name of entry 2 in the repair list for user id "u1" is
     * "2_NAMEhistory_repair_and_complainu1".
     */
    private static final String KEY_ID_HISTORY_ADRESS = "_ID";
    private static final String KEY_AREA_ID_HISTORY_ADRESS = "_ID_AREA";
    private static final String KEY_BUILDING_ID_HISTORY_ADRESS = "_ID_BUILDING";
    private static final String KEY_PROJECT_ID_HISTORY_ADRESS = "_ID_PROJECT";
    private static final String KEY_NAME_HISTORY_ADRESS = "_NAME";
    private static final String KEY_TYPE_HISTORY_ADRESS = "_TYPE";
    /**
     * The count key has no index prefix, e.g. "SIZEhistory_order" followed by the user id, and
     * holds how many slots 0..size-1 are filled.
     */
    private static final String KEY_SIZE_HISTORY_ADRESS = "SIZE";
    private static final String REPAIR_AND_COMPLAIN_HISTORY_ADDRESS = "history_repair_and_complain";
    private static final String ORDER_HISTORY_ADDRESS = "history_order";

    /**
     * Read and written only by the deprecated version-number methods below.
     */
    private static final String KEY_LATEST_VERSION_NUMBER = "key_latest_version_number";
    private static final String KEY_LATEST_APP_UPDARE_INFO = "key_latest_app_update_info";

    //更新版本下载Id
    public static final String KEY_VERSION_UPDATE = "VersionUpdate";

    //更新完成
    public static final String KEY_UPDATE_STATUE = "key_update_status";

    /**
     * Stored with the current account as prefix, together with the name key below.
     */
    private static final String KEY_NOT_CERTIFICAT_PROJECT_ID = "key_not_certificat_project_id";

    private static final String KEY_NOT_CERTIFICAT_PROJECT_NAME = "key_not_certificat_project_name";

    /**
     * Name of the main preferences file; download ids use the separate file named by
     * KEY_VERSION_UPDATE.
     */
    private static final String ROOT_SHAREDPREFERENCES = "zlhd.ehouse";

    /**
     * MODE_PRIVATE limits the file to this app; the same name always returns the same shared
     * instance within the process.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(ROOT_SHAREDPREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Only the account is written; userPassWord is ignored and any earlier saved password is
     * removed in the same commit, so both changes land together.
     */
    public static boolean putUserAccountInfo(Context context, String userAccount, String userPassWord) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_USER_ACCOUNT, userAccount);
        editor.remove(KEY_USER_PASSWORD);
        // commit blocks until the write finishes and returns false if it could not be saved.
        return editor.commit();
    }

    /**
     * 获得用户账号
     */
    public static String getUserAccount(Context context) {
        return getSharedPreferences(context).getString(KEY_USER_ACCOUNT, "");
    }

    /**
     * 获得用户密码（putUserAccountInfo 不再保存密码，为空）
     */
    public static String getUserPassword(Context context) {
        return getSharedPreferences(context).getString(KEY_USER_PASSWORD, "");
    }
    /**
     * 清除用户密码
     */
    public static boolean clearPassword(Context context) {
        SharedPreferences.Editor editor=getSharedPreferences(context).edit();
        editor.remove(KEY_USER_PASSWORD);
        return  editor.commit();

    }


    /**
     * 添加用户头像
     */
    public static boolean putUserHead(Context context, String head) {
        // The key is built from the account saved at call time, so switching accounts first makes
        // the avatar go to the new account.
        String account = getUserAccount(context);
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(account + KEY_USE_HEAD, head);
        return editor.commit();
    }

    /**
     * 获得用户头像
     */
    public static String getUserHead(Context context, String account) {
        // The caller passes the account, so it must match the account string that was stored when
        // putUserHead ran, or "" is returned.
        return getSharedPreferences(context).getString(account + KEY_USE_HEAD, "");
    }

    /**
     * Stored per account, so each account keeps its own push setting.
     */
    public static boolean putOpenGetTuiService(Context context, String account, boolean isOpen) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(account + KEY_OPEN_GETUI, isOpen);
        return editor.commit();
    }

    public static boolean getOpenGeTuiService(Context context, String account) {
        // Defaults to true: push counts as enabled for an account until false has been saved for
        // it.
        return getSharedPreferences(context).getBoolean(account + KEY_OPEN_GETUI, true);
    }

    /**
     * 添加downloadid 列表
     */
    public static boolean putDownloadId(Context context, String key, long downloadId) {
        // Uses the separate "VersionUpdate" file, so these keys never collide with those in the
        // main file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, downloadId);
        return editor.commit();
    }

    /**
     * 获得downloadid 列表
     */
    public static long getDownloadId(Context context, String key) {
        // Returns -1L when nothing is stored under the key.
        return context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE).getLong(key, -1L);
    }

    /**
     * 存入主页是否有更新
     */
    public static boolean putIsUpdating(Context context, boolean isUpdate) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(KEY_UPDATE_STATUE, isUpdate);
        return editor.commit();
    }

    /**
     * 获得主页是否有更新
     */
    public static boolean getIsUpdating(Context context) {
        // Defaults to false when the flag has never been saved.
        return getSharedPreferences(context).getBoolean(KEY_UPDATE_STATUE, false);
    }

    /**
     * 从sharedpreference中删除指定key
     */
    public static boolean removeSharedPreferenceByKey(Context context, String key) {
        // Removes only from the "VersionUpdate" file, so it pairs with putDownloadId and does not
        // touch keys in the main file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_VERSION_UPDATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        return editor.commit();
    }

    /**
     * 保存访客地址
     */

    public static boolean saveRepairHistoryAddr(Context context, VisitAddrInfo addrInfo) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);

        // A null address is rejected before any key is built or written.
        if (addrInfo == null) {
            return false;
        }
        String sizeKey = getKeyRepirHistorySize();
        String idKey = getKeyRepirHistoryId();
        String areaIdKey = getKeyRepirHistoryArea();
        String buildKey = getKeyRepirHistoryBuild();
        String projectKey = getKeyRepirHistoryProject();
        String nameKey = getKeyRepirHistoryName();
        String typeKey = getKeyRepirHistoryType();
        // Count of saved entries for the current user id; 0 when the list has never been written.
        int size = sharedPreferences.getInt(sizeKey, 0);
        for (int i = 0; i < size; i++) {
            // An entry with the same unit name and project id counts as a duplicate: the method
            // returns true without writing, so saving the same address again leaves the list
            // unchanged.
            if (sharedPreferences.getString(i + nameKey, "").equals(addrInfo.getUnitName())
                    && sharedPreferences.getString(i + projectKey, "").equals(addrInfo.getProjectId())) {
                return true;
            }
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The new entry goes into slot size and the count rises by one in the same commit; e.g.
        // with size 3 the fields are written under keys starting with "3" and the count becomes 4.
        editor.putInt(sizeKey, size + 1);
        editor.putString(size + idKey, addrInfo.getId());
        editor.putString(size + areaIdKey, addrInfo.getUnitId());
        editor.putString(size + buildKey, addrInfo.getBuildId());
        editor.putString(size + projectKey, addrInfo.getProjectId());
        editor.putString(size + nameKey, addrInfo.getUnitName());
        editor.putString(size + typeKey, addrInfo.getTypeAddress());
        return editor.commit();
    }

    /**
     * 获得地址
     */
    public static List<VisitAddrInfo> getRepairHistoryAddr(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        String sizeKey = getKeyRepirHistorySize();
        String idKey = getKeyRepirHistoryId();
        String areaIdKey = getKeyRepirHistoryArea();
        String buildKey = getKeyRepirHistoryBuild();
        String projectKey = getKeyRepirHistoryProject();
        String nameKey = getKeyRepirHistoryName();
        String typeKey = getKeyRepirHistoryType();
        int size = sharedPreferences.getInt(sizeKey, 0);
        // Returns null, not an empty list, when no entry exists, so callers must check for null.
        if (size < 1) {
            return null;
        }
        List<VisitAddrInfo> repirHistoryInfos = new ArrayList<VisitAddrInfo>();
        for (int i = 0; i < size; i++) {
            VisitAddrInfo addrInfo = new VisitAddrInfo();
            // Entries are rebuilt in slot order 0..size-1, and any missing field comes back as "".
            addrInfo.setId(sharedPreferences.getString(i + idKey, ""));
            addrInfo.setUnitId(sharedPreferences.getString(i + areaIdKey, ""));
            addrInfo.setBuildId(sharedPreferences.getString(i + buildKey, ""));
            addrInfo.setProjectId(sharedPreferences.getString(i + projectKey, ""));
            addrInfo.setUnitName(sharedPreferences.getString(i + nameKey, ""));
            addrInfo.setTypeAddress(sharedPreferences.getString(i + typeKey, ""));
            repirHistoryInfos.add(addrInfo);
        }
        return repirHistoryInfos;
    }


    /**
     * 保存访客地址
     */

    public static boolean saveOrderHistoryAddr(Context context, VisitAddrInfo addrInfo) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        String sizeKey = getKeyOrderHistorySize();
        String idKey = getKeyOrderHistoryId();
        String areaIdKey = getKeyOrderHistoryArea();
        String buildKey = getKeyOrderHistoryBuild();
        String projectKey = getKeyOrderHistoryProject();
        String nameKey = getKeyOrderHistoryName();
        String typeKey = getKeyOrderHistoryType();
        // Unlike the repair version, the keys are built before the null check; the result is the
        // same since nothing is written for null.
        if (addrInfo == null) {
            return false;
        }
        int size = sharedPreferences.getInt(sizeKey, 0);
        for (int i = 0; i < size; i++) {
            // Duplicates here are matched on unit name alone, so the same unit name under a
            // different project is not added a second time.
            if (sharedPreferences.getString(i + nameKey, "").equals(addrInfo.getUnitName())) {
                return true;
            }
        }
        // Appends at slot size and raises the count in one commit, the same layout
        // saveRepairHistoryAddr uses with the order list name.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(sizeKey, size + 1);
        editor.putString(size + idKey, addrInfo.getId());
        editor.putString(size + areaIdKey, addrInfo.getUnitId());
        editor.putString(size + buildKey, addrInfo.getBuildId());
        editor.putString(size + projectKey, addrInfo.getProjectId());
        editor.putString(size + nameKey, addrInfo.getUnitName());
        editor.putString(size + typeKey, addrInfo.getTypeAddress());
        return editor.commit();
    }

    /**
     * 获得地址
     */
    public static List<VisitAddrInfo> getOrderHistoryAddr(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        String sizeKey = getKeyOrderHistorySize();
        String idKey = getKeyOrderHistoryId();
        String areaIdKey = getKeyOrderHistoryArea();
        String buildKey = getKeyOrderHistoryBuild();
        String projectKey = getKeyOrderHistoryProject();
        String nameKey = getKeyOrderHistoryName();
        String typeKey = getKeyOrderHistoryType();
        int size = sharedPreferences.getInt(sizeKey, 0);
        // As with the repair list, null signals an empty history.
        if (size < 1) {
            return null;
        }
        List<VisitAddrInfo> repirHistoryInfos = new ArrayList<VisitAddrInfo>();
        for (int i = 0; i < size; i++) {
            VisitAddrInfo addrInfo = new VisitAddrInfo();
            addrInfo.setId(sharedPreferences.getString(i + idKey, ""));
            addrInfo.setUnitId(sharedPreferences.getString(i + areaIdKey, ""));
            addrInfo.setBuildId(sharedPreferences.getString(i + buildKey, ""));
            addrInfo.setProjectId(sharedPreferences.getString(i + projectKey, ""));
            addrInfo.setUnitName(sharedPreferences.getString(i + nameKey, ""));
            addrInfo.setTypeAddress(sharedPreferences.getString(i + typeKey, ""));
            repirHistoryInfos.add(addrInfo);
        }
        return repirHistoryInfos;
    }


    /**
     * Each key getter calls CacheUtils.getUserId() when it runs, so saves and reads use whatever
     * user id is current at that moment.
     */
    private static String getKeyRepirHistorySize() {
        return KEY_SIZE_HISTORY_ADRESS + REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyRepirHistoryId() {
        return KEY_ID_HISTORY_ADRESS + REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyRepirHistoryArea() {
        return KEY_AREA_ID_HISTORY_ADRESS + REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyRepirHistoryBuild() {
        return KEY_BUILDING_ID_HISTORY_ADRESS + REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyRepirHistoryProject() {
        return KEY_PROJECT_ID_HISTORY_ADRESS + REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyRepirHistoryName() {
        return KEY_NAME_HISTORY_ADRESS + REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyRepirHistoryType() {
        return KEY_TYPE_HISTORY_ADRESS + REPAIR_AND_COMPLAIN_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    /**
     * The order-list keys differ from the repair-list keys only in the list name between fragment
     * and user id.
     */
    private static String getKeyOrderHistorySize() {
        return KEY_SIZE_HISTORY_ADRESS + ORDER_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyOrderHistoryId() {
        return KEY_ID_HISTORY_ADRESS + ORDER_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyOrderHistoryArea() {
        return KEY_AREA_ID_HISTORY_ADRESS + ORDER_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyOrderHistoryBuild() {
        return KEY_BUILDING_ID_HISTORY_ADRESS + ORDER_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyOrderHistoryProject() {
        return KEY_PROJECT_ID_HISTORY_ADRESS + ORDER_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyOrderHistoryName() {
        return KEY_NAME_HISTORY_ADRESS + ORDER_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    private static String getKeyOrderHistoryType() {
        return KEY_TYPE_HISTORY_ADRESS + ORDER_HISTORY_ADDRESS + CacheUtils.getUserId();
    }

    /**
     * Deprecated; returns "" if no version number was stored.
     */
    @Deprecated
    public static String getLatestVersionnumber(Context context) {
        return getSharedPreferences(context).getString(KEY_LATEST_VERSION_NUMBER, "");
    }

    @Deprecated
    public static void putLatestVersionNumber(Context context, String versionNumber) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(KEY_LATEST_VERSION_NUMBER, versionNumber);
        // The commit result is discarded, so a failed write goes unnoticed by the caller.
        editor.commit();
    }

    /**
     * Returns "" until putLatestVersionInfo has stored something.
     */
    public static String getLatestVersionInfo(Context context) {
        return getSharedPreferences(context).getString(KEY_LATEST_APP_UPDARE_INFO, "");
    }

    /**
     * 保存最新版本信息
     */
    public static void putLatestVersionInfo(Context context, String latestVersionInfo) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(KEY_LATEST_APP_UPDARE_INFO, latestVersionInfo);
        // The commit result is not returned, unlike most put methods in this class.
        editor.commit();
    }

    /**
     * Stored under one key for the whole app, not per account.
     */
    public static boolean putOldPassCode(Context context, long old_passcode) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(KEY_OLD_PASS_CODE, old_passcode);
        return editor.commit();
    }

    public static long getOldPassCode(Context context) {
        // Returns 0 when no old pass code has been saved.
        return getSharedPreferences(context).getLong(KEY_OLD_PASS_CODE, 0);
    }

    /**
     * The caller supplies the account used as key prefix.
     */
    public static boolean putPassCode(Context context, String account, long passcode) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putLong(account + KEY_PASS_CODE, passcode);
        return editor.commit();
    }

    public static long getPassCode(Context context, String account) {
        // Returns 0L when this account has no pass code stored.
        return getSharedPreferences(context).getLong(account + KEY_PASS_CODE, 0L);
    }

    /**
     * 保存没有认证的小区
     */

    public static boolean putNotCertificatUserProject(Context context, RetArea.AreaInfo addrInfo) {
        // addrInfo must not be null; its id and build name are saved as the project id and name
        // for the account stored at call time.
        String account = getUserAccount(context);
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(account + KEY_NOT_CERTIFICAT_PROJECT_ID, addrInfo.getId());
        editor.putString(account + KEY_NOT_CERTIFICAT_PROJECT_NAME, addrInfo.getBuildName());
        return editor.commit();
    }

    /**
     * 获得没有认证的小区
     */
    public static RetArea.AreaInfo getNotCertificatUserProject(Context context) {
        String account = getUserAccount(context);
        // Both values are read with the account stored now, so they only match what was saved if
        // the account has not changed since.
        String projectId = getSharedPreferences(context).getString(account + KEY_NOT_CERTIFICAT_PROJECT_ID, "");
        String projectName = getSharedPreferences(context).getString(account + KEY_NOT_CERTIFICAT_PROJECT_NAME, "");
        // A new object is returned even when nothing was saved, with both fields "", so callers
        // detect absence by checking the id.
        RetArea.AreaInfo addrInfo = new RetArea.AreaInfo();
        addrInfo.setId(projectId);
        addrInfo.setBuildName(projectName);
        return addrInfo;
    }

}

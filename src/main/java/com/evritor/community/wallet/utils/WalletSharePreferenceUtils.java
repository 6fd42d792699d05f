/*
 * Stores and reads four wallet strings (free status, head photo, user name and ID card number) in
 * one private SharedPreferences file reached through the application instance. Each put commits
 * its value under its own key. Each get returns that value, or an empty string when nothing was
 * stored, so callers cannot tell an unset key from a stored empty string.
 */
package com.evritor.community.wallet.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.evritor.community.app.MyApplication;

public class WalletSharePreferenceUtils {

    /**
     * All eight methods share this file name, and renaming it would orphan values already saved
     * under the old name.
     */
    private static final String FILE_WALLET_INFO = "wallet_info_share_data";// 存储钱包相关信息

    private static final String KEY_WALLET_ACCOUNT_FREE_STATUS =
            "key_wallet_account_free_status";// 钱包小额免密状态
    public static void putWalletAccountFreeStatus(String status){
        // The file is opened with MODE_PRIVATE so only this app can read it. Android caches the
        // instance per name, so reopening it in every call is cheap.
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(FILE_WALLET_INFO,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(KEY_WALLET_ACCOUNT_FREE_STATUS, status);
        // commit() blocks until the write finishes, so the value is on disk when this method
        // returns.
        editor.commit();
    }
    public static String getWalletAccountFreeStatus(){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(FILE_WALLET_INFO,
                Context.MODE_PRIVATE);
        return sp.getString(KEY_WALLET_ACCOUNT_FREE_STATUS, "");
    }

    private static final String KEY_WALLET_HEAD_PHOTO_URL =
            "key_wallet_head_photo_url";// 钱包头像
    public static void putWalletHeadPhoto(String photo){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(FILE_WALLET_INFO,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(KEY_WALLET_HEAD_PHOTO_URL, photo);
        editor.commit();
    }
    public static String getWalletHeadPhoto(){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(FILE_WALLET_INFO,
                Context.MODE_PRIVATE);
        return sp.getString(KEY_WALLET_HEAD_PHOTO_URL, "");
    }

    private static final String KEY_WALLET_ACCOUNT_USER_NAME =
            "key_wallet_account_user_name";// 钱包用户名
    public static void putWalletAccountUserName(String name){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(FILE_WALLET_INFO,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(KEY_WALLET_ACCOUNT_USER_NAME, name);
        editor.commit();
    }
    public static String getWalletAccountUserName(){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(FILE_WALLET_INFO,
                Context.MODE_PRIVATE);
        return sp.getString(KEY_WALLET_ACCOUNT_USER_NAME, "");
    }

    private static final String KEY_WALLET_ACCOUNT_USER_IDCARDNO =
            "key_wallet_account_user_idcardno";// 钱包用户身份证号码
    public static void putWalletUserIdCardNo(String idCardNo){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(FILE_WALLET_INFO,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(KEY_WALLET_ACCOUNT_USER_IDCARDNO, idCardNo);
        // The ID card number is written the same way as the other keys, as plain text under its
        // own key in the same file.
        editor.commit();
    }
    public static String getWalletUserIdCardNo(){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(FILE_WALLET_INFO,
                Context.MODE_PRIVATE);
        return sp.getString(KEY_WALLET_ACCOUNT_USER_IDCARDNO, "");
    }
}

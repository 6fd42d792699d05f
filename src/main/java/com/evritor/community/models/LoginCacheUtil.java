/*
 * Keeps the logged-in user's profile in a static field and persists it to a per-user
 * SharedPreferences file. That file's name is the fixed prefix plus the last saved account, which
 * lives in a shared file under the prefix alone. init must run first, because every static
 * accessor passes mContext to SharedPreferences. saveLoginAccount sets the account that picks the
 * profile file, so it should precede saving or loading a new user's profile. setLoginInfo writes
 * through to storage, and getLoginInfo loads from storage only when nothing is held in memory.
 */
package com.evritor.community.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.evritor.community.data.RetLogin.LoginInfo;
import com.evritor.community.utils.CacheUtils;

public class LoginCacheUtil {

	private static final String FILENAME = "logininfo";

	/**
	 * In-memory copy returned by getLoginInfo; it is loaded from preferences on first access while
	 * null.
	 */
	private static LoginInfo mLoginInfo;

	/**
	 * Account used to build the per-user file name, set by saveLoginAccount or lazily by
	 * getLoginUser.
	 */
	private static String mUser;

	private static Context mContext;

	public static void init(Context context){
		mContext = context;
	}

	/**
	 * A null info only clears the memory copy, leaving stored data untouched, so the next
	 * getLoginInfo reloads from preferences.
	 */
	public static void setLoginInfo(LoginInfo info){
		mLoginInfo = info;
		if (info != null) {
			saveLoginInfo(mContext, info);
			// Identity state is then derived from the customer list returned by
			// CacheUtils.getLoginInfo().
			CacheUtils.setIdentityState(CacheUtils.getLoginInfo().getCustList());
		}

	}

	public static LoginInfo getLoginInfo(){
		if (mLoginInfo == null) {
			mLoginInfo = loadLoginInfo(mContext);
		}
		return mLoginInfo;
	}
	public static void setStatus(String status){
		saveStatus(mContext, status);
	}

	/**
	 * Writes twelve string fields under fixed keys; commit writes synchronously and returns
	 * whether the write succeeded.
	 */
	public static boolean saveLoginInfo(Context context,LoginInfo info) {

		SharedPreferences pref = context.getSharedPreferences(getLoginUser(),
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();

		editor.putString("id", info.getId());
		editor.putString("account", info.getAccount());
		editor.putString("userName", info.getUserName());
		editor.putString("nickName", info.getNickName());
		editor.putString("tel", info.getTel());
		editor.putString("pEmail", info.getPEmail());
		editor.putString("cEmail", info.getCEmail());
		editor.putString("status", info.getStatus());
		editor.putString("token", info.getToken());
		editor.putString("accType", info.getAccType());
		editor.putString("showPass", info.getShowPass());
		editor.putString("isOpenFace", info.getIsOpenFace());

		return editor.commit();
	}


	/**
	 * Missing keys come back as empty strings, so a user with no saved file gets a LoginInfo with
	 * every field empty rather than null.
	 */
	public static LoginInfo loadLoginInfo(Context context) {

		SharedPreferences pref = context.getSharedPreferences(getLoginUser(),
				Context.MODE_PRIVATE);

		LoginInfo info = new LoginInfo();

		info.setId(pref.getString("id", ""));
		info.setAccount(pref.getString("account", ""));
		info.setUserName(pref.getString("userName", ""));
		info.setNickName(pref.getString("nickName", ""));
		info.setTel(pref.getString("tel", ""));
		info.setPEmail(pref.getString("pEmail", ""));
		info.setCEmail(pref.getString("cEmail", ""));
		info.setStatus(pref.getString("status", ""));
		info.setToken(pref.getString("token", ""));
		info.setAccType(pref.getString("accType", ""));
		info.setShowPass(pref.getString("showPass", ""));
		info.setIsOpenFace(pref.getString("isOpenFace", ""));

		return info;
	}

	/**
	 * The account goes both to memory and to the shared file; the password argument is not
	 * written, and any stored password entry is removed.
	 */
	public static boolean saveLoginAccount(Context context,String account,String password) {
		mUser = account;
		SharedPreferences pref = context.getSharedPreferences(FILENAME,
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString("LOGINACCOUNT", account);
		editor.remove("LOGINPASSWORD");

		return editor.commit();
	}


	/**
	 * 读取登陆成功用户登陆信息
	 *
	 */
	public static String[] loadLoginAccount(Context context) {

		// Returns a two-element array {account, password}, each empty when its key is absent.
		SharedPreferences pref = context.getSharedPreferences(FILENAME,
				Context.MODE_PRIVATE);
		String account = pref.getString("LOGINACCOUNT", "");
		String password = pref.getString("LOGINPASSWORD", "");

		return new String[] { account, password };
	}

	/**
	 * Overwrites only the status key in the per-user file; the cached mLoginInfo keeps its old
	 * status.
	 */
	public static boolean saveStatus(Context context, String status) {

		SharedPreferences pref = context.getSharedPreferences(getLoginUser(),
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString("status", status);

		return editor.commit();
	}

	/**
	 * The file name is FILENAME followed by the account, e.g. account "user1" gives
	 * "logininfouser1"; the account is reread from the shared file only while mUser is null or
	 * empty.
	 */
	public static String getLoginUser(){
		if (mUser == null || mUser.equals("")) {
			String[] args = loadLoginAccount(mContext);
			if (args != null) {
				mUser = args[0];
			}
		}
		return FILENAME + mUser;
	}
}

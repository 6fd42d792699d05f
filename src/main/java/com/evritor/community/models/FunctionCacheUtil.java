/*
 * Stores function-module strings in a SharedPreferences file named after the logged-in user, and
 * holds a process-wide isHumor flag. The context-free setter and getter use the context given to
 * init, so init must run before them. Both static fields last for the whole process.
 */
package com.evritor.community.models;

import android.content.Context;
import android.content.SharedPreferences;

public class FunctionCacheUtil {
	private static Context mContext;
	private static boolean isHumor;
	
	public static void init(Context conTemp) {
		mContext = conTemp;
	}
	public static void setFunctionModule(String strFuctionModule,String title){
		saveFunctionModule(mContext, strFuctionModule,title);
	}
	public static String getFunctionModule(String title){
		return loadFunctionModule(mContext,title);
	}
	/**
	 * Writes synchronously with commit and returns whether the write succeeded. The caller's title
	 * is used as the key.
	 */
	public static boolean saveFunctionModule(Context context, String strFunctionModule, String title ) {
		
		// The file is named after the logged-in user, so each user keeps separate entries.
		SharedPreferences pref = context
				.getSharedPreferences(LoginCacheUtil.getLoginUser(),Context.MODE_PRIVATE);// 信息保存在 xml
		SharedPreferences.Editor editor = pref.edit();// 获取Editor 
		editor.putString(title, strFunctionModule);// key, value 
		return editor.commit();// 提交 
	}
	public static String loadFunctionModule(Context context, String title) {
		SharedPreferences sharedPreferencesLoad = context.getSharedPreferences(
				LoginCacheUtil.getLoginUser(), Context.MODE_PRIVATE);
		// Returns an empty string when nothing was saved under this title, and callers treat that
		// as no cache.
		return sharedPreferencesLoad.getString(title, "");
	}
	
	public static void setIsHumor(boolean isHumor) {
		FunctionCacheUtil.isHumor = isHumor;
	}
	
	public static boolean getIsHumor() {
		return isHumor;
	}
}

package com.evritor.community.models;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static store in SharedPreferences. init() must run before setFunctionModule or
 * getFunctionModule, or mContext is null.
 */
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
	public static boolean saveFunctionModule(Context context, String strUserInfo, String userNames ) {
		
		// The file is named after the logged-in user, so each user keeps separate entries.
		SharedPreferences aa = context
				.getSharedPreferences(LoginCacheUtil.getLoginUser(),Context.MODE_PRIVATE);// 信息保存在 xml
		SharedPreferences.Editor editoraa = aa.edit();// 获取Editor 
		editoraa.putString(userNames, strUserInfo);// key, value 
		// commit() writes synchronously and returns whether the write succeeded.
		return editoraa.commit();// 提交 
	}
	public static String loadFunctionModule(Context context, String userNames) {
		SharedPreferences sharedPreferencesLoad = context.getSharedPreferences(
				LoginCacheUtil.getLoginUser(), Context.MODE_PRIVATE);
		// A missing key yields "", not null.
		return sharedPreferencesLoad.getString(userNames, "");
	}
	
	public static void setIsHumor(boolean isHumor) {
		FunctionCacheUtil.isHumor = isHumor;
	}
	
	public static boolean getIsHumor() {
		return isHumor;
	}
}

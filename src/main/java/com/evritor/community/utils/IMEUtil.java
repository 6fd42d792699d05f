/*
 * Shows and hides the soft keyboard through InputMethodManager. When a view or a focused Activity
 * view is available, the calls target that view or its window token. Otherwise they fall back to
 * toggleSoftInput, guarded by isActive so a toggle does not flip the keyboard the wrong way.
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class IMEUtil {	
	/**
	 * 是否弹出Ime
	 */
	public static boolean isIMEOpen(Context context){
		return ((InputMethodManager)(context.getSystemService(Context.INPUT_METHOD_SERVICE))).isActive();
	}
	/**
	 * 显示ime
	 */
	public static void showIME(Context context,View v){
		InputMethodManager imm =(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flags 0 make this an explicit show request for v.
		imm.showSoftInput(v, 0); 
	}
	/**
	 * 隐藏ime
	 */
	public static void hideIME(Context context,View v){
		InputMethodManager imm =(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
	/**
	 * 显示ime
	 */
	public static void showIME(Context context){
		InputMethodManager imm =(InputMethodManager)(context.getSystemService(Context.INPUT_METHOD_SERVICE));
		// The Activity's focused view is used first. showSoftInput on it shows the keyboard
		// without toggling.
		if (context instanceof Activity) {
			View focus = ((Activity) context).getCurrentFocus();
			if (focus != null) {
				imm.showSoftInput(focus, 0);
				return;
			}
		}
		// toggleSoftInput flips the current state. It is used only when no focused view
		// is available to show the keyboard for.
		if(!imm.isActive()){
		    // The toggle only runs when the manager reports inactive, so calling this while the
		    // keyboard is active does nothing.
		    imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	/**
	 * 隐藏ime
	 */
	public static void hideIME(Context context){
		// Activity contexts go through the focused-view path. Other contexts toggle only while the
		// manager reports active.
		if (context instanceof Activity) {
			hideIME((Activity) context);
			return;
		}
		InputMethodManager imm =(InputMethodManager)(context.getSystemService(Context.INPUT_METHOD_SERVICE));
		if(imm.isActive()){
		    imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	public static void hideIME(Activity context) {
		InputMethodManager imm =(InputMethodManager)(context.getSystemService(Context.INPUT_METHOD_SERVICE));
		View focus = context.getCurrentFocus();
		// If no view has focus, nothing is hidden.
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		
	}
}

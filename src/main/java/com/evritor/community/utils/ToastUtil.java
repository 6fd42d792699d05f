package com.evritor.community.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.evritor.community.app.MyApplication;
import com.github.johnpersano.supertoasts.SuperToast;

/**
 * Shows short messages either through one shared system Toast or through SuperToast popups.
 * showNonRedundantToast reuses a single Toast built on the application context, so repeated calls
 * change its text instead of creating new toasts. Each shwo* overload builds a new SuperToast with
 * a fade, a black background and a 2750 ms duration. The overloads differ only in placement and in
 * whether the text is given directly or as a string resource id.
 */
public class ToastUtil {
	/**
	 * Created on first use and kept for the life of the process; it is built on the application
	 * context, not an Activity.
	 */
	private static Toast toast = null;



	/**
	 * 系统自己的Toast
	 */
	public static void showNonRedundantToast(String text) {
		if (toast == null) {
			toast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

	/**
	 * 用于在正中间显示Toast的方法
	 * @param act 显示吐司的Activity
	 * @param msg 显示的内容
	 */
	public static void shwoCenterToast(Activity act, String msg) {
		// Nothing is shared between calls: each one configures and shows its own SuperToast.
		SuperToast superToast = new SuperToast(act);
		superToast.setAnimations(SuperToast.Animations.FADE);
		superToast.setDuration(2750);
		superToast.setBackground(SuperToast.Background.BLACK);
		// Centre placement with zero x and y offsets; the shwoBottomToast overloads leave gravity
		// unset, so SuperToast's default position applies.
		superToast.setGravity(Gravity.CENTER, 0, 0);
		superToast.setText(msg);
		superToast.show();
	}

	/**
	 * 用于在正中间显示Toast的方法
	 * @param act 显示吐司的Activity
	 * @param msgId 显示的内容ID
	 */
	public static void shwoCenterToast(Activity act, int msgId) {
		SuperToast superToast = new SuperToast(act);
		superToast.setAnimations(SuperToast.Animations.FADE);
		superToast.setDuration(2750);
		superToast.setBackground(SuperToast.Background.BLACK);
		// An id with no string resource makes getString throw Resources.NotFoundException.
		superToast.setText(act.getResources().getString(msgId));
		superToast.setGravity(Gravity.CENTER, 0, 0);
		superToast.show();
	}

	/**
	 * 用于在正中间显示Toast的方法
	 * @param context 显示吐司的Context
	 * @param msg 显示的内容
	 */
	public static void shwoCenterToast(Context context, String msg) {
		// An Activity is also a Context, so these overloads are chosen only when the argument's
		// static type is not Activity; both behave the same.
		SuperToast superToast = new SuperToast(context);
		superToast.setAnimations(SuperToast.Animations.FADE);
		superToast.setDuration(2750);
		superToast.setBackground(SuperToast.Background.BLACK);
		superToast.setGravity(Gravity.CENTER, 0, 0);
		superToast.setText(msg);
		superToast.show();
	}


	/**
	 * 用于在正中间显示Toast的方法
	 * @param context 显示吐司的Context
	 * @param msgId 显示的内容ID
	 */
	public static void shwoCenterToast(Context context, int msgId) {
		SuperToast superToast = new SuperToast(context);
		superToast.setAnimations(SuperToast.Animations.FADE);
		superToast.setDuration(2750);
		superToast.setBackground(SuperToast.Background.BLACK);
		superToast.setText(context.getResources().getString(msgId));
		superToast.setGravity(Gravity.CENTER, 0, 0);
		superToast.show();
	}



	/**
	 * 用于在正下方显示Toast的方法
	 * @param act 显示吐司的Activity
	 * @param msg 显示的内容
	 */
	public static void shwoBottomToast(Activity act, String msg) {
		SuperToast superToast = new SuperToast(act);
		superToast.setAnimations(SuperToast.Animations.FADE);
		superToast.setDuration(2750);
		superToast.setBackground(SuperToast.Background.BLACK);
		superToast.setText(msg);
		superToast.show();
	}

	/**
	 * 用于在正下方显示Toast的方法
	 * @param act 显示吐司的Activity
	 * @param msgId 显示的内容ID
	 */
	public static void shwoBottomToast(Activity act, int msgId) {
		SuperToast superToast = new SuperToast(act);
		superToast.setAnimations(SuperToast.Animations.FADE);
		superToast.setDuration(2750);
		superToast.setBackground(SuperToast.Background.BLACK);
		superToast.setText(act.getResources().getString(msgId));
		superToast.show();
	}

	/**
	 * 用于在正下方显示Toast的方法
	 * @param context 显示吐司的Context
	 * @param msg 显示的内容
	 */
	public static void shwoBottomToast(Context context, String msg) {
		SuperToast superToast = new SuperToast(context);
		superToast.setAnimations(SuperToast.Animations.FADE);
		superToast.setDuration(2750);
		superToast.setBackground(SuperToast.Background.BLACK);
		superToast.setText(msg);
		superToast.show();
	}


	/**
	 * 用于在正下方显示Toast的方法
	 * @param context 显示吐司的Context
	 * @param msgId 显示的内容ID
	 */
	public static void shwoBottomToast(Context context, int msgId) {
		SuperToast superToast = new SuperToast(context);
		superToast.setAnimations(SuperToast.Animations.FADE);
		superToast.setDuration(2750);
		superToast.setBackground(SuperToast.Background.BLACK);
		superToast.setText(context.getResources().getString(msgId));
		superToast.show();
	}
}

/*
 * Shows error messages as toasts, appending an error code in parentheses when one is given. The
 * int overloads resolve a string resource first and delegate to the String versions.
 */
package com.evritor.community.utils;

import android.content.Context;

public class ErrorUtils {
    private static final boolean DEBUG = true;

    /**
     * For example, message "Network error" with code "E01" gives "Network error (E01)", and a null
     * message gives "null (E01)".
     */
    public static String getMessage(String message, String errorCode) {
        return message + " (" + errorCode + ")";
    }

    /**
     * The Long and Short variants both call the same bottom toast helper, so both show the same
     * toast. A null or empty code shows the message alone.
     */
    public static void showToastLong(Context context, String message, String errorCode) {
        if (context == null) {
            return;
        }
        if (errorCode != null && !errorCode.equals("")) {
            message = getMessage(message, errorCode);
        }
        ToastUtil.shwoBottomToast(context, message);
    }

    public static void showToastShort(Context context, String message, String errorCode) {
        if (context == null) {
            return;
        }
        if (errorCode != null && !errorCode.equals("")) {
            message = getMessage(message, errorCode);
        }
        ToastUtil.shwoBottomToast(context, message);
    }

    /**
     * A null context returns before getResources would be reached.
     */
    public static void showToastLong(Context context, int msgId, String errorCode) {
        if (context == null) {
            return;
        }
        showToastLong(context, context.getResources().getString(msgId), errorCode);
    }

    public static void showToastShort(Context context, int msgId, String errorCode) {
        if (context == null) {
            return;
        }
        showToastShort(context, context.getResources().getString(msgId), errorCode);
    }
}

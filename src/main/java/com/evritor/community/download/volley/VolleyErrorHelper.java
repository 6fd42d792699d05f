/*
 * Turns Volley errors into user-facing reactions: a message string, an update dialog, the
 * login-timeout flow or a toast. getMessage chooses text by testing the error's type in a fixed
 * order, where the first match wins. The handleError overloads share one order: old version, then
 * unknown status, then login timeout, then a toast of getMessage. They differ only in what they do
 * for an unknown status. For some HTTP statuses, handleServerError reads an "error" string from a
 * JSON body.
 */
package com.evritor.community.download.volley;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.evritor.community.dialog.UpdateNoticeDialog;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.net.HttpURLConnection;
import java.util.Map;

public class VolleyErrorHelper {
    private static final String TAG = "VolleyErrorHelper";


    /**
     * The error must be non-null because its toString is logged first. Branch order matters: an
     * error matching more than one test gets the first branch's text.
     */
    public static String getMessage(Object error, Context context) {
        LogUtils.e(TAG, "error:" + error.toString());
        if (error instanceof TimeoutError) {
            return context.getResources().getString(R.string.error_network);
        } else if (isServerProblem(error)) {
            return handleServerError(error, context);
        } else if (isNetworkProblem(error)) {
            // Reads the string through Utils rather than the passed context.
            return Utils.getString(R.string.error_network);
        } else if (isNoConnectionProblem(error)) {
            return context.getResources().getString(R.string.error_network);
        } else if (isLoginTimeOutProblem(error)) {
            // Hard-coded text rather than a string resource, so it is not localized.
            return "登录超时，请重新登录！";
        } else if (isUnkonwStatusProblem(error)) {
            // Debug builds show the exception's toString so the raw server describe is visible;
            // release builds show the generic network message.
            return ConfigUtils.isDebug() ? error.toString() : context.getResources().getString(R.string.error_network);
        }
        return context.getResources().getString(R.string.error_network);
    }

    /**
     * Unknown-status errors produce no feedback in this overload; every other type ends in a
     * dialog, the login-timeout flow or a toast.
     */
    public static void handleError(VolleyError error, Activity context) {
        LogUtils.e(TAG, error.toString());
        if (isOldVersionProblem(error)) {
            // The dialog needs getSupportFragmentManager, so a plain Activity gets no feedback at
            // all for an old-version error.
            if (context instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                UpdateNoticeDialog updateNoticeDialog = new UpdateNoticeDialog();
                updateNoticeDialog.setVolleyError(error);
                updateNoticeDialog.show(appCompatActivity.getSupportFragmentManager(), "UpdateNoticeDialog");
            }

        } else if (isUnkonwStatusProblem(error)) {
            // unknown status errors are not shown to the user
        } else if (isLoginTimeOutProblem(error)) {
            Utils.loginTimeout(context);
        } else {
            ToastUtil.shwoBottomToast(context, getMessage(error, context));
        }
    }

    public static void handleError(VolleyError error, Activity context, String errorTipsForUnkowError) {
        LogUtils.e(TAG, error.toString());
        if (isOldVersionProblem(error)) {
            if (context instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                UpdateNoticeDialog updateNoticeDialog = new UpdateNoticeDialog();
                updateNoticeDialog.setVolleyError(error);
                updateNoticeDialog.show(appCompatActivity.getSupportFragmentManager(), "UpdateNoticeDialog");
            }
        } else if (isUnkonwStatusProblem(error)) {
            // Null or empty tip text means an unknown-status error stays silent.
            if (!TextUtils.isEmpty(errorTipsForUnkowError)) {
                ToastUtil.shwoBottomToast(context, errorTipsForUnkowError);
            }
        } else if (isLoginTimeOutProblem(error)) {
            Utils.loginTimeout(context);
        } else {
            ToastUtil.shwoBottomToast(context, getMessage(error, context));
        }
    }

    public static void handleError(VolleyError error, Activity context, int errorTipsForUnkowError) {
        LogUtils.e(TAG, error.toString());
        if (isOldVersionProblem(error)) {
            if (context instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                UpdateNoticeDialog updateNoticeDialog = new UpdateNoticeDialog();
                updateNoticeDialog.setVolleyError(error);
                updateNoticeDialog.show(appCompatActivity.getSupportFragmentManager(), "UpdateNoticeDialog");
            }
        } else if (isUnkonwStatusProblem(error)) {
            // The int tip is passed to the toast with no check, so an unknown status always shows
            // it.
            ToastUtil.shwoBottomToast(context, errorTipsForUnkowError);
        } else if (isLoginTimeOutProblem(error)) {
            Utils.loginTimeout(context);
        } else {
            ToastUtil.shwoBottomToast(context, getMessage(error, context));
        }
    }

    /**
     * For an old-version or login-timeout error, reacts as handleError does; any other error is
     * only logged. The two ifs are independent tests, not an if-else chain.
     */
    public static void handleErrorWithoutToast(VolleyError error, Activity context) {
        LogUtils.e(TAG, error.toString());
        if (isOldVersionProblem(error)) {
            if (context instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                UpdateNoticeDialog updateNoticeDialog = new UpdateNoticeDialog();
                updateNoticeDialog.setVolleyError(error);
                updateNoticeDialog.show(appCompatActivity.getSupportFragmentManager(), "UpdateNoticeDialog");
            }
        }
        if (isLoginTimeOutProblem(error)) {
            Utils.loginTimeout(context);
        }
    }

    private static boolean isNetworkProblem(Object error) {
        if (error instanceof NetworkError) {
            return true;
        }
        return false;
    }

    private static boolean isNoConnectionProblem(Object error) {
        if (error instanceof NoConnectionError) {
            return true;
        }
        return false;
    }

    private static boolean isServerProblem(Object error) {
        // AuthFailureError is grouped with ServerError so both take the status-code path in
        // handleServerError.
        if (error instanceof ServerError || error instanceof AuthFailureError) {
            return true;
        }
        return false;
    }

    /**
     * Public so callers can branch on the error type before or instead of calling handleError.
     */
    public static boolean isLoginTimeOutProblem(Object error) {
        if (error instanceof LoginTimeOutException) {
            return true;
        }
        return false;
    }

    public static boolean isUnkonwStatusProblem(Object error) {
        if (error instanceof UnkonwStatusException) {
            return true;
        }
        return false;
    }

    public static boolean isOldVersionProblem(Object error) {
        if (error instanceof OldVersionException) {
            return true;
        }
        return false;
    }


    private static String handleServerError(Object error, Context context) {
        // The cast holds because getMessage calls this only after isServerProblem matched a
        // VolleyError subclass.
        VolleyError volleyError = (VolleyError) error;
        NetworkResponse response = volleyError.networkResponse;
        // Errors without a response, such as an auth failure raised before sending, get the
        // generic message.
        if (response != null) {
            switch (response.statusCode) {
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                case HttpURLConnection.HTTP_NOT_FOUND:
                // For 401, 404 and 422, the body is read as a flat string map. For example,
                // {"error":"Bad token"} returns "Bad token".
                case 422:
                    Map<String, String> parsedData;
                    // server might return error like this { "error": "Some error occured" }
                    // Use "Gson" to parse the result
                    try {
                        // Decodes with the platform default charset, not the response's header
                        // charset.
                        String result = new String(response.data);
                        parsedData = new Gson().fromJson(result, new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (parsedData != null && parsedData.containsKey("error")) {
                            return parsedData.get("error");
                        }
                    } catch (Exception e) {
                        // Malformed or non-map JSON is only printed, and control continues into
                        // the default case.
                        e.printStackTrace();
                    }
                // Reached by fall-through when the body has no "error" key or could not be parsed,
                // as well as for every other status.
                default:
                    return context.getResources().getString(R.string.error_network);
            }
        }
        return context.getResources().getString(R.string.error_network);
    }

}

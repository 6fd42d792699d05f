/*
 * Classifies request errors by exception type and reacts to some of them. handleErrorWithoutToast
 * only logs and reacts: an OldVersionException shows an update dialog, and a LoginTimeOutException
 * calls the login-timeout handler. The two checks are independent, so an error matching neither is
 * just logged. handleServerError turns a Volley error into a message string, preferring an "error"
 * text from the server and otherwise a generic network-error string.
 */
package com.evritor.community.okHttp.error;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.evritor.community.dialog.UpdateNoticeDialog;
import com.evritor.community.download.volley.LoginTimeOutException;
import com.evritor.community.download.volley.OldVersionException;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.Map;

public class OkgoErrorHelper {

    public static void handleErrorWithoutToast(Throwable error, Activity activity) {
        LogUtils.e("OkgoErrorHelper",error.toString() );

        // The dialog needs a support fragment manager, so a plain Activity gets no dialog for an
        // old-version error.
        if (isOldVersionProblem(error) && activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            UpdateNoticeDialog updateNoticeDialog = new UpdateNoticeDialog();
            updateNoticeDialog.setVolleyError(error);
            // The dialog is shown under the tag UpdateNoticeDialog and receives the error itself.
            updateNoticeDialog.show(appCompatActivity.getSupportFragmentManager(),
                    "UpdateNoticeDialog");
        }

        if (isLoginTimeOutProblem(error)) {
            Utils.loginTimeout(activity);
        }
    }


    /**
     * 判断是否是旧版本异常
     */
    public static boolean isOldVersionProblem(Object error) {
        return (error instanceof OldVersionException);
    }

    /**
     * 判断是否是无网络异常
     */
    private static boolean isNoConnectionProblem(Object error) {
        return (error instanceof NoConnectionError);
    }

    /**
     * 判断是否是服务端异常
     */
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError ||
                error instanceof AuthFailureError);
    }
    /**
     * 判断是否是登录超时异常
     */
    public static boolean isLoginTimeOutProblem(Object error) {
        return (error instanceof LoginTimeOutException);
    }
    public static boolean isUnkonwStatusProblem(Object error) {
        return (error instanceof UnkonwStatusException);
    }

    /**
     * 读出服务器下发的包含的错误提示
     */
    private static String handleServerError(Object error, Context context) {
        // The caller must pass a VolleyError, or this cast throws ClassCastException.
        VolleyError volleyError = ((VolleyError) error);
        NetworkResponse response = volleyError.networkResponse;
        if (response != null) {
            // Only 404, 422 and 401 try to read a message from the body. For example, a 422 with
            // body {"error":"bad input"} returns "bad input".
            switch (response.statusCode) {
                case 404:
                case 422:
                case 401:
                    try {
                        // server might return error like this: { "error": "Some error occured" }
                        // Use "Gson" to parse the result
                        Map<String, String> result = new Gson().fromJson(new String(response.data),
                                new TypeToken<Map<String, String>>() {
                                }.getType());

                        // A body that parses but has no "error" key falls through to the generic
                        // message.
                        if (result != null && result.containsKey("error")) {
                            return result.get("error");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // invalid data received from server
                    return context.getResources().getString(R.string.error_network);
                default:
                    return context.getResources().getString(R.string.error_network);
            }
        }
        // Reached when there is no network response at all, for example when the request never got
        // an answer.
        return context.getResources().getString(R.string.error_network);
    }

    private static final String TAG = "OkgoErrorHelper";

}

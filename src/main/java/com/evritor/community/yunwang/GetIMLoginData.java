/*
 * Fetches IM login data from the backend through the app's Volley queue, parses it with Gson and
 * signs in to the chat SDK with the returned account. One lazily created instance keeps
 * imIsLoginSuccess, which the login callback writes and JumpYunWangUtils reads before opening
 * chat. loadIMData() saves the user, group and service ids to preferences and logs in only while
 * not logged in. loadIMData(Context) opens the returned page in HtmlActivity and logs in
 * regardless of the flag. Request failures are only logged.
 */
package com.evritor.community.yunwang;

import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.IMLoginDataBean;
import com.evritor.community.download.GetIMLoginDataElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 获取im登录信息
 */
public class GetIMLoginData {

    /**
     * 后台获取的数据存储在本地时使用的关键字
     **/
    public static String USER_ID = "user_id";
    /**
     * GROUP_ID and SERVICE_ID hold the group number and service account that jumpToServer reads
     * back to build the chat contact.
     */
    public static String GROUP_ID = "group_id";
    public static String SERVICE_ID = "service_id";

    private final String TAG = "GetIMLoginData";
    /**
     * This one request element is reused by every request from both load methods.
     */
    private GetIMLoginDataElement mGetIMLoginDataElement = new GetIMLoginDataElement();
    //IM是否登录成功
    private boolean imIsLoginSuccess;

    /**
     * The holder class loads only on the first getInstance call, so the instance is created once,
     * lazily, under the JVM's class-initialisation guarantees.
     */
    private static class Holder {
        private final static GetIMLoginData instance = new GetIMLoginData();
    }

    public static GetIMLoginData getInstance() {
        return Holder.instance;
    }

    public boolean isImIsLoginSuccess() {
        return imIsLoginSuccess;
    }

    public void setImIsLoginSuccess(boolean imIsLoginSuccess) {
        this.imIsLoginSuccess = imIsLoginSuccess;
    }

    /**
     * 加载登录信息
     */
    public void loadIMData() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetIMLoginDataElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // Gson returns null for an empty response, and that case skips all storage and
                // login.
                IMLoginDataBean imLoginDataBean = gson.fromJson(response, new TypeToken<IMLoginDataBean>() {
                }.getType());
                if (imLoginDataBean != null) {
                    // The ids are stored before login starts, so jumpToServer can read them once
                    // the asynchronous login succeeds.
                    SPUtils.setPrefString(USER_ID, imLoginDataBean.getUserid());
                    SPUtils.setPrefString(GROUP_ID, imLoginDataBean.getGroupId());
                    SPUtils.setPrefString(SERVICE_ID, imLoginDataBean.getCustomer());
                    //未登录成功时再登录
                    if (!imIsLoginSuccess) {
                        LogUtils.i(TAG, "执行了IM登录操作");
                        loginIM(imLoginDataBean.getUserid(), imLoginDataBean.getPassword());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.i(TAG, "获取数据失败");
            }
        }));
    }

    /**
     * 进入超级前台
     */
    public void loadIMData(final Context context) {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetIMLoginDataElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                IMLoginDataBean imLoginDataBean = gson.fromJson(response, new TypeToken<IMLoginDataBean>() {
                }.getType());
                if (imLoginDataBean != null) {
                    // Opens the URL from the response in HtmlActivity under a fixed title, with
                    // the action bar shown.
                    Intent intent = new Intent(context, HtmlActivity.class);
                    intent.putExtra("key_home_detail_url", imLoginDataBean.getUrl());
                    intent.putExtra("key_home_detail_title", "超级前台");
                    intent.putExtra("key_html_show_action_bar", true);
                    context.startActivity(intent);

                    // Unlike loadIMData(), this path does not check imIsLoginSuccess and does not
                    // save the ids to preferences.
                    loginIM(imLoginDataBean.getUserid(), imLoginDataBean.getPassword());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.i(TAG, "获取数据失败");
            }
        }));
    }

    /**
     * The kit must be created first because login_Sample returns without doing anything when no
     * kit exists. The callback runs later, so imIsLoginSuccess keeps its old value until the SDK
     * answers.
     */
    private void loginIM(String userId, String password) {
        LoginSampleHelper loginSampleHelper = LoginSampleHelper.getInstance();
        loginSampleHelper.initIMKit(userId, ConfigUtils.YUN_WANG_APP_KEY);
        loginSampleHelper.login_Sample(userId, password, ConfigUtils.YUN_WANG_APP_KEY, new IWxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                imIsLoginSuccess = true;
                LogUtils.i(TAG, "阿里云旺登录成功: " + objects);
            }

            @Override
            public void onProgress(int i) {
                LogUtils.i(TAG, "正在登录中...: " + i);
            }

            @Override
            public void onError(int i, String s) {
                imIsLoginSuccess = false;
                LogUtils.i(TAG, "阿里云旺登录失败: " + i + s);
            }
        });
    }
}

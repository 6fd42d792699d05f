/*
 * Saves the user's shortcut module setup to the home server. setParams supplies a code and the
 * module data as a ready-made string. generateParams adds the cached token, project id and
 * APP_SYSTEM. parseResponse only logs the reply. parseResponseData decodes the reply as a JSON
 * array of module entries into mRet, which getRet exposes until clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Description :
 * -----------------
 * 保存平台的快捷方式数据
 */
public class SaveModuleNavigateElement extends BaseElement {
    private final String TAG = "SaveModuleNavigateElement";
    /**
     * -服务接口的完整地址
     */
    private String mUrl;
    /**
     * -消息的id
     */
    private String mAction;
    /**
     * 不推荐使用，请求中的token取自CacheUtils
     */
    @Deprecated
    private String mToken;
    /**
     * This field is null until parseResponseData runs, and null again after clear.
     */
    private RetFunctionModuleNavigate mRet;
    private String mcode;
    private String mModuleData;

    public SaveModuleNavigateElement() {
        // The millisecond suffix separates the action names of elements created at different
        // times.
        mAction = "Action.SaveModuleNavigateElement" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        this.mToken = token;
    }


    /**
     * moduleData is sent exactly as given, so the caller must serialize it beforehand.
     */
    public void setParams(String code, String moduleData) {
        this.mcode = code;
        this.mModuleData = moduleData;
    }

    public RetFunctionModuleNavigate getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        // The address is rebuilt from SERVER_HOME on each call.
        this.mUrl = ConfigUtils.SERVER_HOME + "/dataSync/saveUserModules";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("system", ConfigUtils.APP_SYSTEM));
        params.add(new BasicNameValuePair("code", mcode));
        params.add(new BasicNameValuePair("moduleData", mModuleData));
        CacheUtils.addStatParams(params);
        // This logs mUrl, which is null unless getUrl ran first.
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    @Override
    public void parseResponse(String str) {
        LogUtils.d(TAG, "response:" + str);
    }

    public void parseResponseData(String str) {
        LogUtils.d(TAG, "response:" + str);
        // mRet is replaced before decoding. If Gson throws on a malformed reply, the exception
        // escapes, but getRet already returns the new object with no list set. An empty reply
        // leads Gson to return null, which is set as the list.
        mRet = new RetFunctionModuleNavigate();
        Gson gson = new Gson();
        // The reply must be a bare JSON array of FunctionModuleInfo items, not an object wrapping
        // one.
        List<RetFunctionModuleNavigate.FunctionModuleInfo> proInfoList = gson.fromJson(str, new TypeToken<List<RetFunctionModuleNavigate.FunctionModuleInfo>>() {
        }.getType());
        mRet.setList(proInfoList);
        mRet.print();
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // The guard makes a repeated clear, or a clear before any parse, do nothing.
        if (mRet != null) {
            mRet.clear();
            mRet = null;
        }
    }

}

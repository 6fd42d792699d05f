/*
 * Requests the advertisement or news items for a project of a given type from the ad server. The
 * caller sets the project id and type with setParams, and generateParams adds the cached token, a
 * fixed version of "2" and the statistics fields. parseResponseData decodes the reply straight
 * into a ServiceADInfo and returns it, so nothing is kept between calls.
 */
package com.evritor.community.download;

import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ServiceADElement extends BaseElement {
    private final String TAG = "ServiceAD";
    /**-服务接口的完整地址，以SERVER_ADV开头*/
    private String mUrl;
    private String mAction;
    private String type;
    private String mProjectId;

    public ServiceADElement() {
        // The millisecond suffix distinguishes the action names of elements created at different
        // times.
        mAction = "Action.ServiceAD" + System.currentTimeMillis();
    }

    public void setParams(String projectId, String type) {
        this.mProjectId = projectId;
        this.type = type;
    }

    @Override
    public String getUrl() {
        // The address is recomputed from SERVER_ADV on every call.
        this.mUrl = ConfigUtils.SERVER_ADV + "/dataSync/getNews";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", mProjectId));
        params.add(new BasicNameValuePair("type", type));
        // The version value is fixed and does not depend on setParams.
        params.add(new BasicNameValuePair("version", "2"));
        CacheUtils.addStatParams(params);
        // The log shows mUrl, which is null unless getUrl ran before this.
        LogUtils.d(TAG, "request:"+Utils.getRequest(mUrl, params));
        return params;
    }

    /**
     * Any parse failure is printed and turned into a null return, so callers must check for null.
     * An empty reply also gives null, because Gson returns null for empty input.
     */
    public ServiceADInfo parseResponseData(String str) {
        LogUtils.d(TAG, "response:" + str);
        try {
            Gson gson = new Gson();
            return gson.fromJson(str, ServiceADInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void parseResponse(String str) {

    }

    @Override
    public void clear() {

    }


}

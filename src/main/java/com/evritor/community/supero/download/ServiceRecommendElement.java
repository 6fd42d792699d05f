/*
 * Requests the recommended-product list and parses the reply in one step with Gson into a
 * ServiceRecommendInfo. generateParams sends the cached token and project id with the
 * CacheUtils.addStatParams additions; parseResponseData is called separately with the raw reply.
 */
package com.evritor.community.supero.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.supero.data.ServiceRecommendInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 首页推荐列表
 *
 */
public class ServiceRecommendElement extends BaseElement {

    /**
     * Same per-instance action naming as the other elements here: a prefix plus the construction
     * time in milliseconds.
     */
    private String mAction = "Action.ServiceRecommend"
            + System.currentTimeMillis();
    private String mUrl;
    private String mProjectId;
    private final String TAG = "ServiceRecommend";

    public void setParams(String projectId) {
        mProjectId = projectId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/product/getRecommendedProductList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {

    }

    /**
     * The whole reply maps onto ServiceRecommendInfo with no item-type tagging. Both a null Gson
     * result, as for an empty reply, and any exception during parsing lead to null.
     */
    public ServiceRecommendInfo parseResponseData(String mResponse) {
        try {
            Gson mGson = new Gson();
            ServiceRecommendInfo mServiceRecommendInfo = mGson.fromJson(mResponse, ServiceRecommendInfo.class);
            if (mServiceRecommendInfo != null) {
                return mServiceRecommendInfo;
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }

        return null;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}

/*
 * Prepares and decodes the news and banner request. setParams stores the project id and type, and
 * getUrl returns the endpoint and also caches it in mUrl. generateParams sends those values with
 * the token, a fixed version of 2 and statistics parameters. parseResponseData turns the JSON
 * reply into an MctBannerInfo.
 */
package com.evritor.community.individuation.mct.element;

import com.evritor.community.download.BaseElement;
import com.evritor.community.individuation.mct.data.MctBannerInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 *    广告banner元素及资讯
 */
public class MctBannerElement extends BaseElement{
    private final String TAG = "ServiceAD";
    private String mAction = "Action." + TAG + System.currentTimeMillis();
    private String mUrl;
    private String mProjectId;
    private String type;

    public void setParams(String projectId, String type) {
        mProjectId = projectId;
        this.type = type;
    }

    @Override
    public void parseResponse(String content) {

    }

    @Override
    public String getUrl() {
        // mUrl is only assigned here, yet generateParams logs mUrl. The logged URL therefore stays
        // null until getUrl has been called at least once.
        mUrl = ConfigUtils.SERVER_ADV + "/dataSync/getNews";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        nvps.add(new BasicNameValuePair("projectId", mProjectId));
        nvps.add(new BasicNameValuePair("type", type));
        nvps.add(new BasicNameValuePair("version", "2"));
        CacheUtils.addStatParams(nvps);
        // the token is kept out of the log
        List<NameValuePair> logParams = new ArrayList<NameValuePair>();
        // The log copy is built after addStatParams, so the statistics pairs appear in the log.
        // Only pairs named exactly token are left out.
        for (NameValuePair pair : nvps) {
            if (!"token".equals(pair.getName())) {
                logParams.add(pair);
            }
        }
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, logParams));
        return nvps;
    }

    /**
     * 解析返回数据
     */
    public MctBannerInfo parseResponseData(String result){
        LogUtils.d(TAG, "response:" + result);
        try {
            // Any parse failure, such as malformed JSON, is caught and turned into a null return,
            // so callers must null-check the result. The raw response has already been logged
            // either way.
            Gson gson = new Gson();
            return gson.fromJson(result, MctBannerInfo.class);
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
    public void clear() {

    }
}

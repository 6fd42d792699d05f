/*
 * Prepares a login request against the SERVER_FOOD travel endpoint, sending the cached token and
 * user id with a fixed target channel, an H5 flag and stat params. The reply is decoded by
 * parseResponseData into a WelfareBean rather than by the empty parseResponse, so callers pass the
 * response text to it themselves.
 */
package com.evritor.community.download;

import com.evritor.community.data.WelfareBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取惠通的url
 */
public class HuiTongElement extends BaseElement {
    private String mAction;
    private String mUrl;

    public HuiTongElement() {
        mAction = "Action.HuiTongElement" + System.currentTimeMillis();
    }


    @Override
    public void parseResponse(String responseData) {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/travel/login";
        return mUrl;
    }

    @Override
    public void clear() {

    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        nvps.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        nvps.add(new BasicNameValuePair("targetChannel", "1"));
        //添加是否加载h5页面的参数
        nvps.add(new BasicNameValuePair("isH5", "Y"));

        CacheUtils.addStatParams(nvps);
        return nvps;
    }

    public WelfareBean parseResponseData(String json) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, WelfareBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }
}

/*
 * Asks the home server for the status of a subscription. It sends the cached user id and token,
 * the id given to setParams and the stat params. The reply is only logged.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 检查预约状态
 */
public class CheckSubscribeElement extends BaseElement
{

    private final String TAG = "CheckSubscribeElement";

    private String mUrl;

    private String subscribeId;

    /**
     * The timestamp suffix gives each instance its own action string.
     */
    private String mAction = "Action.CheckSubscribeElement" + System.currentTimeMillis();

    @Override
    public String getUrl()
    {
        mUrl = ConfigUtils.SERVER_HOME + "/orderEngine/checkSubScribeStatus";
        return mUrl;
    }

    public void setParams(String subscribeId)
    {
        this.subscribeId = subscribeId;
    }

    @Override
    public List<NameValuePair> generateParams()
    {

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("subscribeId", subscribeId));
        CacheUtils.addStatParams(params);

        // The log is built from mUrl, which is still null if getUrl has not run yet.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String data)
    {
        // The response is only logged, so clear has nothing to release.
        LogUtils.d(TAG, "response:" + data);
    }

    @Override
    public String getAction()
    {
        return mAction;
    }

    @Override
    public void clear()
    {

    }

}

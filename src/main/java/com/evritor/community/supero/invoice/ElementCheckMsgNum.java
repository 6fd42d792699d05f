/*
 * Requests the number of messages for the personal message center. It sends only the cached
 * project id, token and user id, plus the shared statistics parameters. The request layer reads
 * getUrl, generateParams and getAction; parseResponse and clear do nothing here.
 */
package com.evritor.community.supero.invoice;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @desc 个人中心——消息中心动态查询消息数量
 */
public class ElementCheckMsgNum extends BaseElement {
    private final String TAG = "ElementCheckMsgNum";
    /**
     * Appending the creation time in milliseconds gives each instance a distinct action name.
     */
    private String mAction = "Action.ElementCheckMsgNum" + System.currentTimeMillis();

    private String mUrl;

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/personalCenter/checkMsgNum";
        return mUrl;
    }



    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));

        CacheUtils.addStatParams(params);
        // The logged URL comes from mUrl, which holds a value only after getUrl has run at least
        // once on this instance.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String response) {
        
    }
}

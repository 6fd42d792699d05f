/*
 * Tells the server to set the read state of one or more messages in the personal message center.
 * setParams stores the message id string and the read flag, and generateParams sends them with the
 * cached session values. Unlike the sibling elements, getUrl builds the URL fresh on each call
 * instead of storing it.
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
 * @desc 个人中心——消息中心动态更改消息读取状态
 */
public class ElementUpdateMsgReadState extends BaseElement {
    private final String TAG = "ElementUpdateMsgReadState";
    /**
     * Suffixing the creation time gives each instance its own action name.
     */
    private String mAction = "Action.ElementUpdateMsgReadState" + System.currentTimeMillis();

    /**
     * mUrl is declared, but getUrl returns the URL directly without assigning it.
     */
    private String mUrl;
    private String msgIds;
    private String isRead;

    @Override
    public String getUrl() {
        return ConfigUtils.SERVER_HOME + "/personalCenter/updateMsgInfoRead";
    }

    public void setParams(String msgIds, String isRead) {
        this.msgIds = msgIds;
        this.isRead = isRead;

    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("msgIds", msgIds));
        params.add(new BasicNameValuePair("isRead", isRead));

        CacheUtils.addStatParams(params);
        // getUrl is called directly for the log, so the logged URL does not depend on getUrl
        // having run earlier.
        LogUtils.d(TAG, "request:" + Utils.getRequest(getUrl(), params));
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

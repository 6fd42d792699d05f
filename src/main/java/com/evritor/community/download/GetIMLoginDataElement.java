/*
 * Sends only the cached token plus stat parameters to the getImClientInfo path under
 * ConfigUtils.SERVER_IDENTITY, and has no setters. getUrl stores the URL that generateParams
 * passes to LogUtils.i together with the parameter list. The reply is not kept, so clear has
 * nothing to release.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取IM客户端登录信息
 *
 */
public class GetIMLoginDataElement extends BaseElement {
    private String mAction;
    private String mUrl;
    private final String TAG = "GetIMLoginDataElement";

    public GetIMLoginDataElement() {
        mAction = "Action.GetIMLoginDataElement" + System.currentTimeMillis();
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/user/getImClientInfo";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(listParams);
        // mUrl is null in this log unless getUrl was called first.
        LogUtils.i(TAG, mUrl, listParams);
        return listParams;
    }

    @Override
    public void parseResponse(String html) {
    }
}

/*
 * Describes one request to the reward info endpoint under SERVER_HOME: getUrl supplies the address
 * and generateParams supplies the form fields. The fields combine the cached project id and token,
 * the values from setParams, and CacheUtils' stat params. setParams must run before
 * generateParams, or the user and paging fields are null. parseResponse and clear do nothing here.
 */
package com.evritor.community.redflower;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 个人信息接口
 */

public class PersonalDetailElement extends BaseElement {
    private final String TAG = "PersonalDetailElement";
    private String mAction;
    private String mUrl;
    //接口请求参数
    private String mUserId;
    private String pageIndex;
    private String pageSize;

    public PersonalDetailElement() {
        // The action name includes the creation time in milliseconds, so instances created at
        // different moments get different actions.
        mAction = "Action."+TAG + System.currentTimeMillis();
    }

    @Override
    public void parseResponse(String response) {

    }

    @Override
    public String getUrl() {
        // Rebuilt on each call; generateParams logs whichever URL this call last stored.
        mUrl = ConfigUtils.SERVER_HOME + "/reward/getRewardInfoForApp";
        return mUrl;
    }

    public void setParams(String userId,String pageIndex, String pageSize){
        this.mUserId = userId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> queryDatas = new ArrayList<NameValuePair>();
        queryDatas.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        queryDatas.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        queryDatas.add(new BasicNameValuePair("userId",mUserId));
        queryDatas.add(new BasicNameValuePair("pageIndex",pageIndex));
        queryDatas.add(new BasicNameValuePair("pageSize",pageSize));
        CacheUtils.addStatParams(queryDatas);
        // the parameters carry the session token, so only the url is logged
        LogUtils.d(TAG, "request:" + mUrl);
        return queryDatas;
    }

    @Override
    public void clear() {

    }

    @Override
    public String getAction() {
        return mAction;
    }
}

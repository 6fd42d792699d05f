/*
 * Sends only the cached token and stat parameters to the fixed integralRule path under
 * ConfigUtils.SERVER_IDENTITY. With no setters, instances differ only in their action string.
 * Nothing is logged, and clear and parseResponse hold nothing.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取积分规则详情
 * */
public class GetIntegralRuleElement extends BaseElement{
    private String mAction;
    private String mUrl;

    public GetIntegralRuleElement(){
        // The action is the prefix plus the creation time in milliseconds, so it changes only from
        // one millisecond to the next.
        mAction="Action.GetIntegralRuleElement"+System.currentTimeMillis();
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String html) {

    }

    @Override
    public String getUrl() {
        mUrl= ConfigUtils.SERVER_IDENTITY+"/integral/user/integralRule";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(listParams);
        return listParams;
    }

}

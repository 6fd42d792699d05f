/*
 * Builds the request for the function-module list. It has no setters: the token and project id are
 * read from the cache at the moment generateParams runs. They are sent alongside the app system
 * name, a fixed version of 2 and the statistics parameters.
 */
package com.evritor.community.individuation.mct.element;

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
 * Description : 功能模块
 */
public class MctModuleElement extends BaseElement{
    private final String TAG = "ServiceAD";
    private String mAction = "Action." + TAG + System.currentTimeMillis();
    private String mUrl;


    @Override
    public void parseResponse(String content) {

    }

    @Override
    public String getUrl() {
        // generateParams calls this again for its log line, so the logged URL always matches the
        // one returned here.
        return ConfigUtils.SERVER_HOME + "/dataSync/getModules";
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        nvps.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        nvps.add(new BasicNameValuePair("system", ConfigUtils.APP_SYSTEM));
        nvps.add(new BasicNameValuePair("version", "2"));
        CacheUtils.addStatParams(nvps);
        // the token is kept out of the log
        List<NameValuePair> logParams = new ArrayList<NameValuePair>();
        // Filtering happens after addStatParams. Only the pair named token is hidden, and every
        // other pair, statistics included, still shows in the log.
        for (NameValuePair pair : nvps) {
            if (!"token".equals(pair.getName())) {
                logParams.add(pair);
            }
        }
        LogUtils.d(TAG, "request:" + Utils.getRequest(getUrl(), logParams));
        return nvps;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}

/*
 * Builds the request for the initCardPackage path under ConfigUtils.SERVER_HOME, sending only the
 * cached project id and token plus whatever CacheUtils.addStatParams appends. There is no setter,
 * so every instance sends the same fields for the current cache state. getUrl stores the URL that
 * generateParams logs, and parseResponse and clear hold no state.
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

public class GetCardPackageListElement extends BaseElement {
    private String mAction;
    private String mUrl;
    private final String TAG = "GetCardPackageListElement";

    public GetCardPackageListElement() {
        mAction = "Action.GetCardPackageListElement" + System.currentTimeMillis();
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
        mUrl = ConfigUtils.SERVER_HOME + "/cardPackage/initCardPackage";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(listParams);
        // The log shows a null URL if generateParams runs before getUrl.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, listParams));
        return listParams;
    }

}

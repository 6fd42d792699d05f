/*
 * Queries the home server's project list by search key with paging and decodes the reply with Gson
 * into BuildingSearchBean objects. setParams stores the key, page number and page size, and
 * generateParams sends them with the cached token. The overridden parseResponse keeps nothing, so
 * the list comes from parseResponseData, which returns it directly instead of storing it.
 */
package com.evritor.community.download;

import com.evritor.community.data.BuildingSearchBean;
import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BuildingSearchElement extends BaseElement {
    private final String TAG = "BuildingSearch";
    private RetBase mRet;
    private String mAction;
    @Deprecated
    private String mToken;
    private String mUrl;
    private int pageNo;
    private int pageSize;
    private String searchKey;

    public BuildingSearchElement() {
        // Timestamp suffix makes the action differ between instances created at different
        // milliseconds.
        mAction = "Action.CompanySearch" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setParams(String searchKey, int pageNo, int pageSize) {
        this.searchKey = searchKey;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public RetBase getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/BaseData/getProjectList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("searchKey", searchKey));
        // The ints become decimal strings, e.g. pageNo 2 is sent as "2"; if setParams was never
        // called both are sent as "0".
        params.add(new BasicNameValuePair("pageNo", pageNo + ""));
        params.add(new BasicNameValuePair("pageSize", pageSize + ""));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;

    }

    @Override
    public void parseResponse(String response) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    public List<BuildingSearchBean> parseResponseData(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<BuildingSearchBean> type,
            // which Gson needs to build the element objects.
            Type type = new TypeToken<List<BuildingSearchBean>>() {
            }.getType();
            // Expects a top-level JSON array; Gson returns null for an empty body, and any parse
            // exception is printed and falls through to the null below.
            return gson.fromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means no list could be decoded, so callers must check before use.
        return null;
    }

    @Override
    public void clear() {

    }
}

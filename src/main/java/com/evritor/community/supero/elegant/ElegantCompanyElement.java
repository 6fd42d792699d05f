/*
 * Describes the request for the companies on one floor of a building. getUrl gives the endpoint,
 * and setParams stores the building and floor. generateParams builds the form fields from those
 * plus the cached project id, the token and the stats parameters. setParams must be called before
 * generateParams, or the building and floor fields are null.
 */
package com.evritor.community.supero.elegant;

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
 * 类描述:按楼栋和楼层获取企业列表Element
 */
public class ElegantCompanyElement extends BaseElement {
    private final String TAG = "ElegantCompanyElement";
    private String mAction;
    private String mUrl;
    private String acturalFloor;
     private String buildingId;

    public ElegantCompanyElement() {
        // The timestamp suffix gives instances created at different times different action
        // strings, so getAction can tell their requests apart.
        mAction = "Action.ElegantCompanyElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // Also stores the URL in mUrl, which generateParams includes in its log line.
        mUrl = ConfigUtils.SERVER_HOME + "/BaseData/getCompanyListByBuilding";
        return mUrl;
    }

    public void setParams(String acturalFloor, String build_id) {
        this.buildingId = build_id;
        this.acturalFloor = acturalFloor;
    }

    @Override
    public List<NameValuePair> generateParams() {


        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String projectId = CacheUtils.getProjectId();
        params.add(new BasicNameValuePair("projectId", projectId));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("buildingId", buildingId));
        params.add(new BasicNameValuePair("acturalFloor", acturalFloor));
        // Stats parameters are appended after the request fields, into the same list.
        CacheUtils.addStatParams(params);
        // 不记录 token
        LogUtils.d(TAG, "request:" + mUrl + ",buildingId:" + buildingId + ",acturalFloor:" + acturalFloor);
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

/*
 * Describes one server request for the floors of a building. The caller stores the building id
 * with setParams, and the download layer then reads the URL, the POST parameters and the action
 * string from this element. The parameters combine the cached project id, the cached token, the
 * building id and the common statistics parameters.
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

public class ElegantFloorElement extends BaseElement {

    private final String TAG = "ElegantLevelElement";
    private String mUrl;
    private String buildingId;

    /**
     * The creation time in milliseconds is appended, so elements created at different moments
     * report different action strings.
     */
    private String mAction = "Action.ElegantLevelElement" + System.currentTimeMillis();

    @Override
    public void parseResponse(String responseStr) { }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/BaseData/getBuildingFloors";
        return mUrl;
    }


    /**
     * Must be called before generateParams runs; otherwise the buildingId parameter is sent as
     * null.
     */
    public void setParams(String buildingId) {
        this.buildingId = buildingId;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        postParam.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        postParam.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        postParam.add(new BasicNameValuePair("buildingId", buildingId));
        CacheUtils.addStatParams(postParam);
        // mUrl is assigned only in getUrl, so this log shows the full URL only when getUrl has
        // already been called.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, postParam));
        return postParam;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}

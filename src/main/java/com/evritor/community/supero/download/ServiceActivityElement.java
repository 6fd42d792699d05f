/*
 * Builds the activity-list request and turns its JSON reply into a ServiceActivityInfo list.
 * generateParams sends the cached token and project id plus whatever CacheUtils.addStatParams
 * appends. parseResponse does nothing, so callers pass the raw reply to parseResponseData
 * themselves.
 */
package com.evritor.community.supero.download;

import android.text.TextUtils;

import com.evritor.community.download.BaseElement;
import com.evritor.community.supero.data.ServiceActivityInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取活动列表数据
 *
 */
public class ServiceActivityElement extends BaseElement {

    private String mAction = "Action.ServiceActivity"
            + System.currentTimeMillis();
    private String mUrl;
    private String mProjectId;
    private final String TAG = "ServiceActivity";

    public void setParams(String projectId) {
        mProjectId = projectId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/bbsApp/getActListByType";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    /**
     * Returns null when the reply is not a JSON array or any showData fails Gson parsing, and then
     * items already collected are discarded. An empty array still yields a ServiceActivityInfo
     * with an empty list.
     */
    public ServiceActivityInfo parseResponseData(String mResponse) {
        ServiceActivityInfo mServiceActivityInfo = null;

        List<ServiceItemBean> mItems = new ArrayList<ServiceItemBean>();
        Gson mGson = new Gson();

        try {
            JSONArray jsonArray = new JSONArray(mResponse);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        // optString returns an empty string for a missing key and the string form
                        // of a nested object, so showData may arrive either as embedded JSON or as
                        // a JSON-encoded string.
                        String dataType = jsonObject.optString("dataType");
                        String showData = jsonObject.optString("showData");

                        // Entries without showData are skipped; each kept entry keeps its dataType
                        // and gets item type 4. For example
                        // [{"dataType":"A","showData":"{}"},{"dataType":"B"}] yields one item with
                        // dataType A.
                        if (!TextUtils.isEmpty(showData)) {
                            ServiceActivityInfo.ActivityDetailInfo mActivityDetailInfo = mGson.fromJson(showData, ServiceActivityInfo.ActivityDetailInfo.class);
                            mActivityDetailInfo.setDataType(dataType);
                            mActivityDetailInfo.setItemType(4);
                            mItems.add(mActivityDetailInfo);
                        }
                    }
                }
            }

            mServiceActivityInfo = new ServiceActivityInfo();
            mServiceActivityInfo.setList(mItems);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return mServiceActivityInfo;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}

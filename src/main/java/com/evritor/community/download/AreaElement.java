/*
 * Requests the project tree from the identity server and parses its "data" array into a list of
 * RetArea.AreaInfo records. generateParams reads the token and app version from CacheUtils at call
 * time and adds fixed client type and app code values, then the shared stat parameters.
 * parseResponse rebuilds mRetArea on each call; getRet hands it out, and clear empties and drops
 * it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetArea;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class AreaElement extends BaseElement {
    private final String TAG = "Area";
    private RetArea mRetArea;
    private String mAction;
    @Deprecated
    private String mToken;
    private String mUrl;

    public AreaElement() {
        // The current time in milliseconds is appended, so instances created at different moments
        // report different actions; two made in the same millisecond share one.
        mAction = "Action.Area" + System.currentTimeMillis();
    }
    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public RetArea getRet() {
        return mRetArea;
    }

    @Override
    public String getUrl() {
        // Same endpoint and same request parameters as BuildingCertificationElement.
        mUrl = ConfigUtils.SERVER_IDENTITY + "/dataSync/getProjectTree";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("cType", "C3"));
        params.add(new BasicNameValuePair("cVersion", CacheUtils.getAppVersion()));
        params.add(new BasicNameValuePair("appCode", "APPC01"));
        CacheUtils.addStatParams(params);
        // mUrl is null here unless getUrl was called before.
        LogUtils.i(TAG, mUrl, params);
        return params;

    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            mRetArea = new RetArea();
            JSONObject result = new JSONObject(response);
            mRetArea.setCode(result.optString("code"));
            mRetArea.setDescribe(result.optString("describe"));
            // optJSONArray returns null when "data" is missing or not an array, which leaves the
            // result with code and describe but no list.
            JSONArray areaList = result.optJSONArray("data");
            if (areaList != null) {
                List<RetArea.AreaInfo> mAreaList = new ArrayList<RetArea.AreaInfo>();
                // The list is attached before it is filled, so entries parsed before an exception
                // stay in the result.
                mRetArea.setList(mAreaList);
                for (int i = 0; i < areaList.length(); i++) {
                    // getJSONObject throws if an element is not an object; the catch then ends the
                    // loop, keeping earlier entries but skipping print.
                    JSONObject areaInfo = areaList.getJSONObject(i);
                    if (areaInfo != null) {
                        RetArea.AreaInfo mAreaInfo = new RetArea.AreaInfo();
                        // Each field uses optString, so a missing key yields "" rather than
                        // failing the whole element.
                        mAreaInfo.setId(areaInfo.optString("id"));
                        mAreaInfo.setPid(areaInfo.optString("pid"));
                        mAreaInfo.setBuildName(areaInfo.optString("buildName"));
                        mAreaInfo.setBuildCode(areaInfo.optString("buildCode"));
                        mAreaInfo.setType(areaInfo.optString("type"));
                        mAreaInfo.setOperationType(areaInfo.optString("operationType"));
                        mAreaInfo.setVersion(areaInfo.optString("version"));
                        mAreaInfo.setStatus(areaInfo.optString("status"));
                        mAreaInfo.setTimeStamp(areaInfo.optString("timeStamp"));
                        mAreaInfo.setCreateBy(areaInfo.optString("createBy"));
                        mAreaInfo.setCreateTime(areaInfo.optString("createTime"));
                        mAreaInfo.setModifyBy(areaInfo.optString("modifyBy"));
                        mAreaInfo.setModifyTime(areaInfo.optString("modifyTime"));
                        mAreaList.add(mAreaInfo);
                    }
                }
            }
            mRetArea.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        if (mRetArea != null) {
            // Clears the parsed list through RetArea before the reference is dropped; getRet
            // returns null until the next parse.
            mRetArea.clear();
            mRetArea = null;
        }
    }
}

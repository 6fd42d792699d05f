/*
 * Requests the search filter options for office evaluation. It splits the JSON reply into two
 * lists stored in a RetTableSearch: parks under officeAreas and tenancy area ranges under
 * officeSettledRange. The sequence matches the sibling elements: generateParams and getUrl build
 * the request, parseResponseData reads the reply, then getRet and clear.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework.data.RetTableSearch;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class TableSearchElement extends BaseElement {
    private final String TAG = "TableSearch";
    private RetTableSearch mRet;
    @Deprecated
    private String mToken;

    private String mAction;
    private String mUrl;

    public TableSearchElement() {
        mAction = "Action.TableSearch" + System.currentTimeMillis();
    }

    @Deprecated public void setFixedParams(String token) {
        mToken = token;
    }

    public RetTableSearch getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getSearchOfficeEvaluation";
        return mUrl;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        // The request carries no search criteria, only the cached token and the stat params added
        // by CacheUtils.
        nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(nameValuePairs);
        return nameValuePairs;
    }

    public void parseResponseData(String responseData) {
        LogUtils.d(TAG, "response:" + responseData);

        mRet = new RetTableSearch();
        Gson gson = new Gson();
         try {
            // Each key holds an array nested inside the top-level object. optString turns it back
            // into JSON text, which Gson decodes into TableSearchInfo items.
            JSONObject jsonObject = new JSONObject(responseData);

            //园区
            List<RetTableSearch.TableSearchInfo> areaList = gson.fromJson(jsonObject.optString("officeAreas"),
                    new TypeToken<List<RetTableSearch.TableSearchInfo>>(){}.getType());
            mRet.setAreaList(areaList);
            // 租赁面积段
            List<RetTableSearch.TableSearchInfo> tenancyList = gson.fromJson(jsonObject.optString("officeSettledRange"),
                    new TypeToken<List<RetTableSearch.TableSearchInfo>>() {
                    }.getType());
            mRet.setTenancyList(tenancyList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mRet.print();
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // After this, getRet returns null until the next parse.
        if (mRet != null) {
            mRet.clear();
            mRet = null;
        }
    }
}

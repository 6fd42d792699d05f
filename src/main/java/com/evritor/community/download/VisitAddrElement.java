/*
 * Fetches a list of address entries and turns it into a RetVisitAddr. generateParams sends only
 * the cached token and stat parameters. parseResponse reads code, describe and a data array of
 * address objects field by field. parseListResponse instead maps a bare JSON array with Gson and
 * sets no code or describe. Either parse replaces the held result, which getRet returns until
 * clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetVisitAddr;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitAddrElement extends BaseElement {
    
    private final String TAG = "VisitAddr";
    
    private RetVisitAddr mRetVisitAddr;
    @Deprecated
    private String mToken;
    private String mUrl;
    private String mAction = "Action.VisitAddr";
    
    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }
    
    public RetVisitAddr getRet() {
        return mRetVisitAddr;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/invitation/getCusProList";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The token comes from CacheUtils at build time, not from the field set by setFixedParams.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));

        CacheUtils.addStatParams(params);
        
        // mUrl here is whatever getUrl last set, and it is null if getUrl has not run yet.
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    @Override
    public void parseResponse(String res) {
        LogUtils.d(TAG, "response:" + res);
        try {
            // Created before parsing, so malformed JSON leaves an empty result and print is
            // skipped.
            mRetVisitAddr = new RetVisitAddr();
            JSONObject resultJson = new JSONObject(res);
            
            mRetVisitAddr.setCode(resultJson.optString("code"));
            mRetVisitAddr.setDescribe(resultJson.optString("describe"));
            
            // A missing or non-array data key gives null and the list stays unset; an empty array
            // gives an empty list.
            JSONArray addrInfoArray= resultJson.optJSONArray("data");
            if(addrInfoArray != null) {
                List<RetVisitAddr.VisitAddrInfo> houseInfoList = new ArrayList<RetVisitAddr.VisitAddrInfo>();
                // The list is attached before it is filled, so if getJSONObject throws on a
                // non-object element, the entries read before it are kept.
                mRetVisitAddr.setList(houseInfoList);
                for(int i = 0; i < addrInfoArray.length(); i ++) {
                    JSONObject houseInfo = addrInfoArray.getJSONObject(i);
                    if(houseInfo != null) {
                        RetVisitAddr.VisitAddrInfo tempInfo = new RetVisitAddr.VisitAddrInfo();
                        tempInfo.setId(houseInfo.optString("id"));
                        tempInfo.setUnitId(houseInfo.optString("unitId"));
                        // The value is read from the key bulidId and stored through setBuildId.
                        tempInfo.setBuildId(houseInfo.optString("bulidId"));
                        tempInfo.setUnitName(houseInfo.optString("unitName"));
                        tempInfo.setPosition(houseInfo.optString("position"));
                        tempInfo.setRegionName(houseInfo.optString("regionName"));
                        tempInfo.setPingyinName(houseInfo.optString("pingyinName"));
                        tempInfo.setIpingyinName(houseInfo.optString("ipingyinName"));
                        tempInfo.setProjectId(houseInfo.optString("projectId"));
                        houseInfoList.add(tempInfo);
                    }
                }
            }
            mRetVisitAddr.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Expects the response to be a top-level JSON array of objects whose names match the
     * VisitAddrInfo fields. code and describe stay unset, and Gson errors propagate to the caller.
     */
    public RetVisitAddr parseListResponse(String response) throws Exception{
    	mRetVisitAddr = new RetVisitAddr();
    	Gson gson = new Gson();
    	List<RetVisitAddr.VisitAddrInfo> list = gson.fromJson(response, new TypeToken<List<RetVisitAddr.VisitAddrInfo>>(){}.getType());
    	mRetVisitAddr.setList(list);
    	return mRetVisitAddr;
    }
    
    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        if(mRetVisitAddr != null) {
            mRetVisitAddr.clear();
            mRetVisitAddr = null;
        }
    }

}

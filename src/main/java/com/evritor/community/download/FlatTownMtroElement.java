/*
 * Fetches region entries for a region type and a city from the flat server and converts the JSON
 * array reply into a RetFlatTownMtro list. setParams supplies the type and city, getUrl and
 * generateParams build the request, and parseResponseData fills the result returned by getRet.
 * getUrl stores the URL that generateParams logs, so it should be called first.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatTownMtro;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlatTownMtroElement extends BaseElement {

    private final String TAG = "FlatTownMtro";
    private String mUrl;
    private String mAction;
    private RetFlatTownMtro mRetFlatTownMtro;

    private String mCity;
    private String mType;
    /**
     * @deprecated
     */
    private String mToken;
    /**
     * @deprecated
     * @param token
     */
    public void setFixedParams(String token) {
        mToken = token;
    }

    public FlatTownMtroElement() {
        super();
        // The current-time suffix gives each instance a separate action string unless two are made
        // in the same millisecond.
        mAction = "Action.FlatTownMtro" + System.currentTimeMillis();
    }

    /**
     * The first argument is the type and the second is the city, and they are sent as regionType
     * and regionSort.
     */
    public void setParams(String type, String city) {
        mType = type;
        mCity = city;
    }

    public RetFlatTownMtro getRet() {
        return mRetFlatTownMtro;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FLAT + "/house/selectTownOrMTR";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
        // The token is taken from CacheUtils on every call, and the value stored by setFixedParams
        // is not sent.
        nameValuePair.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        nameValuePair.add(new BasicNameValuePair("regionType", mType));
        nameValuePair.add(new BasicNameValuePair("regionSort", mCity));
        CacheUtils.addStatParams(nameValuePair);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, nameValuePair));
        return nameValuePair;
    }

    /**
     * This is empty because the reply is parsed only in parseResponseData, so getRet is null until
     * that method runs.
     */
    @Override
    public void parseResponse(String string) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    public void parseResponseData(String ret) {
        LogUtils.d(TAG, "response:" + ret);

        try {
            // The result is replaced before parsing, so a reply that is not a JSON array leaves an
            // empty result with no list.
            mRetFlatTownMtro = new RetFlatTownMtro();
            JSONArray dataArray = new JSONArray(ret);
            if (null != dataArray) {
                List<RetFlatTownMtro.FlatTownMtroInfo> list = new ArrayList<RetFlatTownMtro.FlatTownMtroInfo>();
                // For [{"id":"4","regionSubsort":"B"}] the list gets one item with id 4 and
                // regionSubsort B. A non-object entry throws and ends the loop, and the earlier
                // items are kept because the list is already attached.
                mRetFlatTownMtro.setList(list);

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jsonObj = dataArray.getJSONObject(i);
                    if (null != jsonObj) {
                        RetFlatTownMtro.FlatTownMtroInfo activityMessage = new RetFlatTownMtro.FlatTownMtroInfo();
                        activityMessage.setId(jsonObj.optString("id"));
                        activityMessage.setRegionSubsort(jsonObj.optString("regionSubsort"));
                        list.add(activityMessage);
                    }
                }
            }
            mRetFlatTownMtro.print();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Requests the station list for a city and line from the flat server and turns the JSON array
 * reply into a RetFlatMetro. The caller sets the params, calls getUrl and then generateParams to
 * build the request, and passes the reply to parseResponseData, after which getRet returns the
 * result. generateParams logs the URL that getUrl stores, so getUrl should run first.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatMetro;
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

public class FlatMetroElement extends BaseElement {

    private final String TAG = "FlatMetro";
    private String mUrl;
    private String mAction;
    private RetFlatMetro mRetFlatMetro;

    private String mCity;
    private String mMtro;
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

    public FlatMetroElement() {
        super();
        // Appending the current time gives each instance its own action string, unless two
        // instances are made in the same millisecond.
        mAction = "Action.FlatMetro" + System.currentTimeMillis();
    }

    public void setParams(String city, String mtro) {
        mMtro = mtro;
        mCity = city;
    }

    public RetFlatMetro getRet() {
        return mRetFlatMetro;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FLAT + "/house/selectStation";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
        // The token is read from CacheUtils on each call, and the value given to setFixedParams is
        // not sent.
        nameValuePair.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        nameValuePair.add(new BasicNameValuePair("regionSubsort", mMtro));
        nameValuePair.add(new BasicNameValuePair("regionSort", mCity));
        CacheUtils.addStatParams(nameValuePair);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, nameValuePair));
        return nameValuePair;
    }

    /**
     * This does nothing here, because the reply is parsed only by parseResponseData, so getRet
     * stays null until that method runs.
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
            // empty RetFlatMetro with no list.
            mRetFlatMetro = new RetFlatMetro();
            JSONArray dataArray = new JSONArray(ret);
            if (null != dataArray) {
                List<RetFlatMetro.FlatMetroInfo> list = new ArrayList<RetFlatMetro.FlatMetroInfo>();
                // The list is attached before the loop, so if an entry is not an object the
                // exception stops the loop and the items read so far stay. Missing keys become
                // empty strings through optString.
                mRetFlatMetro.setList(list);

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jsonObj = dataArray.getJSONObject(i);
                    if (null != jsonObj) {
                        RetFlatMetro.FlatMetroInfo activityMessage = new RetFlatMetro.FlatMetroInfo();
                        activityMessage.setId(jsonObj.optString("id"));
                        activityMessage.setRegionSpecifictype(jsonObj.optString("regionSpecifictype"));
                        list.add(activityMessage);
                    }
                }
            }
            mRetFlatMetro.print();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Builds the request for one project's parking lot and turns the JSON reply into a RetParking. The
 * caller sets the project with setParams. getUrl then stores the endpoint in mUrl, which
 * generateParams reads when it logs the request, so getUrl should run first for the log to show
 * the address. The reply is read by parseResponseData because parseResponse does nothing, and the
 * result is fetched afterwards with getRet.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetParking;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ParkingElement extends BaseElement {

    private final String TAG = "Parking";

    private String mAction;

    @Deprecated
    private String mToken;
    private String mProjectId;
    private String mUrl;

    private RetParking mRet;

    public ParkingElement() {
        // The action name ends in the creation time in milliseconds, so two elements made in the
        // same millisecond share one name.
        this.mAction = "Action.Parking" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        this.mToken = token;
    }

    public void setParams(String projectId) {
        this.mProjectId = projectId;
    }

    public RetParking getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PARKING + "/parking/getParkingByProject";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        // The token is read from CacheUtils each time the parameters are built.
        pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        pairs.add(new BasicNameValuePair("projectId", mProjectId));
        CacheUtils.addStatParams(pairs);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, pairs));
        return pairs;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void parseResponse(String data) {
    }
    public void parseResponseData(String data) {
        LogUtils.d(TAG, "response:" + data);
        try {
            // mRet is replaced before parsing starts, so after malformed JSON getRet returns an
            // empty RetParking rather than null or the previous result.
            mRet = new RetParking();
            JSONObject obj = new JSONObject(data);
            if(obj != null) {
                RetParking.ParkInfo info = new RetParking.ParkInfo();
                // optString gives an empty string for a missing key, so absent fields become empty
                // strings rather than errors.
                info.setId(obj.optString("id"));
                info.setProjectId(obj.optString("projectId"));
                info.setParkingId(obj.optString("parkingId"));
                info.setParkingName(obj.optString("parkingName"));
                info.setParkingAddress(obj.optString("parkingAddress"));
                info.setParkingDesc(obj.optString("parkingDesc"));
                mRet.setInfo(info);
            }
            mRet.print();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void clear() {
    }
}

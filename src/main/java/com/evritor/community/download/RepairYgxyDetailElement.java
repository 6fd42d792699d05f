/*
 * Builds the request for one repair or complaint order's detail from the getIncidentNew endpoint
 * and decodes the JSON reply into a RepairSubscribeDetail. The caller sets the order id and
 * incident type with setParams before getUrl and generateParams are used. parseListResponse reads
 * only the order model and its appraisal list. It returns the result instead of storing it, so
 * parseResponse and clear have no state.
 */
package com.evritor.community.download;

import com.evritor.community.data.RepairSubscribeDetail;
import com.evritor.community.data.RepairSubscribeDetailModle;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RepairYgxyDetailElement extends BaseElement {
    private final String TAG = "RepairDetailElement";
    private String mAction;
    private String mUrl;
    /**
     * 物业报修
     */
    public static final String TYPE_INCIDENT_REPAIR = "repair";
    /**
     * 维修编号
     */
    private String mSubId;
    /**
     * 报修或者投诉的类型
     */
    private String incidentType;
    /**
     * 投诉
     */
    public static final String TYPE_INCIDENT_COMPLAIN = "cmplain";

    @Deprecated
    private String mToken;

    public RepairYgxyDetailElement() {
        // The action name carries a millisecond suffix. Instances created in the same millisecond
        // share the name.
        mAction = "Action.RepairDetail" + System.currentTimeMillis();
    }

    public void setFixedParams(String token) {
        this.mToken = token;
    }


    /**
     * Both values are sent unchanged. A null becomes a field with a null value.
     */
    public void setParams(String mSubId, String type) {
        this.mSubId = mSubId;
        this.incidentType = type;
    }

    @Override
    public String getUrl() {
        // The address is recomputed from SERVER_SUBSCRIBE each time.
        this.mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/incident/getIncidentNew";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The token is read from CacheUtils when the request is built.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("subId", mSubId));
        params.add(new BasicNameValuePair("incidentType", incidentType));
        // The statistics fields go after subId and incidentType.
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "params:" + params.toString());
        return params;
    }

    public RepairSubscribeDetail parseListResponse(String str) throws Exception {
        RepairSubscribeDetail data = new RepairSubscribeDetail();
        Gson gson = new Gson();
        // The reply must be a JSON object, or the JSONException reaches the caller. Only
        // "subscribes" and "appraisal" are read, and any other keys are ignored. A missing key
        // gives an empty string, which Gson turns into null. So a reply without "appraisal" leaves
        // the appraisal list null.
        JSONObject jsonObject = new JSONObject(str);
        RepairSubscribeDetailModle repairSubscribeDetailModle = gson.fromJson(jsonObject.optString("subscribes"), RepairSubscribeDetailModle.class);
        data.setSubscribeDetailModle(repairSubscribeDetailModle);
        // The TypeToken keeps the generic element type, so Gson builds AppraisalInfo objects.
        List<RetSubscribeDetails.AppraisalInfo> appraisals = gson.fromJson(jsonObject.optString("appraisal"), new TypeToken<List<RetSubscribeDetails.AppraisalInfo>>() {
        }.getType());
        data.setAppraisalInfos(appraisals);
        return data;
    }

    @Override
    public void parseResponse(String str) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }


}

/*
 * Builds the request for one repair or complaint order's detail, then turns the JSON reply into a
 * RepairSubscribeDetail. The caller first sets the order id and incident type with setParams.
 * After that, getUrl and generateParams give the endpoint and the form fields for the request, and
 * getAction gives a name stamped with the creation time. parseListResponse decodes four sections
 * of the reply: the order, its appraisals, its buttons and its comment records. It returns them
 * instead of storing them, so parseResponse and clear have no state to fill or release.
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

public class RepairDetailNewElement extends BaseElement {
    private final String TAG = "RepairDetailNewElement";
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

    public RepairDetailNewElement() {
        // The millisecond suffix gives instances created in different milliseconds different
        // action names. Two elements built in the same millisecond share one name.
        mAction = "Action.RepairDetailNew" + System.currentTimeMillis();
    }

    public void setFixedParams(String token) {
        this.mToken = token;
    }


    /**
     * Neither value is checked. A null id or type is still added to the request as a field with a
     * null value.
     */
    public void setParams(String mSubId, String type) {
        this.mSubId = mSubId;
        this.incidentType = type;
    }

    @Override
    public String getUrl() {
        // The address is rebuilt from SERVER_SUBSCRIBE on every call and kept in mUrl.
        this.mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/incident/getIncidentNewOrderEngine";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The token is read from CacheUtils when the parameters are built, so a token refreshed
        // after construction is still the one sent.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("subId", mSubId));
        params.add(new BasicNameValuePair("incidentType", incidentType));
        // The shared statistics fields are appended after the three request fields, so they always
        // come last in the list.
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "params:" + params.toString());
        return params;
    }

    public RepairSubscribeDetail parseListResponse(String str) throws Exception {
        RepairSubscribeDetail data = new RepairSubscribeDetail();
        Gson gson = new Gson();
        // The reply must be a JSON object, or a JSONException goes to the caller. optString
        // returns an empty string for a missing key, and Gson turns that into null. For example,
        // the reply {"subscribes":{...},"buttons":[]} yields a model, an empty button list, and
        // null appraisals and comments.
        JSONObject jsonObject = new JSONObject(str);
        RepairSubscribeDetailModle repairSubscribeDetailModle = gson.fromJson(jsonObject.optString("subscribes"), RepairSubscribeDetailModle.class);
        data.setSubscribeDetailModle(repairSubscribeDetailModle);
        // The anonymous TypeToken subclass keeps the list's element type at runtime. Without it,
        // Gson would build maps instead of AppraisalInfo objects.
        List<RetSubscribeDetails.AppraisalInfo> appraisals = gson.fromJson(jsonObject.optString("appraisal"), new TypeToken<List<RetSubscribeDetails.AppraisalInfo>>() {
        }.getType());
        data.setAppraisalInfos(appraisals);
        List<RetSubscribeDetails.ButtonInfo> buttons = gson.fromJson(jsonObject.optString("buttons"), new TypeToken<List<RetSubscribeDetails.ButtonInfo>>() {
        }.getType());
        data.setButtonList(buttons);
        List<RetSubscribeDetails.CommentInfo> comments = gson.fromJson(jsonObject.optString("commentRecords"), new TypeToken<List<RetSubscribeDetails.CommentInfo>>() {
        }.getType());
        data.setCommentRecords(comments);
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

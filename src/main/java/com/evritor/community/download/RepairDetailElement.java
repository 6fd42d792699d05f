/*
 * Loads the details of one subscribed repair or complaint, by sub id and incident type, from
 * /incident/getIncident on the subscribe server. generateParams sends the token, the sub id and
 * the type. The reply is handled only by parseListResponse, which reads the "subscribes" object
 * into a RepairSubscribeDetailModle and the "appraisal" array into appraisal entries. The parsed
 * detail is returned to the caller rather than stored, so this element keeps no result and clear
 * has nothing to release.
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

public class RepairDetailElement extends BaseElement {
	private final String TAG = "RepairDetailElement";
	private String mUrl;
	@Deprecated
	private String mToken;
	private String mSubId;
	private String incidentType;//报修、投诉的状态值（用于查询）。投诉：cmplain;报修：repair
	public static final String TYPE_INCIDENT_REPAIR= "repair";
	public static final String TYPE_INCIDENT_COMPLAIN= "cmplain";
	private String mAction = "Action.RepairDetail" + System.currentTimeMillis();

	/**
	 * The token is stored here, but generateParams sends CacheUtils.getToken instead.
	 */
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String subId, String incidentType) {
		mSubId = subId;
		this.incidentType = incidentType;
	}

	@Override
	public String getUrl() {
		// Unlike the other elements, this getUrl does not log the URL.
		mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/incident/getIncident";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token",CacheUtils.getToken()));
		params.add(new BasicNameValuePair("subId",mSubId));
		params.add(new BasicNameValuePair("incidentType", incidentType));
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "params:"+params.toString());
		return params;
	}

	/**
	 * This override is empty, so callers must use parseListResponse to get any data.
	 */
	@Override
	public void parseResponse(String data_from) {

	}

	/**
	 * A body that is not a JSON object throws JSONException to the caller. A missing "subscribes"
	 * or "appraisal" key yields "" from optString, which Gson turns into a null model or a null
	 * list.
	 */
	public RepairSubscribeDetail parseListResponse(String data_from) throws Exception {
		RepairSubscribeDetail resp = new RepairSubscribeDetail();

		Gson gson = new Gson();
		JSONObject jsonObject = new JSONObject(data_from);
		RepairSubscribeDetailModle subgson = gson.fromJson(jsonObject.optString("subscribes"),RepairSubscribeDetailModle.class);
		resp.setSubscribeDetailModle(subgson);
		List<RetSubscribeDetails.AppraisalInfo> appraisalInfos = gson.fromJson(jsonObject.optString("appraisal"), new TypeToken<List<RetSubscribeDetails.AppraisalInfo>>() {}.getType());
		resp.setAppraisalInfos(appraisalInfos);

		return resp;

	}
	@Override
	public String getAction() {
		return mAction;
	}

	/**
	 * There is nothing to release because parseListResponse never stores its result.
	 */
	@Override
	public void clear() {
		
	}
}

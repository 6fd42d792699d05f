/*
 * Submits an appraisal to the subscribe server and reads back a code, a description and a data
 * string. setParams gives the ids, type, comment and image. Evaluation items come either as
 * template EvaluateInfo entries or as SaveEvaluateInfo entries, and Gson serialises them into a
 * single evaluates parameter. parseResponse builds the RetSubscribeAddAppraisal that getRet
 * returns, and clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetEvaluateTemplate;
import com.evritor.community.data.RetSubscribeAddAppraisal;
import com.evritor.community.data.SaveEvaluateInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能;预约评论
 * 接口名称：insertSubAppraisal
 */
public class SubscribeAddAppraisalElement extends BaseElement {
	private final String TAG = "SubscribeAddAppraisal";

	private String mSubId;
	private String mWoId;
	private String mBusStepId;
	private String mAppraisalType;
	private String mAppraisalComment;
	private String mAppraisalImg;
	@Deprecated
	private String mToken;
	private RetSubscribeAddAppraisal mRetSubscribeAddAppraisal;
	private List<RetEvaluateTemplate.EvaluateInfo> mList;
	private List<SaveEvaluateInfo> saveEvaluateInfoList;

	private String mUrl;

	private String mAction = "Action.SubscribeAddAppraisal" + System.currentTimeMillis();
	/**
	 * 评价节点，默认为 1
	 */
	private String appraisalNode = "1";

	/**
	 * Sent exactly as written; nothing here checks appraisalType against these values.
	 */
	public static final String TYPE_APPRAISAL_COMPLAIN = "cmplain";// 投诉评价
	public static final String TYPE_APPRAISAL_REPAIR = "repair";// 保修评价

	public SubscribeAddAppraisalElement() {

	}

	@Deprecated
	public void setFixedParams(String token) {
		this.mToken = token;
	}

	public void setParams(String subId, String woId, String busStepId, String appraisalType, String appraisalComment, String appraisalImg) {
		this.mSubId = subId;
		this.mWoId = woId;
		this.mBusStepId = busStepId;
		this.mAppraisalType = appraisalType;
		this.mAppraisalComment = appraisalComment;
		this.mAppraisalImg = appraisalImg;
	}

	public void setEvaluateParams(List<RetEvaluateTemplate.EvaluateInfo> value) {
		this.mList = value;
	}

	public void setSaveEvaluateInfoList(List<SaveEvaluateInfo> saveEvaluateInfoList) {
		this.saveEvaluateInfoList = saveEvaluateInfoList;
	}

	public void setAppraisalNode(String mAppraisalNode) {
		this.appraisalNode = mAppraisalNode;
	}

	public RetSubscribeAddAppraisal getRet() {
		return mRetSubscribeAddAppraisal;
	}

	@Override
	public String getUrl() {
		// Stores the URL in mUrl, which generateParams passes to the request log, so getUrl should
		// run first.
		mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/appraisal/insertSubAppraisal";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {


		// Stays empty when neither evaluation list is set, so evaluates is then sent as "".
		String evaluateStr = "";
		if (null != mList) {
			Gson gson = new Gson();
			evaluateStr = gson.toJson(mList);
		}

		// Runs after the mList branch, so when both lists are set only saveEvaluateInfoList
		// reaches the server. For example, two template items plus one saved item give a JSON
		// array holding just the one saved item.
		if (null != saveEvaluateInfoList) {
			Gson gson = new Gson();
			evaluateStr = gson.toJson(saveEvaluateInfoList);
		}

		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("subId", mSubId));
		list.add(new BasicNameValuePair("woId", mWoId));
		list.add(new BasicNameValuePair("busStepId", mBusStepId));
		list.add(new BasicNameValuePair("appraisalType", mAppraisalType));
		list.add(new BasicNameValuePair("appraisalComment", mAppraisalComment));
		list.add(new BasicNameValuePair("appraisalImg", mAppraisalImg));
		list.add(new BasicNameValuePair("appraisalNode", appraisalNode));
		list.add(new BasicNameValuePair("evaluates", evaluateStr));

		CacheUtils.addStatParams(list);

		LogUtils.i(TAG, mUrl, list);
		return list;
	}

	@Override
	public void parseResponse(String json) {
		LogUtils.d(TAG, "response:" + json);
		try {
			mRetSubscribeAddAppraisal = new RetSubscribeAddAppraisal();
			// A reply that is not a JSON object throws here and leaves an empty result with no
			// code.
			JSONObject jo = new JSONObject(json);
			mRetSubscribeAddAppraisal.setCode(jo.optString("code"));
			mRetSubscribeAddAppraisal.setDescribe(jo.optString("describe"));
			// data is read as text: a missing key gives "", and a nested object or array arrives
			// as its JSON string.
			mRetSubscribeAddAppraisal.setData(jo.optString("data"));
			mRetSubscribeAddAppraisal.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// After clear, getRet returns null until parseResponse runs again.
		if (mRetSubscribeAddAppraisal != null) {
			mRetSubscribeAddAppraisal.clear();
			mRetSubscribeAddAppraisal = null;
		}
	}
}

/*
 * Fetches the details of one subscription by its id from the identity server and parses the JSON
 * reply into a RetSubDetails. setParams supplies the id, and generateParams sends it with the
 * cached token. parseResponse fills the result that getRet returns, and clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetSubDetails;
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

public class SubDetailsElement extends BaseElement {
	private final String TAG = "SubDetails";

	private String mSubId;
	@Deprecated
	private String mToken;
	private RetSubDetails mRetSubDetails;

	private String mUrl;

	private String mAction = "Action.SubDetails" + System.currentTimeMillis();

	public SubDetailsElement() {
		
	}

	@Deprecated
	public void setFixedParams(String token) {
		this.mToken = token;
	}

	public void setParams(String subId) {
		this.mSubId = subId;
	}

	public RetSubDetails getRet() {
		return mRetSubDetails;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY + "/invitation/getSubDetail";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("subId", mSubId));
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(list);

		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}

	public String getAction() {
		return mAction;
	}

	@Override
	public void parseResponse(String json) {
		LogUtils.d(TAG, "response:" + json);
		try {
			mRetSubDetails = new RetSubDetails();
			// A body that is not a JSON object throws here and leaves an empty RetSubDetails with
			// no code set.
			JSONObject jo = new JSONObject(json);
			mRetSubDetails.setCode(jo.optString("code"));
			mRetSubDetails.setDescribe(jo.optString("describe"));
			// getJSONObject throws when data is missing or is not an object. By then code and
			// describe are already set, but info stays unset and print is skipped.
			JSONObject data = jo.getJSONObject("data");
			if (data != null) {
				RetSubDetails.SubDetailsInfo info = new RetSubDetails.SubDetailsInfo();
				mRetSubDetails.setInfo(info);
				// Each field is read with optString, so a key missing from data becomes an empty
				// string.
				info.setId(data.optString("id"));
				info.setActualId(data.optString("actualId"));
				info.setGuest(data.optString("guest"));
				info.setPrice(data.optString("price"));
				info.setSubscribeTime(data.optString("subscribeTime"));
				info.setAddr(data.optString("addr"));
				info.setContactPhone(data.optString("contactPhone"));
				info.setRemark(data.optString("remark"));
				info.setPark(data.optString("park"));
				info.setSubscribeStatus(data.optString("subscribeStatus"));
				info.setStatus(data.optString("status"));
				info.setDescription(data.optString("description"));
			}
			mRetSubDetails.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void clear() {
		// Empties the result and drops the reference, so getRet returns null until the next
		// parseResponse.
		if (mRetSubDetails != null) {
			mRetSubDetails.clear();
			mRetSubDetails = null;
		}
	}
}

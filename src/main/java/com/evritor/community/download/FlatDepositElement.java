/*
 * Requests the deposit for one room by id and reads the reply, a single JSON object, into a
 * RetFlatDeposit with id, roomName and deposit. Callers set the id with setParams, and the HTTP
 * layer uses getUrl, generateParams and getAction. The body then goes to parseResponseData, whose
 * result getRet returns.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatDeposit;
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

/**
 * CLASS: FlatDepositElement
 * 
 */
public class FlatDepositElement extends BaseElement {

	private final String TAG = "FlatDeposit";

	private String mUrl;

	private String mAction;

	/*变长的请求参数*/
	private  String mId;

	/*定长的请求参数*/
	@Deprecated
	private String mToken;

	/*返回参数*/
	private RetFlatDeposit mRetFlatDeposit;

	/***********************************************************************************************************************/
	/*									  FUNCTION: Constructors													   */
	/***********************************************************************************************************************/
	public FlatDepositElement() {
		// The creation time in milliseconds makes the action string differ per instance, unless
		// two are built in the same millisecond.
		mAction = "Action.FlatDeposit" + System.currentTimeMillis();
	}

	/***********************************************************************************************************************/
	/*									  FUNCTION: Setter & Getter													   */
	/***********************************************************************************************************************/
	@Deprecated
	public void setFixedParams(String mToken) {
		this.mToken = mToken;
	}

	public void setParams(String id) {
		this.mId = id;
	}

	public RetFlatDeposit getRet() {
		return mRetFlatDeposit;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FLAT+"/house/selectRoomDeposit";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		// The token comes from CacheUtils at build time; the id is sent as given, so a null id is
		// still added as a pair if setParams was never called.
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nameValuePairs.add(new BasicNameValuePair("id", mId));
		CacheUtils.addStatParams(nameValuePairs);

		// This log shows the URL only if getUrl has already set mUrl.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, nameValuePairs));

		return nameValuePairs;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void parseResponse(String response) {
	}

	public void parseResponseData(String response) {
		LogUtils.d(TAG, "response:"+response);

		// The result is created before the try, so getRet is non-null after any call to this
		// method, even when the body is not a JSON object and no field gets set.
		mRetFlatDeposit = new RetFlatDeposit();

		try {

			JSONObject object = new JSONObject(response);

			if(object != null){
				// optString turns a missing key into an empty string, so the three fields are
				// always strings once the body parses.
				mRetFlatDeposit.setId(object.optString("id"));
				mRetFlatDeposit.setRoomName(object.optString("roomName"));
				mRetFlatDeposit.setDeposit(object.optString("deposit"));
			}

			mRetFlatDeposit.print();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void clear() {

	}
}

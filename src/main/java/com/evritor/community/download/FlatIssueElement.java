/*
 * Submits a house listing. setParams stores thirteen text fields covering the owner, a contact,
 * the house description, an image value and coordinates. generateParams sends them with the cached
 * token and stat parameters to the publishHouse endpoint. The reply is not parsed as JSON:
 * parseResponseData stores the raw body in a RetFlatIssue, which getRet returns. Calls follow the
 * order setParams, getUrl, generateParams, getAction, parseResponseData.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatIssue;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * CLASS: FlatIssueElement
 * 
 */
public class FlatIssueElement extends BaseElement {

	private final String TAG = "FlatIssue";

	private String mUrl;

	private String mAction;

	private String userName;
	private String userMobile;
	private String contactName;
	private String contactMobile;
	private String houseAddr;
	private String houseType;
	private String houseOrientation;
	private String houseFloor;
	private String houseArea;
	private String houseImage;
	private String houseAllocation;
	private String longitude;
	private String latitude;


	/*定长的请求参数*/
	@Deprecated
	private String mToken;

	/*返回参数*/
	private RetFlatIssue mRetFlatIssue;

	/***********************************************************************************************************************/
	/*									  FUNCTION: Constructors													   */
	/***********************************************************************************************************************/
	public FlatIssueElement() {
		// The creation time in milliseconds makes the action string differ per instance, unless
		// two are built in the same millisecond.
		mAction = "Action.FlatIssue" + System.currentTimeMillis();
	}

	/***********************************************************************************************************************/
	/*									  FUNCTION: Setter & Getter													   */
	/***********************************************************************************************************************/
	@Deprecated
	public void setFixedParams(String mToken) {
		this.mToken = mToken;
	}

	/**
	 * All thirteen arguments are positional Strings, so swapping two, such as longitude and
	 * latitude, still compiles but sends each value under the other's name; callers must keep this
	 * order.
	 */
	public void setParams(String userName,
	String userMobile,
	String contactName,
	String contactMobile,
	String houseAddr,
	String houseType,
	String houseOrientation,
	String houseFloor,
	String houseArea,
	String houseImage,
	String houseAllocation,
	String longitude,
	String latitude) {
		this.userName = userName;
		this.userMobile = userMobile;
		this.contactName = contactName;
		this.contactMobile = contactMobile;
		this.houseAddr = houseAddr;
		this.houseType = houseType;
		this.houseOrientation = houseOrientation;
		this.houseFloor = houseFloor;
		this.houseArea = houseArea;
		this.houseImage = houseImage;
		this.houseAllocation = houseAllocation;
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public RetFlatIssue getRet() {
		return mRetFlatIssue;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FLAT+"/house/publishHouse";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		// Each field goes out under its own name, and a field setParams never set is still added
		// with a null value.
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nameValuePairs.add(new BasicNameValuePair("userName", userName));
		nameValuePairs.add(new BasicNameValuePair("userMobile", userMobile));
		nameValuePairs.add(new BasicNameValuePair("contactName", contactName));
		nameValuePairs.add(new BasicNameValuePair("contactMobile", contactMobile));
		nameValuePairs.add(new BasicNameValuePair("houseAddr", houseAddr));
		nameValuePairs.add(new BasicNameValuePair("houseType", houseType));
		nameValuePairs.add(new BasicNameValuePair("houseOrientation", houseOrientation));
		nameValuePairs.add(new BasicNameValuePair("houseFloor", houseFloor));
		nameValuePairs.add(new BasicNameValuePair("houseArea", houseArea));
		nameValuePairs.add(new BasicNameValuePair("houseImage", houseImage));
		nameValuePairs.add(new BasicNameValuePair("houseAllocation", houseAllocation));
		nameValuePairs.add(new BasicNameValuePair("longitude", longitude));
		nameValuePairs.add(new BasicNameValuePair("latitude", latitude));
		CacheUtils.addStatParams(nameValuePairs);

		// mUrl is set only by getUrl, so getUrl must run first for the logged request to include
		// the URL.
		LogUtils.d(this.TAG, "request:" + Utils.getRequest(this.mUrl, nameValuePairs));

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
		try {

			// A new RetFlatIssue per call means getRet returns only the latest body, which setData
			// receives unchanged.
			mRetFlatIssue = new RetFlatIssue();
			mRetFlatIssue.setData(response);

			mRetFlatIssue.print();

		} catch (Exception e) {
			// Any exception from setData or print is printed and swallowed; mRetFlatIssue is
			// already assigned by then, so getRet still returns the new object.
			e.printStackTrace();
		}
	}

	@Override
	public void clear() {

	}
}

/*
 * Builds the request that records a desk booking on the ework server and holds a result object
 * once a response is handled. setParams fills all six booking values at once, and generateParams
 * sends them after the cached token. parseResponse only logs the raw text. parseResponseData also
 * logs it and then creates a fresh RetBase, which getRet returns until clear releases it.
 */
package com.evritor.community.ework.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 *办公桌预定
 * */
public class TableBookElement extends BaseElement {

	private String mUrl;
	private String mAction;

	private final String TAG = "TableBook";

	@Deprecated
	private String mToken;
	
	private String officeId; //办公桌ID
	private String bookingArea; //预购面积（平）
	private String settledDate; //预计入驻时间 (yyyy-mm-dd)
	private String settledRange; //预计租期 (月)
	private String userName; //预约人姓名
	private String phone;	//预约人电话
	
	
	private RetBase mRet;
	
	public TableBookElement() {
		mAction = "Action." + TAG + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}
	
	/**
	 * Arguments are taken in the order officeId, bookingArea, settledDate, settledRange, userName,
	 * phone; since all six are strings, a swapped argument is sent under the wrong name without
	 * any check.
	 */
	public void setParams(String officeId, String bookingArea, String settledDate,
			String settledRange, String userName, String phone) {
		this.officeId = officeId;
		this.userName = userName;
		this.phone = phone;
		this.bookingArea = bookingArea;
		this.settledDate = settledDate;
		this.settledRange = settledRange;
	}

	public RetBase getRet(){
		// Null until parseResponseData has run, and again after clear.
		return mRet;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/addOfficeRecord";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		
		// Pairs are sent in the order officeId, userName, phone, then the area, date and range
		// values.
		list.add(new BasicNameValuePair("officeId", officeId));
		list.add(new BasicNameValuePair("userName", userName));
		list.add(new BasicNameValuePair("phone", phone));
		list.add(new BasicNameValuePair("bookingArea", bookingArea));
		list.add(new BasicNameValuePair("settledDate", settledDate));
		list.add(new BasicNameValuePair("settledRange", settledRange));
		
		CacheUtils.addStatParams(list);
		return list;
	}

	@Override
	public void parseResponse(String jsonStr) {
		LogUtils.d(TAG, "response:" + jsonStr);
	}
	
	public void parseResponseData(String jsonStr) {
		LogUtils.d(TAG, "response:" + jsonStr);
		// The response text is not read into the result; each call replaces mRet with a new
		// RetBase tagged TableBook and does not clear the earlier one.
		mRet = new RetBase(TAG);
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// Clears and drops the result, so getRet returns null until parseResponseData runs again.
		if(mRet != null){
			mRet.clear();
			mRet = null;
		}
	}
}

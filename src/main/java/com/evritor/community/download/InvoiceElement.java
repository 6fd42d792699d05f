/*
 * Builds the paged invoice-list request and turns its JSON array reply into a RetInvoice. Callers
 * set userId with setFixedParams and the page with setParams. They call getUrl so mUrl is set for
 * the request log, then generateParams, then hand the raw body to parseResponseData; parseResponse
 * does nothing. getRet then returns the parsed result.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetInvoice;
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

public class InvoiceElement extends BaseElement {

	// 发票列表
	private final String TAG = "Invoice";
	/**
	 * The millisecond suffix gives each instance its own action string, except for instances
	 * created in the same millisecond.
	 */
	private String mAction = "Action.Invoice" + System.currentTimeMillis();
	@Deprecated
	private String mToken;
	private String userId,pageIndex, pageSize;
	private RetInvoice mRetInvoice;
	private String mUrl;

	public void setFixedParams( String userId,String token) {
		this.userId=userId;
		this.mToken = token;
	}

	public void setParams(String pageIndex, String pageSize) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	public RetInvoice getRet() {
		return mRetInvoice;
	}

	@Override
	public String getUrl() {
		// Also stores the URL in mUrl, which generateParams uses only for its log line, so calling
		// this first keeps that log complete.
		mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/getInvoiceList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The token is read from CacheUtils on every call; the token given to setFixedParams is
		// stored but not sent.
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("userId", userId));
		// pageIndex goes out under the key pageNo.
		params.add(new BasicNameValuePair("pageNo", pageIndex));
		params.add(new BasicNameValuePair("pageSize", pageSize));
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public String getAction() {
		return mAction;
	}
	@Override
	public void clear() {
		
	} 
	@Override
	public void parseResponse(String json) {
	}

	public void parseResponseData(String json) {
		LogUtils.d(TAG, "response:" + json);
		try {
			// A fresh RetInvoice replaces the previous one before parsing, so if the body is not a
			// JSON array, getRet returns an object whose list was never set.
			mRetInvoice = new RetInvoice();
			JSONArray dataArray = new JSONArray(json);
			if (dataArray != null) {
				List<RetInvoice.InvoiceInfo> arr = new ArrayList<RetInvoice.InvoiceInfo>();
				// The list is attached before it is filled, so entries parsed before an exception
				// stay in the result.
				mRetInvoice.setList(arr);
				for (int i = 0; i < dataArray.length(); i++) {
					JSONObject obj = dataArray.getJSONObject(i);
					if (obj != null) {
						RetInvoice.InvoiceInfo invoiceInfo = new RetInvoice.InvoiceInfo();
						// optString gives an empty string for a missing key, e.g. [{"id":"7"}]
						// yields one entry with id "7" and blank type, name and description.
						invoiceInfo.setId(obj.optString("id"));
						invoiceInfo.setInvoiceType(obj.optString("invoiceType"));
						invoiceInfo.setInvoiceName(obj.optString("invoiceName"));
						invoiceInfo.setInvoiceDesc(obj.optString("invoiceDesc"));
						arr.add(invoiceInfo);
					}
				}
			}
			mRetInvoice.print();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

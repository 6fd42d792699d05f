/*
 * Builds the request that adds an education course order on the welfare server. The fields sent
 * depend on type. Every request carries token, productId, type and subject. Type "1" also carries
 * contact, schedule, address and invoice title. invoiceId is added only when isInvoice is "1" as
 * well. No reply is parsed here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 教育缴费element
 *
 *
 */
public class EducationPayElement extends BaseElement{

	private String mUrl;
	private final String TAG = "EducationPayElement";
	private String mAction = "Action.EducationPayElement" + System.currentTimeMillis();
	/**
	 * isInvoice defaults to "0", so invoiceId is left out unless setIsInvoice("1") is called.
	 */
	private String productId,contactName,contactTel,type,isInvoice="0",invoiceId;
	private String begTime,endTime,trainAddress,subject,invoiceTitle;


	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setIsInvoice(String isInvoice) {
		this.isInvoice = isInvoice;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}
	
	public void setTrainAddress(String trainAddress) {
		this.trainAddress = trainAddress;
	}

	public void setBegTime(String begTime) {
		this.begTime = begTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}


	@Override
	public String getUrl() {
		// Rebuilt on each call; generateParams logs the URL stored here.
		mUrl = ConfigUtils.SERVER_WELFARE + "/edu/addCourse/";
		
		
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("productId", productId));
		params.add(new BasicNameValuePair("type", type));
		params.add(new BasicNameValuePair("subject", subject));
		// type must be set before generateParams, since equals is called on it. For example, type
		// "2" sends only token, productId, type, subject and the stat fields.
		if(type.equals("1")){
			params.add(new BasicNameValuePair("contactName", contactName));
			params.add(new BasicNameValuePair("contactTel", contactTel));
			params.add(new BasicNameValuePair("isInvoice", isInvoice));
			params.add(new BasicNameValuePair("begTime", begTime));
			params.add(new BasicNameValuePair("endTime", endTime));
			params.add(new BasicNameValuePair("trainAddress", trainAddress));
			params.add(new BasicNameValuePair("invoiceTitle", invoiceTitle));
			// isInvoice must not be null, since setIsInvoice(null) would make this equals call
			// throw.
			if(isInvoice.equals("1")){
				params.add(new BasicNameValuePair("invoiceId", invoiceId));
			}
		}
		
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void parseResponse(String response) {
		
	}

	@Override
	public void clear() {
		
	}

}

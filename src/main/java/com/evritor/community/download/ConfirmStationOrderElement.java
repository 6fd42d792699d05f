/*
 * Collects the fields for a new workstation order and posts them as form fields to the food
 * server's order endpoint. Each setter fills one field. generateParams reads all eight fields,
 * adds the cached token and then the shared stat fields. No reply is parsed here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
* @ClassName:  ConfirmStationOrderElement   
* @Description: 生成工位订单   
 */
public class ConfirmStationOrderElement extends BaseElement{
	private final String TAG = "BookStationPriceElement";
	
	/**
	 * Has no time suffix, so every instance of this class returns the same action name.
	 */
	private final String mAction = "Action.ConfirmStationOrderElement";
	private String houseId;//缴费项ID该字段传送的是小区ID
	private String amount;//订单总金额
	private String leaveMessage;//留言信息
	private String bill;//发票标题
	private String billDesc;//发票分类
	private String sDate;//工位开始时间,为日期格式
	private String contactTel;//联系电话
	private String contactName;//联系人
	
	/**
	 * Final and computed when the instance is created, so getUrl returns the server base as it was
	 * at that point, not as it is at request time.
	 */
	private final String mUrl = ConfigUtils.SERVER_FOOD+"/eworkAbout/createEWGW";
	
	@Override
	public String getUrl() {
		return mUrl;
	}
	
	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setLeaveMessage(String leaveMessage) {
		this.leaveMessage = leaveMessage;
	}
	public void setBill(String bill) {
		this.bill = bill;
	}
	public void setBillDesc(String billDesc) {
		this.billDesc = billDesc;
	}
	public void setsDate(String sDate) {
		this.sDate = sDate;
	}
	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Fields whose setters were never called are still added, with a null value.
		list.add(new BasicNameValuePair("houseId", houseId));
		list.add(new BasicNameValuePair("amount", amount));
		list.add(new BasicNameValuePair("leaveMessage", leaveMessage));
		list.add(new BasicNameValuePair("bill", bill));
		list.add(new BasicNameValuePair("billDesc", billDesc));
		list.add(new BasicNameValuePair("sDate", sDate));
		list.add(new BasicNameValuePair("contactTel", contactTel));
		list.add(new BasicNameValuePair("contactName", contactName));
		
		// The token is added after the order fields and before the stat fields.
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(list);
		return list;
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

/*
 * Builds the request that adds a meeting room booking on the ework server. The room's name, code,
 * id and capacity come from a MeetingRoomDetailModel passed in through setDetailModel. The date,
 * start and end times, invoice choice and title, message and customer contact come from their own
 * setters. generateParams reads all of these values when it is called, so every setter must run
 * before the request is built.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework.data.MeetingRoomDetailModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 预订会议室
 * */
public class BookMeetingRoomElement extends BaseElement {

	private String mUrl;
	private String mAction;
	
	private final String TAG = "BookMeetingRoomElement";
	
	//报文属性
	private MeetingRoomDetailModel mDetailModel;
	private String sDate; //预定日期
	private String bTime; //开始时间
	private String eTime; //结束时间
	private String invoicetitle;
	private String isNeed; //是否需要发票 1-需要，0-不需要
	private String leaveMessage;
	private String custName;
	private String custTel;
	
	public BookMeetingRoomElement() {
		// The action string combines the class tag with the creation time in milliseconds, so
		// instances created at different times are told apart.
		mAction = "Action." + TAG + System.currentTimeMillis();
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/addSubBoardRoom";
		return mUrl;
	}

	public void setDetailModel(MeetingRoomDetailModel model){
		mDetailModel = model;
	}
	
	public void setsDate(String date) {
		this.sDate = date;
	}


	public void setbTime(String time) {
		this.bTime = time;
	}


	public void seteTime(String time) {
		this.eTime = time;
	}


	public void setInvoicetitle(String invoicetitle) {
		this.invoicetitle = invoicetitle;
	}


	/**
	 * Converts the flag to the server's code: true sends "1" and false sends "0"; if this is never
	 * called, isNeed goes out as a null value.
	 */
	public void setIsNeed(boolean needInvoice) {
		if(needInvoice)
			this.isNeed = "1";
		else
			this.isNeed = "0";
	}

	public void setLeaveMessage(String msg) {
		this.leaveMessage = msg;
	}


	public void setCustName(String name) {
		this.custName = name;
	}


	public void setCustTel(String tel) {
		this.custTel = tel;
	}


	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));

		// Room fields are read from the model every time params are built, so changes made to the
		// model after setDetailModel are picked up; a model that was never set throws
		// NullPointerException here.
		list.add(new BasicNameValuePair("boardroomName", mDetailModel.getName()));
		list.add(new BasicNameValuePair("boardroomCode", mDetailModel.getCode()));
		list.add(new BasicNameValuePair("boardroomId", mDetailModel.getId()));
		// Concatenating with "" turns the model's capacity into text, e.g. a value of 12 is sent
		// as "12".
		list.add(new BasicNameValuePair("maxNum", "" + mDetailModel.getMaxNum()));
		list.add(new BasicNameValuePair("custName", custName));
		list.add(new BasicNameValuePair("custTel", custTel));
		list.add(new BasicNameValuePair("leaveMessage", leaveMessage));
		list.add(new BasicNameValuePair("sDate", sDate));
		list.add(new BasicNameValuePair("bTime", bTime));
		list.add(new BasicNameValuePair("eTime", eTime));
		list.add(new BasicNameValuePair("isNeed", isNeed));
		list.add(new BasicNameValuePair("invoicetitle", invoicetitle));
		// The CacheUtils call runs last, so its pairs follow all of the booking fields in the
		// list.
		CacheUtils.addStatParams(list);
		return list;
	}

	@Override
	public void parseResponse(String jsonStr) {

	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {

	}

}

/*
 * Submits a new visitor invitation to the identity server and reads back the result.
 * setFixedParams gives the user id, setParams gives the core invitation fields, and optional
 * setExtra calls switch on extra groups of fields. generateParams always writes the core fields
 * and writes each extra group only when its flag is set. parseResponse reads a code/describe/data
 * JSON reply, while parseResponseStr reads a plain comma-separated string; both fill the
 * RetNewInvitation returned by getRet.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetNewInvitation;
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

public class NewInvitationElement extends BaseElement {
	private final String TAG = "NewInvitation";
	
	//是否需要获取session
	@Deprecated
	private String mToken;
	private String mUserId;
    private String isShowInviter;
	
	private String mSubject;
	private String mGuest;
	private String mGuestPhone;
	private String mNumber;
	private String mTime;
	private String mAddrId;
	private String mBuildId;
	private String mAddr;
	private String mContactPerson;
	private String mContactPhone;
	private String mConciergeService;
	private String mProjectId;
	
	//Other
	private boolean openParking;
	private boolean openCar;
	private boolean openLift;
	private boolean openLed;
	
	private String mParking;
	
	private String mSubTime;
	private String mFromAddr;
	private String mToAddr;
	private String mCarLevel;
	private String mStatus;
	
	private String mConcierge;
	
	private String mVisitCompany;
	private String mVistLeader;
	private String mCompany;
	private String mRemark;
	
	private String mCause;

	//Result
	private RetNewInvitation mRetNewInvitation;
	
	private String mUrl;
	private String mAction;
	
	public NewInvitationElement(){
		this.mAction = "Action.NewInvitation" + System.currentTimeMillis();
	}
	
	public void setFixedParams(String token, String userId){
		mToken = token;
		mUserId = userId;
	}

	public void setParams(
			String subject, String guest, String guestPhone, String number,
			String time, String addrId, String buildId,String addr,
			String contactPerson, String contactPhone, String projectId,String cause
            ,String isShow){
		mSubject = subject;
		mGuest = guest;
		mGuestPhone = guestPhone;
		mNumber = number;
		mTime = time;
		mAddrId = addrId;
		mBuildId = buildId;
		mAddr = addr;
		mContactPerson = contactPerson;
		mContactPhone = contactPhone;
		mProjectId = projectId;
		
		// setParams clears all four flags, so any setExtraParking, setExtraRentCar, setExtraLift
		// or setExtraLed call made before it is dropped from the request; make those calls after
		// setParams. The concierge-service value from setExtraConcierge is not reset here.
		openParking = false;
		openCar = false;
		openLift = false;
		openLed = false;
		mCause = cause;
        isShowInviter=isShow;
	}
	
	//礼宾服务：开启为"1"，否则为"0"
	public void setExtraConcierge(boolean isUseConcierge){
		if(isUseConcierge)
			mConciergeService = "1";
		else
			mConciergeService = "0";
	}
	
	public void setExtraParking(String parking){
		openParking = true;
		mParking = parking;
	}
	
	public void setExtraRentCar(
			String subTime, String fromAddr, String toAddr, String carLevel, String status){
		openCar = true;
		mSubTime = subTime;
		mFromAddr = fromAddr;
		mToAddr = toAddr;
		mCarLevel = carLevel;
		mStatus = status;
	}
	
	/**
	 * Takes no arguments; once called, the concierge field is always sent as "1".
	 */
	public void setExtraLift(){
		openLift = true;
		
		mConcierge = "1";
	}
	
	
	public void setExtraLed(String visitCompany, String vistLeader, String company, String remark){
		openLed = true;
		
		mVisitCompany = visitCompany;
		mVistLeader = vistLeader;
		mCompany = company;
		mRemark = remark;
	}
	
	public RetNewInvitation getRet() {
		return mRetNewInvitation;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY+"/invitation/saveInvitationNew";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		//公共参数
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		
		//必要参数
		params.add(new BasicNameValuePair("sub.subject", mSubject));
		params.add(new BasicNameValuePair("subInv.guest", mGuest));
		params.add(new BasicNameValuePair("subInv.guestPhone", mGuestPhone));
		params.add(new BasicNameValuePair("subInv.numberPeople", mNumber));
		params.add(new BasicNameValuePair("sub.subTime", mTime));
		params.add(new BasicNameValuePair("subInv.areaId", mAddrId));
		params.add(new BasicNameValuePair("subInv.buildId", mBuildId));
		params.add(new BasicNameValuePair("sub.addr", mAddr));
		params.add(new BasicNameValuePair("sub.projectId", mProjectId));
		params.add(new BasicNameValuePair("subInv.contactPerson", mContactPerson));
		params.add(new BasicNameValuePair("subInv.contactPhone", mContactPhone));
		// mConciergeService stays null unless setExtraConcierge was called, which sets it to "1"
		// or "0".
		params.add(new BasicNameValuePair("subInv.conciergeService", mConciergeService));
		params.add(new BasicNameValuePair("sub.userId", mUserId));
		params.add(new BasicNameValuePair("sub.source", "2"));
		params.add(new BasicNameValuePair("subInv.description", mCause));
		params.add(new BasicNameValuePair("subInv.isShowInviter", isShowInviter));
		//可选参数
		if(openParking)
			params.add(new BasicNameValuePair("subInv.parking", mParking));

		if(openCar)
		{
			params.add(new BasicNameValuePair("subcar.subTime", mSubTime));
			params.add(new BasicNameValuePair("subcar.fromAddr", mFromAddr));
			params.add(new BasicNameValuePair("subcar.toAddr", mToAddr));
			params.add(new BasicNameValuePair("subcar.carLevel", mCarLevel));
			params.add(new BasicNameValuePair("subcar.status", mStatus));
		}
		
		if(openLift)
			params.add(new BasicNameValuePair("subInv.concierge", mConcierge));
		if(openLed)
		{
			params.add(new BasicNameValuePair("subscr.visitCompany", mVisitCompany));
			params.add(new BasicNameValuePair("subscr.vistLeader", mVistLeader));
			params.add(new BasicNameValuePair("subscr.company", mCompany));
			params.add(new BasicNameValuePair("subscr.remark", mRemark));
		}
		
		// Statistics fields are appended after every invitation field and every enabled extra
		// group, so they come last in the list.
		CacheUtils.addStatParams(params);
		
		// Only getUrl sets mUrl, so this log shows the URL from the last getUrl call, or null if
		// none came first.
		LogUtils.d(TAG,"request:"+Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public String getAction() {
		return mAction;
	}
	
	@Override
	public void parseResponse(String result) {
		LogUtils.d(TAG,"response:"+result);
		
		try {
			mRetNewInvitation = new RetNewInvitation();
			JSONObject object = new JSONObject(result);
			mRetNewInvitation.setCode(object.optString("code"));
			mRetNewInvitation.setDescribe(object.optString("describe"));
			// The "data" value is read as a string and stored as the invitation id; payId and
			// price are not read on this path. If the JSON is malformed, the result stays new and
			// empty.
			mRetNewInvitation.setId(object.optString("data"));
			mRetNewInvitation.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void parseResponseStr(String result){
		// Splits a plain reply into id, payId and price by position. For example, "12,34,5.00"
		// sets id "12", payId "34" and price "5.00". "12" sets only the id, leaving payId and
		// price as a new RetNewInvitation holds them. Null or empty input sets all three to "".
		mRetNewInvitation = new RetNewInvitation();
		if(result == null || result.equals("")){
			mRetNewInvitation.setId("");
			mRetNewInvitation.setPayId("");
			mRetNewInvitation.setPrice("");
		}else{
			// String.split drops trailing empty strings, so "12,," gives one element and sets only
			// the id, while ",34" gives "" and "34", setting an empty id and payId "34".
			String[] temp = result.split(",");
			if(temp == null){
				mRetNewInvitation.setId("");
				mRetNewInvitation.setPayId("");
				mRetNewInvitation.setPrice("");
			}else{
				if(temp.length >= 1){
					mRetNewInvitation.setId(temp[0]);
				}
				if(temp.length >= 2){
					mRetNewInvitation.setPayId(temp[1]);
				}
				if(temp.length >= 3){
					mRetNewInvitation.setPrice(temp[2]);
				}
			}
		}
	}

	@Override
	public void clear() {
		// RetNewInvitation.clear runs on the result first; the reference is then dropped, so
		// getRet returns null until the next parse.
		if(mRetNewInvitation != null){
			mRetNewInvitation.clear();
			mRetNewInvitation = null;
		}
	}
}

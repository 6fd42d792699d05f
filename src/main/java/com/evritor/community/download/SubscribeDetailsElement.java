/*
 * Builds the request for one booking's details and turns the reply into a RetSubscribeDetails
 * holding a detail record and a list of appraisals. generateParams sends the cached token, the id
 * from setParams and the stat params, and logs them without the token. parseResponse reads the
 * full reply wrapped in code, describe and data, mapping each field by hand. parseListResponse
 * reads an object that already holds "subscribes" and "appraisal" at its top level and maps them
 * with Gson. Both replace the stored result read by getRet, and clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 预约详情
 * 
 */
public class SubscribeDetailsElement extends BaseElement
{
    private final String TAG = "SubscribeDetails";
    private String mAction;
    private String mUrl;
    private String mSubId;
	@Deprecated
    private String mToken;
    private RetSubscribeDetails mRetSubscribeDetails;
    
    public SubscribeDetailsElement() {
        // The creation time in milliseconds is appended, so an element built at clock reading 2000
        // has the action "Action.SubscribeDetails2000".
        mAction = "Action.SubscribeDetails" + System.currentTimeMillis();
    }
    
    /**
     * description : 设置固定参数
     * 
     * @param token：用户token
     * @deprecated 版本废弃，可以使用CacheUtils.getToken()获取
     * 
     */
    @Deprecated
    public void setFixedParams(String token)
    {
        mToken = token;
    }
    
    /**
     * description : 设置运行时需要的参数
     * 
     * @param subId：服务id（传参）
     */
    public void setParams(String subId)
    {
        mSubId = subId;
    }
    
    public RetSubscribeDetails getRet(){
    	return mRetSubscribeDetails;
    }
    
    @Override
    public String getUrl()
    {
    	 mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/subscribe/getSubscribe";
    	 LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }
    
    @Override
    public List<NameValuePair> generateParams()
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        BasicNameValuePair tokenParam = new BasicNameValuePair("token", CacheUtils.getToken());
        params.add(tokenParam);
        // The id is sent under the key "subId", which SubscribeDetailsNewElement sends as
        // "subscribeId".
        params.add(new BasicNameValuePair("subId", mSubId));
        CacheUtils.addStatParams(params);
        // the token is left out of the logged params
        List<NameValuePair> logParams = new ArrayList<NameValuePair>(params);
        // Removing the pair from a copy leaves the token in the list that is returned.
        logParams.remove(tokenParam);
        LogUtils.d(TAG, "params:"+logParams.toString());
        return params;
    }
    
    @Override
    public void parseResponse(String response)
    {
    	LogUtils.d(TAG, "response:" + response);
        try {
            // A new result replaces the old one before parsing starts, so a malformed reply leaves
            // a result with no code, message or details rather than the previous one.
            mRetSubscribeDetails = new RetSubscribeDetails();
        	JSONObject json = new JSONObject(response);
            mRetSubscribeDetails.setCode(json.optString("code"));
            mRetSubscribeDetails.setDescribe(json.optString("describe"));
            // "data" and its parts are optional. Without "data" only code and message are set, and
            // without "subscribes" the detail record stays unset while appraisals are still read.
            JSONObject data = json.optJSONObject("data");
            if (null != data) {
                JSONObject subscribes = data.optJSONObject("subscribes");
                if (null != subscribes) {
                	RetSubscribeDetails.SubscribeDetailsInfo info = new RetSubscribeDetails.SubscribeDetailsInfo();
                    // The record is attached before its fields are filled. Every field comes from
                    // optString, so absent keys give empty strings and numbers are kept as text;
                    // an id of 42 becomes "42".
                    mRetSubscribeDetails.setDetailsInfo(info);
                	
                	String orderId = subscribes.optString("id");
                	String bussId = subscribes.optString("bussId");
                	String subject = subscribes.optString("subject");
                	String addr = subscribes.optString("addr");
                	String expectedServiceTime = subscribes.optString("expectedServiceTime");
                	String emergency = subscribes.optString("emergency");
                	String source = subscribes.optString("source");
                	String createTime = subscribes.optString("createTime");
                	String woStatus = subscribes.optString("woStatus");
        			String cusName = subscribes.optString("cusName");
        			String woId = subscribes.optString("woId");
        			String busStepId = subscribes.optString("busStepId");
        			String notPay = subscribes.optString("notPay");
        			String proStatus = subscribes.optString("proStatus");
        			String businessName = subscribes.optString("businessName");
        			String displayPrice = subscribes.optString("displayPrice");
        			String appraisalType = subscribes.optString("appraisalType");
        			String payPrice = subscribes.optString("payPrice");
        			String desc = subscribes.optString("desc");
        			String cancelStatus = subscribes.optString("cancelStatus");
                	
                	info.setId(orderId);
                	info.setBussId(bussId);
                	info.setSubject(subject);
                	info.setAddr(addr);
                	info.setExpectedServiceTime(expectedServiceTime);
                	info.setEmergency(emergency);
                	info.setSource(source);
                	info.setCreateTime(createTime);
                	info.setWoStatus(woStatus);
                	info.setCusName(cusName);
                	info.setWoId(woId);
                	info.setBusStepId(busStepId);
                	info.setNotPay(notPay);
                	info.setProStatus(proStatus);
                	info.setBusinessName(businessName);
                	info.setDisplayPrice(displayPrice);
                	info.setAppraisalType(appraisalType);
                	info.setPayPrice(payPrice);
                	info.setDesc(desc);
                	info.setCancelStatus(cancelStatus);
                }
                
                // A missing "appraisal" array leaves the list unset, while an empty array attaches
                // an empty list.
                JSONArray appraisals = data.optJSONArray("appraisal");
                if (null != appraisals) {
                	List<RetSubscribeDetails.AppraisalInfo> infos = new ArrayList<RetSubscribeDetails.AppraisalInfo>();
                	mRetSubscribeDetails.setAppraisalList(infos);
                	
                	for (int i = 0; i < appraisals.length(); i++) {
                		// optJSONObject returns null for entries that are not objects, and those
                		// are skipped, so an array of an object, the number 5 and another object
                		// yields two appraisals.
                		JSONObject appraisal = appraisals.optJSONObject(i);
                		
                		if (null != appraisal) {
		            		String busName = appraisal.optString("busName");
		            		String woStep = appraisal.optString("woStep");
		            		String stepName = appraisal.optString("stepName");
		            		String individualName = appraisal.optString("individualName");
		            		String contactVal = appraisal.optString("contactVal");
		            		String appraisalId = appraisal.optString("appraisalId");
		            		String appraisalVal = appraisal.optString("appraisalVal");
		            		String appraisalComment = appraisal.optString("appraisalComment");
		            		String createTime = appraisal.optString("createTime");
		            		String appraisalImg = appraisal.optString("appraisalImg");
		            		String woStatus = appraisal.optString("woStatus");
		            		// A list-valued "imgList" is stored as its JSON text, so ["a","b"]
		            		// becomes that bracketed string and is not split here.
		            		String imgList = appraisal.optString("imgList");
		            		String headImg = appraisal.optString("headImg");
		            		String appraisalCount = appraisal.optString("appraisalCount");
		            		
		            		RetSubscribeDetails.AppraisalInfo appraisalInfo = new RetSubscribeDetails.AppraisalInfo();
		            		appraisalInfo.setBusName(busName);
		            		appraisalInfo.setWoStep(woStep);
		            		appraisalInfo.setStepName(stepName);
		            		appraisalInfo.setIndividualName(individualName);
		            		appraisalInfo.setContactVal(contactVal);
		            		appraisalInfo.setAppraisalId(appraisalId);
		            		appraisalInfo.setAppraisalVal(appraisalVal);
		            		appraisalInfo.setAppraisalComment(appraisalComment);
		            		appraisalInfo.setCreateTime(createTime);
		            		appraisalInfo.setAppraisalImg(appraisalImg);
		            		appraisalInfo.setWoStatus(woStatus);
		            		appraisalInfo.setImgList(imgList);
		            		appraisalInfo.setHeadImg(headImg);
		            		appraisalInfo.setAppraisalCount(appraisalCount);
		            		infos.add(appraisalInfo);
                		}
                	}
                }
            }
            
            // print runs only when parsing got this far without a JSONException.
            mRetSubscribeDetails.print();
        }  catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Expects the inner object, not the wrapped reply: "subscribes" and "appraisal" are read at
     * its top level, and no code or message is set. optString turns each part back into JSON text
     * for Gson. A missing key gives an empty string, for which Gson returns null, so that record
     * or list is set to null. A malformed object, or a part Gson cannot map, throws out of this
     * method after the stored result has already been replaced.
     */
    public RetSubscribeDetails parseListResponse (String response) throws Exception{
    	mRetSubscribeDetails = new RetSubscribeDetails();
    	Gson gson = new Gson();
    	JSONObject json = new JSONObject(response);

    	// The anonymous TypeToken subclass carries the target type for Gson. For the list below,
    	// this keeps the element type AppraisalInfo despite generic erasure.
    	RetSubscribeDetails.SubscribeDetailsInfo info = gson.fromJson(json.optString("subscribes"),new TypeToken<RetSubscribeDetails.SubscribeDetailsInfo>(){}.getType());
    	mRetSubscribeDetails.setDetailsInfo(info);
    	List<RetSubscribeDetails.AppraisalInfo> infos = gson.fromJson(json.optString("appraisal"),new TypeToken<List<RetSubscribeDetails.AppraisalInfo>>(){}.getType());
    	mRetSubscribeDetails.setAppraisalList(infos);
    	return mRetSubscribeDetails;
    }
    
    @Override
    public String getAction()
    {
        return mAction;
    }
    
    @Override
    public void clear(){
    	// After clear, getRet returns null until one of the parse methods runs again.
    	if (mRetSubscribeDetails!=null) {
			mRetSubscribeDetails.clear();
			mRetSubscribeDetails = null;
		}
    }
}

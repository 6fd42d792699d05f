/*
 * Builds the request for a booking's details through the order-process address, sending the id as
 * "subscribeId", and turns the reply into a RetSubscribeDetails. Besides what
 * SubscribeDetailsElement reads, it maps the time label, an "otherMap" description and a receipt
 * list. parseListResponse adds a comment map, a button list and two flags. parseResponse walks the
 * full reply by hand, whereas parseListResponse expects an object already holding these parts at
 * its top level and maps them with Gson. Both replace the result read by getRet, and clear
 * releases it.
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
public class SubscribeDetailsNewElement extends BaseElement
{
    private final String TAG = "SubscribeDetailsNew";
    private String mAction;
    private String mUrl;
    private String mSubId;
	@Deprecated
    private String mToken;
    private RetSubscribeDetails mRetSubscribeDetails;
    
    public SubscribeDetailsNewElement() {
        // Appending the creation time in milliseconds gives, at clock reading 3000, the action
        // "Action.SubscribeDetailsNew3000".
        mAction = "Action.SubscribeDetailsNew" + System.currentTimeMillis();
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
    	 // This request goes to the order-engine path on the same configured server that the other
    	 // details element uses with its own path.
    	 mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/orderEngine/doOrderProcess";
    	 LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }
    
    @Override
    public List<NameValuePair> generateParams()
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        BasicNameValuePair tokenParam = new BasicNameValuePair("token", CacheUtils.getToken());
        params.add(tokenParam);
        // The id goes out under "subscribeId", not "subId" as in SubscribeDetailsElement.
        params.add(new BasicNameValuePair("subscribeId", mSubId));
        CacheUtils.addStatParams(params);
        // the token is left out of the logged params
        List<NameValuePair> logParams = new ArrayList<NameValuePair>(params);
        // Removing from a copy keeps the token in the list that is returned and sent.
        logParams.remove(tokenParam);
        LogUtils.d(TAG, "params:"+logParams.toString());
        return params;
    }
    
    @Override
    public void parseResponse(String response)
    {
    	LogUtils.d(TAG, "response:" + response);
        try {
            // A fresh result replaces the old one first, so if the JSON is malformed getRet holds
            // an empty result, not the previous details.
            mRetSubscribeDetails = new RetSubscribeDetails();
        	JSONObject json = new JSONObject(response);
            mRetSubscribeDetails.setCode(json.optString("code"));
            mRetSubscribeDetails.setDescribe(json.optString("describe"));
            JSONObject data = json.optJSONObject("data");
            // Each part of "data" is optional and read on its own: a missing "subscribes" leaves
            // the record unset while otherMap, receipts and appraisals are still read.
            if (null != data) {
                JSONObject subscribes = data.optJSONObject("subscribes");
                if (null != subscribes) {
                	RetSubscribeDetails.SubscribeDetailsInfo info = new RetSubscribeDetails.SubscribeDetailsInfo();
                    mRetSubscribeDetails.setDetailsInfo(info);
                	
                	String orderId = subscribes.optString("id");
                	String bussId = subscribes.optString("bussId");
                	String subject = subscribes.optString("subject");
                	String addr = subscribes.optString("addr");
                	String expectedServiceTime = subscribes.optString("expectedServiceTime");
                	// Every field comes from optString, so a missing "expectedServiceTimeLabel" is
                	// stored as an empty string and a numeric value is stored as text, such as 30
                	// as "30".
                	String expectedServiceTimeLabel = subscribes.optString("expectedServiceTimeLabel");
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
                	info.setExpectedServiceTimeLabel(expectedServiceTimeLabel);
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
                
                JSONObject otherMap = data.optJSONObject("otherMap");
                // Only the "description" key is read from otherMap; any other keys in it are
                // ignored here.
                if (null != otherMap) {
					RetSubscribeDetails.OtherMapBean otherMapBean = new RetSubscribeDetails.OtherMapBean();
					mRetSubscribeDetails.setOtherMap(otherMapBean);

					String description = otherMap.optString("description");
					otherMapBean.setDescription(description);
				}
                
                JSONArray receiptInfoInfos = data.optJSONArray("receiptInfo");
                // A missing "receiptInfo" leaves the receipt list unset, while an empty array
                // attaches an empty list.
                if (null != receiptInfoInfos) {
                	List<RetSubscribeDetails.ReceiptInfo> infos = new ArrayList<RetSubscribeDetails.ReceiptInfo>();
                	mRetSubscribeDetails.setReceiptInfo(infos);
                	
                	for (int i = 0; i < receiptInfoInfos.length(); i++) {
                		// Entries that are not JSON objects give null from optJSONObject and are
                		// skipped, so an array of one object and one string yields one receipt.
                		JSONObject appraisal = receiptInfoInfos.optJSONObject(i);
                		
                		if (null != appraisal) {
		            		String orderNo = appraisal.optString("orderNo");
		            		String receiptId = appraisal.optString("receiptId");
		            		
		            		RetSubscribeDetails.ReceiptInfo receiptInfo = new RetSubscribeDetails.ReceiptInfo();
		            		receiptInfo.setOrderNo(orderNo);
		            		receiptInfo.setReceiptId(receiptId);
		            		infos.add(receiptInfo);
                		}
                	}
                }
                
                JSONArray appraisals = data.optJSONArray("appraisal");
                if (null != appraisals) {
                	List<RetSubscribeDetails.AppraisalInfo> infos = new ArrayList<RetSubscribeDetails.AppraisalInfo>();
                	mRetSubscribeDetails.setAppraisalList(infos);
                	
                	for (int i = 0; i < appraisals.length(); i++) {
                		// Appraisals follow the same skip rule: three entries, one of them a
                		// number, yield two appraisals.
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
		            		// An "imgList" holding an array is stored as that array's JSON text
		            		// and is not split here.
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
            
            // print is reached only if no JSONException was thrown above.
            mRetSubscribeDetails.print();
        }  catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads an object that has the parts at its top level, not the wrapped reply, and sets no code
     * or message. Each part is turned back into JSON text by optString and mapped by Gson. A
     * missing key gives an empty string, for which Gson returns null, so that part is set to null.
     * A malformed object, or a part Gson cannot map, throws after the stored result has already
     * been replaced.
     */
    public RetSubscribeDetails parseListResponse (String response) throws Exception{
    	mRetSubscribeDetails = new RetSubscribeDetails();
    	Gson gson = new Gson();
    	JSONObject json = new JSONObject(response);

		// isComment sits beside "subscribes", not inside it, so it is read on its own and copied
		// onto the record.
		String isComment = json.optString("isComment");//是否可以评论
		RetSubscribeDetails.SubscribeDetailsInfo info = gson.fromJson(json.optString("subscribes"),new TypeToken<RetSubscribeDetails.SubscribeDetailsInfo>(){}.getType());
		// Without a "subscribes" object the record is null and the isComment value is dropped.
		if (null != info) {
			info.setIsComment(isComment);
		}
		mRetSubscribeDetails.setDetailsInfo(info);
		RetSubscribeDetails.OtherMapBean otherMapBean = gson.fromJson(json.optString("otherMap"),new TypeToken<RetSubscribeDetails.OtherMapBean>(){}.getType());
		mRetSubscribeDetails.setOtherMap(otherMapBean);
		// Gson maps these beans by field name, so JSON keys that match no field are ignored.
		RetSubscribeDetails.CommentMapBean commentMapBean = gson.fromJson(json.optString("commentMap"),new TypeToken<RetSubscribeDetails.CommentMapBean>(){}.getType());
		mRetSubscribeDetails.setCommentMap(commentMapBean);
		List<RetSubscribeDetails.ReceiptInfo> receiptInfo = gson.fromJson(json.optString("receiptInfo"),new TypeToken<List<RetSubscribeDetails.ReceiptInfo>>(){}.getType());
		mRetSubscribeDetails.setReceiptInfo(receiptInfo);
		List<RetSubscribeDetails.AppraisalInfo> infos = gson.fromJson(json.optString("appraisal"),new TypeToken<List<RetSubscribeDetails.AppraisalInfo>>(){}.getType());
    	mRetSubscribeDetails.setAppraisalList(infos);
		// The "buttons" key feeds the button list; like the other parts, it is set to null when
		// absent.
		List<RetSubscribeDetails.ButtonInfo> buttonInfo = gson.fromJson(json.optString("buttons"),new TypeToken<List<RetSubscribeDetails.ButtonInfo>>(){}.getType());
		mRetSubscribeDetails.setButtonList(buttonInfo);
		// isShowBoardroom is read with optString, so a boolean true is stored as the text "true"
		// and an absent key as an empty string.
		mRetSubscribeDetails.setIsShowBoardroom(json.optString("isShowBoardroom"));
    	return mRetSubscribeDetails;
    }
    
    @Override
    public String getAction()
    {
        return mAction;
    }
    
    @Override
    public void clear(){
    	// After clear, getRet returns null until a parse method runs again.
    	if (mRetSubscribeDetails!=null) {
			mRetSubscribeDetails.clear();
			mRetSubscribeDetails = null;
		}
    }
}

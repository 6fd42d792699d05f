/*
 * Requests one subscription's details by id and maps the JSON reply into a RetSubscribeDetails
 * holding a details record, a receipt list and an appraisal list. After setParams supplies the id,
 * getUrl, generateParams and parseResponse run in turn, and getRet returns the result until clear
 * empties it. parseListResponse is a second path that reads a reply shaped as the data object
 * itself, using Gson. It also replaces the stored result.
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
 * 说明: 处理订购详情相关详情数据
 */
public class SubscribeYgxyDetailsElement extends BaseElement {
    private final String TAG = "SubscribeDetails";

    private String mAction;
    private String mSubId;

    private String mUrl;
    @Deprecated
    private String mToken;

    private RetSubscribeDetails mRetSubscribeDetails;

    public SubscribeYgxyDetailsElement() {
        // The timestamp suffix makes each instance's action string distinct, except for instances
        // created in the same millisecond.
        mAction = "Action.SubscribeYgxyDetails" + System.currentTimeMillis();
    }


    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    /**
     * The id is sent as subId, and nothing checks it for null or empty.
     */
    public void setParams(String subId) {
        mSubId = subId;
    }

    public RetSubscribeDetails getRet() {
        return mRetSubscribeDetails;
    }

    @Override
    public String getUrl() {
        // The URL is stored in mUrl and logged every time it is built.
        mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/subscribe/getSubscribeNew";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The token is read from CacheUtils when the parameters are built, so the current cached
        // token is always the one sent.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("subId", mSubId));
        CacheUtils.addStatParams(params);
        // 日志中不输出 token
        List<NameValuePair> logParams = new ArrayList<NameValuePair>();
        for (NameValuePair pair : params) {
            if (!"token".equals(pair.getName())) {
                logParams.add(pair);
            }
        }
        // Only the filtered copy is logged, and the returned list keeps the token pair.
        LogUtils.d(TAG, "params:" + logParams.toString());
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The result is created before parsing, so a malformed reply leaves getRet returning
            // an object with no fields set by this method, rather than null or the previous
            // result.
            mRetSubscribeDetails = new RetSubscribeDetails();
            JSONObject jObject = new JSONObject(response);
            mRetSubscribeDetails.setCode(jObject.optString("code"));
            mRetSubscribeDetails.setDescribe(jObject.optString("describe"));
            // The three sections under data are read independently, so a missing one is skipped
            // while the others are still filled. If data itself is absent, only code and describe
            // are set.
            JSONObject jObj = jObject.optJSONObject("data");
            if (jObj != null) {
                JSONObject jdetail = jObj.optJSONObject("subscribes");
                if (jdetail != null) {
                    RetSubscribeDetails.SubscribeDetailsInfo info = new RetSubscribeDetails.SubscribeDetailsInfo();
                    // The details record is attached first and then filled. Every field is read
                    // with optString, so a missing key becomes "".
                    mRetSubscribeDetails.setDetailsInfo(info);
                    info.setId(jdetail.optString("id"));
                    info.setBussId(jdetail.optString("bussId"));
                    info.setSubject(jdetail.optString("subject"));
                    info.setAddr(jdetail.optString("addr"));
                    info.setExpectedServiceTime(jdetail.optString("expectedServiceTime"));
                    info.setEmergency(jdetail.optString("emergency"));
                    info.setSource(jdetail.optString("source"));
                    info.setCreateTime(jdetail.optString("createTime"));
                    info.setWoStatus(jdetail.optString("woStatus"));
                    info.setCusName(jdetail.optString("cusName"));
                    info.setWoId(jdetail.optString("woId"));
                    info.setBusStepId(jdetail.optString("busStepId"));
                    info.setNotPay(jdetail.optString("notPay"));
                    info.setProStatus(jdetail.optString("proStatus"));
                    info.setBusinessName(jdetail.optString("businessName"));
                    info.setDisplayPrice(jdetail.optString("displayPrice"));
                    info.setAppraisalType(jdetail.optString("appraisalType"));
                    info.setPayPrice(jdetail.optString("payPrice"));
                    info.setDesc(jdetail.optString("desc"));
                    info.setCancelStatus(jdetail.optString("cancelStatus"));
                }
                // The receipt list is attached before the loop, so it is empty for an empty array
                // and unset when receiptInfo is absent or not an array. Entries that are not
                // objects are skipped.
                JSONArray jReceipt = jObj.optJSONArray("receiptInfo");
                if (jReceipt != null) {
                    List<RetSubscribeDetails.ReceiptInfo> list = new ArrayList<RetSubscribeDetails.ReceiptInfo>();
                    mRetSubscribeDetails.setReceiptInfo(list);
                    for (int i = 0; i < jReceipt.length(); i++) {
                        JSONObject jobj = jReceipt.optJSONObject(i);
                        if (jobj != null) {
                            RetSubscribeDetails.ReceiptInfo info = new RetSubscribeDetails.ReceiptInfo();
                            info.setOrderNo(jobj.optString("orderNo"));
                            info.setReceiptId(jobj.optString("receiptId"));
                            list.add(info);
                        }
                    }
                }
                // The appraisal list follows the same rules as the receipt list. The local name
                // list is reused safely because each list lives in its own block.
                JSONArray jAprraisal = jObj.optJSONArray("appraisal");
                if (jAprraisal != null) {
                    List<RetSubscribeDetails.AppraisalInfo> list = new ArrayList<RetSubscribeDetails.AppraisalInfo>();
                    mRetSubscribeDetails.setAppraisalList(list);
                    for (int i = 0; i < jAprraisal.length(); i++) {
                        JSONObject jobj = jAprraisal.optJSONObject(i);
                        if (jobj != null) {
                            RetSubscribeDetails.AppraisalInfo info = new RetSubscribeDetails.AppraisalInfo();
                            info.setBusName(jobj.optString("busName"));
                            info.setWoStep(jobj.optString("woStep"));
                            info.setStepName(jobj.optString("stepName"));
                            info.setIndividualName(jobj.optString("individualName"));
                            info.setContactVal(jobj.optString("contactVal"));
                            info.setAppraisalId(jobj.optString("appraisalId"));
                            info.setAppraisalVal(jobj.optString("appraisalVal"));
                            info.setAppraisalComment(jobj.optString("appraisalComment"));
                            info.setCreateTime(jobj.optString("createTime"));
                            info.setAppraisalImg(jobj.optString("appraisalImg"));
                            info.setWoStatus(jobj.optString("woStatus"));
                            // optString turns any JSON type into text, so a number such as 3
                            // becomes "3" and an array becomes its JSON text.
                            info.setImgList(jobj.optString("imgList"));
                            info.setHeadImg(jobj.optString("headImg"));
                            info.setAppraisalCount(jobj.optString("appraisalCount"));
                            list.add(info);
                        }
                    }
                }
            }
            mRetSubscribeDetails.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a reply that is the data object itself, without the code and describe wrapper. It
     * stores the new result, returns it and throws parse errors to the caller.
     */
    public RetSubscribeDetails parseListResponse(String response) throws Exception {
        mRetSubscribeDetails = new RetSubscribeDetails();
        Gson gson = new Gson();
        JSONObject jsonObj = new JSONObject(response);
        // isComment sits beside subscribes rather than inside it, so it is read from the top level
        // and set on the details record after Gson has built that record.
        String isComment=jsonObj.optString("isComment");
        // optString turns the nested subscribes object back into JSON text, which Gson then parses
        // onto SubscribeDetailsInfo by field name.
        RetSubscribeDetails.SubscribeDetailsInfo detailsInfo = gson.fromJson(jsonObj.optString("subscribes"), RetSubscribeDetails.SubscribeDetailsInfo.class);
        detailsInfo.setIsComment(isComment);
        mRetSubscribeDetails.setDetailsInfo(detailsInfo);
        // The receiptInfo and appraisal arrays take the same text round trip, and the TypeToken
        // lets Gson build typed lists rather than lists of generic maps.
        List<RetSubscribeDetails.ReceiptInfo> list = gson.fromJson(jsonObj.optString("receiptInfo"), new TypeToken<List<RetSubscribeDetails.ReceiptInfo>>() {
        }.getType());
        mRetSubscribeDetails.setReceiptInfo(list);
        List<RetSubscribeDetails.AppraisalInfo> appraisalList = gson.fromJson(jsonObj.optString("appraisal"), new TypeToken<List<RetSubscribeDetails.AppraisalInfo>>() {
        }.getType());
        mRetSubscribeDetails.setAppraisalList(appraisalList);
        return mRetSubscribeDetails;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // Clears the result's contents and drops the reference, so getRet returns null until the
        // next parse.
        if (mRetSubscribeDetails != null) {
            mRetSubscribeDetails.clear();
            mRetSubscribeDetails = null;
        }
    }
}

/*
 * Builds the request for a paged subscription list and turns its JSON reply into a
 * RetSubScribeList. Callers set the user, page and status through the setters, and then getUrl,
 * generateParams and parseResponse run. generateParams logs whatever URL getUrl last stored, so
 * the log shows a URL only after getUrl has run. The token is read from CacheUtils each time the
 * request is built. Each parse replaces the earlier result, which getRet returns until clear drops
 * it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetSubScribeList;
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
 * 说明: 处理订购列表相关详情数据
 */
public class SubscribeListElement extends BaseElement {
    private final String TAG = "SubscribeList";

    /**
     * These are the values for setSubscribeStatus, and the chosen one is sent unchanged as the
     * subscribeStatus parameter.
     */
    public static final String TYPE_SUBSCRIBE_ALL = "ALL";
    public static final String TYPE_SUBSCRIBE_PROCESSING = "1";
    public static final String TYPE_SUBSCRIBE_NOT_PAY = "2";
    public static final String TYPE_SUBSCRIBE_NOT_CONFIRM = "6";
    public static final String TYPE_SUBSCRIBE_NOT_COMMENT = "3";

    private String mAction;
    private String mUserId;
    private String mPageNo;
    private String mPageSize;
    private String subscribeStatus;

    private String mUrl;
    @Deprecated
    private String mToken;

    private RetSubScribeList mRetSubScribeList;

    public SubscribeListElement() {
        // The timestamp suffix gives each instance its own action string, which getAction returns,
        // though two instances created in the same millisecond would share one.
        mAction = "Action.SubscribeList" + System.currentTimeMillis();
    }


    public void setFixedParams(String userId, String token) {
        mToken = token;
        mUserId = userId;
    }

    /**
     * Page number and size are kept as text and sent exactly as given, and nothing here checks
     * that they are numeric or positive.
     */
    public void setParams(String pageNo, String pageSize) {
        mPageNo = pageNo;
        mPageSize = pageSize;
    }

    public void setSubscribeStatus(String subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public RetSubScribeList getRet() {
        return mRetSubScribeList;
    }

    @Override
    public String getUrl() {
        // The URL is stored as well as returned, because generateParams logs mUrl.
        mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/orderEngine/getSubscribeList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The token is fetched from CacheUtils on every call, so a token that changed after this
        // element was built is still the one sent.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId",mUserId));
        params.add(new BasicNameValuePair("subscribeStatus", subscribeStatus));
        params.add(new BasicNameValuePair("pageNo", mPageNo));
        params.add(new BasicNameValuePair("pageSize", mPageSize));
        // Stat parameters are appended after the request fields, and they pass through the filter
        // below, so they appear in the log.
        CacheUtils.addStatParams(params);
        // 日志中不输出 token
        List<NameValuePair> logParams = new ArrayList<NameValuePair>();
        // The filtered copy is used only for logging, and the list returned to the caller still
        // carries the token pair.
        for (NameValuePair pair : params) {
            if (!"token".equals(pair.getName())) {
                logParams.add(pair);
            }
        }
        LogUtils.i(TAG, mUrl, logParams);
        return params;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // The result is created before parsing, so a malformed reply still leaves getRet
            // returning a fresh object, with code and describe never set, rather than the previous
            // result or null.
            mRetSubScribeList = new RetSubScribeList();
            JSONObject jObject = new JSONObject(response);
            mRetSubScribeList.setCode(jObject.optString("code"));
            mRetSubScribeList.setDescribe(jObject.optString("describe"));
            // optJSONArray yields null when data is absent or is not an array, and then no list is
            // set on the result, unlike an empty array, which gives an empty list.
            JSONArray jArray = jObject.optJSONArray("data");
            if (jArray != null) {
                List<RetSubScribeList.SubScribeInfo> list = new ArrayList<RetSubScribeList.SubScribeInfo>();
                // The list is attached before it is filled, so the items added in the loop are
                // visible through the result.
                mRetSubScribeList.setList(list);
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jObj = jArray.optJSONObject(i);
                    // Entries that are not objects are skipped, so the list can be shorter than
                    // the array; for example, [{...}, 5, {...}] gives two items.
                    if (jObj != null) {
                        RetSubScribeList.SubScribeInfo info = new RetSubScribeList.SubScribeInfo();
                        // optString returns an empty string for a missing key, so absent fields
                        // become "" rather than null.
                        info.setId(jObj.optString("id"));
                        info.setObjectType(jObj.optString("objectType"));
                        info.setSubject(jObj.optString("subject"));
                        info.setSubscribeTime(jObj.optString("subscribeTime"));
                        info.setSource(jObj.optString("source"));
                        info.setStatus(jObj.optString("status"));
                        info.setDesc(jObj.optString("desc"));
                        info.setIsNewCreate(jObj.optString("isNewCreate"));
                        list.add(info);
                    }
                }
            }
            mRetSubScribeList.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This second parser handles a reply that is a bare JSON array of items, which Gson maps onto
     * SubScribeInfo by field name. It replaces the stored result and returns it. Unlike
     * parseResponse, it leaves code and describe unset and lets parse errors propagate to the
     * caller.
     */
    public RetSubScribeList parseListResponse(String response) throws Exception {
        mRetSubScribeList = new RetSubScribeList();
        List<RetSubScribeList.SubScribeInfo> list = new ArrayList<RetSubScribeList.SubScribeInfo>();
        Gson gson = new Gson();
        list = gson.fromJson(response, new TypeToken<List<RetSubScribeList.SubScribeInfo>>() {
        }.getType());
        mRetSubScribeList.setList(list);
        return mRetSubScribeList;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // Clears the result's contents and drops the reference, so getRet returns null until the
        // next parse.
        if (mRetSubScribeList != null) {
            mRetSubScribeList.clear();
            mRetSubScribeList = null;
        }
    }
}

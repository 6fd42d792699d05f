/*
 * Builds the parameters for the requestBundCode or requestUnbundCode endpoint and keeps the parsed
 * reply. setParams stores the pass status, operation and card id. getUrl picks the endpoint from
 * operation and stores it in mUrl, which generateParams then writes to the debug log with the
 * parameters. parseResponse fills a RetGetAuth that getRet returns until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetGetAuth;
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

public class GetBindCardAuthElement extends BaseElement {

    private String mAction;
    private RetGetAuth mRetGetAuth;
    private String mUrl;
    private final String TAG="GetBindCardAuthElement";
    private String passStatus;
    private String operation;
    private String cardId;

    public GetBindCardAuthElement(){
        // The action is a fixed prefix plus the creation time in milliseconds, so two elements
        // built in the same millisecond get the same action.
        mAction="Action.GetBindCardAuthElement"+System.currentTimeMillis();
    }

    public void setParams(String passStatus,String operation,String cardId){
        this.passStatus=passStatus;
        this.operation=operation;
        this.cardId=cardId;
    }

    public RetGetAuth getRet(){
        return mRetGetAuth;
    }
    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // The null check lets clear run before any response, or a second time, without error;
        // afterwards getRet returns null.
        if (mRetGetAuth != null) {
            mRetGetAuth.clear();
            mRetGetAuth = null;
        }
    }

    @Override
    public String getUrl() {
        // Only the exact string "bind" selects the bind endpoint, and null, "unbind" or any other
        // value goes to unbind. Putting the constant first keeps a null operation from throwing a
        // NullPointerException.
        if ("bind".equals(operation)){
            mUrl= ConfigUtils.SERVER_LOGIN+"/cardPackage/requestBundCode";
        }else{
            mUrl= ConfigUtils.SERVER_LOGIN+"/cardPackage/requestUnbundCode";
        }
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("passStatus",passStatus));
        listParams.add(new BasicNameValuePair("cardId",cardId));
        // The same card id is sent twice, under both cardId and id.
        listParams.add(new BasicNameValuePair("id",cardId));
        listParams.add(new BasicNameValuePair("passType", "1"));
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(listParams);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, listParams));
        return listParams;
    }


    @Override
    public void parseResponse(String html) {
        LogUtils.d(TAG, "response:" + html);
        try {
            // A new result replaces the old one before parsing, so if the body is not valid JSON,
            // getRet returns a RetGetAuth on which neither setter ran, not the previous reply.
            mRetGetAuth = new RetGetAuth();
            JSONObject json = new JSONObject(html);
            // optString gives an empty string for a missing key instead of throwing, so a reply
            // without code or describe still parses.
            mRetGetAuth.setCode(json.optString("code"));
            mRetGetAuth.setDescribe(json.optString("describe"));
            mRetGetAuth.print();
        } catch (JSONException e) {
         // The parse error is only printed, and the caller sees no exception.
         e.printStackTrace();
        }
    }
}

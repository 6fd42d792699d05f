/*
 * Records an up or down vote on one object at the personal server. setObjectId and setIsPraise
 * choose the target and the direction, and generateParams turns the direction into the "operating"
 * value. getUrl logs the endpoint and stores it in mUrl for the request log, so it should be
 * called before generateParams.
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
 * 点赞或踩
 */
public class PraiseOrStampElement extends BaseElement {
    private final String TAG = "PraiseOrStampElement";

    private String mAction;
    private String mUrl;
    @Deprecated
    private String mToken;
    private String objectId;
    /**
     * A boolean field starts as false, so an element whose setIsPraise is never called sends a
     * down vote.
     */
    private boolean isPraise; //true 为点赞,false为踩

    public PraiseOrStampElement() {
        this.mAction = "Action.PraiseOrStamp" + System.currentTimeMillis();
    }

    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    /**
     * 设置id
     * @param id 被点赞或踩的对象的id
     */
    public void setObjectId(String id) {
        this.objectId = id;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    @Override
    public void parseResponse(String data) {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/appraisal/addOperating";
        LogUtils.d(TAG,"url:"+mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("objectId", objectId));
        pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // For example, setIsPraise(true) sends operating=up, and setIsPraise(false) or no call at
        // all sends operating=down.
        if (isPraise) {
            pairs.add(new BasicNameValuePair("operating", "up"));
        } else {
            pairs.add(new BasicNameValuePair("operating", "down"));
        }
        CacheUtils.addStatParams(pairs);
        // The logged request uses mUrl, which is still null if getUrl has not run yet.
        LogUtils.i(TAG,mUrl,pairs);
        return pairs;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }
}

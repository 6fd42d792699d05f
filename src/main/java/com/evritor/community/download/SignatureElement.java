/*
 * Sends the user's personality signature text to the home server's update endpoint, with the
 * cached token and the stat params; the reply is left unparsed.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SignatureElement extends BaseElement {
    private final String TAG = "SignatureElement";

    private String personalitySignature;

    private String mUrl;

    /**
     * Ends with the creation time in milliseconds, so instances made at different moments get
     * different action strings.
     */
    private String mAction = "Action.SignatureElement" + System.currentTimeMillis();

    public SignatureElement() {

    }

    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/personalCenter/updatePersionalitySignature";
        return mUrl;
    }

    /**
     * Must be called before generateParams, or the personalitySignature pair carries null.
     */
    public void setParams(String personalitySignature) {
        this.personalitySignature = personalitySignature;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("personalitySignature", personalitySignature));
        list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(list);

        // The logged URL is the one getUrl last stored, and it is null if getUrl has not run yet.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
        return list;
    }

    public String getAction() {
        return mAction;
    }

    @Override
    public void parseResponse(String json) {

    }

    public void clear() {}

}

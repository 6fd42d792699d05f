/*
 * Sends a praise for one person to the home server. setPersonId names the target, and
 * generateParams sends it as "id" together with the cached token and stat parameters. Nothing is
 * logged and the reply is not parsed here, so getUrl and generateParams do not depend on each
 * other's order.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PraiseHomeDetailElement extends BaseElement {
    private final String TAG = "PraiseHomeDetailElement";

    private String mAction;
    private String mUrl;
    @Deprecated
    private String mToken;
    private String personId;

    public PraiseHomeDetailElement() {
        // The action name ends in the creation time in milliseconds.
        this.mAction = "Action.PraiseHomeDetail" + System.currentTimeMillis();
    }

    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    /**
     * 设置点赞对象
     * @param personId 点赞对象的id
     */
    public void setPersonId(String personId) {
        this.personId = personId;
    }

    @Override
    public void parseResponse(String data) {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/home/addPointPraise";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The target is sent under the plain key "id"; it is read from the field here, so
        // setPersonId must be called first.
        pairs.add(new BasicNameValuePair("id", personId));
        CacheUtils.addStatParams(pairs);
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

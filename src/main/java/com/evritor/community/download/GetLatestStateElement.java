/*
 * Builds the request for the getUserAuditStatus path under ConfigUtils.SERVER_IDENTITY, with the
 * cached token and stat parameters as its only fields. Setting the deprecated mToken has no effect
 * on what generateParams returns.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetLatestStateElement extends BaseElement {

    private String mAction;
    private String mUrl ;
    private final String TAG = "GetLatestState";
    /**
     * @deprecated The request uses the token from CacheUtils instead.
     */
    @Deprecated
    private String mToken ;

    public GetLatestStateElement(){
        mAction = "Action.GetLatestState"+System.currentTimeMillis();
    }

    @Override
    public String getAction() {
        return mAction ;
    }

    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String html) {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY+"/user/getUserAuditStatus";
        return mUrl;
    }

    /**
     * @deprecated The request uses the token from CacheUtils instead.
     */
    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        // The token is read from CacheUtils on every call, so a token changed in the cache after
        // construction is still picked up.
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(listParams);
        return listParams;
    }

}

/*
 * Describes the scratch-card draw request: the server address, the form parameters and a
 * per-instance action name. setParams must supply the game id before generateParams runs,
 * otherwise the gameId pair carries null; the reply is not parsed here.
 */
package com.evritor.community.supero.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ScratchCardElement extends BaseElement {

    private final String TAG = "ScratchCardElement";

    /**
     * The action name gets the construction time in milliseconds appended, so instances created in
     * different milliseconds get distinct names.
     */
    private String mAction = "Action.ScratchCardElement" + System.currentTimeMillis();
    private String mUrl;
    private String gameId;

    @Override
    public String getUrl() {
        // mUrl is assigned only here, so the URL logged in generateParams is whatever this method
        // last stored, or null before its first call.
        mUrl = ConfigUtils.SERVER_HOME + "/game/goDraw";
        return mUrl;
    }

    public void setParams(String gameId){
        this.gameId = gameId;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("gameId",gameId));
        CacheUtils.addStatParams(params);
        // The parameters carry the session token, so only the URL is logged
        LogUtils.d(TAG,"request:"+ mUrl);
        return params;
    }

    @Override
    public void parseResponse(String response) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}

/*
 * Requests every card in the card package for the cached project and token. All parameters come
 * from CacheUtils, so no setter is needed, and the reply is not parsed here.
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

public class GetAllCardListElement extends BaseElement {

    private final String TAG = "GetAllCardListElement";
    private String mUrl;
    private String mAction;


    public GetAllCardListElement() {
        mAction = "Action.GetAllCardListElement" + System.currentTimeMillis();
    }


    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/cardPackage/getAllCardList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        nameValuePairs.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));

        CacheUtils.addStatParams(nameValuePairs);

        // mUrl is written only by getUrl, so that call must come first for this logged request to
        // show the address.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, nameValuePairs));

        return nameValuePairs;
    }

    /**
     * Leaves no result in this element, so clear has nothing to release.
     */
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

/*
 * Builds a dictionary lookup for the getPubDict path under ConfigUtils.SERVER_HOME, asking for the
 * HotelRoomType code along with the cached project id and token. The element has no setters, so
 * the code cannot change. getUrl stores the URL that generateParams logs, and clear and
 * parseResponse keep no state.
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

public class GetHotelKindListElement extends BaseElement {
    private String mAction;
    private String mUrl;
    private final String TAG = "GetHotelKindListElement";

    public GetHotelKindListElement() {
        mAction = "Action.EpServiceElement" + System.currentTimeMillis();
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String html) {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/util/getPubDict";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The code value is hard-wired, so this element can only request this one dictionary.
        listParams.add(new BasicNameValuePair("code", "HotelRoomType"));
        CacheUtils.addStatParams(listParams);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, listParams));
        return listParams;
    }

}

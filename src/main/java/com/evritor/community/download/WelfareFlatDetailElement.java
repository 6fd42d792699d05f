/*
 * Requests one house by id from the house service, sending the cached token, the id given to setId
 * and stat parameters. The reply is not parsed or held here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WelfareFlatDetailElement extends BaseElement {

    /**
     * The creation-time suffix makes the action differ between instances built at different
     * milliseconds.
     */
    private String mAction = "Action.WelfareFlatDetailElement" + System.currentTimeMillis();
    private String mUrl;
    private String id;


    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/house/getHouseById";
        return mUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // If setId was never called, this pair carries a null value.
        params.add(new BasicNameValuePair("id", id));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String res) {

    }

    @Override
    public String getAction() {
        return mAction;
    }
}

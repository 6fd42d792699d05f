/*
 * Describes the access-device list request for the BaseElement download flow: getUrl points at the
 * device-list path on the EHouse data-center host, and generateParams sends the cached token and
 * user id plus shared stat params. It takes no caller parameters, and parseResponse and clear are
 * empty.
 */
package com.evritor.community.individuation.ehouse.element;

import com.evritor.community.download.BaseElement;
import com.evritor.community.individuation.ehouse.http.EHouseApiAdapter;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 门禁设备列表
 */
public class InstructElement extends BaseElement {

    private final String TAG = "InstructElement";

    private String mAction;

    public InstructElement() {
        // Each instance gets its own time-stamped action name, which the download flow reads
        // through getAction.
        this.mAction = "Action.InstructElement" + System.currentTimeMillis();
    }

    private String mUrl;

    @Override
    public String getUrl() {
        // Assigns mUrl, which generateParams only logs; if generateParams runs first the log line
        // shows null.
        mUrl = EHouseApiAdapter.getDbCenterHost() + "ehome/getAccessDeviceList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> localParams = new ArrayList<>();
        localParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // Token and user id are both read from CacheUtils when params are built, not when the
        // element is created.
        localParams.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        CacheUtils.addStatParams(localParams);
        // only the url is logged, the params carry the token
        LogUtils.d(TAG, "request:" + mUrl);
        return localParams;
    }

    @Override
    public void parseResponse(String response) {

    }

    @Override
    public void clear() {

    }

    @Override
    public String getAction() {
        return mAction;
    }
}

/*
 * Sends a city name with the token and stat params to the identity server's city switch endpoint.
 * The response is not parsed.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CitySwitchElement extends BaseElement
{
    private final String TAG = "CitySwitchElement";

    private String mAction = "Action.CitySwitchElement" + System.currentTimeMillis();//默认值

    private String mUrl;

    /**
     * Set by setCName and sent as cityName.
     */
    private String cName;

    /*-----------------------公用----------------------*/

    public void setCName(String cName)
    {
        this.cName = cName;
    }

    /*---------------------------------------------------*/

    @Override
    public String getUrl()
    {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/home/citySwitch";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams()
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("cityName", cName));

        CacheUtils.addStatParams(params);
        // Logged after the stat params are added, so the log shows the full parameter list. mUrl
        // comes from the last getUrl call.
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    @Override
    public String getAction()
    {
        return mAction;
    }

    @Override
    public void parseResponse(String data)
    {

    }

    @Override
    public void clear()
    {
    }
}

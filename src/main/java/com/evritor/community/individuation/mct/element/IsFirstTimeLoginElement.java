/*
 * Builds the request that sends a phone number to the server's password-existence check. The
 * caller sets the number with setTel. generateParams then packs it with the shared statistics
 * parameters and logs the complete request.
 */
package com.evritor.community.individuation.mct.element;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 *    是否第一次登录
 */

public class IsFirstTimeLoginElement extends BaseElement{
    private final String TAG = "IsFirstTimeLoginElement";
    /**
     * Includes the creation time in milliseconds, so instances made at different moments return
     * different action strings.
     */
    private String mAction = "Action." + TAG + System.currentTimeMillis();
    private String mUrl;
    private String tel;

    @Override
    public void parseResponse(String content) {

    }

    @Override
    public String getUrl() {
        return ConfigUtils.SERVER_HOME + "/user/checkPwdExist";
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        // tel is null unless setTel ran first. Unlike the token-bearing elements, this request is
        // logged in full, number included.
        nvps.add(new BasicNameValuePair("tel",tel));
        CacheUtils.addStatParams(nvps);
        LogUtils.d(TAG, "request:" + Utils.getRequest(getUrl(), nvps));
        return nvps;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}

/*
 * Requests a company's service products from the home server. It sends the project id and token
 * from CacheUtils together with the id and company id given to setParams. The reply is not parsed.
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

public class CompanyDetailElement extends BaseElement {

    private final String TAG = "CompanyDetailElement";


    private String id;
    private String companyId;
    private String mUrl;
    /**
     * The timestamp suffix gives each instance its own action string.
     */
    private String mAction = "Action.CompanyDetailElement" + System.currentTimeMillis();//默认值

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/serviceProduct/getServiceProductByCompanyId";
        return mUrl;
    }

    /**
     * 设置参数
     */
    public void setParams(String id, String companyId) {
        // Both values are stored as given and sent unchanged as id and companyId.
        this.id = id;
        this.companyId = companyId;
    }


    @Override
    public List<NameValuePair> generateParams() {

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));

        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("companyId", companyId));

        CacheUtils.addStatParams(params);

        // The log includes the stat params. mUrl is still null if getUrl has not run.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String data) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

}

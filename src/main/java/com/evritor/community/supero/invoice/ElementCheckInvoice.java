/*
 * Builds a server request that checks whether electronic receipts can be issued for a string of
 * sub ids. The endpoint and the parameter name both depend on ConfigUtilsBean.PROJECT_FLAG. A
 * caller stores the ids with setParams, and the request layer then reads getUrl, generateParams
 * and getAction. parseResponse and clear do nothing here.
 */
package com.evritor.community.supero.invoice;

import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ElementCheckInvoice extends BaseElement {
    private final String TAG = "ElementCheckInvoice";
    /**
     * The creation time in milliseconds is appended, so each instance carries its own action name.
     */
    private String mAction = "Action.ElementCheckInvoice" + System.currentTimeMillis();

    private String mUrl;
    private String subIdList;

    @Override
    public String getUrl() {
        // When the flag is 6, the HTTPS host and a different path are used; any other value uses
        // SERVER_HOME.
        if(ConfigUtilsBean.PROJECT_FLAG!=6) {
            mUrl = ConfigUtils.SERVER_HOME + "/electronicReceipt/checkSubReceiptEnable";
        } else {
            mUrl = ConfigUtils.SERVER_HTTPS+"/shsm-action/sm/receipt/checkSubReceiptEnable";
        }

        return mUrl;
    }

    public void setParams(String subIdList) {
        this.subIdList = subIdList;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        // The same stored value is sent as subIdList normally and as subId when the flag is 6,
        // matching the two endpoints chosen in getUrl.
        if(ConfigUtilsBean.PROJECT_FLAG!=6){
            params.add(new BasicNameValuePair("subIdList", subIdList));
        }
        else {
            params.add(new BasicNameValuePair("subId", subIdList));
        }

        CacheUtils.addStatParams(params);
        // The logged URL is whatever getUrl last stored in mUrl.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String response) {

    }
}

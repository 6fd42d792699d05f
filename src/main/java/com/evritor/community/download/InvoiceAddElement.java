/*
 * Sends an invoice record to the SERVER_PERSONAL personal center, choosing the endpoint and
 * parameters from mType. Type 0 inserts a new invoice, type 1 updates the given id with new
 * fields, and type 2 posts the id with status "0" to the update endpoint. The reply is read by
 * parseResponseData, not by the empty parseResponse.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 添加发票
 */
public class InvoiceAddElement extends BaseElement {
    private final String TAG = "InvoiceAdd";
    @Deprecated
    private String mToken;
    /**
     * Defaults to 0, so an element whose type is never set inserts a new invoice.
     */
    private int mType = 0;
    private String mInvoiceType;
    private String mInvoiceName;
    private String mInvoiceDesc;
    private RetBase mRet;
    private String mUrl;
    private String mAction;
    private String mId;
    private String mStatus;

    public InvoiceAddElement() {
        mAction = "Action.InvoiceAdd" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setParams(String invoiceType, String invoiceName, String invoiceDesc, String id) {
        mInvoiceType = invoiceType;
        mInvoiceName = invoiceName;
        mInvoiceDesc = invoiceDesc;
        mId = id;
    }

    public RetBase getRet() {
        return mRet;
    }

    @Override
    public void clear() {

    }

    @Override
    public String getUrl() {
        // Any type other than 0 selects the update endpoint, so type 2 and also unlisted values
        // such as 3 post to updateInvoice.
        if (mType == 0) {
            mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/insertInvoice";
        } else {
            mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/updateInvoice";
        }
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // Worked case: type 2 with id "7" sends token, id=7 and status=0 and leaves out the
        // invoice fields; type 3 falls to the else branch and sends the fields without an id.
        if (mType == 2) {
            nvps.add(new BasicNameValuePair("id", mId));
            nvps.add(new BasicNameValuePair("status", "0"));
        } else {
            nvps.add(new BasicNameValuePair("invoiceType", mInvoiceType));
            nvps.add(new BasicNameValuePair("invoiceName", mInvoiceName));
            nvps.add(new BasicNameValuePair("invoiceDesc", mInvoiceDesc));
            if (mType == 1) {
                nvps.add(new BasicNameValuePair("id", mId));
            }
        }
        CacheUtils.addStatParams(nvps);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, nvps));
        return nvps;
    }

    public void parseResponseData(String responseData) {
        LogUtils.d(TAG, "response:" + responseData);
        // The result is a RetBase labelled RetInvoiceAdd, built without reading responseData, so
        // getRet stays null until this is called.
        mRet = new RetBase("RetInvoiceAdd");
    }

    @Override
    public void parseResponse(String responseData) {

    }

    @Override
    public String getAction() {
        return mAction;
    }
}

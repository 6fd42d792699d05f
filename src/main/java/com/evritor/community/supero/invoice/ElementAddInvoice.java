/*
 * Describes the request that saves a new invoice title or updates an existing one for the shared
 * BaseElement request flow. The caller calls setId and setEditInvoice for edits, then setParams.
 * getUrl picks the update or save endpoint from the edit flag, and generateParams builds the form
 * fields from the cached session plus the stored values. parseResponse and clear do nothing.
 */
package com.evritor.community.supero.invoice;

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
 * 新增或编辑发票
 */
public class ElementAddInvoice extends BaseElement {
    private final String TAG = "ElementAddInvoice";

    private String mUrl;
    /**
     * Only tel has a starting value (" "); Id stays null until setId is called, so a new title
     * sends a null Id.
     */
    private String type, title, taxNum, address, bank, bankAccount, Id,tel = " ";
    private String email, isDefault;

    private String mAction;

    //是否编辑发票
    private boolean isEditInvoice;

    public ElementAddInvoice() {
        // The action string ends with the creation time in milliseconds, so it differs between
        // instances.
        this.mAction = "Action.ElementAddInvoice" + System.currentTimeMillis();
    }

    public void setEditInvoice(boolean editInvoice) {
        isEditInvoice = editInvoice;
    }

    public void setId(String id) {
        Id = id;
    }

    @Override
    public String getUrl() {
        // mUrl is assigned only here, so generateParams logs a null URL if it runs before getUrl.
        if (isEditInvoice) {
            mUrl = ConfigUtils.SERVER_HOME + "/electronicReceipt/updateInvoice";
        } else {
            mUrl = ConfigUtils.SERVER_HOME + "/electronicReceipt/saveInvoice";
        }
        return mUrl;
    }


    public void setParams(String type, String title, String taxNum, String address
            , String bank, String bankAccount, String isDefault,String tel) {
        this.type = type;
        // Type "1" takes the personal email from the cached login info, and any other type takes
        // the company email.
        if("1".equals(type)){
            this.email = CacheUtils.getLoginInfo().getPEmail();
        }else{
            this.email = CacheUtils.getLoginInfo().getCEmail();
        }
        this.title = title;
        this.taxNum = taxNum;
        this.address = address;
        this.bank = bank;
        this.bankAccount = bankAccount;
        this.isDefault = isDefault;
        this.tel = tel;

    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));

        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("email", email));
        params.add(new BasicNameValuePair("title", title));
        params.add(new BasicNameValuePair("taxNum", taxNum));
        params.add(new BasicNameValuePair("address", address));
        params.add(new BasicNameValuePair("bank", bank));
        params.add(new BasicNameValuePair("bankAccount", bankAccount));
        params.add(new BasicNameValuePair("isDefault", isDefault));
        params.add(new BasicNameValuePair("Id", Id));
        params.add(new BasicNameValuePair("tel", tel));

        // The shared statistics fields are added after the invoice fields.
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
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

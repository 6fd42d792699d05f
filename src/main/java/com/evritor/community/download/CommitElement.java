/*
 * Submits a service product purchase to the home server. setParams stores ten caller values, and
 * generateParams sends them with the project id and token read from CacheUtils. The check-in and
 * check-out dates go under hotelParams-prefixed keys, while roomType is sent without a prefix. The
 * reply is not parsed, and nothing is kept for clear to release.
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

/**
 * 提交订单
 */
public class CommitElement extends BaseElement {


    private final String TAG = "CommitElement";


    private String id;
    private String productInfo;
    private String contactName;
    private String contactTel;
    private String contactCompany;
    private String remark;
    private String checkinDate;
    private String checkoutDate;
    private String roomType;
    private String productClassify;
    private String mUrl;
    /**
     * The timestamp suffix gives each instance its own action string.
     */
    private String mAction = "Action.CommitElement" + System.currentTimeMillis();//默认值

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/serviceProduct/buyServiceProduct";
        return mUrl;
    }

    /**
     * 设置参数
     */
    public void setParams(String id, String productInfo, String contactName, String contactTel,
                          String contactCompany, String remark, String checkinDate, String checkoutDate,
                          String roomType, String productClassify) {
        // Every argument is stored as given, nulls included, with no checks.
        this.id = id;
        this.productInfo = productInfo;
        this.contactName = contactName;
        this.contactTel = contactTel;
        this.contactCompany = contactCompany;
        this.remark = remark;
        this.checkinDate = checkinDate;
        this.checkoutDate = checkoutDate;
        this.roomType = roomType;
        this.productClassify = productClassify;
    }


    @Override
    public List<NameValuePair> generateParams() {

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The project id and token are read at call time, so cache changes made after setParams
        // are picked up.
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("productInfo", productInfo));
        params.add(new BasicNameValuePair("contactName", contactName));
        params.add(new BasicNameValuePair("contactTel", contactTel));
        params.add(new BasicNameValuePair("contactCompany", contactCompany));
        params.add(new BasicNameValuePair("remark", remark));

        // The dotted names are sent literally as the parameter keys.
        params.add(new BasicNameValuePair("hotelParams.checkinDate", checkinDate));
        params.add(new BasicNameValuePair("hotelParams.checkoutDate", checkoutDate));
        params.add(new BasicNameValuePair("roomType", roomType));

        params.add(new BasicNameValuePair("productClassify", productClassify));

        CacheUtils.addStatParams(params);

        // Logged after the stat params are added, so the log shows the whole request. mUrl is
        // still null if getUrl has not run.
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

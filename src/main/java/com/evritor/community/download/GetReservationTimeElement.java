/*
 * Asks the welfare server for a vendor's bookable time slots on a given date. setDate and
 * setVendorId store the two keys, and getUrl rebuilds the endpoint on every call. generateParams
 * sends the cached token, the date and the vendor id in that order, then the statistics fields.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取商户可预约时间段
 */
public class GetReservationTimeElement extends BaseElement {

    private String mUrl;// 接口地址
    private String mAction;


    //@formatter:off
    // 可选参数参数
    private String date;
    private String vendorId;


    public GetReservationTimeElement() {

        // The action string is the prefix plus the creation time in milliseconds, so elements
        // created in different milliseconds get different actions.
        mAction = "Action.getReservationTimeElement" + System.currentTimeMillis();
    }


    public void setDate(String date) {
        this.date = date;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
    //@formatter:on

    @Override
    public String getUrl() {
        // 初始化URL，放在getUrl()方法内实现可在运行时刷新URL
        mUrl = ConfigUtils.SERVER_WELFARE + "/reservation/getVendorTime";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();

        parameters.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The date is sent exactly as given; nothing here checks its format.
        parameters.add(new BasicNameValuePair("date", date));
        parameters.add(new BasicNameValuePair("vendorId", vendorId));

        // 统计参数，保持在parameters末尾
        CacheUtils.addStatParams(parameters);
        return parameters;
    }

    @Override
    public void parseResponse(String response) {
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }

}

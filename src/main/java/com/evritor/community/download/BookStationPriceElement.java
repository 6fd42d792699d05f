/*
 * Sends a price calculation request to the food server from five caller-set values, plus the
 * cached token and the shared stat parameters. Each setter stores one value and generateParams
 * reads them all at once, so any value not set is sent as null. parseResponse and clear are empty,
 * so no reply is kept.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BookStationPriceElement extends BaseElement {
    private final String TAG = "BookStationPriceElement";
    private final String mAction = "Action.BookStationPriceElement";
    /**
     * Evaluated once, when the instance is constructed, from ConfigUtils.SERVER_FOOD, unlike the
     * elements that rebuild the URL inside getUrl.
     */
    private final String mUrl = ConfigUtils.SERVER_FOOD + "/eworkAbout/calculateEWGW";
    private String houseId;
    private String amount;
    private String leaveMessage;
    private String bill;
    private String sDate;

    public BookStationPriceElement() {

    }

    @Override
    public void parseResponse(String response) {

    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }


    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }


    public void setBill(String bill) {
        this.bill = bill;
    }


    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        // Values are passed through as the given strings; nothing here checks the format of amount
        // or sDate.
        params.add(new BasicNameValuePair("houseId", houseId));
        params.add(new BasicNameValuePair("amount", amount));
        params.add(new BasicNameValuePair("leaveMessage", leaveMessage));
        params.add(new BasicNameValuePair("bill", bill));
        params.add(new BasicNameValuePair("sDate", sDate));
        // Token comes from CacheUtils at call time rather than from a setter.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);

        return params;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

}

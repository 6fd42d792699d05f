/*
 * Asks the food server whether a product can be bought, sending the token, the product id from
 * setProductId and the stat params. The reply is not parsed.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CheckProductCanBuyElement extends BaseElement {
    /**
     * The creation time is appended so that separate instances get distinct action strings.
     */
    private String mAction = "Action.CheckProductCanBuyElement" + System.currentTimeMillis();//默认值

    private String mUrl;

    private String productId;


    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/commodity/checkProductCanBuy";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // Sent as null if setProductId was never called.
        list.add(new BasicNameValuePair("productId", productId));
        CacheUtils.addStatParams(list);
        return list;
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

/*
 * Requests a product's details from the food server in one of two modes. In the default mode,
 * productId is sent to the ordinary detail endpoint. After setGetPushDetail(true), the
 * activity-product endpoint is used instead, and the value from setId is sent, still under the
 * name productId. The flag must be set before getUrl and generateParams, since both read it.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ProductDetailElement extends BaseElement {
    private final String TAG = "ProductDetailElement";

    private String mAction;
    @Deprecated
    private String mToken;
    private String mUrl;
    private String productId;
    private String id;
    /**
     * The default false means the ordinary product-detail mode unless setGetPushDetail(true) is
     * called.
     */
    private boolean isGetPushDetail = false;

    public ProductDetailElement() {
        // The action name ends in the creation time in milliseconds.
        this.mAction = "Action.ProductDetailElement" + System.currentTimeMillis();
    }


    @Deprecated
    public String getmToken() {
        return mToken;
    }

    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }


    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGetPushDetail(boolean getPushDetail) {
        this.isGetPushDetail = getPushDetail;
    }

    @Override
    public void parseResponse(String data) {

    }

    @Override
    public String getUrl() {
        // The endpoint and the id chosen in generateParams follow the same flag, so both calls
        // must see the same value.
        if (isGetPushDetail) {
            mUrl = ConfigUtils.SERVER_FOOD + "/product/getActProductDetailById";
        } else {
            mUrl = ConfigUtils.SERVER_FOOD + "/product/getProductDetailById";
        }
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // For example, with the flag true, setId("42") and setProductId("7"), the request goes to
        // getActProductDetailById carrying productId=42. With the flag false, it goes to
        // getProductDetailById carrying productId=7.
        if (isGetPushDetail) {
            pairs.add(new BasicNameValuePair("productId", id));
        } else {
            pairs.add(new BasicNameValuePair("productId", productId));
        }
        CacheUtils.addStatParams(pairs);
        return pairs;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }
}

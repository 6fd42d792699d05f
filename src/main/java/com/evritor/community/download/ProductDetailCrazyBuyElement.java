/*
 * Requests the details of a product inside a snap-up activity from the food server. The product
 * id, activity id and activity type are set through their setters and sent together with the
 * cached token and stat parameters. getUrl returns one fixed endpoint. Because nothing here is
 * logged or parsed, only the setters need to run before generateParams.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 *功能描述:疯抢提商品详情，与日常商品不一致，对应差异另外写
 **/

public class ProductDetailCrazyBuyElement extends BaseElement {
    private final String TAG = "ProductDetailCrazyBuyElement";

    private String mAction;
    @Deprecated
    private String mToken;
    private String mUrl;
    private String productId;
    private String actId;
    private String actType;

    public ProductDetailCrazyBuyElement() {
        // The action name ends in the creation time in milliseconds.
        this.mAction = "Action.ProductDetailCrazyBuyElement" + System.currentTimeMillis();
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

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    @Override
    public void parseResponse(String data) {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/group/getSnapupProductDetailNew";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        pairs.add(new BasicNameValuePair("productId", productId));
        // The activity id and type are read from their fields at this point, so setActId and
        // setActType must be called beforehand.
        pairs.add(new BasicNameValuePair("actId", actId));
        pairs.add(new BasicNameValuePair("actType", actType));
        CacheUtils.addStatParams(pairs);
        // No request log is written, so generateParams does not depend on getUrl having run.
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

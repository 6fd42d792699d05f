/*
 * Builds the parameters for a like request on a product at the food server: the token, the product
 * id and a numeric flag. No reply is parsed, and clear has nothing to release.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChangeLoveStateElement extends BaseElement {
    /**
     * The creation time in milliseconds is appended, so instances made in different milliseconds
     * get different action strings.
     */
    private String mAction = "Action.ChangeLoveStateElement" + System.currentTimeMillis();//默认值

    private String mUrl;

    private String productId;
    private int flag;

    //固定参数
    @Deprecated
    private String mToken;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * The mapping is inverted: true stores 0 and false stores 1.
     */
    public void setFlag(boolean isLike) {
        if (isLike) {
            flag = 0;
        } else {
            flag = 1;
        }
    }


    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/product/addProductLike";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        list.add(new BasicNameValuePair("productId", productId));
        // The int flag is sent as a decimal string, "0" or "1".
        list.add(new BasicNameValuePair("flag", flag + ""));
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

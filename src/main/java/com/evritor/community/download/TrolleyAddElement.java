/*
 * Builds the add-to-cart request from values set through the setters and an optional
 * ProductSpecificationModel. When a specification is set, its price and product id are sent
 * instead of those from setProductPrice and setProductId, and its id, code and name fill the spec
 * fields. Without a specification, a freshly created model supplies the spec fields. The reply is
 * not parsed, since parseResponse and clear do nothing.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.evritor.community.data.ProductSpecificationModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TrolleyAddElement extends BaseElement {

    private String mUrl;
    private String mAction;
    private String userId;
    private String companyId;
    private String productId;
    private String productName;
    private String productNum;
    private String productPrice;
    private String msgId;
    @Deprecated
    private String mToken;
    private ProductSpecificationModel specificationModel;

    public TrolleyAddElement() {
        // The timestamp suffix makes each instance's action string distinct, except for instances
        // created in the same millisecond.
        mAction = "Action.TrolleyAddElement" + System.currentTimeMillis();

    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/commodity/insertShoppingCartList2";
        return mUrl;
    }

    public void setSpecificationModel(ProductSpecificationModel specificationModel) {
        this.specificationModel = specificationModel;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // The token is read from the cache when the parameters are built. The other fields are
        // sent as set, so a setter that was never called still adds its name with a null value.
        nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        nameValuePairs.add(new BasicNameValuePair("userId", userId));
        nameValuePairs.add(new BasicNameValuePair("companyId", companyId));
        nameValuePairs.add(new BasicNameValuePair("productName", productName));
        nameValuePairs.add(new BasicNameValuePair("productNum", productNum));
        // The branch depends on whether a specification was set. For example, with a model whose
        // price is 9.9 and whose product id is p1, productPrice is sent as "9.9" (the price is
        // turned into text by concatenation) and productId as "p1", whatever the setters held.
        ProductSpecificationModel spec = specificationModel;
        if (spec == null) {
            // The placeholder is kept local, so a later generateParams call on the same
            // element still reads price and id from the setters.
            spec = new ProductSpecificationModel();
            nameValuePairs.add(new BasicNameValuePair("productPrice", productPrice));
            nameValuePairs.add(new BasicNameValuePair("productId", productId));
        } else {
            nameValuePairs.add(new BasicNameValuePair("productPrice", specificationModel.getPrice() + ""));
            nameValuePairs.add(new BasicNameValuePair("productId", specificationModel.getProductId()));
        }
        // msgId is added only when TextUtils.isEmpty is false, that is, when it is neither null
        // nor "".
        if (!TextUtils.isEmpty(msgId)) {
            nameValuePairs.add(new BasicNameValuePair("msgId", msgId));
        }
        // The three spec fields are added in both branches, after the optional msgId, and they
        // come from either the set model or the local placeholder.
        nameValuePairs.add(new BasicNameValuePair("specId", spec.getId()));
        nameValuePairs.add(new BasicNameValuePair("specCode", spec.getSpecCode()));
        nameValuePairs.add(new BasicNameValuePair("specName", spec.getSpecName()));
        // Stat parameters are appended last, and this element does not log the list.
        CacheUtils.addStatParams(nameValuePairs);
        return nameValuePairs;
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

/*
 * Builds coupon requests in seven modes, each named by a TYPE_ constant. The mode set in the
 * constructor or by setCouponType decides both the endpoint under ConfigUtils.SERVER_PERSONAL in
 * getUrl and which fields generateParams adds after the token. Callers set the fields their mode
 * needs through the setters, then read the URL and the parameters. Both methods check couponType
 * again, so changing it between the two calls gives a URL and parameters for different modes.
 * parseResponse and clear keep no state.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取优惠劵（项目优惠劵{通过项目获取}/项目优惠劵{通过个人}）
 */
public class GetCouponElement extends BaseElement {

    /**
     * The mode keys are compared with equals, and any other string matches no branch.
     */
    public static final String TYPE_COUPON_PRODUCT = "type_coupon_product";
    public static final String TYPE_COUPON_PRODUCT_PERSONAL = "type_coupon_product_personal";
    public static final String TYPE_COUPON_CODE = "type_coupon_code";
    public static final String TYPE_COUPON_ORDER = "type_coupon_order";
    public static final String TYPE_COUPON_ORDER_ADD = "type_coupon_oeder_add";
    public static final String TYPE_COUPON_GIFT_PERSONAL = "type_coupon_gift_personal";
    public static final String TYPE_COUPON_GET_DETAIL = "type_coupon_get_detail";
    private String mAction;
    private String mUrl;

    private String couponType;
    private String companyProduct;

    private String projectId;
    private String productId;
    private String courtesyCode;
    /**
     * Integer form of the use-integral switch: 0 by default, and sent as the flag value only in
     * the two order modes.
     */
    private int flag = 0;
    private String courtesyCardId;
    private String id;
    private String pageIndex;
    private String pageSize;


    /**
     * couponType must not be null, because getUrl and generateParams call equals on it and would
     * throw a NullPointerException.
     */
    public GetCouponElement(String couponType) {
        mAction = "Action.GetCouponElement" + System.currentTimeMillis();
        this.couponType = couponType;

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String html) {

    }

    @Override
    public String getUrl() {
        // For a type that matches no constant, mUrl keeps its last value, which is null on a new
        // element.
        if (couponType.equals(TYPE_COUPON_PRODUCT)) {
            mUrl = ConfigUtils.SERVER_PERSONAL + "/courtesy/getProductCourtesys";
        } else if (couponType.equals(TYPE_COUPON_PRODUCT_PERSONAL)) {
            mUrl = ConfigUtils.SERVER_PERSONAL + "/courtesy/getUserCourtesys";
        } else if (couponType.equals(TYPE_COUPON_CODE)) {
            mUrl = ConfigUtils.SERVER_PERSONAL + "/courtesy/pickCourtesy";
        } else if (couponType.equals(TYPE_COUPON_ORDER)) {
            mUrl = ConfigUtils.SERVER_PERSONAL + "/courtesy/selectCourtesys";
        } else if (couponType.equals(TYPE_COUPON_ORDER_ADD)) {
            mUrl = ConfigUtils.SERVER_PERSONAL + "/courtesy/checkCourtesy";
        } else if (couponType.equals(TYPE_COUPON_GIFT_PERSONAL)) {
            mUrl = ConfigUtils.SERVER_PERSONAL + "/game/getUserPrizes";
        } else if (couponType.equals(TYPE_COUPON_GET_DETAIL)) {
            mUrl = ConfigUtils.SERVER_PERSONAL + "/courtesy/getCourtesyUseById";
        }
        return mUrl;

    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCourtesyCardId(String courtesyCardId) {
        this.courtesyCardId = courtesyCardId;
    }

    /**
     * Changes the mode for later getUrl and generateParams calls; call it before both so the two
     * agree.
     */
    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    /**
     * Here the project id comes from this setter, not from CacheUtils as in the other elements; if
     * it is never set, the projectId pair carries null.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setCompanyProduct(String companyProduct) {
        this.companyProduct = companyProduct;
    }

    public void setCourtesyCode(String courtesyCode) {
        this.courtesyCode = courtesyCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParams(String pageIndex, String pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * true stores 1 and false stores 0, so the last call decides which value is sent.
     */
    public void setUseIntegral(boolean flag) {
        if (flag) {
            this.flag = 1;
        } else {
            this.flag = 0;
        }
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // These branches mirror getUrl. Only the last two come in a different order, and that has
        // no effect because the constants are distinct.
        if (couponType.equals(TYPE_COUPON_PRODUCT)) {
            listParams.add(new BasicNameValuePair("productId", productId));
            // The page, when a list screen sets one; unset (null) pairs are dropped from the
            // request.
            listParams.add(new BasicNameValuePair("pageIndex", pageIndex));
            listParams.add(new BasicNameValuePair("pageSize", pageSize));
        } else if (couponType.equals(TYPE_COUPON_PRODUCT_PERSONAL)) {

        } else if (couponType.equals(TYPE_COUPON_CODE)) {
            listParams.add(new BasicNameValuePair("courtesyCardId", courtesyCardId));
        } else if (couponType.equals(TYPE_COUPON_ORDER)) {
            listParams.add(new BasicNameValuePair("projectId", projectId));
            // flag + "" turns the int into the string "0" or "1".
            listParams.add(new BasicNameValuePair("flag", flag + ""));
            listParams.add(new BasicNameValuePair("companyProduct", companyProduct));
            listParams.add(new BasicNameValuePair("pageIndex", pageIndex));
            listParams.add(new BasicNameValuePair("pageSize", pageSize));
        } else if (couponType.equals(TYPE_COUPON_ORDER_ADD)) {
            // Order-add sends the same fields as order, but the page, plus courtesyCode. Fields a
            // type does not use are ignored even if set.
            listParams.add(new BasicNameValuePair("projectId", projectId));
            listParams.add(new BasicNameValuePair("flag", flag + ""));
            listParams.add(new BasicNameValuePair("courtesyCode", courtesyCode));
            listParams.add(new BasicNameValuePair("companyProduct", companyProduct));
        } else if (couponType.equals(TYPE_COUPON_GET_DETAIL)) {
            // The detail lookup sends the value from setId under the key id.
            listParams.add(new BasicNameValuePair("id", id));
        } else if (couponType.equals(TYPE_COUPON_GIFT_PERSONAL)) {

        }
        // The two personal modes add nothing in their branches, so they send only the token and
        // stat parameters, as does any unknown type.
        CacheUtils.addStatParams(listParams);
        return listParams;
    }

}

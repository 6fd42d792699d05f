/*
 * Bundles a product detail answer in one object: the product, its specifications, its company,
 * labels and evaluations, delivery settings, the regions the vendor does not deliver to, and
 * begin, end and now millisecond strings. Only remindMinite has a setter; the rest are read-only
 * here. Time and count values are kept as strings, so callers parse them.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.util.List;

public class ProductDetailModel implements Serializable {

    private ProductModel product;
    private List<ProductSpecificationModel> spec;
    private FoodCompanyModel company;
    private List<RetFoodDetails.LabelInfo> label;
    private List<RetFoodDetails.EvaluationInfo> evaluation;
    private String evaluationCount;
    private String isNew;
    /**
     * desc and hasCourtesy are primitive booleans, so they read false when never set.
     */
    private boolean desc;
    private boolean hasCourtesy;
    private String deliveryPrj;
    private String deliveryPrjName;
    private List<MailOrderAddressBean> vendorNoDeliveryRegion;
    /**
     * The three millisecond values are strings, so comparing them needs parsing to numbers first;
     * as text, "999" sorts after "1000".
     */
    private String beginMillisecond;
    private String endMillisecond;
    private String nowMillisecond;
    private String endTime;
    private String isRemind;
    private String remindMinite;
    private String joinedTotal;

    public ProductModel getProduct() {
        return product;
    }

    public List<ProductSpecificationModel> getSpec() {
        return spec;
    }

    public FoodCompanyModel getCompany() {
        return company;
    }

    public List<RetFoodDetails.LabelInfo> getLabel() {
        return label;
    }

    /**
     * Returns the same list as getLabel, so both getters always agree.
     */
    public List<RetFoodDetails.LabelInfo> getLabels() {
        return label;
    }

    public List<RetFoodDetails.EvaluationInfo> getEvaluation() {
        return evaluation;
    }

    public String getEvaluationCount() {
        return evaluationCount;
    }

    public String getIsNew() {
        return isNew;
    }

    public boolean isDesc() {
        return desc;
    }

    public boolean isHasCourtesy() {
        return hasCourtesy;
    }

    public String getDeliveryPrj() {
        return deliveryPrj;
    }

    public String getDeliveryPrjName() {
        return deliveryPrjName;
    }

    public List<MailOrderAddressBean> getVendorNoDeliveryRegion() {
        return vendorNoDeliveryRegion;
    }

    /**
     * True when vendorNoDeliveryRegion is null or has no entries, so callers can test it without a
     * null check first.
     */
    public boolean isEmptyMailAddress() {
        return vendorNoDeliveryRegion == null || vendorNoDeliveryRegion.isEmpty();
    }

    public String getBeginMillisecond() {
        return beginMillisecond;
    }

    public String getEndMillisecond() {
        return endMillisecond;
    }

    public String getNowMillisecond() {
        return nowMillisecond;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsRemind() {
        return isRemind;
    }

    public String getRemindMinite() {
        return remindMinite;
    }

    /**
     * The only setter here, letting remindMinite change after the object is built.
     */
    public void setRemindMinite(String remindMinite) {
        this.remindMinite = remindMinite;
    }

    public String getJoinedTotal() {
        return joinedTotal;
    }
}

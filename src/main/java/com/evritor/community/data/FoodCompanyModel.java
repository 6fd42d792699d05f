/*
 * Holds one food company's listing as a serializable bean: identity, consumption, score and time
 * figures, an invoice flag, delivery slots, products and the regions excluded from delivery.
 * Several getters substitute a display default when the stored text is null or empty, so callers
 * can show the value without their own checks. Derived answers such as isInvoice and
 * isEmptyMailAddress read the same fields that the plain getters return unchanged.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 美食公司列表
 **/
public class FoodCompanyModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances that were already serialized readable after
     * compatible field changes; changing this number makes them fail to deserialize.
     */
    private static final long serialVersionUID = -2877604598788935099L;
    /**
     * Set only by the int constructor or setDataType; the no-argument constructor leaves it at 0.
     */
    private int dataType;//页面数据类型
    private String companyId;//公司ID
    private String averageConsume;
    private String cuisineName;
    private String averageScore;
    private String averageTime;
    private String productDesc;
    private String companyName; //公司名称
    private String projectName;//所属小区
    private String enterImgPath;//图片
    /**
     * Raw flag text: isInvoice() turns it into a boolean, while getIsInvoice() returns it
     * unchanged.
     */
    private String isInvoice;
    private String deliveryPrj;
    private String deliveryPrjName;

    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    private String startTime; //开始时间
    @Deprecated
    private String endTime; //结束时间
    @Deprecated
    private List<String> businessHours; //营业时间
    @Deprecated
    private int isSell;//是否可下单
    /**
     * Serializing this object also serializes these lists, so their element classes must be
     * serializable at runtime or writing fails with NotSerializableException.
     */
    private List<DeliveryModel> deliveryList; //收货时间
    private List<CompanyProductModel> product;
    private List<MailOrderAddressBean> vendorNoDeliveryRegion;

    public FoodCompanyModel() {
        super();
    }

    public FoodCompanyModel(int dataType) {
        super();
        this.dataType = dataType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAverageConsume() {
        // TextUtils.isEmpty is true for both null and "", so either yields "0"; any other text,
        // including " " or "0.0", is returned untouched.
        if (TextUtils.isEmpty(averageConsume)) {
            return "0";
        } else {
            return averageConsume;
        }
    }

    public void setAverageConsume(String averageConsume) {
        this.averageConsume = averageConsume;
    }

    public String getCuisineName() {
        return cuisineName;
    }

    public void setCuisineName(String cuisineName) {
        this.cuisineName = cuisineName;
    }

    public String getAverageScore() {
        if (TextUtils.isEmpty(averageScore)) {
            return "0";
        } else {
            return averageScore;
        }
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public String getAverageTime() {
        // A missing or empty average time falls back to "30", not "0" as in the consume and score
        // getters.
        if (TextUtils.isEmpty(averageTime)) {
            return "30";
        } else {
            return averageTime;
        }
    }

    public void setAverageTime(String averageTime) {
        this.averageTime = averageTime;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    @Deprecated
    public String getStartTime() {
        return startTime;
    }

    @Deprecated
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Deprecated
    public String getEndTime() {
        return endTime;
    }

    @Deprecated
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Deprecated
    public List<String> getBusinessHours() {
        return businessHours;
    }

    @Deprecated
    public void setBusinessHours(List<String> businessHours) {
        this.businessHours = businessHours;
    }

    public List<DeliveryModel> getDeliveryList() {
        return deliveryList;
    }

    public void setDeliveryList(List<DeliveryModel> deliveryList) {
        this.deliveryList = deliveryList;
    }

    /**
     * Lazily creates and stores an empty list, so this never returns null and items a caller adds
     * to the returned list stay in this object; after setProduct(null) the next call creates a
     * fresh list.
     */
    public List<CompanyProductModel> getProduct() {
        if (product == null) {
            product = new ArrayList<>();
        }
        return product;
    }

    public void setProduct(List<CompanyProductModel> product) {
        this.product = product;
    }

    public String getEnterImgPath() {
        return enterImgPath;
    }

    public void setEnterImgPath(String enterImgPath) {
        this.enterImgPath = enterImgPath;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    /**
     * True only when the stored flag is exactly "1"; null, "", "0", " 1" or "true" all give false.
     */
    public boolean isInvoice() {
        if (TextUtils.isEmpty(isInvoice)) {
            return false;
        }
        return isInvoice.equals("1");
    }

    public String getDeliveryPrj() {
        return deliveryPrj;
    }

    public void setDeliveryPrj(String deliveryPrj) {
        this.deliveryPrj = deliveryPrj;
    }

    public String getDeliveryPrjName() {
        return deliveryPrjName;
    }

    public void setDeliveryPrjName(String deliveryPrjName) {
        this.deliveryPrjName = deliveryPrjName;
    }

    public List<MailOrderAddressBean> getVendorNoDeliveryRegion() {
        return vendorNoDeliveryRegion;
    }

    public void setVendorNoDeliveryRegion(List<MailOrderAddressBean> vendorNoDeliveryRegion) {
        this.vendorNoDeliveryRegion = vendorNoDeliveryRegion;
    }

    /**
     * True for both a null list and an empty one, so callers need not tell an absent region list
     * from an empty one.
     */
    public boolean isEmptyMailAddress() {
        return vendorNoDeliveryRegion == null || vendorNoDeliveryRegion.isEmpty();
    }
}

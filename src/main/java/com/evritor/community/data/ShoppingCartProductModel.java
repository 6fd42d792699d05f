/*
 * Holds one row of shopping-cart or order data, and dataType (one of the TYPE_ constants) says
 * which kind of row it is: a product, a company, an order head, a company footer, an integral-use
 * row or a pay item. Rows can be linked into a tree through paraentNode and children, and each row
 * carries its own selection flags. Prices and several flags are stored as text or numeric codes.
 * The getters turn them into numbers or booleans, and some of them substitute defaults for null,
 * empty or out-of-range values.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartProductModel implements Serializable {

    /**
     * Streams written with this value can be read back only while it stays the same. Java
     * serialization writes every non-transient field, so serializing one row also writes the rows
     * reached through paraentNode and children. Any non-null field whose object is not
     * Serializable makes the write fail with NotSerializableException.
     */
    private static final long serialVersionUID = 1421721997958165794L;

    /***
     * 购物商品数据类型
     *
     * TYPE_DATA_PRODUCT 商品数据类型
     * TYPE_DATA_COMPANY 公司数据
     */
    public static final int TYPE_DATA_PRODUCT = 0;
    public static final int TYPE_DATA_COMPANY = 1;
    /**
     * The values are not declared in numeric order. Only 0 and 1 have helper checks below
     * (isProduct and isCompany), so other types are compared against getDataType directly.
     */
    public static final int TYPE_DATA_PAY_ITEM = 4;
    //订单列表公司底部
    public static final int TYPE_ORDER_COMPANY_FOOT = 2;
    public static final int TYPE_ORDER_HEAD = -1;
    public static final int TYPE_ORDER_USE_INTEGRAL = 3;

    /**
     * Set by the constructor and changeable through setDataType. isProduct and isCompany read it
     * through getDataType.
     */
    private int dataType;
    private String id;
    private String companyId;
    private String companyName;
    private String companyLogo;
    private String productId;
    private String productName;
    private String productNameExt;
    private String message;
    @Deprecated
    private List<String> businessHours;
    /**
     * The four price fields are kept as text and parsed only when their getters are called.
     */
    private String originalPrice;
    private String lowestPrice;
    private String price;
    private String productPrice;
    private int productNum;
    private String specName;
    private String specId;
    private String specCode;
    private String productLogoPath;
    private int nextDay;
    /**
     * Two independent selection flags. Nothing in this class keeps them in step with each other or
     * with the children's flags, so callers must update them.
     */
    private boolean isSelect;
    private boolean isSelectAll;
    /**
     * Link to the row this one hangs under. setChildren only stores the list and does not set each
     * child's parent, so callers set both directions themselves.
     */
    private ShoppingCartProductModel paraentNode;
    private List<ShoppingCartProductModel> children;
    private int isSell;
    private int productStatus;
    /**
     * Holds "1" or "0" once setIsInvoice has run, and null before that.
     */
    private String isInvoice;
    private String invoiceId;
    private String invoiceDesc;
    private String expectedServiceTime;
    private String expectedSendDay;
    private String expectedSendHour;
    private String deliveryPrjName;
    private String deliveryPrj;

    private List<DeliveryModel> deliveryList;

    @Deprecated
    private List<String> sendTimes;
    private ArrayList<String> sendDays;
    private ArrayList<ArrayList<String>> sendHours;
    private ProductCouponPersonalBaseModel mCouponModel;
    private String lowestNum;
    @Deprecated
    private boolean isBusinessTime;
    private String actId;
    private String actType;
    private OrderPayItemDetailModel orderPayItemDetailModel;
    private String isDelivery;
    private List<MailOrderAddressBean> vendorNoDeliveryRegion;

    private String priceDesc;//价格描述

    private String businessType;

    /**
     * The only constructor, so every row starts with a data type while every other field starts
     * null, zero or false.
     */
    public ShoppingCartProductModel(int dataType) {
        this.dataType = dataType;
    }

    private boolean isFirst;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Parses the stored text on every call, so "12.50" gives 12.5f. Null text throws
     * NullPointerException and non-numeric text throws NumberFormatException, so the field must
     * hold a number before this is read. The same holds for getLowestPrice, getPrice and
     * getProductPrice.
     */
    public float getOriginalPrice() {
        return Float.parseFloat(originalPrice);
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public float getLowestPrice() {
        return Float.parseFloat(lowestPrice);
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public float getPrice() {
        return Float.parseFloat(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public float getProductPrice() {
        return Float.parseFloat(productPrice);
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * Reports any negative count as 1, so -3 gives 1, while 0 and positive counts pass through.
     * The stored value is left unchanged.
     */
    public int getProductNum() {
        if (productNum < 0) {
            return 1;
        }
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getProductLogoPath() {
        return productLogoPath;
    }

    public void setProductLogoPath(String productLogoPath) {
        this.productLogoPath = productLogoPath;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getNextDay() {
        return nextDay;
    }

    public void setNextDay(int nextDay) {
        this.nextDay = nextDay;
    }

    /**
     * True only for TYPE_DATA_PRODUCT (0). isCompany likewise matches only TYPE_DATA_COMPANY (1).
     */
    public boolean isProduct() {
        return getDataType() == 0 ? true : false;
    }

    public boolean isCompany() {
        return getDataType() == 1 ? true : false;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
    }

    public ShoppingCartProductModel getParaentNode() {
        return paraentNode;
    }

    public void setParaentNode(ShoppingCartProductModel paraentNode) {
        this.paraentNode = paraentNode;
    }

    public List<ShoppingCartProductModel> getChildren() {
        return children;
    }

    public void setChildren(List<ShoppingCartProductModel> children) {
        this.children = children;
    }

    public void setIsSell(int isSell) {
        this.isSell = isSell;
    }


    /**
     * True when the stored code is 0, which is also a new instance's default, so a row whose code
     * was never set reads as true. getIsSell returns the raw code.
     */
    public boolean isSell() {
        return isSell == 0 ? true : false;
    }

    public int getIsSell() {
        return isSell;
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


    @Deprecated
    public List<String> getSendTimes() {
        return sendTimes;
    }

    @Deprecated
    public void setSendTimes(List<String> sendTimes) {
        this.sendTimes = sendTimes;
    }

    public ArrayList<String> getSendDays() {
        return sendDays;
    }

    public void setSendDays(ArrayList<String> sendDays) {
        this.sendDays = sendDays;
    }

    public ArrayList<ArrayList<String>> getSendHours() {
        return sendHours;
    }

    public void setSendHours(ArrayList<ArrayList<String>> sendHours) {
        this.sendHours = sendHours;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    /**
     * Turns the boolean into the "1"/"0" text that getIsInvoice returns and isInvoice compares
     * against.
     */
    public void setIsInvoice(boolean isInvoice) {
        if (isInvoice) {
            this.isInvoice = "1";
        } else {
            this.isInvoice = "0";
        }
    }

    /**
     * Calls equals on the field, so setIsInvoice must have run first. On a fresh row the field is
     * null and this throws NullPointerException.
     */
    public boolean isInvoice() {
        return isInvoice.equals("1") ? true : false;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }


    /**
     * Reads productStatus, which is separate from the isSell code, and is true only when the
     * status is exactly 1.
     */
    public boolean isOnSell() {
        return productStatus == 1 ? true : false;

    }

    /**
     * Maps both null and empty to "", so callers always receive a non-null string.
     */
    public String getInvoiceId() {
        if (TextUtils.isEmpty(invoiceId)) {
            return "";
        }
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceDesc() {
        return invoiceDesc;
    }

    public void setInvoiceDesc(String invoiceDesc) {
        this.invoiceDesc = invoiceDesc;
    }

    public String getExpectedServiceTime() {
        return expectedServiceTime;
    }

    public void setExpectedServiceTime(String expectedServiceTime) {
        this.expectedServiceTime = expectedServiceTime;
    }

    public String getExpectedSendDay() {
        return expectedSendDay;
    }

    public void setExpectedSendDay(String expectedSendDay) {
        this.expectedSendDay = expectedSendDay;
    }

    public String getExpectedSendHour() {
        return expectedSendHour;
    }

    public void setExpectedSendHour(String expectedSendHour) {
        this.expectedSendHour = expectedSendHour;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setisFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public String getProductNameExt() {
        return productNameExt;
    }

    public void setProductNameExt(String productNameExt) {
        this.productNameExt = productNameExt;
    }


    public String getDeliveryPrjName() {
        return deliveryPrjName;
    }

    public void setDeliveryPrjName(String deliveryPrjName) {
        this.deliveryPrjName = deliveryPrjName;
    }

    public String getDeliveryPrj() {
        return deliveryPrj;
    }

    public void setDeliveryPrj(String deliveryPrj) {
        this.deliveryPrj = deliveryPrj;
    }

    public ProductCouponPersonalBaseModel getCouponModel() {
        return mCouponModel;
    }

    public void setCouponModel(ProductCouponPersonalBaseModel mCouponModel) {
        this.mCouponModel = mCouponModel;
    }

    /**
     * Starts from 1, parses the stored text when it is present, and clamps the result to at least
     * 1. So "5" gives 5, and "0" or "-2" give 1. Null, empty or unparseable text such as "abc"
     * leaves the default of 1, and the parse error is printed and swallowed.
     */
    public int getLowestNum() {
        int num = 1;
        if (!TextUtils.isEmpty(lowestNum)) {
            try {
                num = Integer.parseInt(lowestNum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return num < 1 ? 1 : num;
    }

    public void setLowestNum(String lowestNum) {
        this.lowestNum = lowestNum;
    }


    /**
     * Null or empty becomes "". getActType does the same.
     */
    public String getActId() {
        return TextUtils.isEmpty(actId) ? "" : actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActType() {
        return TextUtils.isEmpty(actType) ? "" : actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public OrderPayItemDetailModel getOrderPayItemDetailModel() {
        return orderPayItemDetailModel;
    }

    public void setOrderPayItemDetailModel(OrderPayItemDetailModel orderPayItemDetailModel) {
        this.orderPayItemDetailModel = orderPayItemDetailModel;
    }

    /**
     * True only for the exact text "1". Null, empty and any other value give false.
     */
    public boolean isMailOrder(){
        if (TextUtils.isEmpty(isDelivery)) {
            return false;
        }
        return isDelivery.equals("1") ? true : false;
    }

    /**
     * Substitutes "0" for null or empty, which agrees with isMailOrder returning false in those
     * cases.
     */
    public String getIsDelivery() {
        return TextUtils.isEmpty(isDelivery)?"0":isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
    }

    /**
     * Treats a null list the same as an empty one, so callers need no separate null check.
     */
    public boolean isEmptyMailAddress(){
        return vendorNoDeliveryRegion == null || vendorNoDeliveryRegion.isEmpty();
    }

    public List<MailOrderAddressBean> getVendorNoDeliveryRegion() {
        return vendorNoDeliveryRegion;
    }

    public void setVendorNoDeliveryRegion(List<MailOrderAddressBean> vendorNoDeliveryRegion) {
        this.vendorNoDeliveryRegion = vendorNoDeliveryRegion;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}

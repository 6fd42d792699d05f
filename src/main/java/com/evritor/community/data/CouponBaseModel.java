/*
 * Coupon and membership-card record whose text fields, apart from the UI status, have no setters
 * in this class. The type of list it belongs to is fixed at construction, and the UI's achievable
 * status can be changed later. The validity getters turn the raw start and end times into
 * dot-separated dates on first read and cache them. isDiscountCoupon classifies the card from its
 * type code.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.Utils;

import java.io.Serializable;

/**
 * 会员卡以及优惠券的数据
 */
public class CouponBaseModel implements Serializable {

    /**
     * These STATUS_* ints are meant for achievableStatus, not for the String status field, which
     * uses its own "0" to "3" codes.
     */
    public static final int STATUS_ACHIEVABLE = 0;
    public static final int STATUS_UNACHIEVABLE = 1;
    public static final int STATUS_USEABLE = 2;
    public static final int STATUS_USED = 3;
    public static final int STATUS_OUT_DATE = 4;
    /**
     * String type codes compared against courtesyCardType; they are separate from the int TYPE_*
     * constants below.
     */
    public static final String TYPE_NORMAL_COUPON = "CCT001";
    public static final String TYPE_DISCOUNT_COUPON = "CCT002";
    public static final int TYPE_FOOD_COUPON = 4;
    public static final int TYPE_GIFT_COUPON = 5;
    public static final int TYPE_PARKING_COUPON = 6;

    /**
     * A fixed serialVersionUID keeps serialized forms readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -3901971545822923686L;

    // 物业优惠券ID
    private String id;
    // 优惠券的标题
    private String title;
    // 折扣兑换券/优惠券类型:
    // CCT001”,CCT002”分别为普通兑换券与折扣券
    private String courtesyCardType;
    // 物业优惠券Code
    private String courtesyCardCode;
    // 楼盘id, 用于使用限制(PMS 对接)
    private String projectId;
    // 产品id, 用于使用限制(PMS 对接)
    private String productId;
    // 开发商ID, 用于使用限制
    private String companyId;
    // 优惠券描述
    private String describeContent;
    // 进价/抵扣金额
    private String deductibleAmount;
    // 进价/折扣
    private String purchaseAmount;
    // 进价/折扣String
    private String purchaseAmountString;
    // 优惠券图片链接URL
    private String imgUrl;
    // 使用类别: (1. 打折 2 电子代金券 3.物业费充值 4.停车费充值 5.水电费充值)
    private String useType;
    // 优惠券有效期(开始时间)
    private String effectiveTime;
    // 优惠券有效期(结束时间)
    private String ineffectiveTime;
    // 已发行数量
    private String issueNumber;
    // 业务状态: ("01",进行中 "02",结束
    private String busStatus;
    // 状态:("0",未激活 "1",可领取 "2",已领取 "3", 已失效)
    private String status;
    // 获取类型: EXEC_PRIZE 免费(免费领取) BUY_BUY 付费(需支付开通领取)
    private String grantType;
    // 乐观锁
    private String timeStamp;
    // 创建者
    private String createBy;
    // 创建时间
    private String createTime;
    // 修改者
    private String modifyBy;
    // 修改时间
    private String modifyTime;
    // 优惠券有效日期(开始日期)
    private String effectiveDate;
    // 优惠券有效日期(结束日期)
    private String ineffectiveDate;

    // 优惠券状态
    private int achievableStatus;

    /**
     * Set only by the constructor; there is no setter and no no-argument constructor.
     */
    private int dataType;

    public CouponBaseModel(int dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCourtesyCardCode() {
        return courtesyCardCode;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProductId() {
        return productId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getDescribeContent() {
        return describeContent;
    }

    public String getDeductibleAmount() {
        return deductibleAmount;
    }

    public String getPurchaseAmount() {
        return purchaseAmount;
    }

    public String getPurchaseAmountString() {
        return purchaseAmountString;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUseType() {
        return useType;
    }

    public String getEffectiveTime() {
        // Derives the date only when none is cached yet and a raw time exists. It formats the time
        // with Utils.formatTime2Date, then replaces every '-' with '.'; for example, a result of
        // "A-B-C" becomes "A.B.C". The result is cached in effectiveDate. If both fields are
        // empty, the method returns effectiveDate unchanged, which may be null.
        if (TextUtils.isEmpty(effectiveDate) && !TextUtils.isEmpty(effectiveTime)) {
            effectiveDate = Utils.formatTime2Date(effectiveTime).replace("-", ".");
        }
        return effectiveDate;
    }

    public String getIneffectiveTime() {
        // Same lazy, cached derivation as getEffectiveTime, applied to the end of the validity
        // period.
        if (TextUtils.isEmpty(ineffectiveDate) && !TextUtils.isEmpty(ineffectiveTime)) {
            ineffectiveDate = Utils.formatTime2Date(ineffectiveTime).replace("-", ".");
        }
        return ineffectiveDate;
    }

    public String getIssueNumber() {
        return issueNumber;
    }

    public String getBusStatus() {
        return busStatus;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getAchievableStatus() {
        return achievableStatus;
    }

    public void setAchievableStatus(int achievableStatus) {
        this.achievableStatus = achievableStatus;
    }

    public int getDataType() {
        return dataType;
    }

    /**
     * Uses endsWith rather than equals, so any type code ending in "CCT002" counts as a discount
     * coupon; a null or empty type returns false.
     */
    public boolean isDiscountCoupon() {
        if (TextUtils.isEmpty(courtesyCardType)) {
            return false;
        }
        return courtesyCardType.endsWith(TYPE_DISCOUNT_COUPON);
    }
}

/*
 * Carries one house listing as plain strings that mirror the fields of a server record, plus an
 * int dataType fixed at construction and an optional nested CommonHouseBean. The getters and
 * setters do no parsing or checking, so values stay null until set, and numbers, coordinates and
 * flags stay as text. print() logs every field under one tag, and clone(int) copies the record
 * into a new instance with a different dataType. Because the class is Serializable, serializing an
 * instance also requires the nested CommonHouseBean to be serializable.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

public class HouseBean implements Serializable {

    /**
     * This is an instance field, not a static one, so it is written out with each serialized
     * object; print uses it as the log tag.
     */
    private final String TAG = "HouseBean";

    /**
     * Primary key. A bean made by clone(int) keeps the same id, so equal ids do not mean the same
     * object.
     */
    private String id;            // 主键ID
    private String userId;        // 发布用户ID
    private String userName;      // 用户姓名
    private String userMobile;    // 用户手机号码
    private String houseName;     // 物业项目名称
    private String houseAddr;     // 物业项目位置
    private String houseSignuser; // 签约人姓名
    private String houseSigndate; // 签约日期
    private String houseRegion;   // 物业项目所在区
    /**
     * Coordinates are held as text, while Ework2DetailMapViewHolder.setLocation takes doubles with
     * latitude first, so these must be parsed and passed in that order.
     */
    private String longitude;     // 经度
    private String latitude;      // 纬度
    private String houseType;     // 物业类型
    private String houseStation;  // 车位类型
    private String houseOrientation; // 朝向
    private String houseFloor;    // 楼层
    private String houseArea;     // 物业面积
    private String houseAllocation; // 物业配套
    /**
     * This is one string, not a list; this class does nothing to split it into separate addresses.
     */
    private String houseImage;    // 图片地址列表
    private String houseStatus;   // 物业状态、房间状态
    private String status;        // 状态
    private String createBy;      // 创建人
    private String timeStamp;     // 时间戳
    private String createTime;    // 创建时间
    private String modifyBy;      // 修改人
    private String modifyTime;    // 更新时间
    private String houseDesc;     // 房源介绍
    private String houseText;     // 备注
    private String contactUser;   // 联系人
    private String roomType;      // 房型
    private String roomConfig;    // 房间配置
    /**
     * Holds JSON as an unparsed string; nothing in this class reads its contents.
     */
    private String houseJson;     // 住户信息
    private String houseRank;
    private String houseCode;     // 物业编号
    /**
     * This flag is held as text, not as a boolean, as isDesc is below; no parsing happens in this
     * class.
     */
    private String supportBusiness; // 是否支持商业
    private String orderedTime;   // 预约时间
    /**
     * Money values are strings, so no rounding or currency handling happens here.
     */
    private String amount;        // 金额
    private String price;         // 小区均价
    private String contactMobile; //	联系人电话
    private String isDesc; //	描述是否含有标签
    private String commercialSt; //	商业/车位
    private String lable;//	标签
    /**
     * Shared by reference: setCommonHouseBean stores the object it is given, and clone(int) hands
     * that same object to the copy.
     */
    private CommonHouseBean commonHouseBean;
    /**
     * The constructor requires this value because there is no no-argument constructor; setDataType
     * can change it later.
     */
    private int dataType;

    /**
     * Every other field starts as null; only dataType is set here.
     */
    public HouseBean(int dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    /**
     * Setters store the value as given, with no trimming or validation; null is allowed and later
     * prints as the text null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseAddr() {
        return houseAddr;
    }

    public void setHouseAddr(String houseAddr) {
        this.houseAddr = houseAddr;
    }

    public String getHouseSignuser() {
        return houseSignuser;
    }

    public void setHouseSignuser(String houseSignuser) {
        this.houseSignuser = houseSignuser;
    }

    public String getHouseSigndate() {
        return houseSigndate;
    }

    public void setHouseSigndate(String houseSigndate) {
        this.houseSigndate = houseSigndate;
    }

    public String getHouseRegion() {
        return houseRegion;
    }

    public void setHouseRegion(String houseRegion) {
        this.houseRegion = houseRegion;
    }

    /**
     * Returns the raw text or null, so a caller that needs a number must handle both null and text
     * that cannot be parsed.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getHouseStation() {
        return houseStation;
    }

    public void setHouseStation(String houseStation) {
        this.houseStation = houseStation;
    }

    public String getHouseOrientation() {
        return houseOrientation;
    }

    public void setHouseOrientation(String houseOrientation) {
        this.houseOrientation = houseOrientation;
    }

    public String getHouseFloor() {
        return houseFloor;
    }

    public void setHouseFloor(String houseFloor) {
        this.houseFloor = houseFloor;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseAllocation() {
        return houseAllocation;
    }

    public void setHouseAllocation(String houseAllocation) {
        this.houseAllocation = houseAllocation;
    }

    /**
     * Returns the stored string unchanged; splitting it into separate image addresses is left to
     * the caller.
     */
    public String getHouseImage() {
        return houseImage;
    }

    public void setHouseImage(String houseImage) {
        this.houseImage = houseImage;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    public String getHouseText() {
        return houseText;
    }

    public void setHouseText(String houseText) {
        this.houseText = houseText;
    }

    public String getContactUser() {
        return contactUser;
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomConfig() {
        return roomConfig;
    }

    public void setRoomConfig(String roomConfig) {
        this.roomConfig = roomConfig;
    }

    public String getHouseJson() {
        return houseJson;
    }

    public void setHouseJson(String houseJson) {
        this.houseJson = houseJson;
    }

    public String getHouseRank() {
        return houseRank;
    }

    public void setHouseRank(String houseRank) {
        this.houseRank = houseRank;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    /**
     * Returns the flag as text; no mapping to true or false is done here.
     */
    public String getSupportBusiness() {
        return supportBusiness;
    }

    public void setSupportBusiness(String supportBusiness) {
        this.supportBusiness = supportBusiness;
    }

    public String getOrderedTime() {
        return orderedTime;
    }

    public void setOrderedTime(String orderedTime) {
        this.orderedTime = orderedTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    /**
     * Because isDesc is text, callers compare strings rather than test a boolean.
     */
    public String getIsDesc() {
        return isDesc;
    }

    public void setIsDesc(String isDesc) {
        this.isDesc = isDesc;
    }

    public String getCommercialSt() {
        return commercialSt;
    }

    public void setCommercialSt(String commercialSt) {
        this.commercialSt = commercialSt;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    /**
     * Returns the same object that was stored, so changes made through it show in this bean and in
     * any clone of it.
     */
    public CommonHouseBean getCommonHouseBean() {
        return commonHouseBean;
    }

    /**
     * The value may be null; print reports that case instead of failing.
     */
    public void setCommonHouseBean(CommonHouseBean commonHouseBean) {
        this.commonHouseBean = commonHouseBean;
    }

    public int getDataType() {
        return dataType;
    }

    /**
     * Changing this on an existing bean affects everyone who holds that reference, whereas
     * clone(int) leaves the source untouched.
     */
    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Logs one line per field. The first line starts with info: and the rest with four spaces and
     * a colon, so the block lines up. String concatenation turns a null field into the text null,
     * so no field needs a null check here.
     */
    public void print() {
        LogUtils.d(TAG, "info:id=" + id);
        LogUtils.d(TAG, "    :userId=" + userId);
        LogUtils.d(TAG, "    :userName=" + userName);
        LogUtils.d(TAG, "    :userMobile=" + userMobile);
        LogUtils.d(TAG, "    :houseName=" + houseName);
        LogUtils.d(TAG, "    :houseAddr=" + houseAddr);
        LogUtils.d(TAG, "    :houseSignuser=" + houseSignuser);
        LogUtils.d(TAG, "    :houseSigndate=" + houseSigndate);
        LogUtils.d(TAG, "    :houseRegion=" + houseRegion);
        LogUtils.d(TAG, "    :longitude=" + longitude);
        LogUtils.d(TAG, "    :latitude=" + latitude);
        LogUtils.d(TAG, "    :houseType=" + houseType);
        LogUtils.d(TAG, "    :houseStation=" + houseStation);
        LogUtils.d(TAG, "    :houseOrientation=" + houseOrientation);
        LogUtils.d(TAG, "    :houseFloor=" + houseFloor);
        LogUtils.d(TAG, "    :houseArea=" + houseArea);
        LogUtils.d(TAG, "    :houseAllocation=" + houseAllocation);
        LogUtils.d(TAG, "    :houseImage=" + houseImage);
        LogUtils.d(TAG, "    :houseStatus=" + houseStatus);
        LogUtils.d(TAG, "    :status=" + status);
        LogUtils.d(TAG, "    :createBy=" + createBy);
        LogUtils.d(TAG, "    :timeStamp=" + timeStamp);
        LogUtils.d(TAG, "    :createTime=" + createTime);
        LogUtils.d(TAG, "    :modifyBy=" + modifyBy);
        LogUtils.d(TAG, "    :modifyTime=" + modifyTime);
        LogUtils.d(TAG, "    :houseDesc=" + houseDesc);
        LogUtils.d(TAG, "    :houseText=" + houseText);
        LogUtils.d(TAG, "    :contactUser=" + contactUser);
        LogUtils.d(TAG, "    :roomType=" + roomType);
        LogUtils.d(TAG, "    :roomConfig=" + roomConfig);
        LogUtils.d(TAG, "    :houseJson=" + houseJson);
        LogUtils.d(TAG, "    :houseRank=" + houseRank);
        LogUtils.d(TAG, "    :houseCode=" + houseCode);
        LogUtils.d(TAG, "    :supportBusiness=" + supportBusiness);
        LogUtils.d(TAG, "    :orderedTime=" + orderedTime);
        LogUtils.d(TAG, "    :amount=" + amount);
        LogUtils.d(TAG, "    :price=" + price);
        LogUtils.d(TAG, "    :contactMobile=" + contactMobile);
        LogUtils.d(TAG, "    :isDesc=" + isDesc);
        LogUtils.d(TAG, "    :commercialSt=" + commercialSt);
        LogUtils.d(TAG, "    :lable=" + lable);

        // Only the nested bean needs a null check, because its own print method is called.
        if (commonHouseBean == null) {
            LogUtils.d(TAG, "    :commonHouseBean=null");
        } else {
            commonHouseBean.print();
        }
    }


    /**
     * This does not override Object.clone: it takes a new dataType, does not need Cloneable and
     * throws nothing. Each string field is copied one by one, so a field added to the class must
     * also be added here, or the copy will leave it null.
     */
    public HouseBean clone(int dataType) {
        // Example: a bean with dataType 1 passed through clone(2) yields a bean with the same id,
        // name and other fields and with dataType 2, while the source keeps 1.
        HouseBean houseBean = new HouseBean(dataType);
        // Strings are immutable, so sharing them between the source and the copy works the same as
        // copying them.
        houseBean.id = id;
        houseBean.userId = userId;
        houseBean.userName = userName;
        houseBean.userMobile = userMobile;
        houseBean.houseName = houseName;
        houseBean.houseAddr = houseAddr;
        houseBean.houseSignuser = houseSignuser;
        houseBean.houseSigndate = houseSigndate;
        houseBean.houseRegion = houseRegion;
        houseBean.longitude = longitude;
        houseBean.latitude = latitude;
        houseBean.houseType = houseType;
        houseBean.houseStation = houseStation;
        houseBean.houseOrientation = houseOrientation;
        houseBean.houseFloor = houseFloor;
        houseBean.houseArea = houseArea;
        houseBean.houseAllocation = houseAllocation;
        houseBean.houseImage = houseImage;
        houseBean.houseStatus = houseStatus;
        houseBean.status = status;
        houseBean.createBy = createBy;
        houseBean.timeStamp = timeStamp;
        houseBean.createTime = createTime;
        houseBean.modifyBy = modifyBy;
        houseBean.modifyTime = modifyTime;
        houseBean.houseDesc = houseDesc;
        houseBean.houseText = houseText;
        houseBean.contactUser = contactUser;
        houseBean.roomType = roomType;
        houseBean.roomConfig = roomConfig;
        houseBean.houseJson = houseJson;
        houseBean.houseRank = houseRank;
        houseBean.houseCode = houseCode;
        houseBean.supportBusiness = supportBusiness;
        houseBean.orderedTime = orderedTime;
        houseBean.amount = amount;
        houseBean.price = price;
        houseBean.contactMobile = contactMobile;
        houseBean.isDesc = isDesc;
        houseBean.commercialSt = commercialSt;
        houseBean.lable = lable;
        // This step is shallow: the copy and the source point at one nested object.
        houseBean.commonHouseBean = commonHouseBean;
        // The returned bean is new and independent of the source, except for the shared nested
        // object.
        return houseBean;
    }
}

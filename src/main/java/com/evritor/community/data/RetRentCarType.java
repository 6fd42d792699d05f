/*
 * Carries the result of a car-type query as a list of CarTypeInfo records on top of RetBase. The
 * list is filled through setList, read back through getList, written to the debug log by print and
 * released by clear. CarTypeInfo is a serializable bean whose fields are all strings, each with a
 * plain getter and setter, including prices, coordinates and flags kept as text. Its own print
 * writes one log line per field under its own tag. Nothing here parses or checks the strings, so
 * callers have to convert them.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 查询车型的返回结果
 */
public class RetRentCarType extends RetBase {
    /**
     * The same tag goes to the base constructor and marks this class's own header lines in the
     * log.
     */
    private static final String TAG = "RentCarType";

    /**
     * Null until setList is called and null again after clear, so print and clear both test for
     * null before using it.
     */
    private List<CarTypeInfo> mList;

    public RetRentCarType() {
        // Hands the tag to RetBase; what the base does with it is decided there.
        super(TAG);
    }

    /**
     * 设置
     */
    public void setList(List<CarTypeInfo> list) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // up here and clear will empty it too.
        this.mList = list;
    }

    /**
     * 获取
     */
    public List<CarTypeInfo> getList() {
        return mList;
    }

    /**
     * 打印
     */
    @Override
    public void print() {
        // The base output is logged first, then the list size, then each element's own print, so
        // all lines of one result stay together.
        super.print();

        // A null list logs "data:null" and returns early; an empty list instead logs "data:size=0"
        // and prints no items.
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
            return;
        }

        LogUtils.d(TAG, "data:size=" + mList.size());

        for (int i = 0; i < mList.size(); i++) {
            // Each element logs under the CarTypeInfo tag, so item lines carry a different tag
            // from the header lines above them.
            mList.get(i).print();
        }
    }

    /**
     * 清除
     */
    @Override
    public void clear() {
        // The list is emptied before the reference is dropped, and setList stored the caller's own
        // list, so any other holder of that list sees it become empty. A second call finds null
        // and does nothing.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

  //============================CarTypeInfo============================

    public static class CarTypeInfo implements Serializable {
        /**
         * Bean for one car type in which every field is a String, so numeric values such as
         * minutePrice, kmsPrice or dianliang reach callers unparsed. The tag is an instance field,
         * unlike the static tags of the outer classes, so it is written out with the data when the
         * object is serialized.
         */
        private final String TAG = "CarTypeInfo";

        private String id; //车型id，根据此项查询车型详细信息时，用到
        private String carNum; //车牌号
        private String images; //车辆图片
        private String categoryId; //车型类型id
        private String categoryName; //车型类型名称
        private String fullName; //车型名称
        private String carLife; //保质期，多久一个周期
        private String introduction; //车型介绍
        private String categoryImg; //车系图片，缩略图
        private String latitude; //停车场纬度
        private String longitude; //停车场经度
        private String isOpenEvent; //计费方案是否有活动
        private String eventName; //活动名称
        private String minutePrice; //每分钟价格(分)
        private String kmsPrice; //每公里价格(分)
        private String dianliang; //传回车型电量，1-100，如传回0空字串标识取消此功能
        private String nondeductiblePrice;//不计免赔单价，负数时表示此功能，取消，空字串标识取消此功能
        private String driverInsurancePrice;//驾乘人员险单价，负数时表示此功能，取消，空字串标识取消此功能
        private String carAddress; //车辆停放位置
        private String carColor; //车辆颜色
        private String priceRemark; //车型标注,表中租车文字标注
        
        /**
         * Leaves every field null; values arrive only through the setters.
         */
        public CarTypeInfo() {
        } 


        
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getCarLife() {
            return carLife;
        }

        public void setCarLife(String carLife) {
            this.carLife = carLife;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getCategoryImg() {
            return categoryImg;
        }

        public void setCategoryImg(String categoryImg) {
            this.categoryImg = categoryImg;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getIsOpenEvent() {
            return isOpenEvent;
        }

        public void setIsOpenEvent(String isOpenEvent) {
            this.isOpenEvent = isOpenEvent;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getMinutePrice() {
            return minutePrice;
        }

        public void setMinutePrice(String minutePrice) {
            this.minutePrice = minutePrice;
        }

        public String getKmsPrice() {
            return kmsPrice;
        }

        public void setKmsPrice(String kmsPrice) {
            this.kmsPrice = kmsPrice;
        }

        public String getDianliang() {
            return dianliang;
        }

        public void setDianliang(String dianliang) {
            this.dianliang = dianliang;
        }

        public String getNondeductiblePrice() {
            return nondeductiblePrice;
        }

        public void setNondeductiblePrice(String nondeductiblePrice) {
            this.nondeductiblePrice = nondeductiblePrice;
        }

        public String getDriverInsurancePrice() {
            return driverInsurancePrice;
        }

        public void setDriverInsurancePrice(String driverInsurancePrice) {
            this.driverInsurancePrice = driverInsurancePrice;
        }

        public String getCarAddress() {
            return carAddress;
        }

        public void setCarAddress(String carAddress) {
            this.carAddress = carAddress;
        }
        
        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }
        public String getPriceRemark() {
            return priceRemark;
        }

        public void setPriceRemark(String priceRemark) {
            this.priceRemark = priceRemark;
        }

        public void print() {
            // Fields are logged in a fixed order that differs from declaration order, with
            // minutePrice and kmsPrice right after id. Unset fields show as "null" through string
            // concatenation.
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :minutePrice=" + minutePrice);
            LogUtils.d(TAG, "    :kmsPrice=" + kmsPrice);
            LogUtils.d(TAG, "    :carNum=" + carNum);
            LogUtils.d(TAG, "    :images=" + images);
            LogUtils.d(TAG, "    :categoryId=" + categoryId);
            LogUtils.d(TAG, "    :categoryName=" + categoryName);
            LogUtils.d(TAG, "    :fullName=" + fullName);
            LogUtils.d(TAG, "    :carLife=" + carLife);
            LogUtils.d(TAG, "    :introduction=" + introduction);
            LogUtils.d(TAG, "    :categoryImg=" + categoryImg);
            LogUtils.d(TAG, "    :latitude=" + latitude);
            LogUtils.d(TAG, "    :longitude=" + longitude);
            LogUtils.d(TAG, "    :isOpenEvent=" + isOpenEvent);
            LogUtils.d(TAG, "    :eventName=" + eventName);
            LogUtils.d(TAG, "    :dianliang=" + dianliang);
            LogUtils.d(TAG, "    :nondeductiblePrice=" + nondeductiblePrice);
            LogUtils.d(TAG, "    :driverInsurancePrice=" + driverInsurancePrice);
            LogUtils.d(TAG, "    :carAddress=" + carAddress);
            LogUtils.d(TAG, "    :carColor=" + carColor);
            LogUtils.d(TAG, "    :priceRemark=" + priceRemark);
            
        }

    }

}

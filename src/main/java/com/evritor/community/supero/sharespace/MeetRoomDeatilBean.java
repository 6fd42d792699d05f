/*
 * Full description of one bookable space: location, pricing, opening hours, booking calendar,
 * usage tags, images, reviews and partner enterprises. The outer class and all nested types
 * implement Serializable, so the whole object graph can go through Java serialization provided the
 * list objects themselves are serializable. It also implements MultiItemEntity, and unlike the
 * other row beans in this package its itemType has a setter, so one instance can be tagged for
 * whichever row layout it feeds. Most scalars are Strings, including coordinates and amounts, so
 * callers parse them before any arithmetic.
 */
package com.evritor.community.supero.sharespace;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MeetRoomDeatilBean implements MultiItemEntity, Serializable {

    private String id;
    private String spaceName;
    private String unitName;
    private String spaceAddr;
    /**
     * Coordinates are kept as text; parse them before numeric use, and note that a parse call
     * throws on null or non-numeric text.
     */
    private String latitude;
    private String longitude;
    private String vrUrl;
    private String imageTextDetail;
    /**
     * Stored as a String, so compare it with equals against "1", "2" or "3" rather than as a
     * number.
     */
    private String valuationType;// 1:小时 2:半天 3:全天
    private String chargeType;// 1:人民币 2:服务币 3:两者
    /**
     * Amounts are text, so "100" and "100.00" are unequal as Strings; parse before comparing or
     * summing.
     */
    private String price;
    private String coin;
    /**
     * startTime and endTime are text in whatever format they arrive in; nothing here checks that
     * start precedes end.
     */
    private String startTime;
    private String endTime;
    private String containPeopleName;
    private String spaceAreaSection;
    private String spaceAreaSectionName;
    private String appraisalNum;
    /**
     * Has a getter but no setter, unlike spaceImgs, so this class never replaces the cover list.
     */
    private List<SpaceCoverBean> spaceCover;
    private List<SpaceCoverBean> spaceImgs;
    private List<String> selectedTimeList;
    /**
     * Booked dates and the week cycle are plain strings, while unbooked dates come wrapped in
     * UnBookDateBean and must be read through getUnBookDate.
     */
    private List<String> bookedDateList;
    private List<UnBookDateBean> unBookDateList;
    private List<String> weekCycleList;
    /**
     * Three-level tree: each UseBean holds ClassifyBean entries, each of which holds NameBean
     * entries carrying useName; any level may be null, so walk it with checks at each step.
     */
    private List<UseBean> useMapList;
    /**
     * Reviews embedded in the detail use the nested CommentBean, a separate type from
     * MeetRoomCommentBean even though their fields match.
     */
    private List<CommentBean> appraisalList;
    private List<ProtocolEnterpriseBean> protocolEnterpriseList;
    /**
     * Defaults to 0 until setItemType runs.
     */
    private int itemType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getSpaceAddr() {
        return spaceAddr;
    }

    public void setSpaceAddr(String spaceAddr) {
        this.spaceAddr = spaceAddr;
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

    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public String getImageTextDetail() {
        return imageTextDetail;
    }

    public void setImageTextDetail(String imageTextDetail) {
        this.imageTextDetail = imageTextDetail;
    }

    public String getValuationType() {
        return valuationType;
    }

    public void setValuationType(String valuationType) {
        this.valuationType = valuationType;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getContainPeopleName() {
        return containPeopleName;
    }

    public void setContainPeopleName(String containPeopleName) {
        this.containPeopleName = containPeopleName;
    }

    public String getSpaceAreaSection() {
        return spaceAreaSection;
    }

    public void setSpaceAreaSection(String spaceAreaSection) {
        this.spaceAreaSection = spaceAreaSection;
    }

    public String getSpaceAreaSectionName() {
        return spaceAreaSectionName;
    }

    public void setSpaceAreaSectionName(String spaceAreaSectionName) {
        this.spaceAreaSectionName = spaceAreaSectionName;
    }

    public String getAppraisalNum() {
        return appraisalNum;
    }

    public void setAppraisalNum(String appraisalNum) {
        this.appraisalNum = appraisalNum;
    }

    public List<SpaceCoverBean> getSpaceCover() {
        return spaceCover;
    }

    public List<SpaceCoverBean> getSpaceImgs() {
        return spaceImgs;
    }

    public void setSpaceImgs(List<SpaceCoverBean> spaceImgs) {
        this.spaceImgs = spaceImgs;
    }

    public List<String> getSelectedTimeList() {
        return selectedTimeList;
    }

    public void setSelectedTimeList(List<String> selectedTimeList) {
        this.selectedTimeList = selectedTimeList;
    }

    public List<String> getBookedDateList() {
        return bookedDateList;
    }

    public void setBookedDateList(List<String> bookedDateList) {
        this.bookedDateList = bookedDateList;
    }

    public List<UnBookDateBean> getUnBookDateList() {
        return unBookDateList;
    }

    public void setUnBookDateList(List<UnBookDateBean> unBookDateList) {
        this.unBookDateList = unBookDateList;
    }

    public List<String> getWeekCycleList() {
        return weekCycleList;
    }

    public void setWeekCycleList(List<String> weekCycleList) {
        this.weekCycleList = weekCycleList;
    }

    public List<UseBean> getUseMapList() {
        return useMapList;
    }

    public void setUseMapList(List<UseBean> useMapList) {
        this.useMapList = useMapList;
    }

    public List<CommentBean> getAppraisalList() {
        return appraisalList;
    }

    public void setAppraisalList(List<CommentBean> appraisalList) {
        this.appraisalList = appraisalList;
    }

    public List<ProtocolEnterpriseBean> getProtocolEnterpriseList() {
        return protocolEnterpriseList;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Lets the same detail object be re-tagged for another row layout, since getItemType returns
     * whatever was set last.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Single image holder reused by the comment and reservation beans in this package.
     */
    public static class SpaceCoverBean implements Serializable {

        private String fullUrl;

        public String getFullUrl() {
            return fullUrl;
        }
    }

    /**
     * Separate from ReserveMeetRoomBean.UnBookDateBean; the two share a shape but not a type, so a
     * list of one cannot hold the other.
     */
    public static class UnBookDateBean implements Serializable {

        private String unBookDate;

        public String getUnBookDate() {
            return unBookDate;
        }
    }

    /**
     * Top of the usage tree: a type name plus its classify entries.
     */
    public static class UseBean implements Serializable {

        private String useTypeName;
        private List<ClassifyBean> classifyMapList;

        public String getUseTypeName() {
            return useTypeName;
        }

        public List<ClassifyBean> getClassifyMapList() {
            return classifyMapList;
        }

        /**
         * Middle level of the usage tree, holding only the list of names.
         */
        public static class ClassifyBean implements Serializable {

            private List<NameBean> nameMapList;

            public List<NameBean> getNameMapList() {
                return nameMapList;
            }

            public static class NameBean implements Serializable {

                private String useName;

                public String getUseName() {
                    return useName;
                }
            }
        }
    }

    public static class CommentBean implements Serializable {

        private String userName;
        private String headPhoto;
        private String createTime;
        private String appraisalComment;
        private List<SpaceCoverBean> appraisalImg;

        public String getUserName() {
            return userName;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAppraisalComment() {
            return appraisalComment;
        }

        public List<SpaceCoverBean> getAppraisalImg() {
            return appraisalImg;
        }
    }

    /**
     * Only enterpriseName has a setter, so callers can relabel an entry while its id, payType and
     * discount stay as received.
     */
    public static class ProtocolEnterpriseBean implements Serializable {

        private String enterpriseId;
        private String enterpriseName;
        private String payType;// 1:企业支付 2:个人支付 3:折扣
        /**
         * An int, so it reads 0 when never set, which cannot be told apart from an explicit 0.
         */
        private int discount;// 折扣 百分比

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getPayType() {
            return payType;
        }

        public int getDiscount() {
            return discount;
        }
    }
}

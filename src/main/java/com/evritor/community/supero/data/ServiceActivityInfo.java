/*
 * Wraps a list of service items for activities and lectures and can dump it to the debug log. The
 * nested ActivityDetailInfo is a ServiceItemBean that holds one activity entry as string fields
 * and overrides print to log every field. The wrapper's print logs the list size and then calls
 * each element's own print. Entries that are plain ServiceItemBean objects add nothing to the log,
 * because the base print is empty.
 */
package com.evritor.community.supero.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

//活动及讲座列表信息.

public class ServiceActivityInfo {

    /**
     * The nested class also logs under this tag, so the wrapper and its entries share one log tag.
     */
    private static final String TAG = "ServiceActivityInfo";

    /**
     * Stays null until setList is called, and getList returns null in that case.
     */
    private List<ServiceItemBean> mList;

    /**
     * The no-argument constructor leaves the list null; callers fill it through setList.
     */
    public ServiceActivityInfo() {
    }

    /**
     * 获取活动及讲座列表信息
     *
     * @return
     */
    public List<ServiceItemBean> getList() {
        // Returns the stored list itself, not a copy, so changes made through it are seen by
        // print.
        return mList;
    }

    /**
     * 设置活动及讲座列表信息
     *
     * @param list 活动及讲座列表信息
     */
    public void setList(List<ServiceItemBean> list) {
        // Keeps the caller's list object, so later changes to that list also appear here.
        this.mList = list;
    }

    public void print() {
        // The size line reads "null" when no list was set; for a list of three items it reads
        // "activity size=3".
        LogUtils.d(TAG, "    :activity size=" + (mList == null ? "null" : mList.size()));
        if (mList != null) {
            // Walks the list by index and lets each element log itself, so detail lines appear
            // only for entries that override print.
            for (int loop = 0; loop < mList.size(); loop++) {
                mList.get(loop).print();
            }
        }
    }

    //活动信息.

    public static class ActivityDetailInfo extends ServiceItemBean {

        /**
         * The class has no constructor of its own, so each instance goes through the base
         * no-argument constructor and starts with item type ITEM_TYPE_NONE (0) until setItemType
         * is called.
         */
        private String id;//对象id
        private String objectType;//对象类型
        private String title;//标题
        private String conver;//活动封面
        private String publishPerson;//发表人
        private String publishPersonId;//发表人id
        private String publishTime;//发表/修改时间
        private String templetId;//模型id
        /**
         * The yes/no values such as isRead, isLike and isAppraisal are kept as strings and are not
         * interpreted anywhere in this class.
         */
        private String isRead;//是否已读
        /**
         * The cost is stored as text, with no parsing or currency handling.
         */
        private String actCost;//活动费用
        /**
         * The signup start and end times are unparsed strings, and nothing checks that the start
         * comes before the end.
         */
        private String actBtime;//报名开始时间
        private String actEtime;//报名结束时间
        /**
         * The number of participants is also a string and is never counted or checked.
         */
        private String actPersons;//参与人数
        private String actAdd;//活动地址
        /**
         * The activity status and the signup status further down are codes stored as received;
         * this class does not map them to meanings.
         */
        private String actStatus;//活动状态
        private String actType;//活动类型
        private String actTypeName;//活动类型name
        private String headPhoto;//发布头像
        private String enterpriseName;//商户名
        private String industry;//商户类型
        private String applyStatus;//报名状态
        private String isLike;//是否点赞
        private String source;//数据来源
        private String isAppraisal;//是否已评价
        private String dataType;//数据类型

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the field under its own name, conver.
         */
        public String getConver() {
            return conver;
        }

        public void setConver(String conver) {
            this.conver = conver;
        }

        public String getPublishPerson() {
            return publishPerson;
        }

        public void setPublishPerson(String publishPerson) {
            this.publishPerson = publishPerson;
        }

        public String getPublishPersonId() {
            return publishPersonId;
        }

        public void setPublishPersonId(String publishPersonId) {
            this.publishPersonId = publishPersonId;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getTempletId() {
            return templetId;
        }

        public void setTempletId(String templetId) {
            this.templetId = templetId;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getActCost() {
            return actCost;
        }

        public void setActCost(String actCost) {
            this.actCost = actCost;
        }

        public String getActBtime() {
            return actBtime;
        }

        public void setActBtime(String actBtime) {
            this.actBtime = actBtime;
        }

        public String getActEtime() {
            return actEtime;
        }

        public void setActEtime(String actEtime) {
            this.actEtime = actEtime;
        }

        public String getActPersons() {
            return actPersons;
        }

        public void setActPersons(String actPersons) {
            this.actPersons = actPersons;
        }

        public String getActAdd() {
            return actAdd;
        }

        public void setActAdd(String actAdd) {
            this.actAdd = actAdd;
        }

        public String getActStatus() {
            return actStatus;
        }

        public void setActStatus(String actStatus) {
            this.actStatus = actStatus;
        }

        public String getActType() {
            return actType;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public String getActTypeName() {
            return actTypeName;
        }

        public void setActTypeName(String actTypeName) {
            this.actTypeName = actTypeName;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getIsAppraisal() {
            return isAppraisal;
        }

        public void setIsAppraisal(String isAppraisal) {
            this.isAppraisal = isAppraisal;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        /**
         * Replaces the empty base print. The first line is prefixed "info:" and the next 24 are
         * indented under the outer class's tag, so one entry appears as a block of 25 log lines.
         */
        @Override
        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :objectType=" + objectType);
            LogUtils.d(TAG, "    :title=" + title);
            LogUtils.d(TAG, "    :conver=" + conver);
            LogUtils.d(TAG, "    :publishPerson=" + publishPerson);
            LogUtils.d(TAG, "    :publishPersonId=" + publishPersonId);
            LogUtils.d(TAG, "    :publishTime=" + publishTime);
            LogUtils.d(TAG, "    :templetId=" + templetId);
            LogUtils.d(TAG, "    :isRead=" + isRead);
            LogUtils.d(TAG, "    :actCost=" + actCost);
            LogUtils.d(TAG, "    :actBtime=" + actBtime);
            LogUtils.d(TAG, "    :actEtime=" + actEtime);
            LogUtils.d(TAG, "    :actPersons=" + actPersons);
            LogUtils.d(TAG, "    :actAdd=" + actAdd);
            LogUtils.d(TAG, "    :actStatus=" + actStatus);
            LogUtils.d(TAG, "    :actType=" + actType);
            LogUtils.d(TAG, "    :actTypeName=" + actTypeName);
            LogUtils.d(TAG, "    :headPhoto=" + headPhoto);
            LogUtils.d(TAG, "    :enterpriseName=" + enterpriseName);
            LogUtils.d(TAG, "    :industry=" + industry);
            LogUtils.d(TAG, "    :applyStatus=" + applyStatus);
            LogUtils.d(TAG, "    :isLike=" + isLike);
            LogUtils.d(TAG, "    :source=" + source);
            LogUtils.d(TAG, "    :isAppraisal=" + isAppraisal);
            LogUtils.d(TAG, "    :dataType=" + dataType);
        }
    }
}

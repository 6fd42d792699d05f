/*
 * Carries the result of a repair-report list request as a list of IncidentInfo records on top of
 * RetBase; the list is set, read, logged and cleared as in the other result classes. IncidentInfo
 * is a serializable bean for one report or order, with string constants for its state and
 * order-type codes. It is also a MultiItemEntity, so a multi-type list adapter can choose a row
 * layout from its dataType. Several getters replace an empty value with "0" or "" and write it
 * back into the field, so reading a record can change what print logs later. ImgInfo is a
 * serializable image record that IncidentInfo holds in its deprecated image fields.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 报修列表的返回值
 */
public class RetRepairList extends RetBase {
    private static final String TAG = "RepairList";

    /**
     * Null until setList is called and null again after clear; print and clear both check for
     * null.
     */
    private List<IncidentInfo> mList;

    public RetRepairList() {
        super(TAG);
    }

    /**
     * 设置
     */
    public void setList(List<IncidentInfo> list) {
        // Keeps the caller's reference, so clear empties that same list.
        this.mList = list;
    }

    /**
     * 获取
     */
    public List<IncidentInfo> getList() {
        return mList;
    }

    /**
     * 打印
     */
    @Override
    public void print() {
        super.print();

        // A null list logs "data:null" and returns; an empty list logs size 0 with no items.
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
            return;
        }

        LogUtils.d(TAG, "data:size=" + mList.size());

        for (int i = 0; i < mList.size(); i++) {
            // Each item logs under the IncidentInfo tag.
            mList.get(i).print();
        }
    }

    /**
     * 清除
     */
    @Override
    public void clear() {
        // Empties the list and then drops it; a second call finds null and does nothing.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

    /**
     * 报修事件信息
     */
    public static class IncidentInfo implements Serializable, MultiItemEntity {
        /**
         * Fixed version id for Java serialization; changing it makes previously serialized
         * IncidentInfo data fail to deserialize into this class.
         */
        private static final long serialVersionUID = 8513919074998807568L;
        /**
         * Instance field rather than static, so it is serialized along with the data fields.
         */
        private final String TAG = "IncidentInfo";

        /**关注状态*/
        public static final String STATE_INCIDENT_FOLLOW         = "1";
        /**未付款的预约订单*/
        public static final String STATE_INCIDENT_NOT_PAY        = "2"; 

        /**未评价的服务*/
        public static final String STATE_INCIDENT_NO_COMMENT     = "3"; 

        /**已评价的服务*/
        public static final String STATE_INCIDENT_COMMENTED      = "4"; 


        /**用户取消的服务*/
        public static final String STATE_INCIDENT_CANCEL         = "5"; 

        /**等待确认的报事*/
        public static final String STATE_INCIDENT_UNCONFIRM      = "6"; 

        //订单类型：本人自己创建的，0 否，1 是
        public static final String TYPE_MY_ORDER = "1";

        //订单类型：他人替自己创建的，0 否，1 是
        public static final String TYPE_OTHER_ORDER = "0";

        private String subId; //订阅号
        private String busId; //业务id
        private String subject; //标题
        private String incidentId; //事件id
        private String incidentCode; //事件编号
        private String businessCode; //业务编号
        private String description; //内容
        private String addr; //地址
        private String subscribeTime; //时间
        /**
         * Compared against the STATE_INCIDENT_* codes. getIncidentState turns an empty value into
         * "0", which matches none of those constants.
         */
        private String incidentState; //状态
        private String imgId; //图片信息id
        @Deprecated
        private ImgInfo img             = null; //图片信息内容

        private String upNum; //支持数
        private String downNum; //反对数
        private String appraisalNum; //评论数
        private String appraisalVal; //评论分值

        private String headPhoto; //头像
        private String userName;
        @Deprecated
        private ImgInfo HeadImg         = null; 

        private String custName; //名字
        private String subscribeCode;//返回的预约号 即订单号
        private String isNewCreate;// 是否新创建订单：0 否，1 是
        /**
         * Row type returned by getItemType. Only the int constructor sets it, so records built
         * with the no-arg constructor report 0.
         */
        private int dataType;
        private String isSelfOrder;
        private String weekDay;
        private String expectedServiceTime;

        /**
         * Leaves dataType at 0 and every other field null.
         */
        public IncidentInfo() {

        }

        /**
         * Sets only dataType; every other field starts null.
         */
        public IncidentInfo(int dataType){
            this.dataType = dataType;
        }

        /**
         * 设置
         */
        public void setSubId(String subId) {
            this.subId = subId;
        }

        /**
         * 获取
         */
        public String getSubId() {
            return this.subId;
        }

        /**
         * 设置
         */
        public void setBusId(String busId) {
            this.busId = busId;
        }

        /**
         * 获取
         */
        public String getBusId() {
            return this.busId;
        }

        /**
         * 设置
         */
        public void setIncidentId(String incidentId) {
            this.incidentId = incidentId;
        }

        /**
         * 获取
         */
        public String getIncidentId() {
            return this.incidentId;
        }

        /**
         * 设置
         */
        public void setSubject(String subject) {
            this.subject = subject;
        }

        /**
         * 获取
         */
        public String getSubject() {
            return this.subject;
        }

        /**
         * 设置
         */
        public void setIncidentCode(String incidentCode) {
            this.incidentCode = incidentCode;
        }

        /**
         * 获取
         */
        public String getIncidentCode() {
            return this.incidentCode;
        }

        /**
         * 设置
         */
        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }

        /**
         * 获取
         */
        public String getBusinessCode() {
            return this.businessCode;
        }

        /**
         * 设置
         */
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * 获取
         */
        public String getDescription() {
            return description;
        }

        /**
         * 设置
         */
        public void setAddr(String addr) {
            this.addr = addr;
        }

        /**
         * 获取
         */
        public String getAddr() {
            return addr;
        }

        /**
         * 设置
         */
        public void setSubscribeTime(String subscribeTime) {
            this.subscribeTime = subscribeTime;
        }

        /**
         * 获取
         */
        public String getSubscribeTime() {
            return subscribeTime;
        }

        /**
         * 设置
         */
        public void setIncidentState(String incidentState) {
            this.incidentState = incidentState;
        }

        /**
         * 获取
         */
        public String getIncidentState() {
            // Lazy default: null or "" becomes "0" and is stored. A record whose state was never
            // set reads "0" from then on, but print shows "0" only after this getter has run.
            // TextUtils.isEmpty covers both null and the empty string.
            if(TextUtils.isEmpty(this.incidentState)) {
                this.incidentState = "0";
            }
            return this.incidentState;
        }

        /**
         * 设置
         */
        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        /**
         * 获取
         */
        public String getImgId() {
            return imgId;
        }

        /**
         * 设置
         */
        public void setImg(ImgInfo img) {
            this.img = img;
        }

        /**
         * 设置:支持数
         */
        public void setUpNum(String upNum) {
            this.upNum = upNum;
        }

        /**
         * 获取:支持数 
         */
        public String getUpNum() {
            // Same defaulting: if upNum was set to "", this returns "0" and keeps it, so a later
            // print logs upNum=0 instead of an empty value.
            if(TextUtils.isEmpty(this.upNum)) {
                this.upNum = "0";
            }
            return this.upNum;
        }

        /**
         * 设置:反对数
         */
        public void setDownNum(String downNum) {
            this.downNum = downNum;
        }

        /**
         * 获取:反对数
         */
        public String getDownNum() {
            // Stores "0" for an empty count, just as getUpNum does.
            if(TextUtils.isEmpty(this.downNum)) {
                this.downNum = "0";
            }
            return this.downNum;
        }

        /**
         * 设置:评论数
         */
        public void setAppraisalNum(String appraisalNum) {
            this.appraisalNum = appraisalNum;
        }

        /**
         * 获取:评论数 
         */
        public String getAppraisalNum() {
            // Stores "0" for an empty count; print, which reads the field directly, then shows 0.
            if(TextUtils.isEmpty(this.appraisalNum)) {
                this.appraisalNum = "0";
            }
            return this.appraisalNum;
        }

        /**
         * 设置:评论分值
         */
        public void setAppraisalVal(String appraisalVal) {
            this.appraisalVal = appraisalVal;
        }

        /**
         * 获取:评论分值
         */
        public String getAppraisalVal() {
            // Also stores "0" when empty, though print never logs this field.
            if(TextUtils.isEmpty(this.appraisalVal)) {
                this.appraisalVal = "0";
            }
            return this.appraisalVal;
        }

        /**
         * 设置
         */
        public void setHeadImg(String headPhoto) {
            // This String overload writes headPhoto, the same field setHeadPhoto(String) writes;
            // getHeadImg reads it back.
            this.headPhoto = headPhoto;
        }

        /**
         * 获取
         */
        public String getHeadImg() {
            return headPhoto;
        }

        /**
         * 设置
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return this.userName;
        }

        /**
         * 设置
         */
        public void setSubscribeCode(String subscribeCode) {
            this.subscribeCode = subscribeCode;
        }

        /**
         * 获取
         */
        public String getSubscribeCode() {
            return this.subscribeCode;
        }

        /**
         * 设置
         */
        public void setHeadPhoto(ImgInfo HeadImg) {
            // This overload stores into HeadImg, as setHeadImg(ImgInfo) does. Which overload runs
            // depends only on the argument type, String or ImgInfo.
            this.HeadImg = HeadImg;
        }

        public int getDataType(){
            return dataType;
        }

        public String getCustName() {
            // Returns "" for null or empty without storing it, unlike getWeekDay and
            // getExpectedServiceTime, which write "" back into their fields.
            if (TextUtils.isEmpty(custName)) {
                return "";
            }
            return custName;
        }

        public String getWeekDay(){
            // An empty value is replaced by "" and kept, so the field is never null after the
            // first read.
            if (TextUtils.isEmpty(weekDay)){
                weekDay = "";
            }
            return weekDay;
        }

        public void setIsSelfOrder(String isSelfOrder) {
            this.isSelfOrder = isSelfOrder;
        }

        public void setWeekDay(String weekDay){
            this.weekDay = weekDay;
        }

        public String getIsSelfOrder(){
            // Returned unchanged and null if never set, unlike the defaulting getters.
            return isSelfOrder;
        }

        public void setExpectedServiceTime(String expectedServiceTime){
            this.expectedServiceTime = expectedServiceTime;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public void setHeadImg(ImgInfo HeadImg) {
            this.HeadImg = HeadImg;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getExpectedServiceTime(){
            // Stores "" for a null value, in the same way as getWeekDay.
            if (TextUtils.isEmpty(expectedServiceTime)){
                expectedServiceTime = "";
            }
            return expectedServiceTime;
        }

        public String getIsNewCreate(){
            return isNewCreate;
        }

        public void setIsNewCreate(String isNewCreate) {
            this.isNewCreate = isNewCreate;
        }

        /**
         * 打印
         */
        public void print() {
            // Reads fields directly rather than through the getters, so unset counts log as null
            // unless a getter has already stored "0". appraisalVal, custName, dataType,
            // isSelfOrder, weekDay and expectedServiceTime are not logged.
            LogUtils.d(TAG, "info:subId=" + subId);
            LogUtils.d(TAG, "    :busId=" + busId);
            LogUtils.d(TAG, "    :incidentId=" + incidentId);
            LogUtils.d(TAG, "    :subject=" + subject);
            LogUtils.d(TAG, "    :incidentCode=" + incidentCode);
            LogUtils.d(TAG, "    :businessCode=" + businessCode);
            LogUtils.d(TAG, "    :description=" + description);
            LogUtils.d(TAG, "    :addr=" + addr);
            LogUtils.d(TAG, "    :subscribeTime=" + subscribeTime);
            LogUtils.d(TAG, "    :incidentState=" + incidentState);
            LogUtils.d(TAG, "    :imgId=" + imgId);
            // Each deprecated image is logged either as null or by ImgInfo.print, whose lines use
            // the ImgInfo tag.
            if(img == null) {
                LogUtils.d(TAG, "    :img=null");
            }
            else {
                LogUtils.d(TAG, "    :img!=null");
                img.print();
            }
            LogUtils.d(TAG, "    :upNum=" + upNum);
            LogUtils.d(TAG, "    :downNum=" + downNum);
            LogUtils.d(TAG, "    :appraisalNum=" + appraisalNum);
            LogUtils.d(TAG, "    :headPhoto=" + headPhoto);
            LogUtils.d(TAG, "    :userName=" + userName);
            LogUtils.d(TAG, "    :subscribeCode=" + subscribeCode);
            if(HeadImg == null) {
                LogUtils.d(TAG, "    :HeadImg=null");
            }
            else {
                LogUtils.d(TAG, "    :HeadImg!=null");
                HeadImg.print();
            }
            LogUtils.d(TAG, "    :isNewCreate=" + isNewCreate);
        }


        @Override
        public int getItemType() {
            // MultiItemEntity hook that returns dataType. The value passed to the int constructor
            // therefore selects the row type, and 0 is returned otherwise.
            return getDataType();
        }
    }

    /**
     * Image record with string fields. It implements Serializable because IncidentInfo is
     * Serializable and holds ImgInfo fields; without it, serializing a record with a non-null
     * image would throw NotSerializableException.
     */
    public static class ImgInfo implements Serializable{
        private final String TAG="ImgInfo";

        /**
         * Field names mix upper and lower case. getId and setId map to ID, and every other
         * accessor maps to the field of the matching name.
         */
        private String ID; 
        private String ImgPath; 
        private String ImgSpath; 
        private String imgDesc; 
        private String DocId; 
        private String ImgName;
        public ImgInfo() {
        }

        /**
         * 设置
         */
        public void setId(String id) {
            this.ID = id;
        }

        /**
         * 获取
         */
        public String getId() {
            return ID;
        }

        /**
         * 设置
         */
        public void setImgPath(String imgPath) {
            this.ImgPath = imgPath;
        }

        /**
         * 获取
         */
        public String getImgPath() {
            return ImgPath;
        }

        /**
         * 设置
         */
        public void setImgSpath(String imgSpath) {
            this.ImgSpath = imgSpath;
        }

        /**
         * 获取
         */
        public String getImgSpath() {
            return ImgSpath;
        }

        /**
         * 设置
         */
        public void setImgDesc(String imgDesc) {
            this.imgDesc = imgDesc;
        }

        /**
         * 获取
         */
        public String getImgDesc() {
            return imgDesc;
        }

        /**
         * 设置
         */
        public void setDocId(String docId) {
            this.DocId = docId;
        }

        /**
         * 获取
         */
        public String getDocId() {
            return DocId;
        }

        /**
         * 设置
         */
        public void setImgName(String imgName) {
            this.ImgName = imgName;
        }

        /**
         * 获取
         */
        public String getImgName() {
            return ImgName;
        }

        /**
         * 打印
         */
        public void print() {
            // Logs fields in declaration order under the ImgInfo tag, with null values shown as
            // "null".
            LogUtils.d(TAG, "info:ID=" + ID);
            LogUtils.d(TAG, "    :ImgPath=" + ImgPath);
            LogUtils.d(TAG, "    :ImgSpath=" + ImgSpath);
            LogUtils.d(TAG, "    :imgDesc=" + imgDesc);
            LogUtils.d(TAG, "    :DocId=" + DocId);
            LogUtils.d(TAG, "    :ImgName=" + ImgName);
        }
    }

}

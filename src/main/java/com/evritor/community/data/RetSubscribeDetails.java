/*
 * Holds the parsed reply for one reservation order's details: the order itself, appraisal and
 * comment records, action buttons, receipt ids, a description with images, a comment summary and a
 * list of process steps. RetSubscribeDetails is the top-level container and extends RetBase,
 * handing its log tag up through the constructor; each nested static class models one part of the
 * reply and is reached through the container's getters and setters. print() walks the container
 * and passes control to SubscribeDetailsInfo.print() and ButtonInfo.print() for the detail lines,
 * while clear() drops or empties only part of the held data. Nearly every value is kept as a
 * String, so flags and numbers must be compared as text by whoever reads them, as
 * isShowBoardroom() does.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.example.test.module_commonconstrution.item.Recycler_Item_Bean;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * 预约单详情返回
 */

public class RetSubscribeDetails extends RetBase {
    /**
     * Shared log tag for the container: it is passed to the RetBase constructor and prefixes every
     * line that print() writes directly.
     */
    private static final String TAG = "SubscribeDetails";
    /**
     * The order record itself; it is reached through setDetailsInfo and getDetailsInfo rather than
     * accessors named after the field, and clear() sets it back to null.
     */
    private SubscribeDetailsInfo subscribes;
    /**
     * Read and written through getAppraisalList and setAppraisalList; the getter hands out this
     * same list object, so a list obtained before clear() is emptied by it.
     */
    private List<AppraisalInfo> appraisal;
    private List<CommentInfo> commentRecords;//评价记录
    /**
     * Read and written through getButtonList and setButtonList; clear() empties this list in place
     * but keeps the reference, so after clear() getButtonList returns an empty list rather than
     * null.
     */
    private List<ButtonInfo> buttons;

    /**
     * Kept as the raw string from the reply; code that needs a yes or no should call
     * isShowBoardroom() instead of reading this text.
     */
    private String isShowBoardroom;//是否展示会议室1展示，其他不展示
    private List<ReceiptInfo> receiptInfo;//订单中id列表   多个receiptId

    private OtherMapBean otherMap;//描述
    private CommentMapBean commentMap;//评价内容
    /**
     * Neither print() nor clear() touches this list, so it survives clear() unchanged.
     */
    private List<WoProcessBean> woProcess;

    public List<WoProcessBean> getWoProcess() {
        return woProcess;
    }

    public void setWoProcess(List<WoProcessBean> woProcess) {
        this.woProcess = woProcess;
    }

    public CommentMapBean getCommentMap() {
        return commentMap;
    }

    public void setCommentMap(CommentMapBean commentMap) {
        this.commentMap = commentMap;
    }

    /**
     * Supplies TAG to RetBase; this is the only constructor, so every instance carries the same
     * tag.
     */
    public RetSubscribeDetails() {
        super(TAG);
    }

    public OtherMapBean getOtherMap() {
        return otherMap;
    }

    public void setOtherMap(OtherMapBean otherMap) {
        this.otherMap = otherMap;
    }

    public List<ReceiptInfo> getReceiptInfo() {
        return receiptInfo;
    }

    public void setReceiptInfo(List<ReceiptInfo> receiptInfo) {
        this.receiptInfo = receiptInfo;
    }

    /**
     * Replaces the whole order record; the object is stored as given, so later changes to it are
     * seen through getDetailsInfo.
     */
    public void setDetailsInfo(SubscribeDetailsInfo info) {
        this.subscribes = info;
    }

    public SubscribeDetailsInfo getDetailsInfo() {
        return subscribes;
    }

    public void setAppraisalList(List<AppraisalInfo> list) {
        this.appraisal = list;
    }

    public List<CommentInfo> getCommentRecords() {
        return commentRecords;
    }

    public void setCommentRecords(List<CommentInfo> commentRecords) {
        this.commentRecords = commentRecords;
    }

    public List<AppraisalInfo> getAppraisalList() {
        return appraisal;
    }

    public void setButtonList(List<ButtonInfo> buttons) {
        this.buttons = buttons;
    }

    public List<ButtonInfo> getButtonList() {
        return buttons;
    }

    public String getIsShowBoardroom() {
        return isShowBoardroom;
    }

    public void setIsShowBoardroom(String isShowBoardroom) {
        this.isShowBoardroom = isShowBoardroom;
    }

    /**
     * Exact text match on "1": null and "" both yield false through the isEmpty guard, which also
     * keeps equals from running on null; "1" yields true, while "0", "true" or " 1" all yield
     * false.
     */
    public boolean isShowBoardroom() {
        return !TextUtils.isEmpty(isShowBoardroom) && isShowBoardroom.equals("1");
    }

    /**
     * Writes a debug dump of the reply: first whatever RetBase.print() logs, then the order
     * record, then the appraisal count, then each button; the comment records, receipts,
     * description, comment summary and process steps are not logged.
     */
    @Override
    public void print() {
        super.print();
        // A null order record is logged as a marker line instead of calling print() on it, so
        // print() works on a reply whose order part is missing.
        if (subscribes == null) {
            LogUtils.d(TAG, "subscribes:null");
        } else {
            subscribes.print();
        }
        // Only the number of appraisal entries is written for this list; an empty list logs
        // size=0.
        if (appraisal == null) {
            LogUtils.d(TAG, "appraisal:null");
        } else {
            LogUtils.d(TAG, "appraisal:size=" + appraisal.size());
            for (int i = 0; i < appraisal.size(); i++) {
            }
        }
        // Each button writes its own lines through ButtonInfo.print(), in list order; a null entry
        // inside the list would fail at that call.
        if (buttons == null) {
            LogUtils.d(TAG, "buttons:null");
        } else {
            LogUtils.d(TAG, "buttons:size=" + buttons.size());
            for (int i = 0; i < buttons.size(); i++) {
                buttons.get(i).print();
            }
        }

    }

    /**
     * Releases the order record and the appraisal list and empties the button list; the remaining
     * fields keep their values.
     */
    @Override
    public void clear() {
        subscribes = null;
        // The appraisal list is emptied before the field is nulled, so a caller still holding it
        // from getAppraisalList sees zero entries afterwards.
        if (appraisal != null) {
            appraisal.clear();
            appraisal = null;
        }
        // Unlike appraisal, the buttons field is not nulled here, so getButtonList returns the
        // same, now empty, list after clear().
        if (buttons != null) {
            buttons.clear();
        }
    }

    /**
     * The order record for one reservation: a flat set of string fields plus a list of paid items,
     * used as a list item through Recycler_Item_Bean and Serializable so it can be written out and
     * read back as one object.
     */
    public static class SubscribeDetailsInfo extends Recycler_Item_Bean implements Serializable {
        /**
         * Fixed stream id: keeping it unchanged lets a stored or passed instance be read back
         * after fields are added; changing it makes older serialized copies unreadable.
         */
        private static final long serialVersionUID = -8878453437274422307L;
        /**
         * Log tag for this record's print(); unlike the container's TAG it is an instance field,
         * not static.
         */
        private final String TAG = "SubscribeDetailsInfo";
        private String id;        //id
        private String bussId;        //业务id
        private String subject;        //主题
        private String addr;        //地址
        private String expectedServiceTime;        //预约时间
        private String emergency;        //紧急程度
        private String source;        //来源
        private String createTime;        //创建时间
        private String woStatus;        //WO状态（WO_STATUS）
        private String cusName;        //customerName
        /**
         * Nested list of charge items; print() does not log it, and it is replaced only as a whole
         * through setPaidItemList.
         */
        private List<OrderPayItemDetailModel> paidItemList; //订单收费项目数据
        private String woId;
        private String busStepId;    //步骤id
        private String notPay;        //是否需要支付：1：需要支付；0：不需要支付
        private String proStatus;    //processStatus处理状态：1：待处理，2：进行中，3：已完成
        private String businessName;        //业务名称 （表示BUS_NAME）
        private String displayPrice;        //显示价格
        private String appraisalType;        //评价类型
        private String payPrice;        //支付价格
        private String desc;        //状态详情
        private String cancelStatus;        //是否可以 显示取消按钮：true显示，false不显示
        private String returnable;        //是否可以 显示返回按钮：true显示，false不显示
        private String isComment;            //是否可以 显示评论按钮：true显示，false不显示

        private String status;//状态
        private String payUrl;

        private String vendor;//供应商名称


        /**
         * contactTel, subscribeCode and payType have getters but no setters in this class, and no
         * method here assigns them.
         */
        private String contactTel;//供应商电话
        private String subscribeCode;//WO编号label

        private String expectedServiceTimeLabel;//预约时间label
        private String isShowMap;

        private String payType;


        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsShowMap() {
            return isShowMap;
        }

        public void setIsShowMap(String isShowMap) {
            this.isShowMap = isShowMap;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        /**
         * Reads vendorContactTel, a separate field from contactTel even though both carry the same
         * supplier-phone label; getContactTel and getVendorContactTel can therefore return
         * different values.
         */
        public String getVendorContactTel() {
            return vendorContactTel;
        }

        public void setVendorContactTel(String vendorContactTel) {
            this.vendorContactTel = vendorContactTel;
        }

        /**
         * Declared after its accessors; placement has no effect on behaviour.
         */
        private String vendorContactTel;//供应商电话

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setBussId(String bussId) {
            this.bussId = bussId;
        }

        public String getBussId() {
            return bussId;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getSubject() {
            return subject;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getAddr() {
            return addr;
        }

        public void setExpectedServiceTime(String expectedServiceTime) {
            this.expectedServiceTime = expectedServiceTime;
        }

        public String getExpectedServiceTime() {
            return expectedServiceTime;
        }

        public String getExpectedServiceTimeLabel() {
            return expectedServiceTimeLabel;
        }

        public void setExpectedServiceTimeLabel(String expectedServiceTimeLabel) {
            this.expectedServiceTimeLabel = expectedServiceTimeLabel;
        }

        public void setEmergency(String emergency) {
            this.emergency = emergency;
        }

        public String getEmergency() {
            return emergency;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSource() {
            return source;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setWoStatus(String woStatus) {
            this.woStatus = woStatus;
        }

        public String getWoStatus() {
            return woStatus;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public String getCusName() {
            return cusName;
        }

        public void setWoId(String woId) {
            this.woId = woId;
        }

        public String getWoId() {
            return woId;
        }

        public void setBusStepId(String busStepId) {
            this.busStepId = busStepId;
        }

        public String getBusStepId() {
            return busStepId;
        }

        public void setNotPay(String notPay) {
            this.notPay = notPay;
        }

        public String getNotPay() {
            return notPay;
        }

        public void setProStatus(String proStatus) {
            this.proStatus = proStatus;
        }

        public String getProStatus() {
            return proStatus;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setDisplayPrice(String displayPrice) {
            this.displayPrice = displayPrice;
        }

        public String getDisplayPrice() {
            return displayPrice;
        }

        public void setAppraisalType(String appraisalType) {
            this.appraisalType = appraisalType;
        }

        public String getAppraisalType() {
            return appraisalType;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public void setCancelStatus(String cancelStatus) {
            this.cancelStatus = cancelStatus;
        }

        public String getCancelStatus() {
            return cancelStatus;
        }

        public String getVendor() {
            return vendor;
        }

        public String getContactTel() {
            return contactTel;
        }

        public String getSubscribeCode() {
            return subscribeCode;
        }

        public String getPayType() {
            return payType;
        }

        /**
         * Logs the identifying, status, price and flag fields one per line under this record's
         * tag; status, payUrl, vendor, both phone fields, subscribeCode, expectedServiceTimeLabel,
         * isShowMap, payType and paidItemList are not written, so a dump is not a full copy of the
         * record.
         */
        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :bussId=" + bussId);
            LogUtils.d(TAG, "    :subject=" + subject);
            LogUtils.d(TAG, "    :addr=" + addr);
            LogUtils.d(TAG, "    :expectedServiceTime=" + expectedServiceTime);
            LogUtils.d(TAG, "    :emergency=" + emergency);
            LogUtils.d(TAG, "    :source=" + source);
            LogUtils.d(TAG, "    :createTime=" + createTime);
            LogUtils.d(TAG, "    :woStatus=" + woStatus);
            LogUtils.d(TAG, "    :cusName=" + cusName);
            LogUtils.d(TAG, "    :woId=" + woId);
            LogUtils.d(TAG, "    :busStepId=" + busStepId);
            LogUtils.d(TAG, "    :notPay=" + notPay);
            LogUtils.d(TAG, "    :proStatus=" + proStatus);
            LogUtils.d(TAG, "    :businessName=" + businessName);
            LogUtils.d(TAG, "    :displayPrice=" + displayPrice);
            LogUtils.d(TAG, "    :appraisalType=" + appraisalType);
            LogUtils.d(TAG, "    :payPrice=" + payPrice);
            LogUtils.d(TAG, "    :desc=" + desc);
            LogUtils.d(TAG, "    :cancelStatus=" + cancelStatus);
            LogUtils.d(TAG, "    :returnable=" + returnable);
            LogUtils.d(TAG, "    :isComment=" + isComment);
        }


        public String getReturnable() {
            return returnable;
        }

        public void setReturnable(String returnable) {
            this.returnable = returnable;
        }

        public String getIsComment() {
            return isComment;
        }

        public void setIsComment(String isComment) {
            this.isComment = isComment;
        }

        public List<OrderPayItemDetailModel> getPaidItemList() {
            return paidItemList;
        }

        public void setPaidItemList(List<OrderPayItemDetailModel> paidItemList) {
            this.paidItemList = paidItemList;
        }

    }

    /**
     * One appraisal or step entry in the order's history; besides the plain fields it derives a
     * bracketed date text from processTime on demand and caches it in processDate.
     */
    public static class AppraisalInfo extends Recycler_Item_Bean implements Serializable {
        private final String TAG = "AppraisalInfo";

        public AppraisalInfo() {

        }

        /**
         * Builds a bare entry carrying only dateType; every other field stays null until set.
         */
        public AppraisalInfo(int dateType) {
            this.dateType = dateType;
        }

        /**
         * Fixed stream id for this Serializable entry; keeping it unchanged keeps earlier
         * serialized copies readable.
         */
        private static final long serialVersionUID = -6650537646449152355L;
        private String busName;                //商业名称
        private String woStep;                    //wo步骤
        private String stepName;                //流程步骤名
        private String currStep;                //当前流程步骤
        private CurrentStepDescriptionModel desc; //当前流程步骤描述obj
        private String processTime;            //处理时间
        /**
         * Cache for the formatted date text that getProcessTime returns; once filled, later calls
         * return it without reformatting.
         */
        private String processDate;
        private String individualName;        //个人团体名称
        private String contactVal;
        private String appraisalId;        //评价id
        private String appraisalVal;            //评价值 1-5
        private String appraisalComment;    //评价内容
        private String createTime;            //创建时间
        private String endTime;                //结束时间
        private String appraisalImg;        //评价图片
        private List<RetRepairList.ImgInfo> appImgList;        //评价图片
        private String woStatus;            //WO状态（WO_STATUS）
        /**
         * Backing field for both setImgs and setImgList, so whichever of the two runs last decides
         * the value getImgList returns.
         */
        private String imgs;                //维修图片多个（例如|11|22）
        private String headImg;            //评价头像地址
        private String appraisalCount;    //评论数
        /**
         * Set only through the int constructor; no setter exists, so an entry made with the
         * no-argument constructor keeps 0.
         */
        private int dateType;//上下拉标志

        public void setBusName(String busName) {
            this.busName = busName;
        }

        public String getBusName() {
            return busName;
        }

        public void setWoStep(String woStep) {
            this.woStep = woStep;
        }

        public String getWoStep() {
            return woStep;
        }

        public void setStepName(String stepName) {
            this.stepName = stepName;
        }

        public String getStepName() {
            return stepName;
        }

        public String getCurrStep() {
            return currStep;
        }

        public void setCurrStep(String currStep) {
            this.currStep = currStep;
        }

        public void setDesc(CurrentStepDescriptionModel desc) {
            this.desc = desc;
        }

        /**
         * Storing a new time does not reset processDate, so if getProcessTime already cached a
         * text, the old text keeps being returned for the new time.
         */
        public void setProcessTime(String processTime) {
            this.processTime = processTime;
        }

        /**
         * A non-empty value set here is returned by getProcessTime as is, and the formatting step
         * is skipped.
         */
        public void setProcessDate(String processDate) {
            this.processDate = processDate;
        }

        /**
         * endTime and appImgList have setters but no getters here; they are only seen through
         * toString.
         */
        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setAppImgList(List<RetRepairList.ImgInfo> appImgList) {
            this.appImgList = appImgList;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public CurrentStepDescriptionModel getDesc() {
            return desc;
        }

        /**
         * Returns the cached date text, not the raw time: an empty processTime yields "" and
         * leaves the cache alone; otherwise an empty cache is filled first and then returned.
         */
        public String getProcessTime() {
            if (TextUtils.isEmpty(processTime)) {
                return "";
            } else {
                // 首次调用时把处理时间格式化为 " (月-日)" 并缓存到 processDate
                if (TextUtils.isEmpty(processDate)) {
                    // Holds the text to cache: stays "" when formatting gives nothing, otherwise
                    // wraps the result as " (" + text + ")", so if Utils.formatMDTime returns
                    // "05-20" the cached value becomes " (05-20)".
                    String sub = "";
                    String str = Utils.formatMDTime(processTime);
                    if (TextUtils.isEmpty(str)) {
                        sub = "";
                    } else {
                        sub = " (" + str + ")";
                    }
                    // When formatting gave "", the cache is stored as "", which still counts as
                    // empty, so the next call runs the formatting again instead of reusing it.
                    processDate = sub;
                }
            }
            // If processTime is set and processDate was preset through setProcessDate, that preset
            // text is returned even when it does not match processTime.
            return processDate;
        }

        public void setIndividualName(String individualName) {
            this.individualName = individualName;
        }

        public String getIndividualName() {
            return individualName;
        }

        public void setContactVal(String contactVal) {
            this.contactVal = contactVal;
        }

        public String getContactVal() {
            return contactVal;
        }

        public void setAppraisalId(String appraisalId) {
            this.appraisalId = appraisalId;
        }

        public String getAppraisalId() {
            return appraisalId;
        }

        public void setAppraisalVal(String appraisalVal) {
            this.appraisalVal = appraisalVal;
        }

        public String getAppraisalVal() {
            return appraisalVal;
        }

        public void setAppraisalComment(String appraisalComment) {
            this.appraisalComment = appraisalComment;
        }

        public String getAppraisalComment() {
            return appraisalComment;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setAppraisalImg(String appraisalImg) {
            this.appraisalImg = appraisalImg;
        }

        public String getAppraisalImg() {
            return appraisalImg;
        }

        public void setWoStatus(String woStatus) {
            this.woStatus = woStatus;
        }

        public String getWoStatus() {
            return woStatus;
        }

        /**
         * Same field as setImgs under a second name; the value is kept as one string, not split.
         */
        public void setImgList(String imgList) {
            this.imgs = imgList;
        }

        public String getImgList() {
            return imgs;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setAppraisalCount(String appraisalCount) {
            this.appraisalCount = appraisalCount;
        }

        /**
         * Missing counts become "0": null or "" return "0", any other text, such as "12" or "abc",
         * is returned unchanged without a numeric check.
         */
        public String getAppraisalCount() {
            return TextUtils.isEmpty(appraisalCount) ? "0" : appraisalCount;
        }

        public int getDateType() {
            return dateType;
        }

        /**
         * Lists every field, including TAG and the cached processDate, and shows the raw
         * appraisalCount rather than the "0" default from its getter.
         */
        @Override
        public String toString() {
            return "AppraisalInfo{" +
                    "TAG='" + TAG + '\'' +
                    ", busName='" + busName + '\'' +
                    ", woStep='" + woStep + '\'' +
                    ", stepName='" + stepName + '\'' +
                    ", currStep='" + currStep + '\'' +
                    ", desc=" + desc +
                    ", processTime='" + processTime + '\'' +
                    ", processDate='" + processDate + '\'' +
                    ", individualName='" + individualName + '\'' +
                    ", contactVal='" + contactVal + '\'' +
                    ", appraisalId='" + appraisalId + '\'' +
                    ", appraisalVal='" + appraisalVal + '\'' +
                    ", appraisalComment='" + appraisalComment + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", appraisalImg='" + appraisalImg + '\'' +
                    ", appImgList=" + appImgList +
                    ", woStatus='" + woStatus + '\'' +
                    ", imgs='" + imgs + '\'' +
                    ", headImg='" + headImg + '\'' +
                    ", appraisalCount='" + appraisalCount + '\'' +
                    ", dateType=" + dateType +
                    '}';
        }
    }

    /**
     * A comment record in the order's history; it carries much the same fields as AppraisalInfo
     * but is not Serializable, not a Recycler_Item_Bean, and has no derived values.
     */
    public static class CommentInfo {
        private String busName;            //商业名称
        private String woStep;                //wo步骤
        private String stepName;            //流程步骤名
        private String individualName;        //个人团体名称
        private String contactVal;
        private String appraisalId;        //评价id
        private String appraisalVal;        //评价值 1-5
        private String appraisalComment;    //评价内容
        private String createTime;            //创建时间
        private String appraisalImg;        //评价图片
        private String woStatus;            //WO状态（WO_STATUS）
        private String headImg;
        private String appraisalCount;
        private int dateType;//上下拉标志

        public CommentInfo() {

        }

        /**
         * Builds a bare record carrying only dateType; there is no setter, so the no-argument
         * constructor leaves it at 0.
         */
        public CommentInfo(int dateType) {
            this.dateType = dateType;
        }

        public int getDateType() {
            return dateType;
        }

        public String getBusName() {
            return busName;
        }

        public void setBusName(String busName) {
            this.busName = busName;
        }

        public String getWoStep() {
            return woStep;
        }

        public void setWoStep(String woStep) {
            this.woStep = woStep;
        }

        public String getStepName() {
            return stepName;
        }

        public void setStepName(String stepName) {
            this.stepName = stepName;
        }

        public String getIndividualName() {
            return individualName;
        }

        public void setIndividualName(String individualName) {
            this.individualName = individualName;
        }

        public String getContactVal() {
            return contactVal;
        }

        public void setContactVal(String contactVal) {
            this.contactVal = contactVal;
        }

        public String getAppraisalId() {
            return appraisalId;
        }

        public void setAppraisalId(String appraisalId) {
            this.appraisalId = appraisalId;
        }

        public String getAppraisalVal() {
            return appraisalVal;
        }

        public void setAppraisalVal(String appraisalVal) {
            this.appraisalVal = appraisalVal;
        }

        public String getAppraisalComment() {
            return appraisalComment;
        }

        public void setAppraisalComment(String appraisalComment) {
            this.appraisalComment = appraisalComment;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAppraisalImg() {
            return appraisalImg;
        }

        public void setAppraisalImg(String appraisalImg) {
            this.appraisalImg = appraisalImg;
        }

        public String getWoStatus() {
            return woStatus;
        }

        public void setWoStatus(String woStatus) {
            this.woStatus = woStatus;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        /**
         * Returns the stored value as is: null or "" are passed back, unlike
         * AppraisalInfo.getAppraisalCount, which turns them into "0".
         */
        public String getAppraisalCount() {
            return appraisalCount;
        }

        public void setAppraisalCount(String appraisalCount) {
            this.appraisalCount = appraisalCount;
        }

        /**
         * Prints every field except dateType, so two records that differ only in dateType print
         * the same.
         */
        @Override
        public String toString() {
            return "CommentInfo{" +
                    "busName='" + busName + '\'' +
                    ", woStep='" + woStep + '\'' +
                    ", stepName='" + stepName + '\'' +
                    ", individualName='" + individualName + '\'' +
                    ", contactVal='" + contactVal + '\'' +
                    ", appraisalId='" + appraisalId + '\'' +
                    ", appraisalVal='" + appraisalVal + '\'' +
                    ", appraisalComment='" + appraisalComment + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", appraisalImg='" + appraisalImg + '\'' +
                    ", woStatus='" + woStatus + '\'' +
                    ", headImg='" + headImg + '\'' +
                    ", appraisalCount='" + appraisalCount + '\'' +
                    '}';
        }
    }

    /**
     * One action button offered for the order: an operation id and label plus type and colour
     * strings, all passed through without checks.
     */
    public static class ButtonInfo {
        /**
         * Log tag used only by print().
         */
        private final String TAG = "ButtonInfo";
        private String operateId;
        private String operateName;
        private String buttonType;
        private String buttonColour;

        public ButtonInfo() {

        }

        public String getOperateId() {
            return operateId;
        }

        public void setOperateId(String operateId) {
            this.operateId = operateId;
        }

        public String getOperateName() {
            return operateName;
        }

        public void setOperateName(String operateName) {
            this.operateName = operateName;
        }

        public String getButtonType() {
            return buttonType;
        }

        public void setButtonType(String buttonType) {
            this.buttonType = buttonType;
        }

        public String getButtonColour() {
            return buttonColour;
        }

        public void setButtonColour(String buttonColour) {
            this.buttonColour = buttonColour;
        }

        /**
         * Writes the four fields as debug lines under this tag; the container's print() calls this
         * once per button in list order.
         */
        public void print() {
            LogUtils.d(TAG, "info:operateId=" + operateId);
            LogUtils.d(TAG, "    :operateName=" + operateName);
            LogUtils.d(TAG, "    :buttonType=" + buttonType);
            LogUtils.d(TAG, "    :buttonColour=" + buttonColour);
        }

    }

    /**
     * The order's free-text description with its attached images; used as a list item through
     * Recycler_Item_Bean.
     */
    public static class OtherMapBean extends Recycler_Item_Bean {

        /**
         * Shows the image list before the description; the list part relies on
         * ImgListBean.toString for its entries.
         */
        @Override
        public String toString() {
            return "OtherMapBean{" +
                    "imgList=" + imgList +
                    ", description='" + description + '\'' +
                    '}';
        }

        private String description;
        /**
         * Replaced as a whole through setImgList; the getter returns this same list object, not a
         * copy.
         */
        private List<ImgListBean> imgList;

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * One attached image, holding only its address as fullUrl.
         */
        public static class ImgListBean {

            private String fullUrl;

            @Override
            public String toString() {
                return "ImgListBean{" +
                        "fullUrl='" + fullUrl + '\'' +
                        '}';
            }

            public String getFullUrl() {
                return fullUrl;
            }

            public void setFullUrl(String fullUrl) {
                this.fullUrl = fullUrl;
            }
        }
    }

    /**
     * Summary of the comment left on the order: id, time, image, numeric score and text.
     */
    public static class CommentMapBean {

        private String id;
        private String createTime;
        private String img;
        /**
         * A float, not a String like the other fields, so an unset score reads as 0.0 and cannot
         * be told apart from a real zero score.
         */
        private float score;
        private String comment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        /**
         * Prints all five fields; the score appears in float form, such as 4.0.
         */
        @Override
        public String toString() {
            return "CommentMapBean{" +
                    "id='" + id + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", img='" + img + '\'' +
                    ", score=" + score +
                    ", commet='" + comment + '\'' +
                    '}';
        }
    }

    /**
     * One receipt linked to the order, pairing an order number with a receipt id; an order may
     * carry several, held in the container's receiptInfo list.
     */
    public static class ReceiptInfo extends Recycler_Item_Bean implements Serializable {
        private String orderNo;
        private String receiptId;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getReceiptId() {
            return receiptId;
        }

        public void setReceiptId(String receiptId) {
            this.receiptId = receiptId;
        }

        /**
         * Prints both fields, with null shown as null.
         */
        @Override
        public String toString() {
            return "ReceiptInfo{" +
                    "orderNo='" + orderNo + '\'' +
                    ", receiptId='" + receiptId + '\'' +
                    '}';
        }
    }

    /**
     * One step in the order's processing log, holding operator and worker ids, phones and
     * descriptions, the operation type and its label, a date label and a remark, all as strings;
     * field names are used as they stand by the accessors.
     */
    public static class WoProcessBean {

        private String newWokerDesc;
        private String operater;
        private String projDesc;
        private String operateTypeDesc;
        private String orderId;
        private String operateType;
        private String remark;
        private String newWokerPhohe;
        private String operatePhone;
        private String newWokerLoginId;
        private String operateDateDesc;
        private String operateLoginId;
        private String id;

        public String getNewWokerDesc() {
            return newWokerDesc;
        }

        public void setNewWokerDesc(String newWokerDesc) {
            this.newWokerDesc = newWokerDesc;
        }

        public String getOperater() {
            return operater;
        }

        public void setOperater(String operater) {
            this.operater = operater;
        }

        public String getProjDesc() {
            return projDesc;
        }

        public void setProjDesc(String projDesc) {
            this.projDesc = projDesc;
        }

        public String getOperateTypeDesc() {
            return operateTypeDesc;
        }

        public void setOperateTypeDesc(String operateTypeDesc) {
            this.operateTypeDesc = operateTypeDesc;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOperateType() {
            return operateType;
        }

        public void setOperateType(String operateType) {
            this.operateType = operateType;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getNewWokerPhohe() {
            return newWokerPhohe;
        }

        public void setNewWokerPhohe(String newWokerPhohe) {
            this.newWokerPhohe = newWokerPhohe;
        }

        public String getOperatePhone() {
            return operatePhone;
        }

        public void setOperatePhone(String operatePhone) {
            this.operatePhone = operatePhone;
        }

        public String getNewWokerLoginId() {
            return newWokerLoginId;
        }

        public void setNewWokerLoginId(String newWokerLoginId) {
            this.newWokerLoginId = newWokerLoginId;
        }

        public String getOperateDateDesc() {
            return operateDateDesc;
        }

        public void setOperateDateDesc(String operateDateDesc) {
            this.operateDateDesc = operateDateDesc;
        }

        public String getOperateLoginId() {
            return operateLoginId;
        }

        public void setOperateLoginId(String operateLoginId) {
            this.operateLoginId = operateLoginId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Prints all thirteen fields in declaration order, using the field names as they stand.
         */
        @Override
        public String toString() {
            return "WoProcessBean{" +
                    "newWokerDesc='" + newWokerDesc + '\'' +
                    ", operater='" + operater + '\'' +
                    ", projDesc='" + projDesc + '\'' +
                    ", operateTypeDesc='" + operateTypeDesc + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", operateType='" + operateType + '\'' +
                    ", remark='" + remark + '\'' +
                    ", newWokerPhohe='" + newWokerPhohe + '\'' +
                    ", operatePhone='" + operatePhone + '\'' +
                    ", newWokerLoginId='" + newWokerLoginId + '\'' +
                    ", operateDateDesc='" + operateDateDesc + '\'' +
                    ", operateLoginId='" + operateLoginId + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}

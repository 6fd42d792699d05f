/*
 * One flat set of strings serves every row kind. Each kind fills only its own fields and leaves
 * the rest null; the fields that matter depend on the template type held by the enclosing
 * HomeListDataBean. Every value is a string, including times, costs, counts and flags, so callers
 * compare or parse them themselves. Only applyStatus, subId, isLike and likeNum have setters,
 * which lets a row's apply and like state change in place; HomeRefreshBean carries a whole new
 * copy when a row is fetched again.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * What one home list row shows: an invitation, booking, complaint, repair, activity, news or VR item.
 */
public class HomeShowDataBean implements Serializable {
    private String id;
    private String title;
    private String conver;
    /**
     * createTime, subscribeTime, publishTime, actBtime and actEtime are stored as unparsed text,
     * in whatever format the source sends.
     */
    private String createTime;
    private String subscribeTime;
    private String guest;
    private String currStep;
    private String productImgPath;
    private String productName;
    private String conName;
    private String conTel;
    private String description;
    private String appraisalComment;
    private String replyName;
    /**
     * isAppraisal and incidentState are string flags, so compare them as text with equals, not as
     * numbers.
     */
    private String isAppraisal;
    private String incidentState;
    private String subject;
    private String actBtime;
    private String actEtime;
    private String actAdd;
    private String actCost;
    /**
     * Can be changed together with subId, so a change in apply state can be written into the row
     * already on screen instead of rebuilding it.
     */
    private String applyStatus;
    private String subId;
    private String headPhoto;
    private String publishPerson;
    private String industry;
    private String publishTime;
    private String newsType;
    private String summary;
    /**
     * isLike and likeNum are both strings and both settable, so update them together. For a count
     * change, parse likeNum ("12" to 12), adjust it, and write back "13" through setLikeNum.
     */
    private String isLike;
    private String likeNum;
    /**
     * vrId and vrTempletTitle are separate from id and title, so one row can hold both.
     */
    private String vrId;
    private String vrTempletTitle;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getConver() {
        return conver;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }

    public String getGuest() {
        return guest;
    }

    public String getCurrStep() {
        return currStep;
    }

    public String getProductImgPath() {
        return productImgPath;
    }

    public String getProductName() {
        return productName;
    }

    public String getConName() {
        return conName;
    }

    public String getConTel() {
        return conTel;
    }

    public String getDescription() {
        return description;
    }

    public String getAppraisalComment() {
        return appraisalComment;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getIsAppraisal() {
        return isAppraisal;
    }

    public String getIncidentState() {
        return incidentState;
    }

    public String getSubject() {
        return subject;
    }

    public String getActBtime() {
        return actBtime;
    }

    public String getActEtime() {
        return actEtime;
    }

    public String getActAdd() {
        return actAdd;
    }

    public String getActCost() {
        return actCost;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getPublishPerson() {
        return publishPerson;
    }

    public String getIndustry() {
        return industry;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getSummary() {
        return summary;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getVrId() {
        return vrId;
    }

    public String getVrTempletTitle() {
        return vrTempletTitle;
    }
}

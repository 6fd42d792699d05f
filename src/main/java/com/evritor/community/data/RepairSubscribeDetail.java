/*
 * Gathers the parts of one subscription detail: the main record, its appraisals, its buttons and
 * its comment records. Unlike most models here, each part has a setter, so the object can be
 * assembled piece by piece; any part left unset stays null.
 */
package com.evritor.community.data;

import java.util.List;

public class RepairSubscribeDetail {

    private RepairSubscribeDetailModle subscribeDetailModle;
    /**
     * These three lists use nested types of RetSubscribeDetails, so changes to those types reach
     * this class too.
     */
    private List<RetSubscribeDetails.AppraisalInfo> appraisalInfos;
    private List<RetSubscribeDetails.ButtonInfo> buttonList;
    private List<RetSubscribeDetails.CommentInfo> commentRecords;

    public RepairSubscribeDetailModle getSubscribeDetailModle() {
        return subscribeDetailModle;
    }

    public void setSubscribeDetailModle(RepairSubscribeDetailModle subscribeDetailModle) {
        this.subscribeDetailModle = subscribeDetailModle;
    }

    public List<RetSubscribeDetails.AppraisalInfo> getAppraisalInfos() {
        return appraisalInfos;
    }

    public void setAppraisalInfos(List<RetSubscribeDetails.AppraisalInfo> appraisalInfos) {
        this.appraisalInfos = appraisalInfos;
    }

    public List<RetSubscribeDetails.ButtonInfo> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<RetSubscribeDetails.ButtonInfo> buttonList) {
        this.buttonList = buttonList;
    }

    public List<RetSubscribeDetails.CommentInfo> getCommentRecords() {
        return commentRecords;
    }

    public void setCommentRecords(List<RetSubscribeDetails.CommentInfo> commentRecords) {
        this.commentRecords = commentRecords;
    }
}

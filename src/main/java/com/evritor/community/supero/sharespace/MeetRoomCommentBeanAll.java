/*
 * Flat list row for comments that a multi-item adapter tells apart by item type, with setters for
 * every display field so rows can be built in code.
 */
package com.evritor.community.supero.sharespace;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MeetRoomCommentBeanAll implements MultiItemEntity {

    private String userName;
    private String replyName;
    private String headPhoto;
    private String createTime;
    private String appraisalComment;
    private List<MeetRoomDeatilBean.SpaceCoverBean> appraisalImg;
    private int itemType;// 0:评论 1:底部

    /**
     * Leaves itemType at 0, so a row made this way counts as a comment row.
     */
    public MeetRoomCommentBeanAll() {
    }

    /**
     * Suits rows that carry nothing but their type, since every other field stays null.
     */
    public MeetRoomCommentBeanAll(int itemType) {
        this.itemType = itemType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAppraisalComment() {
        return appraisalComment;
    }

    public void setAppraisalComment(String appraisalComment) {
        this.appraisalComment = appraisalComment;
    }

    public List<MeetRoomDeatilBean.SpaceCoverBean> getAppraisalImg() {
        return appraisalImg;
    }

    public void setAppraisalImg(List<MeetRoomDeatilBean.SpaceCoverBean> appraisalImg) {
        this.appraisalImg = appraisalImg;
    }

    /**
     * Read by the library's multi-item adapters to pick a row layout; there is no setter, so it is
     * fixed once the object is built.
     */
    public int getItemType() {
        return itemType;
    }
}

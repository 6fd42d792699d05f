/*
 * One comment with its author, time, text, images and a nested list of replies; every field is
 * read-only from outside the class.
 */
package com.evritor.community.supero.sharespace;

import java.util.List;

public class MeetRoomCommentBean {

    private String userName;
    private String headPhoto;
    private String createTime;
    private String appraisalComment;
    /**
     * Reuses the image type of MeetRoomDeatilBean, so comment images and room images share the
     * same fullUrl shape.
     */
    private List<MeetRoomDeatilBean.SpaceCoverBean> appraisalImg;
    /**
     * Replies sit nested under their comment rather than in a flat list; with no setter, the list
     * stays null unless filled from outside.
     */
    private List<AppraisalReplyListBean> appraisalReplyList;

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

    public List<MeetRoomDeatilBean.SpaceCoverBean> getAppraisalImg() {
        return appraisalImg;
    }

    public List<AppraisalReplyListBean> getAppraisalReplyList() {
        return appraisalReplyList;
    }

    /**
     * A reply carries two name fields, userName and replyName, plus its own time, text and head
     * photo, all read-only.
     */
    public static class AppraisalReplyListBean {

        private String userName;
        private String replyName;
        private String replyTime;
        private String replyContent;
        private String headPhoto;

        public String getUserName() {
            return userName;
        }

        public String getReplyName() {
            return replyName;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }
    }
}

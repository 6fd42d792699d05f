/*
 * Nested data holders, one per kind of user message. Each extends ServiceItemBean and carries an
 * id and a creation time plus the fields its kind shows. Values are exposed only through getters,
 * so parsing has to fill them.
 */
package com.evritor.community.supero.data;

/**
 * The user's messages, as a list of the kinds below, one per template type.
 */
public class ServiceMessageInfo extends ServiceItemBean {
    /**
     * Invitation message: the guest, the booked time in subscribeTime (separate from createTime)
     * and a description.
     */
    public static class MessageInvitationInfo extends ServiceItemBean {
        private String id;
        /**
         * Times are kept as raw Strings, like every field here, and no date parsing happens in
         * these classes.
         */
        private String createTime;
        private String subscribeTime;
        private String guest;
        private String description;

        public String getId() {
            return id;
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

        public String getDescription() {
            return description;
        }
    }

    /**
     * Reward message: the giver's name and occupation, plus recordNum kept as text, so callers
     * convert it if they need a number.
     */
    public static class MessageRewardInfo extends ServiceItemBean {
        private String id;
        private String createTime;
        private String occupation;
        private String userName;
        private String recordNum;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getUserName() {
            return userName;
        }

        public String getRecordNum() {
            return recordNum;
        }
    }

    /**
     * Announcement message: only a title besides the id and the time.
     */
    public static class MessageAnnouncementInfo extends ServiceItemBean {
        private String id;
        private String createTime;
        private String title;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Message about a product: productName and currStep, with the current step held as text.
     */
    public static class MessageSubInfo extends ServiceItemBean {
        private String id;
        private String createTime;
        private String productName;
        private String currStep;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProductName() {
            return productName;
        }

        public String getCurrStep() {
            return currStep;
        }
    }

    /**
     * Complaint message: replyName names who replied and appraisalComment holds the evaluation
     * text.
     */
    public static class MessageCmplainInfo extends ServiceItemBean {
        private String id;
        private String createTime;
        private String replyName;
        private String appraisalComment;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReplyName() {
            return replyName;
        }

        public String getAppraisalComment() {
            return appraisalComment;
        }
    }

    /**
     * Repair message: the subject and incidentState, with the state held as text rather than a
     * code.
     */
    public static class MessageRepairInfo extends ServiceItemBean {
        private String id;
        private String createTime;
        private String incidentState;
        private String subject;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIncidentState() {
            return incidentState;
        }

        public String getSubject() {
            return subject;
        }
    }
}

/*
 * A Serializable holder for a reply's user name and comment, readable only through getters, with
 * no setters.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class AppraisalReplyModel implements Serializable {

    private String userName;
    private String appraisalComment;

    public String getUserName() {
        return userName;
    }

    public String getAppraisalComment() {
        return appraisalComment;
    }
}

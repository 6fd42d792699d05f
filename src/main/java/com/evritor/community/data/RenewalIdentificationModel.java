/*
 * Holds a customer's identification details as read-only strings: name, phone, credential value,
 * email, job, image and its id, audit text, document code and object id. It implements
 * Serializable and every field is a String, so the whole object can be serialized.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class RenewalIdentificationModel implements Serializable {
    private String custName;
    private String custPhone;
    private String credentialsVal;
    private String email;
    private String job;
    private String image;
    private String auditDesc;
    private String imageId;
    private String docCode;
    private String objectId;

    public String getCustName() {
        return custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public String getCredentialsVal() {
        return credentialsVal;
    }

    public String getEmail() {
        return email;
    }

    public String getJob() {
        return job;
    }

    public String getImage() {
        return image;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public String getImageId() {
        return imageId;
    }

    public String getDocCode() {
        return docCode;
    }

    public String getObjectId() {
        return objectId;
    }
}

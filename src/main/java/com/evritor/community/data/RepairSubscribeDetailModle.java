/*
 * Holds one subscription record in full: ids and codes, subject, address and description, expected
 * service time and week day, states, image id, vote and appraisal counts, contact and vendor
 * details, and payment fields. All fields are read-only here. Int fields read 0 when absent, and
 * string fields read null.
 */
package com.evritor.community.data;

public class RepairSubscribeDetailModle {

    private String subId;
    private String busId;
    private String woId;
    private String busStepId;
    private String subscribeCode;
    private String incidentCode;
    private String subject;
    private String addr;
    private String description;
    private String expectedServiceTime;
    private String weekDay;
    private String businessCode;
    /**
     * incidentState and status are two separate ints. An absent status reads 0, which matches none
     * of the status values listed below.
     */
    private int incidentState;
    private int status;// 2:处理中 3:待评价 6:待确认
    private String imgId;
    /**
     * upnum, downnum and appraisalNum are plain counts that read 0 when absent.
     */
    private int upnum;
    private int downnum;
    private int appraisalNum;
    private String cusName;
    private String contactVal;
    private String contactTel;
    /**
     * vendor and vendorContactTel are kept apart from the customer contact fields above.
     */
    private String vendor;
    private String vendorContactTel;
    private String isSelfOrder;
    /**
     * notPay, payPrice, actualId and payUrl are all strings, so payPrice needs parsing before any
     * arithmetic; for example, "12.50" becomes 12.5.
     */
    private String notPay;
    private String payPrice;
    private String actualId;
    private String payUrl;

    public String getSubId() {
        return subId;
    }

    public String getBusId() {
        return busId;
    }

    public String getWoId() {
        return woId;
    }

    public String getBusStepId() {
        return busStepId;
    }

    public String getSubscribeCode() {
        return subscribeCode;
    }

    public String getIncidentCode() {
        return incidentCode;
    }

    public String getSubject() {
        return subject;
    }

    public String getAddr() {
        return addr;
    }

    public String getDescription() {
        return description;
    }

    public String getExpectedServiceTime() {
        return expectedServiceTime;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public int getIncidentState() {
        return incidentState;
    }

    public int getStatus() {
        return status;
    }

    public String getImgId() {
        return imgId;
    }

    public int getUpnum() {
        return upnum;
    }

    public int getDownnum() {
        return downnum;
    }

    public int getAppraisalNum() {
        return appraisalNum;
    }

    public String getCusName() {
        return cusName;
    }

    public String getContactVal() {
        return contactVal;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVendorContactTel() {
        return vendorContactTel;
    }

    public String getIsSelfOrder() {
        return isSelfOrder;
    }

    public String getNotPay() {
        return notPay;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getActualId() {
        return actualId;
    }

    public String getPayUrl() {
        return payUrl;
    }
}

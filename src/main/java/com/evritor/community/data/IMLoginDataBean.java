package com.evritor.community.data;

/**
 * The IM account of the user and the customer service group to talk to.
 */
public class IMLoginDataBean {
    private String userid;
    private String password;
    private String groupId;
    private String customer;
    private String url;

    public String getUserid() {
        return userid;
    }

    public String getPassword() {
        return password;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getCustomer() {
        return customer;
    }

    public String getUrl() {
        return url;
    }
}

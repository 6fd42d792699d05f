package com.evritor.community.download;

/**
 * The travel page address.
 */
public class TravelDataBean {
    private String htUrl;

    public String getHtUrl() {
        return htUrl;
    }
}

package com.evritor.community.data;

/**
 * A home list row fetched again by id, to refresh its apply state.
 */
public class HomeRefreshBean {
    private HomeShowDataBean showData;

    public HomeShowDataBean getShowData() {
        return showData;
    }
}

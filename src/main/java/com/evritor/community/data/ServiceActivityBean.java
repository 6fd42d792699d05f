package com.evritor.community.data;

/**
 * An activity of the service list, shown as a home list row.
 */
public class ServiceActivityBean {
    private HomeShowDataBean showData;

    public HomeShowDataBean getShowData() {
        return showData;
    }
}

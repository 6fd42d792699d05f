/*
 * A reply holding indoor and outdoor readings and a service phone number as strings, on top of
 * RetBase. print logs them after the base output, and clear empties them.
 */
package com.evritor.community.ework.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

public class RetTablePMService extends RetBase {

    private static final String TAG = "TablePMService";

    private String indoor;
    private String outdoor;
    private String servicetel;

    /**
     * Hands its own TAG to the base class.
     */
    public RetTablePMService() {
        super(TAG);
    }

    public String getIndoor() {
        return indoor;
    }

    public void setIndoor(String indoor) {
        this.indoor = indoor;
    }

    public String getOutdoor() {
        return outdoor;
    }

    public void setOutdoor(String outdoor) {
        this.outdoor = outdoor;
    }

    public String getServicetel() {
        return servicetel;
    }

    public void setServicetel(String servicetel) {
        this.servicetel = servicetel;
    }

    @Override
    public void print() {
        super.print();
        // Logged under the same TAG that was given to the base constructor.
        LogUtils.d(TAG, "data:indoor=" + indoor + ",outdoor=" + outdoor + ",servicetel=" + servicetel);
    }

    /**
     * Resets only this class's three fields to null; it does not call super.clear().
     */
    @Override
    public void clear() {
        indoor = null;
        outdoor = null;
        servicetel = null;
    }
}

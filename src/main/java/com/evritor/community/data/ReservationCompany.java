/*
 * Holds one company row of a reservation list, with enterprise id, name, image, deposit and
 * overdue time, and the row kind set at construction.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class ReservationCompany implements Serializable {

    private int dataType;
    private String enterpriseId;
    private String companyName;
    private String imgPath;
    private String deposit;
    private String overdueTime;

    /**
     * This is the only constructor, so a dataType is always given; the other fields stay null
     * unless filled.
     */
    public ReservationCompany(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getOverdueTime() {
        return overdueTime;
    }
}

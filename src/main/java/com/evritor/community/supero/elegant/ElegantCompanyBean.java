package com.evritor.community.supero.elegant;

/**
 * A company of a floor, as the elegant page lists it.
 */
public class ElegantCompanyBean {
    private String id;
    private String companyName;
    private String logo;
    private String unitNumber;

    public String getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLogo() {
        return logo;
    }

    public String getUnitNumber() {
        return unitNumber;
    }
}

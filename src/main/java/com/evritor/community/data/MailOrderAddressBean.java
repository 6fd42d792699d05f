/*
 * Holds one region entry as a name and code, plus an addressType that has a setter but no getter.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class MailOrderAddressBean implements Serializable {
    private int addressType;
    private String regionName, regionCode;

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public String toString() {
        // Returns the name alone, so a picker that displays items through toString shows that
        // name. A null regionName yields null rather than "null".
        return regionName;
    }
}

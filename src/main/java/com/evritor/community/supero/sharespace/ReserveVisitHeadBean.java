/*
 * Read-only heading, contact name and telephone plus a list of enterprises; the class and its
 * nested HeadBean are both Serializable, so the whole object can be serialized as one.
 */
package com.evritor.community.supero.sharespace;

import java.io.Serializable;
import java.util.List;

public class ReserveVisitHeadBean implements Serializable {

    private String heading;
    private String userName;
    private String tel;
    private List<HeadBean> visitorEnterprise;

    public String getHeading() {
        return heading;
    }

    public String getUserName() {
        return userName;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Each entry exposes only enterpriseName.
     */
    public List<HeadBean> getVisitorEnterprise() {
        return visitorEnterprise;
    }

    public static class HeadBean implements Serializable {

        private String enterpriseName;

        public String getEnterpriseName() {
            return enterpriseName;
        }
    }
}

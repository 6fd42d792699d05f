/*
 * Holds one time period with its id and a selected flag. Only selected can change, so a list can
 * mark the chosen period.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class ReservationTimeModel implements Serializable {

    private String id;
    private String periodTime;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

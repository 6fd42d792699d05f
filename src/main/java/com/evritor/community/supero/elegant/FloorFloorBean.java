package com.evritor.community.supero.elegant;

/**
 * A floor of the chosen building and whether it is selected.
 */
public class FloorFloorBean {
    private String floor;
    private boolean select;

    public FloorFloorBean(String floor) {
        this.floor = floor;
    }

    public String getFloor() {
        return floor;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Visit-address row or footer row for a multi-item list, chosen by itemType.
 */
package com.evritor.community.supero.sharespace;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ReserveVisitBean implements MultiItemEntity, Serializable {

    private String id;
    private String visitAddr;
    private String heading;
    private String hotLine;
    private int itemType;// 0:地址 1:底部

    /**
     * Gives itemType 0, the address row; the int constructor suits a footer, leaving id,
     * visitAddr, heading and hotLine null.
     */
    public ReserveVisitBean() {
    }

    public ReserveVisitBean(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public String getVisitAddr() {
        return visitAddr;
    }

    public String getHeading() {
        return heading;
    }

    public String getHotLine() {
        return hotLine;
    }

    public int getItemType() {
        return itemType;
    }
}

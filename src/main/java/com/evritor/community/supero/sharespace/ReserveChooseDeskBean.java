/*
 * One desk row or a footer row for a multi-item list, told apart by itemType.
 */
package com.evritor.community.supero.sharespace;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ReserveChooseDeskBean implements MultiItemEntity, Serializable {

    private String id;
    private String name;
    private String addr;
    private int itemType;// 0:工位 1:底部

    /**
     * Leaves itemType 0, the desk row; ReserveChooseDeskBean(int) makes other rows, whose id, name
     * and addr stay null.
     */
    public ReserveChooseDeskBean() {
    }

    public ReserveChooseDeskBean(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public int getItemType() {
        return itemType;
    }
}

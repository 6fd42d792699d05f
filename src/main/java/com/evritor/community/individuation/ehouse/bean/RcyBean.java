/*
 * Supplies list rows for a multi-type RecyclerView adapter: getItemType picks the row kind from
 * the ITEM_TYPE constants, and spanSize tells the grid how many columns the row takes. A row can
 * carry a ServiceItemBean payload and a nested list of further rows.
 */
package com.evritor.community.individuation.ehouse.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evritor.community.supero.data.ServiceItemBean;

import java.util.List;

public class RcyBean implements MultiItemEntity {
    public static final int ITEM_TYPE_INSTRUCT_TITLE_ONE = 21;
    //板块标题
    public static final int ITEM_TYPE_INSTRUCT_TITLE_TWO = 22;
    //板块模块
    public static final int ITEM_TYPE_INSTRUCT_MODULE = 23;
    //底部空白区域
    public static final int ITEM_TYPE_FOOT_BLANK_VIEW = 24;
    public static final int SPAN_SIZE_ONE = 1;
    public static final int SPAN_SIZE_FOUR = 2;

    private int mItemType;
    private ServiceItemBean mInfo;
    private int spanSize;
    /**
     * Nested rows of the same type, so one row can hold its own sub-list.
     */
    private List<RcyBean> mList;

    /**
     * Gives item type 0, which matches none of the ITEM_TYPE constants, and spanSize
     * SPAN_SIZE_FOUR, whose value is 2.
     */
    public RcyBean() {
        mItemType = 0;
        spanSize = SPAN_SIZE_FOUR;
    }

    /**
     * Leaves spanSize at the int default 0, unlike the other two constructors.
     */
    public RcyBean(int itemType) {
        mItemType = itemType;
    }

    public RcyBean(int itemType, int spanSize) {
        mItemType = itemType;
        this.spanSize = spanSize;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public ServiceItemBean getInfo() {
        return mInfo;
    }

    public void setInfo(ServiceItemBean info) {
        mInfo = info;
    }

    public List<RcyBean> getList() {
        return mList;
    }

    public void setList(List<RcyBean> list) {
        mList = list;
    }


}

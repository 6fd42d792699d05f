/*
 * Describes one cell of a multi-type list: an item type code taken from the constants below, a
 * span count, and optional nested beans for cells that hold one child or a child list. Through
 * MultiItemEntity, the adapter library reads getItemType to pick the cell's layout. getSpanSize
 * exposes how many grid columns the cell covers.
 */
package com.evritor.community.individuation.mct.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RcyCommonItemBean implements MultiItemEntity {
    /**
     * Column count this cell occupies. The no-argument constructor sets SPAN_SIZE_FOUR, while
     * SPAN_SIZE_ONE takes a single column.
     */
    private int spanSize;
    private int mItemType = ITEM_TYPE_NONE;
    /**
     * Type codes are plain ints. setItemType and the two-argument constructor accept any value
     * unchecked, so a bean only gets a matching layout if its code is one the adapter knows.
     */
    public static final int ITEM_TYPE_NONE = 0;
    public static final int ITEM_TYPE_BANNER = 1;
    public static final int ITEM_TYPE_MENU = 2;
    public static final int ITEM_TYPE_MESSAGE = 3;
    public static final int ITEM_TYPE_ACTIVITY = 4;
    public static final int ITEM_TYPE_RECOMMEND = 5;
    public static final int ITEM_TYPE_BANNER_WEB = 6;
    public static final int ITEM_TYPE_MENU_MORE = 7;
    public static final int ITEM_TYPE_MSG_INVITATION = 8;
    public static final int ITEM_TYPE_MSG_REWARD = 9;
    public static final int ITEM_TYPE_MSG_ANNOUNCEMENT = 10;
    public static final int ITEM_TYPE_MSG_SUB = 11;
    public static final int ITEM_TYPE_MSG_CMPLAIN = 12;
    public static final int ITEM_TYPE_MSG_REPAIR = 13;
    public static final int ITEM_TYPE_ACTIVITY_HEAD = 14;
    public static final int ITEM_TYPE_RECOMMEND_HEAD = 15;
    public static final int ITEM_TYPE_BLANK = 16;
    public static final int ITEM_TYPE_FIRM_FEATURE_HEAD = 17;
    public static final int ITEM_TYPE_FIRM_FEATURE = 18;
    public static final int ITEM_TYPE_FIRM_HEADLINE_HEAD = 19;
    public static final int ITEM_TYPE_FIRM_HEADLINE = 20;
    public static final int ITEM_TYPE_FUNCTION_MODULE = 21;
    public static final int ITEM_TYPE_SECOND_LEVEL_TITLE = 22;

    public static final int SPAN_SIZE_ONE = 1;
    public static final int SPAN_SIZE_FOUR = 4;

    /**
     * Lets one cell carry a single child bean (mInfo) or a list of child beans (mList). Both stay
     * null until set, so readers must handle null.
     */
    private RcyCommonItemBean mInfo;
    private List<RcyCommonItemBean> mList;

    public RcyCommonItemBean() {
        this.mItemType = ITEM_TYPE_NONE;
        this.spanSize = SPAN_SIZE_FOUR;
    }

    public RcyCommonItemBean(int itemType, int spanSize) {
        this.mItemType = itemType;
        this.spanSize = spanSize;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setItemType(int itemType) {
        this.mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public RcyCommonItemBean getInfo() {
        return mInfo;
    }

    public void setInfo(RcyCommonItemBean info) {
        mInfo = info;
    }

    public List<RcyCommonItemBean> getList() {
        return mList;
    }

    public void setList(List<RcyCommonItemBean> list) {
        mList = list;
    }
}

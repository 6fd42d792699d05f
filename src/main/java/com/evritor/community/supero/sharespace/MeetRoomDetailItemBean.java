/*
 * Carries the item-type code that BaseMultiItemQuickAdapter reads through getItemType to pick a
 * row layout, with constants numbering the detail screen's sections. The type is set in the
 * constructor and can be replaced later through setItemType.
 */
package com.evritor.community.supero.sharespace;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MeetRoomDetailItemBean implements MultiItemEntity {

    public static final int ITEM_TYPE_BANNER = 1;
    public static final int ITEM_TYPE_DETAIL_CONTENT = 2;
    public static final int ITEM_TYPE_CHOOSE_TIME = 3;
    public static final int ITEM_TYPE_CONDITION_FILTRATE = 4;
    public static final int ITEM_TYPE_ANNOUNCEMENTS = 5;
    public static final int ITEM_TYPE_COMMENT_HEAD = 6;
    public static final int ITEM_TYPE_COMMENT_LIST = 7;
    public static final int ITEM_TYPE_COMMON_HEAD = 8;




    private int mItemType;


    public MeetRoomDetailItemBean(int itemType) {
        mItemType = itemType;
    }

    public void setItemType(int mItemType) {
        this.mItemType = mItemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

}

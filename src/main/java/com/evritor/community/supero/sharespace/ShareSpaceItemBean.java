/*
 * Holds the view type that selects a row layout in ShareSpaceAdapter. Fixed rows are created
 * directly with a type, while RecentActivityBean objects, which are ShareSpaceItemBean subtypes,
 * get their type through setItemType.
 */
package com.evritor.community.supero.sharespace;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShareSpaceItemBean implements MultiItemEntity {

    /**
     * The default until a type is set; the adapter maps no layout to it.
     */
    public final static int ITEM_TYPE_NONE = 0; //初始值

    public final static int ITEM_TYPE_BANNER = 1; //轮播图
    public final static int ITEM_TYPE_FUNCTION_MENU = 2; //功能菜单
    public final static int ITEM_TYPE_ACTIVITY_HEAD = 3; //最近活动头部
    public final static int ITEM_TYPE_ACTIVITY_MESSAGE = 4; //活动消息
    public final static int ITEM_TYPE_ACTIVITY_FOOT = 5; //尾部加载
    public final static int ITEM_TYPE_ACTIVITY_EMPTY = 6; //空数据

    private int mItemType = ITEM_TYPE_NONE;

    public ShareSpaceItemBean() {
    }

    public ShareSpaceItemBean(int itemType) {
        mItemType = itemType;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}

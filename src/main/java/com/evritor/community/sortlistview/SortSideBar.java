package com.evritor.community.sortlistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Letter index bar of the sorted lists.
 */
public class SortSideBar extends SortSideBarVipCard {

    public SortSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

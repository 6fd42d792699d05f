package com.evritor.community.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView whose host refreshes and loads more through OnListViewRefreshListener.
 */
public class RefreshListView extends ListView {

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnListViewRefreshListener {
        void onRefreshing();

        void onLoading();
    }
}

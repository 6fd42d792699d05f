/*
 * Holds a list row that shows a loading state and keeps the LoadStateView from the row's layout so
 * an adapter can drive it.
 */
package com.evritor.community.adapter;

import android.view.View;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 * RecyclerView的Adapter中loadingHolder的部分
 */
public class RecyclerViewLoadingViewHolder extends BaseRecycleViewHolder {
    public LoadStateView mLoadStateView;
    public RecyclerViewLoadingViewHolder(View itemView) {
        super(itemView);
        mLoadStateView=(LoadStateView)itemView.findViewById(com.module.oplus.R.id.layout_loading_status);
    }
}

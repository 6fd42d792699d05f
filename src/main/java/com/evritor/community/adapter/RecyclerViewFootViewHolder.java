/*
 * Holds the footer row shared by the list adapters and looks up its root container once, when the
 * holder is created.
 */
package com.evritor.community.adapter;

import android.view.View;
import android.widget.TextView;

import com.module.oplus.R;

/**
 * RecyclerView的Adapter中footHolder的部分
 */
public class RecyclerViewFootViewHolder extends BaseRecycleViewHolder {
    public TextView tvFoot;
    public View root;
    public RecyclerViewFootViewHolder(View itemView) {
        super(itemView);
        root = itemView.findViewById(com.module.oplus.R.id.ll_root_recycleview_foot);
    }
}

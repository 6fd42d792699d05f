/*
 * Base holder for RecyclerView rows, with int constants that name item kinds. The building and car
 * list adapters return an item's getDataType() as its view type and match it against TYPE_DATA and
 * TYPE_FOOT.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecycleViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_FOOT = 1;
    public static final int TYPE_DATA = 0;
    public static final int TYPE_LOADING = -1;
    public static final int TYPE_HEAD = 2;
    public static final int TYPE_HEAD_PERSON = 3;
    public static final int TYPE_HEAD_COMPANY = 4;
    public static final int TYPE_TITLE = 5;

    public BaseRecycleViewHolder(View itemView) {
        super(itemView);
    }
}

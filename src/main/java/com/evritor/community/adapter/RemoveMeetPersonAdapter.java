/*
 * Binds each string of a draggable list to the tv_meet_person_name text of the row layout given to
 * the constructor, through the base adapter's convert callback.
 */
package com.evritor.community.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.oplus.R;

import java.util.List;

public class RemoveMeetPersonAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    public RemoveMeetPersonAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_meet_person_name, item);
    }
}

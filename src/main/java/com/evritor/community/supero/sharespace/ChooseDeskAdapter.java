/*
 * Adapts ReserveChooseDeskBean rows to two layouts keyed by item type: type 0 shows a desk's name
 * and address, and type 1 is the list footer that ChooseDeskActivity appends after the last page.
 */
package com.evritor.community.supero.sharespace;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.oplus.R;

import java.util.List;

/**
 * 选择会议桌
 */

public class ChooseDeskAdapter extends BaseMultiItemQuickAdapter<ReserveChooseDeskBean, BaseViewHolder> {


    public ChooseDeskAdapter(List<ReserveChooseDeskBean> data) {
        super(data);
        // 0: 普通条目, 1: 底部条目
        addItemType(0, R.layout.item_choose_desk);
        addItemType(1, R.layout.layout_foot_recyclerview);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReserveChooseDeskBean item) {
        if (item.getItemType() == 0) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_addr, item.getAddr());
            // Storing the bean as the row's tag is what lets ChooseDeskActivity's click listener
            // read the selection.
            helper.getConvertView().setTag(item);
        }
    }
}

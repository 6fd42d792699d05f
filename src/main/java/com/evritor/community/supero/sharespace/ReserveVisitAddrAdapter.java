/*
 * Draws the address list with two item types. Type 0 rows use item_choose_visit_addr and show the
 * address, while type 1 rows use the footer layout and receive no data. Each address row's view is
 * tagged with its bean, which ReserveVisitAddrActivity reads back when a row is clicked.
 */
package com.evritor.community.supero.sharespace;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.oplus.R;

import java.util.List;

/**
 * 接访地址 Adapter
 */

public class ReserveVisitAddrAdapter extends BaseMultiItemQuickAdapter<ReserveVisitBean, BaseViewHolder> {


    /**
     * Rows are matched to layouts by each bean's getItemType, so any bean reporting 1 is drawn as
     * the end-of-list footer.
     */
    public ReserveVisitAddrAdapter(List<ReserveVisitBean> data) {
        super(data);
        addItemType(0, R.layout.item_choose_visit_addr);
        addItemType(1, R.layout.layout_foot_recyclerview);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReserveVisitBean item) {
            // Type 1 needs no binding and passes through the switch untouched, so its view never
            // gets a tag.
            switch (item.getItemType()) {
                case 0:
                    helper.setText(R.id.tv_addr, item.getVisitAddr());
                    helper.getConvertView().setTag(item);
                    break;
            }
    }
}

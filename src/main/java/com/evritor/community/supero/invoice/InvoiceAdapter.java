/*
 * Adapts a list of InvoiceBean items to a RecyclerView with two row kinds: type 0 is an invoice
 * row and type 1 is a footer layout. Only invoice rows get data bound; footer rows keep their
 * inflated layout.
 */
package com.evritor.community.supero.invoice;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.List;

public class InvoiceAdapter extends BaseMultiItemQuickAdapter<InvoiceBean, BaseViewHolder> {
    public InvoiceAdapter(List<InvoiceBean> data) {
        super(data);
        addItemType(0, R.layout.item_invoice);
        addItemType(1, R.layout.layout_foot_recyclerview);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceBean item) {
        // Type 1 footer rows skip all binding.
        if (item.getItemType() == 0) {
            helper.setText(R.id.tv_invoice_company_name, item.getTitle());
            // The tax number line is shown with its prefix label only when a buyer tax number is
            // present. Otherwise it is made GONE so it takes no space.
            if (!TextUtils.isEmpty(item.getBuyerTaxNum())) {
                helper.setVisible(R.id.tv_invoice_num, true);
                helper.setText(R.id.tv_invoice_num, Utils.getString(R.string.invoice_num) + item.getBuyerTaxNum());
            } else {
                helper.setGone(R.id.tv_invoice_num, false);
            }
            // Clicks on the edit area go to the adapter's child-click listener. The bean is tagged
            // on both that view and the row so handlers can read it back.
            helper.addOnClickListener(R.id.ll_edit_invoice);
            helper.setTag(R.id.ll_edit_invoice, item);
            helper.getConvertView().setTag(item);
        }
    }
}

/*
 * Fills each row of a list with one bill detail: the fee type name, and the payment amount
 * prefixed with a yuan sign. BillDetailsAdapter uses it as the nested list inside each month row.
 */
package com.evritor.community.individuation.ehouse.adapter;

import android.content.Context;

import com.evritor.community.individuation.ehouse.bean.BillDetailsBean;
import com.module.oplus.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class BillCostListAdapter extends CommonAdapter<BillDetailsBean> {

    public BillCostListAdapter(Context context, int layoutId, List<BillDetailsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BillDetailsBean billDetailsBean, int position) {
        holder.setText(R.id.tv_cost_name, billDetailsBean.getFeeTypeName());
        holder.setText(R.id.tv_cost_money, "¥" + billDetailsBean.getPaymentAmount());
    }
}

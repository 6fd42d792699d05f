/*
 * Shows one month per row with its title and total in bold. It nests that month's bill details
 * inside the row by giving the row's CustomListView a fresh BillCostListAdapter on every bind.
 */
package com.evritor.community.individuation.ehouse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.individuation.ehouse.bean.BillMonthBean;
import com.evritor.community.individuation.ehouse.view.CustomListView;
import com.module.oplus.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class BillDetailsAdapter extends CommonAdapter<BillMonthBean> {

    public BillDetailsAdapter(Context context, int layoutId, List<BillMonthBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BillMonthBean billMonthBean, int position) {
        holder.setText(R.id.tv_month_name, billMonthBean.getTitle());
        TextView month_name = holder.getView(R.id.tv_month_name);
        // Bold is set on every bind because a recycled row reuses the same view and paint.
        month_name.getPaint().setFakeBoldText(true); //字体加粗

        holder.setText(R.id.tv_month_cost_money, "¥" + billMonthBean.getTotalAmount());
        TextView month_cost_money = holder.getView(R.id.tv_month_cost_money);
        month_cost_money.getPaint().setFakeBoldText(true); //字体加粗

        View convertView = holder.getConvertView();
        // A new adapter is built on each bind, so a recycled row shows the current month's details
        // and not the previous month's.
        CustomListView yourListView = (CustomListView) convertView.findViewById(R.id.rcl_bill_details_list);
        BillCostListAdapter commonAdapter = new BillCostListAdapter(mContext, R.layout.item_cost_list, billMonthBean.getBillDetailList());
        yourListView.setAdapter(commonAdapter);
    }
}

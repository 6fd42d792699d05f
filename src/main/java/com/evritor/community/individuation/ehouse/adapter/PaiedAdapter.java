/*
 * Shows one payment month per row with its total, a status label, and a payment icon. Clicks on
 * that icon go through the adapter's child-click listener.
 */
package com.evritor.community.individuation.ehouse.adapter;

import android.util.TypedValue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.individuation.ehouse.bean.PaymentMonthBean;
import com.module.oplus.R;

import java.util.List;

public class PaiedAdapter extends BaseQuickAdapter<PaymentMonthBean, BaseViewHolder> {
    public PaiedAdapter(int layoutResId, List<PaymentMonthBean> paidEntityList) {
        super(layoutResId, paidEntityList);
    }

    @Override
    protected void convert(BaseViewHolder holder, PaymentMonthBean paidEntity) {
        holder.setText(R.id.tv_pay_month, paidEntity.getPaymentMonth());
        holder.setText(R.id.tv_pay_total, "本期缴费费用合计¥" + paidEntity.getTotalAmount());
        // When the status equals the unpaid text, the label shows a prompt to pay instead; any
        // other status is shown as given.
        if("未缴费".equals(paidEntity.getPaymentStatus())){
            holder.setText(R.id.tv_pay_state, "去缴费");
        }else{
            holder.setText(R.id.tv_pay_state, paidEntity.getPaymentStatus());
        }
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's selectableItemBackground, so each row gets that theme's standard
        // touch feedback as its background.
        mContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        holder.getConvertView().setBackgroundResource(typedValue.resourceId);
        holder.addOnClickListener(R.id.iv_payment);
    }
}

/*
 * Renders transaction history as a list that mixes month headers (type 1) with transaction rows
 * (type 0). Headers show a year-month text. Rows show the amount and order name as given, the
 * creation time formatted through WalletUtils.transferToDate, and a fixed icon. Items of any other
 * type get no binding.
 */
package com.evritor.community.wallet.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.wallet.bean.TransactionRecordBean;
import com.evritor.community.wallet.utils.WalletUtils;
import com.module.oplus.R;

import java.util.List;

public class TransactionRecordListAdapter extends BaseMultiItemQuickAdapter<TransactionRecordBean, BaseViewHolder> {

    private static final String TAG = "TransactionRecordListAd";
    private Context mContext;

    /**
     * The list is untyped, so its elements are checked only when convert receives them as
     * TransactionRecordBean.
     */
    public TransactionRecordListAdapter(Context context, List data) {
        super(data);
        mContext = context;
        // 1: date header, 0: account detail
        addItemType(1, R.layout.item_transaction_record_date);
        addItemType(0, R.layout.item_transaction_record_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecordBean item) {
        switch (item.getItemType()) {
            case 1:
                // Logs on every bind of a header row.
                LogUtils.d(TAG, "convert TYPE_DATE");
                helper.setText(R.id.tv_date, item.getYearMonth());
                break;
            case 0:
                LogUtils.d(TAG, "convert TYPE_ACCOUNT");
                ImageView iv_head_portrait = helper.getView(R.id.iv_head_portrait);
                TextView tv_order_time = helper.getView(R.id.tv_order_time);
                TextView tv_order_name = helper.getView(R.id.tv_order_name);
                TextView tv_order_amount = helper.getView(R.id.tv_order_amount);

                tv_order_amount.setText(item.getAmount());
                tv_order_name.setText(item.getOrderName());
                tv_order_time.setText(WalletUtils.transferToDate(item.getCreateTime()));
                // Every transaction row shows the same icon, whatever the order is.
                iv_head_portrait.setImageResource(R.drawable.icon_wallet_transction_normal);


                break;


        }

    }



}

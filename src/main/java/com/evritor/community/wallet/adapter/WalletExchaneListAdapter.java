/*
 * Lists wallet account movements, binding each type 0 entry's business name, creation time and
 * amount into a detail row.
 */
package com.evritor.community.wallet.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.wallet.http.bean.AccountDetailBean;
import com.evritor.community.wallet.utils.WalletUtils;
import com.module.oplus.R;

import java.util.List;

public class WalletExchaneListAdapter extends BaseMultiItemQuickAdapter<AccountDetailBean.DataBean, BaseViewHolder> {
    public static final int TPYE_DETAIL = 0;

    public WalletExchaneListAdapter(List<AccountDetailBean.DataBean> data) {
        super(data);
        addItemType(TPYE_DETAIL, R.layout.item_wallet_exchange_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailBean.DataBean item) {
        // Entries of any other type are left unbound.
        if (item.getItemType() == TPYE_DETAIL) {
            bindWalletExchangeDetialData(helper, item);
        }
    }

    private void bindWalletExchangeDetialData(BaseViewHolder helper, AccountDetailBean.DataBean item) {
        helper.setText(R.id.tv_item_name, item.getBusinessName());
        // createTime arrives as a string and is parsed with Long.valueOf, so a null or non-numeric
        // value throws NumberFormatException before any formatting happens.
        helper.setText(R.id.tv_item_date, WalletUtils.transferLongToDate(Long.valueOf(item.getCreateTime())));
        helper.setText(R.id.tv_item_number, item.getAmount());
    }


}

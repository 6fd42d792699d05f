/*
 * Lists payment options for the user to choose one. Type 0 rows show an icon and a name, with card
 * type and last four digits for bank cards, plus a check mark when the item is selected. Tapping a
 * row clears the select flag on every item, sets it on the tapped position, and rebinds the whole
 * list so a single check mark shows. A layout is registered for type 101 rows, but convert binds
 * nothing for them.
 */
package com.evritor.community.wallet.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.wallet.http.bean.SelectBankCardPayBean;
import com.evritor.community.wallet.utils.WalletUtils;
import com.module.oplus.R;

import java.util.List;

public class BankCardListAdapter extends BaseMultiItemQuickAdapter<SelectBankCardPayBean, BaseViewHolder> {


    public static final int ITEM_TPYE_BANK_NAME = 0;

    public static final int ITEM_TPYE_ADD_BANK = 101;

    /**
     * This is the same list reference given to the superclass, so the click handler changes the
     * very items the adapter displays.
     */
    private List<SelectBankCardPayBean> mDataList;

    public BankCardListAdapter(List<SelectBankCardPayBean> data) {
        super(data);
        mDataList = data;
        addItemType(ITEM_TPYE_BANK_NAME, R.layout.item_bank_card);
        addItemType(ITEM_TPYE_ADD_BANK, R.layout.item_bank_nam);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, SelectBankCardPayBean selectBankCardBean) {
        if (selectBankCardBean.getItemType() == ITEM_TPYE_BANK_NAME) {
            bindBankNameData(baseViewHolder, selectBankCardBean);
            final ImageView iv_select = baseViewHolder.getView(R.id.iv_select);
            if (selectBankCardBean.isSelect()) {
                iv_select.setVisibility(View.VISIBLE);
            } else {
                iv_select.setVisibility(View.GONE);
            }

            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag first is what keeps the selection to one item.
                    for (SelectBankCardPayBean bankCardBean : mDataList) {
                        bankCardBean.setSelect(false);
                    }
                    // The position is read when the click happens rather than when the row is
                    // bound, because the holder may since have been rebound to another item.
                    SelectBankCardPayBean bankCardBean = mDataList.get(baseViewHolder.getAdapterPosition());
                    bankCardBean.setSelect(true);
                    // A full rebind is needed because the previously selected row, which may be
                    // anywhere in the list, must hide its check mark.
                    notifyDataSetChanged();
                }
            });
        }
    }

    private void bindBankNameData(BaseViewHolder baseViewHolder, SelectBankCardPayBean selectBankCardBean) {
        // The icon is looked up by bank name in the WalletUtils map.
        baseViewHolder.setImageResource(R.id.iv_icon, WalletUtils.setBankImgAndNmaeMap().get(selectBankCardBean.getBankName()));

        if (selectBankCardBean.isBankCard()) {
            String bankName = selectBankCardBean.getBankName();
            // A card type of "1" is labelled debit; anything else is labelled credit.
            String cardType = "1".equals(selectBankCardBean.getCardType()) ? "储蓄卡" : "信用卡";
            String bankCardNo = selectBankCardBean.getBankCardNo();
            // Only the last four characters are kept; for example "6222020012345678" with 中国银行 and
            // type "1" gives the label "中国银行-储蓄卡(5678)".
            bankCardNo = bankCardNo.substring(bankCardNo.length() - 4);

            baseViewHolder.setText(R.id.tv_name, bankName + "-" + cardType + "(" + bankCardNo + ")");
        } else {
            // Options that are not bank cards show only their name.
            baseViewHolder.setText(R.id.tv_name, selectBankCardBean.getBankName());
        }

    }
}

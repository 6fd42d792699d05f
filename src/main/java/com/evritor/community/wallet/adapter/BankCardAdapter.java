/*
 * Binds saved bank cards into a multi-type list in which only item type 0 has a layout. Each card
 * row shows a bank-specific background, a masked card number and a debit/credit label. A long
 * press reveals that row's delete overlay and passes the delete icon and the card to the
 * registered OnDeleteCardListener. The overlay views are cached in fields taken from the most
 * recently bound or long-pressed row, so showDeleteCard acts only on that row. getDatas exposes
 * the backing list, which SwipeCardCallBack reorders in place.
 */
package com.evritor.community.wallet.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.wallet.bean.BankCardBean;
import com.evritor.community.wallet.utils.WalletUtils;
import com.module.oplus.R;

import java.util.List;

public class BankCardAdapter extends BaseMultiItemQuickAdapter<BankCardBean, BaseViewHolder> {

    private OnDeleteCardListener mOnDeleteCardListener;
    private List<BankCardBean> mData;
    private FrameLayout mFlDeleteBankCard;
    private ImageView mIv_delete;

    public BankCardAdapter(List<BankCardBean> data) {
        super(data);
        mData = data;
        addItemType(0, R.layout.item_bank_card_page);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BankCardBean item) {
        if (item.getItemType() == 0) {
            // The background drawable is looked up by bank name in the map that WalletUtils
            // builds.
            helper.setImageResource(R.id.iv_card_background, WalletUtils.generateBankCardBackground().get(item.getBankName()));
            String bankCardNumber = item.getBankCardNumber();
            // Keeps only the first and last four characters, so "6222020012345678" becomes "6222
            // **** **** 5678"; a number shorter than four characters makes substring throw.
            String show = bankCardNumber.substring(0, 4) + " " + "****" + " " + "****" + " " + bankCardNumber.substring(bankCardNumber.length() - 4);
            helper.setText(R.id.tv_bank_card_number, show);
            // A type of "1" shows 储蓄卡 (debit); any other value, null included, shows 信用卡 (credit).
            helper.setText(R.id.tv_bank_card_type, "1".equals(item.getBankCarType()) ? "储蓄卡" : "信用卡");

            // These fields are overwritten on every bind, so after scrolling they point at
            // whichever row was bound last.
            mFlDeleteBankCard = (FrameLayout) helper.itemView.findViewById(R.id.fl_delete_bank_card);
            mIv_delete = (ImageView) helper.itemView.findViewById(R.id.iv_delete);
            /**
             * 长按删除银行卡
             */
            helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The views are resolved again from the pressed view so that showDeleteCard
                    // targets the row that was actually pressed.
                    mFlDeleteBankCard = (FrameLayout) v.findViewById(R.id.fl_delete_bank_card);
                    mIv_delete = (ImageView) v.findViewById(R.id.iv_delete);
                    showDeleteCard(true);
                    if (mOnDeleteCardListener != null) {
                        mOnDeleteCardListener.onLongClick(mIv_delete, item);
                    }

                    // Returning false leaves the long press unconsumed, so the view's normal click
                    // handling can still run after it.
                    return false;
                }
            });


        }
    }

    public List<BankCardBean> getDatas() {
        return mData;
    }

    public void setOnDeleteCardListener(OnDeleteCardListener onDeleteCardListener) {
        mOnDeleteCardListener = onDeleteCardListener;
    }

    /**
     * Works on the cached overlay from the last bind or long press; if no row has been bound yet,
     * the field is still null.
     */
    public void showDeleteCard(boolean show) {
        if (show) {
            mFlDeleteBankCard.setVisibility(View.VISIBLE);
        } else {
            mFlDeleteBankCard.setVisibility(View.GONE);
        }
    }

    /**
     * Callback that receives the pressed row's delete icon and its card.
     */
    public interface OnDeleteCardListener {
        void onLongClick(ImageView iv, BankCardBean bankCardBean);
    }
}

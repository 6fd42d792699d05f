/*
 * Binds reserve-desk cards into a two-type list: type 0 rows show a desk card, and type 2 rows use
 * a footer layout that gets no data. For each card row, convert picks the background and payment
 * row from the shared mIsShow flag. It then shows the rmb price, the fwp price, both or neither,
 * according to the card's pay-type string, and fills in the title, introduction and description
 * texts.
 */
package com.evritor.community.supero.sharespace;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.List;

/**
 * 预定工位适配器
 */

public class ReserveDeskAdapter extends BaseMultiItemQuickAdapter<ReserveDeskBean.CardBean, BaseViewHolder> {
    /**
     * Shared by every card row: true shows the payment row on the group background, false hides it
     * and uses the plain reserve-desk background.
     */
    private boolean mIsShow;

    /**
     * Only stores the flag; rows already on screen keep their old look until the adapter binds
     * them again.
     */
    public void setIsShow(boolean isShow) {
        mIsShow = isShow;
    }

    /**
     * Item type 0 maps to the desk card layout and type 2 to the footer layout; a card reporting
     * any other type has no layout registered here.
     */
    public ReserveDeskAdapter(List<ReserveDeskBean.CardBean> data) {
        super(data);
        addItemType(0, R.layout.item_reserve_desk);
        addItemType(2, R.layout.layout_foot_recyclerview);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReserveDeskBean.CardBean item) {
        // Type 0 rows are fully filled in, type 2 footer rows are left as inflated, and any other
        // type falls through without binding.
        switch (item.getItemType()) {
            case 0:
                LinearLayout linearLayout = helper.getView(R.id.ll_reserve_desk_bg);
                // Both branches set the payment row and the background, because a recycled row may
                // still show the other state from its last card.
                if (mIsShow) {
                    helper.setVisible(R.id.ll_payment, true);
                    linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.fwp_card_group));
                } else {
                    helper.setGone(R.id.ll_payment, false);
                    linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.reserve_desk_bg));
                }
                // Every pay-type branch sets both price views, so a recycled row never keeps a
                // price from a previous card. setGone(id, false) removes the view from the layout,
                // while setVisible(id, true) shows it. For example, pay type "2" shows only "fwp
                // label + formatted PayAmountFWP".
                if (!TextUtils.isEmpty(item.getPayType())) {
                    switch (item.getPayType()) {
                        case "1":
                            //只有rmb
                            helper.setGone(R.id.tv_reserve_desk_price_fwp, false);
                            helper.setVisible(R.id.tv_reserve_desk_price_rmb, true);
                            helper.setText(R.id.tv_reserve_desk_price_rmb, Utils.getString(R.string.type_rmb) + ShareSpaceUtils.formartMoney(item.getPayAmount()));
                            break;
                        case "2":
                            //只有fwp
                            helper.setVisible(R.id.tv_reserve_desk_price_fwp, true);
                            helper.setGone(R.id.tv_reserve_desk_price_rmb, false);
                            helper.setText(R.id.tv_reserve_desk_price_fwp, Utils.getString(R.string.type_fwp) + ShareSpaceUtils.formartMoney(item.getPayAmountFWP()));
                            break;
                        case "3":
                            //两个都有
                            helper.setVisible(R.id.tv_reserve_desk_price_fwp, true);
                            helper.setVisible(R.id.tv_reserve_desk_price_rmb, true);
                            helper.setText(R.id.tv_reserve_desk_price_rmb, Utils.getString(R.string.type_rmb) + ShareSpaceUtils.formartMoney(item.getPayAmount()));
                            helper.setText(R.id.tv_reserve_desk_price_fwp, Utils.getString(R.string.type_fwp) + ShareSpaceUtils.formartMoney(item.getPayAmountFWP()));
                            break;
                        default:
                            //都不显示
                            helper.setGone(R.id.tv_reserve_desk_price_fwp, false);
                            helper.setGone(R.id.tv_reserve_desk_price_rmb, false);
                            break;
                    }
                } else {
                    helper.setGone(R.id.tv_reserve_desk_price_fwp, false);
                    helper.setGone(R.id.tv_reserve_desk_price_rmb, false);
                }

                helper.setText(R.id.tv_reserve_desk_name, item.getTitle());
                helper.setText(R.id.tv_reserve_desk_use_times, item.getIntroduction());
                helper.setText(R.id.tv_reserve_desk_kind_name, item.getDescription());
                // Stores the bound card as the row view's tag, so code holding only the view can
                // get the card back.
                helper.getConvertView().setTag(item);
                break;
            // Footer rows need no binding.
            case 2:
                break;
        }
        // Registered for every row type, including footers, so the adapter's child-click callback
        // receives taps on the how-to-use view.
        helper.addOnClickListener(R.id.ll_how_to_use);
    }
}

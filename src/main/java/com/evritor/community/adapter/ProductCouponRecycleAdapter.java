/*
 * Shows a list of coupons in a RecyclerView, with each model's data type choosing a coupon card or
 * a footer row. Each card displays amounts and validity dates, a unit and type label chosen by
 * whether the coupon is a discount, and a claim button whose state follows the coupon's achievable
 * status. The button is tagged with its coupon and wired, when the holder is created, to the
 * listener given to setAchieveCouponListener, so that listener must be set before rows are built.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.data.CouponBaseModel;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ProductCouponRecycleAdapter extends RecyclerView.Adapter {
    /**
     * Optional; when null, strings are read from each row's own context.
     */
    private Activity root;
    private List<CouponBaseModel> mCouponBaseModelList;
    private View.OnClickListener achieveCouponListener;

    public ProductCouponRecycleAdapter(Activity root) {
        this.root = root;
        // Starts with an empty list so the count and view-type calls never meet null.
        setList(null);
    }

    /**
     * Stores the list as given, with no null check and no redraw, and leaves root null.
     */
    public ProductCouponRecycleAdapter(List<CouponBaseModel> mCouponBaseModelList) {
        this.mCouponBaseModelList = mCouponBaseModelList;
    }

    public void setList(List<CouponBaseModel> mCouponBaseModelList) {
        // Null becomes an empty list; any other list is kept by reference, and every row is
        // redrawn.
        this.mCouponBaseModelList = mCouponBaseModelList == null ? new ArrayList<CouponBaseModel>() : mCouponBaseModelList;
        notifyDataSetChanged();
    }

    public void setAchieveCouponListener(View.OnClickListener achieveCouponListener) {
        this.achieveCouponListener = achieveCouponListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // 0: coupon item, 1: footer
        if (0 == viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_product_coupon, parent, false);
            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder = new ProductCouponViewHolder(v);
        } else if (1 == viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            RecyclerViewFootViewHolder holder1 = new RecyclerViewFootViewHolder(v);
            holder = holder1;
        } else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductCouponViewHolder) {
            ProductCouponViewHolder realHolder = (ProductCouponViewHolder) holder;
            // Falls back to the item view's context when the adapter was built from a list only.
            Context root = this.root != null ? this.root : holder.itemView.getContext();
            final CouponBaseModel curModel = mCouponBaseModelList.get(position);

            realHolder.tvDeductibleMount.setText(curModel.getDeductibleAmount());
            realHolder.tvPurchaseAmount.setText(curModel.getPurchaseAmountString());
            // The resource is a format string that takes the start and end times in that order.
            realHolder.tvUseEffectiveTime.setText(String.format(root.getString(R.string.tv_effective_time_coupon), curModel.getEffectiveTime(), curModel.getIneffectiveTime()));
            // The tag lets achieveCouponListener read which coupon was tapped.
            realHolder.btnAchieveCoupon.setTag(curModel);

            // Discount coupons get the discount unit and type label; all others get the money unit
            // and the normal label.
            if (curModel.isDiscountCoupon()) {
                realHolder.tvUnit.setText(root.getString(R.string.discount_unit_coupon_cn));
                realHolder.tvCouponType.setText(root.getString(R.string.coupon_type_discount));
            } else {
                realHolder.tvUnit.setText(root.getString(R.string.money_unit_rmb_cn));
                realHolder.tvCouponType.setText(root.getString(R.string.coupon_type_normal));
            }

            // Status 0 enables the claim button and status 1 disables it; any other value leaves
            // the text and enabled state from the holder's previous binding.
            if (curModel.getAchievableStatus() == 0) {
                realHolder.btnAchieveCoupon.setText(root.getString(R.string.tv_coupon_achievable));
                realHolder.btnAchieveCoupon.setEnabled(true);
            } else if (curModel.getAchievableStatus() == 1) {
                realHolder.btnAchieveCoupon.setText(root.getString(R.string.tv_coupon_unachievable));
                realHolder.btnAchieveCoupon.setEnabled(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mCouponBaseModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the model and must be 0 or 1.
        return mCouponBaseModelList.get(position).getDataType();
    }

    class ProductCouponViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.tv_deductible_mount)
        TextView tvDeductibleMount;
        @BindView(R.id.tv_purchase_amount)
        TextView tvPurchaseAmount;
        @BindView(R.id.tv_use_effective_time)
        TextView tvUseEffectiveTime;
        @BindView(R.id.btn_achieve_coupon)
        Button btnAchieveCoupon;
        @BindView(R.id.iv_logo_coupon)
        ImageView ivLogoCoupon;
        @BindView(R.id.tv_unit_coupon)
        TextView tvUnit;
        @BindView(R.id.tv_type_coupon)
        TextView tvCouponType;

        public ProductCouponViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because btnAchieveCoupon is null until ButterKnife fills
            // it.
            ButterKnife.bind(this, itemView);
            // The listener is captured now, so later calls to setAchieveCouponListener do not
            // reach holders already created.
            btnAchieveCoupon.setOnClickListener(achieveCouponListener);
        }
    }


}

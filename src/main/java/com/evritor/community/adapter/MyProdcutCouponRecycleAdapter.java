/*
 * Lists a person's product coupons in a RecyclerView, with each row's kind taken from its model's
 * data type: 4 for a coupon card and 1 for a footer. setList replaces the backing list and
 * refreshes the whole view. onBindViewHolder fills a card from the model's nested coupon bean,
 * then styles it by the model's use status. Click and long-click listeners are read once, when a
 * holder is constructed, so they must be set before rows are created. Each card's container
 * carries its model as its tag. delete removes one model and calls the delete-complete listener
 * once one or no entries remain.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.data.CouponBaseModel;
import com.evritor.community.data.ProductCouponPersonalBaseModel;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MyProdcutCouponRecycleAdapter extends RecyclerView.Adapter {
    /**
     * Never null after construction. setList stores the caller's list itself, so delete removes
     * from that same list object.
     */
    private List<ProductCouponPersonalBaseModel> mCouponModels;
    /**
     * Copied onto a holder only in its constructor. Replacing this field later affects only
     * holders created afterwards.
     */
    private View.OnClickListener checkCouponListener;
    private View.OnLongClickListener deleteListener;
    /**
     * Supplies the format string, colors and Glide context used while binding.
     */
    private Fragment root;
    /**
     * delete calls this without a null check whenever it leaves one or no entries, so it must be
     * set before such a delete.
     */
    private OnDeleteCompleteListener mOnDeleteCompleteListener;

    public void setOnDeleteCompleteListener(OnDeleteCompleteListener onDeleteCompleteListener) {
        this.mOnDeleteCompleteListener = onDeleteCompleteListener;
    }

    public MyProdcutCouponRecycleAdapter(Fragment root) {
        this.root = root;
        // Starts with an empty list, so getItemCount is 0 until real data arrives.
        setList(null);
    }

    public void setList(List<ProductCouponPersonalBaseModel> models) {
        // A null argument becomes a fresh empty list. This keeps getItemCount and getItemViewType
        // from ever dereferencing null.
        mCouponModels = models == null ? new ArrayList<ProductCouponPersonalBaseModel>() : models;
        notifyDataSetChanged();
    }

    public void setCheckCouponListener(View.OnClickListener checkCouponListener) {
        this.checkCouponListener = checkCouponListener;
    }

    public void setDeleteListener(View.OnLongClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches inflate against the parent without attaching to it, then override the
        // layout params to full width and wrapped height.
        View itemView = null;
        // 4: coupon item, 1: list footer
        if (4 == viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_food_my_coupon, parent, false);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new ProductCouponViewHolder(itemView);
        } else if (1 == viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(itemView);
        } else {
            // Reached for any other data type a model returns. For example, a model with data type
            // 0 makes row creation throw.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fall through, so footer rows get no per-position binding.
        if (holder instanceof ProductCouponViewHolder) {
            ProductCouponViewHolder productCouponViewHolder = (ProductCouponViewHolder) holder;
            ProductCouponPersonalBaseModel couponPersonalBaseModel = mCouponModels.get(position);
            CouponBaseModel model = couponPersonalBaseModel.getCourtesyCardBean();
            // With a bean, the description block and the validity text are shown and filled.
            // Without one, both are only made invisible, so they keep their space in the row.
            if (model != null) {
                ViewUtil.visiable(productCouponViewHolder.rlDecscriptionCoupon);
                ViewUtil.visiable(productCouponViewHolder.tvEffectiveTimeCoupon);
                productCouponViewHolder.tvTypeCoupon.setText(model.getTitle());
                productCouponViewHolder.tvDeductibleAmountCoupon.setText(model.getDeductibleAmount());
                productCouponViewHolder.tvPurchaseAmountCoupon.setText(model.getPurchaseAmountString());
                productCouponViewHolder.tvUseTypeCoupon.setText(model.getDescribeContent());
                // The coupon time string is formatted with two arguments in order: the effective
                // time, then the ineffective time.
                productCouponViewHolder.tvEffectiveTimeCoupon.setText(String.format(root.getString(R.string.tv_effective_time_coupon), model.getEffectiveTime(), model.getIneffectiveTime()));
                GlideUtil.loadPic(root, model.getImgUrl(), productCouponViewHolder.ivLogoCoupon, R.drawable.pic_smallpicplaceholder);
                // Exactly one unit view stays visible: the discount unit for discount coupons,
                // otherwise the money unit.
                if (model.isDiscountCoupon()) {
                    ViewUtil.visiable(productCouponViewHolder.tvUnitDiscount);
                    ViewUtil.gone(productCouponViewHolder.tvUnitRmb);
                } else {
                    ViewUtil.gone(productCouponViewHolder.tvUnitDiscount);
                    ViewUtil.visiable(productCouponViewHolder.tvUnitRmb);
                }
            } else {
                ViewUtil.invisible(productCouponViewHolder.rlDecscriptionCoupon);
                ViewUtil.invisible(productCouponViewHolder.tvEffectiveTimeCoupon);
            }
            // Use status selects the styling. Status 2 gets a red amount, a green validity strip
            // and no status stamp. Statuses 3 and 4 gray everything and show their own stamp
            // image. Any other value grays the amount and strip and hides the stamp.
            if (couponPersonalBaseModel.getUseStatus() == 2) {//可用
                productCouponViewHolder.tvDeductibleAmountCoupon.setTextColor(root.getResources().getColor(R.color.red_product_price));
                productCouponViewHolder.rlEffectiveTimeCoupon.setBackgroundColor(root.getResources().getColor(R.color.green_coupon_useable));
                productCouponViewHolder.tvUnitRmb.setTextColor(root.getResources().getColor(R.color.theme_black));
                // The discount unit's background is set from a color resource id via
                // setBackgroundResource, not from a resolved color value.
                productCouponViewHolder.tvUnitDiscount.setBackgroundResource(R.color.red_product_price);
                ViewUtil.gone(productCouponViewHolder.ivCouponStatus);
            } else if (couponPersonalBaseModel.getUseStatus() == 3) {//已使用
                productCouponViewHolder.tvDeductibleAmountCoupon.setTextColor(root.getResources().getColor(R.color.gray_original_price));
                productCouponViewHolder.rlEffectiveTimeCoupon.setBackgroundColor(root.getResources().getColor(R.color.gray_original_price));
                productCouponViewHolder.tvUnitRmb.setTextColor(root.getResources().getColor(R.color.gray_original_price));
                productCouponViewHolder.tvUnitDiscount.setBackgroundResource(R.color.gray_original_price);
                ViewUtil.visiable(productCouponViewHolder.ivCouponStatus);
                productCouponViewHolder.ivCouponStatus.setImageResource(R.drawable.acc_ransom);
            } else if (couponPersonalBaseModel.getUseStatus() == 4) {//已过期
                productCouponViewHolder.tvDeductibleAmountCoupon.setTextColor(root.getResources().getColor(R.color.gray_original_price));
                productCouponViewHolder.rlEffectiveTimeCoupon.setBackgroundColor(root.getResources().getColor(R.color.gray_original_price));
                productCouponViewHolder.tvUnitRmb.setTextColor(root.getResources().getColor(R.color.gray_original_price));
                productCouponViewHolder.tvUnitDiscount.setBackgroundResource(R.color.gray_original_price);
                ViewUtil.visiable(productCouponViewHolder.ivCouponStatus);
                productCouponViewHolder.ivCouponStatus.setImageResource(R.drawable.acc_expire);
            } else {
                // This fallback leaves the unit text color and the discount background as they
                // were, whatever status last used this holder.
                productCouponViewHolder.tvDeductibleAmountCoupon.setTextColor(root.getResources().getColor(R.color.gray_original_price));
                productCouponViewHolder.rlEffectiveTimeCoupon.setBackgroundColor(root.getResources().getColor(R.color.gray_original_price));
                ViewUtil.gone(productCouponViewHolder.ivCouponStatus);
            }
            // Re-tagging on every bind keeps the tag matched to the current position's model when
            // a holder is reused. The click and long-click listeners receive this container as
            // their view.
            productCouponViewHolder.rlCouponInfoContainer.setTag(couponPersonalBaseModel);
        }
    }

    @Override
    public int getItemCount() {
        return mCouponModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes straight from the model. A footer therefore has to be an entry in the
        // same list, whose data type is 1.
        return mCouponModels.get(position).getDataType();
    }

    /**
     * Non-static inner class, so its constructor can read the adapter's current listener fields.
     */
    class ProductCouponViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.tv_type_coupon)
        TextView tvTypeCoupon;
        @BindView(R.id.iv_logo_coupon)
        ImageView ivLogoCoupon;
        @BindView(R.id.tv_money_unit)
        TextView tvUnitRmb;
        @BindView(R.id.tv_discount_unit)
        TextView tvUnitDiscount;
        @BindView(R.id.tv_deductible_amount_coupon)
        TextView tvDeductibleAmountCoupon;
        @BindView(R.id.tv_purchase_amount_coupon)
        TextView tvPurchaseAmountCoupon;
        @BindView(R.id.tv_use_type_coupon)
        TextView tvUseTypeCoupon;
        @BindView(R.id.rl_decscription_coupon)
        RelativeLayout rlDecscriptionCoupon;
        @BindView(R.id.tv_effective_time_coupon)
        TextView tvEffectiveTimeCoupon;
        @BindView(R.id.rl_effective_time_coupon)
        RelativeLayout rlEffectiveTimeCoupon;
        @BindView(R.id.iv_coupon_status)
        ImageView ivCouponStatus;

        @BindView(R.id.rl_coupon_info_container)
        PercentRelativeLayout rlCouponInfoContainer;

        public ProductCouponViewHolder(View view) {
            super(view);
            // Binding has to come first, because rlCouponInfoContainer is null until
            // ButterKnife.bind fills it.
            ButterKnife.bind(this, view);
            rlCouponInfoContainer.setOnClickListener(checkCouponListener);
            rlCouponInfoContainer.setOnLongClickListener(deleteListener);
        }
    }

    /**
     * Matches with equals and removes only the first match. A model that is not in the list gives
     * index -1, and remove(-1) throws IndexOutOfBoundsException.
     */
    public void delete(ProductCouponPersonalBaseModel baseModel) {
        int index = mCouponModels.indexOf(baseModel);
        mCouponModels.remove(index);
        notifyItemRemoved(index);
        // Fires on size 1 as well as empty. For example, deleting one of two entries leaves size 1
        // and calls onDeleteCompleted(true), whatever the remaining entry is.
        if (mCouponModels.isEmpty() || mCouponModels.size() == 1) {
            mOnDeleteCompleteListener.onDeleteCompleted(true);
        }
    }

    public interface OnDeleteCompleteListener {
        void onDeleteCompleted(boolean isCompleted);
    }
}

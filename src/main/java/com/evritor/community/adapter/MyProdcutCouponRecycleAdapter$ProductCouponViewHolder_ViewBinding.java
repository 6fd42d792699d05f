/*
 * Wires each view field of a coupon row holder to the matching child of the row's view, and later
 * clears those fields. The constructor keeps the holder and looks up twelve ids in the source
 * view, filling the holder's fields of the same names. unbind nulls the same twelve fields. It can
 * run only once per binding object, because it clears the stored holder first and throws if the
 * holder is already gone.
 */
package com.evritor.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class MyProdcutCouponRecycleAdapter$ProductCouponViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. It is null once unbind has run, and that null is how a
   * second unbind call is detected.
   */
  private MyProdcutCouponRecycleAdapter.ProductCouponViewHolder target;

  @UiThread
  public MyProdcutCouponRecycleAdapter$ProductCouponViewHolder_ViewBinding(MyProdcutCouponRecycleAdapter.ProductCouponViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. The quoted field
    // description labels the error that Butter Knife raises when the view is missing.
    target.tvTypeCoupon = Utils.findRequiredViewAsType(source, R.id.tv_type_coupon, "field 'tvTypeCoupon'", TextView.class);
    target.ivLogoCoupon = Utils.findRequiredViewAsType(source, R.id.iv_logo_coupon, "field 'ivLogoCoupon'", ImageView.class);
    // Here the field name and the layout id differ (tvUnitRmb and tv_money_unit), so both must
    // stay in step with the @BindView annotations in the holder.
    target.tvUnitRmb = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tvUnitRmb'", TextView.class);
    target.tvUnitDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount_unit, "field 'tvUnitDiscount'", TextView.class);
    target.tvDeductibleAmountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_deductible_amount_coupon, "field 'tvDeductibleAmountCoupon'", TextView.class);
    target.tvPurchaseAmountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_purchase_amount_coupon, "field 'tvPurchaseAmountCoupon'", TextView.class);
    target.tvUseTypeCoupon = Utils.findRequiredViewAsType(source, R.id.tv_use_type_coupon, "field 'tvUseTypeCoupon'", TextView.class);
    target.rlDecscriptionCoupon = Utils.findRequiredViewAsType(source, R.id.rl_decscription_coupon, "field 'rlDecscriptionCoupon'", RelativeLayout.class);
    target.tvEffectiveTimeCoupon = Utils.findRequiredViewAsType(source, R.id.tv_effective_time_coupon, "field 'tvEffectiveTimeCoupon'", TextView.class);
    target.rlEffectiveTimeCoupon = Utils.findRequiredViewAsType(source, R.id.rl_effective_time_coupon, "field 'rlEffectiveTimeCoupon'", RelativeLayout.class);
    target.ivCouponStatus = Utils.findRequiredViewAsType(source, R.id.iv_coupon_status, "field 'ivCouponStatus'", ImageView.class);
    // The cast target must match the view type declared in the layout, here PercentRelativeLayout
    // rather than a plain RelativeLayout.
    target.rlCouponInfoContainer = Utils.findRequiredViewAsType(source, R.id.rl_coupon_info_container, "field 'rlCouponInfoContainer'", PercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProdcutCouponRecycleAdapter.ProductCouponViewHolder target = this.target;
    // A second unbind call on the same binding throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is dropped before its fields are nulled, so the IllegalStateException
    // check above catches any repeat call.
    this.target = null;

    target.tvTypeCoupon = null;
    target.ivLogoCoupon = null;
    target.tvUnitRmb = null;
    target.tvUnitDiscount = null;
    target.tvDeductibleAmountCoupon = null;
    target.tvPurchaseAmountCoupon = null;
    target.tvUseTypeCoupon = null;
    target.rlDecscriptionCoupon = null;
    target.tvEffectiveTimeCoupon = null;
    target.rlEffectiveTimeCoupon = null;
    target.ivCouponStatus = null;
    target.rlCouponInfoContainer = null;
  }
}

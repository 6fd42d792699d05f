/*
 * Binds the twelve views of a coupon data holder. The constructor looks up each view by id in the
 * inflated source and assigns it to the matching holder field, throwing if a view is missing or
 * not of the expected class. unbind nulls the same twelve fields and the stored target. Because
 * the target is cleared, a second unbind call throws IllegalStateException instead of running
 * twice.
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

public class CompanyOrderCouponRecycleAdapter$CompanyOrderCouponDataViewHolder_ViewBinding implements Unbinder {
  /**
   * This field holds the holder whose fields are filled and later cleared. It is null once unbind
   * has run, which marks the bindings as cleared.
   */
  private CompanyOrderCouponRecycleAdapter.CompanyOrderCouponDataViewHolder target;

  @UiThread
  public CompanyOrderCouponRecycleAdapter$CompanyOrderCouponDataViewHolder_ViewBinding(CompanyOrderCouponRecycleAdapter.CompanyOrderCouponDataViewHolder target,
      View source) {
    this.target = target;

    // The quoted description names the holder field in the error raised when the lookup fails.
    target.tvTypeCoupon = Utils.findRequiredViewAsType(source, R.id.tv_type_coupon, "field 'tvTypeCoupon'", TextView.class);
    target.ivLogoCoupon = Utils.findRequiredViewAsType(source, R.id.iv_logo_coupon, "field 'ivLogoCoupon'", ImageView.class);
    target.tvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tvMoneyUnit'", TextView.class);
    // The field name and the id differ in word order. The layout must contain tv_discount_unit for
    // this lookup to succeed.
    target.tvUnitDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount_unit, "field 'tvUnitDiscount'", TextView.class);
    target.tvDeductibleAmountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_deductible_amount_coupon, "field 'tvDeductibleAmountCoupon'", TextView.class);
    target.tvPurchaseAmountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_purchase_amount_coupon, "field 'tvPurchaseAmountCoupon'", TextView.class);
    target.tvUseTypeCoupon = Utils.findRequiredViewAsType(source, R.id.tv_use_type_coupon, "field 'tvUseTypeCoupon'", TextView.class);
    target.rlDecscriptionCoupon = Utils.findRequiredViewAsType(source, R.id.rl_decscription_coupon, "field 'rlDecscriptionCoupon'", RelativeLayout.class);
    target.tvEffectiveTimeCoupon = Utils.findRequiredViewAsType(source, R.id.tv_effective_time_coupon, "field 'tvEffectiveTimeCoupon'", TextView.class);
    target.rlEffectiveTimeCoupon = Utils.findRequiredViewAsType(source, R.id.rl_effective_time_coupon, "field 'rlEffectiveTimeCoupon'", RelativeLayout.class);
    target.ivCouponStatus = Utils.findRequiredViewAsType(source, R.id.iv_coupon_status, "field 'ivCouponStatus'", ImageView.class);
    // The container is looked up as a PercentRelativeLayout, so the layout element must be that
    // class or the cast check fails.
    target.rlCouponInfoContainer = Utils.findRequiredViewAsType(source, R.id.rl_coupon_info_container, "field 'rlCouponInfoContainer'", PercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyOrderCouponRecycleAdapter.CompanyOrderCouponDataViewHolder target = this.target;
    // This guard makes unbind usable once per binding. A repeat call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields are nulled, so even a call that stops
    // partway leaves the guard armed.
    this.target = null;

    target.tvTypeCoupon = null;
    target.ivLogoCoupon = null;
    target.tvMoneyUnit = null;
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

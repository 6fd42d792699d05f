/*
 * Links the coupon holder's seven view fields to views found by id in the row, and unlinks them by
 * setting each field to null. Each lookup fails with an exception naming the field if the id is
 * missing or the view has a different type. unbind may run only once: the target reference is
 * cleared first, so a second call throws.
 */
package com.evritor.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class ProductCouponRecycleAdapter$ProductCouponViewHolder_ViewBinding implements Unbinder {
  private ProductCouponRecycleAdapter.ProductCouponViewHolder target;

  @UiThread
  public ProductCouponRecycleAdapter$ProductCouponViewHolder_ViewBinding(
      ProductCouponRecycleAdapter.ProductCouponViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error text when the lookup fails.
    target.ivLogoCoupon = Utils.findRequiredViewAsType(source, R.id.iv_logo_coupon, "field 'ivLogoCoupon'", ImageView.class);
    target.tvDeductibleMount = Utils.findRequiredViewAsType(source, R.id.tv_deductible_mount, "field 'tvDeductibleMount'", TextView.class);
    target.tvPurchaseAmount = Utils.findRequiredViewAsType(source, R.id.tv_purchase_amount, "field 'tvPurchaseAmount'", TextView.class);
    target.tvUseEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_use_effective_time, "field 'tvUseEffectiveTime'", TextView.class);
    target.btnAchieveCoupon = Utils.findRequiredViewAsType(source, R.id.btn_achieve_coupon, "field 'btnAchieveCoupon'", Button.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit_coupon, "field 'tvUnit'", TextView.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_type_coupon, "field 'tvCouponType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCouponRecycleAdapter.ProductCouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call sees null and throws.
    this.target = null;

    target.ivLogoCoupon = null;
    target.tvDeductibleMount = null;
    target.tvPurchaseAmount = null;
    target.tvUseEffectiveTime = null;
    target.btnAchieveCoupon = null;
    target.tvUnit = null;
    target.tvCouponType = null;
  }
}

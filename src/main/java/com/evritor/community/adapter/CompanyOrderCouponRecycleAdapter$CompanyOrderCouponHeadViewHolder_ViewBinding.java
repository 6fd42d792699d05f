/*
 * Follows the same lookup-and-clear pattern for the coupon code header. The constructor finds the
 * code input and the confirm button by id and stores both in the holder. unbind nulls both fields
 * once and throws IllegalStateException on any later call.
 */
package com.evritor.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class CompanyOrderCouponRecycleAdapter$CompanyOrderCouponHeadViewHolder_ViewBinding implements Unbinder {
  private CompanyOrderCouponRecycleAdapter.CompanyOrderCouponHeadViewHolder target;

  @UiThread
  public CompanyOrderCouponRecycleAdapter$CompanyOrderCouponHeadViewHolder_ViewBinding(CompanyOrderCouponRecycleAdapter.CompanyOrderCouponHeadViewHolder target,
      View source) {
    this.target = target;

    target.mEdInputCompanyCouponCode = Utils.findRequiredViewAsType(source, R.id.ed_input_company_coupon_code, "field 'mEdInputCompanyCouponCode'", EditText.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyOrderCouponRecycleAdapter.CompanyOrderCouponHeadViewHolder target = this.target;
    // If target is already null, unbind has run before, so this call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdInputCompanyCouponCode = null;
    target.mBtnConfirm = null;
  }
}

/*
 * Wires the views of a gift-coupon row to the fields of
 * MyGiftCouponRecycleAdapter.GiftCouponViewHolder and clears them again. The constructor runs when
 * ButterKnife.bind is called on the holder: it looks up each view id in the row and stores it with
 * the expected type. unbind later nulls every field, so the holder stops referencing the row's
 * views.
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

public class MyGiftCouponRecycleAdapter$GiftCouponViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which marks the binding as cleared.
   */
  private MyGiftCouponRecycleAdapter.GiftCouponViewHolder target;

  @UiThread
  public MyGiftCouponRecycleAdapter$GiftCouponViewHolder_ViewBinding(MyGiftCouponRecycleAdapter.GiftCouponViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not the given
    // class; the quoted text names the field in that error.
    target.tvTypeCoupon = Utils.findRequiredViewAsType(source, R.id.tv_type_coupon, "field 'tvTypeCoupon'", TextView.class);
    target.ivLogoCoupon = Utils.findRequiredViewAsType(source, R.id.iv_logo_coupon, "field 'ivLogoCoupon'", ImageView.class);
    target.tvGiftCouponName = Utils.findRequiredViewAsType(source, R.id.tv_gift_coupon_name, "field 'tvGiftCouponName'", TextView.class);
    target.tvGiftCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_gift_coupon_code, "field 'tvGiftCouponCode'", TextView.class);
    target.tvGiftCouponAddr = Utils.findRequiredViewAsType(source, R.id.tv_gift_coupon_addr, "field 'tvGiftCouponAddr'", TextView.class);
    target.rlDecscriptionCoupon = Utils.findRequiredViewAsType(source, R.id.rl_decscription_coupon, "field 'rlDecscriptionCoupon'", RelativeLayout.class);
    target.tvEffectiveTimeCoupon = Utils.findRequiredViewAsType(source, R.id.tv_effective_time_coupon, "field 'tvEffectiveTimeCoupon'", TextView.class);
    target.rlEffectiveTimeCoupon = Utils.findRequiredViewAsType(source, R.id.rl_effective_time_coupon, "field 'rlEffectiveTimeCoupon'", RelativeLayout.class);
    target.ivCouponStatus = Utils.findRequiredViewAsType(source, R.id.iv_coupon_status, "field 'ivCouponStatus'", ImageView.class);
    target.rlCouponInfoContainer = Utils.findRequiredViewAsType(source, R.id.rl_coupon_info_container, "field 'rlCouponInfoContainer'", PercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftCouponRecycleAdapter.GiftCouponViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views that the holder held.
    target.tvTypeCoupon = null;
    target.ivLogoCoupon = null;
    target.tvGiftCouponName = null;
    target.tvGiftCouponCode = null;
    target.tvGiftCouponAddr = null;
    target.rlDecscriptionCoupon = null;
    target.tvEffectiveTimeCoupon = null;
    target.rlEffectiveTimeCoupon = null;
    target.ivCouponStatus = null;
    target.rlCouponInfoContainer = null;
  }
}

/*
 * Connects PaymentFragment's annotated view fields to views in the inflated layout, and releases
 * them again. The constructor looks up each id in the source view and assigns the typed result to
 * the matching field. unbind nulls every field. After unbind, the fragment's own code sees null
 * views, which is why some of its methods check fields such as iv_steward_addr and mTabLayout
 * before use.
 */
package com.evritor.community.individuation.ehouse.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.individuation.ehouse.view.tablayout.DachshundTabLayout;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind; null means the bindings are already gone.
   */
  private PaymentFragment target;

  @UiThread
  public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadingView'", LoadStateView.class);
    target.mUicontainer = Utils.findRequiredViewAsType(source, R.id.uicontainer, "field 'mUicontainer'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", DachshundTabLayout.class);
    target.mVpBill = Utils.findRequiredViewAsType(source, R.id.vp_bill, "field 'mVpBill'", ViewPager.class);
    target.tv_payment_state = Utils.findRequiredViewAsType(source, R.id.tv_payment_state, "field 'tv_payment_state'", TextView.class);
    target.tv_payment_total_price = Utils.findRequiredViewAsType(source, R.id.tv_payment_total_price, "field 'tv_payment_total_price'", TextView.class);
    target.tv_payment_house_name = Utils.findRequiredViewAsType(source, R.id.tv_payment_house_name, "field 'tv_payment_house_name'", TextView.class);
    target.tv_house_state = Utils.findRequiredViewAsType(source, R.id.tv_house_state, "field 'tv_house_state'", TextView.class);
    target.tv_house_name = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tv_house_name'", TextView.class);
    target.house_name = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'house_name'", TextView.class);
    target.ll_state_1 = Utils.findRequiredViewAsType(source, R.id.ll_state_1, "field 'll_state_1'", LinearLayout.class);
    target.ll_state_2 = Utils.findRequiredViewAsType(source, R.id.ll_state_2, "field 'll_state_2'", LinearLayout.class);
    target.ll_state_3 = Utils.findRequiredViewAsType(source, R.id.ll_state_3, "field 'll_state_3'", LinearLayout.class);
    // The three unit-address fields are assigned with offset ids, exactly mirroring the offset in
    // the fragment's annotations.
    target.ll_unit_addr1 = Utils.findRequiredViewAsType(source, R.id.ll_unit_addr, "field 'll_unit_addr1'", LinearLayout.class);
    target.ll_unit_addr2 = Utils.findRequiredViewAsType(source, R.id.ll_unit_addr1, "field 'll_unit_addr2'", LinearLayout.class);
    target.ll_unit_addr = Utils.findRequiredViewAsType(source, R.id.ll_unit_addr2, "field 'll_unit_addr'", LinearLayout.class);
    target.iv_steward_addr = Utils.findRequiredViewAsType(source, R.id.iv_steward_addr, "field 'iv_steward_addr'", ImageView.class);
    target.iv_steward_addr1 = Utils.findRequiredViewAsType(source, R.id.iv_steward_addr1, "field 'iv_steward_addr1'", ImageView.class);
    target.iv_steward_addr2 = Utils.findRequiredViewAsType(source, R.id.iv_steward_addr2, "field 'iv_steward_addr2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mUicontainer = null;
    target.mTabLayout = null;
    target.mVpBill = null;
    target.tv_payment_state = null;
    target.tv_payment_total_price = null;
    target.tv_payment_house_name = null;
    target.tv_house_state = null;
    target.tv_house_name = null;
    target.house_name = null;
    target.ll_state_1 = null;
    target.ll_state_2 = null;
    target.ll_state_3 = null;
    target.ll_unit_addr1 = null;
    target.ll_unit_addr2 = null;
    target.ll_unit_addr = null;
    target.iv_steward_addr = null;
    target.iv_steward_addr1 = null;
    target.iv_steward_addr2 = null;
  }
}

/*
 * Fills the @BindView fields of a PaymentCodeActivity from a root view and nulls them again on
 * unbind. Each lookup goes through Butter Knife's required-view helpers, which throw if an id is
 * missing or a view has the wrong type. No listeners are attached here, since PaymentCodeActivity
 * sets its own in initEvent. unbind therefore only clears fields, and it throws if called a second
 * time.
 */
package com.evritor.community.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class PaymentCodeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null marks the bindings as cleared.
   */
  private PaymentCodeActivity target;

  @UiThread
  public PaymentCodeActivity_ViewBinding(PaymentCodeActivity target) {
    // Without an explicit root, lookup starts at the decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentCodeActivity_ViewBinding(PaymentCodeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.go_to_bind = Utils.findRequiredViewAsType(source, R.id.go_to_bind, "field 'go_to_bind'", Button.class);
    // Both include layouts are bound as plain View with no cast, because the activity only toggles
    // their visibility.
    target.include_layout_tip = Utils.findRequiredView(source, R.id.include_layout_tip, "field 'include_layout_tip'");
    target.include_layout_success = Utils.findRequiredView(source, R.id.include_layout_success, "field 'include_layout_success'");
    target.ll_choose_bank = Utils.findRequiredViewAsType(source, R.id.ll_choose_bank, "field 'll_choose_bank'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mContainer'", RelativeLayout.class);
    target.iv_payment_bar_code = Utils.findRequiredViewAsType(source, R.id.iv_payment_bar_code, "field 'iv_payment_bar_code'", ImageView.class);
    target.iv_payment_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_payment_qr_code, "field 'iv_payment_qr_code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCodeActivity target = this.target;
    // Guards against a second unbind. The target's fields have already been cleared at that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.go_to_bind = null;
    target.include_layout_tip = null;
    target.include_layout_success = null;
    target.ll_choose_bank = null;
    target.mContainer = null;
    target.iv_payment_bar_code = null;
    target.iv_payment_qr_code = null;
  }
}

/*
 * Connects six views of the payment-failure layout to fields of PaymentResultFailActivity and
 * later releases them. The constructors look up each view by id under a root view and write it
 * into the activity's matching field. The one-argument form uses the activity window's decor view
 * as that root. unbind then nulls those same fields, and it works only once: it clears the stored
 * target, so a second call throws.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class PaymentResultFailActivity_ViewBinding implements Unbinder {
  private PaymentResultFailActivity target;

  @UiThread
  public PaymentResultFailActivity_ViewBinding(PaymentResultFailActivity target) {
    // The decor view is the root of the whole window, so the layout must already be set on the
    // activity, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentResultFailActivity_ViewBinding(PaymentResultFailActivity target, View source) {
    this.target = target;

    target.mLlResultContainer = Utils.findRequiredViewAsType(source, R.id.ll_payment_fail_result, "field 'mLlResultContainer'", LinearLayout.class);
    target.mPaymentLogo = Utils.findRequiredViewAsType(source, R.id.iv_payment_logo, "field 'mPaymentLogo'", ImageView.class);
    target.mPaymentResult = Utils.findRequiredViewAsType(source, R.id.tv_payment_result, "field 'mPaymentResult'", TextView.class);
    target.mResultContent = Utils.findRequiredViewAsType(source, R.id.tv_payment_result_content, "field 'mResultContent'", TextView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnCommit'", Button.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentResultFailActivity target = this.target;
    // A null target means unbind already ran, so the fields were released earlier.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlResultContainer = null;
    target.mPaymentLogo = null;
    target.mPaymentResult = null;
    target.mResultContent = null;
    target.mBtnCommit = null;
    target.mIvClose = null;
  }
}

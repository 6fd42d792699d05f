/*
 * Connects the five annotated views of PaymentResultSuccessActivity to its fields by id and
 * releases them on unbind. The one-argument constructor searches the activity window's decor view,
 * so setContentView must come first, as onCreate does before ButterKnife.bind. unbind may run only
 * once: the target is cleared before the fields, and a second call throws.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class PaymentResultSuccessActivity_ViewBinding implements Unbinder {
  private PaymentResultSuccessActivity target;

  @UiThread
  public PaymentResultSuccessActivity_ViewBinding(PaymentResultSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentResultSuccessActivity_ViewBinding(PaymentResultSuccessActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mTvHowToUse = Utils.findRequiredViewAsType(source, R.id.tv_how_to_use, "field 'mTvHowToUse'", TextView.class);
    target.btn_go_to_detail = Utils.findRequiredViewAsType(source, R.id.btn_go_to_detail, "field 'btn_go_to_detail'", TextView.class);
    target.tv_payment_success_result_content = Utils.findRequiredViewAsType(source, R.id.tv_payment_success_result_content, "field 'tv_payment_success_result_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentResultSuccessActivity target = this.target;
    // A null target means these bindings were already released, and the exception reports that
    // misuse directly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.mTvHowToUse = null;
    target.btn_go_to_detail = null;
    target.tv_payment_success_result_content = null;
  }
}

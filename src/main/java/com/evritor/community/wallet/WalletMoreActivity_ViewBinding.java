/*
 * Finds the seven views of the wallet "more" screen and assigns them to WalletMoreActivity's
 * fields, then clears them again. It follows the same pattern as the money-gate binding: the view
 * lookups are typed and fail when a view is missing, and unbind() can run only once.
 */
package com.evritor.community.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class WalletMoreActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which makes a repeated call detectable.
   */
  private WalletMoreActivity target;

  @UiThread
  public WalletMoreActivity_ViewBinding(WalletMoreActivity target) {
    // Uses the whole window as the search root, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletMoreActivity_ViewBinding(WalletMoreActivity target, View source) {
    this.target = target;

    // The order of these assignments does not matter; each lookup is independent of the others.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.ll_real_name_authentication = Utils.findRequiredViewAsType(source, R.id.ll_real_name_authentication, "field 'll_real_name_authentication'", LinearLayout.class);
    target.ll_modification_password = Utils.findRequiredViewAsType(source, R.id.ll_modification_password, "field 'll_modification_password'", LinearLayout.class);
    target.ll_forgot_password = Utils.findRequiredViewAsType(source, R.id.ll_forgot_password, "field 'll_forgot_password'", LinearLayout.class);
    target.ll_without_code_pay = Utils.findRequiredViewAsType(source, R.id.ll_without_code_pay, "field 'll_without_code_pay'", LinearLayout.class);
    target.tv_dredge_limit = Utils.findRequiredViewAsType(source, R.id.tv_dredge_limit, "field 'tv_dredge_limit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMoreActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.ll_real_name_authentication = null;
    target.ll_modification_password = null;
    target.ll_forgot_password = null;
    target.ll_without_code_pay = null;
    target.tv_dredge_limit = null;
  }
}

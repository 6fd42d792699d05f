/*
 * Looks up the back button and the title of a WalletEnterPayCodeActivity by id and assigns them to
 * its fields. The search runs in the window's decor view unless another root view is given. unbind
 * nulls both fields and drops the target.
 */
package com.evritor.community.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class WalletEnterPayCodeActivity_ViewBinding implements Unbinder {
  private WalletEnterPayCodeActivity target;

  @UiThread
  public WalletEnterPayCodeActivity_ViewBinding(WalletEnterPayCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletEnterPayCodeActivity_ViewBinding(WalletEnterPayCodeActivity target, View source) {
    this.target = target;

    target.mImgBackActionBarTop = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletEnterPayCodeActivity target = this.target;
    // A second unbind finds the target already cleared and throws, instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
  }
}

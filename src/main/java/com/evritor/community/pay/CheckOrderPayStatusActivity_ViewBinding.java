/*
 * Binds six views of a pay-status layout to fields of the activity and clears them again. The
 * constructor looks each view up by id under a root view. unbind may run only once, and it nulls
 * the same six fields so the activity stops holding the views.
 */
package com.evritor.community.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class CheckOrderPayStatusActivity_ViewBinding implements Unbinder {
  private CheckOrderPayStatusActivity target;

  @UiThread
  public CheckOrderPayStatusActivity_ViewBinding(CheckOrderPayStatusActivity target) {
    // Looks views up under the window's decor view, so this must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOrderPayStatusActivity_ViewBinding(CheckOrderPayStatusActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view has another
    // type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mTvOrderStatus_1 = Utils.findRequiredViewAsType(source, R.id.tv_order_status_1, "field 'mTvOrderStatus_1'", TextView.class);
    target.mTvOrderStatus_2 = Utils.findRequiredViewAsType(source, R.id.tv_order_status_2, "field 'mTvOrderStatus_2'", TextView.class);
    target.mTvOrderStatus_3 = Utils.findRequiredViewAsType(source, R.id.tv_order_status_3, "field 'mTvOrderStatus_3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOrderPayStatusActivity target = this.target;
    // A second call throws here, since the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.mLoadStateView = null;
    target.mTvOrderStatus_1 = null;
    target.mTvOrderStatus_2 = null;
    target.mTvOrderStatus_3 = null;
  }
}

/*
 * Fills the two view fields of a WelfareTopViewHolder by id when constructed, failing with a
 * message that names the field if a view is missing or has the wrong type. unbind clears both
 * fields and the stored target.
 */
package com.evritor.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class WelfareTopRecycleAdapter$WelfareTopViewHolder_ViewBinding implements Unbinder {
  private WelfareTopRecycleAdapter.WelfareTopViewHolder target;

  @UiThread
  public WelfareTopRecycleAdapter$WelfareTopViewHolder_ViewBinding(WelfareTopRecycleAdapter.WelfareTopViewHolder target,
      View source) {
    this.target = target;

    target.imgWelfare = Utils.findRequiredViewAsType(source, R.id.img_welfare, "field 'imgWelfare'", ImageView.class);
    target.tvTitleWelfare = Utils.findRequiredViewAsType(source, R.id.tv_title_welfare, "field 'tvTitleWelfare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareTopRecycleAdapter.WelfareTopViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails with an exception instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWelfare = null;
    target.tvTitleWelfare = null;
  }
}

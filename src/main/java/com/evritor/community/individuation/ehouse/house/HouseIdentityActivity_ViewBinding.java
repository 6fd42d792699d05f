/*
 * Binds the activity's top-bar back image and title text into its fields, and clears them again on
 * unbind.
 */
package com.evritor.community.individuation.ehouse.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class HouseIdentityActivity_ViewBinding implements Unbinder {
  private HouseIdentityActivity target;

  @UiThread
  public HouseIdentityActivity_ViewBinding(HouseIdentityActivity target) {
    // With no source view given, lookups search the whole window through the decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseIdentityActivity_ViewBinding(HouseIdentityActivity target, View source) {
    this.target = target;

    target.imgBack =
        Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.tvTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseIdentityActivity target = this.target;
    // The target reference doubles as the bound flag; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
  }
}

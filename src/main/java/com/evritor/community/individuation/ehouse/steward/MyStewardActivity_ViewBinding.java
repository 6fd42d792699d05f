/*
 * Binds MyStewardActivity's back icon and title views by id and clears them again on unbind. It
 * throws if either required view is missing from the layout.
 */
package com.evritor.community.individuation.ehouse.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class MyStewardActivity_ViewBinding implements Unbinder {
  private MyStewardActivity target;

  @UiThread
  public MyStewardActivity_ViewBinding(MyStewardActivity target) {
    // With no explicit source view, the whole window's decor view is searched, so ids anywhere in
    // the activity layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStewardActivity_ViewBinding(MyStewardActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStewardActivity target = this.target;
    // Unbinding twice is rejected: the first call nulls target, so the second throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
  }
}

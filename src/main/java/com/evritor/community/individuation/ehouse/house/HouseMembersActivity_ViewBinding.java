/*
 * Binds the two action-bar views of HouseMembersActivity, the back image and the title text, onto
 * the activity's fields by resource id, and clears those fields again on unbind.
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

public class HouseMembersActivity_ViewBinding implements Unbinder {
  private HouseMembersActivity target;

  @UiThread
  public HouseMembersActivity_ViewBinding(HouseMembersActivity target) {
    // Uses the window's decor view as the root, so both ids may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseMembersActivity_ViewBinding(HouseMembersActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseMembersActivity target = this.target;
    // A binding can be released only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
  }
}

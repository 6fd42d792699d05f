/*
 * Finds the activity's back icon and title views by id and stores them in its fields. unbind
 * clears those fields and the target reference.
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

public class HouseBuildingActivity_ViewBinding implements Unbinder {
  private HouseBuildingActivity target;

  @UiThread
  public HouseBuildingActivity_ViewBinding(HouseBuildingActivity target) {
    // Uses the window's decor view as the lookup root, so the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseBuildingActivity_ViewBinding(HouseBuildingActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or if it has a different type. The quoted field name goes into
    // the error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseBuildingActivity target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
  }
}

/*
 * Binds the views of ReserveDeskActivityNew. The constructor looks up each view by id in a root
 * view and assigns it to the matching field of the activity, and unbind sets those fields back to
 * null.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.tablayout.SmartTabLayout;
import com.module.oplus.R;

public class ReserveDeskActivityNew_ViewBinding implements Unbinder {
  private ReserveDeskActivityNew target;

  @UiThread
  public ReserveDeskActivityNew_ViewBinding(ReserveDeskActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveDeskActivityNew_ViewBinding(ReserveDeskActivityNew target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_action_bar_top, "field 'tvSub'", TextView.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveDeskActivityNew target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.tvSub = null;
    target.mSmartTabLayout = null;
  }
}

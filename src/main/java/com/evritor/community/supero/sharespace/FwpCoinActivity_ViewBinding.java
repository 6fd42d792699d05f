/*
 * Looks up the six views the activity uses by id, stores them in its fields, and clears them again
 * on unbind. Each lookup throws an exception naming the field if the id is missing or the view has
 * the wrong type.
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

public class FwpCoinActivity_ViewBinding implements Unbinder {
  private FwpCoinActivity target;

  @UiThread
  public FwpCoinActivity_ViewBinding(FwpCoinActivity target) {
    // Searches from the window's decor view, so this constructor only finds the views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FwpCoinActivity_ViewBinding(FwpCoinActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_action_bar_top, "field 'tvSub'", TextView.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mTvFwpTotal = Utils.findRequiredViewAsType(source, R.id.tv_fwp_total, "field 'mTvFwpTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FwpCoinActivity target = this.target;
    // Unbinding works once only: the first call drops the target, and a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.tvSub = null;
    target.mSmartTabLayout = null;
    target.mTvFwpTotal = null;
  }
}

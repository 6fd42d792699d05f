/*
 * Binds the activity's five view fields by resource ID and clears them on unbind. Each lookup is
 * required, so a layout lacking any of these IDs fails at bind time. unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.evritor.community.supero.realestate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.module.oplus.R;

public class RealEstateTeamActivity_ViewBinding implements Unbinder {
  private RealEstateTeamActivity target;

  @UiThread
  public RealEstateTeamActivity_ViewBinding(RealEstateTeamActivity target) {
    // The window's decor view is the root, so the lookups search everything set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealEstateTeamActivity_ViewBinding(RealEstateTeamActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealEstateTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so a repeated unbind hits the check above.
    this.target = null;

    target.mViewPager = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.mSmartTabLayout = null;
    target.mLoadStateView = null;
  }
}

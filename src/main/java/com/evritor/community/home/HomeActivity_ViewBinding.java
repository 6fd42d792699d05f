/*
 * Binds HomeActivity's view fields from its layout by ID and clears them in unbind. No click
 * handlers are attached, so unbind only nulls the fields and drops the target.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.DisableScrollViewPager;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.viewpagerindicator.TabPageIndicator;
import com.module.oplus.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * binding.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the ID is missing from the layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_activity_home1, "field 'viewPager'", DisableScrollViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_activity_home1, "field 'pageIndicator'", TabPageIndicator.class);
    target.pageIndicatorCode = Utils.findRequiredViewAsType(source, R.id.iv_indicator_code, "field 'pageIndicatorCode'", ImageView.class);
    target.tvNewsNotification = Utils.findRequiredViewAsType(source, R.id.tv_news_notice, "field 'tvNewsNotification'", TextView.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.id_container, "field 'mContainer'", LinearLayout.class);
    target.have_message = Utils.findRequiredViewAsType(source, R.id.have_message, "field 'have_message'", ImageView.class);
    target.ll_enterprise = Utils.findRequiredViewAsType(source, R.id.ll_enterprise, "field 'll_enterprise'", LinearLayout.class);
    target.iv_fast_entrance = Utils.findRequiredViewAsType(source, R.id.iv_fast_entrance, "field 'iv_fast_entrance'", ImageView.class);
    target.ll_fast_entrance = Utils.findRequiredViewAsType(source, R.id.ll_fast_entrance, "field 'll_fast_entrance'", LinearLayout.class);
    target.rl_fast_entrance = Utils.findRequiredViewAsType(source, R.id.rl_fast_entrance, "field 'rl_fast_entrance'", RelativeLayout.class);
    // Bound as a plain View, so no type cast is checked.
    target.id_indicator_cutline = Utils.findRequiredView(source, R.id.id_indicator_cutline, "field 'id_indicator_cutline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Clearing the target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so code running later must not use them.
    target.viewPager = null;
    target.pageIndicator = null;
    target.pageIndicatorCode = null;
    target.tvNewsNotification = null;
    target.mLoadStateView = null;
    target.mContainer = null;
    target.have_message = null;
    target.ll_enterprise = null;
    target.iv_fast_entrance = null;
    target.ll_fast_entrance = null;
    target.rl_fast_entrance = null;
    target.id_indicator_cutline = null;
  }
}

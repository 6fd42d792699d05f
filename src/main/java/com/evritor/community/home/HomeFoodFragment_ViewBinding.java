/*
 * Connects HomeFoodFragment's fields to views under a given root and wires two click handlers: the
 * loading-state view calls reload and the cart icon calls gotoShoppingTrolley. The two clickable
 * views are also kept here so that unbind can detach their listeners. Unbind nulls the fragment's
 * fields, then removes the listeners, and throws if called twice.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.DisableScrollViewPager;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.module.oplus.R;

public class HomeFoodFragment_ViewBinding implements Unbinder {
  private HomeFoodFragment target;

  /**
   * Keeps the loading-state view so unbind can remove its click listener.
   */
  private View view2131494325;

  /**
   * Keeps the cart icon for the same purpose.
   */
  private View view2131493997;

  @UiThread
  public HomeFoodFragment_ViewBinding(final HomeFoodFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error message names both if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131494325 = view;
    // The debouncing listener filters repeated clicks before it calls the fragment's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shopping_trolley_action_bar_top, "field 'imgShoppingTrolley' and method 'gotoShoppingTrolley'");
    target.imgShoppingTrolley = Utils.castView(view, R.id.img_shopping_trolley_action_bar_top, "field 'imgShoppingTrolley'", ImageView.class);
    view2131493997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShoppingTrolley();
      }
    });
    // These views only need fields, so they are found and type-checked in one call with no
    // listener.
    target.tvShoppingTrolleyNum = Utils.findRequiredViewAsType(source, R.id.tv_number_trolley_action_bar_top, "field 'tvShoppingTrolleyNum'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_disable_scroll, "field 'viewpager'", DisableScrollViewPager.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.imgShoppingTrolley = null;
    target.tvShoppingTrolleyNum = null;
    target.viewpager = null;
    target.smartTabLayout = null;
    target.tvtitle = null;

    // Listeners are removed after the fields are nulled. These two references are the last ones
    // this object holds.
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131493997.setOnClickListener(null);
    view2131493997 = null;
  }
}

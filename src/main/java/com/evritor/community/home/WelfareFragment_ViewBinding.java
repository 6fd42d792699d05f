/*
 * Connects the food and flat sections of a WelfareFragment layout to the fragment's fields, each
 * section with a loading-state view whose click reloads only that section. There is only the
 * constructor that takes a root view, because a fragment has no window to search; the caller
 * supplies the inflated root. unbind clears the fields and the two click listeners, and throws if
 * called twice.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.evritor.community.views.slider.SliderLayout;
import com.module.oplus.R;

public class WelfareFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeat call fail.
   */
  private WelfareFragment target;

  /**
   * This field and the next keep the two loading-state views so unbind can detach their listeners.
   */
  private View view2131494327;

  private View view2131494326;

  @UiThread
  public WelfareFragment_ViewBinding(final WelfareFragment target, View source) {
    this.target = target;

    View view;
    // Tapping the food loading view calls reloadFood only, so a failed food load can be retried
    // without touching the flat section.
    view = Utils.findRequiredView(source, R.id.layout_loading_status_food_fragment_welfare, "field 'mFoodLoadStateView' and method 'reloadFood'");
    target.mFoodLoadStateView = Utils.castView(view, R.id.layout_loading_status_food_fragment_welfare, "field 'mFoodLoadStateView'", LoadStateView.class);
    view2131494327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadFood();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_loading_status_flat_fragment_welfare, "field 'mFlatLoadStateView' and method 'reloadFlat'");
    target.mFlatLoadStateView = Utils.castView(view, R.id.layout_loading_status_flat_fragment_welfare, "field 'mFlatLoadStateView'", LoadStateView.class);
    view2131494326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadFlat();
      }
    });
    // The containers and section views are kept as plain Views, so any layout type with these ids
    // is accepted.
    target.foodContainer = Utils.findRequiredView(source, R.id.layout_ui_container_food_fragment_welfare, "field 'foodContainer'");
    target.flatContainer = Utils.findRequiredView(source, R.id.layout_ui_container_flat_fragment_welfare, "field 'flatContainer'");
    target.foodView = Utils.findRequiredView(source, R.id.layout_food_fragment_welfare, "field 'foodView'");
    target.flatView = Utils.findRequiredView(source, R.id.layout_flat_fragment_welfare, "field 'flatView'");
    target.foodSliderLayout = Utils.findRequiredViewAsType(source, R.id.slider_food_fragment_welfare, "field 'foodSliderLayout'", SliderLayout.class);
    // The food list uses the id listview_pull_to_refresh, while the flat list uses listview_flat;
    // both must be PullToRefreshRecyclerView.
    target.foodPtr = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'foodPtr'", PullToRefreshRecyclerView.class);
    target.flatSliderLayout = Utils.findRequiredViewAsType(source, R.id.slider_flat_fragment_welfare, "field 'flatSliderLayout'", SliderLayout.class);
    target.flatPtr = Utils.findRequiredViewAsType(source, R.id.listview_flat, "field 'flatPtr'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareFragment target = this.target;
    // Throws on a second unbind; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoodLoadStateView = null;
    target.mFlatLoadStateView = null;
    target.foodContainer = null;
    target.flatContainer = null;
    target.foodView = null;
    target.flatView = null;
    target.foodSliderLayout = null;
    target.foodPtr = null;
    target.flatSliderLayout = null;
    target.flatPtr = null;

    // The removed listeners capture target, so clearing them drops the views' references to the
    // fragment.
    view2131494327.setOnClickListener(null);
    view2131494327 = null;
    view2131494326.setOnClickListener(null);
    view2131494326 = null;
  }
}

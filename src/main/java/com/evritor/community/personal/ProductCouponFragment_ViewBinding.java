/*
 * Looks up three views in the fragment's root view, casts each to its expected type and stores it
 * in a field of ProductCouponFragment, and makes a tap on the loading-status view call the
 * fragment's onClick. unbind undoes this by clearing the fields and removing the click listener,
 * and works once per binding.
 */
package com.evritor.community.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class ProductCouponFragment_ViewBinding implements Unbinder {
  private ProductCouponFragment target;

  /**
   * Holds the clickable loading-status view so unbind can still remove its listener after the
   * target's fields are set to null.
   */
  private View view2131494325;

  @UiThread
  public ProductCouponFragment_ViewBinding(final ProductCouponFragment target, View source) {
    this.target = target;

    View view;
    // If the view is absent, findRequiredView fails here, and the message names both the field and
    // the click method that need it.
    target.mLayoutLoadingStatus = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'"), R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    view2131494325 = view;
    // The debouncing listener drops repeated taps that come in quick succession before it calls
    // the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
    target.mPullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'mPullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCouponFragment target = this.target;
    // A second call throws instead of passing quietly, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutLoadingStatus = null;
    target.mUiContainer = null;
    target.mPullToRefreshRecyclerView = null;

    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}

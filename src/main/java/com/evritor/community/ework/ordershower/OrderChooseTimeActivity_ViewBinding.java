/*
 * Attaches the activity's bound views and the click handler on its loading view, and detaches them
 * on unbind. The one-argument constructor uses the window's decor view as the root for the
 * lookups. Each lookup fails with an exception if the view is missing or has the wrong type.
 * unbind nulls the fields and clears the listener, and calling it a second time throws.
 */
package com.evritor.community.ework.ordershower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class OrderChooseTimeActivity_ViewBinding implements Unbinder {
  private OrderChooseTimeActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View loadingStatusView;

  @UiThread
  public OrderChooseTimeActivity_ViewBinding(OrderChooseTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderChooseTimeActivity_ViewBinding(final OrderChooseTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    loadingStatusView = view;
    // The debouncing listener filters rapid repeat clicks before it calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChooseTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mLayoutLoadingStatus = null;
    target.mLayoutUiContainer = null;

    // Removing the listener stops the view from holding a reference to the activity.
    loadingStatusView.setOnClickListener(null);
    loadingStatusView = null;
  }
}

/*
 * Binds SubscribeDetailsActivity's annotated fields to views looked up by id under a root view,
 * and routes clicks on the loading status view to reload. The single-argument constructor uses the
 * activity window's decor view as that root. Each lookup is required, so a missing or wrongly
 * typed view fails at bind time with the field name in the message. unbind clears the fields and
 * the click listener. It may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.evritor.community.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class SubscribeDetailsActivity_ViewBinding implements Unbinder {
  private SubscribeDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view2131494325;

  @UiThread
  public SubscribeDetailsActivity_ViewBinding(SubscribeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeDetailsActivity_ViewBinding(final SubscribeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadingStatus' and method 'reload'");
    target.mLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    view2131494325 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before reload is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.mLoadingStatus = null;
    target.mUiContainer = null;
    target.pullToRefresh = null;

    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}

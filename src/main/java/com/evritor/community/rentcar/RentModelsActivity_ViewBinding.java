/*
 * Connects RentModelsActivity's three view fields to a layout and makes the loading status view
 * call reload when clicked. The one-argument constructor searches the activity's window decor
 * view. The click listener is debouncing, so rapid repeat taps trigger one reload. unbind clears
 * the fields and detaches the listener, and a second call throws because target is already null.
 */
package com.evritor.community.rentcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class RentModelsActivity_ViewBinding implements Unbinder {
  private RentModelsActivity target;

  private View view2131494325;

  @UiThread
  public RentModelsActivity_ViewBinding(RentModelsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentModelsActivity_ViewBinding(final RentModelsActivity target, View source) {
    this.target = target;

    View view;
    // The status view is looked up once and serves both as the mLoadStateView field and as the
    // reload click target.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mContainer'");
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'mPullToRefresh'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentModelsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.mContainer = null;
    target.mPullToRefresh = null;

    // Detaching the listener stops later taps from calling reload on an activity whose fields have
    // been cleared.
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}

/*
 * Binds AllRateActivity's annotated fields to views in its layout and routes clicks on the
 * loading-state view to reload(). The constructor looks up each required view by id and casts it
 * to its field's type; unbind clears those fields and the click listener.
 */
package com.evritor.community.most.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class AllRateActivity_ViewBinding implements Unbinder {
  private AllRateActivity target;

  private View loadStateView;

  @UiThread
  public AllRateActivity_ViewBinding(AllRateActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllRateActivity_ViewBinding(final AllRateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    // Kept so unbind can remove the click listener it sets.
    loadStateView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession before
    // calling reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllRateActivity target = this.target;
    // A second unbind throws, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.pullToRefreshRecyclerView = null;
    target.mUiContainer = null;

    loadStateView.setOnClickListener(null);
    loadStateView = null;
  }
}

/*
 * Binds TopLineNewsFragment's three views from the inflated root and routes clicks on the
 * load-state view to reload() through a DebouncingOnClickListener. unbind reverses this by nulling
 * the fragment's fields and removing the click listener, and a second call throws
 * IllegalStateException because target is cleared on the first.
 */
package com.evritor.community.supero.topline;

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

public class TopLineNewsFragment_ViewBinding implements Unbinder {
  private TopLineNewsFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's fields are nulled.
   */
  private View mLoadingStatusView;

  @UiThread
  public TopLineNewsFragment_ViewBinding(final TopLineNewsFragment target, View source) {
    this.target = target;

    View view;
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    // findRequiredView throws when the id is absent; the message names both the field and the
    // reload method bound to it.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadingStatus' and method 'reload'");
    target.mLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    mLoadingStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopLineNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUiContainer = null;
    target.mLoadingStatus = null;
    target.pullToRefreshRecyclerView = null;

    mLoadingStatusView.setOnClickListener(null);
    mLoadingStatusView = null;
  }
}

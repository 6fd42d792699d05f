/*
 * Binds three views of a ManagementTeamFragment from its inflated layout and makes a tap on the
 * loading-status view call the fragment's reload(). The status view is kept in a field because
 * unbind has to remove its click listener as well as clear the fragment's fields.
 */
package com.evritor.community.redflower;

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

public class ManagementTeamFragment_ViewBinding implements Unbinder {
  private ManagementTeamFragment target;

  /**
   * Holds the clickable status view so unbind can detach its listener after the fragment's own
   * field has been cleared.
   */
  private View layoutLoadingStatusView;

  @UiThread
  public ManagementTeamFragment_ViewBinding(final ManagementTeamFragment target, View source) {
    this.target = target;

    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    View view;
    // This single lookup serves both the mLoadingStatus field and the reload click binding, so the
    // error message names both.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadingStatus' and method 'reload'");
    target.mLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    layoutLoadingStatusView = view;
    // DebouncingOnClickListener calls doClick, and through it reload, only for clicks that get
    // past its debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reload();
      }
    });
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementTeamFragment target = this.target;
    // Like other Unbinder implementations, this can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUiContainer = null;
    target.mLoadingStatus = null;
    target.pullToRefreshRecyclerView = null;

    // Removing the listener stops the view from keeping a reference back to the fragment through
    // the anonymous class.
    layoutLoadingStatusView.setOnClickListener(null);
    layoutLoadingStatusView = null;
  }
}

/*
 * Binds ReserveDeskFragment's list, loading-status and container views from the view passed as
 * source, and routes clicks on the loading-status view to the fragment's reload(). The clicked
 * view is also kept in viewLoadingStatus, so unbind() can remove that listener after nulling the
 * fragment fields. unbind() works once and throws on a second call.
 */
package com.evritor.community.supero.sharespace;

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

public class ReserveDeskFragment_ViewBinding implements Unbinder {
  private ReserveDeskFragment target;

  private View viewLoadingStatus;

  @UiThread
  public ReserveDeskFragment_ViewBinding(final ReserveDeskFragment target, View source) {
    this.target = target;

    View view;
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    // A single lookup serves both the field and the click handler, so the view is found first and
    // then cast to LoadStateView.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadingStatus' and method 'reload'");
    target.mLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    viewLoadingStatus = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and reload() itself also returns while
    // a load is running.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reload();
      }
    });
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveDeskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUiContainer = null;
    target.mLoadingStatus = null;
    target.pullToRefreshRecyclerView = null;

    // The listener holds the fragment through the final target, so it is removed here as well as
    // nulling the fields.
    viewLoadingStatus.setOnClickListener(null);
    viewLoadingStatus = null;
  }
}

/*
 * Finds the fragment's pull-to-refresh list, UI container and loading-state view under an inflated
 * root and wires a debounced click on the loading view to the fragment's onClick. The constructor
 * writes straight into the fragment's fields. unbind must then run once to null those fields and
 * drop the listener, and a second call throws.
 */
package com.evritor.community.supero.sharespace;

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

public class ReserveMeetRoomFragment_ViewBinding implements Unbinder {
  private ReserveMeetRoomFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's fields are
   * cleared.
   */
  private View mLayoutLoadingStatusView;

  @UiThread
  public ReserveMeetRoomFragment_ViewBinding(final ReserveMeetRoomFragment target, View source) {
    this.target = target;

    View view;
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, so its error description names both.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    mLayoutLoadingStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveMeetRoomFragment target = this.target;
    // Clearing target right after this check makes unbind single-use, and any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshRecyclerView = null;
    target.mLayoutUiContainer = null;
    target.mLayoutLoadingStatus = null;

    mLayoutLoadingStatusView.setOnClickListener(null);
    mLayoutLoadingStatusView = null;
  }
}

/*
 * Binds the fragment's three view fields from the inflated layout and wires the loading-status
 * view's click to reload through a debouncing listener. unbind reverses this by nulling the fields
 * and removing the click listener. A second unbind throws IllegalStateException because target is
 * already null.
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

public class NewRedFlowerListFragment_ViewBinding implements Unbinder {
  private NewRedFlowerListFragment target;

  /**
   * Kept so that unbind can remove the click listener set below.
   */
  private View viewLoadingStatus;

  @UiThread
  public NewRedFlowerListFragment_ViewBinding(NewRedFlowerListFragment target, View source) {
    this.target = target;

    View view;
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    // A missing id or a wrong view type fails at this lookup, and the message names the field and
    // method involved.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadingStatus' and method 'reload'");
    target.mLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    viewLoadingStatus = view;
    // DebouncingOnClickListener drops clicks that arrive too close to a previous one before
    // calling reload.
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
    NewRedFlowerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUiContainer = null;
    target.mLoadingStatus = null;
    target.pullToRefreshRecyclerView = null;

    viewLoadingStatus.setOnClickListener(null);
    viewLoadingStatus = null;
  }
}

/*
 * Binds three view fields of the fragment from its inflated view and makes a tap on the
 * loading-status view call reload. The click goes through ButterKnife's DebouncingOnClickListener,
 * which drops clicks arriving in quick succession. unbind clears the fields and removes that
 * listener, and a second call throws IllegalStateException.
 */
package com.evritor.community.supero.realestate;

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

public class RealEstateTeamFragment_ViewBinding implements Unbinder {
  private RealEstateTeamFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View loadingStatusView;

  @UiThread
  public RealEstateTeamFragment_ViewBinding(final RealEstateTeamFragment target, View source) {
    this.target = target;

    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    View view;
    // Looked up once and used both for the field and the click binding, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadingStatus' and method 'reload'");
    target.mLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    loadingStatusView = view;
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
    RealEstateTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUiContainer = null;
    target.mLoadingStatus = null;
    target.pullToRefreshRecyclerView = null;

    // Removing the listener keeps a late tap from calling reload on a fragment whose views are
    // gone.
    loadingStatusView.setOnClickListener(null);
    loadingStatusView = null;
  }
}

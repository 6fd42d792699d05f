/*
 * Looks up the enterprise-service fragment's views under a given root view, stores them in its
 * fields, and wires a click on the loading-status view to the fragment's no-argument onClick().
 * Each lookup throws if the id is missing or the view has the wrong type. unbind clears those
 * fields and the click listener and may run only once.
 */
package com.evritor.community.supero;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.supero.view.viewpagerlayout.ViewPagerLayout;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class EnterpriseServiceFragment_ViewBinding implements Unbinder {
  private EnterpriseServiceFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View loadingStatusView;

  @UiThread
  public EnterpriseServiceFragment_ViewBinding(final EnterpriseServiceFragment target, View source) {
    this.target = target;

    target.mPagerMenu = Utils.findRequiredViewAsType(source, R.id.id_vpager, "field 'mPagerMenu'", ViewPagerLayout.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'onClick'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    loadingStatusView = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread re-enables it, so rapid
    // taps give one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseServiceFragment target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerMenu = null;
    target.btn_search = null;
    target.tvTitle = null;
    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.pullToRefreshView = null;

    loadingStatusView.setOnClickListener(null);
    loadingStatusView = null;
  }
}

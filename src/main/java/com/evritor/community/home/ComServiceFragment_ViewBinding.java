/*
 * Binds ComServiceFragment's title, logo, loading-state view, UI container and pull-to-refresh
 * list from the fragment's root view, and sends taps on the loading-state view to the fragment's
 * no-argument onClick. Only that view gets a listener, so it alone is kept in a field for unbind
 * to detach.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class ComServiceFragment_ViewBinding implements Unbinder {
  private ComServiceFragment target;

  /**
   * Held only so unbind can remove the click listener from the loading-state view.
   */
  private View layoutLoadingStatusView;

  @UiThread
  public ComServiceFragment_ViewBinding(final ComServiceFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.mIvServiceLogo = Utils.findRequiredViewAsType(source, R.id.service_logo, "field 'mIvServiceLogo'", ImageView.class);
    // The view is found once, cast to LoadStateView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'loadStateView' and method 'onClick'");
    target.loadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
    layoutLoadingStatusView = view;
    // The debounced listener calls onClick with no argument, so the fragment does not need to
    // check which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", RelativeLayout.class);
    // Each lookup requires the view to exist with the given type; the quoted field name is used in
    // the error raised when it does not.
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComServiceFragment target = this.target;
    // unbind may be called once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mIvServiceLogo = null;
    target.loadStateView = null;
    target.uiContainer = null;
    target.pullToRefreshView = null;

    // The listener is detached after the fields are cleared, so the loading-state view no longer
    // calls into the fragment.
    layoutLoadingStatusView.setOnClickListener(null);
    layoutLoadingStatusView = null;
  }
}

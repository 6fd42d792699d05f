/*
 * Wires the activity's views and back click for ButterKnife. The constructor finds five views by
 * id and stores them in the activity's fields, then wraps the back button's click in a
 * DebouncingOnClickListener that calls back(). unbind clears those fields and the listener, and a
 * second call throws IllegalStateException.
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

public class HomePageDetailLineChartActivity_ViewBinding implements Unbinder {
  private HomePageDetailLineChartActivity target;

  private View imgBackView;

  @UiThread
  public HomePageDetailLineChartActivity_ViewBinding(HomePageDetailLineChartActivity target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageDetailLineChartActivity_ViewBinding(final HomePageDetailLineChartActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    // The back view is kept so unbind can detach its click listener.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.mLoadingStatus = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageDetailLineChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail fast.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.mLoadingStatus = null;
    target.pullToRefresh = null;
    target.mUiContainer = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}

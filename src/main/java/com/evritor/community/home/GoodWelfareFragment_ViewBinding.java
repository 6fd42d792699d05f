/*
 * Connects GoodWelfareFragment to its inflated layout. The constructor looks up each view by ID,
 * stores it in the fragment's matching field and attaches the click handler for the loading-state
 * view. unbind undoes all of this, once. The clickable view is kept in its own field because
 * unbind still needs it after the fragment's fields are cleared.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshScrollView;
import com.evritor.community.views.viewpagerindicator.CirclePageIndicator;
import com.module.oplus.R;

public class GoodWelfareFragment_ViewBinding implements Unbinder {
  private GoodWelfareFragment target;

  /**
   * The view that carries the onClick listener, kept so unbind can remove the listener.
   */
  private View view2131494325;

  @UiThread
  public GoodWelfareFragment_ViewBinding(final GoodWelfareFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    // Looked up once and used both for the loadStateView field and for the click listener; a
    // missing ID fails with the given description.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'loadStateView' and method 'onClick'");
    target.loadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
    view2131494325 = view;
    // The debouncing listener forwards clicks to the fragment's onClick, which retries the list
    // load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.mPullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_scrollview, "field 'mPullToRefreshScrollView'", PullToRefreshScrollView.class);
    target.viewpagerContainer = Utils.findRequiredViewAsType(source, R.id.rl_viewpage_container_top, "field 'viewpagerContainer'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_good_welfare, "field 'viewpager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_circle, "field 'circleIndicator'", CirclePageIndicator.class);
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", LinearLayout.class);
    target.rlContainerWebview = Utils.findRequiredViewAsType(source, R.id.rl_container_webview, "field 'rlContainerWebview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodWelfareFragment target = this.target;
    // A second unbind is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.loadStateView = null;
    target.mPullToRefreshScrollView = null;
    target.viewpagerContainer = null;
    target.viewpager = null;
    target.circleIndicator = null;
    target.uiContainer = null;
    target.rlContainerWebview = null;

    // Detaching the listener stops the view from holding a reference to the fragment.
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}

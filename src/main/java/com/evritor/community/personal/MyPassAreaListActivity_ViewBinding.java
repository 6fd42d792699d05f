/*
 * Binds MyPassAreaListActivity's title bar, status view, pull-to-refresh list and container to
 * views in its layout. It wires three taps to separate activity methods: the back image to back,
 * the more text to addPassArea and the status view to reload. Each required view must be found
 * with the expected type or binding fails. unbind clears the fields and all three listeners
 * exactly once.
 */
package com.evritor.community.personal;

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

public class MyPassAreaListActivity_ViewBinding implements Unbinder {
  private MyPassAreaListActivity target;

  /**
   * Each clickable view is stored in its own field only so unbind can detach its listener.
   */
  private View view2131493988;

  private View view2131495649;

  private View view2131494325;

  @UiThread
  public MyPassAreaListActivity_ViewBinding(MyPassAreaListActivity target) {
    // Looks up views under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPassAreaListActivity_ViewBinding(final MyPassAreaListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    view2131493988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_action_bar_top, "field 'tvMore' and method 'addPassArea'");
    target.tvMore = Utils.castView(view, R.id.tv_more_action_bar_top, "field 'tvMore'", TextView.class);
    view2131495649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addPassArea();
      }
    });
    // A tap on the loading status view itself triggers reload, which the activity skips while a
    // load is running.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reload();
      }
    });
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPassAreaListActivity target = this.target;
    // A repeated unbind throws here instead of calling setOnClickListener on the listener fields
    // after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.mLoadStateView = null;
    target.pullToRefreshRecyclerView = null;
    target.mUiContainer = null;

    // Removing the listeners stops later taps from calling back, reload or addPassArea on an
    // activity whose bound fields are now null.
    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131495649.setOnClickListener(null);
    view2131495649 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}

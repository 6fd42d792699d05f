/*
 * Connects CommentFragment's four view fields to views in the inflated fragment layout by id, and
 * nulls them on unbind. CommentFragment keeps the Unbinder returned by ButterKnife.bind in
 * mUnbinder and calls unbind from onDestroy.
 */
package com.evritor.community.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, so fragment_ep_comment must
    // contain all four ids. The quoted field name appears in that error.
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    target.loadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshView'", PullToRefreshRecyclerView.class);
    target.mBtnMoreRate = Utils.findRequiredViewAsType(source, R.id.btn_more_rate, "field 'mBtnMoreRate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.mUiContainer = null;
    target.loadStateView = null;
    target.pullToRefreshView = null;
    target.mBtnMoreRate = null;
  }
}

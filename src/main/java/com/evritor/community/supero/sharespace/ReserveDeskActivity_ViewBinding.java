/*
 * Binds the views of ReserveDeskActivity: the title bar, the pull-to-refresh list, the load state
 * view and the list container. It looks up each id in a root view and assigns the view to the
 * activity's field, and unbind sets those fields to null.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class ReserveDeskActivity_ViewBinding implements Unbinder {
  private ReserveDeskActivity target;

  @UiThread
  public ReserveDeskActivity_ViewBinding(ReserveDeskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveDeskActivity_ViewBinding(ReserveDeskActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view is absent or not of the
    // given type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_action_bar_top, "field 'tvSub'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mLlContainerListOne = Utils.findRequiredViewAsType(source, R.id.ll_container_list_one, "field 'mLlContainerListOne'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveDeskActivity target = this.target;
    // Only one unbind is allowed per binding; the target reference is dropped before its fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSub = null;
    target.imgBack = null;
    target.pullToRefreshRecyclerView = null;
    target.mLoadStateView = null;
    target.mLlContainerListOne = null;
  }
}

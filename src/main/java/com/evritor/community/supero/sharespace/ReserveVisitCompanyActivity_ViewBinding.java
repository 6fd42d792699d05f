/*
 * Binds five views of ReserveVisitCompanyActivity into its fields: the title, back icon, list
 * container, loading overlay and pull-to-refresh list; unbind sets them back to null. The
 * one-argument constructor looks views up under the window decor view, so the content layout must
 * already be set. Any missing id or mismatched class throws an IllegalStateException naming the
 * field. The activity's initView uses all five right after binding.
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

public class ReserveVisitCompanyActivity_ViewBinding implements Unbinder {
  private ReserveVisitCompanyActivity target;

  @UiThread
  public ReserveVisitCompanyActivity_ViewBinding(ReserveVisitCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveVisitCompanyActivity_ViewBinding(ReserveVisitCompanyActivity target, View source) {
    // Kept until unbind so that a second unbind can be detected.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container_list, "field 'mLlContainer'", LinearLayout.class);
    target.mLoadingStatus = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveVisitCompanyActivity target = this.target;
    // A repeat call throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor, so the activity stops referencing its
    // views.
    target.tvTitle = null;
    target.imgBack = null;
    target.mLlContainer = null;
    target.mLoadingStatus = null;
    target.pullToRefreshRecyclerView = null;
  }
}

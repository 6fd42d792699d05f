/*
 * Binds five views of ReserveVisitAddrActivity into its fields: the title, back icon, list
 * container, loading overlay and pull-to-refresh list. The one-argument constructor uses the
 * window decor view as the lookup root, so the content layout must already be set. A missing id or
 * a view of the wrong class throws an IllegalStateException naming the field. unbind nulls the
 * same five fields and may be called only once; a second call throws.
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

public class ReserveVisitAddrActivity_ViewBinding implements Unbinder {
  private ReserveVisitAddrActivity target;

  @UiThread
  public ReserveVisitAddrActivity_ViewBinding(ReserveVisitAddrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveVisitAddrActivity_ViewBinding(ReserveVisitAddrActivity target, View source) {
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
    ReserveVisitAddrActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same five fields set in the constructor, so the activity no longer references
    // these views.
    target.tvTitle = null;
    target.imgBack = null;
    target.mLlContainer = null;
    target.mLoadingStatus = null;
    target.pullToRefreshRecyclerView = null;
  }
}

/*
 * Connects the activity's five ButterKnife-annotated fields to the views with matching ids and
 * checks their types, and unbind sets them back to null.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class ReserveMeetRoomCommetActivity_ViewBinding implements Unbinder {
  private ReserveMeetRoomCommetActivity target;

  @UiThread
  public ReserveMeetRoomCommetActivity_ViewBinding(ReserveMeetRoomCommetActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveMeetRoomCommetActivity_ViewBinding(ReserveMeetRoomCommetActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails at bind time if the id is missing or the view has
    // another type. The quoted field name is used in that failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
    target.loadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveMeetRoomCommetActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.mUiContainer = null;
    target.loadStateView = null;
    target.pullToRefreshView = null;
  }
}

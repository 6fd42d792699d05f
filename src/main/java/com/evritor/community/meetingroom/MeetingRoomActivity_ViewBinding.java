/*
 * Binds MeetingRoomActivity's annotated fields to views in its layout and makes a click on the
 * loading-state view call reload. Each view is found by id and cast to its field's type, failing
 * with the quoted description if it is missing or of the wrong type. unbind reverses this by
 * setting the fields to null and removing the click listener, and it may run only once.
 */
package com.evritor.community.meetingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class MeetingRoomActivity_ViewBinding implements Unbinder {
  private MeetingRoomActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view after the activity's field has
   * been set to null.
   */
  private View loadStateClickView;

  @UiThread
  public MeetingRoomActivity_ViewBinding(MeetingRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingRoomActivity_ViewBinding(final MeetingRoomActivity target, View source) {
    this.target = target;

    View view;
    target
        .imgBack = Utils
        .findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target
        .tvTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target
        .tvReportRepair = Utils
        .findRequiredViewAsType(source, R.id.tv_save_action_bar_top, "field 'tvReportRepair'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'loadStateView' and method 'reload'");
    target.loadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
    loadStateClickView = view;
    // Uses ButterKnife's debouncing listener so that rapid repeat taps do not each call reload,
    // which also returns early while a load is shown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reload();
      }
    });
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.layoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'layoutUiContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRoomActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvReportRepair = null;
    target.loadStateView = null;
    target.pullToRefreshRecyclerView = null;
    target.layoutUiContainer = null;

    loadStateClickView.setOnClickListener(null);
    loadStateClickView = null;
  }
}

/*
 * Attaches a debounced click listener to an OrderMeetingRoomActivity's loading-status view; the
 * listener calls the activity's no-argument onClick. The constructor finds the view by id in the
 * given source or in the decor view. unbind removes the listener and throws if it is called a
 * second time; no activity fields are assigned here.
 */
package com.evritor.community.ework.ordermeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class OrderMeetingRoomActivity_ViewBinding implements Unbinder {
  private OrderMeetingRoomActivity target;

  private View view2131494325;

  @UiThread
  public OrderMeetingRoomActivity_ViewBinding(OrderMeetingRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMeetingRoomActivity_ViewBinding(final OrderMeetingRoomActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "method 'onClick'");
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMeetingRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener drops the reference it holds to the activity.
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}

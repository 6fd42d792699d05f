/*
 * Wires OrderMeetingRoomFilterActivity's annotated fields and click methods to views found under a
 * root view. The one-argument constructor uses the activity window's decor view as that root. Each
 * clickable view is kept in its own field so unbind can detach its listener later. unbind clears
 * the activity's view fields and those stored views, and refuses to run twice.
 */
package com.evritor.community.ework.ordermeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class OrderMeetingRoomFilterActivity_ViewBinding implements Unbinder {
  private OrderMeetingRoomFilterActivity target;

  /**
   * Each of these fields holds one clickable view so its listener can be removed in unbind.
   */
  private View view2131493201;

  private View view2131493881;

  private View view2131493879;

  private View view2131493882;

  private View view2131493884;

  private View view2131493885;

  @UiThread
  public OrderMeetingRoomFilterActivity_ViewBinding(OrderMeetingRoomFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMeetingRoomFilterActivity_ViewBinding(final OrderMeetingRoomFilterActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, with the quoted field name used in ButterKnife's
    // error message.
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    target.tv_order_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_order_begin_time, "field 'tv_order_begin_time'", TextView.class);
    target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_projector = Utils.findRequiredViewAsType(source, R.id.tv_order_projector, "field 'tv_order_projector'", TextView.class);
    // The submit button is looked up once and serves both as the btn_submit field and as the
    // target of the submit handler.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131493201 = view;
    // ButterKnife's debouncing listener wraps each handler to filter out repeated taps arriving
    // together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_date, "method 'orderDate'");
    view2131493881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderDate();
      }
    });
    // The begin, end, head-count and projector rows all route to the one onClick method, which
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.id_order_begin_time, "method 'onClick'");
    view2131493879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_end_time, "method 'onClick'");
    view2131493882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_number, "method 'onClick'");
    view2131493884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_projector, "method 'onClick'");
    view2131493885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMeetingRoomFilterActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of dereferencing already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_date = null;
    target.tv_order_begin_time = null;
    target.tv_order_end_time = null;
    target.tv_order_number = null;
    target.tv_order_projector = null;
    target.btn_submit = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131493201.setOnClickListener(null);
    view2131493201 = null;
    view2131493881.setOnClickListener(null);
    view2131493881 = null;
    view2131493879.setOnClickListener(null);
    view2131493879 = null;
    view2131493882.setOnClickListener(null);
    view2131493882 = null;
    view2131493884.setOnClickListener(null);
    view2131493884 = null;
    view2131493885.setOnClickListener(null);
    view2131493885 = null;
  }
}

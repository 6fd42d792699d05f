/*
 * Attaches ParkingOrderActivity's annotated view fields and click methods to the views found under
 * a root view, and detaches them again in unbind. The loading-state view and the submit button are
 * each stored both in the activity and in this object, so unbind can remove their click listeners.
 * target is non-null from construction until unbind, which may run only once.
 */
package com.evritor.community.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class ParkingOrderActivity_ViewBinding implements Unbinder {
  private ParkingOrderActivity target;

  private View loadStateClickView;

  private View submitClickView;

  @UiThread
  public ParkingOrderActivity_ViewBinding(ParkingOrderActivity target) {
    // When given only the activity, the search root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingOrderActivity_ViewBinding(final ParkingOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; its message names both the field and the click
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    loadStateClickView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so reload and pay are not called twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mContainer = Utils.findRequiredView(source, R.id.id_container, "field 'mContainer'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_name'", TextView.class);
    target.tv_parking_name = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tv_parking_name'", TextView.class);
    target.tv_parking_enter = Utils.findRequiredViewAsType(source, R.id.tv_parking_enter, "field 'tv_parking_enter'", TextView.class);
    target.tv_parking_exit = Utils.findRequiredViewAsType(source, R.id.tv_parking_exit, "field 'tv_parking_exit'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_price'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_parking_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'pay'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_parking_total, "field 'tv_total'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_parking_coupon, "field 'tv_coupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingOrderActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.mContainer = null;
    target.tv_name = null;
    target.tv_parking_name = null;
    target.tv_parking_enter = null;
    target.tv_parking_exit = null;
    target.tv_price = null;
    target.tv_tips = null;
    target.btnSubmit = null;
    target.tv_total = null;
    target.tv_coupon = null;

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // anonymous click handlers.
    loadStateClickView.setOnClickListener(null);
    loadStateClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}

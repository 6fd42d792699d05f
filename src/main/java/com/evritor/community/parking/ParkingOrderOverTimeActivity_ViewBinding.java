/*
 * Connects ParkingOrderOverTimeActivity's view fields to the views in its layout and routes two
 * clicks to it. Each field is looked up by id in the source view and checked for the expected
 * type, so a layout missing one of these ids fails when binding rather than later; the
 * loading-state view calls reload() and the submit button calls pay(). unbind() undoes this once,
 * nulling the fields and removing both listeners.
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

public class ParkingOrderOverTimeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target means the bindings were already released.
   */
  private ParkingOrderOverTimeActivity target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View loadStateClickView;
  private View submitClickView;

  @UiThread
  public ParkingOrderOverTimeActivity_ViewBinding(ParkingOrderOverTimeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingOrderOverTimeActivity_ViewBinding(final ParkingOrderOverTimeActivity target,
      View source) {
    this.target = target;

    target.v_title = Utils.findRequiredView(source, R.id.id_title, "field 'v_title'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    loadStateClickView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls reload() once.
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
    target.tv_parking_exit = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_parking_exit'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_price'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'pay'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitClickView = view;
    // Same debouncing for pay(), so a double tap does not start two pay-id requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.v_over_time = Utils.findRequiredView(source, R.id.id_over_time, "field 'v_over_time'");
    target.tv_over_time = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
    target.v_over_time_pay = Utils.findRequiredView(source, R.id.id_over_time_pay, "field 'v_over_time_pay'");
    target.id_parking_total = Utils.findRequiredView(source, R.id.id_parking_total, "field 'id_parking_total'");
    target.id_parking_coupon = Utils.findRequiredView(source, R.id.id_parking_coupon, "field 'id_parking_coupon'");
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_parking_total, "field 'tv_total'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_parking_coupon, "field 'tv_coupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingOrderOverTimeActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_title = null;
    target.tv_title = null;
    target.mLoadStateView = null;
    target.mContainer = null;
    target.tv_name = null;
    target.tv_parking_name = null;
    target.tv_parking_enter = null;
    target.tv_parking_exit = null;
    target.tv_price = null;
    target.tv_tips = null;
    target.btnSubmit = null;
    target.v_over_time = null;
    target.tv_over_time = null;
    target.v_over_time_pay = null;
    target.id_parking_total = null;
    target.id_parking_coupon = null;
    target.tv_total = null;
    target.tv_coupon = null;

    // Detaching the listeners keeps later taps from reaching reload() or pay() on the released
    // activity.
    loadStateClickView.setOnClickListener(null);
    loadStateClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}

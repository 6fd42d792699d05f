/*
 * Connects ParkingPayActivity's annotated fields to views found under a root view, and routes
 * clicks on five views to the activity's handler methods through debouncing listeners. The
 * constructor must run after the content view is set, since every lookup is required. unbind later
 * nulls the fields, detaches every listener and may be called only once.
 */
package com.evritor.community.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class ParkingPayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ParkingPayActivity target;

  /**
   * Each of the five view fields keeps a clicked view so unbind can detach its listener, including
   * the two views with no matching field on the activity.
   */
  private View view2131494325;

  private View view2131495300;

  private View view2131493201;

  private View view2131493108;

  private View view2131493107;

  @UiThread
  public ParkingPayActivity_ViewBinding(ParkingPayActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingPayActivity_ViewBinding(final ParkingPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the field and method from this
    // description when the id is absent, and castView fails in the same way on a wrong type.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131494325 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the loading view
    // calls reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.mContainer = Utils.findRequiredView(source, R.id.id_container, "field 'mContainer'");
    target.tv_parking_name = Utils.findRequiredViewAsType(source, R.id.tv_parking_project, "field 'tv_parking_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_code, "field 'tv_car_code' and method 'chooseCarCode'");
    target.tv_car_code = Utils.castView(view, R.id.tv_car_code, "field 'tv_car_code'", TextView.class);
    view2131495300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCarCode();
      }
    });
    target.et_car_no = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'et_car_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'query'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131493201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.query();
      }
    });
    // btn_change_project gets only a click handler; no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.btn_change_project, "method 'changeProject'");
    view2131493108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeProject();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_car, "method 'chooseCar'");
    view2131493107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingPayActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.mContainer = null;
    target.tv_parking_name = null;
    target.tv_car_code = null;
    target.et_car_no = null;
    target.btn_submit = null;

    // Listeners are removed from the views held here, since the activity's fields were already
    // nulled above.
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131495300.setOnClickListener(null);
    view2131495300 = null;
    view2131493201.setOnClickListener(null);
    view2131493201 = null;
    view2131493108.setOnClickListener(null);
    view2131493108 = null;
    view2131493107.setOnClickListener(null);
    view2131493107 = null;
  }
}

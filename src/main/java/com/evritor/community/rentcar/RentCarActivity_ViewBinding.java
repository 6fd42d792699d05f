/*
 * Connects RentCarActivity's bound fields and click handlers to the views of a layout. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * fills six view fields and attaches debouncing click listeners that call submit, getCarStore,
 * getDropStore, getCarTime and dropCarTime. Each clickable view is kept in a field of its own so
 * that unbind can detach its listener and release it.
 */
package com.evritor.community.rentcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class RentCarActivity_ViewBinding implements Unbinder {
  private RentCarActivity target;

  /**
   * These hold the clickable views only so that unbind can remove their listeners later.
   */
  private View view2131493832;
  private View view2131493843;
  private View view2131493833;
  private View view2131493844;
  private View view2131493201;

  @UiThread
  public RentCarActivity_ViewBinding(RentCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentCarActivity_ViewBinding(final RentCarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id, instead of leaving a null field.
    target.tv_get_store = Utils.findRequiredViewAsType(source, R.id.tv_get_car_store, "field 'tv_get_store'", TextView.class);
    target.tv_drop_store = Utils.findRequiredViewAsType(source, R.id.tv_drop_car_store, "field 'tv_drop_store'", TextView.class);
    target.tv_get_time = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tv_get_time'", TextView.class);
    target.tv_drop_time = Utils.findRequiredViewAsType(source, R.id.tv_drop_car_time, "field 'tv_drop_time'", TextView.class);
    target.cb_confirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'cb_confirm'", CheckBox.class);
    // The submit button is looked up once and used both as the btn_submit field and as the target
    // of the submit click.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131493201 = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap starts
    // only one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // The store and time rows are click targets only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.id_get_car_store, "method 'getCarStore'");
    view2131493843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCarStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_drop_car_store, "method 'getDropStore'");
    view2131493832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDropStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_get_car_time, "method 'getCarTime'");
    view2131493844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCarTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_drop_car_time, "method 'dropCarTime'");
    view2131493833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dropCarTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentCarActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_get_store = null;
    target.tv_drop_store = null;
    target.tv_get_time = null;
    target.tv_drop_time = null;
    target.cb_confirm = null;
    target.btn_submit = null;

    // Removing each listener stops later clicks from calling into an activity whose fields have
    // just been cleared.
    view2131493201.setOnClickListener(null);
    view2131493201 = null;
    view2131493843.setOnClickListener(null);
    view2131493843 = null;
    view2131493832.setOnClickListener(null);
    view2131493832 = null;
    view2131493844.setOnClickListener(null);
    view2131493844 = null;
    view2131493833.setOnClickListener(null);
    view2131493833 = null;
  }
}

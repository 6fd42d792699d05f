/*
 * Binds the activity's text views, checkbox and submit button by id and sends submit taps to
 * submit. The one-argument constructor uses the window's decor view as the lookup root. unbind
 * nulls every bound field and removes the submit listener, and it can run only once.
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

public class RentBookActivity_ViewBinding implements Unbinder {
  private RentBookActivity target;

  private View view7f0c0151;

  @UiThread
  public RentBookActivity_ViewBinding(RentBookActivity target) {
    // Searches from the decor view, so every view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentBookActivity_ViewBinding(final RentBookActivity target, View source) {
    this.target = target;

    View view;
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_carstore = Utils.findRequiredViewAsType(source, R.id.tv_carstore, "field 'tv_carstore'", TextView.class);
    target.tv_car_models = Utils.findRequiredViewAsType(source, R.id.tv_car_models, "field 'tv_car_models'", TextView.class);
    target.tv_rental = Utils.findRequiredViewAsType(source, R.id.tv_rental, "field 'tv_rental'", TextView.class);
    target.tv_insure = Utils.findRequiredViewAsType(source, R.id.tv_insure, "field 'tv_insure'", TextView.class);
    target.tv_carrisk = Utils.findRequiredViewAsType(source, R.id.tv_carrisk, "field 'tv_carrisk'", TextView.class);
    target.cb_carrisk = Utils.findRequiredViewAsType(source, R.id.cb_carrisk, "field 'cb_carrisk'", CheckBox.class);
    target.tv_cast = Utils.findRequiredViewAsType(source, R.id.tv_cast, "field 'tv_cast'", TextView.class);
    // The submit button is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view7f0c0151 = view;
    // Passes taps through a debouncing listener, which drops rapid repeated clicks before calling
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentBookActivity target = this.target;
    // A second call throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_username = null;
    target.tv_carstore = null;
    target.tv_car_models = null;
    target.tv_rental = null;
    target.tv_insure = null;
    target.tv_carrisk = null;
    target.cb_carrisk = null;
    target.tv_cast = null;
    target.btn_submit = null;

    // Removes the listener so the button no longer calls into the activity.
    view7f0c0151.setOnClickListener(null);
    view7f0c0151 = null;
  }
}

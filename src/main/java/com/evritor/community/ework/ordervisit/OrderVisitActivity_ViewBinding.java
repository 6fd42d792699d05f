/*
 * Connects OrderVisitActivity's annotated fields and click methods to views under a root view, and
 * undoes this on unbind. The constructor looks up each required view by id and casts it where a
 * typed field needs it. Every clicked view is kept in a field so that unbind can detach its
 * listener later. Clicks reach submit, orderDate, orderTime, orderNumber and pickContact through
 * DebouncingOnClickListener.
 */
package com.evritor.community.ework.ordervisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class OrderVisitActivity_ViewBinding implements Unbinder {
  private OrderVisitActivity target;

  private View view2131493201;

  private View view2131493881;

  private View view2131493879;

  private View view2131493884;

  private View view2131493124;

  @UiThread
  public OrderVisitActivity_ViewBinding(OrderVisitActivity target) {
    // The one-argument form searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderVisitActivity_ViewBinding(final OrderVisitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception when the id is missing or has the wrong type; the quoted
    // string names the field in that error.
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    target.tv_order_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_order_begin_time, "field 'tv_order_begin_time'", TextView.class);
    target.et_order_number = Utils.findRequiredViewAsType(source, R.id.et_order_number, "field 'et_order_number'", EditText.class);
    target.tv_order_number_tag = Utils.findRequiredViewAsType(source, R.id.tv_order_number_tag, "field 'tv_order_number_tag'", TextView.class);
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
    target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
    // The submit button is looked up once and serves as both the field and the click target, so
    // its message names both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131493201 = view;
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
    view = Utils.findRequiredView(source, R.id.id_order_begin_time, "method 'orderTime'");
    view2131493879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_number, "method 'orderNumber'");
    view2131493884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contants, "method 'pickContact'");
    view2131493124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickContact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderVisitActivity target = this.target;
    // target is cleared first, so a second unbind call throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_date = null;
    target.tv_order_begin_time = null;
    target.et_order_number = null;
    target.tv_order_number_tag = null;
    target.et_contact_name = null;
    target.et_contact_phone = null;
    target.btn_submit = null;

    // Removing each listener ensures the views no longer call back into the activity after
    // unbinding.
    view2131493201.setOnClickListener(null);
    view2131493201 = null;
    view2131493881.setOnClickListener(null);
    view2131493881 = null;
    view2131493879.setOnClickListener(null);
    view2131493879 = null;
    view2131493884.setOnClickListener(null);
    view2131493884 = null;
    view2131493124.setOnClickListener(null);
    view2131493124 = null;
  }
}

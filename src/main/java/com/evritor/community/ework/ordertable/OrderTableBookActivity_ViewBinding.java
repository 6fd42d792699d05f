/*
 * Connects the booking activity's annotated fields and click methods to views. It finds the two
 * EditTexts and the submit button in a source view and assigns them to the activity's fields. It
 * attaches debouncing listeners that call submit and pickContact. It keeps the target and both
 * clicked views so that unbind can clear the fields and detach the listeners.
 */
package com.evritor.community.ework.ordertable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class OrderTableBookActivity_ViewBinding implements Unbinder {
  private OrderTableBookActivity target;

  private View view2131493124;

  private View view2131493201;

  @UiThread
  public OrderTableBookActivity_ViewBinding(OrderTableBookActivity target) {
    // With no source given, it searches the activity window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTableBookActivity_ViewBinding(final OrderTableBookActivity target, View source) {
    this.target = target;

    View view;
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
    target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // Keeps the submit button view so unbind can remove its listener.
    view2131493201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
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
    OrderTableBookActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_contact_name = null;
    target.et_contact_phone = null;
    target.btn_submit = null;

    view2131493201.setOnClickListener(null);
    view2131493201 = null;
    view2131493124.setOnClickListener(null);
    view2131493124 = null;
  }
}

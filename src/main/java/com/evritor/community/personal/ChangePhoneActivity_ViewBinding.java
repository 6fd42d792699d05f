/*
 * Connects ChangePhoneActivity's annotated view fields and click methods to the views found under
 * a root view, and reverses that in unbind. The one-argument constructor uses the window's decor
 * view as the root. The three clickable views are also kept in fields of this object, so unbind
 * can clear their listeners after nulling the activity's fields.
 */
package com.evritor.community.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * Holds the back arrow view only so unbind can remove its click listener; the two fields below
   * do the same for the get-code and confirm buttons.
   */
  private View view2131493988;

  private View view2131493138;

  private View view2131493120;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    view2131493988 = view;
    // As a debouncing listener, it drops repeat clicks that arrive too quickly before forwarding
    // to back(); the get-code and confirm buttons below are wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_getauth_activity_change_phone, "field 'btnGetAuthCode' and method 'checkAndGetAuthCode'");
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_getauth_activity_change_phone, "field 'btnGetAuthCode'", Button.class);
    view2131493138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAndGetAuthCode();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_activity_change_phone, "field 'etPhone'", EditText.class);
    target.etAuthcode = Utils.findRequiredViewAsType(source, R.id.et_authcode_activity_change_phone, "field 'etAuthcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_activity_change_phone, "field 'btnConfirm' and method 'bindPhone'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm_activity_change_phone, "field 'btnConfirm'", Button.class);
    view2131493120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind is rejected because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.btnGetAuthCode = null;
    target.etPhone = null;
    target.etAuthcode = null;
    target.btnConfirm = null;

    // Clearing the listeners stops them from holding the activity through the captured target
    // after unbinding.
    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131493138.setOnClickListener(null);
    view2131493138 = null;
    view2131493120.setOnClickListener(null);
    view2131493120 = null;
  }
}

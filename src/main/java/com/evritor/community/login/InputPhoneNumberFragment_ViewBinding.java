/*
 * Connects the annotated fields of InputPhoneNumberFragment to views in the inflated layout and
 * wires the get-code button to getAuth. The constructor looks up each view by id in source and
 * fails if one is missing or of the wrong type. unbind reverses all of this, leaving the
 * fragment's view fields null.
 */
package com.evritor.community.login;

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

public class InputPhoneNumberFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and checks it to detect a second call.
   */
  private InputPhoneNumberFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's btnGetauth field has been
   * set to null.
   */
  private View btnGetauthView;

  @UiThread
  public InputPhoneNumberFragment_ViewBinding(final InputPhoneNumberFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice_fragment_input_phone, "field 'tvNotice'", TextView.class);
    target.tvPhoneNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number1_fragment_input_phone, "field 'tvPhoneNumber1'", TextView.class);
    target.tvPhoneNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number2_fragment_input_phone, "field 'tvPhoneNumber2'", TextView.class);
    target.tvPhoneNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number3_fragment_input_phone, "field 'tvPhoneNumber3'", TextView.class);
    target.tvPhoneNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number4_fragment_input_phone, "field 'tvPhoneNumber4'", TextView.class);
    target.tvPhoneNumber5 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number5_fragment_input_phone, "field 'tvPhoneNumber5'", TextView.class);
    target.tvPhoneNumber6 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number6_fragment_input_phone, "field 'tvPhoneNumber6'", TextView.class);
    target.tvPhoneNumber7 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number7_fragment_input_phone, "field 'tvPhoneNumber7'", TextView.class);
    target.tvPhoneNumber8 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number8_fragment_input_phone, "field 'tvPhoneNumber8'", TextView.class);
    target.tvPhoneNumber9 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number9_fragment_input_phone, "field 'tvPhoneNumber9'", TextView.class);
    target.tvPhoneNumber10 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number10_fragment_input_phone, "field 'tvPhoneNumber10'", TextView.class);
    target.tvPhoneNumber11 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number11_fragment_input_phone, "field 'tvPhoneNumber11'", TextView.class);
    target.edInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_input_phone_number_fragment_input_phone, "field 'edInputPhoneNumber'", EditText.class);
    // The button is looked up once and used for both the field and the click binding, so the error
    // text names both.
    view = Utils.findRequiredView(source, R.id.btn_getauth_fragment_input_phone, "field 'btnGetauth' and method 'getAuth'");
    target.btnGetauth = Utils.castView(view, R.id.btn_getauth_fragment_input_phone, "field 'btnGetauth'", Button.class);
    btnGetauthView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one, so a
    // quick double tap calls getAuth once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuth();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPhoneNumberFragment target = this.target;
    // A second unbind throws instead of quietly clearing the fields again; onDestroyView calls it
    // once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;
    target.tvPhoneNumber1 = null;
    target.tvPhoneNumber2 = null;
    target.tvPhoneNumber3 = null;
    target.tvPhoneNumber4 = null;
    target.tvPhoneNumber5 = null;
    target.tvPhoneNumber6 = null;
    target.tvPhoneNumber7 = null;
    target.tvPhoneNumber8 = null;
    target.tvPhoneNumber9 = null;
    target.tvPhoneNumber10 = null;
    target.tvPhoneNumber11 = null;
    target.edInputPhoneNumber = null;
    target.btnGetauth = null;

    // Removing the listener drops the button's reference, through the anonymous listener, to the
    // fragment.
    btnGetauthView.setOnClickListener(null);
    btnGetauthView = null;
  }
}

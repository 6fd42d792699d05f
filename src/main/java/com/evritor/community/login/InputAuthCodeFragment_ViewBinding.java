/*
 * Connects InputAuthCodeFragment's annotated fields and click methods to the views of its inflated
 * layout for Butter Knife. The constructor looks up each view by ID under the given root, stores
 * it in the fragment's field, and attaches debounced click listeners that call resendAuthCode and
 * nexStep. unbind reverses this by nulling every field, removing the two listeners and marking the
 * binding as cleared. The fragment gets an instance from ButterKnife.bind in onCreateView and
 * calls unbind in onDestroyView.
 */
package com.evritor.community.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class InputAuthCodeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the binding as cleared.
   */
  private InputAuthCodeFragment target;

  /**
   * Kept only so that unbind can remove the click listeners set on these views.
   */
  private View tvResendView;
  private View btnNextView;

  @UiThread
  public InputAuthCodeFragment_ViewBinding(final InputAuthCodeFragment target, View source) {
    this.target = target;

    View view;
    // A missing ID, or a view of another type, makes the lookup fail with an error whose text
    // contains the quoted field description.
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number1_fragment_input_auth, "field 'tvNumber1'", TextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2_fragment_input_auth, "field 'tvNumber2'", TextView.class);
    target.tvNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_number3_fragment_input_auth, "field 'tvNumber3'", TextView.class);
    target.tvNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_number4_fragment_input_auth, "field 'tvNumber4'", TextView.class);
    target.tvNumber5 = Utils.findRequiredViewAsType(source, R.id.tv_number5_fragment_input_auth, "field 'tvNumber5'", TextView.class);
    target.tvNumber6 = Utils.findRequiredViewAsType(source, R.id.tv_number6_fragment_input_auth, "field 'tvNumber6'", TextView.class);
    target.tvNumber7 = Utils.findRequiredViewAsType(source, R.id.tv_number7_fragment_input_auth, "field 'tvNumber7'", TextView.class);
    target.tvNumber8 = Utils.findRequiredViewAsType(source, R.id.tv_number8_fragment_input_auth, "field 'tvNumber8'", TextView.class);
    target.tvNumber9 = Utils.findRequiredViewAsType(source, R.id.tv_number9_fragment_input_auth, "field 'tvNumber9'", TextView.class);
    target.tvNumber10 = Utils.findRequiredViewAsType(source, R.id.tv_number10_fragment_input_auth, "field 'tvNumber10'", TextView.class);
    target.tvNumber11 = Utils.findRequiredViewAsType(source, R.id.tv_number11_fragment_input_auth, "field 'tvNumber11'", TextView.class);
    target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code1_fragment_input_auth, "field 'tvCode1'", TextView.class);
    // The dividers are plain View fields, so they are fetched without a type cast.
    target.divider1 = Utils.findRequiredView(source, R.id.divider1_fragment_input_auth, "field 'divider1'");
    target.tvCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code2_fragment_input_auth, "field 'tvCode2'", TextView.class);
    target.divider2 = Utils.findRequiredView(source, R.id.divider2_fragment_input_auth, "field 'divider2'");
    target.tvCode3 = Utils.findRequiredViewAsType(source, R.id.tv_code3_fragment_input_auth, "field 'tvCode3'", TextView.class);
    target.divider3 = Utils.findRequiredView(source, R.id.divider3_fragment_input_auth, "field 'divider3'");
    target.tvCode4 = Utils.findRequiredViewAsType(source, R.id.tv_code4_fragment_input_auth, "field 'tvCode4'", TextView.class);
    target.divider4 = Utils.findRequiredView(source, R.id.divider4_fragment_input_auth, "field 'divider4'");
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_fragment_input_auth, "field 'tvError'", TextView.class);
    target.resendLayout = Utils.findRequiredViewAsType(source, R.id.ll_container_resend_fragment_input_auth, "field 'resendLayout'", LinearLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down_fragment_input_auth, "field 'tvCountDown'", TextView.class);
    // The resend view is fetched once and cast separately. The same instance is stored in the
    // field, kept for unbind and given the listener. The description names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_resend_fragment_input_auth, "field 'tvResend' and method 'resendAuthCode'");
    target.tvResend = Utils.castView(view, R.id.tv_resend_fragment_input_auth, "field 'tvResend'", TextView.class);
    tvResendView = view;
    // Butter Knife's debouncing listener ignores further clicks until it re-enables itself after
    // the current one, so a quick double tap starts one resend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendAuthCode();
      }
    });
    target.edInputAuthCode = Utils.findRequiredViewAsType(source, R.id.ed_input_auth_code_fragment_input_auth, "field 'edInputAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_fragment_input_auth, "field 'btnNext' and method 'nexStep'");
    target.btnNext = Utils.castView(view, R.id.btn_next_fragment_input_auth, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nexStep();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputAuthCodeFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its view references once its view is destroyed.
    target.tvNumber1 = null;
    target.tvNumber2 = null;
    target.tvNumber3 = null;
    target.tvNumber4 = null;
    target.tvNumber5 = null;
    target.tvNumber6 = null;
    target.tvNumber7 = null;
    target.tvNumber8 = null;
    target.tvNumber9 = null;
    target.tvNumber10 = null;
    target.tvNumber11 = null;
    target.tvCode1 = null;
    target.divider1 = null;
    target.tvCode2 = null;
    target.divider2 = null;
    target.tvCode3 = null;
    target.divider3 = null;
    target.tvCode4 = null;
    target.divider4 = null;
    target.tvError = null;
    target.resendLayout = null;
    target.tvCountDown = null;
    target.tvResend = null;
    target.edInputAuthCode = null;
    target.btnNext = null;

    // The listeners are removed so the views no longer hold the anonymous listeners that reference
    // the fragment.
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}

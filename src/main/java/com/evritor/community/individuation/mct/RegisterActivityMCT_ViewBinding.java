/*
 * Connects the views of a registration screen to fields of RegisterActivityMCT and wires four of
 * those views to its click methods. The constructor looks up each view by id under a root view and
 * stores it on the activity. For clickable views it also keeps the view here, so the listener can
 * be removed later. unbind must run once after binding: it nulls the activity's view fields and
 * detaches the listeners, and a second call throws.
 */
package com.evritor.community.individuation.mct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class RegisterActivityMCT_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which also marks the bindings as cleared.
   */
  private RegisterActivityMCT target;

  /**
   * These views are held only so unbind can remove the click listeners set on them; the activity's
   * own fields for them are nulled separately.
   */
  private View goToLoginView;
  private View btnGetauthView;
  private View changePwdView;
  private View checkAgreementView;

  @UiThread
  public RegisterActivityMCT_ViewBinding(RegisterActivityMCT target) {
    // The window's decor view is the search root, so every id must be somewhere in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivityMCT_ViewBinding(final RegisterActivityMCT target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.mIvClearAccount = Utils.findRequiredViewAsType(source, R.id.iv_clear_account, "field 'mIvClearAccount'", ImageView.class);
    target.tv_welcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tv_welcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_to_login, "field 'go_to_login' and method 'goToLogin'");
    target.go_to_login = Utils.castView(view, R.id.go_to_login, "field 'go_to_login'", TextView.class);
    goToLoginView = view;
    // The debouncing listener drops a repeat tap that comes before the first is handled, so
    // goToLogin runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLogin();
      }
    });
    target.mIdAgreement = Utils.findRequiredViewAsType(source, R.id.id_agreement, "field 'mIdAgreement'", LinearLayout.class);
    target.edInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_input_phone_number_fragment_input_phone, "field 'edInputPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getauth_fragment_input_phone, "field 'btnGetauth' and method 'getAuth'");
    target.btnGetauth = Utils.castView(view, R.id.btn_getauth_fragment_input_phone, "field 'btnGetauth'", TextView.class);
    btnGetauthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuth();
      }
    });
    target.mEnterAuthCode = Utils.findRequiredViewAsType(source, R.id.enter_auth_code, "field 'mEnterAuthCode'", EditText.class);
    // The register button is only stored and gets no listener here, so the activity must wire its
    // clicks itself.
    target.commit = Utils.findRequiredViewAsType(source, R.id.btn_register_fragment_register_set_user, "field 'commit'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_register_fragment_register_input_pass_word, "field 'changePwd' and method 'checkPassword'");
    target.changePwd = Utils.castView(view, R.id.btn_register_fragment_register_input_pass_word, "field 'changePwd'", Button.class);
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkPassword();
      }
    });
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password_fragment_register_set_user, "field 'edPassword'", EditText.class);
    target.edConfirm = Utils.findRequiredViewAsType(source, R.id.ed_confirm_password_fragment_register_set_user, "field 'edConfirm'", EditText.class);
    // The agreement text is bound for clicks only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_agreement_fragment_register_set_user, "method 'checkAgreement'");
    checkAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivityMCT target = this.target;
    // This guards against a second unbind, which would otherwise reach the listener views after
    // they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClearAccount = null;
    target.tv_welcome = null;
    target.go_to_login = null;
    target.mIdAgreement = null;
    target.edInputPhoneNumber = null;
    target.btnGetauth = null;
    target.mEnterAuthCode = null;
    target.commit = null;
    target.changePwd = null;
    target.edPassword = null;
    target.edConfirm = null;

    // Removing each listener drops its reference to the activity, so the views no longer keep the
    // activity reachable through it.
    goToLoginView.setOnClickListener(null);
    goToLoginView = null;
    btnGetauthView.setOnClickListener(null);
    btnGetauthView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    checkAgreementView.setOnClickListener(null);
    checkAgreementView = null;
  }
}

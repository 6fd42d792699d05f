/*
 * Attaches the views of a RegisterActivityNew layout to the activity's fields, sends four of their
 * clicks to its methods, and removes all of it again in unbind. The constructor looks up each view
 * by id under a root view and checks it against the field's type. It also keeps each clickable
 * view in a private field, so unbind can later detach that view's listener. Every lookup is
 * required, so a missing id or a view of the wrong class makes Butterknife's Utils throw during
 * construction, with the quoted field text in the message. unbind may run only once, because a
 * second call finds target already null and throws.
 */
package com.evritor.community.login;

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

public class RegisterActivityNew_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * cleared.
   */
  private RegisterActivityNew target;

  /**
   * The four click views are held separately from the target's fields so unbind can still reach
   * them to remove listeners after those fields are nulled.
   */
  private View backClickView;
  private View getAuthClickView;
  private View changePwdClickView;
  private View agreementClickView;

  @UiThread
  public RegisterActivityNew_ViewBinding(RegisterActivityNew target) {
    // Searches the whole window's decor view, so this form only finds the ids once the activity's
    // layout has been set as its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivityNew_ViewBinding(final RegisterActivityNew target, View source) {
    this.target = target;

    View view;
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", LinearLayout.class);
    // A view that is both a field and a click target is found once; castView then checks its
    // class, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    backClickView = view;
    // Butterknife's debouncing listener drops a second click that arrives before the first has
    // finished posting its re-enable, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    target.mIdAgreement = Utils.findRequiredViewAsType(source, R.id.id_agreement, "field 'mIdAgreement'", LinearLayout.class);
    target.edInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_input_phone_number_fragment_input_phone, "field 'edInputPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getauth_fragment_input_phone, "field 'btnGetauth' and method 'getAuth'");
    target.btnGetauth = Utils.castView(view, R.id.btn_getauth_fragment_input_phone, "field 'btnGetauth'", TextView.class);
    getAuthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getAuth();
      }
    });
    target.mEnterAuthCode = Utils.findRequiredViewAsType(source, R.id.enter_auth_code, "field 'mEnterAuthCode'", EditText.class);
    // commit is bound as a field only and gets no click listener here.
    target.commit = Utils.findRequiredViewAsType(source, R.id.btn_register_fragment_register_set_user, "field 'commit'", Button.class);
    // Clicks on this button run the activity's checkPassword.
    view = Utils.findRequiredView(source, R.id.btn_register_fragment_register_input_pass_word, "field 'changePwd' and method 'checkPassword'");
    target.changePwd = Utils.castView(view, R.id.btn_register_fragment_register_input_pass_word, "field 'changePwd'", Button.class);
    changePwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkPassword();
      }
    });
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password_fragment_register_set_user, "field 'edPassword'", EditText.class);
    target.edConfirm = Utils.findRequiredViewAsType(source, R.id.ed_confirm_password_fragment_register_set_user, "field 'edConfirm'", EditText.class);
    // The agreement text is clickable, so its clicks go to checkAgreement.
    view = Utils.findRequiredView(source, R.id.tv_agreement_fragment_register_set_user, "field 'tvAgreement' and method 'checkAgreement'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement_fragment_register_set_user, "field 'tvAgreement'", TextView.class);
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivityNew target = this.target;
    // Makes a repeated unbind fail loudly instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so even a partly finished unbind leaves later calls to hit the
    // guard above.
    this.target = null;

    target.uiContainer = null;
    target.imgBack = null;
    target.mTvTitleActionBarTop = null;
    target.mIdAgreement = null;
    target.edInputPhoneNumber = null;
    target.btnGetauth = null;
    target.mEnterAuthCode = null;
    target.commit = null;
    target.changePwd = null;
    target.edPassword = null;
    target.edConfirm = null;
    target.tvAgreement = null;

    // Removing each listener stops the view from holding the anonymous listener, which in turn
    // holds the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    getAuthClickView.setOnClickListener(null);
    getAuthClickView = null;
    changePwdClickView.setOnClickListener(null);
    changePwdClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
  }
}

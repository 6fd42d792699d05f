/*
 * Connects LoginActivityMCT's ButterKnife-annotated fields and click methods to the views of a
 * layout. The constructor finds each required view by id, casts it to the field's type, and gives
 * clickable views a DebouncingOnClickListener that calls the matching activity method. It keeps
 * those clickable views so unbind can detach their listeners and clear every bound field.
 */
package com.evritor.community.individuation.mct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class LoginActivityMCT_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private LoginActivityMCT target;

  /**
   * Kept only so unbind can remove the click listener from each clicked view.
   */
  private View view2131493156;

  private View view2131495522;

  private View view2131493737;

  private View view2131495317;

  @UiThread
  public LoginActivityMCT_ViewBinding(LoginActivityMCT target) {
    // Uses the activity window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityMCT_ViewBinding(final LoginActivityMCT target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error that ButterKnife raises if the id is missing or
    // the view has the wrong type.
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.tie_account, "field 'edAccount'", TextInputEditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.tie_password, "field 'edPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_activity_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btn_login_activity_login, "field 'btnLogin'", Button.class);
    view2131493156 = view;
    // Debouncing drops a click that follows too closely after another, so a rapid double tap calls
    // login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.tv_welcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tv_welcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd_activity_login, "field 'tv_forgetpwd_activity_login' and method 'forgetPassword'");
    target.tv_forgetpwd_activity_login = Utils.castView(view, R.id.tv_forgetpwd_activity_login, "field 'tv_forgetpwd_activity_login'", TextView.class);
    view2131495522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_register, "field 'go_to_register' and method 'goToRegister'");
    target.go_to_register = Utils.castView(view, R.id.go_to_register, "field 'go_to_register'", TextView.class);
    view2131493737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRegister();
      }
    });
    // This view has no field in the activity; only its click is bound, to changeConfig.
    view = Utils.findRequiredView(source, R.id.tv_change_config, "method 'changeConfig'");
    view2131495317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeConfig();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivityMCT target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edAccount = null;
    target.edPassword = null;
    target.btnLogin = null;
    target.tv_welcome = null;
    target.tv_forgetpwd_activity_login = null;
    target.go_to_register = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    view2131493156.setOnClickListener(null);
    view2131493156 = null;
    view2131495522.setOnClickListener(null);
    view2131495522 = null;
    view2131493737.setOnClickListener(null);
    view2131493737 = null;
    view2131495317.setOnClickListener(null);
    view2131495317 = null;
  }
}

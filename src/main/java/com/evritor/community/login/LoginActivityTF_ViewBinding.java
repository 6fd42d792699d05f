/*
 * Binds LoginActivityTF's layout. The constructor looks up the container, both edit texts and the
 * login button, and attaches debouncing click listeners that call login, forgetPassword, regist
 * and changeConfig. unbind nulls the activity's view fields and detaches those listeners. The
 * one-argument constructor searches the window's decor view.
 */
package com.evritor.community.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class LoginActivityTF_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null target means the bindings are already
     * cleared.
     */
    private LoginActivityTF target;

    private View view2131493156;
    private View view2131495522;
    private View view2131493178;
    private View view2131495317;

    @UiThread
    public LoginActivityTF_ViewBinding(LoginActivityTF target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivityTF_ViewBinding(final LoginActivityTF target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the description string names the field in that error.
        target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", LinearLayout.class);
        target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account_activity_login, "field 'edAccount'", EditText.class);
        target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password_activity_login, "field 'edPassword'", EditText.class);
        // The login button is both a field and a click target, so it is found once, cast, and kept
        // in view2131493156 for unbind.
        view = Utils.findRequiredView(source, R.id.btn_login_activity_login, "field 'btnLogin' and method 'login'");
        target.btnLogin = Utils.castView(view, R.id.btn_login_activity_login, "field 'btnLogin'", Button.class);
        view2131493156 = view;
        // DebouncingOnClickListener drops clicks that follow too closely, in addition to the
        // activity's own Utils.isFastDoubleClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgetpwd_activity_login, "method 'forgetPassword'");
        view2131495522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.forgetPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_regist_activity_guide1, "method 'regist'");
        view2131493178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.regist();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_config, "method 'changeConfig'");
        view2131495317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.changeConfig();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivityTF target = this.target;
        // A second unbind throws instead of dereferencing the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uiContainer = null;
        target.edAccount = null;
        target.edPassword = null;
        target.btnLogin = null;

        // Detaching each stored view's listener stops the views from still calling into the
        // released activity.
        view2131493156.setOnClickListener(null);
        view2131493156 = null;
        view2131495522.setOnClickListener(null);
        view2131495522 = null;
        view2131493178.setOnClickListener(null);
        view2131493178 = null;
        view2131495317.setOnClickListener(null);
        view2131495317 = null;
    }
}

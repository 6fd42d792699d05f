/*
 * Binds LoginActivity's layout. The constructor fills five view fields and sets debouncing click
 * listeners on four views: the back image, the two clear icons and the config switch. unbind nulls
 * the fields and detaches those listeners. The one-argument constructor searches the window's
 * decor view.
 */
package com.evritor.community.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses this null to reject a second call.
     */
    private LoginActivity target;

    private View view2131493988;
    private View view2131494080;
    private View view2131494079;
    private View view2131495317;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The back image is both a field and a click target, so it is found once, cast to
        // ImageView and kept in view2131493988 for unbind.
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
        target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
        view2131493988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // The clicked view is passed on, so onClick can tell which view fired.
                target.onClick(p0);
            }
        });
        target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
        // btnLogin is bound only as a field; no click listener is attached to it here.
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        // Each clear icon is stored in its field and in its own view member, and its click calls
        // the matching clearUserName or clearPassWord.
        view = Utils.findRequiredView(source, R.id.iv_clear_user_name_activity_login, "field 'ivClearUserName' and method 'clearUserName'");
        target.ivClearUserName = Utils.castView(view, R.id.iv_clear_user_name_activity_login, "field 'ivClearUserName'", ImageView.class);
        view2131494080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clearUserName();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_password_activity_login, "field 'ivClearPassword' and method 'clearPassWord'");
        target.ivClearPassword = Utils.castView(view, R.id.iv_clear_password_activity_login, "field 'ivClearPassword'", ImageView.class);
        view2131494079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clearPassWord();
            }
        });
        // tv_change_config has no field and is bound only for its click, which calls changeConfig.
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
        LoginActivity target = this.target;
        // A second unbind throws instead of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBackActionBarTop = null;
        target.mTvTitleActionBarTop = null;
        target.btnLogin = null;
        target.ivClearUserName = null;
        target.ivClearPassword = null;

        // Detaching each stored view's listener stops the views from still calling into the
        // released activity.
        view2131493988.setOnClickListener(null);
        view2131493988 = null;
        view2131494080.setOnClickListener(null);
        view2131494080 = null;
        view2131494079.setOnClickListener(null);
        view2131494079 = null;
        view2131495317.setOnClickListener(null);
        view2131495317 = null;
    }
}

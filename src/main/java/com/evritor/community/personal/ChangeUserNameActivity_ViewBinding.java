/*
 * Connects ChangeUserNameActivity's annotated fields and click methods to the views of its layout.
 * The constructor finds each view by id in the source view, casts it and stores it in the
 * activity's field; for the back, clear and save views it also attaches a debouncing click
 * listener that calls back, clearText or saveName. Those three views are kept in fields so unbind
 * can remove their listeners later, after it has nulled every bound field on the activity.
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

public class ChangeUserNameActivity_ViewBinding implements Unbinder {
    private ChangeUserNameActivity target;

    private View view2131493988;
    private View view2131494081;
    private View view2131493193;

    @UiThread
    public ChangeUserNameActivity_ViewBinding(ChangeUserNameActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set; the
        // activity calls setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeUserNameActivity_ViewBinding(final ChangeUserNameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted description is used to name
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
        target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        view2131493988 = view;
        // The debouncing listener filters rapid repeat clicks, so a fast double tap on a button
        // calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // Views without click handlers are found and cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_activity_change_username, "field 'etUserName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_username_activity_change_username, "field 'imgClear' and method 'clearText'");
        target.imgClear = Utils.castView(view, R.id.iv_clear_username_activity_change_username, "field 'imgClear'", ImageView.class);
        view2131494081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearText();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save_name_activity_change_username, "field 'btnSave' and method 'saveName'");
        target.btnSave = Utils.castView(view, R.id.btn_save_name_activity_change_username, "field 'btnSave'", Button.class);
        view2131493193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveName();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and then cleared, so a second unbind finds null and throws instead
        // of clearing twice.
        ChangeUserNameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.etUserName = null;
        target.imgClear = null;
        target.btnSave = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer call into it.
        view2131493988.setOnClickListener(null);
        view2131493988 = null;
        view2131494081.setOnClickListener(null);
        view2131494081 = null;
        view2131493193.setOnClickListener(null);
        view2131493193 = null;
    }
}

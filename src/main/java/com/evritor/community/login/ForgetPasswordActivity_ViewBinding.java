/*
 * Binds the forget-password screen's views to the fields of a ForgetPasswordActivity and releases
 * them later. The constructor looks up each view by resource id under a root view, checks its
 * type, and stores it on the activity. It also gives the get-auth-code button a debounced click
 * handler. unbind clears the same fields and removes that handler. Every lookup is required, so
 * the activity's layout must already be set when the binding is built, and unbind may run only
 * once.
 */
package com.evritor.community.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

/**
 * Implements Unbinder so the activity can keep one handle and release all bindings with a single
 * unbind call.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. It is null once unbind has run, and that null is the only
     * record that the bindings were cleared.
     */
    private ForgetPasswordActivity target;

    /**
     * Keeps the get-auth-code button apart from the activity's field. unbind nulls that field
     * before removing the listener, so it needs this reference to reach the button.
     */
    private View view2131493139;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole window hierarchy
     * and not just the content view.
     */
    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view for callers that bind against something other than the decor
     * view. Each required lookup throws if its id is missing under source, so a partial layout
     * fails here and not later at first use.
     */
    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_bg_activity_forget_password, "field 'ivBackground'", ImageView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        target.edInputPhone = Utils.findRequiredViewAsType(source, R.id.ed_input_phone_number_activity_forget_password, "field 'edInputPhone'", EditText.class);
        // The button is fetched untyped first because the same view serves both as a field and as
        // a click source. The description names both the field and the method, so a missing view
        // reports both.
        view = Utils.findRequiredView(source, R.id.btn_getauth_activity_forget_password, "field 'btnGetauth' and method 'onClickGetAuthCode'");
        // castView checks that the view found is a Button before it is stored. A view of another
        // type fails here rather than with a later ClassCastException.
        target.btnGetauth = Utils.castView(view, R.id.btn_getauth_activity_forget_password, "field 'btnGetauth'", Button.class);
        view2131493139 = view;
        // The debouncing listener drops clicks that arrive before its posted reset has run on the
        // main thread. A rapid double tap therefore calls onClickGetAuthCode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls the activity captured at construction. This stays valid after unbind only
                // because unbind removes the listener.
                target.onClickGetAuthCode();
            }
        });
        // Eleven digit TextViews, numbered 1 to 11, bound one per position. The binding only
        // stores them, and the activity decides what each shows.
        target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number1, "field 'tvNumber1'", TextView.class);
        target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number2, "field 'tvNumber2'", TextView.class);
        target.tvNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number3, "field 'tvNumber3'", TextView.class);
        target.tvNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number4, "field 'tvNumber4'", TextView.class);
        target.tvNumber5 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number5, "field 'tvNumber5'", TextView.class);
        target.tvNumber6 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number6, "field 'tvNumber6'", TextView.class);
        target.tvNumber7 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number7, "field 'tvNumber7'", TextView.class);
        target.tvNumber8 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number8, "field 'tvNumber8'", TextView.class);
        target.tvNumber9 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number9, "field 'tvNumber9'", TextView.class);
        target.tvNumber10 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number10, "field 'tvNumber10'", TextView.class);
        target.tvNumber11 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number11, "field 'tvNumber11'", TextView.class);
        target.layoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.layout_phone_number, "field 'layoutPhoneNumber'", LinearLayout.class);
        // A second row of eleven digit views under layoutPhoneInputedNumber, bound the same way as
        // the first row.
        target.tvInputedNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_phone_inputed_number1, "field 'tvInputedNumber1'", TextView.class);
        target.tvInputedNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_phone_inputed_number2, "field 'tvInputedNumber2'", TextView.class);
        target.tvInputedNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_phone_inputed_number3, "field 'tvInputedNumber3'", TextView.class);
        target.tvInputedNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_phone_inputed_number4, "field 'tvInputedNumber4'", TextView.class);
        target.tvInputedNumber5 = Utils.findRequiredViewAsType(source, R.id.tv_phone_inputed_number5, "field 'tvInputedNumber5'", TextView.class);
        target.tvInputedNumber6 = Utils.findRequiredViewAsType(source, R.id.tv_phone_inputed_number6, "field 'tvInputedNumber6'", TextView.class);
        target.tvInputedNumber7 = Utils.findRequiredViewAsType(source, R.id.tv_phone_inputed_number7, "field 'tvInputedNumber7'", TextView.class);
        target.tvInputedNumber8 = Utils.findRequiredViewAsType(source, R.id.tv_phone_inputed_number8, "field 'tvInputedNumber8'", TextView.class);
        target.tvInputedNumber9 = Utils.findRequiredViewAsType(source, R.id.tv_phone_inputed_number9, "field 'tvInputedNumber9'", TextView.class);
        target.tvInputedNumber10 = Utils.findRequiredViewAsType(source, R.id.tv_phone_inputed_number10, "field 'tvInputedNumber10'", TextView.class);
        target.tvInputedNumber11 = Utils.findRequiredViewAsType(source, R.id.tv_phone_inputed_number11, "field 'tvInputedNumber11'", TextView.class);
        target.layoutInputPhone = Utils.findRequiredViewAsType(source, R.id.layout_input_phone, "field 'layoutInputPhone'", RelativeLayout.class);
        target.layoutInputAuthCode = Utils.findRequiredViewAsType(source, R.id.layout_input_auth_code, "field 'layoutInputAuthCode'", RelativeLayout.class);
        target.layoutPhoneInputedNumber = Utils.findRequiredViewAsType(source, R.id.layout_phone_inputed_number, "field 'layoutPhoneInputedNumber'", LinearLayout.class);
        // Four code cells, each bound together with the divider that follows it.
        target.tvAuthCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code1_fragment_input_auth, "field 'tvAuthCode1'", TextView.class);
        // Dividers use findRequiredView with no type argument, so any View subclass at that id is
        // accepted unchecked.
        target.dividerAuthCode1 = Utils.findRequiredView(source, R.id.divider1_fragment_input_auth, "field 'dividerAuthCode1'");
        target.tvAuthCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code2_fragment_input_auth, "field 'tvAuthCode2'", TextView.class);
        target.dividerAuthCode2 = Utils.findRequiredView(source, R.id.divider2_fragment_input_auth, "field 'dividerAuthCode2'");
        target.tvAuthCode3 = Utils.findRequiredViewAsType(source, R.id.tv_code3_fragment_input_auth, "field 'tvAuthCode3'", TextView.class);
        target.dividerAuthCode3 = Utils.findRequiredView(source, R.id.divider3_fragment_input_auth, "field 'dividerAuthCode3'");
        target.tvAuthCode4 = Utils.findRequiredViewAsType(source, R.id.tv_code4_fragment_input_auth, "field 'tvAuthCode4'", TextView.class);
        target.dividerAuthCode4 = Utils.findRequiredView(source, R.id.divider4_fragment_input_auth, "field 'dividerAuthCode4'");
        target.tvErrorAuthCode = Utils.findRequiredViewAsType(source, R.id.tv_error_fragment_input_auth, "field 'tvErrorAuthCode'", TextView.class);
        target.layoutResendAuthCode = Utils.findRequiredViewAsType(source, R.id.layout_resend_fragment_input_auth, "field 'layoutResendAuthCode'", LinearLayout.class);
        target.edInputAuthCode = Utils.findRequiredViewAsType(source, R.id.ed_input_auth_code_activity_forget_password, "field 'edInputAuthCode'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next_activity_forget_password, "field 'btnNext'", Button.class);
    }

    /**
     * The activity must call this through super if it overrides it, so the fields and listener
     * below are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local and nulls the field before any clearing. A second call then
        // finds null and throws "Bindings already cleared." instead of silently running twice.
        ForgetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references into the view tree, so the views can
        // be collected even if the activity object outlives them.
        target.ivBackground = null;
        target.imgBack = null;
        target.edInputPhone = null;
        target.btnGetauth = null;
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
        target.layoutPhoneNumber = null;
        target.tvInputedNumber1 = null;
        target.tvInputedNumber2 = null;
        target.tvInputedNumber3 = null;
        target.tvInputedNumber4 = null;
        target.tvInputedNumber5 = null;
        target.tvInputedNumber6 = null;
        target.tvInputedNumber7 = null;
        target.tvInputedNumber8 = null;
        target.tvInputedNumber9 = null;
        target.tvInputedNumber10 = null;
        target.tvInputedNumber11 = null;
        target.layoutInputPhone = null;
        target.layoutInputAuthCode = null;
        target.layoutPhoneInputedNumber = null;
        target.tvAuthCode1 = null;
        target.dividerAuthCode1 = null;
        target.tvAuthCode2 = null;
        target.dividerAuthCode2 = null;
        target.tvAuthCode3 = null;
        target.dividerAuthCode3 = null;
        target.tvAuthCode4 = null;
        target.dividerAuthCode4 = null;
        target.tvErrorAuthCode = null;
        target.layoutResendAuthCode = null;
        target.edInputAuthCode = null;
        target.btnNext = null;

        // Detaching the listener ends the inner class's hold on the activity, and clearing the
        // saved reference ends the binding's hold on the button.
        view2131493139.setOnClickListener(null);
        view2131493139 = null;
    }
}

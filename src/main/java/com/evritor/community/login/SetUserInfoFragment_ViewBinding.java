/*
 * Connects SetUserInfoFragment's layout to its fields and click handlers. The constructor looks up
 * each required view by id, casts it into the fragment's field, and attaches debounced click
 * listeners to the head image, the register button and the agreement text. It keeps those three
 * clickable views so unbind can detach their listeners and clear the fragment's view fields.
 * unbind works once; a second call throws IllegalStateException because target has already been
 * nulled.
 */
package com.evritor.community.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.view.headpic.CircularImage;
import com.module.oplus.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SetUserInfoFragment_ViewBinding implements Unbinder {
    private SetUserInfoFragment target;

    private View view2131494122;
    private View view2131493180;
    private View view2131495258;

    @UiThread
    public SetUserInfoFragment_ViewBinding(final SetUserInfoFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method for the error raised if the id is
        // missing from source.
        view = Utils.findRequiredView(source, R.id.iv_head_fragment_register_set_user, "field 'ivHead' and method 'takePicture'");
        target.ivHead = Utils.castView(view, R.id.iv_head_fragment_register_set_user, "field 'ivHead'", CircularImage.class);
        view2131494122 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to takePicture;
        // checkInput and checkAgreement are forwarded the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takePicture();
            }
        });
        // The edit texts get no click listener, so they are only found and cast, not retained
        // here.
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name_fragment_register_set_user, "field 'edName'", MaterialEditText.class);
        target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password_fragment_register_set_user, "field 'edPassword'", MaterialEditText.class);
        target.edConfirm = Utils.findRequiredViewAsType(source, R.id.ed_confirm_password_fragment_register_set_user, "field 'edConfirm'", MaterialEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register_fragment_register_set_user, "field 'btnRegister' and method 'checkInput'");
        target.btnRegister = Utils.castView(view, R.id.btn_register_fragment_register_set_user, "field 'btnRegister'", Button.class);
        view2131493180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkInput();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement_fragment_register_set_user, "field 'tvAgreement' and method 'checkAgreement'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement_fragment_register_set_user, "field 'tvAgreement'", TextView.class);
        view2131495258 = view;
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
        SetUserInfoFragment target = this.target;
        // Nulling target right after the check is what makes a repeated unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.edName = null;
        target.edPassword = null;
        target.edConfirm = null;
        target.btnRegister = null;
        target.tvAgreement = null;

        // Each kept view has its listener detached, so it no longer holds a reference to the
        // fragment.
        view2131494122.setOnClickListener(null);
        view2131494122 = null;
        view2131493180.setOnClickListener(null);
        view2131493180 = null;
        view2131495258.setOnClickListener(null);
        view2131495258 = null;
    }
}

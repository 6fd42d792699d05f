/*
 * Binds three TextView and Button fields of InvoiceDialogActivity from its layout and clears them
 * on unbind(). The one-argument constructor searches the window's decor view, while the other
 * takes any root view. unbind() must be called once only.
 */
package com.evritor.community.supero.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class InvoiceDialogActivity_ViewBinding implements Unbinder {
    private InvoiceDialogActivity target;

    @UiThread
    public InvoiceDialogActivity_ViewBinding(InvoiceDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceDialogActivity_ViewBinding(InvoiceDialogActivity target, View source) {
        this.target = target;

        target.tv_payment_success_result_content = Utils.findRequiredViewAsType(source, R.id.tv_payment_success_result_content, "field 'tv_payment_success_result_content'", TextView.class);
        target.tv_payment_result = Utils.findRequiredViewAsType(source, R.id.tv_payment_result, "field 'tv_payment_result'", TextView.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target reference is dropped before the fields are cleared, and the null check makes
        // any repeated unbind() throw.
        InvoiceDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_payment_success_result_content = null;
        target.tv_payment_result = null;
        target.btn_submit = null;
    }
}

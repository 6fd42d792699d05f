/*
 * Connects the views in the activity's layout to its @BindView fields, through ButterKnife's
 * Unbinder contract. The constructor looks up each id under the given root view and assigns it to
 * the matching field, checking its type, and ButterKnife's required lookup throws if a view is
 * missing or has the wrong type. unbind sets every one of those fields back to null and then drops
 * its own reference to the activity, so the binding can be undone only once.
 */
package com.evritor.community.supero.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class AddOrEditInvoiceActivity_ViewBinding implements Unbinder {
    private AddOrEditInvoiceActivity target;

    @UiThread
    public AddOrEditInvoiceActivity_ViewBinding(AddOrEditInvoiceActivity target) {
        // With no root given, the lookup starts from the window's decor view, so the layout must
        // already be set with setContentView before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOrEditInvoiceActivity_ViewBinding(AddOrEditInvoiceActivity target, View source) {
        // The activity is kept so that unbind can later clear the same fields.
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        target.cb_company = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'cb_company'", LinearLayout.class);
        target.cb_personal = Utils.findRequiredViewAsType(source, R.id.cb_personal, "field 'cb_personal'", LinearLayout.class);
        target.ll_company_invoice_must = Utils.findRequiredViewAsType(source, R.id.ll_company_invoice_must, "field 'll_company_invoice_must'", LinearLayout.class);
        target.ll_invoice_defalut = Utils.findRequiredViewAsType(source, R.id.ll_invoice_defalut, "field 'll_invoice_defalut'", LinearLayout.class);
        target.cb_company_invoice = Utils.findRequiredViewAsType(source, R.id.cb_company_invoice, "field 'cb_company_invoice'", CheckBox.class);
        target.cb_personal_invoice = Utils.findRequiredViewAsType(source, R.id.cb_personal_invoice, "field 'cb_personal_invoice'", CheckBox.class);
        target.cb_invoice_defalut = Utils.findRequiredViewAsType(source, R.id.cb_invoice_defalut, "field 'cb_invoice_defalut'", CheckBox.class);
        target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
        target.et_invoice_num = Utils.findRequiredViewAsType(source, R.id.et_invoice_num, "field 'et_invoice_num'", EditText.class);
        target.et_company_addr = Utils.findRequiredViewAsType(source, R.id.et_company_addr, "field 'et_company_addr'", EditText.class);
        target.et_bank_num = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'et_bank_num'", EditText.class);
        target.open_account_bank = Utils.findRequiredViewAsType(source, R.id.open_account_bank, "field 'open_account_bank'", EditText.class);
        target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOrEditInvoiceActivity target = this.target;
        // A second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later call fails at the check above.
        this.target = null;

        target.tvTitle = null;
        target.imgBack = null;
        target.cb_company = null;
        target.cb_personal = null;
        target.ll_company_invoice_must = null;
        target.ll_invoice_defalut = null;
        target.cb_company_invoice = null;
        target.cb_personal_invoice = null;
        target.cb_invoice_defalut = null;
        target.et_company_name = null;
        target.et_invoice_num = null;
        target.et_company_addr = null;
        target.et_bank_num = null;
        target.open_account_bank = null;
        target.et_phone_num = null;
        target.btn_confirm = null;
    }
}

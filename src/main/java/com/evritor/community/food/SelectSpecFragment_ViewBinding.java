/*
 * Connects a SelectSpecFragment to views under a given root: nine views and a quantity layout are
 * assigned to its fields, and four buttons forward clicks to its onClick. Lookups go through
 * ButterKnife's required-view helpers, so a layout without one of these ids, or with the wrong
 * widget type, fails at construction time rather than later. The binding records the clickable
 * views itself, and unbind uses them to remove the listeners after clearing the fragment's fields.
 * A single unbind is allowed, and a repeat throws.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.taggroup.TagGroup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.module.oplus.R;

public class SelectSpecFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes this field the binding's bound or unbound state.
     */
    private SelectSpecFragment target;
    private View btnConfirmView;
    private View btnDeleteView;
    private View btnAddView;
    private View btnDismissView;


    @UiThread
    public SelectSpecFragment_ViewBinding(final SelectSpecFragment target, View view) {
        this.target = target;

        // clickView is reused for each button. It is copied into the matching *View field before
        // the next lookup overwrites it.
        View clickView;
        target.tvFoodName = Utils.findRequiredViewAsType(view, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
        target.tvFoodPrice = Utils.findRequiredViewAsType(view, R.id.tv_food_price, "field 'tvFoodPrice'", TextView.class);
        target.tvFoodUnit = Utils.findRequiredViewAsType(view, R.id.tv_food_unit, "field 'tvFoodUnit'", TextView.class);
        clickView = Utils.findRequiredView(view, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(clickView, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = clickView;
        // The debounced listener ignores a second click that arrives before the first one has been
        // handled, which guards against double confirms or double adds.
        btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        target.tagGroupFoodSpec = Utils.findRequiredViewAsType(view, R.id.tag_group_food_spec, "field 'tagGroupFoodSpec'", TagGroup.class);
        clickView = Utils.findRequiredView(view, R.id.btn_delete_product, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = Utils.castView(clickView, R.id.btn_delete_product, "field 'btnDelete'", Button.class);
        btnDeleteView = clickView;
        btnDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        target.etFoodNum = Utils.findRequiredViewAsType(view, R.id.et_food_num, "field 'etFoodNum'", EditText.class);
        clickView = Utils.findRequiredView(view, R.id.btn_add_product, "field 'btnAdd' and method 'onClick'");
        target.btnAdd = Utils.castView(clickView, R.id.btn_add_product, "field 'btnAdd'", Button.class);
        btnAddView = clickView;
        btnAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        target.ivProduct = Utils.findRequiredViewAsType(view, R.id.iv_product, "field 'ivProduct'", RoundedImageView.class);
        // Compared with the LowAPI binding, this layout also has to contain ll_change_buy_number,
        // and it is the only field added here.
        target.mChangeNumberLayout = Utils.findRequiredViewAsType(view, R.id.ll_change_buy_number, "field 'mChangeNumberLayout'", LinearLayout.class);
        // This button is bound only for onClick. The fragment has no field for it.
        clickView = Utils.findRequiredView(view, R.id.btn_dismiss, "method 'onClick'");
        btnDismissView = clickView;
        btnDismissView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectSpecFragment target = this.target;
        // Reading into a local and checking for null rejects a repeated unbind before any field is
        // changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvFoodName = null;
        target.tvFoodPrice = null;
        target.tvFoodUnit = null;
        target.btnConfirm = null;
        target.tagGroupFoodSpec = null;
        target.btnDelete = null;
        target.etFoodNum = null;
        target.btnAdd = null;
        target.ivProduct = null;
        // Views are nulled so the fragment does not keep a destroyed view hierarchy alive.
        target.mChangeNumberLayout = null;

        // Removing the listeners drops the anonymous-class references that point back to the
        // fragment.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
        btnDismissView.setOnClickListener(null);
        btnDismissView = null;
    }
}

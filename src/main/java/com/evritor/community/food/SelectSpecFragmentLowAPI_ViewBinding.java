/*
 * Wires the inflated view tree of a SelectSpecFragmentLowAPI into its view fields and sends clicks
 * on four buttons to its single onClick handler. The constructor looks up each id under the given
 * root, and ButterKnife throws if the id is absent or if the view has a different type. It keeps
 * the four clickable views in its own fields so that unbind can remove their listeners later. Call
 * unbind exactly once, before the fragment lets go of its view.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.taggroup.TagGroup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.module.oplus.R;

public class SelectSpecFragmentLowAPI_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private SelectSpecFragmentLowAPI target;
    /**
     * Clickable views are held here and not read back from target, because the dismiss button has
     * no field on target and unbind nulls target's fields first.
     */
    private View btnConfirmView;
    private View btnDeleteView;
    private View btnAddView;
    private View btnDismissView;


    @UiThread
    public SelectSpecFragmentLowAPI_ViewBinding(final SelectSpecFragmentLowAPI target, View view) {
        this.target = target;

        View clickView;
        target.tvFoodName = Utils.findRequiredViewAsType(view, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
        target.tvFoodPrice = Utils.findRequiredViewAsType(view, R.id.tv_food_price, "field 'tvFoodPrice'", TextView.class);
        target.tvFoodUnit = Utils.findRequiredViewAsType(view, R.id.tv_food_unit, "field 'tvFoodUnit'", TextView.class);
        // The description string appears only in the exception ButterKnife throws when this id is
        // missing or is the wrong type.
        clickView = Utils.findRequiredView(view, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(clickView, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = clickView;
        // Every button's debounced listener passes the clicked view to onClick, so onClick must
        // tell the buttons apart by the view it receives.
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
        // The dismiss button gets a click listener but is never stored on target, so this field is
        // its only reference.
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
        SelectSpecFragmentLowAPI target = this.target;
        // Any unbind after the first one fails here instead of doing nothing.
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

        // Each anonymous listener captures target, so it must be cleared or the view keeps the
        // fragment reachable.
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

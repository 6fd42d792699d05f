/*
 * Connects a FoodOrderActivity to its layout. Each view field is filled by a required id lookup
 * under the root view, and three of those views also get click handlers that call back into the
 * activity: back, reload and confirmPay. The one-argument constructor uses the window's decor view
 * as the root, so it must run after the activity's content view is set. unbind clears the fields,
 * detaches the three listeners and may be called only once.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class FoodOrderActivity_ViewBinding implements Unbinder {
    private FoodOrderActivity target;
    /**
     * These three fields hold the clickable views only so that unbind can detach their listeners.
     */
    private View view2131493988;
    private View view2131494325;
    private View view2131493118;

    @UiThread
    public FoodOrderActivity_ViewBinding(FoodOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodOrderActivity_ViewBinding(final FoodOrderActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a failed lookup reports which
        // binding needed the view.
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBackActionBarTop' and method 'back'");
        target.imgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBackActionBarTop'", ImageView.class);
        view2131493988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.tvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitleActionBarTop'", TextView.class);
        // Tapping the loading-state view calls reload, so the view doubles as a retry control.
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'loadStateView' and method 'reload'");
        target.loadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
        view2131494325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvTotleMoney = Utils.findRequiredViewAsType(source, R.id.tv_totle_money, "field 'tvTotleMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirmPay'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2131493118 = view;
        // confirmPay goes through the same debounced listener as the others, so a burst of taps on
        // the confirm button is not delivered as several calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmPay();
            }
        });
        target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
        target.tvTotlePrice = Utils.findRequiredViewAsType(source, R.id.tv_totle_price, "field 'tvTotlePrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodOrderActivity target = this.target;
        // Guards against a second unbind: target is nulled next, so a repeat call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgBackActionBarTop = null;
        target.tvTitleActionBarTop = null;
        target.loadStateView = null;
        target.recyclerview = null;
        target.tvTotleMoney = null;
        target.btnConfirm = null;
        target.mUiContainer = null;
        target.tvTotlePrice = null;
        // The stored view references are still set at this point, so the listeners can be removed
        // even though the target's fields are already null.
        view2131493988.setOnClickListener(null);
        view2131493988 = null;
        view2131494325.setOnClickListener(null);
        view2131494325 = null;
        view2131493118.setOnClickListener(null);
        view2131493118 = null;
    }
}

/*
 * Attaches OrderDetailActivity.back() to the back arrow and reload() to the load-state view, each
 * through a debouncing click listener. Both views are kept so unbind can detach them. The
 * one-argument constructor searches the activity's decor view, and findRequiredView throws if
 * either view is missing.
 */
package com.evritor.community.ework2.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    /**
     * Each field holds one bound view so unbind can remove its listener.
     */
    private View view2131493988;
    private View view2131494325;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "method 'back'");
        view2131493988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "method 'reload'");
        view2131494325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // target is cleared before the listeners, so a second unbind call throws at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener drops the click handler that holds the activity.
        view2131493988.setOnClickListener(null);
        view2131493988 = null;
        view2131494325.setOnClickListener(null);
        view2131494325 = null;
    }
}

/*
 * Binds the detail activity's fields and click handlers to views found under a root view, and
 * undoes this in unbind. Each clickable view is kept in a field so that unbind can remove its
 * listener later.
 */
package com.evritor.community.ework.ordertable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class OrderTableDetailsWebActivity_ViewBinding implements Unbinder {
    private OrderTableDetailsWebActivity target;

    private View view2131494325;
    private View view2131493097;
    private View view2131493101;

    @UiThread
    public OrderTableDetailsWebActivity_ViewBinding(OrderTableDetailsWebActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderTableDetailsWebActivity_ViewBinding(final OrderTableDetailsWebActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
        target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        view2131494325 = view;
        // The debouncing listener drops rapid repeat clicks before they reach the activity method,
        // and callPhone and book add their own fast-click guard on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        target.v_container = Utils.findRequiredView(source, R.id.id_container, "field 'v_container'");
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView_detail, "field 'mWebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_to_shopping_trolley, "field 'btn_phone' and method 'callPhone'");
        target.btn_phone = Utils.castView(view, R.id.btn_add_to_shopping_trolley, "field 'btn_phone'", Button.class);
        view2131493097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone();
            }
        });
        // btn_buy is bound to a method only, with no field, so only the view reference is kept for
        // clearing its listener.
        view = Utils.findRequiredView(source, R.id.btn_buy, "method 'book'");
        view2131493101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.book();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTableDetailsWebActivity target = this.target;
        // A second unbind call throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadStateView = null;
        target.v_container = null;
        target.mWebView = null;
        target.btn_phone = null;

        // Removing each listener drops the anonymous class's reference to the activity, so the
        // views no longer keep it alive.
        view2131494325.setOnClickListener(null);
        view2131494325 = null;
        view2131493097.setOnClickListener(null);
        view2131493097 = null;
        view2131493101.setOnClickListener(null);
        view2131493101 = null;
    }
}

/*
 * Binds the filter activity's three text views and its submit button to views found under a root
 * view, and attaches debouncing click listeners. The listeners on the submit button and the area,
 * date and stay-time rows call the matching activity methods. unbind clears the fields and
 * detaches every listener, and it may run only once.
 */
package com.evritor.community.ework.ordertable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class OrderTableFilterActivity_ViewBinding implements Unbinder {
    private OrderTableFilterActivity target;

    private View view2131493879;
    private View view2131493878;
    private View view2131493887;
    private View view2131493201;

    @UiThread
    public OrderTableFilterActivity_ViewBinding(OrderTableFilterActivity target) {
        // The decor view serves as the root, so ids are resolved across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderTableFilterActivity_ViewBinding(final OrderTableFilterActivity target, View source) {
        this.target = target;

        View view;
        // Each text view is required and cast to TextView, so a missing id or wrong view type
        // fails at bind time instead of later.
        target.tv_order_area = Utils.findRequiredViewAsType(source, R.id.tv_order_area, "field 'tv_order_area'", TextView.class);
        target.tv_order_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_order_begin_time, "field 'tv_order_begin_time'", TextView.class);
        target.tv_order_stay_time = Utils.findRequiredViewAsType(source, R.id.tv_order_stay_time, "field 'tv_order_stay_time'", TextView.class);
        // The submit button is both a field and a click target, so it is found once and then cast,
        // and the same view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        view2131493201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        // The three row containers carry only click handlers, and the text views inside them are
        // bound separately above.
        view = Utils.findRequiredView(source, R.id.id_order_area, "method 'orderArea'");
        view2131493878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderArea();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_order_begin_time, "method 'orderBeginTime'");
        view2131493879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderBeginTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_order_stay_time, "method 'orderStayTime'");
        view2131493887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderStayTime();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTableFilterActivity target = this.target;
        // Guards against a double unbind, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_order_area = null;
        target.tv_order_begin_time = null;
        target.tv_order_stay_time = null;
        target.btn_submit = null;

        // Each stored view has its listener removed and is then nulled, so no reference to the
        // activity remains through these views.
        view2131493201.setOnClickListener(null);
        view2131493201 = null;
        view2131493878.setOnClickListener(null);
        view2131493878 = null;
        view2131493879.setOnClickListener(null);
        view2131493879 = null;
        view2131493887.setOnClickListener(null);
        view2131493887 = null;
    }
}

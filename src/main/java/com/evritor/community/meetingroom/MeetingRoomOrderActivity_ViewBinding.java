/*
 * Connects the layout of MeetingRoomOrderActivity to its fields and click handlers. The views are
 * looked up in the given root and stored into the activity's fields. Debouncing listeners are
 * attached that call back, reload, submit and invoice. The four clickable views are kept here, so
 * unbind can detach their listeners and clear every field.
 */
package com.evritor.community.meetingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class MeetingRoomOrderActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. A second unbind detects this and throws.
     */
    private MeetingRoomOrderActivity target;

    private View imgBackView;
    private View loadStateView;
    private View submitView;
    private View invoiceView;

    /**
     * Uses the window's decor view as the root, so it must run after setContentView. onCreate
     * keeps that order.
     */
    @UiThread
    public MeetingRoomOrderActivity_ViewBinding(MeetingRoomOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingRoomOrderActivity_ViewBinding(final MeetingRoomOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so each bound id must exist in activity_meeting_room_order.
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
        target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener drops clicks that arrive too close to the previous one, before
        // the call reaches the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
        target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        loadStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.tv_booking_time = Utils.findRequiredViewAsType(source, R.id.tv_booking_time, "field 'tv_booking_time'", TextView.class);
        target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
        target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // The invoice row only gets a click listener and no field. The activity updates tv_invoice
        // instead.
        view = Utils.findRequiredView(source, R.id.id_invoice, "method 'invoice'");
        invoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.invoice();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingRoomOrderActivity target = this.target;
        // Clearing twice is treated as a usage error rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind throws even though the rest of this method
        // has not run yet.
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.mLoadStateView = null;
        target.mUiContainer = null;
        target.btn_submit = null;
        target.tv_name = null;
        target.tv_addr = null;
        target.tv_booking_time = null;
        target.tv_cost = null;
        target.tv_invoice = null;
        target.tv_price = null;

        // Removing the listeners drops their references to the activity, so these views no longer
        // keep it reachable.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        loadStateView.setOnClickListener(null);
        loadStateView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        invoiceView.setOnClickListener(null);
        invoiceView = null;
    }
}

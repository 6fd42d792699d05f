/*
 * Connects EWork2Activity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each required view in source (the window's decor view by default) and
 * assigns it to the activity's field. It also attaches a DebouncingOnClickListener that calls the
 * matching activity method. unbind reverses this by nulling the activity's view fields and
 * detaching every listener it attached, and it may be called only once.
 */
package com.evritor.community.ework2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.module.oplus.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class EWork2Activity_ViewBinding implements Unbinder {
    private EWork2Activity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener later.
     */
    private View view2131493108;
    private View view2131493098;
    private View view2131493888;
    private View view2131493883;
    private View view2131493886;
    private View view2131493890;

    @UiThread
    public EWork2Activity_ViewBinding(EWork2Activity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EWork2Activity_ViewBinding(final EWork2Activity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from source or the view has the wrong
        // type, naming the field in the message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // btn_change_project is both a field and a click target, so it is found once, cast to
        // Button and also given the service listener.
        view = Utils.findRequiredView(source, R.id.btn_change_project, "field 'btn_service' and method 'service'");
        target.btn_service = Utils.castView(view, R.id.btn_change_project, "field 'btn_service'", Button.class);
        view2131493108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.service();
            }
        });
        target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'container'", PercentRelativeLayout.class);
        target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider_ework, "field 'sliderLayout'", SliderLayout.class);
        target.v_pm = Utils.findRequiredView(source, R.id.id_pm, "field 'v_pm'");
        target.tv_pm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tv_pm'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        // btn_back and the four booking tiles below are only click targets; no activity field
        // receives them.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        view2131493098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_order_table, "method 'orderTable'");
        view2131493888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderTable();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_order_meeting_room, "method 'orderMeetingRoom'");
        view2131493883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderMeetingRoom();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_order_shower_room, "method 'orderShowerRoom'");
        view2131493886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderShowerRoom();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_order_visit, "method 'orderVisit'");
        view2131493890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderVisit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EWork2Activity target = this.target;
        // Clearing target first makes a second unbind throw instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.btn_service = null;
        target.mLoadStateView = null;
        target.container = null;
        target.sliderLayout = null;
        target.v_pm = null;
        target.tv_pm = null;
        target.tv_name = null;
        target.tv_addr = null;

        // Listeners are removed so these views no longer hold callbacks into the activity.
        view2131493108.setOnClickListener(null);
        view2131493108 = null;
        view2131493098.setOnClickListener(null);
        view2131493098 = null;
        view2131493888.setOnClickListener(null);
        view2131493888 = null;
        view2131493883.setOnClickListener(null);
        view2131493883 = null;
        view2131493886.setOnClickListener(null);
        view2131493886 = null;
        view2131493890.setOnClickListener(null);
        view2131493890 = null;
    }
}

/*
 * Connects the activity's annotated fields and click methods to views in its layout. The
 * constructor looks up each required view by id, assigns it to the activity, and attaches click
 * listeners that call the matching activity method. Views that carry listeners are kept in fields
 * so unbind can detach them; unbind clears all fields and listeners and may run only once.
 */
package com.evritor.community.ework;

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

public class EWorkActivity_ViewBinding implements Unbinder {
  private EWorkActivity target;

  private View btnServiceView;
  private View btnBackView;
  private View idOrderTableView;
  private View idOrderMeetingRoomView;
  private View idOrderShowerRoomView;
  private View idOrderVisitView;

  @UiThread
  public EWorkActivity_ViewBinding(EWorkActivity target) {
    // Uses the window's decor view as the lookup root, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EWorkActivity_ViewBinding(final EWorkActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent; the description string names the field in
    // that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // This view is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_change_project, "field 'btn_service' and method 'service'");
    target.btn_service = Utils.castView(view, R.id.btn_change_project, "field 'btn_service'", Button.class);
    btnServiceView = view;
    // The debouncing listener suppresses a rapid repeat click; the activity's own
    // isFastDoubleClick check comes on top of this.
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
    // The back view has no field, only a listener, so it is kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_table, "method 'orderTable'");
    idOrderTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderTable();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_meeting_room, "method 'orderMeetingRoom'");
    idOrderMeetingRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderMeetingRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_shower_room, "method 'orderShowerRoom'");
    idOrderShowerRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderShowerRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_visit, "method 'orderVisit'");
    idOrderVisitView = view;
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
    EWorkActivity target = this.target;
    // A second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.btn_service = null;
    target.mLoadStateView = null;
    target.container = null;
    target.sliderLayout = null;
    target.v_pm = null;
    target.tv_pm = null;

    // Removing listeners means these views no longer hold a reference to the activity.
    btnServiceView.setOnClickListener(null);
    btnServiceView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    idOrderTableView.setOnClickListener(null);
    idOrderTableView = null;
    idOrderMeetingRoomView.setOnClickListener(null);
    idOrderMeetingRoomView = null;
    idOrderShowerRoomView.setOnClickListener(null);
    idOrderShowerRoomView = null;
    idOrderVisitView.setOnClickListener(null);
    idOrderVisitView = null;
  }
}

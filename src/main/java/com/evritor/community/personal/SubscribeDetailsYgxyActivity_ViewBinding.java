/*
 * Binds a SubscribeDetailsYgxyActivity to its layout views. The constructor finds each required
 * view by id and stores it in the activity's fields. It installs a debouncing click listener on
 * the loading-status view and on nine buttons. A loading-status click calls reload(), while each
 * button click passes the clicked view to the activity's single onClick(View). Every view that
 * gets a listener is also kept in a field here, so unbind() can detach the listener after clearing
 * the activity's fields; unbind() works once, and a second call throws.
 */
package com.evritor.community.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class SubscribeDetailsYgxyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind(), where that null
   * marks a repeated call.
   */
  private SubscribeDetailsYgxyActivity target;

  /**
   * This field and the nine view fields below each hold one view that received a click listener.
   * Each is filled by one lookup in the constructor and released by one pair of lines in unbind().
   */
  private View view2131494325;

  private View view2131493105;

  private View view2131493143;

  private View view2131493122;

  private View view2131493189;

  private View view2131493113;

  private View view2131493137;

  private View view2131493129;

  private View view2131493183;

  private View view2131493184;

  @UiThread
  public SubscribeDetailsYgxyActivity_ViewBinding(SubscribeDetailsYgxyActivity target) {
    // Lookups start at the window's decor view, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeDetailsYgxyActivity_ViewBinding(final SubscribeDetailsYgxyActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, and its message names both the field and the reload
    // method. The view is found once as a plain View and then cast, because it serves as both
    // field and click source.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadingStatus' and method 'reload'");
    target.mLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    view2131494325 = view;
    // The debouncing listener ignores repeat clicks that arrive before the first is handled, so a
    // quick double tap triggers only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload();
      }
    });
    // No class check here: the container is stored as a plain View.
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    // The same four steps repeat for each button: look up the view with a message naming the field
    // and onClick, cast it to Button (which throws if the view is another type), keep it in this
    // class's field for unbind(), and attach a listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'mBtnCancelOrder' and method 'onClick'");
    target.mBtnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'mBtnCancelOrder'", Button.class);
    view2131493105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes v, the clicked button, so the single shared handler receives which of the nine
        // buttons was pressed.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_pay, "field 'mBtnGoToPay' and method 'onClick'");
    target.mBtnGoToPay = Utils.castView(view, R.id.btn_go_to_pay, "field 'mBtnGoToPay'", Button.class);
    view2131493143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_receive_order, "field 'mBtnConfirmReceiveOrder' and method 'onClick'");
    target.mBtnConfirmReceiveOrder = Utils.castView(view, R.id.btn_confirm_receive_order, "field 'mBtnConfirmReceiveOrder'", Button.class);
    view2131493122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return_order, "field 'mBtnReturnOrder' and method 'onClick'");
    target.mBtnReturnOrder = Utils.castView(view, R.id.btn_return_order, "field 'mBtnReturnOrder'", Button.class);
    view2131493189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment' and method 'onClick'");
    target.mBtnComment = Utils.castView(view, R.id.btn_comment, "field 'mBtnComment'", Button.class);
    view2131493113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two get no click handler, so they are found and type-checked in one step and no
    // reference to them is kept here.
    target.mLlOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'mLlOperation'", LinearLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_car, "field 'mBtnGetCar' and method 'onClick'");
    target.mBtnGetCar = Utils.castView(view, R.id.btn_get_car, "field 'mBtnGetCar'", Button.class);
    view2131493137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_drop_car, "field 'mBtnDropCar' and method 'onClick'");
    target.mBtnDropCar = Utils.castView(view, R.id.btn_drop_car, "field 'mBtnDropCar'", Button.class);
    view2131493129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rent_cancel, "field 'mBtnRentCancel' and method 'onClick'");
    target.mBtnRentCancel = Utils.castView(view, R.id.btn_rent_cancel, "field 'mBtnRentCancel'", Button.class);
    view2131493183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rent_pay, "field 'mBtnRentPay' and method 'onClick'");
    target.mBtnRentPay = Utils.castView(view, R.id.btn_rent_pay, "field 'mBtnRentPay'", Button.class);
    view2131493184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeDetailsYgxyActivity target = this.target;
    // Because target is nulled right after this check, a second call fails here instead of
    // clearing an activity that was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so nothing uses them after unbinding.
    target.mLoadingStatus = null;
    target.mUiContainer = null;
    target.mBtnCancelOrder = null;
    target.mBtnGoToPay = null;
    target.mBtnConfirmReceiveOrder = null;
    target.mBtnReturnOrder = null;
    target.mBtnComment = null;
    target.mLlOperation = null;
    target.pullToRefresh = null;
    target.mBtnGetCar = null;
    target.mBtnDropCar = null;
    target.mBtnRentCancel = null;
    target.mBtnRentPay = null;

    // Each listening view has its listener removed before the reference is dropped. The anonymous
    // listeners capture the activity, so leaving them attached would keep it reachable through the
    // views.
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131493105.setOnClickListener(null);
    view2131493105 = null;
    view2131493143.setOnClickListener(null);
    view2131493143 = null;
    view2131493122.setOnClickListener(null);
    view2131493122 = null;
    view2131493189.setOnClickListener(null);
    view2131493189 = null;
    view2131493113.setOnClickListener(null);
    view2131493113 = null;
    view2131493137.setOnClickListener(null);
    view2131493137 = null;
    view2131493129.setOnClickListener(null);
    view2131493129 = null;
    view2131493183.setOnClickListener(null);
    view2131493183 = null;
    view2131493184.setOnClickListener(null);
    view2131493184 = null;
  }
}

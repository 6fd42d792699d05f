/*
 * Binds a SubscribeDetailsNewActivity to the views of its inflated layout. The constructor looks
 * up each required view by resource id and stores it in the activity's fields. It also wires the
 * loading-status view so that a click calls reload(). unbind() reverses this by clearing every
 * field and the stored click listener; it works once after construction, and a second call throws.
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

public class SubscribeDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and set to null by unbind(), which uses
   * that null to detect a repeated call.
   */
  private SubscribeDetailsNewActivity target;

  /**
   * Keeps the loading-status view so that unbind() can still remove its click listener after the
   * activity's own field has been cleared.
   */
  private View view2131494325;

  @UiThread
  public SubscribeDetailsNewActivity_ViewBinding(SubscribeDetailsNewActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeDetailsNewActivity_ViewBinding(final SubscribeDetailsNewActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, and the description string names the field and method
    // in that error. This view is both a field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadingStatus' and method 'reload'");
    target.mLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
    view2131494325 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a fast double tap calls reload() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload();
      }
    });
    // There is no class check here: the field receives the view as a plain View.
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    // Each of these lookups throws if the id is missing or the view is not of the requested class.
    // A layout change that drops or retypes one of these views therefore fails here, at bind time.
    target.mBtnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'mBtnCancelOrder'", Button.class);
    target.mBtnGoToPay = Utils.findRequiredViewAsType(source, R.id.btn_go_to_pay, "field 'mBtnGoToPay'", Button.class);
    target.mBtnConfirmReceiveOrder = Utils.findRequiredViewAsType(source, R.id.btn_confirm_receive_order, "field 'mBtnConfirmReceiveOrder'", Button.class);
    target.mBtnReturnOrder = Utils.findRequiredViewAsType(source, R.id.btn_return_order, "field 'mBtnReturnOrder'", Button.class);
    target.mBtnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'mBtnComment'", Button.class);
    target.mLlOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'mLlOperation'", LinearLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
    target.mBtnGetCar = Utils.findRequiredViewAsType(source, R.id.btn_get_car, "field 'mBtnGetCar'", Button.class);
    target.mBtnDropCar = Utils.findRequiredViewAsType(source, R.id.btn_drop_car, "field 'mBtnDropCar'", Button.class);
    target.mBtnRentCancel = Utils.findRequiredViewAsType(source, R.id.btn_rent_cancel, "field 'mBtnRentCancel'", Button.class);
    target.mBtnRentPay = Utils.findRequiredViewAsType(source, R.id.btn_rent_pay, "field 'mBtnRentPay'", Button.class);
    target.mAction = Utils.findRequiredView(source, R.id.id_action, "field 'mAction'");
    target.mBtnInvite = Utils.findRequiredViewAsType(source, R.id.id_invite_attend, "field 'mBtnInvite'", LinearLayout.class);
    target.mBtnSignature = Utils.findRequiredViewAsType(source, R.id.id_meeting_signature, "field 'mBtnSignature'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeDetailsNewActivity target = this.target;
    // Because target is nulled first, a second unbind() reaches this check and throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so they cannot be used
    // after unbinding.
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
    target.mAction = null;
    target.mBtnInvite = null;
    target.mBtnSignature = null;

    // The anonymous listener captures the activity, so detaching it stops the view from keeping
    // the activity reachable.
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}

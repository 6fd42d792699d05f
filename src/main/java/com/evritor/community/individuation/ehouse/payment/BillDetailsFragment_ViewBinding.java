/*
 * ButterKnife binding for BillDetailsFragment. The constructor looks up seven views under the
 * given source view and stores each in the matching fragment field, and unbind sets all seven back
 * to null.
 */
package com.evritor.community.individuation.ehouse.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class BillDetailsFragment_ViewBinding implements Unbinder {
  private BillDetailsFragment target;

  @UiThread
  public BillDetailsFragment_ViewBinding(BillDetailsFragment target, View source) {
    this.target = target;

    target.mTvPaymentTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_payment_total_price, "field 'mTvPaymentTotalPrice'", TextView.class);
    target.tv_payment_state = Utils.findRequiredViewAsType(source, R.id.tv_payment_state, "field 'tv_payment_state'", TextView.class);
    target.mTvPaymentHouseName = Utils.findRequiredViewAsType(source, R.id.tv_payment_house_name, "field 'mTvPaymentHouseName'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadingView'", LoadStateView.class);
    target.mUicontainer = Utils.findRequiredViewAsType(source, R.id.uicontainer, "field 'mUicontainer'", RelativeLayout.class);
    target.mRclBillList = Utils.findRequiredViewAsType(source, R.id.rcl_bill_list, "field 'mRclBillList'", ListView.class);
    target.mBtnMerge = Utils.findRequiredViewAsType(source, R.id.btn_merge, "field 'mBtnMerge'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailsFragment target = this.target;
    // Guards against a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree, so any view used
    // after this point is null.
    target.mTvPaymentTotalPrice = null;
    target.tv_payment_state = null;
    target.mTvPaymentHouseName = null;
    target.mLoadingView = null;
    target.mUicontainer = null;
    target.mRclBillList = null;
    target.mBtnMerge = null;
  }
}

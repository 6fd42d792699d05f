/*
 * Connects StationOrderActivity's annotated view fields to views found under a root view, and
 * routes clicks on four views to the activity's onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls every bound
 * field and detaches the listeners, and it may run only once.
 */
package com.evritor.community.ework2.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.oplus.R;

public class StationOrderActivity_ViewBinding implements Unbinder {
  private StationOrderActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them later.
   */
  private View imgBackActionBarTopView;
  private View layoutLoadingStatusView;
  private View tvBookNowView;
  private View rlGetInvoiceView;

  @UiThread
  public StationOrderActivity_ViewBinding(StationOrderActivity target) {
    // Uses the activity's decor view as the search root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationOrderActivity_ViewBinding(final StationOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    imgBackActionBarTopView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are looked up and cast to their type in one call.
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    layoutLoadingStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", RelativeLayout.class);
    target.mSdv = Utils.findRequiredViewAsType(source, R.id.sdv, "field 'mSdv'", SimpleDraweeView.class);
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'mTvStationName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvBookNumber = Utils.findRequiredViewAsType(source, R.id.tv_book_number, "field 'mTvBookNumber'", TextView.class);
    target.mTvSupportInvoice = Utils.findRequiredViewAsType(source, R.id.tv_support_invoice, "field 'mTvSupportInvoice'", TextView.class);
    target.mTvNotSupportInvoice = Utils.findRequiredViewAsType(source, R.id.tv_not_support_invoice, "field 'mTvNotSupportInvoice'", TextView.class);
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_book_now, "field 'mTvBookNow' and method 'onClick'");
    target.mTvBookNow = Utils.castView(view, R.id.tv_book_now, "field 'mTvBookNow'", TextView.class);
    tvBookNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The invoice row has no field on the activity; only its click is bound, so it is kept here
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.rl_get_invoice, "method 'onClick'");
    rlGetInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StationOrderActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mLayoutLoadingStatus = null;
    target.mLayoutUiContainer = null;
    target.mSdv = null;
    target.mTvStationName = null;
    target.mTvPrice = null;
    target.mTvUnit = null;
    target.mTvBookNumber = null;
    target.mTvSupportInvoice = null;
    target.mTvNotSupportInvoice = null;
    target.mEtMessage = null;
    target.mEtPhone = null;
    target.mEtUserName = null;
    target.mTvTotalPrice = null;
    target.mTvBookNow = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    imgBackActionBarTopView.setOnClickListener(null);
    imgBackActionBarTopView = null;
    layoutLoadingStatusView.setOnClickListener(null);
    layoutLoadingStatusView = null;
    tvBookNowView.setOnClickListener(null);
    tvBookNowView = null;
    rlGetInvoiceView.setOnClickListener(null);
    rlGetInvoiceView = null;
  }
}

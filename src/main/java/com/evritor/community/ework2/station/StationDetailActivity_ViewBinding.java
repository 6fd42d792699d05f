/*
 * Connects StationDetailActivity's annotated fields and its click handler to views found under a
 * root view, and undoes this on unbind. The constructor looks up each id, checks that the view
 * exists and has the expected type, and assigns it to the activity field. For the six clickable
 * ids it also keeps the view in a field of its own and installs a debouncing listener that
 * forwards to target.onClick. unbind clears the activity fields and those listeners, and a binding
 * can be unbound only once.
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
import com.evritor.community.views.slider.SliderLayout;
import com.module.oplus.R;

public class StationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding is already undone.
   */
  private StationDetailActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View imgBackActionBarTopView;
  private View tvDelteStationView;
  private View tvAddStationView;
  private View rlMoreView;
  private View tvBookNowView;
  private View layoutLoadingStatusView;

  @UiThread
  public StationDetailActivity_ViewBinding(StationDetailActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so setContentView
    // must already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationDetailActivity_ViewBinding(final StationDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with the description in its message, when the id is missing from the
    // layout, and castView then checks the type. The same view serves both as the field and as the
    // listener target.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    imgBackActionBarTopView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // so a quick double tap on book now opens only one order screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    target.mSliderLayout = Utils.findRequiredViewAsType(source, R.id.slider_layout, "field 'mSliderLayout'", SliderLayout.class);
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'mTvStationName'", TextView.class);
    target.mTvStationRemainNumber = Utils.findRequiredViewAsType(source, R.id.tv_station_remain_number, "field 'mTvStationRemainNumber'", TextView.class);
    target.mTvBookDate = Utils.findRequiredViewAsType(source, R.id.tv_book_date, "field 'mTvBookDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delte_station, "field 'mTvDelteStation' and method 'onClick'");
    target.mTvDelteStation = Utils.castView(view, R.id.tv_delte_station, "field 'mTvDelteStation'", TextView.class);
    tvDelteStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtStationBookNumber = Utils.findRequiredViewAsType(source, R.id.et_station_book_number, "field 'mEtStationBookNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_station, "field 'mTvAddStation' and method 'onClick'");
    target.mTvAddStation = Utils.castView(view, R.id.tv_add_station, "field 'mTvAddStation'", TextView.class);
    tvAddStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'mTvOpenTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'mRlMoreDetail' and method 'onClick'");
    target.mRlMoreDetail = Utils.castView(view, R.id.rl_more, "field 'mRlMoreDetail'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvProvide = Utils.findRequiredViewAsType(source, R.id.tv_provide, "field 'mTvProvide'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_book_now, "field 'mTvBookNow' and method 'onClick'");
    target.mTvBookNow = Utils.castView(view, R.id.tv_book_now, "field 'mTvBookNow'", TextView.class);
    tvBookNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", RelativeLayout.class);
    // The loading view is both a field and a tap target, which is how a failed load is retried.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    layoutLoadingStatusView = view;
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
    StationDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mSliderLayout = null;
    target.mTvStationName = null;
    target.mTvStationRemainNumber = null;
    target.mTvBookDate = null;
    target.mTvDelteStation = null;
    target.mEtStationBookNumber = null;
    target.mTvAddStation = null;
    target.mTvAddress = null;
    target.mTvOpenTime = null;
    target.mRlMoreDetail = null;
    target.mTvProvide = null;
    target.mTvPrice = null;
    target.mTvBookNow = null;
    target.mLayoutUiContainer = null;
    target.mLayoutLoadingStatus = null;

    // With the listeners removed, taps no longer reach the unbound activity.
    imgBackActionBarTopView.setOnClickListener(null);
    imgBackActionBarTopView = null;
    tvDelteStationView.setOnClickListener(null);
    tvDelteStationView = null;
    tvAddStationView.setOnClickListener(null);
    tvAddStationView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    tvBookNowView.setOnClickListener(null);
    tvBookNowView = null;
    layoutLoadingStatusView.setOnClickListener(null);
    layoutLoadingStatusView = null;
  }
}

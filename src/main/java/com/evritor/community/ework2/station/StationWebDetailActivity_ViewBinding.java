/*
 * Looks up each view the station detail activity needs from its window, stores it in the
 * activity's package-visible fields and sends clicks on the back icon, the loading-state view and
 * the book button to the activity's onClick. The constructor does all lookups at once, and unbind
 * reverses them a single time. After that, the activity's view fields are null and the three click
 * listeners are removed.
 */
package com.evritor.community.ework2.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class StationWebDetailActivity_ViewBinding implements Unbinder {
  private StationWebDetailActivity target;

  private View imgBackActionBarTopView;
  private View layoutLoadingStatusView;
  private View tvBookNowView;

  @UiThread
  public StationWebDetailActivity_ViewBinding(StationWebDetailActivity target) {
    // Binds against the window's decor view, so the lookups search the whole content set by
    // setContentView, which has to run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationWebDetailActivity_ViewBinding(final StationWebDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, so a layout change that
    // drops a bound id shows up at bind time instead of as a null field.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    // The view is kept so that unbind can remove the listener it is about to receive.
    imgBackActionBarTopView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap cannot start the order screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.mFlWebViewContainer = Utils.findRequiredViewAsType(source, R.id.fl_webView_container, "field 'mFlWebViewContainer'", FrameLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    StationWebDetailActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mLayoutLoadingStatus = null;
    target.mLayoutUiContainer = null;
    target.mFlWebViewContainer = null;
    target.mTvPrice = null;
    target.mTvBookNow = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so these views
    // no longer keep it referenced.
    imgBackActionBarTopView.setOnClickListener(null);
    imgBackActionBarTopView = null;
    layoutLoadingStatusView.setOnClickListener(null);
    layoutLoadingStatusView = null;
    tvBookNowView.setOnClickListener(null);
    tvBookNowView = null;
  }
}

/*
 * Connects WelfareFlatDetailActivity's annotated view fields and its onClick method to the views
 * under a root view. Each id is looked up as a required view and cast to the field's type. Four of
 * the views get a DebouncingOnClickListener that forwards to target.onClick. References to those
 * four are kept so that unbind can detach their listeners and clear every field; unbind can run
 * only once.
 */
package com.evritor.community.goodwelfare.flat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class WelfareFlatDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Null means the bindings were already cleared.
   */
  private WelfareFlatDetailActivity target;

  /**
   * These four references exist only so unbind can remove the click listeners it installed.
   */
  private View imgBackActionBarTopView;
  private View layoutLoadingStatusView;
  private View tvContactServiceView;
  private View tvApplyCheckInView;

  @UiThread
  public WelfareFlatDetailActivity_ViewBinding(WelfareFlatDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareFlatDetailActivity_ViewBinding(final WelfareFlatDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and is used in the error raised when
    // the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    imgBackActionBarTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    layoutLoadingStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // This view is bound only to the click method and has no field, so it is kept as a plain View
    // without a cast.
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onClick'");
    tvContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_check_in, "method 'onClick'");
    tvApplyCheckInView = view;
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
    WelfareFlatDetailActivity target = this.target;
    // A second unbind call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitle = null;
    target.mLayoutLoadingStatus = null;
    target.mUiContainer = null;
    target.mRecyclerview = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the released target.
    imgBackActionBarTopView.setOnClickListener(null);
    imgBackActionBarTopView = null;
    layoutLoadingStatusView.setOnClickListener(null);
    layoutLoadingStatusView = null;
    tvContactServiceView.setOnClickListener(null);
    tvContactServiceView = null;
    tvApplyCheckInView.setOnClickListener(null);
    tvApplyCheckInView = null;
  }
}

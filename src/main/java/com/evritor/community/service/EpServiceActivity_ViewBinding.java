/*
 * Looks up each of EpServiceActivity's bound views by resource id in a root view, assigns them to
 * the activity's fields, and clears those fields again in unbind.
 */
package com.evritor.community.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.viewpagerindicator.NoScrollViewPager;
import com.module.oplus.R;

public class EpServiceActivity_ViewBinding implements Unbinder {
  private EpServiceActivity target;

  @UiThread
  public EpServiceActivity_ViewBinding(EpServiceActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EpServiceActivity_ViewBinding(EpServiceActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view is not of the expected type.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mIBtnArrow = Utils.findRequiredViewAsType(source, R.id.i_btn_arrow, "field 'mIBtnArrow'", ImageButton.class);
    target.mTvChangeTip = Utils.findRequiredViewAsType(source, R.id.tv_change_tip, "field 'mTvChangeTip'", TextView.class);
    target.mLlBtnArrow = Utils.findRequiredViewAsType(source, R.id.ll_btn_arrow, "field 'mLlBtnArrow'", LinearLayout.class);
    // Bound as a plain View, so no type check or cast is done.
    target.mViewBoottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBoottomLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_ep_service, "field 'mViewPager'", NoScrollViewPager.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_container_html, "field 'mFrameLayout'", FrameLayout.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.sl_ep_service, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mFrameChangeTitle = Utils.findRequiredViewAsType(source, R.id.frame_change_title, "field 'mFrameChangeTitle'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpServiceActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the thirteen fields assigned in the constructor, so the activity holds no
    // views after unbinding.
    target.mFlContent = null;
    target.mIBtnArrow = null;
    target.mTvChangeTip = null;
    target.mLlBtnArrow = null;
    target.mViewBoottomLine = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.mViewPager = null;
    target.mFrameLayout = null;
    target.mSmartTabLayout = null;
    target.mUiContainer = null;
    target.mLoadStateView = null;
    target.mFrameChangeTitle = null;
  }
}

/*
 * Connects PassCodeFragment's view fields and two click handlers to its layout. The loading status
 * view is both a field and a click target that calls reload. The QR frame is only a click target,
 * and it calls clickRefreshPassCode. Both click views are held here so unbind can detach their
 * listeners as well as null the eighteen fields.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 * 二维码界面
 */
public class PassCodeFragment_ViewBinding implements Unbinder {
  private PassCodeFragment target;

  /**
   * Kept only so unbind can remove the reload listener; the fragment reaches the same view through
   * mLoadStateView.
   */
  private View loadStateClickView;

  /**
   * The QR frame has no field on the fragment, so this is the only reference that can be used to
   * detach its listener.
   */
  private View qrcodeClickView;

  @UiThread
  public PassCodeFragment_ViewBinding(final PassCodeFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain view, so the same instance serves as the typed field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    loadStateClickView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled on
    // the main thread, so a quick double tap triggers reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", RelativeLayout.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.iv_parking_state = Utils.findRequiredViewAsType(source, R.id.iv_parking_status, "field 'iv_parking_state'", ImageView.class);
    // v_parking and v_parking_state are kept as plain views with no type check, so any view type
    // at these ids satisfies them.
    target.v_parking = Utils.findRequiredView(source, R.id.id_parking, "field 'v_parking'");
    target.v_parking_state = Utils.findRequiredView(source, R.id.id_parking_status, "field 'v_parking_state'");
    target.tv_parking_state = Utils.findRequiredViewAsType(source, R.id.tv_parking_status, "field 'tv_parking_state'", TextView.class);
    target.starLayout = Utils.findRequiredViewAsType(source, R.id.star_container, "field 'starLayout'", RelativeLayout.class);
    target.mTvPassFailNotice = Utils.findRequiredViewAsType(source, R.id.tv_pass_fail_notice, "field 'mTvPassFailNotice'", TextView.class);
    target.mLlContainerPassFailInfo = Utils.findRequiredViewAsType(source, R.id.ll_container_pass_fail_info, "field 'mLlContainerPassFailInfo'", LinearLayout.class);
    target.mTvPassSuccessNotice = Utils.findRequiredViewAsType(source, R.id.tv_pass_success_notice, "field 'mTvPassSuccessNotice'", TextView.class);
    target.mLlContainerPassSuccessInfo = Utils.findRequiredViewAsType(source, R.id.rl_container_pass_success_info, "field 'mLlContainerPassSuccessInfo'", RelativeLayout.class);
    target.mLlPassNotice = Utils.findRequiredViewAsType(source, R.id.ll_pass_notice, "field 'mLlPassNotice'", LinearLayout.class);
    target.mIvPassCodeOutDate = Utils.findRequiredViewAsType(source, R.id.iv_pass_code_out_date, "field 'mIvPassCodeOutDate'", ImageView.class);
    target.mLlContainerActivities = Utils.findRequiredViewAsType(source, R.id.ll_container_activities, "field 'mLlContainerActivities'", LinearLayout.class);
    target.mTvActivities = Utils.findRequiredViewAsType(source, R.id.tv_activities, "field 'mTvActivities'", TextView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The lookup message names only the method, because no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.fl_qrcode, "method 'clickRefreshPassCode'");
    qrcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefreshPassCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassCodeFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.uiContainer = null;
    target.iv_qrcode = null;
    target.iv_parking_state = null;
    target.v_parking = null;
    target.v_parking_state = null;
    target.tv_parking_state = null;
    target.starLayout = null;
    target.mTvPassFailNotice = null;
    target.mLlContainerPassFailInfo = null;
    target.mTvPassSuccessNotice = null;
    target.mLlContainerPassSuccessInfo = null;
    target.mLlPassNotice = null;
    target.mIvPassCodeOutDate = null;
    target.mLlContainerActivities = null;
    target.mTvActivities = null;
    target.mBtnBack = null;
    target.mTvTitle = null;

    // Listeners are removed after the fields are nulled, so these views no longer call back into
    // the fragment. Both click views are non-null here, because the constructor fails if either
    // one is missing.
    loadStateClickView.setOnClickListener(null);
    loadStateClickView = null;
    qrcodeClickView.setOnClickListener(null);
    qrcodeClickView = null;
  }
}

/*
 * Wires the views of a QrCodeFragment's layout into its fields and routes clicks on four views to
 * fragment methods. The constructor fills each field by id, failing on a missing or mistyped view.
 * It keeps the four clickable views in its own fields so unbind can detach their listeners. unbind
 * then nulls every fragment field and removes those listeners; it runs once, after the constructor
 * has finished.
 */
package com.evritor.community.individuation.ehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class QrCodeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private QrCodeFragment target;

  /**
   * The pass-code container, kept so unbind can remove the click listener set on it.
   */
  private View content;

  /**
   * The finish icon, kept for removing its listener in unbind.
   */
  private View viewSource;

  /**
   * The close button, which has no field on the fragment, so this is the only reference the
   * binding keeps to it.
   */
  private View viewSource1;

  /**
   * The refresh button, likewise held only here for unbind.
   */
  private View viewSource2;

  @UiThread
  public QrCodeFragment_ViewBinding(final QrCodeFragment target, View source) {
    this.target = target;

    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.fl_ui_container, "field 'uiContainer'", FrameLayout.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    View view;
    // The view is fetched once as a plain View because it is both cast into a field and given a
    // listener; the description string names both uses so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.fl_pass_code_container, "field 'mFlQrCodeContainer' and method 'clickCodeRefresh'");
    target.mFlQrCodeContainer = Utils.castView(view, R.id.fl_pass_code_container, "field 'mFlQrCodeContainer'", FrameLayout.class);
    content = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap runs clickCodeRefresh once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCodeRefresh();
      }
    });
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_activity_show_passcode, "field 'ivQrcode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code_activity_show_passcode, "field 'tvCode'", TextView.class);
    target.tvDefiniteTime = Utils.findRequiredViewAsType(source, R.id.tv_definite_time_activity_show_passcode, "field 'tvDefiniteTime'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif_activity_show_passcode, "field 'ivGif'", ImageView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down_activity_show_passcode, "field 'tvCountDown'", TextView.class);
    View view1;
    // view1 is reused for the finish, close and refresh views; each is saved to its own field
    // before being overwritten.
    view1 = Utils.findRequiredView(source, R.id.iv_finish_activity_show_passcode, "field 'ivFinish' and method 'gotoHomeActivity'");
    target.ivFinish = Utils.castView(view1, R.id.iv_finish_activity_show_passcode, "field 'ivFinish'", ImageView.class);
    viewSource = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomeActivity();
      }
    });
    target.mCountDownContainer = Utils.findRequiredViewAsType(source, R.id.layout_count_down_container, "field 'mCountDownContainer'", LinearLayout.class);
    // Bound without a type check, so any View subclass at this id is accepted.
    target.bottomContainer = Utils.findRequiredView(source, R.id.container_bottom_activity_show_passcode, "field 'bottomContainer'");
    target.mTvPassFailNotice = Utils.findRequiredViewAsType(source, R.id.tv_pass_fail_notice, "field 'mTvPassFailNotice'", TextView.class);
    target.mLlContainerPassFailInfo = Utils.findRequiredViewAsType(source, R.id.ll_container_pass_fail_info, "field 'mLlContainerPassFailInfo'", LinearLayout.class);
    target.mTvPassSuccessNotice = Utils.findRequiredViewAsType(source, R.id.tv_pass_success_notice, "field 'mTvPassSuccessNotice'", TextView.class);
    target.mLlContainerPassSuccessInfo = Utils.findRequiredViewAsType(source, R.id.rl_container_pass_success_info, "field 'mLlContainerPassSuccessInfo'", RelativeLayout.class);
    target.mLlPassNotice = Utils.findRequiredViewAsType(source, R.id.ll_pass_notice, "field 'mLlPassNotice'", LinearLayout.class);
    target.mIvPassCodeOutDate = Utils.findRequiredViewAsType(source, R.id.iv_pass_code_out_date, "field 'mIvPassCodeOutDate'", ImageView.class);
    target.mLlContainerActivities = Utils.findRequiredViewAsType(source, R.id.ll_container_activities, "field 'mLlContainerActivities'", LinearLayout.class);
    target.mTvActivities = Utils.findRequiredViewAsType(source, R.id.tv_activities, "field 'mTvActivities'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    // Only the listener needs this button, so no fragment field is assigned, only the binding's
    // own reference.
    view1 = Utils.findRequiredView(source, R.id.btn_close, "method 'close'");
    viewSource1 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view1 = Utils.findRequiredView(source, R.id.btn_refresh, "method 'refresh'");
    viewSource2 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    QrCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uiContainer = null;
    target.mLoadStateView = null;
    target.mFlQrCodeContainer = null;
    target.ivQrcode = null;
    target.tvCode = null;
    target.tvDefiniteTime = null;
    target.ivGif = null;
    target.tvCountDown = null;
    target.ivFinish = null;
    target.mCountDownContainer = null;
    target.bottomContainer = null;
    target.mTvPassFailNotice = null;
    target.mLlContainerPassFailInfo = null;
    target.mTvPassSuccessNotice = null;
    target.mLlContainerPassSuccessInfo = null;
    target.mLlPassNotice = null;
    target.mIvPassCodeOutDate = null;
    target.mLlContainerActivities = null;
    target.mTvActivities = null;
    target.iv_close = null;

    // The saved views are non-null here because the constructor set them; removing the listeners
    // stops these views from reaching the fragment through the captured target after unbind.
    content.setOnClickListener(null);
    content = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}

/*
 * Connects the views of a ShowPassCodeActivity layout to the activity's fields and routes five
 * debounced clicks to activity methods. unbind later undoes both. The constructor sets target
 * first, then looks up each view by id. Utils.findRequiredView throws IllegalStateException when
 * an id is absent or the cast fails, so the layout must contain every id listed. The views that
 * get listeners are also kept in private fields, so unbind can detach them even where the activity
 * has no field for them. unbind may run only once per instance.
 */
package com.evritor.community.home;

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

public class ShowPassCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses it as the
   * already-cleared guard.
   */
  private ShowPassCodeActivity target;

  /**
   * This field and the four like it keep the views that received click listeners, so unbind can
   * remove each listener. Two of them are the close and refresh buttons, which have no field on
   * the activity.
   */
  private View view2131494325;

  private View view2131493682;

  private View view2131494106;

  private View view2131493111;

  private View view2131493177;

  @UiThread
  public ShowPassCodeActivity_ViewBinding(ShowPassCodeActivity target) {
    // Searches from the window's decor view, so every bound id must be inside the activity's
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPassCodeActivity_ViewBinding(final ShowPassCodeActivity target, View source) {
    this.target = target;

    View view;
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.fl_ui_container, "field 'uiContainer'", FrameLayout.class);
    // The view is looked up once and serves as both a field and a click source; castView then
    // checks its type. The quoted description ends up in the exception message if the lookup or
    // the cast fails.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131494325 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has been posted back on the main thread, so a quick double tap calls reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    // Taps anywhere on the pass-code container reach clickCodeRefresh, not only taps on the QR
    // image inside it.
    view = Utils.findRequiredView(source, R.id.fl_pass_code_container, "field 'mFlQrCodeContainer' and method 'clickCodeRefresh'");
    target.mFlQrCodeContainer = Utils.castView(view, R.id.fl_pass_code_container, "field 'mFlQrCodeContainer'", FrameLayout.class);
    view2131493682 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_finish_activity_show_passcode, "field 'ivFinish' and method 'gotoHomeActivity'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish_activity_show_passcode, "field 'ivFinish'", ImageView.class);
    view2131494106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomeActivity();
      }
    });
    target.mCountDownContainer = Utils.findRequiredViewAsType(source, R.id.layout_count_down_container, "field 'mCountDownContainer'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.bottomContainer = Utils.findRequiredView(source, R.id.container_bottom_activity_show_passcode, "field 'bottomContainer'");
    target.mTvPassFailNotice = Utils.findRequiredViewAsType(source, R.id.tv_pass_fail_notice, "field 'mTvPassFailNotice'", TextView.class);
    target.mLlContainerPassFailInfo = Utils.findRequiredViewAsType(source, R.id.ll_container_pass_fail_info, "field 'mLlContainerPassFailInfo'", LinearLayout.class);
    target.mTvPassSuccessNotice = Utils.findRequiredViewAsType(source, R.id.tv_pass_success_notice, "field 'mTvPassSuccessNotice'", TextView.class);
    target.mLlContainerPassSuccessInfo = Utils.findRequiredViewAsType(source, R.id.rl_container_pass_success_info, "field 'mLlContainerPassSuccessInfo'", RelativeLayout.class);
    target.mLlPassNotice = Utils.findRequiredViewAsType(source, R.id.ll_pass_notice, "field 'mLlPassNotice'", LinearLayout.class);
    target.mIvPassCodeOutDate = Utils.findRequiredViewAsType(source, R.id.iv_pass_code_out_date, "field 'mIvPassCodeOutDate'", ImageView.class);
    target.mLlContainerActivities = Utils.findRequiredViewAsType(source, R.id.ll_container_activities, "field 'mLlContainerActivities'", LinearLayout.class);
    target.mTvActivities = Utils.findRequiredViewAsType(source, R.id.tv_activities, "field 'mTvActivities'", TextView.class);
    // Bound only for its click, so the description names just the method; the activity holds no
    // reference to this button.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'close'");
    view2131493111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'refresh'");
    view2131493177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPassCodeActivity target = this.target;
    // A second unbind call throws here. target is nulled before the fields are cleared, so a
    // failure partway still counts as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the activity from reaching views of a layout it no longer
    // uses.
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

    // Each anonymous listener captures target, so removing it drops the view's path back to the
    // activity.
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131493682.setOnClickListener(null);
    view2131493682 = null;
    view2131494106.setOnClickListener(null);
    view2131494106 = null;
    view2131493111.setOnClickListener(null);
    view2131493111 = null;
    view2131493177.setOnClickListener(null);
    view2131493177 = null;
  }
}

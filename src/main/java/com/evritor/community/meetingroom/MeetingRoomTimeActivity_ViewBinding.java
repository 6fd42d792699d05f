/*
 * Connects MeetingRoomTimeActivity's annotated fields and click methods to views in its layout,
 * and disconnects them again. The constructor looks up each id under the root view, stores the
 * typed view in the activity field and attaches click listeners that call back, bind, submit,
 * reload and the three picker methods. The views that got listeners are kept in fields so unbind
 * can detach them and clear every activity reference.
 */
package com.evritor.community.meetingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class MeetingRoomTimeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as released.
   */
  private MeetingRoomTimeActivity target;

  /**
   * Each of these six View fields holds one view that received a click listener, so unbind can
   * remove it.
   */
  private View view2131493988;

  private View view2131494325;

  private View view2131493201;

  private View view2131493963;

  private View view2131493944;

  private View view2131493964;

  @UiThread
  public MeetingRoomTimeActivity_ViewBinding(MeetingRoomTimeActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingRoomTimeActivity_ViewBinding(final MeetingRoomTimeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    view2131493988 = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, on top of the
    // activity's own isFastDoubleClick checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    // Kept as a plain View, so no cast is needed.
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131493201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.tv_user_date = Utils.findRequiredViewAsType(source, R.id.tv_user_date, "field 'tv_user_date'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_user_duration = Utils.findRequiredViewAsType(source, R.id.tv_user_duration, "field 'tv_user_duration'", TextView.class);
    // These three rows get only a click listener; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.id_user_date, "method 'userDate'");
    view2131493963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_start, "method 'startTime'");
    view2131493944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_user_duration, "method 'userDuration'");
    view2131493964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userDuration();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRoomTimeActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.btn_submit = null;
    target.tv_user_date = null;
    target.tv_start = null;
    target.tv_user_duration = null;

    // Removing the listeners drops their references to the activity as well as the stored views.
    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131493201.setOnClickListener(null);
    view2131493201 = null;
    view2131493963.setOnClickListener(null);
    view2131493963 = null;
    view2131493944.setOnClickListener(null);
    view2131493944 = null;
    view2131493964.setOnClickListener(null);
    view2131493964 = null;
  }
}

/*
 * Connects MeetingRoomDetailActivity's fields to views in its layout and routes clicks to its
 * back, reload, submit, userDate and remind methods. Each click goes through a debouncing
 * listener. The views that carry listeners are kept in fields, so unbind can detach those
 * listeners and null every bound reference.
 */
package com.evritor.community.meetingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 * 会议室详情
 */
public class MeetingRoomDetailActivity_ViewBinding implements Unbinder {
  private MeetingRoomDetailActivity target;

    private View imgBackView;
    private View loadStateView;
    private View submitView;
    private View userDateView;
    private View remindView;

    @UiThread
  public MeetingRoomDetailActivity_ViewBinding(MeetingRoomDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set; the activity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingRoomDetailActivity_ViewBinding(MeetingRoomDetailActivity target, View source) {
    this.target = target;

      View view;
      // The description string names the field and method so that a missing view produces a
      // readable error from findRequiredView.
      view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
      target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
      imgBackView = view;
      // ButterKnife's DebouncingOnClickListener drops clicks that arrive before an earlier click
      // has finished being handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.back();
          }
      });
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'",
              TextView.class);

      view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
      target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'",
              LoadStateView.class);
      loadStateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.reload();
          }
      });

      // mUiContainer is a plain View, so no cast is needed.
      target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");

      view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
      target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.submit();
          }
      });


      target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'",
              TextView.class);
      target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'",
              TextView.class);
      target.tv_user_date = Utils.findRequiredViewAsType(source, R.id.tv_user_date, "field 'tv_user_date'",
              TextView.class);
      target.tv_user_duration = Utils.findRequiredViewAsType(source, R.id.tv_user_duration, "field 'tv_user_duration'",
              TextView.class);
      target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'",
              TextView.class);
      target.et_subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'et_subject'",
              EditText.class);
      target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'",
              TextView.class);

      // id_user_date and id_remind are not bound to fields; they are looked up only to receive
      // click handlers.
      view = Utils.findRequiredView(source, R.id.id_user_date, "method 'userDate'");
      userDateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.userDate();
          }
      });
      view = Utils.findRequiredView(source, R.id.id_remind, "method 'remind'");
      remindView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.remind();
          }
      });

  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRoomDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgBack = null;
    target.tvTitle = null;

    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.btn_submit = null;

    target.tv_name=null;
    target.tv_desc=null;
    target.tv_user_date=null;
    target.tv_user_duration=null;
    target.tv_cost=null;
    target.et_subject=null;
    target.tv_remind=null;

      // Listeners are detached because each anonymous listener holds this binding, and through it
      // the activity, which would otherwise stay reachable from the views.
      imgBackView.setOnClickListener(null);
      imgBackView=null;

      loadStateView.setOnClickListener(null);
      loadStateView=null;

      submitView.setOnClickListener(null);
      submitView=null;

      userDateView.setOnClickListener(null);
      userDateView=null;

      remindView.setOnClickListener(null);
      remindView=null;

  }
}

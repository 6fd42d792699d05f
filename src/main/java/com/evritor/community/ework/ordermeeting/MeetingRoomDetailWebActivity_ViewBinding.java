/*
 * Wires a MeetingRoomDetailWebActivity to its layout. The constructor looks up six required views
 * by id and stores them in the activity's fields. Clicks on the back image, the loading-status
 * view and the book button go through a debouncing listener to the activity's onClick(View). The
 * three clickable views are kept so that unbind can detach their listeners; unbind then clears the
 * activity's fields and works only once per binding.
 */
package com.evritor.community.ework.ordermeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.module.oplus.R;

public class MeetingRoomDetailWebActivity_ViewBinding implements Unbinder {
  private MeetingRoomDetailWebActivity target;

  /**
   * Holds a clickable view so that unbind can remove the listener set on it; the field is null
   * after unbind.
   */
  private View view2131493988;

  private View view2131494325;

  private View view2131493100;

  @UiThread
  public MeetingRoomDetailWebActivity_ViewBinding(MeetingRoomDetailWebActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingRoomDetailWebActivity_ViewBinding(final MeetingRoomDetailWebActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is not found under source, so a layout without
    // this view cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    view2131493988 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_webView_container_meeting_room_detail, "field 'mRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_book, "field 'mBtnBook' and method 'onClick'");
    target.mBtnBook = Utils.castView(view, R.id.btn_book, "field 'mBtnBook'", Button.class);
    view2131493100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", BottomSheetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRoomDetailWebActivity target = this.target;
    // A second unbind reaches this guard because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mLayoutLoadingStatus = null;
    target.mRelativeLayout = null;
    target.mBtnBook = null;
    target.mLayoutUiContainer = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131493100.setOnClickListener(null);
    view2131493100 = null;
  }
}

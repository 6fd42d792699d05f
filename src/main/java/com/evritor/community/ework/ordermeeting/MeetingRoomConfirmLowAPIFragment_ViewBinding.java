package com.evritor.community.ework.ordermeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.module.oplus.R;

/**
 * Binds the views and click listeners of {@link MeetingRoomConfirmLowAPIFragment}.
 */
public class MeetingRoomConfirmLowAPIFragment_ViewBinding implements Unbinder {

  private MeetingRoomConfirmLowAPIFragment target;

  private View btnDismissView;
  private View btnConfirmView;

  /**
   * Sets the target, initializes the view fields annotated with {@link butterknife.BindView} and
   * attaches the on click listeners of the views annotated with {@link butterknife.OnClick} in
   * {@link MeetingRoomConfirmLowAPIFragment}.
   *
   * @param target The instance of {@link MeetingRoomConfirmLowAPIFragment} will be binded.
   * @param source The top most source view in {@link MeetingRoomConfirmLowAPIFragment}'s view
   * hierarchy.
   */
  @UiThread
  public MeetingRoomConfirmLowAPIFragment_ViewBinding(final MeetingRoomConfirmLowAPIFragment target, View source) {
    // Bound views must match the layout's ids and types, or the lookups below throw while the view
    // is being created.
    this.target = target;

    View view;
    // Throws if the layout lacks this id; castView then throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "field 'mBtnDismiss' and method 'onClick'");
    target.mBtnDismiss = Utils.castView(view, R.id.btn_dismiss, "field 'mBtnDismiss'", Button.class);
    btnDismissView = view;
    // Debouncing drops a too-fast second tap, so one tap posts one event and calls dismiss() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNameMeetingRoom = Utils.findRequiredViewAsType(source, R.id.tv_name_meeting_room, "field 'mTvNameMeetingRoom'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvMeetingRoom = Utils.findRequiredViewAsType(source, R.id.iv_meeting_room, "field 'mIvMeetingRoom'", RoundedImageView.class);
  }

  /**
   * Clears the bound target, sets its bound view fields to null and removes the on click
   * listeners.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Unbinding twice throws. onDestroyView guards only against null, so it must not call unbind
    // twice on one binder.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // A local copy is kept so the target's fields can be cleared after this.target is set to null.
    MeetingRoomConfirmLowAPIFragment target = this.target;
    this.target = null;

    target.mBtnDismiss = null;
    target.mTvNameMeetingRoom = null;
    target.mTvPrice = null;
    target.mBtnConfirm = null;
    target.mIvMeetingRoom = null;

    // Clearing the listeners drops their references to the fragment.
    btnDismissView.setOnClickListener(null);
    btnDismissView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

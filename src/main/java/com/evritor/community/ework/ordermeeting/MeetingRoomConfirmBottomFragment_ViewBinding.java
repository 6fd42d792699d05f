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
 * Binds the views and click listeners of {@link MeetingRoomConfirmBottomFragment}.
 */
public class MeetingRoomConfirmBottomFragment_ViewBinding implements Unbinder {

  private MeetingRoomConfirmBottomFragment target;

  private View btnDismissView;
  private View btnConfirmView;

  /**
   * Sets the target, initializes the view fields annotated with {@link butterknife.BindView} and
   * attaches the on click listeners of the views annotated with {@link butterknife.OnClick} in
   * {@link MeetingRoomConfirmBottomFragment}.
   *
   * @param target The instance of {@link MeetingRoomConfirmBottomFragment} will be binded.
   * @param source The top most source view in {@link MeetingRoomConfirmBottomFragment}'s view
   * hierarchy.
   */
  @UiThread
  public MeetingRoomConfirmBottomFragment_ViewBinding(final MeetingRoomConfirmBottomFragment target, View source) {
    // Views are bound in layout-id order. Both buttons are kept as fields so unbind() can remove
    // their listeners.
    this.target = target;

    View view;
    // Throws if the view is missing; castView then throws if it is not a Button, so the layout
    // must keep both the id and the type.
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "field 'mBtnDismiss' and method 'onClick'");
    target.mBtnDismiss = Utils.castView(view, R.id.btn_dismiss, "field 'mBtnDismiss'", Button.class);
    btnDismissView = view;
    // Dismiss and confirm share one debouncing scheme, so a fast second tap on either button is
    // dropped rather than posting a second event.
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
    // Unbinding twice throws. Fragments may create a new view, so each bind must be matched by
    // exactly one unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // A local copy is kept so the fields can still be cleared after this.target is set to null.
    MeetingRoomConfirmBottomFragment target = this.target;
    this.target = null;

    target.mBtnDismiss = null;
    target.mTvNameMeetingRoom = null;
    target.mTvPrice = null;
    target.mBtnConfirm = null;
    target.mIvMeetingRoom = null;

    // Clearing the listeners drops their references to the fragment held by views that may outlive
    // it.
    btnDismissView.setOnClickListener(null);
    btnDismissView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

package com.evritor.community.ework.ordermeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

/**
 * Binds the click listener of {@link MeetingRoomAgreementActivity}.
 */
public class MeetingRoomAgreementActivity_ViewBinding implements Unbinder {

  private MeetingRoomAgreementActivity target;

  private View imgBackActionBarTopView;

  /**
   * It just calls {@link #MeetingRoomAgreementActivity_ViewBinding(MeetingRoomAgreementActivity, android.view.View)}.
   *
   * @param target The activity which have all views will be binded.
   */
  @UiThread
  public MeetingRoomAgreementActivity_ViewBinding(MeetingRoomAgreementActivity target) {
    // Binds against the window's decor view, so it must be created after setContentView has set
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Sets the target and attaches the on click listener of the back button, which is annotated
   * with {@link butterknife.OnClick} in {@link MeetingRoomAgreementActivity}.
   *
   * @param target The instance of {@link MeetingRoomAgreementActivity} will be binded.
   * @param source The top most source view in {@link MeetingRoomAgreementActivity}'s view hierarchy
   * .
   */
  @UiThread
  public MeetingRoomAgreementActivity_ViewBinding(final MeetingRoomAgreementActivity target, View source) {
    this.target = target;

    View view;
      // Throws if the layout has no view with this id, so the activity's layout must keep the back
      // button.
      view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "method 'onClick'");
    imgBackActionBarTopView = view;
    // The debouncing listener drops a click that follows another too quickly, so finish() is not
    // triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Clears the bound target and removes the on click listener of the back button.
   */
  @CallSuper
  @Override
  public void unbind() {
    // A second unbind() is a usage error and throws, so callers must unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

      target = null;

    // Removing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives it does not hold the activity.
    imgBackActionBarTopView.setOnClickListener(null);
      imgBackActionBarTopView = null;
  }
}

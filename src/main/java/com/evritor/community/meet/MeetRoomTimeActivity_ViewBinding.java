/*
 * Connects MeetRoomTimeActivity's ButterKnife fields to views found by id, and sends clicks on the
 * back button to back() through a debouncing listener. The one-argument constructor searches the
 * activity's window decor view. unbind clears the three fields and the listener and throws if it
 * is called again.
 */
package com.evritor.community.meet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class MeetRoomTimeActivity_ViewBinding implements Unbinder {
  private MeetRoomTimeActivity target;

  private View backActionView;

  @UiThread
  public MeetRoomTimeActivity_ViewBinding(MeetRoomTimeActivity target) {
    // The decor view covers the whole window, so any view placed with setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetRoomTimeActivity_ViewBinding(final MeetRoomTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mMeetTime = Utils.findRequiredViewAsType(source, R.id.tv_meet_time, "field 'mMeetTime'", TextView.class);
    target.mRlMeetTime = Utils.findRequiredViewAsType(source, R.id.rl_meet_time, "field 'mRlMeetTime'", RelativeLayout.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    // The back button has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "method 'back'");
    backActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetRoomTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMeetTime = null;
    target.mRlMeetTime = null;
    target.mLoadStateView = null;

    // Removing the listener drops its reference to the activity.
    backActionView.setOnClickListener(null);
    backActionView = null;
  }
}

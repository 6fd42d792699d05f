/*
 * Connects MeetSignInRecordActivity's annotated fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument form
 * finds each id in the given root, casts it and assigns it, failing with the quoted field
 * description if a view is missing or of another type. unbind sets the fields back to null.
 */
package com.evritor.community.meetingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.tablayout.SmartTabLayout;
import com.module.oplus.R;

public class MeetSignInRecordActivity_ViewBinding implements Unbinder {
  private MeetSignInRecordActivity target;

  @UiThread
  public MeetSignInRecordActivity_ViewBinding(MeetSignInRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetSignInRecordActivity_ViewBinding(MeetSignInRecordActivity target, View source) {
    this.target = target;

    target
        .imgBack = Utils
        .findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target
        .tvTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target
        .tvSave = Utils
        .findRequiredViewAsType(source, R.id.tv_save_action_bar_top, "field 'tvSave'", TextView.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetSignInRecordActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.mSmartTabLayout = null;
    target.mViewpager = null;
  }
}

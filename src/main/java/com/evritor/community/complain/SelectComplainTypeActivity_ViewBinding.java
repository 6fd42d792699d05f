/*
 * Butter Knife binding for SelectComplainTypeActivity. It attaches only a debounced click on the
 * action-bar back button, which calls the activity's back(). It assigns none of the activity's
 * view fields; the activity finds those itself. unbind() detaches that listener, and a second call
 * throws.
 */
package com.evritor.community.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class SelectComplainTypeActivity_ViewBinding implements Unbinder {
  private SelectComplainTypeActivity target;

  private View viewImgBack;

  @UiThread
  public SelectComplainTypeActivity_ViewBinding(SelectComplainTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectComplainTypeActivity_ViewBinding(final SelectComplainTypeActivity target, View source) {
    this.target = target;

    View view;
    // A missing back-button id makes Butter Knife throw, and the message names the back method.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "method 'back'");
    viewImgBack = view;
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
    SelectComplainTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the listener needs clearing below, because this binding set no fields on the activity.
    this.target = null;



    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}

/*
 * Wires RegisterActivity1's four view fields to views found by id under a source view. It also
 * sets a debounced click listener on the back image that calls target.back(). unbind reverses this
 * by nulling the fields and removing the listener.
 */
package com.evritor.community.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class RegisterActivity1_ViewBinding implements Unbinder {
  private RegisterActivity1 target;

  private View imgBackView;

  @UiThread
  public RegisterActivity1_ViewBinding(RegisterActivity1 target) {
    // Uses the window's decor view as the search root, so it only works after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity1_ViewBinding(final RegisterActivity1 target, View source) {
    this.target = target;

    View view;
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", LinearLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_bg_activity_register, "field 'ivBackground'", ImageView.class);
    // A single lookup serves both the imgBack field and the back() click handler; keeping it in
    // imgBackView lets unbind remove the listener later.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_activity_register1, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity1 target = this.target;
    // Clearing target makes a second unbind throw instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uiContainer = null;
    target.ivBackground = null;
    target.imgBack = null;
    target.viewpager = null;

    // The listener holds the activity, so removing it drops that reference from the view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}

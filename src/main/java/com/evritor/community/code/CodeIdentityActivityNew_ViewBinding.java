/*
 * Wires CodeIdentityActivityNew's bound fields and its back-icon click handler to views found
 * under a root view, and undoes that in unbind. The one-argument constructor uses the window's
 * decor view as the root. unbind may run only once: it clears the fields and the click listener so
 * the views stop referring to the activity.
 */
package com.evritor.community.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class CodeIdentityActivityNew_ViewBinding implements Unbinder {
  private CodeIdentityActivityNew target;

  private View viewImgBackActionBarTop;

  @UiThread
  public CodeIdentityActivityNew_ViewBinding(CodeIdentityActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeIdentityActivityNew_ViewBinding(final CodeIdentityActivityNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    viewImgBackActionBarTop = view;
    // The debouncing listener drops repeat clicks that arrive before it is re-enabled, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All four lookups are required, so a layout missing any of these ids fails at bind time
    // rather than leaving a null field.
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    target.mRlEmployee = Utils.findRequiredViewAsType(source, R.id.rl_employee, "field 'mRlEmployee'", RelativeLayout.class);
    target.mRlHomeOwner = Utils.findRequiredViewAsType(source, R.id.rl_home_owner, "field 'mRlHomeOwner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeIdentityActivityNew target = this.target;
    // target is nulled just after this check, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mRlEmployee = null;
    target.mRlHomeOwner = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    viewImgBackActionBarTop.setOnClickListener(null);
    viewImgBackActionBarTop = null;
  }
}

/*
 * Binds CodeSubmitActivity's back icon and title view from a root view, and sends back-icon clicks
 * to the activity's onClick through a debouncing listener. The one-argument constructor uses the
 * window's decor view as the root. unbind clears both fields and the listener, and throws if
 * called a second time.
 */
package com.evritor.community.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class CodeSubmitActivity_ViewBinding implements Unbinder {
  private CodeSubmitActivity target;

  private View viewImgBackActionBarTop;

  @UiThread
  public CodeSubmitActivity_ViewBinding(CodeSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeSubmitActivity_ViewBinding(final CodeSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups are required, so a layout lacking either id fails here with a message naming
    // the field, not later as a null field.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    viewImgBackActionBarTop = view;
    // Repeat taps that arrive before the debouncing listener re-enables itself are dropped, so
    // onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeSubmitActivity target = this.target;
    // Because target is set to null right after this check, any repeat call hits this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;

    // The listener is cleared before the view reference is dropped, so the view no longer holds
    // the former target.
    viewImgBackActionBarTop.setOnClickListener(null);
    viewImgBackActionBarTop = null;
  }
}

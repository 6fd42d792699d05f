/*
 * Connects an activity to its layout: the container and close button go into its fields, and taps
 * on the close button and the loading-state view both go to the activity's onClick. The two
 * clicked views are kept so unbind can remove their listeners after clearing the fields.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class HtmlFullActivity_ViewBinding implements Unbinder {
  private HtmlFullActivity target;

  private View view2131494083;

  private View view2131494325;

  @UiThread
  public HtmlFullActivity_ViewBinding(HtmlFullActivity target) {
    // Uses the window's decor view as the source, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlFullActivity_ViewBinding(final HtmlFullActivity target, View source) {
    this.target = target;

    View view;
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_webView_container, "field 'mRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131494083 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading-state view has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "method 'onClick'");
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlFullActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mIvClose = null;

    view2131494083.setOnClickListener(null);
    view2131494083 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}

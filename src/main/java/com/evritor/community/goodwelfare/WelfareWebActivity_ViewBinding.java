/*
 * Connects WelfareWebActivity's annotated fields to the views in its layout and routes clicks on
 * the back image, the "more" text and the loading view to its onClick. The one-argument
 * constructor searches the activity's decor view, and each lookup fails when a view is missing or
 * has the wrong type. unbind clears the fields and listeners and may run only once; a second call
 * throws.
 */
package com.evritor.community.goodwelfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class WelfareWebActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private WelfareWebActivity target;

  /**
   * Kept so that unbind can remove the click listeners set on these views.
   */
  private View imgBackClickable;
  private View tvBackClickable;
  private View loadStateClickable;

  @UiThread
  public WelfareWebActivity_ViewBinding(WelfareWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareWebActivity_ViewBinding(final WelfareWebActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredView(source, R.id.layout_action_bar, "field 'actionBar'");
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    imgBackClickable = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeats, before
    // reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_action_bar_top, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_more_action_bar_top, "field 'tvBack'", TextView.class);
    tvBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'loadStateView' and method 'onClick'");
    target.loadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
    loadStateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.loadStateView = null;
    target.mUiContainer = null;

    // Removing the listeners leaves the views with no reference back to the activity.
    imgBackClickable.setOnClickListener(null);
    imgBackClickable = null;
    tvBackClickable.setOnClickListener(null);
    tvBackClickable = null;
    loadStateClickable.setOnClickListener(null);
    loadStateClickable = null;
  }
}

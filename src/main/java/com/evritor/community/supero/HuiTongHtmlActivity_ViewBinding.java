/*
 * Looks up the travel web activity's views, stores them in its fields, and routes clicks on the
 * back icon, the top-bar text button and the loading-status view to the activity's onClick(View),
 * which tells them apart by view id. The one-argument constructor uses the window's decor view as
 * the lookup root. Each lookup throws if an id is missing or a view has the wrong type. unbind
 * clears the fields and all three listeners and may run only once.
 */
package com.evritor.community.supero;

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

public class HuiTongHtmlActivity_ViewBinding implements Unbinder {
  private HuiTongHtmlActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View imgBackView;

  private View tvBackView;

  private View loadingStatusView;

  @UiThread
  public HuiTongHtmlActivity_ViewBinding(HuiTongHtmlActivity target) {
    // The decor view is the window's top view, so every view in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiTongHtmlActivity_ViewBinding(final HuiTongHtmlActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onClick dispatches on its id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_action_bar_top, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_more_action_bar_top, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'loadStateView' and method 'onClick'");
    target.loadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
    loadingStatusView = view;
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
    HuiTongHtmlActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.loadStateView = null;
    target.mUiContainer = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    loadingStatusView.setOnClickListener(null);
    loadingStatusView = null;
  }
}

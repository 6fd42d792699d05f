/*
 * Binds SiteWebDetailActivity's views by id. The constructor looks up each required view under a
 * source view, stores six of them in the activity's fields, and routes clicks on four views to the
 * activity's single onClick(View). unbind() runs at most once after construction and clears both
 * the activity's fields and this class's own view references.
 */
package com.evritor.community.ework2.site;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class SiteWebDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the bindings as cleared.
   */
  private SiteWebDetailActivity target;

  /**
   * The clicked views are kept here, apart from the activity's fields, only so unbind() can remove
   * their listeners.
   */
  private View view2131493988;

  private View view2131494325;

  private View view2131495387;

  private View view2131495261;

  @UiThread
  public SiteWebDetailActivity_ViewBinding(SiteWebDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteWebDetailActivity_ViewBinding(final SiteWebDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // message names the field and method. castView fails the same way if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    view2131493988 = view;
    // The debouncing listener drops a click that arrives while another is still being dispatched.
    // Every clicked view calls the same onClick, so the activity must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", RelativeLayout.class);
    target.mFlWebViewContainer = Utils.findRequiredViewAsType(source, R.id.fl_webView_container, "field 'mFlWebViewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'tv_contact_service' and method 'onClick'");
    target.tv_contact_service = Utils.castView(view, R.id.tv_contact_service, "field 'tv_contact_service'", TextView.class);
    view2131495387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets only a click listener and no activity field, so unbind() detaches its
    // listener but nulls nothing on the target for it.
    view = Utils.findRequiredView(source, R.id.tv_apply_check_in, "method 'onClick'");
    view2131495261 = view;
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
    SiteWebDetailActivity target = this.target;
    // target is cleared before anything else, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mLayoutLoadingStatus = null;
    target.mLayoutUiContainer = null;
    target.mFlWebViewContainer = null;
    target.tv_contact_service = null;

    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131495387.setOnClickListener(null);
    view2131495387 = null;
    view2131495261.setOnClickListener(null);
    view2131495261 = null;
  }
}

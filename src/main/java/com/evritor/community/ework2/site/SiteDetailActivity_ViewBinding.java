/*
 * Connects SiteDetailActivity's layout to its fields and click handler. The two-argument
 * constructor finds six views by id and stores them on the activity. It gives four views (the back
 * arrow, the loading-status view, the contact text and the apply button) a debounced listener that
 * calls target.onClick. Because the loading-status view has a listener, a tap on a failed load
 * reaches the activity's retry branch. unbind may run only once; it nulls the activity's fields
 * and detaches the four listeners kept in the view fields.
 */
package com.evritor.community.ework2.site;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class SiteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind checks it to reject a second call.
   */
  private SiteDetailActivity target;

  private View view2131493988;

  private View view2131494325;

  private View view2131495387;

  private View view2131495261;

  @UiThread
  public SiteDetailActivity_ViewBinding(SiteDetailActivity target) {
    // Uses the decor view as the search root, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteDetailActivity_ViewBinding(final SiteDetailActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so one lookup serves both the cast for the field and the click
    // listener; a missing id or a view of another class throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    view2131493988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'tv_contact_service' and method 'onClick'");
    target.tv_contact_service = Utils.castView(view, R.id.tv_contact_service, "field 'tv_contact_service'", TextView.class);
    view2131495387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_apply_check_in has no field on the activity, only a click handler, so this view field is
    // the only reference that unbind can use.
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
    SiteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call fails on the check above.
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitle = null;
    target.mLayoutLoadingStatus = null;
    target.mUiContainer = null;
    target.mRecyclerview = null;
    target.tv_contact_service = null;

    // Detaching the listeners drops their captured reference to the released activity.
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

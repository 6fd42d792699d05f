/*
 * Wires ShopDetailActivity's annotated fields and its click handler to views found under a root
 * view, using ButterKnife helpers. The one-argument constructor uses the activity window's decor
 * view as that root. Four views get a debouncing listener that forwards to target.onClick, and
 * each of them is held in a field so unbind can detach it. unbind nulls the bound fields and
 * listeners, and fails if it is called a second time.
 */
package com.evritor.community.ework2.shop;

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

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the binding as already released.
   */
  private ShopDetailActivity target;

  /**
   * Clicked views are kept here only so unbind can remove their listeners. view2131495261 has no
   * matching field in the activity and is kept only here.
   */
  private View view2131493988;

  private View view2131494325;

  private View view2131495387;

  private View view2131495261;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the message names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is assigned.
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    view2131493988 = view;
    // Clicks pass through ButterKnife's debouncing listener to the activity's single onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'tv_contact_service' and method 'onClick'");
    target.tv_contact_service = Utils.castView(view, R.id.tv_contact_service, "field 'tv_contact_service'", TextView.class);
    view2131495387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a click handler is bound for this id, because the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.tv_apply_check_in, "method 'onClick'");
    view2131495261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind fails immediately rather than clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout.
    target.mImgBackActionBarTop = null;
    target.mTvTitle = null;
    target.mLayoutLoadingStatus = null;
    target.mUiContainer = null;
    target.mRecyclerview = null;
    target.tv_contact_service = null;

    // Removing the listeners stops the views referencing the activity through the anonymous
    // listeners, which capture target.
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

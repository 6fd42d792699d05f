/*
 * Connects RepairFragment's view fields to views in the given layout and wires the loading-status
 * view's click to reload, and unbind undoes it. Each lookup is by id and type and fails if the
 * view is absent. unbind may run only once.
 */
package com.evritor.community.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class RepairFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a later unbind call fail.
   */
  private RepairFragment target;

  /**
   * Keeps the clickable status view so unbind can remove its listener.
   */
  private View view7f0c05b5;

  @UiThread
  public RepairFragment_ViewBinding(final RepairFragment target, View source) {
    this.target = target;

    target.mImgBackActionBarTop = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    target.mTvSaveActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_save_action_bar_top, "field 'mTvSaveActionBarTop'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'reload'");
    target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
    view7f0c05b5 = view;
    // The debouncing listener drops repeat clicks that arrive in rapid succession before passing
    // one to reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reload();
      }
    });
    target.mImgMoreActionBarTop = Utils.findRequiredViewAsType(source, R.id.img_more_action_bar_top, "field 'mImgMoreActionBarTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mTvSaveActionBarTop = null;
    target.mLayoutLoadingStatus = null;
    target.mImgMoreActionBarTop = null;

    // Removing the listener stops the view from holding on to the fragment after unbind.
    view7f0c05b5.setOnClickListener(null);
    view7f0c05b5 = null;
  }
}

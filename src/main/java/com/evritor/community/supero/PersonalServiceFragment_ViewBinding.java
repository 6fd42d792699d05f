/*
 * Fills a PersonalServiceFragment's view fields from a given root view through ButterKnife
 * lookups, and clears them again in unbind. Only the constructor taking an explicit source view
 * exists, so the caller must pass the root to search. No click listeners are attached, so unbind
 * only has fields to reset.
 */
package com.evritor.community.supero;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.supero.view.viewpagerlayout.ViewPagerLayout;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.MPtrClassicFrameLayout;
import com.module.oplus.R;

public class PersonalServiceFragment_ViewBinding implements Unbinder {
  private PersonalServiceFragment target;

  @UiThread
  public PersonalServiceFragment_ViewBinding(PersonalServiceFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws at bind time rather
    // than leaving a null field.
    target.mPagerMenu = Utils.findRequiredViewAsType(source, R.id.id_vpager, "field 'mPagerMenu'", ViewPagerLayout.class);
    target.btn_scan = Utils.findRequiredViewAsType(source, R.id.btn_richscan, "field 'btn_scan'", Button.class);
    target.btnChangeProject = Utils.findRequiredViewAsType(source, R.id.btn_change_project, "field 'btnChangeProject'", Button.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mRefreshableView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'mRefreshableView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mPtrClassicFrameLayout'", MPtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalServiceFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerMenu = null;
    target.btn_scan = null;
    target.btnChangeProject = null;
    target.mUiContainer = null;
    target.mLoadStateView = null;
    target.mRefreshableView = null;
    target.mPtrClassicFrameLayout = null;
  }
}

/*
 * Connects views of the PersonalServiceFragment layout to the fragment's fields through
 * ButterKnife. The constructor looks up seven views by id in source and assigns them, and unbind
 * clears them all again.
 */
package com.evritor.community.supero.personalService;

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

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name appears in that error.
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
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be freed while the fragment lives on, so the fragment must
    // not read these fields after unbind.
    target.mPagerMenu = null;
    target.btn_scan = null;
    target.btnChangeProject = null;
    target.mUiContainer = null;
    target.mLoadStateView = null;
    target.mRefreshableView = null;
    target.mPtrClassicFrameLayout = null;
  }
}

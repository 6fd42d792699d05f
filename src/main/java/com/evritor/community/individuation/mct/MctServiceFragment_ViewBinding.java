/*
 * Connects six views of a MctServiceFragment's layout to its fields and later clears them. The
 * constructor finds each view by id under the source root and casts it to the field's type,
 * failing if an id is missing or the view has another type. unbind resets all six fields to null
 * and refuses a second call. No click listeners are attached, so unbind has nothing else to
 * detach.
 */
package com.evritor.community.individuation.mct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.MPtrClassicFrameLayout;
import com.module.oplus.R;

public class MctServiceFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what the already-cleared check tests.
   */
  private MctServiceFragment target;

  @UiThread
  public MctServiceFragment_ViewBinding(MctServiceFragment target, View source) {
    this.target = target;

    target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
    target.btn_richscan = Utils.findRequiredViewAsType(source, R.id.btn_richscan, "field 'btn_richscan'", ImageView.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mRefreshableView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'mRefreshableView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mPtrClassicFrameLayout'", MPtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MctServiceFragment target = this.target;
    // A second unbind throws instead of passing silently, so a repeated cleanup in the fragment
    // lifecycle shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_name = null;
    target.btn_richscan = null;
    target.mUiContainer = null;
    target.mLoadStateView = null;
    target.mRefreshableView = null;
    target.mPtrClassicFrameLayout = null;
  }
}

/*
 * Assigns views of HomeFragmentNative, found by id under a given root, to its fields, including a
 * RecyclerView and its pull-to-refresh frame. Each lookup also checks the view's class, so a
 * layout that puts another widget under one of these ids fails when binding rather than later.
 * unbind sets every field back to null.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class HomeFragmentNative_ViewBinding implements Unbinder {
    private HomeFragmentNative target;

    @UiThread
    public HomeFragmentNative_ViewBinding(HomeFragmentNative target, View source) {
        this.target = target;

        // No click handlers are attached, so unbind only has fields to clear.
        target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", EditText.class);
        target.btnChangeProject = Utils.findRequiredViewAsType(source, R.id.btn_change_project, "field 'btnChangeProject'", Button.class);
        target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
        target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        target.mRefreshableView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'mRefreshableView'", RecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragmentNative target = this.target;
        // The first unbind drops target, so a second call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_search = null;
        target.btnChangeProject = null;
        target.mUiContainer = null;
        target.mLoadStateView = null;
        target.mRefreshableView = null;
        target.mPtrClassicFrameLayout = null;
    }
}

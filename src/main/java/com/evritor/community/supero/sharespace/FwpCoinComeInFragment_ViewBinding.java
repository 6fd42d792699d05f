/*
 * Binds the fragment's three view fields to views in its inflated layout and routes clicks on the
 * loading-status view to reload(). unbind reverses every step. Each lookup throws if the id is
 * missing from the layout or the view is of the wrong type.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class FwpCoinComeInFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the bindings as already cleared.
     */
    private FwpCoinComeInFragment target;

    /**
     * Keeps the loading-status view so unbind can remove the click listener installed on it.
     */
    private View view2131494325;

    @UiThread
    public FwpCoinComeInFragment_ViewBinding(final FwpCoinComeInFragment target, View source) {
        this.target = target;

        View view;
        target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadingStatus' and method 'reload'");
        target.mLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
        view2131494325 = view;
        // The debouncing listener ignores extra clicks that arrive before the first one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FwpCoinComeInFragment target = this.target;
        // A second call to unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view references so the destroyed view hierarchy is no longer held.
        target.mUiContainer = null;
        target.mLoadingStatus = null;
        target.pullToRefreshRecyclerView = null;

        view2131494325.setOnClickListener(null);
        view2131494325 = null;
    }
}

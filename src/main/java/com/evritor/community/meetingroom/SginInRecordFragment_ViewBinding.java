/*
 * Connects SginInRecordFragment to its inflated layout. The constructor finds the three required
 * views by id, casts them into the fragment's fields, and makes a tap on the loading-status view
 * call reload. unbind reverses all of this and may run only once per binding.
 */
package com.evritor.community.meetingroom;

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

public class SginInRecordFragment_ViewBinding implements Unbinder {
    private SginInRecordFragment target;

    private View loadingStatusView;

    @UiThread
    public SginInRecordFragment_ViewBinding(final SginInRecordFragment target, View source) {
        this.target = target;

        View view;
        // One view serves both the mLoadingStatus field and the reload click, so it is also kept
        // in loadingStatusView for unbind.
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadingStatus' and method 'reload'");
        target.mLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
        loadingStatusView = view;
        // DebouncingOnClickListener ignores taps that arrive right after one already being
        // handled, which limits bursts of reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
        target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshView'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SginInRecordFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingStatus = null;
        target.mUiContainer = null;
        target.pullToRefreshView = null;

        // Removing the listener stops the view from keeping a reference to the fragment after
        // unbinding.
        loadingStatusView.setOnClickListener(null);
        loadingStatusView = null;
    }
}

/*
 * Connects SearchCompanyActivity's annotated view fields and its reload click handler to views
 * found under a root view, and clears them again. The constructor must run before the fields are
 * used, and unbind can run only once.
 */
package com.evritor.community.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

@SuppressWarnings("unchecked")
public class SearchCompanyActivity_ViewBinding implements Unbinder {
    private SearchCompanyActivity target;

    private View layoutLoadingStatusView;

    @UiThread
    public SearchCompanyActivity_ViewBinding(SearchCompanyActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCompanyActivity_ViewBinding(final SearchCompanyActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout. The same view fills the mLoadStateView
        // field and receives the reload click.
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
        target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        layoutLoadingStatusView = view;
        // Each tap is passed through DebouncingOnClickListener before it reaches target.reload().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        target.mContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mContainer'");
        target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCompanyActivity target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadStateView = null;
        target.mContainer = null;
        target.pullToRefreshRecyclerView = null;

        // Detaching the listener stops the view from holding a reference to the activity.
        layoutLoadingStatusView.setOnClickListener(null);
        layoutLoadingStatusView = null;
    }
}

/*
 * Binds NoticeActivity's views and click handler. The constructor finds three required views in a
 * source view, assigns them to the activity's package-visible fields, and attaches a debouncing
 * listener to the state view that calls reloadNoticeList. unbind reverses all of this and can run
 * only once.
 */
package com.evritor.community.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class NoticeActivity_ViewBinding implements Unbinder {
    private NoticeActivity target;

    private View loadStateLayout;

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target) {
        // The default source is the window's decor view, so ids resolve across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method if the id is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'loadStateView' and method 'reloadNoticeList'");
        target.loadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
        // The state view is kept so unbind can detach its listener later.
        loadStateLayout = view;
        // The debouncing listener drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.reloadNoticeList();
            }
        });
        target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
        target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadStateView = null;
        target.pullToRefreshRecyclerView = null;
        target.mUiContainer = null;

        loadStateLayout.setOnClickListener(null);
        loadStateLayout = null;

    }
}

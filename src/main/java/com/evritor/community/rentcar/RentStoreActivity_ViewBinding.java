/*
 * ButterKnife binding for the store screen: it finds required views under a source view, which is
 * the window's decor view by default. It then casts them into the activity's fields and sends
 * clicks on the load-state view to reload through a debouncing listener. unbind nulls those
 * fields, removes that listener, and throws if called a second time.
 */
package com.evritor.community.rentcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class RentStoreActivity_ViewBinding implements Unbinder {
    private RentStoreActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View view2131494325;

    @UiThread
    public RentStoreActivity_ViewBinding(RentStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentStoreActivity_ViewBinding(final RentStoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the text names the field and method for
        // that error.
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
        target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        view2131494325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'mPullToRefresh'", PullToRefreshRecyclerView.class);
        target.btn_change_city = Utils.findRequiredViewAsType(source, R.id.btn_change_project, "field 'btn_change_city'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RentStoreActivity target = this.target;
        // A null target means unbind already ran, so a second call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadStateView = null;
        target.mPullToRefresh = null;
        target.btn_change_city = null;

        // Removing the listener stops a later click from calling reload on an unbound activity.
        view2131494325.setOnClickListener(null);
        view2131494325 = null;
    }
}

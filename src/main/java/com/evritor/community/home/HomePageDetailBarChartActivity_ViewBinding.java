/*
 * Fills HomePageDetailBarChartActivity's five view fields by id and clears them in unbind. The
 * one-argument constructor searches the window's decor view, so the content must be set first. The
 * two-argument form searches any given root. Each lookup also checks the view's class.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class HomePageDetailBarChartActivity_ViewBinding implements Unbinder {
    private HomePageDetailBarChartActivity target;

    @UiThread
    public HomePageDetailBarChartActivity_ViewBinding(HomePageDetailBarChartActivity target) {
        // The decor view is the window's root, so the layout from setContentView lies beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomePageDetailBarChartActivity_ViewBinding(HomePageDetailBarChartActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
        target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        // Only the pull-to-refresh wrapper is bound here. The activity's separate mRecyclerView
        // field is not touched by this binding.
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
        target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageDetailBarChartActivity target = this.target;
        // The first unbind drops target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.mLoadStateView = null;
        target.pullToRefresh = null;
        target.mUiContainer = null;
    }
}

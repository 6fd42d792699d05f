/*
 * Connects ProductCouponActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's matching field. The back button, the load-state view and the
 * complete button also get debouncing listeners that forward clicks to the activity's onClick. A
 * required view that is missing or of another type makes binding fail. unbind clears the fields,
 * detaches the three listeners and may run only once.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class ProductCouponActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null so that a repeated unbind can be detected.
     */
    private ProductCouponActivity target;

    /**
     * Back-button view, kept so unbind can detach its listener.
     */
    private View view2131493988;
    /**
     * Load-state view, kept so unbind can detach its listener.
     */
    private View view2131494325;
    /**
     * Complete-button view, kept so unbind can detach its listener.
     */
    private View view2131493117;

    @UiThread
    public ProductCouponActivity_ViewBinding(ProductCouponActivity target) {
        // Binds against the window's decor view, so setContentView must already have run, as it
        // does in ProductCouponActivity.onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductCouponActivity_ViewBinding(final ProductCouponActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
        target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
        view2131493988 = view;
        // The debouncing listener drops a click that follows another too closely and passes the
        // rest to the activity's onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
        target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
        view2131494325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onClick'");
        target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
        view2131493117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pull-to-refresh list and the content container are bound without click handling.
        target.mListviewPullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'mListviewPullToRefresh'", PullToRefreshRecyclerView.class);
        target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductCouponActivity target = this.target;
        // A second unbind fails here instead of touching the released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBackActionBarTop = null;
        target.mTvTitleActionBarTop = null;
        target.mLayoutLoadingStatus = null;
        target.mBtnComplete = null;
        target.mListviewPullToRefresh = null;
        target.mLayoutUiContainer = null;

        // Removing the listeners stops the views from calling back into the released activity.
        view2131493988.setOnClickListener(null);
        view2131493988 = null;
        view2131494325.setOnClickListener(null);
        view2131494325 = null;
        view2131493117.setOnClickListener(null);
        view2131493117 = null;
    }
}

/*
 * Connects ShakeAndLotteryWebActivity's annotated fields to its layout views and routes clicks on
 * the loading view and close icon to its onClick. The single-argument constructor searches the
 * window's decor view, so setContentView must already have run. unbind clears the fields and
 * listeners, and only once.
 */
package com.evritor.community.goodwelfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class ShakeAndLotteryWebActivity_ViewBinding implements Unbinder {

    /** 目标视图 **/
    private ShakeAndLotteryWebActivity target;

    @UiThread
    public ShakeAndLotteryWebActivity_ViewBinding(ShakeAndLotteryWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The two clickable views are held so unbind can detach their listeners.
     */
    private View mLoadingStatusView;
    private View mIvCloseView;

    @UiThread
    public ShakeAndLotteryWebActivity_ViewBinding(final ShakeAndLotteryWebActivity target, View source) {
        this.target = target;
        View view;
        // A missing id or wrong view type throws here, with this description in the error.
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'onClick'");
        target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        mLoadingStatusView = view;
        // The debouncing listener swallows a click that arrives right after another debounced
        // click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        mIvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The container has no click handler, so it is only looked up and cast.
        target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShakeAndLotteryWebActivity target = this.target;
        // The target doubles as the bound flag, so a repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLoadStateView = null;
        target.mIvClose = null;
        target.mLayoutUiContainer = null;
        mLoadingStatusView.setOnClickListener(null);
        mLoadingStatusView = null;
        mIvCloseView.setOnClickListener(null);
        mIvCloseView = null;
    }
}

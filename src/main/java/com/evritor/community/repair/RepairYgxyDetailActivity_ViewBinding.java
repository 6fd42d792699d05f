/*
 * Connects RepairYgxyDetailActivity's annotated fields to views in its layout and sends clicks to
 * its methods. The constructor looks up each required view by id and casts it to the field's type.
 * For clickable views it keeps a reference and installs a debouncing listener that calls back,
 * reload or onClick. unbind nulls the fields and removes those listeners, and may run only once.
 */
package com.evritor.community.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class RepairYgxyDetailActivity_ViewBinding  implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private RepairYgxyDetailActivity target;
    /**
     * Each of these six fields keeps one clickable view so unbind can remove its listener later.
     */
    private View view2131493988;
    private View view2131494325;
    private View view2131493105;
    private View view2131493143;
    private View view2131493122;
    private View view2131493113;

    @UiThread
    public RepairYgxyDetailActivity_ViewBinding(RepairYgxyDetailActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run, as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairYgxyDetailActivity_ViewBinding(final RepairYgxyDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found. The text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
        target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        view2131493988 = view;
        // The debouncing listener ignores further clicks on bound views until the current one has
        // been handled, so the back action runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
        target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        view2131494325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        // Kept as a plain View, so no cast is needed.
        target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
        // All four action buttons call the same onClick with the tapped view, and the activity
        // dispatches on its id.
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'mBtnCancelOrder' and method 'onClick'");
        target.mBtnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'mBtnCancelOrder'", Button.class);
        view2131493105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_to_pay, "field 'mBtnGoToPay' and method 'onClick'");
        target.mBtnGoToPay = Utils.castView(view, R.id.btn_go_to_pay, "field 'mBtnGoToPay'", Button.class);
        view2131493143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_receive_order, "field 'mBtnConfirmReceiveOrder' and method 'onClick'");
        target.mBtnConfirmReceiveOrder = Utils.castView(view, R.id.btn_confirm_receive_order, "field 'mBtnConfirmReceiveOrder'", Button.class);
        view2131493122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment' and method 'onClick'");
        target.mBtnComment = Utils.castView(view, R.id.btn_comment, "field 'mBtnComment'", Button.class);
        view2131493113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'mLlOperation'", LinearLayout.class);
        // Bound last. initView reads it right after binding to reach the RecyclerView.
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairYgxyDetailActivity target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.mLoadStateView = null;
        target.mUiContainer = null;
        target.mBtnCancelOrder = null;
        target.mBtnGoToPay = null;
        target.mBtnConfirmReceiveOrder = null;
        target.mBtnComment = null;
        target.mLlOperation = null;
        target.pullToRefresh = null;
        // Each stored view loses its listener, so it no longer holds a reference to the activity
        // through that listener.
        view2131493988.setOnClickListener(null);
        view2131493988 = null;
        view2131494325.setOnClickListener(null);
        view2131494325 = null;
        view2131493105.setOnClickListener(null);
        view2131493105 = null;
        view2131493143.setOnClickListener(null);
        view2131493143 = null;
        view2131493122.setOnClickListener(null);
        view2131493122 = null;
        view2131493113.setOnClickListener(null);
        view2131493113 = null;
    }
}

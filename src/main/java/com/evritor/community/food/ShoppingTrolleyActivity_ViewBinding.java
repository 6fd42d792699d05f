/*
 * Binds a ShoppingTrolleyActivity's views and routes four clickable views to back, delete, reload
 * and pay. The one-argument constructor searches the window's decor view, so it has to run after
 * the activity has set its content. The two-argument form accepts any root. Each view is looked up
 * with ButterKnife's required-view helpers, which throw when an id is missing or has the wrong
 * type. unbind clears the activity's fields and the listeners, and a second call throws.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class ShoppingTrolleyActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind and serves as the guard against unbinding twice.
     */
    private ShoppingTrolleyActivity target;
    private View imgBackView;
    private View imgDeleteView;
    /**
     * This is the binding's own copy of the clickable load-state view. It is separate from
     * target.loadStateView, which unbind sets to null before this field is used.
     */
    private View loadStateView;
    private View btnPayView;

    @UiThread
    public ShoppingTrolleyActivity_ViewBinding(ShoppingTrolleyActivity target) {
        // getDecorView is the root of the whole window, so this constructor resolves every id in
        // the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingTrolleyActivity_ViewBinding(final ShoppingTrolleyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
        target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Unlike the fragment bindings, each listener calls a different no-argument method on
        // target, and the clicked view is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_delete_action_bar_top, "field 'imgDelete' and method 'delete'");
        target.imgDelete = Utils.castView(view, R.id.img_delete_action_bar_top, "field 'imgDelete'", ImageView.class);
        imgDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
        // Tapping the load-state view calls reload, so retrying after a failed load goes through
        // this listener.
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'loadStateView' and method 'reload'");
        target.loadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
        loadStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        // cbSelectAll, tvTotleMoney, mUiContainer and the refresh list are only assigned, with no
        // listener, so unbind does not need to detach anything for them.
        target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'pay'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
        target.tvTotleMoney = Utils.findRequiredViewAsType(source, R.id.tv_totle_money, "field 'tvTotleMoney'", TextView.class);
        target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
        target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShoppingTrolleyActivity target = this.target;
        // A repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.imgDelete = null;
        target.loadStateView = null;
        target.cbSelectAll = null;
        target.btnPay = null;
        target.tvTotleMoney = null;
        target.mUiContainer = null;
        target.pullToRefreshRecyclerView = null;

        // Listeners are removed through the stored views because target's fields were already
        // nulled above.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
        loadStateView.setOnClickListener(null);
        loadStateView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}

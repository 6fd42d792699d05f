/*
 * Connects OptimizationActivity to the views in its window. For each required view it looks the
 * view up by id, checks its type and stores it in one of the activity's fields. Three of those
 * views also get debounced click listeners that call the activity's reload, back and
 * gotoShoppingTrolley methods. This object keeps its own references to those three clickable views
 * so that unbind can remove their listeners after the activity's fields are cleared. unbind may
 * run only once, because it clears target first and a second call finds it null.
 */
package com.evritor.community.supero.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.module.oplus.R;

public class OptimizationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value here is how a repeated unbind is
     * detected.
     */
    private OptimizationActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still reach the view to remove its
     * listener.
     */
    private View loadingStatusView;
    private View backView;
    private View trolleyView;

    @UiThread
    public OptimizationActivity_ViewBinding(OptimizationActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be
        // inflated or the required lookups below will throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OptimizationActivity_ViewBinding(final OptimizationActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message that findRequiredView throws
        // when the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
        // castView throws if the view found under this id is not a LoadStateView, naming the field
        // in the message.
        target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        loadingStatusView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap triggers reload only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });

        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
        target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        view = Utils.findRequiredView(source, R.id.img_shopping_trolley_action_bar_top, "field 'imgShoppingTrolley' and method 'gotoShoppingTrolley'");
        target.imgShoppingTrolley = Utils.castView(view, R.id.img_shopping_trolley_action_bar_top, "field 'imgShoppingTrolley'", ImageView.class);
        trolleyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoShoppingTrolley();
            }
        });

        // These four views get no listener, so they need only a typed lookup and no tracking field
        // for unbind.
        target.tvShoppingTrolleyNum = Utils.findRequiredViewAsType(source, R.id.tv_number_trolley_action_bar_top, "field 'tvShoppingTrolleyNum'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_disable_scroll, "field 'viewpager'", ViewPager.class);
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OptimizationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind call hits the guard above.
        this.target = null;

        target.mLoadStateView = null;
        target.imgBack = null;
        target.imgShoppingTrolley = null;
        target.tvShoppingTrolleyNum = null;
        target.viewpager = null;
        target.smartTabLayout = null;
        target.tvtitle = null;

        // Removing the listeners matters because each anonymous listener captures target and would
        // otherwise keep the activity reachable from the view.
        loadingStatusView.setOnClickListener(null);
        loadingStatusView = null;

        backView.setOnClickListener(null);
        backView = null;

        trolleyView.setOnClickListener(null);
        trolleyView = null;

    }
}

/*
 * Wires a FoodMainFragment's view fields to views found by id under a given root view, and routes
 * clicks on the show-more image to showMore; unbind undoes both. Each lookup is required, so a
 * layout lacking any of these ids, or holding a view of another type there, fails at bind time
 * rather than later.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.module.oplus.R;

public class FoodMainFragment_ViewBinding implements Unbinder {
    private FoodMainFragment target;
    /**
     * Kept only so unbind can remove the click listener from the show-more view; it is set to null
     * afterwards.
     */
    private View view2131494264;

    @UiThread
    public FoodMainFragment_ViewBinding(final FoodMainFragment target, View source) {
        this.target = target;

        View view;
        target.loadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
        target.uiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'uiContainer'");
        target.actionBarOperation = Utils.findRequiredView(source, R.id.action_bar_food_operation, "field 'actionBarOperation'");
        target.cbChangeViewFragmentFood = Utils.findRequiredViewAsType(source, R.id.cb_change_view_fragment_food, "field 'cbChangeViewFragmentFood'", CheckBox.class);
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewpagerDisableScroll = Utils.findRequiredViewAsType(source, R.id.viewpager_disable_scroll, "field 'viewpagerDisableScroll'", ViewPager.class);
        // One lookup serves both the ivMore field and the click handler, so the listener lands on
        // the same view instance the field holds.
        view = Utils.findRequiredView(source, R.id.iv_show_more_type, "field 'ivMore' and method 'showMore'");
        target.ivMore = Utils.castView(view, R.id.iv_show_more_type, "field 'ivMore'", ImageView.class);
        view2131494264 = view;
        // Debounced listener, so a burst of taps does not call showMore repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMore();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodMainFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.loadStateView = null;
        target.uiContainer = null;
        target.actionBarOperation = null;
        target.cbChangeViewFragmentFood = null;
        target.smartTabLayout = null;
        target.viewpagerDisableScroll = null;
        target.ivMore = null;
        view2131494264.setOnClickListener(null);
        view2131494264 = null;
    }
}

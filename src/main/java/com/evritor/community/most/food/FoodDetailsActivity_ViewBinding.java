/*
 * Connects FoodDetailsActivity's annotated fields to views under a root view. The one-argument
 * constructor uses the window's decor view as that root. The two-argument constructor looks up
 * each required id, casts it to the field's type and stores it on the target, and gives the
 * loading-state view a debounced click listener that calls reload. unbind nulls those fields,
 * removes that listener, and throws if the bindings were already cleared.
 */
package com.evritor.community.most.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.module.oplus.R;

public class FoodDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null means the bindings were already cleared.
     */
    private FoodDetailsActivity target;

    /**
     * Keeps the loading-state view so unbind can remove the click listener set on it.
     */
    private View view2131494325;

    @UiThread
    public FoodDetailsActivity_ViewBinding(FoodDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodDetailsActivity_ViewBinding(final FoodDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
        target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        view2131494325 = view;
        // The debouncing listener ignores clicks that come in quick succession, so only one reload
        // call is made.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        target.uiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'uiContainer'");
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales_food_recycle_adapter, "field 'tvSales'", TextView.class);
        target.tvAverageTime = Utils.findRequiredViewAsType(source, R.id.tv_averageTime, "field 'tvAverageTime'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_food_detail, "field 'mRatingBar'", RatingBar.class);
        target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider_activity_food_detail, "field 'tvProvider'", TextView.class);
        target.mSliderLayout = Utils.findRequiredViewAsType(source, R.id.slider_activity_food_detail, "field 'mSliderLayout'", SliderLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodDetailsActivity target = this.target;
        // A second unbind fails here instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadStateView = null;
        target.uiContainer = null;
        target.tvSales = null;
        target.tvAverageTime = null;
        target.mRatingBar = null;
        target.tvProvider = null;
        target.mSliderLayout = null;

        // Removing the listener drops the anonymous listener's reference to the target activity.
        view2131494325.setOnClickListener(null);
        view2131494325 = null;
    }
}

/*
 * Fills every @BindView field of a FoodShopDetailsActivity by required id lookups under a root
 * view, and sends clicks on the load-state view to reload. The one-argument constructor binds
 * against the window's decor view, so the content view must already be set, as onCreate does
 * before calling ButterKnife.bind. unbind nulls all fields and detaches the listener, and may be
 * called only once.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class FoodShopDetailsActivity_ViewBinding implements Unbinder {
    private FoodShopDetailsActivity target;
    /**
     * Holds the load-state view only so that unbind can remove its click listener.
     */
    private View view2131494325;

    @UiThread
    public FoodShopDetailsActivity_ViewBinding(FoodShopDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodShopDetailsActivity_ViewBinding(final FoodShopDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The load-state view is both the mLoadStateView field and the reload trigger, so one
        // lookup feeds both. The debounced listener drops bursts of taps, and reload itself skips
        // taps while loading.
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
        target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        view2131494325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        // The remaining lookups only assign fields. A missing id or a wrong view type fails here,
        // and the message names the field.
        target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.rbShopRating = Utils.findRequiredViewAsType(source, R.id.rb_shop_rating, "field 'rbShopRating'", RatingBar.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
        target.tvShopAddr = Utils.findRequiredViewAsType(source, R.id.tv_shop_addr, "field 'tvShopAddr'", TextView.class);
        target.tvShopCuisine = Utils.findRequiredViewAsType(source, R.id.tv_shop_cuisine, "field 'tvShopCuisine'", TextView.class);
        target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
        target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodShopDetailsActivity target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLoadStateView = null;
        target.mUiContainer = null;
        target.tvTitle = null;
        target.ivShopLogo = null;
        target.tvShopName = null;
        target.rbShopRating = null;
        target.tvShopPrice = null;
        target.tvShopAddr = null;
        target.tvShopCuisine = null;
        target.tvShopTime = null;
        target.pullToRefreshRecyclerView = null;
        // Detaching the listener stops later taps from calling reload on an unbound activity.
        view2131494325.setOnClickListener(null);
        view2131494325 = null;
    }
}

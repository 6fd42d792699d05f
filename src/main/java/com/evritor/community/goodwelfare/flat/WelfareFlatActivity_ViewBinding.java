/*
 * Connects a WelfareFlatActivity to the views of its layout. The constructor looks up each
 * required view by id under the given root, casts it to the field's type and stores it on the
 * activity. It also wires five of those views to send debounced clicks to target.onClick. It keeps
 * its own references to those five views so that unbind can detach their listeners after the
 * activity's fields are gone. unbind is meant to run once after binding: it clears every view
 * field and listener, and a second call throws IllegalStateException.
 */
package com.evritor.community.goodwelfare.flat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class WelfareFlatActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * cleared.
     */
    private WelfareFlatActivity target;

    /**
     * These five fields hold the clickable views so unbind can remove their listeners even after
     * it has nulled the matching fields on the activity.
     */
    private View view2131493988;
    private View view2131494325;
    private View view2131494904;
    private View view2131494907;
    private View view2131494875;

    @UiThread
    public WelfareFlatActivity_ViewBinding(WelfareFlatActivity target) {
        // The window's decor view is the root of the whole window, so every view placed by
        // setContentView can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelfareFlatActivity_ViewBinding(final WelfareFlatActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description string only
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
        target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
        view2131493988 = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step and throws if the view
        // is missing or has another type.
        target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
        target.mIvArrawPosition = Utils.findRequiredViewAsType(source, R.id.iv_arraw_position, "field 'mIvArrawPosition'", ImageView.class);
        target.mIvArrawRentalPrice = Utils.findRequiredViewAsType(source, R.id.iv_arraw_rental_price, "field 'mIvArrawRentalPrice'", ImageView.class);
        target.mIvArrawMoreFilter = Utils.findRequiredViewAsType(source, R.id.iv_arraw_more_filter, "field 'mIvArrawMoreFilter'", ImageView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvRentalPrice = Utils.findRequiredViewAsType(source, R.id.tv_rental_price, "field 'mTvRentalPrice'", TextView.class);
        target.mTvDetailFliter = Utils.findRequiredViewAsType(source, R.id.tv_detail_fliter, "field 'mTvDetailFliter'", TextView.class);
        target.mLlFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'mLlFilterContainer'", LinearLayout.class);
        // The loading-state view is clickable as well and shares the same onClick, so the activity
        // must tell the views apart by id.
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
        target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
        view2131494325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mListviewPullToRefresh = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'mListviewPullToRefresh'", PullToRefreshRecyclerView.class);
        target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", RelativeLayout.class);
        // The three row containers rl_position, rl_rental_price and rl_detail_fliter are each
        // stored on the activity and also send their clicks to onClick.
        view = Utils.findRequiredView(source, R.id.rl_position, "field 'rl_position' and method 'onClick'");
        target.rl_position = Utils.castView(view, R.id.rl_position, "field 'rl_position'", RelativeLayout.class);
        view2131494904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_rental_price, "field 'rl_rental_price' and method 'onClick'");
        target.rl_rental_price = Utils.castView(view, R.id.rl_rental_price, "field 'rl_rental_price'", RelativeLayout.class);
        view2131494907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_detail_fliter, "field 'rl_detail_fliter' and method 'onClick'");
        target.rl_detail_fliter = Utils.castView(view, R.id.rl_detail_fliter, "field 'rl_detail_fliter'", RelativeLayout.class);
        view2131494875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfareFlatActivity target = this.target;
        // Unbinding twice fails fast here instead of calling setOnClickListener on references that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops the activity before clearing anything else, so any later unbind call
        // hits the guard above.
        this.target = null;

        // Nulling the view fields means an activity that outlives its layout no longer holds the
        // old views.
        target.mImgBackActionBarTop = null;
        target.mTvTitleActionBarTop = null;
        target.mIvArrawPosition = null;
        target.mIvArrawRentalPrice = null;
        target.mIvArrawMoreFilter = null;
        target.mTvPosition = null;
        target.mTvRentalPrice = null;
        target.mTvDetailFliter = null;
        target.mLlFilterContainer = null;
        target.mLayoutLoadingStatus = null;
        target.mListviewPullToRefresh = null;
        target.mLayoutUiContainer = null;
        target.rl_position = null;
        target.rl_rental_price = null;
        target.rl_detail_fliter = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable.
        view2131493988.setOnClickListener(null);
        view2131493988 = null;
        view2131494325.setOnClickListener(null);
        view2131494325 = null;
        view2131494904.setOnClickListener(null);
        view2131494904 = null;
        view2131494907.setOnClickListener(null);
        view2131494907 = null;
        view2131494875.setOnClickListener(null);
        view2131494875 = null;
    }
}

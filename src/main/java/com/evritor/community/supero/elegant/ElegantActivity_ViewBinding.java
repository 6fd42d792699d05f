/*
 * Looks up ElegantActivity's views by id and stores them in its fields. It routes the back button
 * to back() and the loading-state view to reload(), and unbind() undoes this. The one-argument
 * constructor searches the activity window's decor view, so the layout must already be set, as
 * onCreate does before ButterKnife.bind.
 */
package com.evritor.community.supero.elegant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class ElegantActivity_ViewBinding implements Unbinder {

    private ElegantActivity target;
    /**
     * The clickable views are kept so that unbind can detach their listeners. The other bound
     * views need no listener cleanup.
     */
    private View viewImgBack;
    private View viewLoadState;

    @UiThread
    public ElegantActivity_ViewBinding(ElegantActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElegantActivity_ViewBinding(final ElegantActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if an id is absent, with a message naming the field and, for
        // clickable views, the bound method. castView also fails if the view is the wrong type.
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
        target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
        target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        viewLoadState = view;
        // Debounced, so taps that come before the previous one is handled reach reload() only
        // once. reload() also ignores taps while loading.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
        // These views get no click handling here. mLLBuilderNum's listener is set by the activity
        // itself in initEvent.
        target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", LinearLayout.class);
        target.mLLBuilderNum = Utils.findRequiredViewAsType(source, R.id.ll_builder_num, "field 'mLLBuilderNum'", LinearLayout.class);
        target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'mTvProperty'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'mRecyclerView'", RecyclerView.class);
        target.mLLFramlayout = Utils.findRequiredViewAsType(source, R.id.lin_fragment, "field 'mLLFramlayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ElegantActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws IllegalStateException
        // instead of clearing an already-released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.mLoadStateView = null;
        target.uiContainer = null;
        target.mLLBuilderNum = null;
        target.mTvProperty = null;
        target.mRecyclerView = null;
        target.mLLFramlayout = null;

        // Removing the listeners drops the views' references to the activity, which the anonymous
        // click listeners hold.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewLoadState.setOnClickListener(null);
        viewLoadState = null;
    }
}

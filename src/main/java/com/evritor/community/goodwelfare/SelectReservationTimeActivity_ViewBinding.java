/*
 * Connects SelectReservationTimeActivity's annotated fields to views in its layout and routes
 * clicks on the back icon, the more-time row and the confirm button to its onClick. The
 * single-argument constructor looks views up from the window's decor view, so it needs
 * setContentView to have run first. unbind reverses everything and may run only once.
 */
package com.evritor.community.goodwelfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.tablayout.SmartTabLayout;
import com.module.oplus.R;

public class SelectReservationTimeActivity_ViewBinding implements Unbinder {

    /**
     * 目标视图
     **/
    private SelectReservationTimeActivity target;

    @UiThread
    public SelectReservationTimeActivity_ViewBinding(SelectReservationTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The clickable views are kept here so unbind can detach their listeners after the activity's
     * own fields are cleared.
     */
    private View mImgBackView;
    private View mMoreTimeView;
    private View mConfirmView;

    @UiThread
    public SelectReservationTimeActivity_ViewBinding(final SelectReservationTimeActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when the id is missing from the layout, using this description
        // in its message; castView then checks the view against the declared type.
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
        target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
        mImgBackView = view;
        // The debouncing listener drops a click that arrives right after another debounced click,
        // before it reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_more_time, "field 'mLlMoreTime' and method 'onClick'");
        target.mLlMoreTime = Utils.castView(view, R.id.rl_more_time, "field 'mLlMoreTime'", LinearLayout.class);
        mMoreTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        mConfirmView = view;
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
        SelectReservationTimeActivity target = this.target;
        // Calling unbind twice throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Fields and listeners are cleared so neither the activity nor the views keep references
        // to each other.
        target.mImgBackActionBarTop = null;
        target.mTvTitleActionBarTop = null;
        target.mLlMoreTime = null;
        target.mSmartTabLayout = null;
        target.mViewpager = null;
        target.btnConfirm = null;
        mImgBackView.setOnClickListener(null);
        mImgBackView = null;
        mMoreTimeView.setOnClickListener(null);
        mMoreTimeView = null;
        mConfirmView.setOnClickListener(null);
        mConfirmView = null;
    }
}

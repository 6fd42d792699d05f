/*
 * Connects the activity's fields to views found by id under a root view, and routes clicks on six
 * of them to the activity's onClick. Those six are the back button, the four date tabs and the
 * date chooser. It keeps its own references to those six views so that unbind can detach their
 * listeners. unbind also nulls every bound field and refuses a second call.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.viewpagerindicator.NoScrollViewPager;
import com.module.oplus.R;

/**
 * Description :
 * 共享空间
 */


public class ReserveMeetRoomActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the bindings as already
     * cleared.
     */
    private ReserveMeetRoomActivity target;

    /**
     * Keeps the six views that received click listeners, so unbind can remove the listeners after
     * the fields are nulled.
     */
    private View view2131493988;
    private View view2131494449;
    private View view2131494451;
    private View view2131494450;
    private View view2131494448;
    private View view2131494446;

    /**
     * Searches the activity's window decor view, so every id in the content layout can be found.
     */
    @UiThread
    public ReserveMeetRoomActivity_ViewBinding(ReserveMeetRoomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails if the id is missing or the view has the wrong type. The quoted
     * text names the field in that error.
     */
    @UiThread
    public ReserveMeetRoomActivity_ViewBinding(final ReserveMeetRoomActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
        // The back button is both stored in imgBack and wired to onClick.
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        view2131493988 = view;
        // The debouncing listener passes the clicked view to target.onClick, where the activity
        // tells the six views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // filtrate, the tab layout and the pager are bound without listeners here. The filter
        // click is set in initEvent.
        target.filtrate = Utils.findRequiredViewAsType(source, R.id.img_shopping_trolley_action_bar_top, "field 'filtrate'", ImageView.class);
        target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_date_one, "field 'mLlDateOne' and method 'onClick'");
        target.mLlDateOne = Utils.castView(view, R.id.ll_date_one, "field 'mLlDateOne'", LinearLayout.class);
        view2131494449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_date_two, "field 'mLlDateTwo' and method 'onClick'");
        target.mLlDateTwo = Utils.castView(view, R.id.ll_date_two, "field 'mLlDateTwo'", LinearLayout.class);
        view2131494451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_date_three, "field 'mLlDateThree' and method 'onClick'");
        target.mLlDateThree = Utils.castView(view, R.id.ll_date_three, "field 'mLlDateThree'", LinearLayout.class);
        view2131494450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_date_four, "field 'mLlDateFour' and method 'onClick'");
        target.mLlDateFour = Utils.castView(view, R.id.ll_date_four, "field 'mLlDateFour'", LinearLayout.class);
        view2131494448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_date_choose, "field 'mLlDateChoose' and method 'onClick'");
        target.mLlDateChoose = Utils.castView(view, R.id.ll_date_choose, "field 'mLlDateChoose'", LinearLayout.class);
        view2131494446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text labels are only bound. The activity sets their text, colors and selection.
        target.mTvDayOne = Utils.findRequiredViewAsType(source, R.id.tv_day_one, "field 'mTvDayOne'", TextView.class);
        target.mTvDateOne = Utils.findRequiredViewAsType(source, R.id.tv_date_one, "field 'mTvDateOne'", TextView.class);
        target.mTvDayTwo = Utils.findRequiredViewAsType(source, R.id.tv_day_two, "field 'mTvDayTwo'", TextView.class);
        target.mTvDateTwo = Utils.findRequiredViewAsType(source, R.id.tv_date_two, "field 'mTvDateTwo'", TextView.class);
        target.mTvDayThree = Utils.findRequiredViewAsType(source, R.id.tv_day_three, "field 'mTvDayThree'", TextView.class);
        target.mTvDateThree = Utils.findRequiredViewAsType(source, R.id.tv_date_three, "field 'mTvDateThree'", TextView.class);
        target.mTvDateFour = Utils.findRequiredViewAsType(source, R.id.tv_date_four, "field 'mTvDateFour'", TextView.class);
        target.mTvMonday = Utils.findRequiredViewAsType(source, R.id.tv_reserve_monday, "field 'mTvMonday'", TextView.class);
        target.mTvDateFive = Utils.findRequiredViewAsType(source, R.id.tv_date_five, "field 'mTvDateFive'", TextView.class);
        target.mTvWeekend = Utils.findRequiredViewAsType(source, R.id.reserve_date_weekend, "field 'mTvWeekend'", TextView.class);
    }

    /**
     * Clears every field first and then detaches the click listeners through the stored views.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReserveMeetRoomActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgBack = null;
        target.filtrate = null;
        target.mSmartTabLayout = null;
        target.mViewpager = null;
        target.mLlDateOne = null;
        target.mLlDateTwo = null;
        target.mLlDateThree = null;
        target.mLlDateFour = null;
        target.mLlDateChoose = null;
        target.mTvDayOne = null;
        target.mTvDateOne = null;
        target.mTvDayTwo = null;
        target.mTvDateTwo = null;
        target.mTvDayThree = null;
        target.mTvDateThree = null;
        target.mTvDateFour = null;
        target.mTvMonday = null;
        target.mTvDateFive = null;
        target.mTvWeekend = null;

        // Removing the listeners drops the anonymous listeners that hold the activity, so the
        // views no longer reference it.
        view2131493988.setOnClickListener(null);
        view2131493988 = null;
        view2131494449.setOnClickListener(null);
        view2131494449 = null;
        view2131494451.setOnClickListener(null);
        view2131494451 = null;
        view2131494450.setOnClickListener(null);
        view2131494450 = null;
        view2131494448.setOnClickListener(null);
        view2131494448 = null;
        view2131494446.setOnClickListener(null);
        view2131494446 = null;
    }
}

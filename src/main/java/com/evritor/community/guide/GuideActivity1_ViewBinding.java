/*
 * Connects GuideActivity1 to its layout: it looks up the pager and indicator and stores them in
 * the activity's fields. It also wires the register and login buttons to regist() and login()
 * through debouncing click listeners, and unbind() reverses all of this.
 */
package com.evritor.community.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.viewpagerindicator.CirclePageIndicator;
import com.module.oplus.R;

public class GuideActivity1_ViewBinding implements Unbinder {
    private GuideActivity1 target;

    /**
     * Holds the register button so unbind can detach its listener; view2131493155 holds the login
     * button.
     */
    private View view2131493178;
    private View view2131493155;

    @UiThread
    public GuideActivity1_ViewBinding(GuideActivity1 target) {
        // With only the activity given, the window's decor view is the root searched for every
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity1_ViewBinding(final GuideActivity1 target, View source) {
        this.target = target;

        View view;
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_activity_guide1, "field 'viewpager'", ViewPager.class);
        target.cindicator = Utils.findRequiredViewAsType(source, R.id.cindicator_activity_guide1, "field 'cindicator'", CirclePageIndicator.class);
        view = Utils.findRequiredView(source, R.id.btn_regist_activity_guide1, "method 'regist'");
        view2131493178 = view;
        // DebouncingOnClickListener filters rapid repeat taps before regist() runs; login() gets
        // the same treatment below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.regist();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_activity_guide1, "method 'login'");
        view2131493155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity1 target = this.target;
        // Calling unbind twice throws; after the first call target is null, so it also stops the
        // listeners from reaching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.cindicator = null;

        view2131493178.setOnClickListener(null);
        view2131493178 = null;
        view2131493155.setOnClickListener(null);
        view2131493155 = null;
    }
}

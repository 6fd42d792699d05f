/*
 * Connects GuideActivityMct to its layout by finding the pager, indicator and start button and
 * storing them in the activity's fields. No click handlers are set here; the activity attaches its
 * own in initEvent. unbind() clears the three fields.
 */
package com.evritor.community.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.viewpagerindicator.CirclePageIndicator;
import com.module.oplus.R;

public class GuideActivityMct_ViewBinding implements Unbinder {
    private GuideActivityMct target;

    @UiThread
    public GuideActivityMct_ViewBinding(GuideActivityMct target) {
        // Without an explicit root, the window's decor view is searched for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivityMct_ViewBinding(GuideActivityMct target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_activity_guide1, "field 'viewpager'", ViewPager.class);
        target.cindicator = Utils.findRequiredViewAsType(source, R.id.cindicator_activity_guide1, "field 'cindicator'", CirclePageIndicator.class);
        // A missing view throws here, so the layout must contain all three ids.
        target.openRightNow = Utils.findRequiredViewAsType(source, R.id.btn_open_right_now, "field 'openRightNow'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivityMct target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.cindicator = null;
        target.openRightNow = null;
    }
}

/*
 * Connects AddHouseMemberActivity's back button and title fields to views in its layout and clears
 * them again in unbind. The one-argument constructor searches the window's decor view; unbind may
 * run once, and a second call throws.
 */
package com.evritor.community.individuation.ehouse.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class AddHouseMemberActivity_ViewBinding implements Unbinder {
    private AddHouseMemberActivity target;

    @UiThread
    public AddHouseMemberActivity_ViewBinding(AddHouseMemberActivity target) {
        // Uses the decor view as the search root, so it must run after the activity's content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddHouseMemberActivity_ViewBinding(AddHouseMemberActivity target, View source) {
        this.target = target;

        // Looks up each id and casts it, failing with a message naming the field if the view is
        // missing or of the wrong type.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddHouseMemberActivity target = this.target;
        // Clearing target first means a repeated unbind is detected here and throws rather than
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
    }
}

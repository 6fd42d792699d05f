/*
 * Binds HomeDetailActivity's container, progress bar and toolbar filler fields to views found by
 * id, and clears them again in unbind. The one-argument constructor searches the window's decor
 * view, so the activity's content must already be set. The other constructor searches any root
 * view.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class HomeDetailActivity_ViewBinding implements Unbinder {
    private HomeDetailActivity target;

    @UiThread
    public HomeDetailActivity_ViewBinding(HomeDetailActivity target) {
        // The decor view is the root of the whole window, so it also holds the layout installed by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeDetailActivity_ViewBinding(HomeDetailActivity target, View source) {
        this.target = target;

        // If the id is absent or the view has another type, this fails at once, and the message
        // names the field.
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_webView_container, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mToolbarFiller = Utils.findRequiredView(source, R.id.toolbar_filler, "field 'mToolbarFiller'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeDetailActivity target = this.target;
        // The first call clears target, so a second unbind throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelativeLayout = null;
        target.mProgressBar = null;
        target.mToolbarFiller = null;
    }
}

/*
 * Connects HtmlActivity's view fields to the views with the matching ids in its layout, using
 * ButterKnife's lookup helpers. The constructor assigns the container, progress bar, toolbar
 * filler, two buttons and list. unbind later nulls those same fields and drops the activity
 * reference, so the views are no longer held after teardown.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class HtmlActivity_ViewBinding implements Unbinder {
    private HtmlActivity target;

    @UiThread
    public HtmlActivity_ViewBinding(HtmlActivity target) {
        // Searches from the window's decor view, so the lookups can only succeed once the
        // activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HtmlActivity_ViewBinding(HtmlActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception if the id is missing or has another view
        // type. The quoted text names the field in that error.
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_webView_container, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mToolbarFiller = Utils.findRequiredView(source, R.id.toolbar_filler, "field 'mToolbarFiller'");
        target.mBtnRecord = Utils.findRequiredViewAsType(source, R.id.record, "field 'mBtnRecord'", Button.class);
        target.mBtnPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mBtnPlay'", Button.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HtmlActivity target = this.target;
        // Clearing target before the fields makes a second unbind call throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelativeLayout = null;
        target.mProgressBar = null;
        target.mToolbarFiller = null;
        target.mBtnRecord = null;
        target.mBtnPlay = null;
        target.mRecyclerView = null;
    }
}

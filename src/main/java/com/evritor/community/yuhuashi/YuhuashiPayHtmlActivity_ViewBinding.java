/*
 * Binds six views of a YuhuashiPayHtmlActivity to its fields and clears them again under
 * ButterKnife's Unbinder contract. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root. unbind may be called only once, and it leaves
 * the activity's bound fields null.
 */
package com.evritor.community.yuhuashi;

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

public class YuhuashiPayHtmlActivity_ViewBinding implements Unbinder {
    private YuhuashiPayHtmlActivity target;

    @UiThread
    public YuhuashiPayHtmlActivity_ViewBinding(YuhuashiPayHtmlActivity target) {
        // The decor view is used as the root so that every id is looked up across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YuhuashiPayHtmlActivity_ViewBinding(YuhuashiPayHtmlActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or holds the wrong view type, and the quoted
        // field name goes into that error message.
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_webView_container, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        // The toolbar filler is bound as a plain View, so no type cast is checked for it.
        target.mToolbarFiller = Utils.findRequiredView(source, R.id.toolbar_filler, "field 'mToolbarFiller'");
        target.mBtnRecord = Utils.findRequiredViewAsType(source, R.id.record, "field 'mBtnRecord'", Button.class);
        target.mBtnPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mBtnPlay'", Button.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YuhuashiPayHtmlActivity target = this.target;
        // A second call fails here because the first call has already nulled the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every view bound in the constructor.
        target.mRelativeLayout = null;
        target.mProgressBar = null;
        target.mToolbarFiller = null;
        target.mBtnRecord = null;
        target.mBtnPlay = null;
        target.mRecyclerView = null;
    }
}

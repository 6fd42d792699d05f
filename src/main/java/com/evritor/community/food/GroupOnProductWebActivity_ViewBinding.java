/*
 * Connects GroupOnProductWebActivity to its layout. The constructor looks up each required view by
 * id and stores it in the matching field of the activity. For the back button and the load-state
 * view it also installs a debouncing listener that forwards clicks to the activity's onClick.
 * unbind undoes this by clearing the fields and detaching both listeners, and it may be called
 * only once.
 */
package com.evritor.community.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.module.oplus.R;

public class GroupOnProductWebActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is null after unbind, which is how a second unbind is detected.
     */
    private GroupOnProductWebActivity target;

    /**
     * Back-button view, kept so unbind can remove its click listener.
     */
    private View view2131493988;
    /**
     * Load-state view, kept so unbind can remove its click listener.
     */
    private View view2131494325;

    @UiThread
    public GroupOnProductWebActivity_ViewBinding(GroupOnProductWebActivity target) {
        // Uses the window's decor view as the root to search, so the content view must be set
        // before binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupOnProductWebActivity_ViewBinding(final GroupOnProductWebActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
        target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
        view2131493988 = view;
        // The debouncing listener drops a click that follows another too closely and passes the
        // rest to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'onClick'");
        target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
        view2131494325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBridgeWebview = Utils.findRequiredViewAsType(source, R.id.bridge_webview, "field 'mBridgeWebview'", BridgeWebView.class);
        target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupOnProductWebActivity target = this.target;
        // A second call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBackActionBarTop = null;
        target.mTvTitleActionBarTop = null;
        target.mLoadStateView = null;
        target.mBridgeWebview = null;
        target.mLayoutUiContainer = null;

        // Removing the listeners stops the views from calling back into the released activity.
        view2131493988.setOnClickListener(null);
        view2131493988 = null;
        view2131494325.setOnClickListener(null);
        view2131494325 = null;
    }
}

/*
 * Connects OptimizationFragment to its inflated layout by looking up three required views,
 * checking their types and assigning them to the fragment's fields. No listeners are attached, so
 * unbind only clears those fields. unbind may run only once.
 */
package com.evritor.community.supero.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class OptimizationFragment_ViewBinding implements Unbinder {
    private OptimizationFragment target;

    @UiThread
    public OptimizationFragment_ViewBinding(OptimizationFragment target, View source) {
        // Held until unbind; a null value marks that the bindings are already cleared.
        this.target = target;

        // Throws if the id is missing from the layout or the view has a different type, naming the
        // field in the message.
        target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", LinearLayout.class);
        target.loadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OptimizationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind fails at the guard above.
        this.target = null;

        target.uiContainer = null;
        target.loadStateView = null;
        target.mRecyclerView = null;
    }
}

/*
 * Binds the six views of InvoiceActivityNew's layout into its fields and clears them again. The
 * two-argument constructor looks each view up by id under the given root and casts it to the
 * field's type. The one-argument constructor uses the activity's window decor view as that root.
 * unbind() nulls the same fields and may run only once per binding.
 */
package com.evritor.community.supero.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class InvoiceActivityNew_ViewBinding implements Unbinder {
    private InvoiceActivityNew target;

    @UiThread
    public InvoiceActivityNew_ViewBinding(InvoiceActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceActivityNew_ViewBinding(InvoiceActivityNew target, View source) {
        this.target = target;

        // Each lookup goes through ButterKnife's required-view helper, which throws with the
        // quoted field description when the id is missing or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLlContainer'", LinearLayout.class);
        target.mLoadingStatus = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
        target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
        target.btn_add_invoice = Utils.findRequiredViewAsType(source, R.id.btn_add_invoice, "field 'btn_add_invoice'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a second unbind() call
        // reaches the null check and throws instead of silently repeating.
        InvoiceActivityNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgBack = null;
        target.mLlContainer = null;
        target.mLoadingStatus = null;
        target.pullToRefreshRecyclerView = null;
        target.btn_add_invoice = null;
    }
}

/*
 * Binds CodeActivity's fields with ButterKnife: the load-state view, whose debounced clicks call
 * reload, the scroll container, a counter text and two progress bars. Each view is required. A
 * missing id or a view of the wrong type throws during binding. unbind nulls every bound field and
 * removes the click listener, and it throws if called twice.
 */
package com.evritor.community.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  private View layoutLoadingStatusView;

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    // One lookup serves the field and the click binding, so the view is found only once.
    View view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'layoutLoadingStatus' and method 'reload'");
    target.layoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'layoutLoadingStatus'", LoadStateView.class);
    layoutLoadingStatusView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps leads to one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    // Each call checks both that the id is present and that the view has the expected class,
    // throwing otherwise.
    target.layoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'layoutUiContainer'", ScrollView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_counter_cause, "field 'tvCount'", TextView.class);
    target.pbWorkcard = Utils.findRequiredViewAsType(source, R.id.progressBar_workcard, "field 'pbWorkcard'", ProgressBar.class);
    target.pbIdentity = Utils.findRequiredViewAsType(source, R.id.progressBar_identity, "field 'pbIdentity'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.layoutLoadingStatus = null;
    target.layoutUiContainer = null;
    target.tvCount = null;
    target.pbWorkcard = null;
    target.pbIdentity = null;

    // Clearing the listener drops the reference from the view back to the activity.
    layoutLoadingStatusView.setOnClickListener(null);
    layoutLoadingStatusView = null;
  }
}

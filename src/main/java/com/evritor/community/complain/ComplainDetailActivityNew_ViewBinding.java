/*
 * Wires three views of a ComplainDetailActivityNew to its back, reload and submit methods through
 * debouncing click listeners, and can remove those listeners again. The constructor finds each
 * view by id under the source view and fails if one is missing. It keeps each view in a field so
 * that unbind can clear its listener. unbind works only once: a second call finds target null and
 * throws.
 */
package com.evritor.community.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class ComplainDetailActivityNew_ViewBinding implements Unbinder {
  private ComplainDetailActivityNew target;

  private View view2131493988;

  private View view2131494325;

  private View view2131495340;

  @UiThread
  public ComplainDetailActivityNew_ViewBinding(ComplainDetailActivityNew target) {
    // Searches from the activity's decor view, so the content view must already be set when this
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainDetailActivityNew_ViewBinding(final ComplainDetailActivityNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "method 'back'");
    view2131493988 = view;
    // The debouncing listener drops clicks that follow too soon after an earlier one, so a quick
    // second tap does not call the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "method 'reload'");
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_activity_complain_detail, "method 'submit'");
    view2131495340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first turns any later unbind call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131495340.setOnClickListener(null);
    view2131495340 = null;
  }
}

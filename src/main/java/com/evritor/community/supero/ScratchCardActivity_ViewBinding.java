/*
 * Binds ScratchCardActivity's scratch view, result text and close image through ButterKnife, and
 * sets those fields back to null in unbind.
 */
package com.evritor.community.supero;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.ScratchView;
import com.module.oplus.R;

public class ScratchCardActivity_ViewBinding implements Unbinder {
  private ScratchCardActivity target;

  @UiThread
  public ScratchCardActivity_ViewBinding(ScratchCardActivity target) {
    // The one-argument form searches the activity's decor view, so it must run after the layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScratchCardActivity_ViewBinding(ScratchCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mScratchView = Utils.findRequiredViewAsType(source, R.id.scratch_view, "field 'mScratchView'", ScratchView.class);
    target.mScratchResult = Utils.findRequiredViewAsType(source, R.id.scratch_result, "field 'mScratchResult'", TextView.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScratchCardActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScratchView = null;
    target.mScratchResult = null;
    target.mIvFinish = null;
  }
}

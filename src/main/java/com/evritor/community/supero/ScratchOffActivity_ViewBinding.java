/*
 * Fills six view fields of a ScratchOffActivity with ButterKnife and routes taps on the close
 * image to its close method. unbind resets the fields and detaches that listener, and may run only
 * once.
 */
package com.evritor.community.supero;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class ScratchOffActivity_ViewBinding implements Unbinder {
  private ScratchOffActivity target;

  /**
   * Held only so unbind can remove the click listener, which keeps a reference to the activity.
   */
  private View closeView;

  @UiThread
  public ScratchOffActivity_ViewBinding(ScratchOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScratchOffActivity_ViewBinding(final ScratchOffActivity target, View source) {
    this.target = target;

    View view;
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_webView_container, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // This field is bound as a plain View, so no type check is made for it.
    target.mToolbarFiller = Utils.findRequiredView(source, R.id.toolbar_filler, "field 'mToolbarFiller'");
    target.mBtnRecord = Utils.findRequiredViewAsType(source, R.id.record, "field 'mBtnRecord'", Button.class);
    target.mBtnPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mBtnPlay'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeView = view;
    // Repeated taps arriving too close together are debounced, so close runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScratchOffActivity target = this.target;
    // A second call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mProgressBar = null;
    target.mToolbarFiller = null;
    target.mBtnRecord = null;
    target.mBtnPlay = null;
    target.mRecyclerView = null;

    // Removing the listener breaks the link from the close view back to the released activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

/*
 * Connects a filter-row view holder's text view to its layout and later releases it: the
 * constructor looks up the required view by id and stores it in the holder, and unbind clears that
 * reference.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class FiltrateMeetRoomAdapter$PopDetailFilterViewHolder_ViewBinding implements Unbinder {
  private FiltrateMeetRoomAdapter.PopDetailFilterViewHolder target;

  @UiThread
  public FiltrateMeetRoomAdapter$PopDetailFilterViewHolder_ViewBinding(
      FiltrateMeetRoomAdapter.PopDetailFilterViewHolder target, View source) {
    this.target = target;

    target.tv_filtrate = Utils.findRequiredViewAsType(source, R.id.tv_filtrate, "field 'tv_filtrate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltrateMeetRoomAdapter.PopDetailFilterViewHolder target = this.target;
    // Unbinding works once only: the first call drops the target, so a second call fails here
    // instead of touching a stale holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filtrate = null;
  }
}

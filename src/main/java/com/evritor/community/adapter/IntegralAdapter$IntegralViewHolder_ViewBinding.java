/*
 * Connects an IntegralAdapter.IntegralViewHolder to its row view by finding four views by id and
 * storing them in the holder's fields, then clears them again on unbind. The constructor fails if
 * a required view is missing or has the wrong type.
 */
package com.evritor.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class IntegralAdapter$IntegralViewHolder_ViewBinding implements Unbinder {
  private IntegralAdapter.IntegralViewHolder target;

  @UiThread
  public IntegralAdapter$IntegralViewHolder_ViewBinding(IntegralAdapter.IntegralViewHolder target,
      View source) {
    this.target = target;

    target.tvIntegralTitle = Utils.findRequiredViewAsType(source, R.id.tv_integral_title, "field 'tvIntegralTitle'", TextView.class);
    target.tvIntegralDate = Utils.findRequiredViewAsType(source, R.id.tv_integral_date, "field 'tvIntegralDate'", TextView.class);
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralAdapter.IntegralViewHolder target = this.target;
    // Unbinding can happen only once. A second call finds target null and throws, and clearing the
    // fields drops the holder's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegralTitle = null;
    target.tvIntegralDate = null;
    target.tvIntegralNumber = null;
    target.divider = null;
  }
}

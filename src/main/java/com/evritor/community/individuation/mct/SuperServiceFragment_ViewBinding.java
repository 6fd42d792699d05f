/*
 * Looks up the two views of SuperServiceFragment under the given root and stores them on the
 * fragment. unbind nulls them again and may be called only once.
 */
package com.evritor.community.individuation.mct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class SuperServiceFragment_ViewBinding implements Unbinder {
  private SuperServiceFragment target;

  @UiThread
  public SuperServiceFragment_ViewBinding(SuperServiceFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, and the message names the field.
    target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
    target.btn_call_super_service = Utils.findRequiredViewAsType(source, R.id.btn_call_super_service, "field 'btn_call_super_service'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_name = null;
    target.btn_call_super_service = null;
  }
}

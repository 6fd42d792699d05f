/*
 * Connects the title bar, the two tab buttons, the tab bar and the included layout of a
 * CommonPassCodActivity to its fields; unbind clears them. No click listeners are attached here,
 * because the activity installs its own in initEvent. Every id must exist in the layout, or
 * construction throws.
 */
package com.evritor.community.individuation.ehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class CommonPassCodActivity_ViewBinding implements Unbinder {
  private CommonPassCodActivity target;

  @UiThread
  public CommonPassCodActivity_ViewBinding(CommonPassCodActivity target) {
    // Searches from the window's decor view, so the bound ids must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPassCodActivity_ViewBinding(CommonPassCodActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and its type; include_layout is accepted as any
    // View.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.btn_qr_code = Utils.findRequiredViewAsType(source, R.id.btn_qr_code, "field 'btn_qr_code'", Button.class);
    target.btn_instruct = Utils.findRequiredViewAsType(source, R.id.btn_instruct, "field 'btn_instruct'", Button.class);
    target.table_bar = Utils.findRequiredViewAsType(source, R.id.table_bar, "field 'table_bar'", LinearLayout.class);
    target.include_layout = Utils.findRequiredView(source, R.id.include_layout, "field 'include_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPassCodActivity target = this.target;
    // A second unbind throws; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.btn_qr_code = null;
    target.btn_instruct = null;
    target.table_bar = null;
    target.include_layout = null;
  }
}

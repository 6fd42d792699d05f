/*
 * Looks up the views of a PaySuccessActivity by resource id, stores them in its fields, and nulls
 * those fields again on unbind. Both constructors end in the two-argument one, which does all the
 * lookups. Each lookup is required, so a view missing from the layout makes construction fail. The
 * quoted field description is only used in that failure message.
 */
package com.evritor.community.most.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // An activity's window decor view is the root of its whole view tree, so every id set by its
    // content view can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    // orderView and mVInterval are fetched as plain Views with no cast, while the other fields are
    // cast-checked against the class given.
    target.orderView = Utils.findRequiredView(source, R.id.layout_container_order_info, "field 'orderView'");
    target.tvRepairNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice_repair, "field 'tvRepairNotice'", TextView.class);
    target.tv_contact_tag = Utils.findRequiredViewAsType(source, R.id.tv_contact_tag, "field 'tv_contact_tag'", TextView.class);
    target.tv_addr_tag = Utils.findRequiredViewAsType(source, R.id.tv_addr_tag, "field 'tv_addr_tag'", TextView.class);
    target.tv_name_tag = Utils.findRequiredViewAsType(source, R.id.tv_name_tag, "field 'tv_name_tag'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.mCdSubDetail = Utils.findRequiredViewAsType(source, R.id.cd_sub_detail, "field 'mCdSubDetail'", CardView.class);
    target.mVInterval = Utils.findRequiredView(source, R.id.v_interval, "field 'mVInterval'");
    target.ll_invoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'll_invoice'", LinearLayout.class);
    target.tv_overdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'tv_overdue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Calling unbind a second time fails here rather than silently doing nothing, because target
    // was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the activity is no longer held by this
    // binding.
    this.target = null;

    target.orderView = null;
    target.tvRepairNotice = null;
    target.tv_contact_tag = null;
    target.tv_addr_tag = null;
    target.tv_name_tag = null;
    target.tv_name = null;
    target.mCdSubDetail = null;
    target.mVInterval = null;
    target.ll_invoice = null;
    target.tv_overdue = null;
  }
}

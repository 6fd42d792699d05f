/*
 * Fills the view fields of ReserveVisitActivity from its layout and clears them again. The
 * one-argument constructor looks views up under the activity's window decor view, and the
 * two-argument one looks them up under any root it is given. Each lookup writes straight into a
 * package-visible field of the activity, so the field names and declared types there must fit the
 * classes used here. unbind reverses the work by nulling every field it set, and it may run only
 * once for each binding object.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class ReserveVisitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the marker that the bindings were
   * already cleared.
   */
  private ReserveVisitActivity target;

  @UiThread
  public ReserveVisitActivity_ViewBinding(ReserveVisitActivity target) {
    // Using the decor view as the root means every id below must already exist in the activity's
    // content, so setContentView has to run first; otherwise the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveVisitActivity_ViewBinding(ReserveVisitActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent or
    // the view is not of the given class, so one missing view stops the whole binding instead of
    // leaving a field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.tv_welcome_content = Utils.findRequiredViewAsType(source, R.id.tv_welcome_content, "field 'tv_welcome_content'", TextView.class);
    target.btn_visit_confirm = Utils.findRequiredViewAsType(source, R.id.btn_visit_confirm, "field 'btn_visit_confirm'", Button.class);
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
    target.select_et_contact = Utils.findRequiredViewAsType(source, R.id.select_et_contact, "field 'select_et_contact'", ImageView.class);
    target.btn_contants = Utils.findRequiredViewAsType(source, R.id.btn_contants, "field 'btn_contants'", Button.class);
    target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
    target.select_et_phone_num = Utils.findRequiredViewAsType(source, R.id.select_et_phone_num, "field 'select_et_phone_num'", ImageView.class);
    target.tv_visit_addr = Utils.findRequiredViewAsType(source, R.id.tv_visit_addr, "field 'tv_visit_addr'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_visit_date = Utils.findRequiredViewAsType(source, R.id.tv_visit_date, "field 'tv_visit_date'", TextView.class);
    target.tv_visit_time = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tv_visit_time'", TextView.class);
    // et_visitor_num is looked up as a TextView, and rl_contact_phone below is looked up as a
    // LinearLayout; the activity's fields must be declared with these classes or their supertypes
    // for the assignments to compile.
    target.et_visitor_num = Utils.findRequiredViewAsType(source, R.id.et_visitor_num, "field 'et_visitor_num'", TextView.class);
    target.tv_order_number_tag = Utils.findRequiredViewAsType(source, R.id.tv_order_number_tag, "field 'tv_order_number_tag'", TextView.class);
    target.rl_contact_name = Utils.findRequiredViewAsType(source, R.id.rl_contact_name, "field 'rl_contact_name'", RelativeLayout.class);
    target.rl_contact_phone = Utils.findRequiredViewAsType(source, R.id.rl_contact_phone, "field 'rl_contact_phone'", LinearLayout.class);
    target.ll_visit_addr = Utils.findRequiredViewAsType(source, R.id.ll_visit_addr, "field 'll_visit_addr'", LinearLayout.class);
    target.ll_company_name = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'll_company_name'", LinearLayout.class);
    target.ll_order_date = Utils.findRequiredViewAsType(source, R.id.ll_order_date, "field 'll_order_date'", LinearLayout.class);
    target.ll_order_visit_time = Utils.findRequiredViewAsType(source, R.id.ll_order_visit_time, "field 'll_order_visit_time'", LinearLayout.class);
    target.ll_visitor_num = Utils.findRequiredViewAsType(source, R.id.ll_visitor_num, "field 'll_visitor_num'", LinearLayout.class);
    target.tv_call_me = Utils.findRequiredViewAsType(source, R.id.tv_call_me, "field 'tv_call_me'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveVisitActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // keeps the activity reachable.
    this.target = null;

    // Clears the same fields the constructor set, so afterwards the activity holds no references
    // to these views and any later use of them throws NullPointerException.
    target.tvTitle = null;
    target.imgBack = null;
    target.tv_welcome_content = null;
    target.btn_visit_confirm = null;
    target.et_contact_name = null;
    target.select_et_contact = null;
    target.btn_contants = null;
    target.et_contact_phone = null;
    target.select_et_phone_num = null;
    target.tv_visit_addr = null;
    target.tv_company_name = null;
    target.tv_visit_date = null;
    target.tv_visit_time = null;
    target.et_visitor_num = null;
    target.tv_order_number_tag = null;
    target.rl_contact_name = null;
    target.rl_contact_phone = null;
    target.ll_visit_addr = null;
    target.ll_company_name = null;
    target.ll_order_date = null;
    target.ll_order_visit_time = null;
    target.ll_visitor_num = null;
    target.tv_call_me = null;
  }
}

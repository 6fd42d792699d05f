/*
 * Wires the views of a CompanyReservationActivity layout into the activity's fields and sends the
 * clicks of five views to the activity's single onClick(View) handler. The constructor finds each
 * required view under the source root, casts it to the field's type and stores it. For clickable
 * views it also keeps its own reference and attaches a debouncing listener. unbind() undoes both:
 * it clears the activity's fields, detaches the listeners and drops its own references, and may
 * run only once per binding.
 */
package com.evritor.community.goodwelfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class CompanyReservationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets this to null, which is how a second
   * unbind() is detected.
   */
  private CompanyReservationActivity target;

  /**
   * Clickable views are kept here only so unbind() can detach their listeners after the activity's
   * fields are cleared.
   */
  private View imgBackActionBarTopView;

  private View btnReservaionView;

  private View rlSelectInvoiceView;

  private View rlReservaionDateView;

  /**
   * The only clickable view with no matching activity field, so this reference is the sole handle
   * on it.
   */
  private View rlSignInPersonNameView;

  @UiThread
  public CompanyReservationActivity_ViewBinding(CompanyReservationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs. A layout not yet inflated fails the required lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyReservationActivity_ViewBinding(final CompanyReservationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    // castView checks the found view against ImageView before assigning it, and fails with a
    // similarly described error on a mismatch.
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    imgBackActionBarTopView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has already let
    // through, so rapid taps reach onClick once. Each listener here forwards the clicked view so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use the combined find-and-cast form and need no stored reference, since
    // they carry no listener.
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    target.mTvReservaionSubscription = Utils.findRequiredViewAsType(source, R.id.tv_reservaion_subscription, "field 'mTvReservaionSubscription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reservaion, "field 'mBtnReservaion' and method 'onClick'");
    target.mBtnReservaion = Utils.castView(view, R.id.btn_reservaion, "field 'mBtnReservaion'", Button.class);
    btnReservaionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPersonalNumber = Utils.findRequiredViewAsType(source, R.id.tv_select_invoice, "field 'mTvPersonalNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_invoice, "field 'mRlInputPersonalNumber' and method 'onClick'");
    target.mRlInputPersonalNumber = Utils.castView(view, R.id.rl_select_invoice, "field 'mRlInputPersonalNumber'", RelativeLayout.class);
    rlSelectInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvReservaionDate = Utils.findRequiredViewAsType(source, R.id.tv_reservaion_date, "field 'mTvReservaionDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reservaion_date, "field 'mRlReservaionDate' and method 'onClick'");
    target.mRlReservaionDate = Utils.castView(view, R.id.rl_reservaion_date, "field 'mRlReservaionDate'", RelativeLayout.class);
    rlReservaionDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtReservaionPersonalName = Utils.findRequiredViewAsType(source, R.id.et_reservaion_personal_name, "field 'mEtReservaionPersonalName'", EditText.class);
    target.mRgReservaionSex = Utils.findRequiredViewAsType(source, R.id.rg_reservaion_sex, "field 'mRgReservaionSex'", RadioGroup.class);
    target.mEtReservaionPhone = Utils.findRequiredViewAsType(source, R.id.et_reservaion_phone, "field 'mEtReservaionPhone'", EditText.class);
    target.mEtReservaionExtraDemand = Utils.findRequiredViewAsType(source, R.id.et_reservaion_extra_demand, "field 'mEtReservaionExtraDemand'", EditText.class);
    target.mEtReservaionOtherPhone = Utils.findRequiredViewAsType(source, R.id.et_sign_in_person_name, "field 'mEtReservaionOtherPhone'", EditText.class);
    target.mEtReservaionOtherPersonalName = Utils.findRequiredViewAsType(source, R.id.et_reservaion_other_personal_name, "field 'mEtReservaionOtherPersonalName'", EditText.class);
    target.mRgReservaionOtherSex = Utils.findRequiredViewAsType(source, R.id.rg_reservaion_other_sex, "field 'mRgReservaionOtherSex'", RadioGroup.class);
    target.mLlReservaionForOther = Utils.findRequiredViewAsType(source, R.id.ll_reservaion_for_other, "field 'mLlReservaionForOther'", LinearLayout.class);
    target.mRlReservaionSingleRoom = Utils.findRequiredViewAsType(source, R.id.rl_reservaion_single_room, "field 'mRlReservaionSingleRoom'", RelativeLayout.class);
    target.mCbReservaionForOther = Utils.findRequiredViewAsType(source, R.id.cb_reservaion_for_other, "field 'mCbReservaionForOther'", CheckBox.class);
    target.mCbReservaionSingleRoom = Utils.findRequiredViewAsType(source, R.id.cb_reservaion_single_room, "field 'mCbReservaionSingleRoom'", CheckBox.class);
    // Looked up only for its click: the description names just the method, and no activity field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.rl_sign_in_person_name, "method 'onClick'");
    rlSignInPersonNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is nulled, so the clears below still reach the activity.
    CompanyReservationActivity target = this.target;
    // The first call nulls target, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mTvReservaionSubscription = null;
    target.mBtnReservaion = null;
    target.mTvPersonalNumber = null;
    target.mRlInputPersonalNumber = null;
    target.mTvReservaionDate = null;
    target.mRlReservaionDate = null;
    target.mEtReservaionPersonalName = null;
    target.mRgReservaionSex = null;
    target.mEtReservaionPhone = null;
    target.mEtReservaionExtraDemand = null;
    target.mEtReservaionOtherPhone = null;
    target.mEtReservaionOtherPersonalName = null;
    target.mRgReservaionOtherSex = null;
    target.mLlReservaionForOther = null;
    target.mRlReservaionSingleRoom = null;
    target.mCbReservaionForOther = null;
    target.mCbReservaionSingleRoom = null;

    // Listeners are detached before the references are dropped, because each listener captures the
    // activity and would otherwise keep it reachable from its view.
    imgBackActionBarTopView.setOnClickListener(null);
    imgBackActionBarTopView = null;
    btnReservaionView.setOnClickListener(null);
    btnReservaionView = null;
    rlSelectInvoiceView.setOnClickListener(null);
    rlSelectInvoiceView = null;
    rlReservaionDateView.setOnClickListener(null);
    rlReservaionDateView = null;
    rlSignInPersonNameView.setOnClickListener(null);
    rlSignInPersonNameView = null;
  }
}

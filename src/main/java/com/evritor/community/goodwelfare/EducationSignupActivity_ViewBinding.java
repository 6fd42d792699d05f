/*
 * Looks up the views of an EducationSignupActivity layout by resource id, stores them in the
 * activity's fields, and routes clicks on four of those views to the activity's onClick. The
 * one-argument constructor uses the activity window's decor view as the search root and passes it
 * to the two-argument constructor, which does every lookup. unbind reverses the binding: it clears
 * the activity's view fields and detaches the listeners. A second call to unbind throws
 * IllegalStateException because the stored target is already null.
 */
package com.evritor.community.goodwelfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class EducationSignupActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; the first unbind sets it to null, which is what
   * makes a repeated call fail.
   */
  private EducationSignupActivity target;

  /**
   * The four View fields below keep the clickable views so unbind can remove their listeners; the
   * last of them has no matching activity field.
   */
  private View imgBackActionBarTopView;

  private View rlSelectInvoiceView;

  private View btnSignInView;

  private View rlSignInPersonNameView;

  @UiThread
  public EducationSignupActivity_ViewBinding(EducationSignupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationSignupActivity_ViewBinding(final EducationSignupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this description when the id is absent, so
    // a layout missing any of these views fails here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    imgBackActionBarTopView = view;
    // The debouncing listener drops clicks that arrive in quick succession and forwards the rest
    // to onClick with the tapped view, whose id the activity uses to tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    target.mTvEducationHead = Utils.findRequiredViewAsType(source, R.id.tv_education_head, "field 'mTvEducationHead'", TextView.class);
    target.mTvEducationTitle = Utils.findRequiredViewAsType(source, R.id.tv_education_title, "field 'mTvEducationTitle'", TextView.class);
    target.mTvEducationDate = Utils.findRequiredViewAsType(source, R.id.tv_education_date, "field 'mTvEducationDate'", TextView.class);
    target.mTvSelectInvoice = Utils.findRequiredViewAsType(source, R.id.tv_select_invoice, "field 'mTvSelectInvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_invoice, "field 'mRlSelectInvoice' and method 'onClick'");
    target.mRlSelectInvoice = Utils.castView(view, R.id.rl_select_invoice, "field 'mRlSelectInvoice'", RelativeLayout.class);
    rlSelectInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtSignInPersonName = Utils.findRequiredViewAsType(source, R.id.et_sign_in_person_name, "field 'mEtSignInPersonName'", EditText.class);
    target.mEtSignInPersonalPhone = Utils.findRequiredViewAsType(source, R.id.et_sign_in_personal_phone, "field 'mEtSignInPersonalPhone'", EditText.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'mBtnSignIn' and method 'onClick'");
    target.mBtnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'mBtnSignIn'", Button.class);
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is bound only for its click, so it gets no activity field and unbind clears just
    // its listener.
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
    // Copying to a local and nulling the field before the work means the check below turns any
    // second call into an exception instead of a failure further down.
    EducationSignupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mTvEducationHead = null;
    target.mTvEducationTitle = null;
    target.mTvEducationDate = null;
    target.mTvSelectInvoice = null;
    target.mRlSelectInvoice = null;
    target.mEtSignInPersonName = null;
    target.mEtSignInPersonalPhone = null;
    target.mTvPrice = null;
    target.mBtnSignIn = null;

    // Each anonymous listener captures target, so removing them stops the views from holding on to
    // the activity.
    imgBackActionBarTopView.setOnClickListener(null);
    imgBackActionBarTopView = null;
    rlSelectInvoiceView.setOnClickListener(null);
    rlSelectInvoiceView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    rlSignInPersonNameView.setOnClickListener(null);
    rlSignInPersonNameView = null;
  }
}

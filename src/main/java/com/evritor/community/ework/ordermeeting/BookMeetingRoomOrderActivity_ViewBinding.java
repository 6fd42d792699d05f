/*
 * Connects BookMeetingRoomOrderActivity's fields and onClick to its layout using ButterKnife's
 * internal helpers. The constructor looks up each required view by id and casts it to the field's
 * type. For the five clickable views it also keeps the view and installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses all of this: it
 * clears the target, nulls every bound field, and detaches and drops each stored listener; calling
 * it twice throws.
 */
package com.evritor.community.ework.ordermeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

/**
 * Holds the activity and the five clickable views so that unbind can remove their listeners later.
 */
public class BookMeetingRoomOrderActivity_ViewBinding implements Unbinder {
  private BookMeetingRoomOrderActivity target;

  private View mImgBackView;
  private View mSelectInvoiceView;
  private View mPersonNameView;
  private View mAgreementView;
  private View mConfirmView;

  @UiThread
  public BookMeetingRoomOrderActivity_ViewBinding(BookMeetingRoomOrderActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as
    // onCreate does with setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookMeetingRoomOrderActivity_ViewBinding(final BookMeetingRoomOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    mImgBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick, which
    // for two of the views also applies its own isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that only need a field, with no click handler, are found and cast in one step.
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    target.mIvPicMeetingRoom = Utils.findRequiredViewAsType(source, R.id.iv_pic_meeting_room, "field 'mIvPicMeetingRoom'", ImageView.class);
    target.mTvNameMeetingRoom = Utils.findRequiredViewAsType(source, R.id.tv_name_meeting_room, "field 'mTvNameMeetingRoom'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mTvHours'", TextView.class);
    target.mTvMoneyReservation = Utils.findRequiredViewAsType(source, R.id.tv_money_reservation, "field 'mTvMoneyReservation'", TextView.class);
    target.mTvSelectInvoice = Utils.findRequiredViewAsType(source, R.id.tv_select_invoice, "field 'mTvSelectInvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_invoice, "field 'mRlSelectInvoice' and method 'onClick'");
    target.mRlSelectInvoice = Utils.castView(view, R.id.rl_select_invoice, "field 'mRlSelectInvoice'", RelativeLayout.class);
    mSelectInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtSignInPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'mEtSignInPersonName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_person_name, "field 'mRlSignInPersonName' and method 'onClick'");
    target.mRlSignInPersonName = Utils.castView(view, R.id.rl_person_name, "field 'mRlSignInPersonName'", RelativeLayout.class);
    mPersonNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtSignInPersonalPhone = Utils.findRequiredViewAsType(source, R.id.et_personal_phone, "field 'mEtSignInPersonalPhone'", EditText.class);
    target.mEtReservaionExtraDemand = Utils.findRequiredViewAsType(source, R.id.et_reservaion_extra_demand, "field 'mEtReservaionExtraDemand'", EditText.class);
    target.mCbKonwAgreement = Utils.findRequiredViewAsType(source, R.id.cb_konw_agreement, "field 'mCbKonwAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAggrement' and method 'onClick'");
    target.mTvAggrement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAggrement'", TextView.class);
    mAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTotleMoney = Utils.findRequiredViewAsType(source, R.id.tv_totle_money, "field 'mTvTotleMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMeetingRoomOrderActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mIvPicMeetingRoom = null;
    target.mTvNameMeetingRoom = null;
    target.mTvPrice = null;
    target.mTvOriginalPrice = null;
    target.mTvHours = null;
    target.mTvMoneyReservation = null;
    target.mTvSelectInvoice = null;
    target.mRlSelectInvoice = null;
    target.mEtSignInPersonName = null;
    target.mRlSignInPersonName = null;
    target.mEtSignInPersonalPhone = null;
    target.mEtReservaionExtraDemand = null;
    target.mCbKonwAgreement = null;
    target.mTvAggrement = null;
    target.mTvTotleMoney = null;
    target.mBtnConfirm = null;

    // Each listener holds target, so removing them stops clicks from reaching the activity after
    // unbinding.
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;
    mSelectInvoiceView.setOnClickListener(null);
    mSelectInvoiceView = null;
    mPersonNameView.setOnClickListener(null);
    mPersonNameView = null;
    mAgreementView.setOnClickListener(null);
    mAgreementView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}

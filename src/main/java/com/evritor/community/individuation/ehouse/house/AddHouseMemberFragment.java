/*
 * Shows the add-member form: unit name, a family-or-renter choice, name and phone inputs, and a
 * submit button, and forwards every user action to an AddHouseMemberContract.Presenter. The
 * presenter drives the screen back through the View methods (unit name, selected identity, submit
 * enabled, dialog, toast, finish). setPresenter must be called before onViewCreated, which starts
 * the presenter; onDestroyView destroys it.
 */
package com.evritor.community.individuation.ehouse.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.present.AddHouseMemberContract;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

public class AddHouseMemberFragment extends BaseFragment implements AddHouseMemberContract.View {

  @BindView(R.id.tv_unit_name) public TextView mTvUnitName;
  @BindView(R.id.iv_family) ImageView mIvFamily;
  @BindView(R.id.rl_select_family) RelativeLayout mRlSelectFamily;
  @BindView(R.id.iv_renter) ImageView mIvRenter;
  @BindView(R.id.rl_select_renter) RelativeLayout mRlSelectRenter;

  @BindView(R.id.et_member_name) public EditText mEtMemberName;
  @BindView(R.id.et_member_phone) public EditText mEtMemberPhone;
  @BindView(R.id.tv_submit) TextView mTvSubmit;

  /**
   * Set by setPresenter from the hosting activity; onViewCreated and every listener use it without
   * a null check.
   */
  public AddHouseMemberContract.Presenter mPresenter;
  /**
   * True after family is chosen, false after renter; it starts false before any choice is made.
   */
  public boolean isSelectIdentity;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_add_house_member;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView(view);
    initEvent();
    // Starts the presenter only after initEvent has attached the text listeners, so input changes
    // from then on reach it.
    mPresenter.start();
  }

  /**
   * One handler serves three views; the family and renter rows call the presenter and also record
   * the choice locally.
   */
  @OnClick({R.id.rl_select_family, R.id.rl_select_renter, R.id.tv_submit})
  public void onClick(View view) {
    int viewId = view.getId();
    if (viewId == R.id.rl_select_family) {
      mPresenter.selectIdentity(true);
      isSelectIdentity = true;
    } else if (viewId == R.id.rl_select_renter) {
      mPresenter.selectIdentity(false);
      isSelectIdentity = false;
    } else if (viewId == R.id.tv_submit) {
      addHouseMember();
    }
  }

  public void addHouseMember() {
    mPresenter.addHouseMemeber();
  }

  public void initView(View mContentView) {

  }

  /**
   * Each watcher forwards the full current text after every edit, so the presenter always holds
   * the latest name and phone, including an empty string after clearing.
   */
  public void initEvent() {
    mEtMemberName.addTextChangedListener(new TextWatcher() {

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        String name = s.toString();
        mPresenter.setMemberName(name);
      }
    });
    mEtMemberPhone.addTextChangedListener(new TextWatcher() {

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        String phone = s.toString();
        mPresenter.setMemberPhone(phone);
      }
    });
  }



  @Override
  public void setPresenter(AddHouseMemberContract.Presenter presenter) {
    this.mPresenter = presenter;
  }

  @Override
  public void showToast(String toastMsg) {
    ToastUtil.shwoBottomToast(getActivity(), toastMsg);
  }

  @Override
  public void loadFail(boolean showNetStateHint) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showUnitName(String name) {
    mTvUnitName.setText(name);
  }

  @Override
  public void selectIdentity(boolean isfamily) {
    this.isSelectIdentity = isfamily;
    if (isfamily) {
      ViewUtil.visiable(mIvFamily);
      ViewUtil.invisible(mIvRenter);
    } else {
      ViewUtil.invisible(mIvFamily);
      ViewUtil.visiable(mIvRenter);
    }
  }

  /**
   * Lets the presenter gate submit, typically until name, phone or identity are valid; disabling
   * stops tv_submit from receiving clicks.
   */
  @Override public void setSubmitEnable(boolean isCheck) {
    mTvSubmit.setEnabled(isCheck);
  }

  /**
   * Returns RESULT_OK with "result_add_house_member_success" set to true to the caller, then
   * closes the hosting activity.
   */
  @Override public void finish() {
    Intent intent = new Intent() ;
    intent.putExtra("result_add_house_member_success", true) ;
    getActivity().setResult(FragmentActivity.RESULT_OK, intent) ;
    getActivity().finish();
  }

  @Override
  public void showDialog() {
    // Creates the dialog once and reuses it; the isAdded check prevents a second show while it is
    // already on screen.
    if (mLoadingDialog == null) {
      mLoadingDialog = new LoadingDialogFragment();
    }

    if (!mLoadingDialog.isAdded()) {
      mLoadingDialog.show(getFragmentManager(), "");
    }
  }

  @Override
  public void dimissDialog() {
    // dismissAllowingStateLoss lets this run even after the fragment state has been saved, where a
    // plain dismiss would throw.
    if (mLoadingDialog != null && mLoadingDialog.isAdded()) {
      mLoadingDialog.dismissAllowingStateLoss();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The null check covers the case where setPresenter was never called before the view was torn
    // down.
    if (mPresenter != null) {
      mPresenter.destroy();
    }
  }


}

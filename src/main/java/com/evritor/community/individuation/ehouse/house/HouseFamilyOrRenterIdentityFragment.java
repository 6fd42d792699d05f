/*
 * Form for a member's name and phone, backed by a presenter that owns the form state. Each edit
 * pushes the field's full text to the presenter. The presenter enables or disables the submit
 * button through setSubmitEnable. A submit tap calls the presenter, which can show and hide a
 * loading dialog, show a toast, and call finish. finish returns RESULT_OK with a success flag. The
 * presenter must be set before onViewCreated, where it is started, and it is destroyed with the
 * view.
 */
package com.evritor.community.individuation.ehouse.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.present.HouseFamilyOrRenterIdentityContract;
import com.evritor.community.utils.ToastUtil;
import com.module.oplus.R;

public class HouseFamilyOrRenterIdentityFragment extends BaseFragment implements HouseFamilyOrRenterIdentityContract.View {



    @BindView(R.id.et_member_name)
    EditText mEtMemberName;
    @BindView(R.id.et_member_phone)
    EditText mEtMemberPhone;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    private HouseFamilyOrRenterIdentityContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_family_or_renter_identity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEvent();
        // Called after the text watchers are attached, so text the presenter sees reflects every
        // edit made from here on.
        mPresenter.start();
    }

    private void initView() {


    }



    private void initEvent() {

        mEtMemberName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the whole current text on every change, so the presenter always holds the
                // latest value. A cleared field sends an empty string.
                String text = s.toString();
                mPresenter.setMemberName(text);
            }
        });
        mEtMemberPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                mPresenter.setMemberPhone(text);
            }
        });

    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        mPresenter.submit();
    }

    @Override
    public void setPresenter(HouseFamilyOrRenterIdentityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setSubmitEnable(boolean enable) {
        mTvSubmit.setEnabled(enable);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("result_identity_house_success",true);
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showDialog() {
        // Reuses one dialog instance. The isAdded check keeps a second show call from adding it
        // twice.
        if(mLoadingDialog == null){
            mLoadingDialog = new LoadingDialogFragment();
        }
        if(!mLoadingDialog.isAdded()){
            mLoadingDialog.show(getFragmentManager(),"");
        }
    }

    @Override
    public void dimissDialog() {
        if(mLoadingDialog != null && mLoadingDialog.isAdded()){
            // dismissAllowingStateLoss lets the dismissal go through even after the activity has
            // saved its state, for example when a response arrives in the background.
            mLoadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.shwoBottomToast(getActivity(),msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadFail(boolean isEmpty) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mPresenter!=null){
            mPresenter.destroy();
        }
    }
}

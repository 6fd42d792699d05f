/*
 * Collects a house owner's name, phone and authentication code for identity verification, acting
 * as the view of a presenter set through setPresenter. Every edit to the three fields is pushed to
 * the presenter. In turn, the presenter enables fields and buttons, drives the resend countdown,
 * shows dialogs, and finally closes the screen with a success result. The presenter must be set
 * before the view is created, because onViewCreated calls start straight away.
 */
package com.evritor.community.individuation.ehouse.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.present.HouseOwnerIdentityContract;
import com.evritor.community.individuation.ehouse.view.BaseConfirmDialog;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class HouseOwnerIdentityFragment extends BaseFragment implements HouseOwnerIdentityContract.View {
    @BindView(R.id.loadingView)
    LoadStateView mLoadStateView;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_auth_code)
    EditText mEtAuthCode;
    @BindView(R.id.tv_request_auth_code)
    TextView mTvRequestAuthCode;
    @BindView(R.id.uicontainer)
    LinearLayout mUiContainer;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    private HouseOwnerIdentityContract.Presenter mPresenter;

    public HouseOwnerIdentityFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_owner_identity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEvent();
        // start runs once per view creation, after the text listeners are attached so that later
        // edits reach the presenter.
        mPresenter.start();
    }

    private void initView() {

    }

    @OnClick({R.id.loadingView, R.id.tv_request_auth_code, R.id.tv_submit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.loadingView) {
            mPresenter.start();
        } else if (id == R.id.tv_request_auth_code) {
            // Both the code request and the submit read the phone straight from its field, in
            // addition to the copy kept by the text watcher.
            mPresenter.requestAuthcode(mEtPhone.getText().toString());
        } else if (id == R.id.tv_submit) {
            mPresenter.submit(mEtPhone.getText().toString());
        }
    }

    private void initEvent() {
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs on each edit, so the presenter holds the field's latest
                // text.
                String name = s.toString();
                mPresenter.setName(name);
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                mPresenter.setPhone(phone);
            }
        });
        mEtAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String authcode = s.toString();
                mPresenter.setAuthcode(authcode);
            }
        });
    }

    @Override
    public void setPresenter(HouseOwnerIdentityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void enableAuthCode(boolean enable) {
        // Focus moves to the auth-code field whatever enable is, after the name and phone fields
        // give up focus.
        mEtAuthCode.setFocusableInTouchMode(enable);
        mEtName.clearFocus();
        mEtPhone.clearFocus();
        mEtAuthCode.requestFocus();
    }

    @Override
    public void enableOwnerInfo(boolean enable) {
        // Only focusability in touch mode changes; the fields themselves are not disabled.
        mEtName.setFocusableInTouchMode(enable);
        mEtPhone.setFocusableInTouchMode(enable);
    }

    @Override
    public void enableBtnSubmit(boolean enable) {
        mTvSubmit.setEnabled(enable);
    }

    @Override
    public void enableBtnRequestAuthCode(boolean enable) {
        mTvRequestAuthCode.setEnabled(enable);
    }

    @Override
    public void showCountDown(int countDown) {
        // Zero or below restores the request label; a positive count such as 42 shows "42秒重新获取".
        if (countDown <= 0) {
            mTvRequestAuthCode.setText(getString(R.string.tv_request_identity_auth_code));
        } else {
            mTvRequestAuthCode.setText(countDown + "秒重新获取");
        }
    }

    @Override
    public void clearAuthcode() {
        // Setting empty text fires the watcher, so the presenter's auth code becomes empty too.
        mEtAuthCode.setText("");
    }

    @Override
    public void showCallPhoneDialog(String title, String phone) {
        Utils.callUp(getContext(), phone, title);
    }

    @Override
    public void showErrorDialog(String msg) {
        // Uses a fixed title for auth-code failures, no cancel text, and the message from the
        // caller.
        BaseConfirmDialog dialog = BaseConfirmDialog.newInstance("获取验证码失败", msg, "", getString(R.string.btn_confirm), true);
        dialog.show(getFragmentManager());
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The host receives RESULT_OK with result_identity_house_success set to true, and then the
        // host activity is closed.
        intent.putExtra("result_identity_house_success", true);
        getActivity().setResult(getActivity().RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void showLoading() {
        // Only starts the loading state on the view; visibility is left to hideLoading.
        mLoadStateView.loading();
    }

    @Override
    public void hideLoading() {
        ViewUtil.gone(mLoadStateView);
        ViewUtil.visiable(mUiContainer);
    }

    @Override
    public void loadFail(boolean isEmpty) {
        // isEmpty is ignored, and both cases show the generic failure state, which a tap retries
        // through onClick.
        mLoadStateView.loadDataFail();
    }

    @Override
    public void showDialog() {
        // A single LoadingDialogFragment is reused, and the isAdded check prevents showing it
        // twice.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialogFragment();

        if (!mLoadingDialog.isAdded())
            mLoadingDialog.show(getFragmentManager(), "");
    }

    @Override
    public void dimissDialog() {
        // Dismisses while allowing state loss, so the call still works after the state has been
        // saved.
        if (mLoadingDialog != null && mLoadingDialog.isAdded())
            mLoadingDialog.dismissAllowingStateLoss();
    }



    /**
     * 显示 toast
     * @param message 消息
     */
    @Override
    public void showToast(String message) {
        ToastUtil.shwoBottomToast(getActivity(), message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter when the view goes away.
        mPresenter.destroy();
    }
}

/*
 * Presenter for payment results. start shows loading and runs the total-payment use case, whose
 * observer shows a non-empty list or reports a failure; an "800" ApiException code also triggers
 * the identity dialog. onActivityResult reruns start when a returning screen reports success with
 * the identity-house extra. The detail use case is only held and exposed through a getter, and
 * destroy disposes the total-payment use case alone.
 */
package com.evritor.community.individuation.ehouse.present;

import android.content.Intent;

import com.evritor.community.individuation.ehouse.bean.PaymentBean;
import com.evritor.community.individuation.ehouse.http.rxcase.PaymentDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.TotalPaymentUseCase;
import com.evritor.community.net.exception.ApiException;
import com.sina.weibo.sdk.utils.LogUtil;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

public class PaymentPresenter implements PaymentContract.Presenter {
    private final String TAG = "PaymentPresenter";
    private final PaymentContract.View mView;
    private final TotalPaymentUseCase mTotalPaymentUseCase;
    private final PaymentDetailsCase mPaymentDetailsCase;

    @Inject
    public PaymentPresenter(PaymentContract.View view, TotalPaymentUseCase totalPaymentUseCase, PaymentDetailsCase paymentDetailsCase) {
        this.mView = view;
        this.mTotalPaymentUseCase = totalPaymentUseCase;
        this.mPaymentDetailsCase = paymentDetailsCase;//缴费详情
    }

    /**
     * Exposes the detail use case; nothing in this class executes or disposes it.
     */
    public PaymentDetailsCase getPaymentDetailsCase() {
        return mPaymentDetailsCase;
    }

    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showLoading();
        // Each start, including the rerun from onActivityResult, subscribes with a new observer.
        mTotalPaymentUseCase.execute(new PaymentSubscriber(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // All three conditions must hold, and only the presence of the extra key is checked, not
        // its value.
        if (resultCode == android.app.Activity.RESULT_OK && data != null && data.hasExtra("result_identity_house_success")) {
            //重新刷新列表
            start();//重新刷新数据
        }
    }


    @Override
    public void destroy() {
        if (mTotalPaymentUseCase != null) {
            mTotalPaymentUseCase.dispose();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {

    }

    private class PaymentSubscriber extends DisposableObserver<List<PaymentBean>> {

        @Override
        public void onError(Throwable e) {
            // Logged at info level on entry, then again at error level with the exception once the
            // view is updated.
            LogUtil.i(TAG,"错误1");
            if(e instanceof ApiException){
                // Code "800" reports true and shows the identity dialog; any other code, or any
                // non-ApiException, reports false.
                if(((ApiException) e).getErrorCode().equals("800")){
                    mView.loadFail(true);
                    mView.showIdentityDialog();//未认证弹框
                }else{
                    mView.loadFail(false);
                }
            }else {
                mView.loadFail(false);
            }
            LogUtil.e(TAG, "onError:" + e.toString());
        }

        @Override
        public void onNext(List<PaymentBean> payment_result) {
            // A null or empty list reports true; loading is hidden only on success.
            if (payment_result != null && !payment_result.isEmpty()) {
                mView.hideLoading();
                mView.showPayResult(payment_result);
                LogUtil.i(TAG,"获取到了数据"+payment_result);
            } else {
                mView.loadFail(true);
            }
        }

        @Override
        public void onComplete() {

        }
    }

}

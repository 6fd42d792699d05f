/*
 * Loads a bill for the bill details screen and starts payment for it. start() shows a loading
 * state and runs the details use case; its observer either shows the bill or reports a failure.
 * requestBillOrder() runs a second use case, and a non-empty string result is passed to the view
 * to open the pay screen. onActivityResult reacts to screens returning results. destroy disposes
 * both use cases.
 */
package com.evritor.community.individuation.ehouse.present;

import android.content.Intent;
import android.text.TextUtils;

import com.evritor.community.individuation.ehouse.bean.BillDataBean;
import com.evritor.community.individuation.ehouse.http.rxcase.BillDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.BillOrderCase;
import com.evritor.community.net.exception.ApiException;
import com.evritor.community.utils.LogUtils;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * [账单详情界面]
 */

public class BillDetailsPresenter implements BillDetailsContract.Presenter {

    private static final String TAG = "BillDetailsPresenter";
    private final BillDetailsContract.View mView;
    private final BillDetailsCase mBillDetailsCase;
    private final BillOrderCase mBillOrderCase;

    @Inject
    public  BillDetailsPresenter(BillDetailsContract.View view,
                                 BillDetailsCase billDetailsCase,
                                 BillOrderCase billOrderCase) {
        mView=view;
        mBillDetailsCase=billDetailsCase;
        mBillOrderCase = billOrderCase;
    }

    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showLoading();
       mBillDetailsCase.execute(new BillDetailsSubscriber(), "");
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
    @Override
    public void requestBillOrder() {
        // The order string produced by the use case is handed unchanged to skipToPayActivity in
        // BillOrderSubscriber.
        mBillOrderCase.execute(new BillOrderSubscriber(), "");
    }

    @Override
    public void destroy() {
        if (mBillDetailsCase != null) {
            mBillDetailsCase.dispose();
        }
        if (mBillOrderCase != null) {
            mBillOrderCase.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The log records only whether the pay-complete extra is present, not its value.
        LogUtils.i(TAG, "requestCode:" + requestCode + "resultCode:" + resultCode + "data:" + (data != null && data.hasExtra("result_pay_complete")));
        // When request 0 returns result code 1, this screen passes a result up and closes itself.
        if (requestCode == 0 && resultCode == 1) {
            mView.setResult();
            mView.finish();
        }
        // For request 6, the view receives the pay-complete flag together with the whole Intent;
        // results that lack that extra are ignored whatever their result code.
        if (requestCode == 6 && data != null && data.hasExtra("result_pay_complete")) {
            boolean isSuccess = data.getBooleanExtra("result_pay_complete", false);
            mView.checkPayResult(isSuccess, data);
        }
    }

    private class BillOrderSubscriber extends DisposableObserver<String>{

        @Override
        public void onError(Throwable throwable) {
            LogUtils.i(TAG, "onError....." + throwable.getMessage());
            // Only ApiException failures produce a toast. For the six listed codes the server's
            // description is shown, and any other code gets a fixed fallback text. Other throwable
            // types are only logged.
            if(throwable instanceof ApiException){
                ApiException apiEx = (ApiException) throwable;
                String errorCode = apiEx.getErrorCode();
                switch (errorCode) {
                    case "500":
                        mView.showToast(apiEx.getErrorDescription());
                        break;
                    case "101":
                        mView.showToast(apiEx.getErrorDescription());
                        break;
                    case "102":
                        mView.showToast(apiEx.getErrorDescription());
                        break;
                    case "103":
                        mView.showToast(apiEx.getErrorDescription());
                        break;
                    case "104":
                        mView.showToast(apiEx.getErrorDescription());
                        break;
                    case "105":
                        mView.showToast(apiEx.getErrorDescription());
                        break;
                    default:
                        mView.showToast("您的网络似乎有点问题，请稍候重试");
                        break;
                }
            }
        }

        @Override
        public void onComplete() {
            LogUtils.i(TAG, "onComplete.....");
        }

        @Override
        public void onNext(String s) {
            // A null or empty order string calls loadFail(true) instead of opening the pay screen.
            if(TextUtils.isEmpty(s)){
                LogUtils.i(TAG, "订单数据为空");
                mView.loadFail(true);
            }else{
                mView.hideLoading();
                mView.skipToPayActivity(s);
            }
        }
    }

    private class BillDetailsSubscriber extends DisposableObserver<BillDataBean> {
        @Override
        public void onError(Throwable throwable) {
            LogUtils.i(TAG, "onError....." + throwable.getMessage());
            // Any error calls loadFail(false), while a null bill calls loadFail(true), so the view
            // can tell the two cases apart.
            mView.loadFail(false);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(BillDataBean bill) {

            if(bill==null){
                mView.loadFail(true);
            }else{
                mView.hideLoading();
                mView.showBillDetails(bill);
            }

        }
    }
}

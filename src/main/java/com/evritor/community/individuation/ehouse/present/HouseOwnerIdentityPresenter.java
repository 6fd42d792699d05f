/*
 * Runs the owner identity flow for a screen behind HouseOwnerIdentityContract.View. start loads
 * the property service number, and the view then feeds name, phone and code edits through the
 * setters, which keep emptiness flags. requestAuthcode validates the input and calls the request
 * use case, and submit sends the owner identity request, running the confirm use case first only
 * while confirmAuthCodeSuccess is false. Inner observers carry each reply back to the view and
 * toggle which inputs are editable, while a 60-second CountDownTimer keeps the owner fields and
 * request button locked after a code is sent. destroy disposes the use cases and cancels the
 * timer.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.individuation.ehouse.bean.HouseIdentityAuthCodeResultBean;
import com.evritor.community.individuation.ehouse.bean.HouseIdentityResultBean;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityConfirmAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityRequestAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseOwnerUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.PropertyServiceNumberUseCase;
import com.evritor.community.interactor.UseCase;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.net.exception.ApiException;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;
import com.sina.weibo.sdk.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 业主身份申请
 */

public class HouseOwnerIdentityPresenter implements HouseOwnerIdentityContract.Presenter {

    private static final String TAG = "HouseOwnerIdentityPresenter";
    private final HouseOwnerIdentityContract.View mView;

    private final UseCase mNumberUseCase;

    private final HouseIdentityRequestAuthCodeCase mRequestAuthCodeCase;

    private final HouseIdentityConfirmAuthCodeCase mConfirmAuthCodeCase;

    private final IdentityHouseOwnerUseCase mIdentityHouseOwnerUseCase;

    /**
     * Created only by startResendCountDown; destroy disposes it when present.
     */
    private ResourceSubscriber<Long> resendSubscriber;
    /**
     * Filled by ServiceNumberSubscriber.onNext and left null if that call fails, in which case
     * RequestSubscriber shows a plain error dialog instead of a call dialog.
     */
    private String propertyServiceNumber;
    private String name;
    private String phone;
    private String authcode;
    /**
     * These start true in the constructor and are reset by each setter through TextUtils.isEmpty,
     * so requestAuthcode and submit refuse to proceed until the view has reported non-empty text.
     */
    private boolean isEmptyName;
    private boolean isEmptyPhone;
    private boolean isEmptyAuthcode;
    /**
     * Set by RequestSubscriber.onNext and cleared when the name or phone changes; only while it is
     * true can setAuthcode enable submit.
     */
    private boolean requestAuthCodeSuccess;
    /**
     * Starts true and is set true again after a confirm reply; while it is true, submit goes
     * straight to identityHouseOwner and the code is sent with the identity request.
     */
    private boolean confirmAuthCodeSuccess;
    @Inject
    Activity mActivity;


    //定义倒计时的时间
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            mView.showCountDown(Integer.parseInt(String.valueOf(l / 1000)));
        }

        @Override
        public void onFinish() {
            mView.showCountDown(0);
            mView.enableOwnerInfo(true);
            mView.enableBtnRequestAuthCode(true);
        }
    };

    /**
     * Start value for startResendCountDown; mTimer uses its own hard-coded 60 seconds.
     */
    private int startTime = 60;

    /**
     * Stores the view and use cases and sets the starting flags. The view is not bound here;
     * setPresenter does that once member injection runs.
     */
    @Inject
    public HouseOwnerIdentityPresenter(HouseOwnerIdentityContract.View mView,
                                       PropertyServiceNumberUseCase numberUseCase,
                                       HouseIdentityRequestAuthCodeCase requestAuthCodeCase,
                                       HouseIdentityConfirmAuthCodeCase confirmAuthCodeCase,
                                       IdentityHouseOwnerUseCase identityHouseOwnerUseCase,
                                       Activity activity) {
        this.mView = mView;

        this.mNumberUseCase = numberUseCase;

        this.mRequestAuthCodeCase = requestAuthCodeCase;

        this.mConfirmAuthCodeCase = confirmAuthCodeCase;

        this.mIdentityHouseOwnerUseCase = identityHouseOwnerUseCase;

        isEmptyName = true;
        isEmptyPhone = true;
        isEmptyAuthcode = true;
        requestAuthCodeSuccess = false;
        confirmAuthCodeSuccess = true;
        mActivity = activity;
    }

    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showLoading();
        // Both outcomes of this call leave the code input disabled and the request button enabled;
        // only success stores the number.
        mNumberUseCase.execute(new ServiceNumberSubscriber(), "");
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void setName(String name) {

        isEmptyName = TextUtils.isEmpty(name);
        this.name = name;
        // Any edit after a code was sent invalidates that code: the view clears and disables the
        // code input and submit, and the flag resets, so a new code has to be requested.
        if (requestAuthCodeSuccess) {
            mView.clearAuthcode();// 一旦修改信息，清空验证码
            mView.enableAuthCode(false);
            requestAuthCodeSuccess = false;
            mView.enableBtnSubmit(false);
        }

    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
        isEmptyPhone = TextUtils.isEmpty(phone);
        // Same reset as setName: a phone edit after sending disables the code input and submit
        // until a new code is requested.
        if (requestAuthCodeSuccess) {
            mView.clearAuthcode();
            mView.enableAuthCode(false);
            mView.enableBtnSubmit(false);
            requestAuthCodeSuccess = false;

        }
    }

    @Override
    public void setAuthcode(String authcode) {
        isEmptyAuthcode = TextUtils.isEmpty(authcode);
        this.authcode = authcode;
        // Submit is enabled only when both conditions hold. For example, typing a code before any
        // request has succeeded leaves it disabled, and clearing the code disables it again.
        if ((requestAuthCodeSuccess) && (!isEmptyAuthcode)) {
            mView.enableBtnSubmit(true);
        } else {
            mView.enableBtnSubmit(false);
        }

    }


    @Override
    public void requestAuthcode(String mobile) {
        // The empty checks read the flags kept by setName and setPhone. The format check uses the
        // mobile argument, while the use case receives the stored phone field.
        if (isEmptyName) {
            mView.showToast(mActivity.getString(R.string.toast_input_owner_name));
        } else if (isEmptyPhone) {
            mView.showToast(mActivity.getString(R.string.toast_input_owner_phone));
        } else {
            if (Utils.isMobileNO(mobile)) {
                mView.showDialog();
                mRequestAuthCodeCase.setName(name);
                mRequestAuthCodeCase.setPhone(phone);
                // RequestSubscriber dismisses the progress dialog shown above in either outcome.
                mRequestAuthCodeCase.execute(new RequestSubscriber(), "");
            } else {
                //提示输入的正确手机号码
                mView.showToast(mActivity.getString(R.string.toast_input_correct_phone));
            }

        }
    }

    @Override
    public void submit(String value) {
        // Checks run in the order name, phone, code, and only the first empty one is reported.
        if (isEmptyName) {
            mView.showToast(mActivity.getString(R.string.toast_input_owner_name));
        } else if (isEmptyPhone) {
            mView.showToast(mActivity.getString(R.string.toast_input_owner_phone));
        } else if (isEmptyAuthcode) {
            mView.showToast(mActivity.getString(R.string.toast_input_auth_code));
        } else {
            // The dialog stays up through the confirm and identity calls;
            // ConfirmSubscriber.onError or IdentitySubscriber dismisses it.
            mView.showDialog();
            if (confirmAuthCodeSuccess) {
                identityHouseOwner();
            } else {
                mConfirmAuthCodeCase.setPhone(phone);
                mConfirmAuthCodeCase.setAuthCode(authcode);
                mConfirmAuthCodeCase.execute(new ConfirmSubscriber(), "");
            }

        }
    }

    /**
     * 物业服务号码回调
     */
    private final class ServiceNumberSubscriber extends DisposableObserver<String> {
        @Override
        public void onError(Throwable e) {
            mView.hideLoading();
            mView.enableAuthCode(false);
            mView.enableBtnRequestAuthCode(true);
            LogUtil.i(TAG, "号码错误");
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(String number) {
            propertyServiceNumber = number;
            mView.hideLoading();
            mView.enableAuthCode(false);
            mView.enableBtnRequestAuthCode(true);
        }
    }

    /**
     * 请求验证码回调
     */
    private final class RequestSubscriber extends DisposableObserver<HouseIdentityAuthCodeResultBean> {
        @Override
        public void onError(Throwable e) {
            mView.dimissDialog();
            // An ApiException with no code, or any other exception, shows the network error. Codes
            // 101 and 102 get a dialog with the server's description, offering the property
            // service number to call when one was loaded. Any other code shows its description as
            // a toast.
            if (e instanceof ApiException) {
                ApiException ex = (ApiException) e;
                if (TextUtils.isEmpty(ex.getErrorCode())) {
                    mView.showToast(mActivity.getString(R.string.error_network));
                } else if (ex.getErrorCode().equals("101") || ex.getErrorCode().equals("102")) {
                    if (TextUtils.isEmpty(propertyServiceNumber)) {
                        mView.showErrorDialog(ex.getErrorDescription());
                    } else {
                        mView.showCallPhoneDialog(ex.getErrorDescription(), propertyServiceNumber);
                    }
                } else {
                    mView.showToast(ex.getErrorDescription());
                }
            } else {
                mView.showToast(mActivity.getString(R.string.error_network));
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(HouseIdentityAuthCodeResultBean bean) {
            // Locks the owner fields and request button and opens the code input. mTimer.onFinish
            // unlocks them after 60 seconds, and setName and setPhone can still reset the flag set
            // here.
            mView.dimissDialog();
            mView.showToast(mActivity.getString(R.string.toast_auth_code_sended_success));
            mView.enableAuthCode(true);
            mView.enableOwnerInfo(false);
            mView.enableBtnRequestAuthCode(false);
            requestAuthCodeSuccess = true;
            mTimer.start();
            LogUtils.i(TAG, "发送成功....");
        }
    }

    /**
     * 确认验证码回调
     */
    private final class ConfirmSubscriber extends DisposableObserver<String> {
        @Override
        public void onError(Throwable e) {
            mView.dimissDialog();
            // Only codes 112 and 113 show the server's description; an empty code, any other code,
            // or an exception that is not an ApiException shows the network error.
            if (e instanceof ApiException) {
                ApiException ex = (ApiException) e;
                if (TextUtils.isEmpty(ex.getErrorCode())) {
                    mView.showToast(mActivity.getString(R.string.error_network));
                } else if (ex.getErrorCode().equals("112") ||
                        ex.getErrorCode().equals("113")) {
                    mView.showToast(ex.getErrorDescription());
                } else {
                    mView.showToast(mActivity.getString(R.string.error_network));
                }
            } else {
                mView.showToast(mActivity.getString(R.string.error_network));
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(String s) {
            // The dialog is not dismissed here and stays up until IdentitySubscriber finishes.
            // Setting confirmAuthCodeSuccess makes later submits skip this confirm step.
            mView.enableOwnerInfo(false);
            mView.enableAuthCode(false);
            confirmAuthCodeSuccess = true;
            identityHouseOwner();
        }
    }


    /**
     * 业主身份申请
     */
    private final class IdentitySubscriber extends DisposableObserver<HouseIdentityResultBean> {
        @Override
        public void onError(Throwable e) {
            mView.dimissDialog();
            // Unlike the other observers, an ApiException with an empty code shows its own
            // description. Codes 112, 113 and 002 to 006 show theirs too, while other codes, or
            // exceptions that are not ApiExceptions, show the network error.
            if (e instanceof ApiException) {
                ApiException ex = (ApiException) e;
                if (TextUtils.isEmpty(ex.getErrorCode())) {
                    mView.showToast(ex.getErrorDescription());
                } else if (ex.getErrorCode().equals("112")) {
                    mView.showToast(ex.getErrorDescription());
                } else if (ex.getErrorCode().equals("113")) {
                    mView.showToast(ex.getErrorDescription());
                } else if (ex.getErrorCode().equals("002")) {
                    mView.showToast(ex.getErrorDescription());
                } else if (ex.getErrorCode().equals("003")) {
                    mView.showToast(ex.getErrorDescription());
                } else if (ex.getErrorCode().equals("004")) {
                    mView.showToast(ex.getErrorDescription());
                } else if (ex.getErrorCode().equals("005")) {
                    mView.showToast(ex.getErrorDescription());
                } else if (ex.getErrorCode().equals("006")) {
                    mView.showToast(ex.getErrorDescription());
                } else {
                    mView.showToast(mActivity.getString(R.string.error_network));
                }
            } else {
                mView.showToast(mActivity.getString(R.string.error_network));
            }

            // Every failure re-enables the owner fields and the code input, so the user can edit
            // and submit again.
            mView.enableOwnerInfo(true);
            mView.enableAuthCode(true);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(HouseIdentityResultBean resultBean) {
            mView.dimissDialog();
            mView.showToast(mActivity.getString(R.string.toast_identity_success_welcome_home));
            mView.finish();
            // Stores status 1 in both caches and then posts a HomeRefreshEvent of type
            // type_refresh_pass_code_fragment on the default EventBus.
            CacheUtils.setStatus("1");
            LoginCacheUtil.setStatus("1");
            EventBus.getDefault().post(new HomeRefreshEvent("", "type_refresh_pass_code_fragment"));
        }
    }


    /**
     * Sends the stored phone, name and code with review type 1; IdentitySubscriber handles the
     * reply and dismisses the dialog.
     */
    private void identityHouseOwner() {
        mIdentityHouseOwnerUseCase.setPhone(phone);
        mIdentityHouseOwnerUseCase.setName(name);
        mIdentityHouseOwnerUseCase.setAuthcode(authcode);
        mIdentityHouseOwnerUseCase.setReviewType("1");
        mIdentityHouseOwnerUseCase.execute(new IdentitySubscriber(), "");
    }


    private void startResendCountDown() {
        // Shows startTime at once. The interval chain emits 0, 1, ... one second apart, and
        // take(startTime + 1) keeps 61 values. Each n is mapped to startTime - n, so the values
        // count from 60 down to 0 and are observed on the main thread.
        mView.showCountDown(startTime);
        resendSubscriber = new ResourceSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                LogUtil.i(TAG, "countdown:" + aLong);
                mView.showCountDown(aLong.intValue());
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.i(TAG, "onError....");
            }

            @Override
            public void onComplete() {
                LogUtil.i(TAG, "onCompleted");
                mView.showCountDown(0);
                mView.enableOwnerInfo(true);
                mView.enableBtnRequestAuthCode(true);
            }
        };

        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(startTime + 1)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<Long, Object>() {
                    @Override
                    public Object apply(Long aLong) throws Exception {
                        return startTime - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }


    /**
     * Disposes every use case and the resend subscriber if one exists, and cancels mTimer so its
     * onTick and onFinish stop calling the view.
     */
    @Override
    public void destroy() {
        if (mNumberUseCase != null) {
            mNumberUseCase.dispose();
        }
        if (mRequestAuthCodeCase != null) {
            mRequestAuthCodeCase.dispose();
        }
        if (mConfirmAuthCodeCase != null) {
            mConfirmAuthCodeCase.dispose();
        }
        if (mIdentityHouseOwnerUseCase != null) {
            mIdentityHouseOwnerUseCase.dispose();
        }
        if (resendSubscriber != null) {
            resendSubscriber.dispose();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

}

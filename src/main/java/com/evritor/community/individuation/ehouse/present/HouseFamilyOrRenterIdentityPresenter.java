/*
 * Drives a form that collects a member name and phone number, allows submission only when both are
 * non-empty, and sends them through the identity use case. The view passes each field edit to
 * setMemberName or setMemberPhone, which update a flag and recompute the submit button state.
 * submit copies the latest name and phone into the use case before executing it with a
 * SubmitSubscriber. That subscriber closes the progress dialog and then either finishes the screen
 * and posts a home refresh event, or shows an error toast. destroy disposes the use case.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;
import android.text.TextUtils;

import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.individuation.ehouse.bean.HouseIdentityResultBean;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseFamilyOrRenterCase;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.net.exception.ApiException;
import com.evritor.community.utils.CacheUtils;
import com.module.oplus.R;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HouseFamilyOrRenterIdentityPresenter implements HouseFamilyOrRenterIdentityContract.Presenter {

    private final HouseFamilyOrRenterIdentityContract.View mView;
    private final IdentityHouseFamilyOrRenterCase mHouseFamilyOrRenterCase;
    /**
     * Both flags start true in the constructor, so submission stays disabled until each field has
     * received non-empty text.
     */
    private boolean isEmptyName;
    private boolean isEmptyPhone;

    private String name;
    private String phone;
    /**
     * Also assigned in the constructor; the members injector then replaces it with its provider's
     * value. It is used only to look up string resources.
     */
    @Inject
    Activity mActivity;

    @Inject
    public HouseFamilyOrRenterIdentityPresenter(HouseFamilyOrRenterIdentityContract.View view,
                                                IdentityHouseFamilyOrRenterCase houseFamilyOrRenterCase,
                                                Activity activity) {
        mView = view;
        mHouseFamilyOrRenterCase = houseFamilyOrRenterCase;
        isEmptyName = true;
        isEmptyPhone = true;
        mActivity=activity;

    }

    /**
     * Called by the members injector right after construction, which is how the view receives this
     * presenter; building the presenter without injection leaves the view unset.
     */
    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public void setMemberName(String name) {
        // TextUtils.isEmpty treats both null and "" as empty, so clearing a field disables
        // submission again.
        isEmptyName = TextUtils.isEmpty(name);
        this.name = name;
        checkSubmitEnable();
    }

    @Override
    public void setMemberPhone(String phone) {
        isEmptyPhone = TextUtils.isEmpty(phone);
        this.phone = phone;
        checkSubmitEnable();
    }

    private void checkSubmitEnable() {
        // Enabled only when neither flag is set; for example, name "A" with phone "" gives false.
        boolean isSubmitable = isEmptyName || isEmptyPhone ? false : true;
        mView.setSubmitEnable(isSubmitable);
    }

    @Override
    public void submit() {
        // name and phone are not re-checked here, so this relies on the view keeping the submit
        // button disabled while either field is empty.
        mView.showDialog();
        mHouseFamilyOrRenterCase.setName(name);
        mHouseFamilyOrRenterCase.setPhone(phone);
        mHouseFamilyOrRenterCase.execute(new SubmitSubscriber(), "");
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        if (mHouseFamilyOrRenterCase != null) {
            mHouseFamilyOrRenterCase.dispose();
        }
    }

    private final class SubmitSubscriber extends DisposableObserver<HouseIdentityResultBean> {
        @Override
        public void onNext(HouseIdentityResultBean resultBean) {
            mView.dimissDialog();
            mView.showToast(mActivity.getString(R.string.toast_identity_success_welcome_home));
            mView.finish();
            // After success, both caches store status "1" and a HomeRefreshEvent of type
            // "type_refresh_pass_code_fragment" goes to EventBus subscribers.
            CacheUtils.setStatus("1");
            LoginCacheUtil.setStatus("1");
            EventBus.getDefault().post(new HomeRefreshEvent("", "type_refresh_pass_code_fragment"));
        }

        @Override
        public void onError(Throwable e) {
            mView.dimissDialog();
            // Non-API errors and API errors without a code fall back to the generic network
            // message. Codes "006" and "005" show the server description as it is. Any other code
            // shows the description when it is non-empty, and otherwise the network message.
            if (e instanceof ApiException) {
                ApiException exception = (ApiException) e;
                String code = exception.getErrorCode();
                if (TextUtils.isEmpty(code)) {
                    mView.showToast(mActivity.getString(R.string.error_network));
                } else if (code.equals("006")) {
                    mView.showToast(exception.getErrorDescription());
                } else if (code.equals("005")) {
                    mView.showToast(exception.getErrorDescription());
                } else {
                    if (!TextUtils.isEmpty(exception.getErrorDescription())) {
                        mView.showToast(exception.getErrorDescription());
                    } else {
                        mView.showToast(mActivity.getString(R.string.error_network));
                    }
                }
            } else {
                mView.showToast(mActivity.getString(R.string.error_network));
            }
        }

        @Override
        public void onComplete() {

        }
    }
}

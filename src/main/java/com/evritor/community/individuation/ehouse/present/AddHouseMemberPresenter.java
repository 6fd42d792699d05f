/*
 * Drives the add-house-member screen. It tracks the name and phone typed into the view, enables
 * submit only when both are non-empty, and keeps a review type chosen by the identity toggle. On
 * submit it sends all three through the use case. The result comes back through an inner observer:
 * on success it closes the dialog, shows a toast and finishes the screen; on failure it shows an
 * error toast. The view is linked back to this presenter after construction, and destroy disposes
 * the pending request.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;
import android.text.TextUtils;

import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.bean.HouseIdentityResultBean;
import com.evritor.community.individuation.ehouse.http.rxcase.AddHouseMemberUseCase;
import com.evritor.community.net.exception.ApiException;
import com.module.oplus.R;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class AddHouseMemberPresenter implements AddHouseMemberContract.Presenter {

    private final AddHouseMemberUseCase mAddHouseMemberUseCase;
    private final AddHouseMemberContract.View mView;
    /**
     * Both flags start true, so submit stays disabled until each field has received a non-empty
     * value; the setters keep them in step with name and phone.
     */
    private boolean isEmptyName;
    private boolean isEmptyPhone;
    /**
     * Holds "2" when the lease identity is selected and "3" otherwise, and is passed as-is to the
     * use case.
     */
    private String reviewType;


    private String name;


    private String phone;

    private final HouseBean mHouseBean;

    /**
     * Also assigned in the constructor; the members injector then overwrites it with the
     * provider's Activity, which supplies the toast strings.
     */
    @Inject
    Activity mActivity;

    @Inject
    public AddHouseMemberPresenter(AddHouseMemberContract.View view,
                                   AddHouseMemberUseCase addHouseMemberUseCase,
                                   HouseBean houseBean,Activity activity) {
        this.mView = view;
        mAddHouseMemberUseCase = addHouseMemberUseCase;
        mHouseBean = houseBean;
        // These defaults match start(), which selects the lease identity, so a toggle the user
        // never touches submits "2".
        this.reviewType = "2";
        this.name = "";
        this.phone = "";
        this.isEmptyName = true;
        this.isEmptyPhone = true;
        mActivity = activity;
    }

    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showUnitName(mHouseBean.getUnitName());
        mView.selectIdentity(true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void setMemberName(String name) {
        // TextUtils.isEmpty treats both null and "" as empty, so clearing the field disables
        // submit again; text made only of spaces counts as filled.
        isEmptyName = TextUtils.isEmpty(name);
        this.name = name;
        checkEnable();
    }

    @Override
    public void setMemberPhone(String phone) {
        isEmptyPhone = TextUtils.isEmpty(phone);
        this.phone = phone;
        checkEnable();
    }

    private void checkEnable() {
        boolean isEnable = true;
        // Example: name "Li" with the phone still empty leaves isEmptyPhone true, so isEnable
        // becomes false and submit stays disabled.
        if (isEmptyName || isEmptyPhone) {
            isEnable = false;
        }
        mView.setSubmitEnable(isEnable);
    }

    @Override
    public void selectIdentity(boolean islease) {
        if (islease) {//租客
            reviewType = "2";
        } else {//家人
            reviewType = "3";
        }
        // The view is told only after the field is updated, so its selection matches the type that
        // will be submitted.
        mView.selectIdentity(islease);
    }

    @Override
    public void addHouseMemeber() {
        // Sends the last values received by the setters without checking them again; the submit
        // button's enabled state is the only gate on empty input.
        mView.showDialog();
        mAddHouseMemberUseCase.setReviewType(reviewType);
        mAddHouseMemberUseCase.setCustName(name);
        mAddHouseMemberUseCase.setCustPhone(phone);
        mAddHouseMemberUseCase.execute(new AddMemberSubscriber(), "");
    }

    @Override
    public void destroy() {
        if (mAddHouseMemberUseCase != null) {
            mAddHouseMemberUseCase.dispose();
        }
    }

    private final class AddMemberSubscriber extends DisposableObserver<HouseIdentityResultBean> {

        @Override
        public void onNext(HouseIdentityResultBean resultBean) {
            mView.dimissDialog();
            mView.showToast(mActivity.getString(R.string.toast_add_member_success));
            mView.finish();
        }

        @Override
        public void onError(Throwable e) {
            mView.dimissDialog();
            String msg;
            // An ApiException's description is preferred; a null or empty description, or any
            // other exception type, falls back to the generic failure string.
            if(e instanceof ApiException){
               msg = ((ApiException) e).getErrorDescription();
               if(TextUtils.isEmpty(msg)){
                   msg = mActivity.getString(R.string.toast_add_member_fail);
               }
            }else {
                msg = mActivity.getString(R.string.toast_add_member_fail);
            }
            mView.showToast(msg);
        }

        @Override
        public void onComplete() {

        }
    }
}

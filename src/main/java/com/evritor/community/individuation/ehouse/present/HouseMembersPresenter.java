/*
 * Loads and shows the members of one house and lets an owner delete members. start shows a loading
 * state and runs the members use case. MembersSubscriber then either fills the view with the unit
 * name, the member list and, for owners, the add-member entry, or reports a load failure. Deletion
 * takes two calls in order: showDeleteDialog records the member, then deleteHouseMember sends its
 * id and, on success, calls start again to reload the list.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;
import android.text.TextUtils;

import com.evritor.community.individuation.ehouse.bean.HouseAllMembersBean;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.bean.HouseMemberBean;
import com.evritor.community.individuation.ehouse.http.rxcase.DeleteHouseMemberUseCase;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.interactor.UseCase;
import com.evritor.community.net.exception.ApiException;
import com.evritor.community.utils.LogUtils;
import com.module.oplus.R;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class HouseMembersPresenter implements HouseMembersContract.Presenter {
    private static final String TAG ="HouseMembersPresenter" ;
    private final HouseMembersContract.View mView;
    private final UseCase mHouseMembersUseCase;
    private final HouseBean mHouseBean;
    private final DeleteHouseMemberUseCase mDeleteHouseMemberUseCase;
    /**
     * Holds the last non-empty members result; null until a load succeeds, and later failures do
     * not clear it.
     */
    private HouseAllMembersBean houseAllMenberBean;

    /**
     * Set only by showDeleteDialog for owners. deleteHouseMember reads it, so it must follow a
     * dialog shown for an owner.
     */
    private HouseMemberBean deleteMemberBean;

    @Inject
    Activity mActivity;

    @Inject
    public HouseMembersPresenter(HouseMembersContract.View view,
                                 UseCase houseMembersUseCase, HouseBean houseBean,
                                 DeleteHouseMemberUseCase deleteHouseMemberUseCase,
                                 Activity activity
                                 ) {
        mView = view;
        mHouseMembersUseCase = houseMembersUseCase;
        mHouseBean = houseBean;
        mDeleteHouseMemberUseCase = deleteHouseMemberUseCase;
        mActivity=activity;

    }

    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showLoading();
        mHouseMembersUseCase.execute(new MembersSubscriber(), "");
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void addHouseMember() {
        mView.addHouseMember(mHouseBean);
    }

    @Override
    public void showDeleteDialog(HouseMemberBean memberBean) {
        // Non-owners get no dialog, and the stored member stays unchanged.
        if (mHouseBean.isOwner()) {
            deleteMemberBean = memberBean;
            mView.showDeleteDialog(deleteMemberBean.getCustName());
        }
    }

    @Override
    public void deleteHouseMember() {
        mView.showDialog();
        mDeleteHouseMemberUseCase.setId(deleteMemberBean.getId());
        mDeleteHouseMemberUseCase.execute(new DeleteHouseMemberSubscriber(), "");
    }

    @Override
    public void destroy() {
        if (mHouseMembersUseCase != null) {
            mHouseMembersUseCase.dispose();
        }
        if (mDeleteHouseMemberUseCase != null) {
            mDeleteHouseMemberUseCase.dispose();
        }
    }

    public HouseAllMembersBean gethouseAllMembersBean() {
        return houseAllMenberBean;
    }

    private final class DeleteHouseMemberSubscriber extends DefaultObserver<String> {
        @Override
        public void onNext(String s) {
            mView.dimissDialog();
            // On success the whole list is fetched again instead of the entry being removed
            // locally.
            start();
            LogUtils.i(TAG, "onNext.....:" + s);
        }

        @Override
        public void onError(Throwable e) {
            mView.dimissDialog();
            // Any delete failure shows the generic network message, whatever the error type.
            mView.showToast(mActivity.getString(R.string.error_network));
            LogUtils.i(TAG, "onError....." + e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }

    private final class MembersSubscriber extends DisposableObserver<HouseAllMembersBean> {
        @Override
        public void onNext(HouseAllMembersBean bean) {
            // A null result reports failure with false. A result with a null or empty people list
            // reports it with true, the same flag used for API code "001".
            if (bean == null) {
                mView.loadFail(false);
                return;
            }

            if (bean.getPeoples() == null || bean.getPeoples().isEmpty()) {
                mView.loadFail(true);
                return;
            }

            houseAllMenberBean = bean;

            mView.hideLoading();
            // Project and unit names are joined with no separator.
            mView.showUnitName(bean.getProjectName() + bean.getUnitName());
            mView.showMembers(bean.getPeoples());
            mView.showAddMemberView(mHouseBean.isOwner());
        }

        @Override
        public void onError(Throwable e) {
            // Only an ApiException with code "001" passes true to loadFail. Missing codes, other
            // codes and non-API errors pass false.
            if (e instanceof ApiException) {
                ApiException exception = (ApiException) e;
                if (TextUtils.isEmpty(exception.getErrorCode())) {
                    mView.loadFail(false);
                } else if (exception.getErrorCode().equals("001")) {
                    mView.loadFail(true);
                } else {
                    mView.loadFail(false);
                }
            } else {
                mView.loadFail(false);
            }
        }

        @Override
        public void onComplete() {

        }
    }
}

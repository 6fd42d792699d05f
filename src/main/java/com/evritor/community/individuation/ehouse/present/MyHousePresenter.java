/*
 * Presenter for a list of houses. start shows loading and runs the injected use case with an empty
 * string argument. The inner observer turns the list it receives into either a shown list or a
 * failure on the view. The view gets its presenter through setPresenter, which injection calls
 * after construction, and destroy disposes the use case.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.interactor.UseCase;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 业主的房间
 */

public class MyHousePresenter implements MyHouseContract.Presenter {
    private final MyHouseContract.View mView;
    private final UseCase mHouseListCase;
    private List<HouseBean> mHouseBeanList;

    @Inject
    Activity mActivity;

    @Inject
    public MyHousePresenter(MyHouseContract.View view, UseCase useCase) {
        this.mView = view;
        this.mHouseListCase = useCase;//获取房间列表
        mHouseBeanList = new ArrayList<>();
    }

    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {

        mView.showLoading();
        getHouseList();
    }

    //获取房间列表
    private void getHouseList() {
        // A new observer is created on every call, including each repeated start.
        mHouseListCase.execute(new MyHouseSubscirber(), "");
    }



    @Override
    public void destroy() {
        // Guards against a null use case before disposing.
        if (mHouseListCase != null) {
            mHouseListCase.dispose();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    private final class MyHouseSubscirber extends DisposableObserver<List<HouseBean>> {


        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {
            // Every error reports false, while a null or empty list reports true, so the view can
            // tell a failed load from an empty result.
            mView.loadFail(false);
        }

        @Override
        public void onNext(List<HouseBean> housedetailBeen) {
            // Null and empty lists both count as no data; loading is hidden only in the success
            // branch.
            if (housedetailBeen == null || housedetailBeen.isEmpty()) {
                mView.loadFail(true);
            } else {
                mView.hideLoading();
                mView.showHouseList(housedetailBeen);
            }
        }
    }
}

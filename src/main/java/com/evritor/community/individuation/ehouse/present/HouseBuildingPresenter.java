/*
 * Loads the list of buildings for a house screen. start() shows a loading state and runs the
 * injected use case. Its observer shows the list when it has at least one item and otherwise
 * reports a failure. destroy disposes the use case.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.interactor.UseCase;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

public class HouseBuildingPresenter implements HouseBuildingContract.Presenter {

    private final HouseBuildingContract.View mView;
    /**
     * Declared with the base UseCase type, so the result has to match the List<HouseBuildingBean>
     * element type of the observer passed to execute.
     */
    private final UseCase mBuildingUseCase;

    @Inject
    public HouseBuildingPresenter(HouseBuildingContract.View view,
                                  UseCase mBuildingUseCase) {
        mView = view;
        this.mBuildingUseCase = mBuildingUseCase;
    }

    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showLoading();
        mBuildingUseCase.execute(new HouseBuildingSubscriber(), "");
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        if (mBuildingUseCase != null) {
            mBuildingUseCase.dispose();
        }
    }

    private final class HouseBuildingSubscriber extends DisposableObserver<List<HouseBuildingBean>> {

        @Override
        public void onNext(List<HouseBuildingBean> lst) {
            // A null or empty list calls loadFail(true), while an error calls loadFail(false), so
            // the view can tell an empty result from a failed request.
            if (lst != null && !lst.isEmpty()) {
                mView.hideLoading();
                mView.showBuildingList(lst);
            } else {
                mView.loadFail(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            mView.loadFail(false);
        }

        @Override
        public void onComplete() {

        }
    }
}

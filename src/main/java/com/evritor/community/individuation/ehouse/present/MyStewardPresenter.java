/*
 * Presenter for one or more stewards. start shows loading and runs the use case; its observer
 * stores the list, shows the first entry, and turns auto-play on only when there are two or more
 * entries. showCurrentSteward chooses the current entry by position, and callphone and
 * copyWechatId act on that entry, so they depend on a result having arrived first. resume and
 * pause switch auto-play by the same size rule, and destroy disposes the use case.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;

import com.evritor.community.individuation.ehouse.bean.StewardBean;
import com.evritor.community.interactor.UseCase;
import com.evritor.community.net.exception.ApiException;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;
import com.sina.weibo.sdk.utils.LogUtil;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的管家
 */

public class MyStewardPresenter implements MyStewardContract.Presenter {
    private static final String TAG = "MyStewardPresenter";
    private final MyStewardContract.View mView;
    private final UseCase mStewardUseCase;
    /**
     * Current steward: onNext sets it to the first item, showCurrentSteward replaces it, and
     * callphone and copyWechatId read it.
     */
    private StewardBean mStewardBean;

    /**
     * Stays null until the first non-empty result arrives, which is why resume checks it for null.
     */
    private List<StewardBean> mStewardBeanList;

    @Inject
    Activity mActivity;


    @Inject
    public MyStewardPresenter(MyStewardContract.View view, UseCase useCase) {
        this.mView = view;
        this.mStewardUseCase = useCase;//获取管家信息
    }

    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showLoading();
        mStewardUseCase.execute(new MyStewardSubscriber(), "");
    }

    @Override
    public void callphone() {
        mView.callPhone(mStewardBean.getTelephone());
    }

    @Override
    public void copyWechatId() {
        // The injected Activity serves both as the clipboard context and as the source of the
        // toast text.
        Utils.copyToClipBoard(mActivity, mStewardBean.getWechatid());
        mView.showToast(mActivity.getString(R.string.copy_wechat_id_success));
    }

    //显示哪里管家
    @Override
    public void showCurrentSteward(int pos) {
        // 取模防止错误位置
        mStewardBean = mStewardBeanList.get(pos % mStewardBeanList.size());

        // The modulo above maps any non-negative pos onto the list; for example, pos 5 with 3
        // stewards selects index 2, and that steward is shown.
        mView.showStewardBean(mStewardBean);
    }

    @Override
    public void resume() {
        // Auto-play needs at least two stewards; a null list or a single entry turns it off.
        if (mStewardBeanList != null && mStewardBeanList.size() > 1) {
            //  开始倒计时
            mView.startAutoPlay(true);
        } else {
            //  关闭倒计时
            mView.startAutoPlay(false);
        }
    }

    @Override
    public void pause() {
        //  关闭倒计时
        mView.startAutoPlay(false);
    }
    @Override
    public void destroy() {
        if (mStewardUseCase != null) {
            mStewardUseCase.dispose();
        }
    }

    private class MyStewardSubscriber extends DisposableObserver<List<StewardBean>> {

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {
            if(e instanceof ApiException){
                // An ApiException with code "800" reports true and also shows the identity dialog;
                // any other code, or any other exception, reports false.
                if(((ApiException) e).getErrorCode().equals("800")){
                    mView.loadFail(true);
                    mView.showIdentityDialog();//未认证弹框
                }else{
                    mView.loadFail(false);
                }
            }else{
                mView.loadFail(false);
            }
            // Logged after the view is updated, for every kind of error.
            LogUtil.e(TAG, "onError:" + e.toString());
        }

        @Override
        public void onNext(List<StewardBean> stewardBeen) {

            if (stewardBeen != null && !stewardBeen.isEmpty()) {
                // The list is stored only when it is non-empty, so showCurrentSteward and resume
                // never see an empty stored list.
                mStewardBeanList = stewardBeen;
                mView.hideLoading();
                mStewardBean = stewardBeen.get(0);
                mView.showStewardBean(mStewardBean);//显示第一个
                mView.showStewardList(stewardBeen);

                // Passes true when there is at most one steward: 1 item gives true, and 3 items
                // give false.
                mView.showIndicator(stewardBeen.size() <= 1);//显示指示器

                if (stewardBeen.size() <= 1) {
                    mView.startAutoPlay(false);//不开启轮播
                } else {
                    mView.startAutoPlay(true);//开启轮播
                }
            } else {//无管家数据
                mView.loadFail(true);
            }
        }
    }
}

/*
 * Base fragment that inflates the layout a subclass names in getLayoutRes and keeps the host
 * activity from onAttach. Once the activity is created, it calls the subclass hooks initView,
 * initData and initListener on the inflated root, in that order.
 */
package com.evritor.community.wallet.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment2018 extends Fragment {

    /**
     * Holds the activity this fragment instance was attached to, and getSafeActivity returns that
     * one.
     */
    Activity mActivity;//上下文
    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // framework adds the view itself.
        mRootView = inflater.inflate(getLayoutRes(), container, false);
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hooks run only when onCreateView produced a view, and always in the order view,
        // data, listener, so listeners can rely on views and data being ready.
        if (mRootView != null) {
            initView(mRootView);
            initData(mRootView);
            initListener(mRootView);
        }
    }

    public Activity getSafeActivity() {
        return mActivity;
    }


    /**
     * 初始化界面
     *
     * @param rootView 父View
     */
    protected abstract void initView(View rootView);

    /**
     * 初始化数据
     *
     * @param rootView 父View
     */
    protected abstract void initData(View rootView);

    /**
     * 初始化监听
     *
     * @param rootView 父View
     */
    protected abstract void initListener(View rootView);

    /**
     * Must return a valid layout resource id, because onCreateView inflates it directly.
     */
    protected abstract int getLayoutRes();

}

/*
 * Base fragment that reports page start and end to StatService outside debug builds and offers a
 * loading dialog. The host Activity is cached in onAttach and the dialog is created in onCreate.
 * showLoadingDialog and dissmissLoadingDialog share the mLoadingShowing flag so repeated calls
 * don't stack dialogs.
 */
package com.evritor.community;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.utils.ConfigUtils;

/**
 * 公用基本fragment类
 */
public class BaseFragment extends Fragment {
    protected LoadingDialogFragment loadingDialog;
    /**
     * Set when show() is called. show() only commits a transaction, so isAdded() stays false until
     * it runs, and this flag blocks a second show in that gap.
     */
    private boolean mLoadingShowing;
    private String mPageName;
    Activity mActivity;
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity. The field is never
        // cleared, so getSafeActivity still returns it after detach.
        mActivity = (Activity)context;
    }

    public Activity getSafeActivity(){
        return mActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogFragment();
    }
    @Override
    public void onResume() {
        super.onResume();
        if(!ConfigUtils.isDebug()) {
            StatService.onPageStart(getContext(), getStatPageName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(!ConfigUtils.isDebug()) {
            StatService.onPageEnd(getContext(), getStatPageName());
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isAdded() && !mLoadingShowing) {
            loadingDialog.show(getFragmentManager(), "loading");
            mLoadingShowing = true;
        }
    }

    public void dissmissLoadingDialog() {
        if (loadingDialog != null && (loadingDialog.isAdded() || mLoadingShowing))
            loadingDialog.dismiss();
        // Reset even when loadingDialog is null, so a later show is not blocked.
        mLoadingShowing = false;
    }
    protected void setStatPageName(String name) {
        mPageName = name;
    }

    private String getStatPageName() {
        return  TextUtils.isEmpty(mPageName) ? getClass().getName() : mPageName;
    }
}

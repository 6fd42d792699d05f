/*
 * Base fragment that delays view setup until the fragment is both created and visible to the user,
 * and holds a requested display status until it can be shown. onActivityCreated and
 * setUserVisibleHint each check the isCreate, isVisible and isInit flags, so initView runs once
 * per view and showView runs each time the fragment becomes visible. setViewByStatus applies a
 * status at once when shown, or stores it in mViewStatus for the next showView. Page start and end
 * events go to StatService outside debug builds, named by setStatPageName or by the class name.
 */
package com.evritor.community.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.utils.ConfigUtils;

/**
 * Fragment 基类，统一管理Fragment状态
 *
 */
public abstract class BaseFragment extends Fragment {

    /**
     * A new dialog is created in every onCreate. Show and dismiss check the dialog's fragment
     * manager, which is set as soon as show commits, so the dialog is never added twice or
     * dismissed when not shown.
     */
    protected LoadingDialogFragment loadingDialog;

    /**
     * Set once the activity is created and cleared with the view, so initView runs again for a
     * recreated view.
     */
    private boolean isCreate = false;
    private boolean isVisible = false;
    private boolean isInit = false;

    /**
     * Status codes passed to showView(int); STATUS_NONE is also used when no status is waiting.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_CHECKING = 4;
    public static final int STATUS_PASS = 5;
    public static final int STATUS_OTHER = 6;
    /**
     * 页面不可见时缓存待显示的状态
     */
    private int mViewStatus = STATUS_NONE;

    private String mPageName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogFragment();
    }


    public void showLoadingDialog() {
        if (loadingDialog != null && loadingDialog.getFragmentManager() == null) {
            loadingDialog.show(getFragmentManager(), "loading");
        }
    }

    public void dissmissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.getFragmentManager() != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.isCreate = true;
        // Covers a fragment that became visible before its activity was created; the waiting
        // status is then shown right after initView.
        if (isVisible && isCreate && !isInit) {
            initView();
            isInit = true;
            showView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ConfigUtils.isDebug()) {
            StatService.onPageStart(getContext(), getStatPageName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!ConfigUtils.isDebug()) {
            StatService.onPageEnd(getContext(), getStatPageName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these makes the next visible, created state run initView again on the new view.
        isCreate = false;
        isInit = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // Becoming visible after creation initialises the view once and then shows the waiting
        // status, or STATUS_NONE when none is stored.
        if (isVisible && isCreate) {
            if (!isInit) {
                initView();
                isInit = true;
            }
            showView();
        }
        // Leaving view calls resetView only when the view has been initialised.
        if (!isVisible && isInit) {
            resetView();
        }
    }

    /**
     * 异步更新 view 的状态，保证 view 更新
     * 必须在当前 fragment 的 setUserVisibleHint(boolean isVisibleToUser) 方法调用后才可以显示,否则缓存在mViewStatus中
     */
    public void setViewByStatus(int status) {
        // Example: a call with STATUS_EMPTY while hidden stores 2; when the fragment becomes
        // visible after creation, showView reads 2, resets the cache to 0 and calls showView(2).
        if (isShow()) {
            mViewStatus = STATUS_NONE;
            showView(status);
        } else {
            mViewStatus = status;
        }
    }

    private boolean isShow() {
        return isVisible && isInit;
    }

    private void showView() {
        int status = mViewStatus;
        // The stored status is consumed, so it is shown once and later visible periods start from
        // STATUS_NONE.
        mViewStatus = STATUS_NONE;
        showView(status);
    }

    protected void setStatPageName(String pageName) {
        mPageName = pageName;
    }

    private String getStatPageName() {
        // An empty or unset name falls back to the fully qualified class name.
        return TextUtils.isEmpty(mPageName) ? this.getClass().getName() : mPageName;
    }

    /***
     * 初始化 view 的数据
     */
    public abstract void initView();

    /***
     * 根据不同的状态初始化相应的界面
     */
    public abstract void showView(int mViewStatus);

    /***
     * 当隐藏当前的 fragment 时，重置 view
     */
    public abstract void resetView();
}

/*
 * After the parent has built the top bar, inflates the subclass's layout and appends it under the
 * bar. It then calls the subclass hooks in a fixed order: view setup, data, then listeners, each
 * receiving the same root view and saved state.
 */
package com.evritor.community.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class BaseTopbarWorkActivity extends BaseTopBarActvitiy {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, getLayoutRes(), null);
        mRootLinearLayout.addView(view);
        initView(view, savedInstanceState);
        initData(view, savedInstanceState);
        initListener(view, savedInstanceState);
    }

    /**
     * 得到布局文件id
     */
    protected abstract int getLayoutRes();

    /**
     * 初始化控件
     */
    protected abstract void initView(View root, Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData(View root, Bundle savedInstanceState);

    /**
     * 初始化监听
     */
    protected abstract void initListener(View root, Bundle savedInstanceState);
}

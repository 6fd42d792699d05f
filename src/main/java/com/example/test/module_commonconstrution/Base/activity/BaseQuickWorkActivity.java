/*
 * Template activity whose onCreate, after the superclass setup, sets the layout from getLayouRes
 * and then calls initView, initData and initListener in that fixed order.
 */
package com.example.test.module_commonconstrution.Base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class BaseQuickWorkActivity extends BaseMethodActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayouRes());
        // setContentView has already run here, so subclasses can look up views in initView.
        initView(savedInstanceState);
        initData();
        initListener();
    }

    protected abstract int getLayouRes();
    protected abstract void initView(Bundle savedInstanceState);
    protected abstract void initData();
    protected abstract void initListener();

}

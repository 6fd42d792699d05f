/*
 * A popup that only inflates the popupwindow_double_select layout. Its view, listener and
 * pre-content hooks are empty, so it adds no behaviour beyond the base class.
 */
package com.evritor.community.popupwindow;

import android.app.Activity;
import android.view.View;

import com.module.oplus.R;

public class DoubleSelectPopupwindow extends BasePopupWindow {
    public DoubleSelectPopupwindow(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.popupwindow_double_select;
    }

    @Override
    protected void initView(View conentView) {

    }

    @Override
    protected void initListener(View conentView) {

    }

    @Override
    protected void preSetContentView(Activity mActivity, View conentView) {

    }
}

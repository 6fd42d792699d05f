/*
 * Base AppCompat activity that adds a loading dialog, driven by explicit fragment transactions, to
 * the usual lifecycle duties. Those duties are Calligraphy context wrapping, default resource
 * configuration, ActivityUtils registration, StatService page timing and an empty-token check on
 * resume. The dialog is created in onCreate. showLoadingDialog and dissmissLoadingDialog
 * coordinate through dialogIsAdd, which records a requested add even before its transaction has
 * executed. onDestroy dismisses the dialog before unregistering the activity.
 */
package com.evritor.community;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.github.johnpersano.supertoasts.SuperToast;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseNormalAppCompatActivity extends AppCompatActivity {
    protected boolean clearToast = true;
    //是否需要检验token是否过期。
    protected boolean checkToken = true;
    protected LoadingDialogFragment loadingDialog;
    /**
     * True from the moment an add is committed until a dismiss or remove is issued; isAdded()
     * alone lags behind because commits run later.
     */
    private boolean dialogIsAdd = false;
    private String mPageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogFragment();
        ActivityUtils.getInstance().addActivity(BaseNormalAppCompatActivity.this);
        LogUtils.e("BASE", "add size:" + ActivityUtils.getInstance().size());
        printMEM();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        // Every call resets the shared Resources to a default Configuration, so a larger system
        // font scale is replaced by 1.
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!ConfigUtils.isDebug()) {
            StatService.onPageStart(this, getStatPageName());
        }
        // Skipped when a subclass clears checkToken; otherwise an empty cached token triggers
        // Utils.loginTimeout on each resume.
        if (checkToken) {
            if (TextUtils.isEmpty(CacheUtils.getToken()))
                Utils.loginTimeout(BaseNormalAppCompatActivity.this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(!ConfigUtils.isDebug()) {
            StatService.onPageEnd(this, getStatPageName());
        }
    }

    @Override
    protected void onDestroy() {
        if (clearToast) {
            SuperToast.cancelAllSuperToasts();
        }
        // Called before unregistering and before super.onDestroy, so a visible dialog is dismissed
        // and a pending add gets a queued removal while the activity is still alive.
        dissmissLoadingDialog();
        ActivityUtils.getInstance().removeActivity(BaseNormalAppCompatActivity.this);
        LogUtils.e("BASE", "remove size:" + ActivityUtils.getInstance().size());
        printMEM();
        super.onDestroy();
    }
    //不保存状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
    private void printMEM(){
        int maxMemory = (int)Runtime.getRuntime().maxMemory();
        int totalmem = (int)Runtime.getRuntime().totalMemory();
        int freemem = (int)Runtime.getRuntime().freeMemory();
        // Bytes become whole megabytes by integer division, e.g. 536870912 logs as 512.
        LogUtils.e("MEM","M:"+maxMemory/1024/1024+","+totalmem/1024/1024+","+freemem/1024/1024);
    }

    public void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isAdded() && !dialogIsAdd) {
            dialogIsAdd = true;
            // also while a screen above this one is shown (this one stopped), as dismissing allows
            getSupportFragmentManager().beginTransaction().add(loadingDialog, "loading").commitAllowingStateLoss();
        }
    }

    public void dissmissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isAdded() && dialogIsAdd) {
            // A visible dialog is dismissed normally. One that is added but not shown, for example
            // after onStop, uses dismissAllowingStateLoss so saved state cannot make it throw.
            if(loadingDialog.isVisible()) {
                loadingDialog.dismiss();
            }else{
                loadingDialog.dismissAllowingStateLoss();
            }
            dialogIsAdd = false;
        } else if (loadingDialog != null && dialogIsAdd) {
            // The add transaction has not run yet; queue the removal so it runs right after it.
            getSupportFragmentManager().beginTransaction().remove(loadingDialog).commitAllowingStateLoss();
            dialogIsAdd = false;
        }
    }
    protected void setStatPageName(String name) {
        mPageName = name;
    }

    private String getStatPageName() {
        return  TextUtils.isEmpty(mPageName) ? getClass().getName() : mPageName;
    }
}

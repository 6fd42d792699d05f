/*
 * Base swipe-back activity that owns a loading dialog and ties network requests to its lifecycle.
 * It also does Calligraphy wrapping, default resource configuration, ActivityUtils registration,
 * StatService resume and pause reporting and the empty-token check. Volley requests tagged with
 * the action of the last bound task are cancelled in onStop, and OkGo requests tagged with this
 * activity are cancelled in onDestroy. The dialog is created in onCreate and guarded by
 * dialogIsAdd.
 */
package com.evritor.community;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.app.MyApplication;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.views.swipeback.base.SwipBackAppCompatActivity;
import com.github.johnpersano.supertoasts.SuperToast;
import com.lzy.okgo.OkGo;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseSwipBackAppCompatActivity extends SwipBackAppCompatActivity {
    protected boolean clearToast = true;
    //是否需要检验token是否过期。
    protected boolean checkToken = true;
    /**
     * Holds only the action of the most recent bindVolleyRequestLife call; null until one is made.
     */
    private String mVollyTag;
    protected LoadingDialogFragment loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogFragment();

        ActivityUtils.getInstance().addActivity(this);
        LogUtils.e("BASE", "add size:" + ActivityUtils.getInstance().size());
        printMEM();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    /**
     * 依赖对象
     * @return module
     */
    protected ActivityModule getActivityModule() {
        // Builds a new ActivityModule on each call rather than caching one.
        return new ActivityModule(this);
    }

    public void addFragment(int layout,Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(layout, fragment);
        // Allowed after state is saved, so the add is not recorded in any saved state and may be
        // lost on recreation.
        transaction.commitAllowingStateLoss();

    }
    //避免字体随系统设置放大
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        // Each call resets the shared configuration to defaults, font scale 1, before returning.
        return resources;
    }
    @Override
    public void onResume() {
        super.onResume();
        if(!ConfigUtils.isDebug()) {
            StatService.onResume(this);
        }
        //需要检验token的才检验token；
        if(checkToken&&TextUtils.isEmpty(CacheUtils.getToken()))
            Utils.loginTimeout(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(!ConfigUtils.isDebug()) {
            StatService.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        if(clearToast){
            SuperToast.cancelAllSuperToasts();
        }
        // Dismissed first, while the activity is still alive, so the dialog fragment goes before
        // super.onDestroy.
        dissmissLoadingDialog();
        ActivityUtils.getInstance().removeActivity(this);
        LogUtils.e("BASE","remove size:"+ActivityUtils.getInstance().size());
        super.onDestroy();
        printMEM();
        // Runs after super.onDestroy and cancels OkGo requests whose tag is this activity
        // instance.
        OkGo.getInstance().cancelTag(this);
    }
    //不保存状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    private void printMEM(){
        int maxMemory = (int)Runtime.getRuntime().maxMemory();
        int totalmem = (int)Runtime.getRuntime().totalMemory();
        int freemem = (int)Runtime.getRuntime().freeMemory();
        LogUtils.e("MEM","M:"+maxMemory/1024/1024+","+totalmem/1024/1024+","+freemem/1024/1024);
    }

    /**
     * Set before show(). show() only commits a transaction and isAdded() stays false until it
     * executes, so the flag blocks a second show in that window.
     */
    private boolean dialogIsAdd = false;
    public void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isAdded() && !dialogIsAdd) {
            dialogIsAdd = true;
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    public void dissmissLoadingDialog() {
        if (loadingDialog != null && dialogIsAdd) {
            if(loadingDialog.isAdded() && loadingDialog.isVisible()) {
                loadingDialog.dismiss();
            }else{
                // Used when the dialog is not visible or its show transaction has not run yet,
                // where dismiss() could throw because state is already saved.
                loadingDialog.dismissAllowingStateLoss();
            }
            dialogIsAdd = false;
        }
    }

    /**
     * 绑定Volley请求的生命周期
     * @param task
     */
    public void bindVolleyRequestLife(BaseElement task) {
        // Each call replaces the stored tag; onStop cancels only requests matching this latest
        // action.
        mVollyTag = task.getAction();
    }

    @Override
    protected void onStop() {
        if(mVollyTag != null) {
            // Cancelled before super.onStop, so requests under this tag deliver no responses once
            // the screen stops.
            MyApplication.getInstance().getRequestQueue().cancelAll(mVollyTag);
        }
        super.onStop();
    }

}

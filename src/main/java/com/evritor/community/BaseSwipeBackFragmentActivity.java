/*
 * Base swipe-back FragmentActivity that wraps its context for Calligraphy, forces a default
 * resource configuration, and passes itself to ActivityUtils in onCreate and onDestroy. It reports
 * resume and pause to StatService unless ConfigUtils reports a debug build. Each resume also calls
 * Utils.loginTimeout when checkToken is true and the cached token is empty.
 */
package com.evritor.community;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.views.swipeback.base.SwipeBackFragmentActivity;
import com.github.johnpersano.supertoasts.SuperToast;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseSwipeBackFragmentActivity extends SwipeBackFragmentActivity {
    /**
     * Subclasses clear it to keep SuperToasts on screen after this activity is destroyed.
     */
    protected boolean clearToast = true;
    //是否需要检验token是否过期。
    protected boolean checkToken = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.getInstance().addActivity(this);
        LogUtils.e("BASE","add size:"+ActivityUtils.getInstance().size());
        printMEM();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pure delegation; FragmentActivity forwards results to fragments, so overrides must keep
        // the super call.
        super.onActivityResult(requestCode, resultCode, data);
    }
//避免字体随系统设置放大
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        // Reapplied on every call, so a larger system font scale is reset to 1 before any lookup
        // uses these Resources.
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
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
        ActivityUtils.getInstance().removeActivity(this);
        LogUtils.e("BASE","remove size:"+ActivityUtils.getInstance().size());
        super.onDestroy();
        printMEM();
    }

    private void printMEM(){
        int maxMemory = (int)Runtime.getRuntime().maxMemory();
        int totalmem = (int)Runtime.getRuntime().totalMemory();
        int freemem = (int)Runtime.getRuntime().freeMemory();
        // Whole megabytes by integer division, e.g. 104857600 bytes logs as 100.
        LogUtils.e("MEM","M:"+maxMemory/1024/1024+","+totalmem/1024/1024+","+freemem/1024/1024);
    }

}

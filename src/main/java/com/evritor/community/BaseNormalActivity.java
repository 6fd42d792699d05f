/*
 * Base AppCompat activity that wraps its context for Calligraphy, pins resources to a default
 * configuration, and passes itself to ActivityUtils in onCreate and again in onDestroy. On resume
 * it reports to StatService outside debug builds and, when checkToken is set and the cached token
 * is empty, calls Utils.loginTimeout. onPause ends the same StatService session and page. Memory
 * figures are logged at creation and after destruction.
 */
package com.evritor.community;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.github.johnpersano.supertoasts.SuperToast;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseNormalActivity extends AppCompatActivity {
    /**
     * When true, onDestroy cancels all SuperToasts; subclasses set it false to keep them showing.
     */
    protected boolean clearToast = true;
    //是否需要检验token是否过期。
    protected boolean checkToken = true;
    private String mPageName;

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
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        // Overwrites the shared Resources on every call with a default Configuration, whose font
        // scale is 1, so a larger system font setting does not enlarge text.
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
        // Runs after the token check, so page timing starts even when loginTimeout was triggered.
        if(!ConfigUtils.isDebug()) {
            StatService.onPageStart(this, getStatPageName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(!ConfigUtils.isDebug()) {
            StatService.onPause(this);
        }
        if(!ConfigUtils.isDebug()) {
            StatService.onPageEnd(this, getStatPageName());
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
        // Integer division turns bytes into whole megabytes, e.g. 268435456 bytes logs as 256, in
        // the order max, total, free.
        LogUtils.e("MEM","M:"+maxMemory/1024/1024+","+totalmem/1024/1024+","+freemem/1024/1024);
    }
    protected void setStatPageName(String name) {
        mPageName = name;
    }

    private String getStatPageName() {
        return  TextUtils.isEmpty(mPageName) ? getClass().getName() : mPageName;
    }
}

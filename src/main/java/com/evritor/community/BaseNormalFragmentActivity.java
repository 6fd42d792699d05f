/*
 * Base FragmentActivity without a loading dialog or per-page names. It wraps the context for
 * Calligraphy, forces a default resource configuration, passes itself to ActivityUtils in onCreate
 * and onDestroy, and reports resume and pause to StatService outside debug builds. Resume also
 * calls Utils.loginTimeout when checkToken is set and the cached token is empty.
 */
package com.evritor.community;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.github.johnpersano.supertoasts.SuperToast;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseNormalFragmentActivity extends FragmentActivity {
    /**
     * Cleared by subclasses that want their SuperToasts to stay after this activity's onDestroy.
     */
    protected boolean clearToast = true;
    //是否需要检验token是否过期。
    protected boolean checkToken = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.getInstance().addActivity(this);
        LogUtils.e("BASE", "add size:" + ActivityUtils.getInstance().size());
        printMEM();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates; FragmentActivity forwards results to its fragments, so overrides should
        // keep the super call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        // Applied on every call, replacing any system font scale with the default of 1 so text
        // size stays fixed.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ConfigUtils.isDebug()) {
            StatService.onResume(this);
        }
        if (checkToken) {
            if (TextUtils.isEmpty(CacheUtils.getToken()))
                Utils.loginTimeout(BaseNormalFragmentActivity.this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!ConfigUtils.isDebug()) {
            StatService.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (clearToast) {
            SuperToast.cancelAllSuperToasts();
        }
        ActivityUtils.getInstance().removeActivity(this);
        LogUtils.e("BASE", "remove size:" + ActivityUtils.getInstance().size());
        // Unregistration and logging happen before super.onDestroy; the memory log comes after it.
        super.onDestroy();
        printMEM();
    }

    private void printMEM() {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int totalmem = (int) Runtime.getRuntime().totalMemory();
        int freemem = (int) Runtime.getRuntime().freeMemory();
        // Megabytes come from integer division, so 1572864 bytes logs as 1 and the remainder is
        // dropped.
        LogUtils.e("MEM", "M:" + maxMemory / 1024 / 1024 + "," + totalmem / 1024 / 1024 + "," + freemem / 1024 / 1024);
    }
}

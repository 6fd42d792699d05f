/*
 * Application subclass that stores itself in a static field when the process creates it, then
 * initializes the OkGo HTTP client with itself before any request can run.
 */
package com.example.test.module_commonconstrution.Base;

import android.support.multidex.MultiDexApplication;

import com.lzy.okgo.OkGo;

import okhttp3.OkHttpClient;

public class BaseApplication extends MultiDexApplication {

    static BaseApplication mBaseApplication ;
    private OkHttpClient.Builder mBuilder ;

    @Override
    public void onCreate() {
        super.onCreate();
        mBaseApplication = this ;
        //必须调用初始化
        OkGo.getInstance().init(this);

    }

    /**
     * Returns the instance stored in onCreate; before onCreate runs the static field is still
     * null.
     */
    public static BaseApplication getApplication(){
        return mBaseApplication ;
    }
    public OkHttpClient.Builder getOkhttpBuilder(){
        return mBuilder ;
    }


}

package com.evritor.community.app;

import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.evritor.community.download.BaseElement;
import com.evritor.community.models.FunctionCacheUtil;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.push.PushNotification;
import com.evritor.community.push.SoundUtils;
import com.evritor.community.utils.ImageLoadUtils;
import com.evritor.community.utils.LanguageUtils;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.example.test.module_commonconstrution.Base.BaseApplication;

import java.io.File;
import java.lang.reflect.Method;

/**
 * The app's Application: holds the Volley request queue that all screens send through.
 */
public class MyApplication extends BaseApplication {
    public static final String TAG = "MyApplication";
    /** The route tables that arouter-compiler makes, and those of the ARouter library itself. */
    private static final String[] ROUTES = {"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app"};
    private static MyApplication mInstance;
    private RequestQueue mRequestQueue;

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mInstance = this;
        registerRoutes();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // the saved language, before the start's first request (the auto-login's module tree) sends it
        LanguageUtils.initLanguage(this);
        // Fresco's image pipeline and views, set up as Fresco.initialize does, without loading native libraries
        ImagePipelineFactory.initialize(this);
        SimpleDraweeView.initialize(new PipelineDraweeControllerBuilderSupplier(this));
        LoginModel.getInstance().init(this);
        LoginCacheUtil.init(this);
        FunctionCacheUtil.init(this);
        PushNotification.init(this);
        SoundUtils.getInstance().init(this);
        ImageLoadUtils.getInstance().init(this);
    }

    /**
     * Hands ARouter the generated route tables before ARouter.init, as its build plug-in would do; without it ARouter
     * looks for them by scanning the app's dex files.
     */
    private static void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTES) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        if (req.getTag() == null) {
            req.setTag(TAG);
        }
        getRequestQueue().add(req);
    }

    /** Cancels the requests tagged with the tag; for an element, those tagged with its action. */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null && tag != null) {
            mRequestQueue.cancelAll(tag instanceof BaseElement ? ((BaseElement) tag).getAction() : tag);
        }
    }
}

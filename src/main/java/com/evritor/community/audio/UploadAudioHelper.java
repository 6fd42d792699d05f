/*
 * Builds a shared OkHttp client and Retrofit service for audio uploads, and exposes each upload as
 * an Rx stream of the server's string payload. The synchronized newInstance creates the helper
 * once, and its constructor runs init, which stores the client and API in static fields. Each
 * request passes a parameter interceptor, which appends app, user and device query parameters. It
 * also passes a cache interceptor, which forces cache use when offline and rewrites cache headers
 * when online. uploadImage sends the body and applies handleHttpStringResult, so server error
 * codes arrive as Rx errors.
 */
package com.evritor.community.audio;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.evritor.community.app.MyApplication;
import com.evritor.community.net.UploadAudioApi;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sina.weibo.sdk.utils.NetworkHelper;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadAudioHelper {
    private static UploadAudioHelper sMUploadAudioHelper;

    /**
     * Set in init and must be built before getUploadApiService reads it.
     */
    private static OkHttpClient uploadClient;
    private static UploadAudioApi mUploadAudioApi;

    private UploadAudioHelper() {
        init();
    }


    /**
     * Synchronizing the method stops two threads from both seeing null and running init twice.
     */
    public static synchronized UploadAudioHelper newInstance() {
        if (sMUploadAudioHelper == null) {
            sMUploadAudioHelper = new UploadAudioHelper();
        }
        return sMUploadAudioHelper;
    }

    public Observable<String> uploadImage(RequestBody body) {
        return mUploadAudioApi.uploadAudio(body).compose(RxUtil.handleHttpStringResult());
    }

    private void init() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // apk debug 状态使用的拦截器，打印http请求信息
        if (ConfigUtils.isDebug()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // BODY logs headers and full bodies of every call, uploaded audio included.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
        }

        // apk 所有Http请求的拦截器，设置额外一些网络参数
        builder.addInterceptor(getCommonParameterInterceptor());
        // 在线网络请求使用的拦截器，设置
        File httpCacheDirectory = new File(ConfigUtils.PATH_NET_CACHE);
        int cacheSize = 50 * 1024 * 1024; // 50 MiB
        // The disk cache holds up to 52,428,800 bytes (50 × 1024 × 1024), and FORCE_CACHE reads
        // from it when offline.
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        Interceptor cacheInterceptor = getCacheInterceptor();
        // 在线的网络缓存拦截器
        builder.cache(cache);
        // As a network interceptor it rewrites server responses before they are cached. As an
        // application interceptor it also applies the offline FORCE_CACHE rewrite, since only
        // application interceptors run when a reply comes from the cache.
        builder.addNetworkInterceptor(cacheInterceptor);
        builder.addInterceptor(cacheInterceptor);

        // Connecting gives up after 10 s, and reading and writing after 20 s each.
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);

        builder.writeTimeout(20L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);

        // 构建网络请求client
        uploadClient = builder.build();
        // 构建API
        mUploadAudioApi = getUploadApiService();
    }


    /**
     * 获取上传音频文件的服务
     */
    private UploadAudioApi getUploadApiService() {

        Retrofit.Builder builder = new Retrofit.Builder();
        // Relative paths in UploadAudioApi resolve against this base URL, which Retrofit requires
        // to end in a slash.
        builder.baseUrl(ConfigUtils.SERVER_AUDIO_UPLOAD);
        return builder.client(uploadClient)
                .addConverterFactory(GsonConverterFactory.create())   // GSON 转型插件
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // RxJava 配合使用插件
                .build().create(UploadAudioApi.class);                // 解析网络请求接口
    }

    /**
     * 缓存拦截器，限制网络缓存的时间
     */
    public static Interceptor getCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // When offline, FORCE_CACHE makes OkHttp answer only from the cache, and it
                // returns a 504 response when nothing is stored.
                if (!isConnected(MyApplication.getInstance().getApplicationContext())) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }


                Response originalResponse = chain.proceed(request);
                if (isConnected(MyApplication.getInstance().getApplicationContext())) {
                    //有网络,改动缓存时间
                    int maxAge = 0;
                    // 有网络时, 不缓存, 最大保存时长为0
                    originalResponse = originalResponse.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    //没网络时 设置缓存超时时间7天
                    int maxSaleAge = 60 * 60 * 24 * 7; //最大7天
                    originalResponse.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxSaleAge)
                            .removeHeader("Pragma")
                            .build();
                }

                return originalResponse;
            }
        };
    }

    /**
     * 通用参数拦截器，在每次网络请求都会添加固定的参数，比如说版本号
     */
    public static Interceptor getCommonParameterInterceptor() {
        // Rebuilds each request's URL with extra query parameters and proceeds with the copy.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                request.method();
                request.headers();

                HttpUrl originalHttpUrl = request.url();
                // sys_source is always 2; user, project and token are added only when their cached
                // values are non-empty.
                HttpUrl.Builder urlBuilder = originalHttpUrl.newBuilder()
                        //客户端标识
                        .addQueryParameter("sys_source", "2");
                //用户ID
                if (!TextUtils.isEmpty(CacheUtils.getUserId())) {
                    urlBuilder.addQueryParameter("sys_userId", CacheUtils.getUserId());
                }
                //物业ID
                if (!TextUtils.isEmpty(CacheUtils.getProjectId())) {
                    urlBuilder.addQueryParameter("sys_projectId", CacheUtils.getProjectId());
                }
                if (!TextUtils.isEmpty(CacheUtils.getToken())) {
                    urlBuilder.addQueryParameter("token", CacheUtils.getToken());
                }
                //手机相关信息
                String info = "";
                // info joins a fixed prefix, Android release, app version and device model with |.
                // The UTF-8 round trip leaves the text unchanged, and addQueryParameter
                // percent-encodes it.
                String infoSource = "AndroidEHouse" + "|" + Build.VERSION.RELEASE + "|"
                        + CacheUtils.getAppVersion() + "|" + Build.MODEL;
                try {
                    info = new String(infoSource.getBytes("utf-8"), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                urlBuilder.addQueryParameter("info", info);
                HttpUrl url = urlBuilder.build();

                Request.Builder requestBuilder = request.newBuilder()
                        .url(url);
                Request newRequest = requestBuilder.build();
                return chain.proceed(newRequest);
            }
        };
    }

    /**
     * 获取使用系统默认证书校验的SSLSocketFactory
     */
    public static javax.net.ssl.SSLSocketFactory getUnsafeSSLSocketFactory() {
        SSLContext sslContext = null;
        javax.net.ssl.SSLSocketFactory ssfFactory = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform defaults; any setup
            // failure is rethrown unchecked, so null is never returned.
            sslContext.init(null, null, new SecureRandom());
            ssfFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return ssfFactory;
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isConnected(Context context) {
        // A missing active network counts as offline, as does one that exists but is not yet
        // connected.
        NetworkInfo info = NetworkHelper.getActiveNetworkInfo(context);
        return null != info && info.isConnected();
    }


}

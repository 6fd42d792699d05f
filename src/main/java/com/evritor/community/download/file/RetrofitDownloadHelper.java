/*
 * Builds an OkHttp and Retrofit client that wraps the given listener in a
 * DownloadProgressInterceptor, then downloads a URL and writes its body into a local file. The
 * constructor must run first, because downloadAPK reads the retrofit field it sets. In downloadAPK
 * the HTTP call runs on the io scheduler and the file write on the computation scheduler. The
 * observer's callbacks then arrive on the Android main thread, and the observer itself is returned
 * so the caller can dispose the download.
 */
package com.evritor.community.download.file;

import android.support.annotation.NonNull;

import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.FileUtil;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sina.weibo.sdk.utils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * retrofit download
 */

public class RetrofitDownloadHelper {
    private static final String TAG = "RetrofitDownloadHelper";
    /**
     * Value is in seconds and feeds only the connect timeout; read and write timeouts keep
     * OkHttp's defaults.
     */
    private static final int DEFAULT_TIMEOUT = 15;//超时时间 15s
    public Retrofit retrofit;

    public RetrofitDownloadHelper(String baseUrl, DownloadProgressListener listener) {
        DownloadProgressInterceptor networkInterceptor = new DownloadProgressInterceptor(listener);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // In debug builds the body-level logger is added before the progress interceptor, so it is
        // the outer application interceptor and wraps it.
        if (ConfigUtils.isDebug()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
        }

        // Despite the variable name, this is registered with addInterceptor as an application
        // interceptor, and connection failures are retried by OkHttp.
        builder.addInterceptor(networkInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();
        // Retrofit.Builder rejects a base URL whose path does not end in "/". No converter factory
        // is added, so service methods can only use Retrofit's built-in body types such as
        // ResponseBody.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    public Disposable downloadAPK(@NonNull String url, File saveFile, DefaultObserver observer) {
        LogUtil.d(TAG, "downloadAPK: " + url);
        DownloadApis apis = retrofit.create(DownloadApis.class);
        // The service proxy is created on every call, and the second argument is always the fixed
        // string "identity".
        return apis.downloadApk(url, "identity")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation()) // 用于计算任务
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws Exception {
                        // If writeFile throws, the exception ends the stream and reaches the
                        // observer's onError instead of onNext.
                        FileUtil.writeFile(inputStream, saveFile);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

}

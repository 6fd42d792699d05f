/*
 * Watches each response passing through it for a JSON "code" of "10000"; on a match it logs in
 * again for a fresh token and replays the request with that token added as a query parameter.
 * intercept peeks at the buffered body without consuming it, so responses that don't match pass
 * through untouched. getNewToken builds its own client, logs in synchronously, stores the user
 * through CacheUtils and reads the token back from there.
 */
package com.evritor.community.individuation.ehouse.http;

import android.text.TextUtils;

import com.evritor.community.app.MyApplication;
import com.evritor.community.audio.HttpResult;
import com.evritor.community.audio.UploadAudioHelper;
import com.evritor.community.individuation.ehouse.Constants;
import com.evritor.community.individuation.ehouse.bean.UserBean;
import com.evritor.community.individuation.ehouse.util.MD5Util;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        // Decoding defaults to UTF-8 and switches to the charset named in the Content-Type header
        // when one is declared.
        Charset UTF8 = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            UTF8 = contentType.charset(UTF8);
        }
        // Reading a clone leaves the buffered bytes in place, so whoever receives the returned
        // response can still read the full body.
        String bodyStr = buffer.clone().readString(UTF8);
        LogUtils.d("TokenInterceptor", "bodyLength:" + bodyStr.length());
        if (!TextUtils.isEmpty(bodyStr)) {
            try {
                // A body that is not a JSON object, such as an array or HTML, throws JSONException
                // here, and the original response is then returned.
                JSONObject jsonObject = new JSONObject(bodyStr);
                String code = jsonObject.optString("code");
                // Token expired: fetch a new one and retry the request with it
                if ("10000".equals(code)) {
                    String token = getNewToken();
                    HttpUrl oldHttpUrl = request.url();
                    HttpUrl.Builder builder= oldHttpUrl.newBuilder();
                    //新的请求 添加新的参数
                    builder.addQueryParameter("token",token);
                    HttpUrl newUrl=builder.build();
                    Request newRequest=request.newBuilder().url(newUrl).build();
                    // The first response must be closed before the chain proceeds again, or its
                    // connection stays held.
                    response.body().close();
                    return chain.proceed(newRequest);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return response;
    }


    /**
     * Blocks the interceptor's thread during the login. It throws IOException when the login body
     * is null, and that exception reaches the caller of the original request.
     */
    private String getNewToken() throws IOException {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();


        //  设置参数
        httpClient.addInterceptor(UploadAudioHelper.getCommonParameterInterceptor());

        //Cache
        final File baseDir = new File(Constants.PATH_NET_CACHE);
        // 50 * 1024 * 1024 = 52,428,800 bytes of disk cache under Constants.PATH_NET_CACHE, opened
        // anew on each refresh.
        final Cache cache = new Cache(baseDir, 50 * 1024 * 1024);
        Interceptor cacheInterceptor = UploadAudioHelper.getCacheInterceptor();
        httpClient.cache(cache);
        httpClient.addNetworkInterceptor(cacheInterceptor);
        httpClient.addInterceptor(cacheInterceptor);

        //设置未认证拦截器
        httpClient.addInterceptor(new TokenInterceptor());

        httpClient.connectTimeout(10, TimeUnit.SECONDS);
        httpClient.readTimeout(20, TimeUnit.SECONDS);
        httpClient.writeTimeout(20, TimeUnit.SECONDS);
        httpClient.retryOnConnectionFailure(true);
        OkHttpClient client = httpClient.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(EHouseApiAdapter.getHttpsDbCenterHost());
        Retrofit retrofit = builder.client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Element 0 is sent as the user name and element 1, after MD5Util.getMD5, as the password;
        // an array with fewer than two elements throws ArrayIndexOutOfBoundsException.
        String[] userName = Utils.getAccountInfo(MyApplication.getInstance());

        final String userName1 = userName[0];
        final String password1 = userName[1];
        RefreshTokenApi refreshTokenApi = retrofit.create(RefreshTokenApi.class);
        HttpResult<UserBean> httpResult;
        try {
            // execute() is synchronous, and Retrofit's body() is null for a non-2xx reply.
            httpResult = refreshTokenApi.login("C3", CacheUtils.getAppVersion(), userName1, MD5Util.getMD5(password1)).execute().body();
        } finally {
            // Closed in finally so the cache is released whether the login succeeds or throws.
            cache.close();
        }
        if (httpResult == null) {
            throw new IOException("token refresh failed");
        }
        UserBean userBean = httpResult.getData();
        CacheUtils.setUserBean(userBean);

        // The token comes from CacheUtils after setUserBean has stored the new user, not from
        // userBean directly.
        return CacheUtils.getToken();
    }
}

/*
 * Declares a global OkHttp interceptor type that a client can register to see each call passing
 * through its chain.
 */
package com.evritor.community.okHttp.intercepter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 全局拦截器
 */

public class GlobleInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // 未实现，直接返回空
        return null;
    }
}

/*
 * Package-private OkHttp interceptor stub whose intercept does no work on the chain.
 */
package com.example.test.module_commonconstrution.http.okhttp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {


        return null;
    }
}

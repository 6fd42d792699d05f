/*
 * Callback contract for OkHttp calls: success receives the call and its Response, and failed
 * receives the IOException.
 */
package com.example.test.module_commonconstrution.http.okhttp.callBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface BaseOkhttpCallBack {
    public void success(Call call, Response response) throws IOException;

    public void failed(Call call, IOException response);

}

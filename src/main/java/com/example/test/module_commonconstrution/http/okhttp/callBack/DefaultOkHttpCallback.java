/*
 * No-op implementation of the callback contract: success and failed both ignore their arguments
 * and return without effect.
 */
package com.example.test.module_commonconstrution.http.okhttp.callBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class DefaultOkHttpCallback implements BaseOkhttpCallBack {

    @Override
    public void success(Call call, Response response) throws IOException {

    }

    @Override
    public void failed(Call call, IOException response) {

    }
}

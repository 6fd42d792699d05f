/*
 * Parses wallet HTTP replies for OkGo. convertResponse reads the whole body as a string and
 * converts it with Gson into the type a subclass fixes for T, then closes the response. The start,
 * cache, finish and progress hooks do nothing, so each subclass supplies only the success and
 * error handlers.
 */
package com.evritor.community.wallet.http.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class WalletOkGoCallBack<T> implements Callback<T> {

    @Override
    public T convertResponse(Response response) throws IOException {
        String json = response.body().string();
        // The target type is read from this object's direct generic superclass. The callback must
        // therefore be a subclass that names a concrete type, such as new
        // WalletOkGoCallBack<Foo>(){}. Otherwise the ParameterizedType cast fails.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        Gson gson = new Gson();
        T baseResponse = gson.fromJson(json, type);
        response.close();
        return baseResponse;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {

    }

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void uploadProgress(Progress progress) {
    }

    @Override
    public void downloadProgress(Progress progress) {

    }
}

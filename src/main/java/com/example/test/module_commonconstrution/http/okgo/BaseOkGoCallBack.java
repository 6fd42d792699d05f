/*
 * Base OkGo callback that converts a response body into the subclass's declared type with Gson.
 * The lifecycle and progress hooks do nothing, handlerReponseString lets subclasses inspect the
 * raw text before parsing, and the remaining Callback methods are left for subclasses to
 * implement.
 */
package com.example.test.module_commonconstrution.http.okgo;

import com.google.gson.Gson;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Response;

public abstract class BaseOkGoCallBack<T> implements Callback<T> {

    private static final String TAG = "BaseOkGoCallBack";
    private static final Charset UTF8 = Charset.forName("UTF-8");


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


    @Override
    public T convertResponse(Response response) throws Throwable {
        // A body can be read only once, so the text is kept and reused for both the hook and
        // parsing.
        String jsonStr = response.body().string();
        handlerReponseString(response,jsonStr);
        // The target type comes from the direct subclass's type argument, e.g. new
        // BaseOkGoCallBack<User>(){} yields User; a subclass that names no argument fails the
        // ParameterizedType cast.
        Type type = getClass().getGenericSuperclass();
        Type tpTypeArgument= ((ParameterizedType) type).getActualTypeArguments()[0];
        return new Gson().fromJson(jsonStr, tpTypeArgument);
    }

    /**
     * Runs before parsing; an exception thrown here propagates out of convertResponse and skips
     * deserialization.
     */
    public void handlerReponseString(Response response,String jsonStr) throws Exception{

    }

    private static Charset getCharset(MediaType contentType) {
        Charset charset = null;
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        if (charset == null) {
            charset = UTF8;
        }
        return charset;
    }


}

/*
 * Adapts OkHttp to the request interface. setPostMethod picks GET or POST, and request then builds
 * the matching OkHttp Request and enqueues it on the client obtained from OkhttpHelper. Failures
 * and raw Responses are relayed to the caller's callback.
 */
package com.example.test.module_commonconstrution.http.okhttp;

import com.example.test.module_commonconstrution.http.base.OplusHttpClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OplusOkhttpClient implements OplusHttpClient.request<String, Object> {
    private final OkHttpClient okHttpClient;
    /**
     * Holds REQUEST_METHOD_GET or REQUEST_METHOD_POST and must be set through setPostMethod before
     * request is called.
     */
    int requestMethod;

    public OplusOkhttpClient() {
        okHttpClient=OkhttpHelper.getInstence().getOkHttpClient();
    }

    @Override
    public void setPostMethod(int postMethod) {
        this.requestMethod = postMethod;
    }

    @Override
    public void request(String url, final OplusHttpClient.Callback<Object, Exception> callback) {
        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("text/x-markdown; charset=utf-8");
        Request request=null;
        switch (requestMethod){
            case OplusHttpClient.REQUEST_METHOD_GET:
                request=new Request.Builder().url(url).get().build();
                break;
            case OplusHttpClient.REQUEST_METHOD_POST:
                // POST sends a fixed text body with the markdown media type, not data from the
                // caller.
                request=new Request.Builder().url(url).post(RequestBody.create(MEDIA_TYPE_MARKDOWN,"I am Morgan.")).build();
                break;
        }
        // enqueue runs asynchronously, so both callbacks fire on an OkHttp worker thread rather
        // than on the calling thread.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Passes the raw okhttp3 Response without checking its status, so non-2xx replies
                // also reach onRespons.
                callback.onRespons(response);
            }
        });


    }


}

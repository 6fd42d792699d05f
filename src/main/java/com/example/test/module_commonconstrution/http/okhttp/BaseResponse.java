package com.example.test.module_commonconstrution.http.okhttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponse<T> {
    public abstract void success(Call call, T response) throws IOException;

    public abstract void failed(Call call, IOException response);

    /**
     * Network failures go straight to failed.
     */
    public void onFailure(Call call, IOException e){
        failed(call,e);
    }

    /**
     * Reads the body once and, when it parses as a JSONObject, passes it to success; a parse
     * error goes to failed.
     */
    public void onResponse(Call call, Response response) throws IOException {
        String jsonStr = response.body().string();
        try {
            new JSONObject(jsonStr);
            success(call, (T) jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
            failed(call, new IOException(e));
        }
    }
}

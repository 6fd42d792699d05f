package com.evritor.community.net;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One blocking HTTP call to a fixed url.
 */
public class ApiConnection {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final URL url;

    private ApiConnection(String url) throws MalformedURLException {
        this.url = new URL(url);
    }

    public static ApiConnection createGET(String url) throws MalformedURLException {
        return new ApiConnection(url);
    }

    /**
     * @return the response body, or null on a network error
     */
    public String requestGetSyncCall() {
        return call(new Request.Builder().url(url).get().build());
    }

    /**
     * @return the response body, or null on a network error
     */
    public String requestPostSyncCall(RequestBody body) {
        return call(new Request.Builder().url(url).post(body).build());
    }

    private String call(Request request) {
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            return null;
        }
    }
}

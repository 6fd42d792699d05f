/*
 * Forwards request calls to a request implementation plugged in through setOplusHttpClient, which
 * must be called before request because mOplusHttpClient starts null.
 */
package com.example.test.module_commonconstrution.http.base;

public class OplusHttpClientGenrator<T,b> {
    OplusHttpClient.request<String,Object> mOplusHttpClient;

    private OplusHttpClientGenrator(Builder builder) {
    }

    public void setOplusHttpClient(OplusHttpClient.request oplusHttpClient) {
        this.mOplusHttpClient= oplusHttpClient;
    }

    /**
     * Hands url and callback straight to the plugged-in implementation, which decides GET or POST
     * itself.
     */
    public void request(String url,OplusHttpClient.Callback callback){
        mOplusHttpClient.request(url,callback);
    }

    public static class Builder{
        String url;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
        public OplusHttpClientGenrator build(){
            return  new OplusHttpClientGenrator(this);
        }
    }

}

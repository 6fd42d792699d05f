/*
 * Declares the HTTP abstraction: a request interface takes an input plus a Callback that receives
 * either a response object or an exception, with constants choosing the method.
 */
package com.example.test.module_commonconstrution.http.base;

public interface OplusHttpClient  {

    /**
     * Values passed to setPostMethod; implementations switch on them to choose GET or POST.
     */
    int REQUEST_METHOD_GET=101;
    int REQUEST_METHOD_POST=102;

    /**
     * 请求接口
     * @param <T>
     * @param <B>
     */
    public interface request<T,B>{
        void request(T t, Callback<B,Exception> callback);
        void setPostMethod(int postMethod);
    }


    /**
     *  请求结果回调接口
     * @param <B>
     * @param <E>
     */
    public interface Callback<B,E extends Exception>{
        void onFail(E e);
        void onRespons(B b);
    }
}

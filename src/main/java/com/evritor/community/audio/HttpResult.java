package com.evritor.community.audio;

/**
 * Server answer: result code ("000" is success), its description and the data.
 */
public class HttpResult<T> {
    private String code;
    private String describe;
    private T data;

    public String getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }

    public T getData() {
        return data;
    }
}

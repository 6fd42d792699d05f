package com.evritor.community.audio;

/**
 * Upload server answer: status code ("200" is success), its message and the data.
 */
public class HttpUploadResult<T> {
    private String statusCode;
    private String message;
    private T data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

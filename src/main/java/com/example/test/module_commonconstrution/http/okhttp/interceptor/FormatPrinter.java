package com.example.test.module_commonconstrution.http.okhttp.interceptor;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 格式打印机
 */
public interface FormatPrinter {
    /**
     * 打印json格式请求信息
     */
    void printJsonRequest(Request request, String bodyString);

    /**
     * 打印file格式请求信息
     */
    void printFileRequest(Request request);

    /**
     * 打印json格式响应信息
     */
    void printJsonResponse(long chainMs, boolean isSuccessful,
                           int code, String headers, MediaType contentType, String bodyString,
                           List<String> segmentList, String message, String responseUrl);

    /**
     * 打印file格式响应信息
     */
    void printFileResponse(long chainMs, boolean isSuccessful,
                           int code, String headers, List<String> segmentList, String message,
                           String responseUrl);
}

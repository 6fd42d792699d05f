/*
 * Retrofit call that fetches a file from a full url as a raw body; @Streaming leaves the body
 * unbuffered, so a large file is read as it arrives.
 */
package com.evritor.community.download.file;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * File downloads through retrofit.
 */
public interface DownloadApis {
    @Streaming
    @GET
    Observable<ResponseBody> downloadApk(@Url String url, @Header("Accept-Encoding") String encoding);
}

/*
 * Wraps each response body so that every read reports progress. The forwarding source counts the
 * bytes it passes on and calls the listener with the running total, the body's declared length and
 * whether the end was reached. The new body keeps the original type and length, so code downstream
 * sees the same body.
 */
package com.evritor.community.download.file;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports the bytes of each response body to the listener while they are read.
 */
public class DownloadProgressInterceptor implements Interceptor {
    private final DownloadProgressListener listener;

    public DownloadProgressInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Response response = chain.proceed(chain.request());
        final ResponseBody body = response.body();
        final BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            // Bytes read so far; only this body's reads change it.
            long total;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // A read of -1 marks the end and adds nothing, e.g. reads of 8192, 4000 and -1
                // give totals of 8192, 12192 and 12192.
                total += read != -1 ? read : 0;
                if (listener != null) {
                    // contentLength is -1 when the server sends no length, so the listener must
                    // allow for an unknown total.
                    listener.update(total, body.contentLength(), read == -1);
                }
                return read;
            }
        });
        return response.newBuilder().body(new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        }).build();
    }
}

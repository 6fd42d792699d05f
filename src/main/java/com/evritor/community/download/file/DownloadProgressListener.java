package com.evritor.community.download.file;

/**
 * Told how far a download has come.
 */
public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}

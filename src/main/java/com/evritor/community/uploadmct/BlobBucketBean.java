/*
 * Carries what one blob upload needs: the container name (bucket), the key used as blob name
 * prefix, the file system name, the storage connection string, the bitmap, a caller-chosen index
 * and the listener told of the result. BlobUploadUtil fills one from the server response, then
 * copies its fields into a new bean for each upload, which BlobGettingStartedTask reads on a
 * background thread.
 */
package com.evritor.community.uploadmct;

import android.graphics.Bitmap;

import java.io.Serializable;

public class BlobBucketBean implements Serializable {

    private String fileSystem;
    private String bucket;
    /**
     * Prefix of the blob name; the upload task appends a slash, an MD5 hash of a random UUID and
     * .jpg.
     */
    private String key;
    private String connectionString;
    private Bitmap mBitmap;

    private BlobUploadUtil.BlodUploadListener mBlodUploadListener;
    /**
     * Passed back as the first argument of onOSSUploadFinished, so a caller uploading several
     * images can tell which one finished.
     */
    private int index;

    public String getFileSystem() {
        return fileSystem;
    }

    public void setFileSystem(String fileSystem) {
        this.fileSystem = fileSystem;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public BlobUploadUtil.BlodUploadListener getBlodUploadListener() {
        return mBlodUploadListener;
    }

    public void setBlodUploadListener(BlobUploadUtil.BlodUploadListener ossUploadListener) {
        this.mBlodUploadListener = ossUploadListener;
    }

    public String getConnectionString() {
        return connectionString;
    }

    public void setConnectionString(String connectionString) {
        this.connectionString = connectionString;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }



    @Override
    public String toString() {
        return "OSSBucketBean{" +
                "bucket='" + bucket + '\'' +
                ", key='" + key + '\'' +
                ", connectionString='" + connectionString + '\'' +
                ", mBitmap=" + mBitmap +
                ", mOSSUploadListener=" + mBlodUploadListener +
                ", index=" + index +
                '}';
    }
}

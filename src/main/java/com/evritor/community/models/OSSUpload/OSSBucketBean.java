package com.evritor.community.models.OSSUpload;

/**
 * Where an upload goes: the OSS bucket and the object key.
 */
public class OSSBucketBean {
    private String bucket;
    private String key;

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
}

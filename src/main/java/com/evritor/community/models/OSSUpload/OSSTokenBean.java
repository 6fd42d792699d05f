package com.evritor.community.models.OSSUpload;

/**
 * The temporary (STS) credentials that the server hands out for uploads.
 */
public class OSSTokenBean {
}

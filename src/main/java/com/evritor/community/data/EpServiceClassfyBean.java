package com.evritor.community.data;

/**
 * A kind of enterprise service.
 */
public class EpServiceClassfyBean {
    private String id;
    private String serviceName;

    public String getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }
}

/*
 * Holds a read-only id and display name. With no setters or constructor arguments, the values can
 * only arrive through reflection or deserialization.
 */
package com.evritor.community.data;

/**
 * A kind of enterprise service.
 */
public class EpServiceClassfyBean implements java.io.Serializable {
    private String id;
    private String serviceName;

    public String getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }
}

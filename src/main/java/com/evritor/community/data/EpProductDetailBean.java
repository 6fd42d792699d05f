/*
 * Read-only, because there are no setters or constructor arguments. The vendors field nests the
 * merchant details and is null when absent. Serializing an instance whose vendors is set also
 * requires VendorsDetailBean to be Serializable.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * An enterprise service product with the merchant offering it.
 */
public class EpProductDetailBean implements Serializable {
    private String id;
    private String serviceName;
    private String productClassify;
    private VendorsDetailBean vendors;

    public String getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getProductClassify() {
        return productClassify;
    }

    public VendorsDetailBean getVendors() {
        return vendors;
    }
}

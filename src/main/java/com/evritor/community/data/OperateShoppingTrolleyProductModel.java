/*
 * Request item that pairs a cart row id with a quantity; it has the same shape as
 * DeleteShoppingTrolleyProductModel without isDelete. With no getters, its fields can only be read
 * by reflection.
 */
package com.evritor.community.data;

public class OperateShoppingTrolleyProductModel {

    private String id;
    private String productNum;

    public OperateShoppingTrolleyProductModel(String id, String productNum) {
        this.id = id;
        this.productNum = productNum;
    }
}

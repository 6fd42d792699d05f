package com.evritor.community.data;

public class DeleteShoppingTrolleyProductModel {

    private String id;
    private String productNum;

    public DeleteShoppingTrolleyProductModel(String id, String productNum) {
        this.id = id;
        this.productNum = productNum;
    }
}

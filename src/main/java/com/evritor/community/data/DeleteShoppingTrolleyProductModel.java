package com.evritor.community.data;

public class DeleteShoppingTrolleyProductModel {

    private String id;
    private String productNum;
    /** "1": the server removes the row (the update request carries deletions and count changes alike). */
    private String isDelete = "1";

    public DeleteShoppingTrolleyProductModel(String id, String productNum) {
        this.id = id;
        this.productNum = productNum;
    }
}

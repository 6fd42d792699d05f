/*
 * Pairs a ProductDetailModel with a FoodCompanyModel, besides the company that ProductDetailModel
 * holds itself; both are read-only and may be null.
 */
package com.evritor.community.data;

public class PushProductDetailModel {

    private ProductDetailModel productDetail;
    private FoodCompanyModel company;

    public ProductDetailModel getProductDetail() {
        return productDetail;
    }

    public FoodCompanyModel getCompany() {
        return company;
    }
}

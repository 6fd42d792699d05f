/*
 * Copies one cart entry's product, price, quantity, spec, activity and delivery fields into text
 * fields for an order line; only the product name can be read back.
 */
package com.evritor.community.data;

import android.text.TextUtils;

public class OrderCouponSubProductModel {
	
	private String productId;
    private String productName;
    private String price;
    private String num;
    private String shoppingCartId;
	private String specId;
	private String specCode;
	private String specName;
	private String actId;
	private String actType;
	private String isDelivery;
	
	private String msgId;
	
	public OrderCouponSubProductModel( ShoppingCartProductModel shoppingCartEntity, String msgId){
		
		productId = shoppingCartEntity.getProductId();
	    productName = shoppingCartEntity.getProductName();
	    // Price and quantity are stored in text form through concatenation with "".
	    price = shoppingCartEntity.getPrice() + "";
	    num = shoppingCartEntity.getProductNum() + "";
	    shoppingCartId = shoppingCartEntity.getId();
		specId = shoppingCartEntity.getSpecId();
		specCode = shoppingCartEntity.getSpecCode();
		specName = shoppingCartEntity.getSpecName();
		actId = shoppingCartEntity.getActId();
		actType = shoppingCartEntity.getActType();
		
		isDelivery = shoppingCartEntity.getIsDelivery();
		
		// A null or empty msgId leaves the field null, so "" is never stored.
		if(!TextUtils.isEmpty(msgId)){
			this.msgId = msgId;
		}
	}
	public String getProductName() {
		return productName;
	}

}

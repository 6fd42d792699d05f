/*
 * Builds one order request from a shopping cart entry and either a contact or a shipping address,
 * then collects line items through addSubProductFood. Both constructors copy company, invoice,
 * note and coupon code from the cart entry and join the expected day with the end hour into
 * expectedServiceTime. The address constructor also sets isDelivery, takes projectId from the
 * address and skips the service time for mail orders.
 */
package com.evritor.community.data;

import com.evritor.community.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderCouponProductModel {
	private String companyId;
	private String projectId;
	private String isDelivery;
	private String addressId;
	private String addr;
	private String areaId;
	private String buildId;
	private String contactUser;
	private String mobile;
	private String isInvoice;
	private String invoiceId;
	private String desc;
	private String expectedServiceTime;
	private String courtesyCode;
	private List<OrderCouponSubProductModel> subProductFood;
	/**
	 * Requires a non-null cart entry; a null contact leaves the address and contact fields null,
	 * and isDelivery is never set by this constructor.
	 */
	public OrderCouponProductModel(ShoppingCartProductModel shoppingCartEntity
			, OrderContactModel contact)

	{
		if (contact != null) {
			addressId = contact.getId();
			addr = contact.getViewAddList();
			areaId = contact.getAreaId();
			buildId = contact.getBuildingId();
			contactUser = contact.getUserName();
			mobile =  contact.getUserPhone();
		}
		
		companyId = shoppingCartEntity.getCompanyId();
		projectId = CacheUtils.getProjectId();

		// Concatenating with "" stores the cart value in its text form.
		isInvoice = shoppingCartEntity.getIsInvoice() + "";
		invoiceId = shoppingCartEntity.getInvoiceId();
		desc = shoppingCartEntity.getMessage();
		
		
		ProductCouponPersonalBaseModel couponEntity = shoppingCartEntity.getCouponModel();
		if(couponEntity != null){
			courtesyCode = couponEntity.getCourtesyCardCode();
		}
		
		String sendTimeDay = shoppingCartEntity.getExpectedSendDay();
		String sendTimeHour = shoppingCartEntity.getExpectedSendHour();

		// Only the second dash-separated piece is kept: day "D" with hour "10:00-11:00" gives "D
		// 11:00"; an hour without a dash is used whole.
		if (sendTimeHour.contains("-")) {
			sendTimeHour = sendTimeHour.split("-")[1];
		}
		expectedServiceTime = sendTimeDay + " " + sendTimeHour;
	}
	
	/**
	 * With a null address, projectId and isDelivery stay null along with the contact fields, since
	 * this constructor does not read CacheUtils.
	 */
	public OrderCouponProductModel(ShoppingCartProductModel shoppingCartEntity, RetShippingAddress.ShippingAddressInfo address) {
		
		if (address != null) {
			isDelivery = address.isCompanyAddress() ? "0" : "1";
			projectId = address.getProjectId();
			
			addressId = address.getId();
			addr = address.getViewAddList();
			areaId = address.getAreaId();
			buildId = address.getBuildingId();
			contactUser = address.getUserName();
			mobile =  address.getUserPhone();
		}
		
		companyId = shoppingCartEntity.getCompanyId();

		isInvoice = shoppingCartEntity.getIsInvoice() + "";
		invoiceId = shoppingCartEntity.getInvoiceId();
		desc = shoppingCartEntity.getMessage();
		
		
		ProductCouponPersonalBaseModel couponEntity = shoppingCartEntity.getCouponModel();
		if(couponEntity != null){
			courtesyCode = couponEntity.getCourtesyCardCode();
		}
		
		// Mail orders leave expectedServiceTime null.
		if (!shoppingCartEntity.isMailOrder()) {
			String sendTimeDay = shoppingCartEntity.getExpectedSendDay();
			String sendTimeHour = shoppingCartEntity.getExpectedSendHour();
			if (sendTimeHour.contains("-")) {
				sendTimeHour = sendTimeHour.split("-")[1];
			}
			expectedServiceTime = sendTimeDay + " " + sendTimeHour;
		}
	}
	
	/**
	 * A null cart entry is ignored; the list is created on the first add, so getSubProductFood
	 * returns null until then and getProductName returns "".
	 */
	public void addSubProductFood(ShoppingCartProductModel shoppingCartEntity, String msgId){
		if(shoppingCartEntity == null){
			return;
		}
		if(subProductFood == null){
			subProductFood = new ArrayList<>();
		}
		
		subProductFood.add(new OrderCouponSubProductModel(shoppingCartEntity,msgId));
	}
	
	public String getProductName(){
		if(subProductFood !=null && !subProductFood.isEmpty()){
			return subProductFood.get(0).getProductName();
		}
		return "";
	}

	public List<OrderCouponSubProductModel> getSubProductFood() {
		return subProductFood;
	}
}

/*
 * Flattens one cart line and an optional shipping address into a single order line request.
 * Product, price, quantity, spec and cart id come from the entry itself, while invoice, note and
 * the expected send day and hour come from its parent entry via getParaentNode. The address
 * supplies the delivery flag, contact and region codes and names; projectId always comes from
 * CacheUtils.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.CacheUtils;

public class OrderProductModel {
	private String productId;
	private String productName;
	private String price;
	private String num;
	private String isDelivery;
	
	private String addressId;
	private String addr;
	private String areaId;
	private String buildId;
	private String contactUser;
	private String mobile;

	private String procCode;//省份编号
	private String procName;//省份名称
	private String cityCode;//城市编号
	private String cityName;//城市名称
	private String districtCode;//县区编号
	private String districtName;//县区名称
	private String shortAddr;//街道
	
	private String projectId;
	private String isInvoice;
	private String invoiceId;
	private String desc;
	private String expectedServiceTime;

	private String shoppingCartId;
	private String specId;
	private String specCode;
	private String specName;
	private String productNameExt;

	/**
	 * The cart entry and its parent node must be non-null; a null address leaves isDelivery and
	 * every address, contact and region field null.
	 */
	public OrderProductModel( ShoppingCartProductModel shoppingCartEntity
			, RetShippingAddress.ShippingAddressInfo address)

	{
		productId = shoppingCartEntity.getProductId();
		productName = shoppingCartEntity.getProductName();
		price = shoppingCartEntity.getPrice() + "";
	    num = shoppingCartEntity.getProductNum() + "";
		
		if (address != null) {
			// "0" marks a company address and "1" any other address.
			isDelivery = address.isCompanyAddress() ? "0" : "1";
			addressId = address.getId();
			addr = address.getViewAddList();
			areaId = address.getAreaId();
			buildId = address.getBuildingId();
			contactUser = address.getUserName();
			mobile =  address.getUserPhone();

			procCode = address.getProcCode();//省编码
			procName = address.getProcName();//省名称
			cityCode = address.getCityCode();//城市编码
			cityName = address.getCityName();//城市名称
			districtCode = address.getDistrictCode();//县区编码
			districtName = address.getDistrictName();//县区名称
			shortAddr = address.getShortAddr();//街道
		}
		
		projectId = CacheUtils.getProjectId();
		isInvoice = shoppingCartEntity.getParaentNode().getIsInvoice() + "";
		invoiceId = shoppingCartEntity.getParaentNode().getInvoiceId();
		desc = shoppingCartEntity.getParaentNode().getMessage();

		shoppingCartId = shoppingCartEntity.getId();
		specId = shoppingCartEntity.getSpecId();
		specCode = shoppingCartEntity.getSpecCode();
		specName = shoppingCartEntity.getSpecName();

		String sendTimeDay = shoppingCartEntity.getParaentNode().getExpectedSendDay();
		String sendTimeHour = shoppingCartEntity.getParaentNode().getExpectedSendHour();
		// An empty extension name leaves productNameExt null rather than "".
		if (!TextUtils.isEmpty(shoppingCartEntity.getProductNameExt())) {
			productNameExt = shoppingCartEntity.getProductNameExt();
		}
		// Keeps only the text between the first and any second dash: day "D" and hour
		// "10:00-11:00" produce "D 11:00"; an hour with no dash is used whole.
		if (sendTimeHour.contains("-")) {
			sendTimeHour = sendTimeHour.split("-")[1];
		}
		expectedServiceTime = sendTimeDay + " " + sendTimeHour;
	}

	public String getProductName() {
		return productName;
	}
	
	public String getExpectedServiceTime() {
		return expectedServiceTime;
	}
}

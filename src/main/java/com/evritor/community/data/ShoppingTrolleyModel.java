/*
 * Groups the cart rows of one company, held in shoppingCartProductAppBean, together with
 * company-level data such as name, logo, invoice, sale code, integral and delivery settings. Flags
 * stored as text or codes are read through boolean helpers that use the same values as
 * ShoppingCartProductModel.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.util.List;

public class ShoppingTrolleyModel {
	private String companyId;
	private String companyName;
	private String companyLogoPath;
	@Deprecated
	private List<String> businessHours;
	private List<ShoppingCartProductModel> shoppingCartProductAppBean;
	private int isSell;
	private String isInvoice;
	private List<DeliveryModel> deliveryList;
	private String deliveryPrj;
	private String deliveryPrjName;
	private int interal;
	private String isDelivery;
	private List<MailOrderAddressBean> vendorNoDeliveryRegion;

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getIsInvoice() {
		return isInvoice;
	}

	public void setIsInvoice(String isInvoice) {
		this.isInvoice = isInvoice;
	}

	/**
	 * Calls equals on the field, so it throws NullPointerException while the field is null.
	 * setIsInvoice accepts any text, and only "1" counts as true.
	 */
	public boolean isInvoice() {
		return isInvoice.equals("1") ? true : false;
	}

	public int getInteral() {
		return interal;
	}

	public void setInteral(int interal) {
		this.interal = interal;
	}

	public String getCompanyLogoPath() {
		return companyLogoPath;
	}

	public void setCompanyLogoPath(String companyLogoPath) {
		this.companyLogoPath = companyLogoPath;
	}

	@Deprecated
	public List<String> getBusinessHours() {
		return businessHours;
	}

	@Deprecated
	public void setBusinessHours(List<String> businessHours) {
		this.businessHours = businessHours;
	}

	public List<DeliveryModel> getDeliveryList() {
		return deliveryList;
	}

	public void setDeliveryList(List<DeliveryModel> deliveryList) {
		this.deliveryList = deliveryList;
	}

	public void setIsSell(int isSell) {
		this.isSell = isSell;
	}

	/**
	 * True when the code is 0, which includes the default of a new instance.
	 */
	public boolean isSell() {
		return isSell == 0 ? true : false;
	}

	public int getIsSell() {
		return isSell;
	}

	public List<ShoppingCartProductModel> getShoppingCartProductAppBean() {
		return shoppingCartProductAppBean;
	}

	public void setShoppingCartProductAppBean(List<ShoppingCartProductModel> shoppingCartProductAppBean) {
		this.shoppingCartProductAppBean = shoppingCartProductAppBean;
	}

	public String getDeliveryPrj() {
		return deliveryPrj;
	}

	public String getDeliveryPrjName() {
		return deliveryPrjName;
	}

	public boolean isMailOrder(){
		if (TextUtils.isEmpty(isDelivery)) {
			return false;
		}
		return isDelivery.equals("1") ? true : false;
	}

	/**
	 * Returns the raw value, which may be null, unlike the cart row's getter that defaults to "0".
	 */
	public String getIsDelivery() {
		return isDelivery;
	}

	public List<MailOrderAddressBean> getVendorNoDeliveryRegion() {
		return vendorNoDeliveryRegion;
	}

	/**
	 * Checks only the first product row's no-delivery region list, not this object's own
	 * vendorNoDeliveryRegion. A null or empty product list, a null first row, or a null or empty
	 * region list all give true.
	 */
	public boolean isEmptyMailAddress(){
		return shoppingCartProductAppBean == null
				|| shoppingCartProductAppBean.isEmpty()
				|| shoppingCartProductAppBean.get(0) == null
				|| shoppingCartProductAppBean.get(0).getVendorNoDeliveryRegion() == null
				|| shoppingCartProductAppBean.get(0).getVendorNoDeliveryRegion().isEmpty();
	}
}

/*
 * Serializable order summary holding points, the points' price value, actual and total amounts, a
 * current time string, a discount, address data and paid items.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class OrderInteralModel implements Serializable {

	private static final long serialVersionUID = 8363944315659697960L;
	private float interalPrice;
	private float interal;
	private float actualPrice;
	private float totalPrice;

	private String currTime;

	private String courtesyPrice;

	@Deprecated
	private OrderContactModel address;

	private ShippingAddressListBean userAddrBean;
	
	private List<OrderPayItemModel> liqPaidItemsList;

	/**
	 * Math.rint rounds half to even before the cast: 2.5 gives 2, 3.5 gives 4, 2.6 gives 3.
	 */
	public int getInteral() {
		return (int) Math.rint(interal);
	}

	public String getInteralPriceStr() {
		String str = "0.00";
		try {
			// The pattern shows at least one integer digit and exactly two decimals with no
			// grouping: 5 gives "5.00", 0.5 gives "0.50", 1234.5 gives "1234.50"; if formatting
			// throws, "0.00" is returned.
			DecimalFormat df = new DecimalFormat("####0.00");
			str = df.format(interalPrice);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
	
	public float getInteralPriceValue(){
		return interalPrice;
	}

	public float getActualPrice() {
		return actualPrice;
	}
	
	public float getTotalPrice(){
		return this.totalPrice;
	}

	/**
	 * Creates and stores a contact on the first call, so this never returns null and later calls
	 * return the same object.
	 */
	@Deprecated
	public OrderContactModel getContact() {
		if (address == null) {
			address = new OrderContactModel(0);
		}
		return address;
	}
	
	public void setInteralPrice(float interalPrice){
		this.interalPrice = interalPrice;
	}

	public void setActualPrice(float actualPrice){
		this.actualPrice = actualPrice;
	}
	
	public void setTotalPrice(float totalPrice){
		this.totalPrice = totalPrice;
	}
	
	public void setAddress(OrderContactModel address){
		this.address = address;
	}

	public String getCurrTime() {
		return currTime;
	}
	
	public List<OrderPayItemModel> getLiqPaidItemsList() {
		return liqPaidItemsList;
	}

	public void setLiqPaidItemsList(List<OrderPayItemModel> liqPaidItemsList) {
		this.liqPaidItemsList = liqPaidItemsList;
	}

	public String getCourtesyPrice() {
		return courtesyPrice;
	}

	public void setCourtesyPrice(String courtesyPrice) {
		this.courtesyPrice = courtesyPrice;
	}

	public ShippingAddressListBean getUserAddrBean() {
		return userAddrBean;
	}
}

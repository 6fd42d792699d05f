/*
 * Event value carrying an address id and an event type string, whose two query methods compare the
 * type against the two constants.
 */
package com.evritor.community.personal;

public class FoodOrderEvent {
    public static final String TYPE_DETETE_ADDRESS = "type_detete_address";
    public static final String TYPE_REFRESH_BTN_CONFIRM = "type_refresh_btn_confirm";
    private String addressId;
    private String eventType;

    public FoodOrderEvent(String addressId, String eventType) {
        this.addressId = addressId;
        this.eventType = eventType;
    }

    public String getAddressId() {
        return addressId;
    }

    /**
     * Calls equals on eventType, so the constructor must be given a non-null type.
     */
    public boolean isDeleteAddressEvent() {
        return eventType.equals(TYPE_DETETE_ADDRESS);
    }

    public boolean isRefreshBtnEvent() {
        return eventType.equals(TYPE_REFRESH_BTN_CONFIRM);
    }

}

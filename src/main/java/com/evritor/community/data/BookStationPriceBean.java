/*
 * Holds one actual price as text, exposed only through a getter.
 */
package com.evritor.community.data;

public class BookStationPriceBean {

    private String actualPrice;

    public String getActualPrice() {
        return actualPrice;
    }
}

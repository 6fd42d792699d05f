/*
 * Holds one paid item line: a name and a price kept as unparsed text.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class OrderPayItemDetailModel implements Serializable {

    private String itemName;
    private String price;

    public String getItemName() {
        return itemName;
    }

    public String getPrice() {
        return price;
    }
}

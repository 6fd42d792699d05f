/*
 * Holds one remaining-sum value as a String, with only a getter.
 */
package com.evritor.community.supero.sharespace;

public class FwpCoinTotalBean {

    private String FWPRemainingSum;

    public String getFWPRemainingSum() {
        return FWPRemainingSum;
    }
}

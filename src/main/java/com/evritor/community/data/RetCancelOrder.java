/*
 * A cancel-order answer that adds no fields, only the "CancelOrder" log tag.
 */
package com.evritor.community.data;

public class RetCancelOrder extends RetBase {
    public RetCancelOrder() {
        super("CancelOrder");
    }
}

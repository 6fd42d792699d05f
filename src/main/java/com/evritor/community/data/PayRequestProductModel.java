/*
 * Holds one product line of a pay request: id, price and count as strings, with an optional spec
 * and message id. It has no getters.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class PayRequestProductModel implements Serializable {

    private String productId;
    private String price;
    private String num;
    private String specId;
    private String specCode;
    private String specName;
    private String msgId;

    public PayRequestProductModel(String productId, String price, String num) {
        this.productId = productId;
        this.price = price;
        this.num = num;
    }

    /**
     * Delegates to the three-argument constructor, then adds the spec id, code and name; the
     * shorter form leaves all three null.
     */
    public PayRequestProductModel(String productId, String price, String num, String specId, String specCode, String specName) {
        this(productId, price, num);
        this.specId = specId;
        this.specCode = specCode;
        this.specName = specName;
    }

    /**
     * msgId can only be set here, so it stays null on lines where this is never called.
     */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}

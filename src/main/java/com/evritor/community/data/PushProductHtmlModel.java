/*
 * Reads a push action: type picks the kind of product page, and productId, messageId, actId and
 * actType supply its data. Callers ask the is-methods rather than reading type.
 */
package com.evritor.community.data;

public class PushProductHtmlModel {

    private final static String TYPE_NORMAL_PRODUCT = "gotoProductDetail";
    private final static String TYPE_CRAZY_BUY_PRODUCT = "gotoCrazyBuy";
    private final static String TYPE_GROUP_ON_PRODUCT = "gotoGroupOn";
    private String type;
    private String productId;
    private String messageId;
    private String actId;
    private String actType;

    /**
     * Calling equals on the constant means a null type gives false instead of throwing. Since the
     * three constants differ, at most one is-method returns true.
     */
    public boolean isPushNormalProduct() {
        return TYPE_NORMAL_PRODUCT.equals(type);
    }

    public boolean isPushCrazyBuyProduct() {
        return TYPE_CRAZY_BUY_PRODUCT.equals(type);
    }

    public boolean isPushGroupOnProduct() {
        return TYPE_GROUP_ON_PRODUCT.equals(type);
    }

    public String getProductId() {
        return productId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getActId() {
        return actId;
    }

    public String getActType() {
        return actType;
    }
}

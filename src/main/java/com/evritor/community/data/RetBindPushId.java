package com.evritor.community.data;

/**
 * The answer to binding the push client id: code and describe only.
 */
public class RetBindPushId extends RetBase {
    public RetBindPushId() {
        super("BindPushId");
    }
}

/*
 * Immutable carrier of a single message string, fixed by the constructor and returned as is by
 * getMessage.
 */
package com.evritor.community.individuation.ehouse.payment;

public class MainMessage {
    private final String mMessage;

    public MainMessage(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}

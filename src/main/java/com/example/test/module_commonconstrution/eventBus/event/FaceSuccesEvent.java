/*
 * Event carrying a single integer success code, supplied at construction and read back through its
 * getter.
 */
package com.example.test.module_commonconstrution.eventBus.event;

public class FaceSuccesEvent {
    int successCode;

    public FaceSuccesEvent(int successCode) {
        this.successCode = successCode;
    }

    public int getSuccessCode() {
        return successCode;
    }
}

/*
 * Event object passed over EventBus during registration. It carries an event type, a step index in
 * scrollTo, the phone number being entered, a take-picture flag and a head bitmap. Only eventType
 * is set by the constructor, so the rest stay 0, false or null until their setters run.
 * SetPassWordFragment reads the phone number only when the type is FRAGMENT_EVENT_TYPE and
 * scrollTo is 2.
 */
package com.evritor.community.login;

import android.graphics.Bitmap;

public class RegisterEvent {

    /**
     * Receivers compare getEventType() against these two values with ==.
     */
    public static int ACTIVITY_EVENT_TYPE = 0;
    public static int FRAGMENT_EVENT_TYPE = 1;
    private int eventType;
    private int scrollTo;
    private boolean isTakePicture = false;

    public RegisterEvent(int eventType) {
        this.eventType = eventType;
    }

    public StringBuilder getPhoneBuilder() {
        return phoneBuilder;
    }

    public void setPhoneBuilder(StringBuilder phoneBuilder) {
        this.phoneBuilder = phoneBuilder;
    }

    /**
     * Null unless setPhoneBuilder was called, so readers check for null before calling toString.
     */
    private StringBuilder phoneBuilder;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getScrollTo() {
        return scrollTo;
    }

    public void setScrollTo(int scrollTo) {
        this.scrollTo = scrollTo;
    }

    public boolean isTakePicture() {
        return isTakePicture;
    }

    public void setTakePicture(boolean takePicture) {
        isTakePicture = takePicture;
    }

    private Bitmap headBitmap;

    public Bitmap getHeadBitmap() {
        return headBitmap;
    }

    public void setHeadBitmap(Bitmap headBitmap) {
        this.headBitmap = headBitmap;
    }
}

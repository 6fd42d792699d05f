package com.evritor.community.service;

/**
 * Posted by the enterprise-service screen to send its visible web page one step back.
 */
public class ServiceEvent {
    public ServiceEvent(int type, int code) {
    }
}

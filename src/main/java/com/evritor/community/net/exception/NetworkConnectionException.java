package com.evritor.community.net.exception;

/**
 * No usable answer came over the network.
 */
public class NetworkConnectionException extends Exception {

    public NetworkConnectionException() {
    }

    public NetworkConnectionException(String message) {
        super(message);
    }
}

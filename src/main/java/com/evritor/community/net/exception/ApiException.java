/*
 * Holds the server's error code and description separately; the message joins both, e.g. code
 * "1001" and description "no access" give "1001: no access".
 */
package com.evritor.community.net.exception;

/**
 * The server answered with an error code.
 */
public class ApiException extends Exception {
    private final String errorCode;
    private final String errorDescription;

    public ApiException(String errorCode, String errorDescription) {
        super(errorCode + ": " + errorDescription);
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}

package com.evritor.community.net.exception;

/**
 * The server's answer has no result code.
 */
public class ServiceException extends Exception {
}

// Stand-in for the whty interfaces library (not served): the unchecked error of its requester and crypto helpers.
package com.whty.interfaces.exception;

public class InterfaceException extends RuntimeException {

    public InterfaceException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Checked exception carrying a message; ApiClient.requestRaw declares it from the core client.
 */
package com.selvanix.core.exceptions;

public class ResponseErrorException extends Exception {

    public ResponseErrorException(String message) {
        super(message);
    }

}

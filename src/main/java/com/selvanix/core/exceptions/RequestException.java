/*
 * Checked exception that only wraps an underlying cause passed to its constructor.
 */
package com.selvanix.core.exceptions;

public class RequestException extends Exception {

    public RequestException(Throwable t) {
        super(t);
    }

}

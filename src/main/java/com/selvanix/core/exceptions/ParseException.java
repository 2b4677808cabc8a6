/*
 * Checked exception built from either a message or a wrapped cause.
 */
package com.selvanix.core.exceptions;

public class ParseException extends Exception {

    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable t) {
        super(t);
    }
}

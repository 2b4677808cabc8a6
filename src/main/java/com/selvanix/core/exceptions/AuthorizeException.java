/*
 * Checked exception that carries only a caller-supplied message, with no cause.
 */
package com.selvanix.core.exceptions;

public class AuthorizeException extends Exception {

    public AuthorizeException(String msg) {
        super(msg);
    }
}

/*
 * Checked exception carrying only a message, with a fixed serialVersionUID for its serialized
 * form.
 */
package com.selvanix.core.exceptions;

public class LoginFailedException extends Exception {

    private static final long serialVersionUID = 1425762280687630528L;

    public LoginFailedException(String msg) {
        super(msg);
    }

}

/*
 * Checked exception with no message or cause; the music ApiClient catches it from its core
 * client's calls.
 */
package com.selvanix.core.exceptions;

public class AuthExpiredException extends Exception {

    private static final long serialVersionUID = -4286132428882881785L;

}

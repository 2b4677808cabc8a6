/*
 * Holds a check that a string contains only letters and whitespace.
 */
package com.selvanix.core.util;

import java.util.concurrent.atomic.AtomicInteger;

public class Strings {

    private static final AtomicInteger counter = new AtomicInteger(1);

    /**
     * Null counts as letters, while an empty string fails the regex. Example: "ab c" gives true,
     * "a1" gives false.
     */
    static public boolean isLetters(String str) {
        return str == null || str.matches("[a-zA-Z\\s]+");
    }

}

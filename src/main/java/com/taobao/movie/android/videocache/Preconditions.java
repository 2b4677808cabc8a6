/*
 * Static argument checks that throw an unchecked exception with no message: NullPointerException
 * for a null reference, IllegalArgumentException for a false condition.
 */
package com.taobao.movie.android.videocache;

/**
 * Argument checks of the cache classes.
 */
final class Preconditions {

    private Preconditions() {
    }

    static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}

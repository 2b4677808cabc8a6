/*
 * Runnable with a ScrollWindowCallback field; calling run throws a NullPointerException from
 * Objects.requireNonNull.
 */
package com.youku.arch.apm.skate;

import java.util.Objects;

import unnamed.ScrollWindowCallback;

public class SkateInteractObserver$1 implements Runnable {
    ScrollWindowCallback scrollWindowCallback;

    SkateInteractObserver$1(final ScrollWindowCallback scrollWindowCallback) {
    }

    @Override
    public void run() {
        Objects.requireNonNull(null);
        throw null;
    }
}

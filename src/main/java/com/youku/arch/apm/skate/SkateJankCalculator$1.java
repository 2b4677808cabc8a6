/*
 * Runnable holding an Api26Marker field whose run method throws a NullPointerException.
 */
package com.youku.arch.apm.skate;

import unnamed.Api26Marker;

public class SkateJankCalculator$1 implements Runnable {
    Api26Marker api26Marker;

    SkateJankCalculator$1(final Api26Marker api26Marker) {
    }

    @Override
    public void run() {
        throw null;
    }
}

/*
 * run always throws NullPointerException at Objects.requireNonNull(null); the constructor stores
 * nothing, so owner stays null.
 */
package com.pelsaro.pay.sdk;

import java.util.Objects;

public class ThrowingStatusRunnable implements Runnable {
	public NoopOkHttpCallback owner;

	public ThrowingStatusRunnable(NoopOkHttpCallback callback) {
	}

    public void run() {
        Objects.requireNonNull(null);
        throw null;
    }
}

/*
 * run always throws NullPointerException at Objects.requireNonNull(null); the constructor keeps
 * only payInfo, and owner stays null.
 */
package com.pelsaro.pay.sdk;

import java.util.Objects;

public class ThrowingPayInfoRunnable implements Runnable {
	public NoopOkHttpCallback owner;
	public final String payInfo;

	public ThrowingPayInfoRunnable(NoopOkHttpCallback callback, String payInfo) {
		this.payInfo = payInfo;
	}

    public void run() {
        Objects.requireNonNull(null);
        throw null;
    }
}

/*
 * run always throws NullPointerException at Objects.requireNonNull(null), so the throw after it is
 * never reached; the constructor keeps only jsonObject, and owner stays null.
 */
package com.pelsaro.pay.sdk;

import java.util.Objects;

import org.json.JSONObject;

public class ThrowingJsonRunnable implements Runnable {
	public NoopOkHttpCallback owner;

	public final JSONObject jsonObject;

	public ThrowingJsonRunnable(NoopOkHttpCallback callback, JSONObject jsonObject) {
		this.jsonObject = jsonObject;
	}

    public void run() {
        Objects.requireNonNull(null);
        throw null;
    }
}

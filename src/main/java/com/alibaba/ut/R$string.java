package com.alibaba.ut;

/**
 * Holds string resource IDs only; the private constructor blocks instances.
 */
public final class R$string {
    private R$string() {
    }

    public static final int app_name = 0x7f120128;
}

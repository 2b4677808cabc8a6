package com.alibaba.ut;

public final class R {
    /**
     * Holds string resource IDs only; the private constructor blocks instances.
     */
    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f120128;
    }
}

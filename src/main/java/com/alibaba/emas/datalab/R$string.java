package com.alibaba.emas.datalab;

public final class R$string {
    private R$string() {
    }

    /**
     * Fixed resource id that must match the packaged app resources.
     */
    public static final int app_name = 0x7f120128;
}

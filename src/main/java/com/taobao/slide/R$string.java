package com.taobao.slide;

public final class R$string {
    /**
     * Resource ID for app_name; it must agree with the packaged resource table.
     */
    public static final int app_name = 0x7f120128;

    private R$string() {
    }
}

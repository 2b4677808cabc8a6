package com.alibaba.emas.datalab;

public final class R$id {
    private R$id() {
    }

    /**
     * Fixed resource id that must match the packaged app resources.
     */
    public static final int name = 0x7f0a14de;


}

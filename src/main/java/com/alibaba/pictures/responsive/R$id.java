package com.alibaba.pictures.responsive;

/**
 * Holds view ID constants only; the private constructor keeps it from being instantiated.
 */
public final class R$id {
    public static final int l1s1;
    public static final int l4s1;

    private R$id() {
    }

    static {
        l1s1 = 2131366229;
        l4s1 = 2131366241;
    }
}

package com.alibaba.pictures.responsive;

/**
 * Holds the single attribute ID that R$styleable.OneResponsiveLayout refers to; the two values
 * must stay equal.
 */
public final class R$attr {
    public static final int rc;

    static {
        rc = 2130970175;
    }

    private R$attr() {
    }
}

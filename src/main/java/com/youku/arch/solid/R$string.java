package com.youku.arch.solid;

/**
 * Holds resource identifier constants; code refers to the field by name.
 */
public final class R$string {
    public static final int app_name = 2131886326;

    /**
     * Private constructor prevents instances.
     */
    private R$string() {
    }
}

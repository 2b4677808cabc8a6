package com.alibaba.pictures.kit;

/**
 * String identifiers; only the app name is declared.
 */
public final class R$string {
    public static final int app_name = 2131886376;

    private R$string() {
    }
}

/*
 * App kinds, each tied to a fixed code string ("1", "2", "8") that getValue returns; the value is
 * final and never changes.
 */
package com.taobao.movie.android.integration.product.model;

import org.jetbrains.annotations.NotNull;

public enum InstallAppType {
    /**
     * 银联app
     */
    UNION_PAY("1"),
    /**
     * 支付宝
     */
    ALIPAY("2"),
    CUP_PAY("8");// cup支付

    @NotNull
    private final String value;

    private InstallAppType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}

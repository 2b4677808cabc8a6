package com.alibaba.pictures.kit;

/**
 * Style identifiers; TMDialogStyle is the only entry.
 */
public final class R$style {
    public static final int TMDialogStyle = 2131952118;

    private R$style() {
    }
}

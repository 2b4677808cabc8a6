package com.alibaba.pictures.kit;

/**
 * Layout identifiers; the pioneer dialog layout sits one value after the plain one.
 */
public final class R$layout {
    public static final int bricks_default_action_bar = 2131558812;
    public static final int picture_theme_dialog = 2131560581;
    public static final int picture_theme_dialog_pioneer = 2131560582;

    private R$layout() {
    }
}

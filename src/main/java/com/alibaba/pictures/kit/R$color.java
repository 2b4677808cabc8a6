package com.alibaba.pictures.kit;

/**
 * Color identifiers held as int constants; the private constructor blocks instances.
 */
public final class R$color {
    public static final int black = 2131099837;
    public static final int purple_200 = 2131100930;
    public static final int purple_500 = 2131100931;
    public static final int purple_700 = 2131100932;
    public static final int teal_200 = 2131101012;
    public static final int teal_700 = 2131101013;
    public static final int transparent = 2131101134;
    public static final int white = 2131101173;

    private R$color() {
    }
}

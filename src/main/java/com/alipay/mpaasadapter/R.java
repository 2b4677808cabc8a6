package com.alipay.mpaasadapter;

/**
 * The resource ids that the shortcut service uses (none was shipped with it); the app's table has
 * none of these names, so each has a fresh number of that table.
 */
public final class R {
    public static final class string {
        public static final int shortCutAdd = 2131945920;
        public static final int shortCutAddNo = 2131945921;
        public static final int shortCutAddYes = 2131945922;
        public static final int shortCutCreated = 2131945923;
        public static final int shortCutNoSupport = 2131945924;
    }
}

package com.taobao.android.sopatch.common;

/**
 * Process-wide state of the native-library patch SDK. Its callers only make sure it exists; no
 * state is kept in this app.
 */
public class Global {

    private static final Global INSTANCE = new Global();

    private Global() {
    }

    public static Global instance() {
        return INSTANCE;
    }
}

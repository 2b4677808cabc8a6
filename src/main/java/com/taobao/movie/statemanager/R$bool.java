package com.taobao.movie.statemanager;

/**
 * Boolean resource ids; this is a holder with no instances.
 */
public final class R$bool {
    public static final int alihacore_test = 2131034114;
    public static final int tbrest_test = 2131034123;

    private R$bool() {
    }
}

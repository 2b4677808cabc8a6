package com.taobao.movie.android.commonui.utils;

/**
 * The sqm (page trail) of the UI layer, kept by the app-wide {@link unnamed.SqmKeeper}; sqm here
 * is what that class calls spm.
 */
public class SqmKeeper {

    private static final SqmKeeper INSTANCE = new SqmKeeper();

    private SqmKeeper() {
    }

    public static SqmKeeper getInstance() {
        return INSTANCE;
    }

    /** The sqm of the page now on top. */
    public String getSqm() {
        return unnamed.SqmKeeper.getInstance().getCurrentSpm();
    }

    public String getCurrentSqm() {
        return unnamed.SqmKeeper.getInstance().getCurrentSpm();
    }

    /** An invalid sqm falls back to the current one; see unnamed.SqmKeeper.normalizeSpm. */
    public String buildSqm(String sqm, boolean keepAsIs) {
        return unnamed.SqmKeeper.getInstance().normalizeSpm(sqm, keepAsIs);
    }
}

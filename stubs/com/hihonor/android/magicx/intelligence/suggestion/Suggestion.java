// Stand-in for a phone maker's on-device suggestion service (no package registry serves it): no feature is supported, so callers stop before sending; feedback calls report failure.
package com.hihonor.android.magicx.intelligence.suggestion;

import android.content.Context;

public class Suggestion {
    /** The context the clients are built from. */
    public Context a;

    private Suggestion(Context context) {
        this.a = context == null ? null : context.getApplicationContext();
    }

    /** The instance for a context. */
    public static Suggestion a(Context context) {
        return new Suggestion(context);
    }

    /** Whether a feature is supported: never, here. */
    public boolean b(String feature) {
        return false;
    }
}

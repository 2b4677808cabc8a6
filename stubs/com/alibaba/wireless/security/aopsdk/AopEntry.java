/*
 * Stand-in for the security SDK's entry (com.alibaba.wireless.security.aopsdk), which no registry
 * serves: its wrappers make the platform calls directly, so there is nothing to set up.
 */
package com.alibaba.wireless.security.aopsdk;

import android.content.Context;

public final class AopEntry {
    private AopEntry() {
    }

    public static void init(Context context) {
    }
}

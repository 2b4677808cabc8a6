// Stand-in for the multidex installer library (com.aliexpress.multidex): the platform loads every dex file itself (API 21+), so there is nothing to install.
package com.aliexpress.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}

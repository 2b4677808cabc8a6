// Stand-in for the image pipeline's gateway network hook (com.taobao.phenix.compat): the default HTTP loader stays in place.
package com.taobao.phenix.compat;

import android.content.Context;

public final class TBNetwork4Phenix {
    /** Sets up the network loader for the app. */
    public static void a(Context context) {
    }

    /** Sets up the network statistics. */
    public static void b() {
    }
}

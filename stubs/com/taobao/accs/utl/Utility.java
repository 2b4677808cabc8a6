// Stand-in for the ACCS push SDK's utility class (com.taobao.accs.utl): this build binds no app to the
// push channel and keeps no binding record, so there is nothing to clear when an unbind succeeds.
package com.taobao.accs.utl;

import android.content.Context;

public final class Utility {

    private Utility() {
    }

    public static void onUnbindAppSuccess(Context context) {
    }
}

// Stand-in for the web/mini-app container (core): the web kernel's start policy (no kernel here).
package com.alipay.mobile.nebulacore.api;

import android.content.Context;

public final class UCInitPolicy {
    private UCInitPolicy() {
    }

    public static void saveUCInitSkipPolicy(Context context, int lpid) {
    }
}

// Stand-in for the mini-program engine's initializer (com.alibaba.ariver.integration): the engine and
// its proxy implementations are not in this build, so there are no proxies to set up.
package com.alibaba.ariver.integration;

import android.content.Context;

public final class RVInitializer {

    private RVInitializer() {
    }

    public static void setupProxy(Context context) {
    }
}

// Stand-in for the video SDK's phone-maker network probe engine (com.youku.arch.engine): the maker's probe service is not there, so it reports itself disabled and init/prepare/start run nothing.
package com.youku.arch.engine;

import android.content.Context;

public final class ProbeEngine {

    private static final ProbeEngine INSTANCE = new ProbeEngine();

    private ProbeEngine() {
    }

    public static boolean isHonorEnabled() {
        return false;
    }

    public static void init(Context context) {
    }

    public static ProbeEngine getInstance() {
        return INSTANCE;
    }

    public void prepare() {
    }

    public void start() {
    }
}

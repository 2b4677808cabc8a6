package com.taobao.updatecenter.hotpatch;

import android.content.Context;

import java.util.Map;

/**
 * Hot-patch client. There is no patch server here: a query finds no patch, so nothing is
 * downloaded or applied and the listener is never called.
 */
public class HotPatchManager {
    private static final HotPatchManager INSTANCE = new HotPatchManager();

    private PatchStateListener listener;

    /** The one instance. */
    public static HotPatchManager a() {
        return INSTANCE;
    }

    /** Sets up the client for the app's version and ttid. */
    public void a(Context context, String appVersion, String ttid, Map<String, String> extras) {
    }

    public void a(PatchStateListener listener) {
        this.listener = listener;
    }

    /** Loads a patch downloaded earlier: there is none. */
    public void b() {
    }

    /** Asks for a new patch of the given group: none is offered. */
    public void a(String group) {
    }
}

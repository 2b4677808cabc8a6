// Stand-in for the video SDK's native network toolkit (com.youku.arch.ntk): no native library, so DNS and resolve inspections are accepted and nothing is probed (no network).
package com.youku.arch.ntk;

public final class NtkWrapper {

    private static final NtkWrapper INSTANCE = new NtkWrapper();

    private NtkWrapper() {
    }

    /** The shared instance. */
    public static NtkWrapper a() {
        return INSTANCE;
    }

    public void inspect_dns(Object info, String domain, int times) {
        // no native toolkit: nothing is probed
    }

    public void inspect_ext_resolve(Object info, Object extra, String[] ips, int[] flags, int mode) {
        // no native toolkit: nothing is probed
    }
}

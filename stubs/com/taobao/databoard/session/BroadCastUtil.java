// Stand-in for an on-device debug data board (no package registry serves it): never shown; nothing is collected.
package com.taobao.databoard.session;

public class BroadCastUtil {
    private static final BroadCastUtil INSTANCE = new BroadCastUtil();

    /** The instance. */
    public static BroadCastUtil a() {
        return INSTANCE;
    }
}
